/*
 * Shows a two-column grid of Miladi entries read from the database, under a header in the app's
 * secondary font. onCreate sets up the layout, the banner and splash ads, the back button and an
 * ad icon, then reads all rows through db and hands them to SampleAdapterMiladi. The AppBrain
 * button overrides show or hide a container holding the ad-type controls.
 */
package com.telrefen.talebinikamel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrefen.talebinikamel.App;
import com.telrefen.talebinikamel.R;
import com.telrefen.talebinikamel.SampleAdapterMiladi;
import com.telrefen.talebinikamel.Utilities.Constants;
import com.telrefen.talebinikamel.model.Miladi;

import java.util.ArrayList;
import java.util.List;

public class MiladiMenuActivity extends BaseActivity {

    private RecyclerView mGridView;

    private List<Miladi> listData;
    private SampleAdapterMiladi mAdapter;
    private LinearLayout mLayout_ad_type;

    /*
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_miladi);
        // Looked up before setupBannerAd and checkSplashAd, so the show/hide overrides below find
        // it assigned if those calls lead to them.
        mLayout_ad_type = findViewById(R.id.layout_ad_type);
        setupBannerAd();
        checkSplashAd();

        listData = new ArrayList<>();
        App.setStatusBarTranslucent(true,this);
        mGridView = findViewById(R.id.grid_view);

        ImageView ads = findViewById(R.id.ads);
        // The ad icon stays in the layout but becomes invisible when neither ad network flag is
        // on. Its click listener is still attached.
        if (!Constants.IS_GOOGLE_APPBRAIN && !Constants.IS_GOOGLE_ADMOB){
            ads.setVisibility(View.INVISIBLE);
        }
        ads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSplashAd();
            }
        });

        // checkDB runs before any read. getAllMiladi then replaces the empty list created above.
        db.checkDB();

        listData=db.getAllMiladi();

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        TextView header = findViewById(R.id.header);
        header.setText("طالع بینی میلادی");
        header.setTypeface(App.font2);

        mAdapter = new SampleAdapterMiladi(this, R.id.label, listData,0);
        // With a span count of 2, the grid places two items per row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);

        mGridView.setLayoutManager(mLayoutManager);
        mGridView.setAdapter(mAdapter);

    }

    private void setupBannerAd() {
        RelativeLayout layout = findViewById(R.id.layout_banner);
        // AdMob wins when both flags are true. With neither flag set, no banner is loaded.
        if (Constants.IS_GOOGLE_ADMOB) {
            setAdmobBanner(layout, this);
        } else if (Constants.IS_GOOGLE_APPBRAIN) {
            setAppBrainBanner(this, layout);
        }
    }

    @Override
    public void showAppBrainAdButton() {
        super.showAppBrainAdButton();
        // Makes the ad-type container visible after the base class has handled the button.
        mLayout_ad_type.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAppBrainAdButton() {
        super.hideAppBrainAdButton();
        // Removes the ad-type container from layout, so it takes no space while the button is
        // hidden.
        mLayout_ad_type.setVisibility(View.GONE);
    }
}
