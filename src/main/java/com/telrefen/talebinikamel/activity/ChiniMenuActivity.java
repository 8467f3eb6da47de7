/*
 * Reads the chini rows from the database after db.checkDB and hands them to SampleAdapterChini for
 * the grid. The header shows the Persian text when the saved language equals Constants.PERSIAN and
 * the English text otherwise. On creation it sets up the banner and any owed interstitial, like
 * the other menus. Its ads button asks for an on-demand interstitial, and BaseActivity drives the
 * ads strip through the two overridden hooks.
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
import com.telrefen.talebinikamel.SampleAdapterChini;
import com.telrefen.talebinikamel.Utilities.Constants;

/**
 * Shows the chini rows as a two-column grid of pictures; each opens ChiniActivity with its row.
 */
public class ChiniMenuActivity extends BaseActivity {
    private LinearLayout mLayout_ad_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_miladi);
        // Must be assigned before setupBannerAd, which can call showAppBrainAdButton at once.
        mLayout_ad_type = findViewById(R.id.layout_ad_type);
        setupBannerAd();
        checkSplashAd();
        App.setStatusBarTranslucent(true, this);
        RecyclerView mGridView = findViewById(R.id.grid_view);

        ImageView ads = findViewById(R.id.ads);
        // With both networks off the button is made invisible but keeps its space in the layout,
        // and its listener is still attached.
        if (!Constants.IS_GOOGLE_APPBRAIN && !Constants.IS_GOOGLE_ADMOB) {
            ads.setVisibility(View.INVISIBLE);
        }
        ads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSplashAd();
            }
        });

        // Called before getAllChini below, so the database check comes first.
        db.checkDB();

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        TextView header = findViewById(R.id.header);
        header.setText(isCurrentLanguageIsLocal(this) ? "طالع بینی چینی" : "Chinese Horoscope");
        header.setTypeface(App.font2);

        mGridView.setLayoutManager(new GridLayoutManager(this, 2));
        mGridView.setAdapter(new SampleAdapterChini(this, R.id.label, db.getAllChini(), 0));
    }

    private void setupBannerAd() {
        RelativeLayout layout = findViewById(R.id.layout_banner);
        // AdMob is preferred when both are on; with neither, the banner area stays empty.
        if (Constants.IS_GOOGLE_ADMOB) {
            setAdmobBanner(layout, this);
        } else if (Constants.IS_GOOGLE_APPBRAIN) {
            setAppBrainBanner(this, layout);
        }
    }

    @Override
    public void showAppBrainAdButton() {
        super.showAppBrainAdButton();
        mLayout_ad_type.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAppBrainAdButton() {
        super.hideAppBrainAdButton();
        mLayout_ad_type.setVisibility(View.GONE);
    }
}
