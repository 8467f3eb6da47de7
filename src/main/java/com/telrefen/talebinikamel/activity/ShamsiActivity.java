/*
 * Shows one Shamsi record handed over by the menu screen, with its sub text as the header and its
 * matn text as the body, both set in the font.ttf asset. The copy icon puts the matn on the
 * clipboard. The share icon first tries to show an interstitial ad and calls doShare from the ad
 * callbacks, or calls it at once when neither ad flag in Constants is set. onCreate sets up banner
 * and splash ads through BaseActivity helpers. BaseActivity's calls to the two AppBrain button
 * overrides show or hide the ad-type layout.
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
import com.telrefen.talebinikamel.model.Shamsi;
import com.telrefen.talebinikamel.remoteplus.admanager.AdMobManager;
import com.telrefen.talebinikamel.remoteplus.admanager.AppBrainManager;

public class ShamsiActivity extends BaseActivity {


    /**
     * Layout that the AppBrain button overrides show or hide. It is looked up before any ad setup
     * runs, so those overrides find it assigned.
     */
    LinearLayout mLayout_ad_type;
    /**
     * Record shown on this screen. It is read once in onCreate and used later by the copy listener
     * and by doShare.
     */
    Shamsi shamsi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shamsi);

        App.setStatusBarTranslucent(true, this);

        showSplashAd();

        // Assigned before setupBannerAd and checkSplashAd, so that if either of them leads to
        // showAppBrainAdButton or hideAppBrainAdButton, the field is not null.
        mLayout_ad_type = findViewById(R.id.layout_ad_type);
        setupBannerAd();
        checkSplashAd();

        // The caller must put a Shamsi under the key "position". Without that extra the cast
        // yields null, and the getMatn call below throws NullPointerException.
        shamsi = (Shamsi) getIntent().getSerializableExtra("position");

        ImageView back = findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        final TextView matn = findViewById(R.id.matn);
        TextView header = findViewById(R.id.header);
        matn.setText(shamsi.getMatn());
        header.setText(shamsi.getSub());
        // Read from the APK assets on every onCreate and used for both the body and the header.
        Typeface font = Typeface.createFromAsset(getApplicationContext().getAssets(), "font.ttf");
        matn.setTypeface(font);
        header.setTypeface(font);
        ImageView app = findViewById(R.id.app);
        final ImageView copy = findViewById(R.id.copy);
        final ImageView share = findViewById(R.id.share);


        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AdMob is tried first when enabled, and AppBrain is the fallback. Every branch
                // ends in doShare, so the chooser opens after an ad closes, when no ad is ready,
                // or at once. Example: AdMob on, its ad still loading, AppBrain off: onAdLoading
                // runs and calls doShare straight away.
                if (Constants.IS_GOOGLE_ADMOB) {
                    adMobManager.showInterstitialAd(new AdMobManager.IInterstitialListener() {
                        @Override
                        public void onAdClosed() {
                            doShare();
                        }

                        @Override
                        public void onAdNotLoaded() {
                            if (Constants.IS_GOOGLE_APPBRAIN) {
                                appBrainManager.showAppBrainInterstitialAd(new AppBrainManager.IInterstitialListener() {
                                    @Override
                                    public void onAdClosed() {
                                        doShare();
                                    }

                                    @Override
                                    public void onAdNotLoaded() {
                                        doShare();
                                    }
                                }, ShamsiActivity.this);
                            } else doShare();
                        }

                        @Override
                        public void onAdLoading() {
                            if (Constants.IS_GOOGLE_APPBRAIN) {
                                appBrainManager.showAppBrainInterstitialAd(new AppBrainManager.IInterstitialListener() {
                                    @Override
                                    public void onAdClosed() {
                                        doShare();
                                    }

                                    @Override
                                    public void onAdNotLoaded() {
                                        doShare();
                                    }
                                }, ShamsiActivity.this);
                            } else doShare();
                        }
                    });
                } else {
                    if (Constants.IS_GOOGLE_APPBRAIN) {
                        appBrainManager.showAppBrainInterstitialAd(new AppBrainManager.IInterstitialListener() {
                            @Override
                            public void onAdClosed() {
                                doShare();
                            }

                            @Override
                            public void onAdNotLoaded() {
                                doShare();
                            }
                        }, ShamsiActivity.this);
                    } else doShare();
                }
            }
        });


        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // getSystemService may return null. In that case nothing is copied and no toast
                // appears.
                if (clipboard != null) {
                    ClipData clip = ClipData.newPlainText("converted date", shamsi.getMatn());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(getApplicationContext(), getString(R.string.copied_in_clipboard), Toast.LENGTH_SHORT).show();
                }
            }
        });


    }


    /**
     * Builds a plain text ACTION_SEND intent and wraps it in a chooser so the user picks the
     * target app each time. The text has five lines: app name inside «», sub, matn, the get_app
     * string, then app_link with the package name appended with no separator, so app_link must end
     * exactly where the package name belongs. Example: sub "X", matn "Y" gives «name», X, Y,
     * get_app, then app_link followed by the package name.
     */
    private void doShare() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT,

                "«" + getString(R.string.app_name) + "»" + '\n' +
                        shamsi.getSub() + '\n' +
                        shamsi.getMatn() + '\n' +
                        getString(R.string.get_app) + '\n' +
                        getString(R.string.app_link) +
                        getPackageName()
        );
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share)));
    }


    /**
     * At most one banner is placed: AdMob wins when both flags are true, and when both are false
     * layout_banner stays empty.
     */
    private void setupBannerAd() {
        RelativeLayout layout_banner = findViewById(R.id.layout_banner);
        if (Constants.IS_GOOGLE_ADMOB) {
            setAdmobBanner(layout_banner, this);

        } else if (Constants.IS_GOOGLE_APPBRAIN) {
            setAppBrainBanner(this, layout_banner);

        }
    }


    /**
     * BaseActivity calls this. Besides the base behaviour, it makes the ad-type layout visible.
     */
    @Override
    public void showAppBrainAdButton() {
        super.showAppBrainAdButton();
        mLayout_ad_type.setVisibility(View.VISIBLE);
    }

    /**
     * Counterpart of the method above. GONE removes the layout from the layout pass, so
     * neighbouring views take its space.
     */
    @Override
    public void hideAppBrainAdButton() {
        super.hideAppBrainAdButton();
        mLayout_ad_type.setVisibility(View.GONE);
    }


}
