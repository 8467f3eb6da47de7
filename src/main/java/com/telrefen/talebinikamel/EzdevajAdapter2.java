/*
 * List adapter for the second month column of EzdevajAdapter.EzdevajMenuActivity. It binds rows
 * exactly as EzdevajAdapter does, one row per string with the shared font and the one-line or
 * expanded text mode, but it highlights the row whose position equals the static
 * EzdevajAdapter.EzdevajMenuActivity.chooseM. The activity sets chooseM before calling
 * notifyDataSetChanged, so the refreshed rows move the highlight.
 */
package com.telrefen.talebinikamel;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrefen.talebinikamel.Utilities.JCGSQLiteHelper;
import com.telrefen.talebinikamel.model.Ezdevaj;

public class EzdevajAdapter2 extends BaseAdapter {
    int[] like = new int[10000];
    private String[] data;
    private Context mContext;
    private LayoutInflater l_Inflater;
    OnClickCheckBoxListener onClickCheckBoxListener;
    private boolean isExpand = false;
    JCGSQLiteHelper DB;
    Typeface fontY ;

    public EzdevajAdapter2(Context c, String[] dataReport, JCGSQLiteHelper dB) {
        data = dataReport;
        mContext = c;
        l_Inflater = LayoutInflater.from(c);
        DB = dB;
        fontY = Typeface.createFromAsset(mContext.getAssets(),     "font.ttf");
    }

    @Override
    public int getCount() {
        return data.length;
    }

    @Override
    public Object getItem(int pos) {
        return data[pos];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Recycled rows keep their old line limit, ellipsis and background, so all three are set on
     * each call rather than only at inflation.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final String quote = data[position];

        ViewHolder holder;
        if (convertView == null) {
            convertView = l_Inflater.inflate(R.layout.adapter_ezdevaj, null);
            holder = new ViewHolder();
            holder.quote = convertView.findViewById(R.id.qi_content);
            holder.root = convertView.findViewById(R.id.root);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Collapsed mode keeps one line ending in an ellipsis; expanded mode lifts the line limit
        // and removes the ellipsis.
        if (!isExpand) {
            holder.quote.setMaxLines(1);
            holder.quote.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            holder.quote.setMaxLines(Integer.MAX_VALUE);
            holder.quote.setEllipsize(null);
        }




        //update list element

        holder.quote.setText(quote);
        holder.quote.setTypeface(fontY);

        //set background
        if(EzdevajAdapter.EzdevajMenuActivity.chooseM ==  position) {
            holder.root.setBackgroundResource(R.drawable.months_rectangle_2);
        }else {
            holder.root.setBackgroundResource(R.drawable.months_rectangle_1);
        }


        return convertView;
    }

    /**
     * Does not refresh the list; follow it with notifyDataSetChanged.
     */
    public void setData(String[] dataa){
        data = dataa;
    }

    static class ViewHolder {
        TextView quote;
        LinearLayout root;


    }
    /**
     * Applies to all rows once the list is redrawn.
     */
    public void setExpand(boolean b){
        isExpand = b;
    }
    public boolean isExpand(){
        return isExpand;
    }
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();

    }

    public void setOnClickCheckBoxListener(OnClickCheckBoxListener onClickCheckBoxListener){
        this.onClickCheckBoxListener=onClickCheckBoxListener;
    }
    public interface OnClickCheckBoxListener{
        void OnClick(View V, Ezdevaj number , int position);
    }



}
