/*
 * Lists strings as one-line rows and highlights the one whose position equals the static
 * HaftegiMenuActivity.chooseM. It works like HaftegiAdapter but uses the week_rectangle
 * backgrounds and a separate selection field. Tapping a row writes its position to chooseM and
 * rebinds every row, so exactly the tapped position is drawn as selected. Because the selection is
 * static on the activity, it outlives this adapter instance.
 */
package com.telrefen.talebinikamel;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrefen.talebinikamel.Utilities.JCGSQLiteHelper;
import com.telrefen.talebinikamel.activity.HaftegiMenuActivity;

public class HaftegiAdapter2 extends RecyclerView.Adapter<HaftegiAdapter2.ViewHolder> {

    private String[] data;
    private LayoutInflater l_Inflater;
    JCGSQLiteHelper db;
    Typeface fontY;
    int types;
    private Context mContext;

    /**
     * The font is read from assets once per adapter and reused by every bind.
     */
    public HaftegiAdapter2(Context context, String[] results, JCGSQLiteHelper dbb, int type) {
        data = results;
        mContext = context;
        l_Inflater = LayoutInflater.from(context);
        db = dbb;
        types = type;
        fontY = Typeface.createFromAsset(mContext.getAssets(), "font.ttf");
    }
    /**
     * Never set to true inside this class, so each row is limited to one line with a trailing
     * ellipsis.
     */
    private boolean isExpand = false;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_haftegi2, parent, false);

        return new HaftegiAdapter2.ViewHolder(v, viewType);
    }
    @Override
    public void onBindViewHolder(final HaftegiAdapter2.ViewHolder holder, final int position) {
        final String quote = data[position];
        if (!isExpand) {//shorten
            holder.quote.setMaxLines(1);
            holder.quote.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            holder.quote.setMaxLines(Integer.MAX_VALUE);
            holder.quote.setEllipsize(null);
        }
        holder.quote.setText(quote);

        holder.quote.setTypeface(fontY);

        // Both branches set the colour and the background because recycled holders would otherwise
        // keep the selected look.
        if (HaftegiMenuActivity.chooseM == position) {
            holder.quote.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.root.setBackgroundResource(R.drawable.week_rectangle_2);
        } else {
            holder.root.setBackgroundResource(R.drawable.week_rectangle_1);
            holder.quote.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        }
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This background is replaced right away: the notifyDataSetChanged below rebinds
                // the row, and since chooseM now equals its position, week_rectangle_2 is applied.
                holder.root.setBackgroundResource(R.drawable.months_rectangle_2);
                HaftegiMenuActivity.chooseM = position;
                holder.quote.setTextColor(mContext.getResources().getColor(R.color.white));
                HaftegiAdapter2.this.notifyDataSetChanged();

            }
        });

    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are stable only while the data array keeps its order.
        return position;
    }

    @Override
    public int getItemCount() {
        return data.length;
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView quote;
        LinearLayout root;


        public ViewHolder(View itemView, int viewType) {
            super(itemView);


            quote = itemView.findViewById(R.id.qi_content);
            root = itemView.findViewById(R.id.root);
        }
    }

}
