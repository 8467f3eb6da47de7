/*
 * Lists strings as tappable rows and highlights the one whose position equals the static
 * HaftegiMenuActivity.chooseZ. Tapping a row stores its position in chooseZ and rebinds every row,
 * so the old highlight goes back to the plain style. The selection lives in a static field of the
 * activity, not in the adapter. Any adapter reading chooseZ therefore sees the same choice, and
 * the choice survives the adapter being rebuilt.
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

public class HaftegiAdapter extends RecyclerView.Adapter<HaftegiAdapter.ViewHolder> {

    private String[] data;
    private LayoutInflater l_Inflater;
    JCGSQLiteHelper db;
    Typeface fontY;
    int types;
    private Context mContext;

    /**
     * results becomes the row data directly and must not be null, since getItemCount reads its
     * length. The font is loaded once here and reused for every bind.
     */
    public HaftegiAdapter(Context context, String[] results, JCGSQLiteHelper dbb, int type) {
        data = results;
        mContext = context;
        l_Inflater = LayoutInflater.from(context);
        db = dbb;
        types = type;
        fontY = Typeface.createFromAsset(mContext.getAssets(), "font.ttf");
    }
    /**
     * Nothing in this class sets this to true, so every row is cut to one line ending in an
     * ellipsis.
     */
    private boolean isExpand = false;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_haftegi, parent, false);

        return new HaftegiAdapter.ViewHolder(v, viewType);
    }
    @Override
    public void onBindViewHolder(final HaftegiAdapter.ViewHolder holder, final int position) {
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

        // Rows are recycled, so both branches set the background and the text colour; otherwise a
        // reused view could keep the highlight of an earlier row.
        if (HaftegiMenuActivity.chooseZ == position) {
            holder.root.setBackgroundResource(R.drawable.months_rectangle_2);
            holder.quote.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.root.setBackgroundResource(R.drawable.months_rectangle_1);
            holder.quote.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        }
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The highlight set here shows at once on the tapped row; notifyDataSetChanged
                // then rebinds every row, and the chooseZ check above restyles the previously
                // chosen row as plain.
                holder.root.setBackgroundResource(R.drawable.months_rectangle_2);
                HaftegiMenuActivity.chooseZ = position;
                holder.quote.setTextColor(mContext.getResources().getColor(R.color.white));
                HaftegiAdapter.this.notifyDataSetChanged();

            }
        });

    }

    @Override
    public long getItemId(int position) {
        // An item's id is its position, so ids change if the data array is reordered.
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
