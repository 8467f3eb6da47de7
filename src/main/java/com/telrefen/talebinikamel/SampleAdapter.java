/*
 * Shows the main menu rows, each with a name and an icon loaded from the asset path in the model.
 * A tap passes the model's id to MyOnClick. MyOnClick uses a boolean stored through
 * PreferenceManager to alternate between showing an interstitial first and opening straight away.
 * openNewActivity maps the id to a menu activity, with one numbering for the "fa" language and
 * another for every other value. showSplashAd chains AdMob and AppBrain by their enable flags, and
 * every listener callback ends in openNewActivity.
 */
package com.telrefen.talebinikamel;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telrefen.talebinikamel.Utilities.Constants;
import com.telrefen.talebinikamel.Utilities.PreferenceManager;
import com.telrefen.talebinikamel.activity.BaseActivity;
import com.telrefen.talebinikamel.activity.ChiniMenuActivity;
import com.telrefen.talebinikamel.activity.HaftegiMenuActivity;
import com.telrefen.talebinikamel.activity.HendiMenuActivity;
import com.telrefen.talebinikamel.activity.MenuActivty;
import com.telrefen.talebinikamel.activity.MesriMenuActivity;
import com.telrefen.talebinikamel.activity.MiladiMenuActivity;
import com.telrefen.talebinikamel.activity.OtherMenuActivity;
import com.telrefen.talebinikamel.activity.RoozanehMenuActivity;
import com.telrefen.talebinikamel.activity.ShamsiMenuActivity;
import com.telrefen.talebinikamel.activity.ShansMenuActivity;
import com.telrefen.talebinikamel.model.RouteModel;
import com.telrefen.talebinikamel.remoteplus.admanager.AdMobManager;
import com.telrefen.talebinikamel.remoteplus.admanager.AppBrainManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class SampleAdapter extends RecyclerView.Adapter<SampleAdapter.ViewHolder> {
    private static final String TAG = "SampleAdapter";
    private SharedPreferences sp;
    private final LayoutInflater mLayoutInflater;
    Context context;
    int fav;
    Typeface font;
    List<RouteModel> list;


    /**
     * Only the context, the list and the last argument are stored; the list is shown as is,
     * without copying.
     */
    public SampleAdapter(Context context, int textViewResourceId, List<RouteModel> objects, int a) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.list = objects;
        this.context = context;
        this.fav = a;

    }



    /**
     * Views are looked up only for view type 0, which is the only type getItemViewType returns.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtLineOne;
        ImageView img;
        MaterialRippleLayout lay;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);

            if (viewType == 0) {
                txtLineOne = itemView.findViewById(R.id.label);
                lay = itemView.findViewById(R.id.layout);
                img = itemView.findViewById(R.id.img);
            }
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returns null for any other view type, but getItemViewType always reports 0, so a holder
        // is always created.
        ViewHolder vh = null;

        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_display_content, parent, false);
            vh = new SampleAdapter.ViewHolder(v, viewType);
        }
        return vh;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public void onBindViewHolder(final ViewHolder vh, final int position) {
        vh.txtLineOne.setText(list.get(position).getmName());
        sp = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
        font = Typeface.createFromAsset(context.getAssets(), "font.ttf");
        vh.txtLineOne.setTypeface(font);

        InputStream ims = null;
        try {
            // The icon value is joined to an empty string to form the asset path. If the open
            // fails, the error is printed and ims stays null.
            ims = context.getAssets().open(""+list.get(position).getmIcon());
        } catch (IOException e) {
            e.printStackTrace();
        }
        Drawable d = Drawable.createFromStream(ims, null);
        vh.img.setImageDrawable(d);
        try {
            // The stream is closed only after the drawable has been decoded from it.
            if (ims != null) ims.close();
        } catch (IOException e) {
            e.printStackTrace();
        }


        vh.lay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Routing uses the model's id, narrowed to int, and not the adapter position, so
                // reordering the list does not change which screen opens.
                MyOnClick((int) list.get(position).getId());

            }
        });
    }


    /**
     * Flag false: start the ad and set the flag true. Flag true: clear it and open directly.
     * Starting from false, taps go ad, direct, ad, and so on. The flag is set as soon as the ad
     * starts, not when the ad closes.
     */
    public void MyOnClick(final int pos) {
        if (!PreferenceManager.getInstance(context).getInterstitialCount()) {
            showSplashAd(pos);
            PreferenceManager.getInstance(context).setInterstitialCount(true);
        } else {
            PreferenceManager.getInstance(context).setInterstitialCount(false);
            openNewActivity(pos);
        }
    }

    private void openNewActivity(int pos) {

        // Each id is checked with a separate if, but the values are distinct, so at most one
        // branch runs; ids outside the mapped values open nothing.
        if(isCurrentLanguageIsLocal()){
            if (pos ==1){
                Intent intent= new Intent(context, MenuActivty.class);
                context.startActivity(intent);
            }if (pos ==2){
                Intent intent= new Intent(context, HaftegiMenuActivity.class);
                context.startActivity(intent);
            }if (pos ==3){
                Intent intent= new Intent(context, RoozanehMenuActivity.class);
                context.startActivity(intent);
            }if (pos ==4){
                Intent intent= new Intent(context, ShansMenuActivity.class);
                context.startActivity(intent);
            }if (pos ==5){
                Intent intent= new Intent(context, EzdevajAdapter.EzdevajMenuActivity.class);
                context.startActivity(intent);
            }if (pos ==6){
                Intent intent= new Intent(context, MiladiMenuActivity.class);
                context.startActivity(intent);
            }if (pos ==7){
                Intent intent= new Intent(context, ShamsiMenuActivity.class);
                context.startActivity(intent);
            }if (pos ==8){
                Intent intent= new Intent(context, ChiniMenuActivity.class);
                context.startActivity(intent);
            }if (pos ==9){
                Intent intent= new Intent(context, HendiMenuActivity.class);
                context.startActivity(intent);
            }if (pos ==10){
                Intent intent= new Intent(context, MesriMenuActivity.class);
                context.startActivity(intent);
            }if (pos ==11 || pos ==12 || pos ==13){
                Intent intent= new Intent(context, OtherMenuActivity.class);
                intent.putExtra("pos",pos);
                context.startActivity(intent);
            }
        }else {
            // In any other language the numbering differs: EzdevajMenuActivity is id 5 under "fa"
            // but id 1 here, and only ids 1 to 4 are mapped.
            if (pos ==1){
                Intent intent= new Intent(context, EzdevajAdapter.EzdevajMenuActivity.class);
                context.startActivity(intent);
            }if (pos ==2){
                Intent intent= new Intent(context, ChiniMenuActivity.class);
                context.startActivity(intent);
            }if (pos ==3){
                Intent intent= new Intent(context, HendiMenuActivity.class);
                context.startActivity(intent);
            }if (pos ==4){
                Intent intent= new Intent(context, MesriMenuActivity.class);
                context.startActivity(intent);
            }
        }

    }

    /**
     * Tries AdMob first, then AppBrain, and opens the target once the ad closes or fails.
     */
    private void showSplashAd(final int pos) {
        if (Constants.IS_GOOGLE_ADMOB) {
            // Relies on the static BaseActivity.adMobManager already being set up.
            BaseActivity.adMobManager.showInterstitialAd(new AdMobManager.IInterstitialListener() {
                @Override
                public void onAdClosed() {
                    openNewActivity(pos);



                }

                @Override
                public void onAdNotLoaded() {
                    // If no AdMob ad is loaded, AppBrain is tried when enabled; otherwise the
                    // target opens directly.
                    if (Constants.IS_GOOGLE_APPBRAIN) {
                        BaseActivity.appBrainManager.showAppBrainInterstitialAd(new AppBrainManager.IInterstitialListener() {
                            @Override
                            public void onAdClosed() {

                                openNewActivity(pos);
                            }

                            @Override
                            public void onAdNotLoaded() {
                                // When the first AppBrain ad is also not loaded, AppBrain is asked
                                // once more, and that second try opens the target in both of its
                                // outcomes.
                                if (Constants.IS_GOOGLE_APPBRAIN) {
                                    BaseActivity.appBrainManager.showAppBrainInterstitialAd(new AppBrainManager.IInterstitialListener() {
                                        @Override
                                        public void onAdClosed() {
                                            openNewActivity(pos);
                                        }

                                        @Override
                                        public void onAdNotLoaded() {
                                            openNewActivity(pos);
                                        }
                                    }, context);
                                } else {
                                    openNewActivity(pos);
                                }
                            }
                        }, context);
                    } else {
                        openNewActivity(pos);
                    }

                }

                @Override
                public void onAdLoading() {
                    // While the AdMob ad is still loading, the code does not wait for it and moves
                    // on to AppBrain, or opens the target directly.
                    if (Constants.IS_GOOGLE_APPBRAIN) {
                        BaseActivity.appBrainManager.showAppBrainInterstitialAd(new AppBrainManager.IInterstitialListener() {
                            @Override
                            public void onAdClosed() {
                                openNewActivity(pos);
                            }

                            @Override
                            public void onAdNotLoaded() {
                                openNewActivity(pos);
                            }
                        }, context);
                    } else {
                        openNewActivity(pos);
                    }
                }
            });
        } else if (Constants.IS_GOOGLE_APPBRAIN) {
            BaseActivity.appBrainManager.showAppBrainInterstitialAd(new AppBrainManager.IInterstitialListener() {
                @Override
                public void onAdClosed() {
                    openNewActivity(pos);
                }

                @Override
                public void onAdNotLoaded() {
                    openNewActivity(pos);
                }
            }, context);
        } else {
            // With both ad networks turned off, the menu opens at once.
            openNewActivity(pos);
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A single layout serves every row.
        return 0;
    }
    private boolean isCurrentLanguageIsLocal() {
        return PreferenceManager.getInstance(context).getCurrentLanguage().equals("fa");
    }
}
