/*
 * Shows a list of Miladi items as RecyclerView rows, each with its getSub text in the font.ttf
 * asset, and opens MiladiActivity for a tapped row. The list is kept by reference from the
 * constructor, so getItemCount and onBindViewHolder both read whatever it holds at the moment the
 * RecyclerView asks.
 */
package com.telrefen.talebinikamel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telrefen.talebinikamel.activity.MiladiActivity;
import com.telrefen.talebinikamel.model.Miladi;

import java.util.List;

public class SampleAdapterMiladi extends RecyclerView.Adapter<SampleAdapterMiladi.ViewHolder> {
    private static final String TAG = "SampleAdapterMiladi";
    private final LayoutInflater mLayoutInflater;
    List<Miladi> list;
    Context context;
    Typeface font;
    int fav;
    boolean  state;
    public SampleAdapterMiladi(Context context, int textViewResourceId, List<Miladi> list, int fav) {
        mLayoutInflater = LayoutInflater.from(context);
        this.list =list;
        this.context=context;
        this.fav=fav;
    }




    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType is not overridden, so RecyclerView passes 0 for every row and this
        // branch always runs.
        if (viewType == 0) {

            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.activity_display_content_m, parent, false);
            return new ViewHolder(v, viewType);


        }
        return null;

    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so a row's id changes whenever rows shift.
        return position;
    }

    @Override
    public void onBindViewHolder(final ViewHolder vh, final int position) {


        vh.txtLineOne.setText(list.get(position).getSub());
        font= Typeface.createFromAsset(context.getAssets(), "font.ttf");
        vh.txtLineOne.setTypeface(font);

        // The listener captures the position passed to this bind; RecyclerView binds the holder
        // again when it reuses it for another row.
        vh.lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i= new Intent(context, MiladiActivity.class);
                // The extra named position carries the tapped Miladi object itself, not an index.
                i.putExtra("position",list.get(position));
                context.startActivity(i);
            }
        });



    }


    @Override
    public int getItemCount() {
        Log.e("FFFFg",""+ list.size());
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtLineOne;

        MaterialRippleLayout lay;
        ImageView img;

        public ViewHolder(View itemView, int type) {
            super(itemView);

            // Views are looked up only for type 0, the only type onCreateViewHolder builds.
            if (type == 0) {
                txtLineOne = itemView.findViewById(R.id.label);
                lay=itemView.findViewById(R.id.layout);
                img=itemView.findViewById(R.id.img);
            }
        }


    }


}
