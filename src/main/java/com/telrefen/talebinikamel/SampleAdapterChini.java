/*
 * Shows Chini items as image tiles: the label text is set but hidden, and the picture comes from
 * the asset "chini_menu/<img>.png". Tapping a tile starts ChiniActivity with the whole Chini item
 * in the "position" extra. For putExtra to accept the item, Chini must be Serializable or
 * Parcelable. The layout and view type handling are the same as in SampleAdapter, with a single
 * view type 0.
 */
package com.telrefen.talebinikamel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telrefen.talebinikamel.activity.ChiniActivity;
import com.telrefen.talebinikamel.model.Chini;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class SampleAdapterChini extends RecyclerView.Adapter<SampleAdapterChini.ViewHolder> {
    private static final String TAG = "SampleAdapterChini";
    private final LayoutInflater mLayoutInflater;
    Context context;
    int fav;
    Typeface font;
    List<Chini> list;
    boolean state;


    public SampleAdapterChini(Context context, int textViewResourceId, List<Chini> objects, int a) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.list = objects;
        this.context = context;
        this.fav = a;

    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtLineOne;
        ImageView img;
        MaterialRippleLayout lay;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);

            // Views are looked up only for type 0; getItemViewType is not overridden, so
            // RecyclerView's default type 0 applies to every row.
            if (viewType == 0) {
                txtLineOne = itemView.findViewById(R.id.label);
                lay = itemView.findViewById(R.id.layout);
                img = itemView.findViewById(R.id.img);
            }
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder vh = null;

        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_display_content, parent, false);
            vh = new SampleAdapterChini.ViewHolder(v, viewType);
        }
        return vh;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public void onBindViewHolder(final ViewHolder vh, final int position) {
        vh.txtLineOne.setText(list.get(position).getSub());
        font = Typeface.createFromAsset(context.getAssets(), "font.ttf");
        vh.txtLineOne.setTypeface(font);
        // The text is still set, but the tile shows only its image.
        vh.txtLineOne.setVisibility(View.GONE);

        InputStream ims = null;
        try {
            // The asset name is built from the item's img value, so an img of "3" opens
            // "chini_menu/3.png"; if it is missing, the error is printed and ims stays null.
            ims = context.getAssets().open("chini_menu/" + list.get(position).getImg() + ".png");
        } catch (IOException e) {
            e.printStackTrace();
        }
        Drawable d = Drawable.createFromStream(ims, null);
        vh.img.setImageDrawable(d);
        try {
            // Closed only after the drawable has been decoded from the stream.
            if (ims != null) ims.close();
        } catch (IOException e) {
            e.printStackTrace();
        }


        vh.lay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(context, ChiniActivity.class);
                // Despite the key "position", the extra carries the Chini item itself, not an
                // index.
                intent.putExtra("position",list.get(position));
                context.startActivity(intent);
            }
        });
    }




    @Override
    public int getItemCount() {
        // Logs the list size at error level each time RecyclerView asks for the count.
        Log.e("FFFFg",""+list.size());
        return list.size();
    }


}
