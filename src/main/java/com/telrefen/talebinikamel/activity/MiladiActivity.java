/*
 * Shows one Miladi entry received by intent, with its getSub text as the header and its getMatn
 * text in a justified text view, plus back, copy and share buttons. It follows the same order as
 * MesriActivity (ad setup, then the extra, the views and the listeners) but shows no month
 * picture. Sharing uses the same interstitial chain, trying the AdMob manager and then the
 * AppBrain manager as the Constants flags allow, and each branch ends in doShare, which builds the
 * text and opens the chooser.
 */
package com.telrefen.talebinikamel.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telrefen.talebinikamel.App;
import com.telrefen.talebinikamel.R;
import com.telrefen.talebinikamel.Utilities.Constants;
import com.telrefen.talebinikamel.model.Miladi;
import com.telrefen.talebinikamel.remoteplus.admanager.AdMobManager;
import com.telrefen.talebinikamel.remoteplus.admanager.AppBrainManager;
import com.uncopt.android.widget.text.justify.JustifiedTextView;

public class MiladiActivity extends BaseActivity {
     /**
      * Set once in onCreate; doShare and the copy listener read it later.
      */
     Miladi miladi;
     /**
      * Layout shown or hidden by the AppBrain button overrides; it is null until onCreate finds
      * it.
      */
     LinearLayout mLayout_ad_type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_miladi);
        showSplashAd();
        // Found before setupBannerAd and checkSplashAd, so the overrides that dereference it have
        // a view if those steps call them.
        mLayout_ad_type = findViewById(R.id.layout_ad_type);
        setupBannerAd();
        checkSplashAd();
        App.setStatusBarTranslucent(true,this);
        ImageView back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The caller must put a Miladi under "position"; without it the cast yields null and the
        // getMatn call below throws.
        miladi = (Miladi) getIntent().getSerializableExtra("position");
        JustifiedTextView matn=findViewById(R.id.matn);
        TextView header=findViewById(R.id.header);
        // Concatenating with "" turns a null getMatn result into the text "null" instead of
        // failing; the header line does the same.
        matn.setText(""+miladi.getMatn());
        header.setText(""+miladi.getSub());
        ImageView view=findViewById(R.id.app);
        // createFromAsset throws if font.ttf is missing from the assets.
        Typeface myFont=Typeface.createFromAsset(getApplicationContext().getAssets(),"font.ttf");
        matn.setTypeface(myFont);
        header.setTypeface(myFont);
        ImageView copy=findViewById(R.id.copy);
        ImageView share=findViewById(R.id.share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // AdMob has priority. If its ad is not loaded or still loading, AppBrain is tried
                // when enabled; otherwise the share runs at once.
                if(Constants.IS_GOOGLE_ADMOB){
                    adMobManager.showInterstitialAd(new AdMobManager.IInterstitialListener() {
                        @Override
                        public void onAdClosed() {
                            doShare();
                        }

                        @Override
                        public void onAdNotLoaded() {
                            if(Constants.IS_GOOGLE_APPBRAIN){
                                appBrainManager.showAppBrainInterstitialAd(new AppBrainManager.IInterstitialListener()
                                {
                                    @Override
                                    public void onAdClosed() {
                                        doShare();
                                    }

                                    @Override
                                    public void onAdNotLoaded() {
                                        doShare();
                                    }
                                },MiladiActivity.this);
                            }else {
                                doShare();
                            }
                        }

                        @Override
                        public void onAdLoading() {
                            if(Constants.IS_GOOGLE_APPBRAIN){
                                appBrainManager.showAppBrainInterstitialAd(new AppBrainManager.IInterstitialListener()
                                {
                                    @Override
                                    public void onAdClosed() {
                                        doShare();
                                    }

                                    @Override
                                    public void onAdNotLoaded() {
                                        doShare();
                                    }
                                },MiladiActivity.this);
                            }else {
                                doShare();
                            }                       }
                    });
                }
                else if(Constants.IS_GOOGLE_APPBRAIN){
                    appBrainManager.showAppBrainInterstitialAd(new AppBrainManager.IInterstitialListener()
                    {
                        @Override
                        public void onAdClosed() {
                            doShare();
                        }

                        @Override
                        public void onAdNotLoaded() {
                            doShare();
                        }
                    },MiladiActivity.this);
                }else {
                    doShare();
                }            }
        });
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the clipboard service is null, nothing is copied and no toast is shown.
                ClipboardManager clipboardManager= (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                if (clipboardManager!=null){
                    // Only the body text is copied, under the clip label "converted date".
                    ClipData clip=ClipData.newPlainText("converted date",miladi.getMatn());
                    clipboardManager.setPrimaryClip(clip);
                    Toast.makeText(getApplicationContext(), getString(R.string.copied_in_clipboard),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Joins the quoted app name, header, body and get_app line with newlines; app_link and the
     * package name are joined with no separator on the last line.
     */
    private void doShare() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String shareBody = "«" + getString(R.string.app_name) + "»\n"
                + miladi.getSub() + "\n"
                + miladi.getMatn() + "\n"
                + getString(R.string.get_app) + "\n"
                + getString(R.string.app_link)
                + getPackageName();
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share)));
    }

    /**
     * AdMob wins when both flags are set; with neither set, no banner is attached.
     */
    private void setupBannerAd(){
        RelativeLayout layout_banner = findViewById(R.id.layout_banner);
        if(Constants.IS_GOOGLE_ADMOB){
            setAdmobBanner(layout_banner,this);
        }
        else if(Constants.IS_GOOGLE_APPBRAIN){
            setAppBrainBanner(this,layout_banner);
        }
    }
    /**
     * Calls super first, then shows the ad-type layout alongside the button.
     */
    @Override
    public void showAppBrainAdButton() {
        super.showAppBrainAdButton();
        mLayout_ad_type.setVisibility(View.VISIBLE);
    }

    /**
     * Calls super first, then removes the ad-type layout from the layout flow with GONE.
     */
    @Override
    public void hideAppBrainAdButton() {
        super.hideAppBrainAdButton();
        mLayout_ad_type.setVisibility(View.GONE);
    }
}
