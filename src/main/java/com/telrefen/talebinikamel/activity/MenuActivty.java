/*
 * Builds the monthly list screen on BaseActivity's ad plumbing: banner setup, a check for an owed
 * interstitial and an ads button for an on-demand one. The list uses the platform's single-line
 * item layout, and a tap starts Tale with an int extra named month. The header text is fixed in
 * the code rather than following the saved language.
 */
package com.telrefen.talebinikamel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrefen.talebinikamel.App;
import com.telrefen.talebinikamel.R;
import com.telrefen.talebinikamel.Utilities.Constants;

/**
 * Monthly menu: lists App.mah; entry i opens Tale with month i + 1.
 */
public class MenuActivty extends BaseActivity {
    LinearLayout mLayout_ad_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month_menu);
        // Found before setupBannerAd because setAdmobBanner calls showAppBrainAdButton, which sets
        // this view's visibility.
        mLayout_ad_type = findViewById(R.id.layout_ad_type);
        setupBannerAd();
        checkSplashAd();
        App.setStatusBarTranslucent(true, this);

        ImageView ads = findViewById(R.id.ads);
        // Hidden only when both ad networks are off; INVISIBLE keeps the button's space in the
        // header.
        if (!Constants.IS_GOOGLE_APPBRAIN && !Constants.IS_GOOGLE_ADMOB) {
            ads.setVisibility(View.INVISIBLE);
        }
        ads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSplashAd();
            }
        });

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        TextView header = findViewById(R.id.header);
        header.setText("طالع بینی ماه ها");
        header.setTypeface(App.font2);

        ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, App.mah));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MenuActivty.this, Tale.class);
                // Tale receives a one-based month: tapping the fifth row, position 4, sends 5.
                intent.putExtra("month", position + 1);
                startActivity(intent);
            }
        });
    }

    private void setupBannerAd() {
        RelativeLayout layout = findViewById(R.id.layout_banner);
        // AdMob takes precedence; AppBrain is used for the banner only when AdMob is off.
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
