/*
 * Shows one Shans record passed in by the previous screen, putting its sub text in the header and
 * its matn text in the body, both in the font.ttf asset. The copy icon puts the matn on the
 * clipboard. The share icon tries an interstitial ad first and reaches doShare through the ad
 * callbacks, or directly when neither ad flag in Constants is on. Banner and splash ads are set up
 * in onCreate through BaseActivity helpers. BaseActivity calls the two AppBrain button overrides,
 * which toggle the ad-type layout.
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
import com.telrefen.talebinikamel.model.Shans;
import com.telrefen.talebinikamel.remoteplus.admanager.AdMobManager;
import com.telrefen.talebinikamel.remoteplus.admanager.AppBrainManager;

public class ShansActivity extends BaseActivity {


    /**
     * Layout that the AppBrain button overrides show or hide. It is looked up before the ad setup
     * calls so that it is assigned when they need it.
     */
    LinearLayout mLayout_ad_type;
    /**
     * Record shown on this screen. It is read in onCreate and used afterwards by the copy listener
     * and by doShare.
     */
    Shans shans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shans);

        showSplashAd();

        // Assigned before setupBannerAd and checkSplashAd, in case either of them leads to the
        // show or hide override, which uses this field.
        mLayout_ad_type = findViewById(R.id.layout_ad_type);
        setupBannerAd();
        checkSplashAd();

        App.setStatusBarTranslucent(true, this);

        // The caller must supply a Shans under "position". If it is missing, the cast gives null
        // and the getMatn call below throws NullPointerException.
        shans = (Shans) getIntent().getSerializableExtra("position");

        ImageView back = findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        final TextView matn = findViewById(R.id.matn);
        TextView header = findViewById(R.id.header);
        matn.setText(shans.getMatn());
        header.setText(shans.getSub());
        // Loaded from assets on each onCreate and applied to both text views.
        Typeface font = Typeface.createFromAsset(getApplicationContext().getAssets(), "font.ttf");
        matn.setTypeface(font);
        header.setTypeface(font);


        ImageView app = findViewById(R.id.app);
        final ImageView copy = findViewById(R.id.copy);
        final ImageView share = findViewById(R.id.share);


        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The AdMob interstitial comes first when enabled, and AppBrain is the fallback.
                // Every callback branch calls doShare, so sharing follows a closed ad, a missing
                // ad, or no ad flag at all. Example: AdMob off and AppBrain on: the else branch
                // shows the AppBrain ad and shares when it closes or fails to load.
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
                                }, ShansActivity.this);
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
                                }, ShansActivity.this);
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
                        }, ShansActivity.this);
                    } else doShare();
                }

            }
        });


        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // If getSystemService returns null, the tap does nothing: no copy and no toast.
                if (clipboard != null) {
                    ClipData clip = ClipData.newPlainText("converted date", shans.getMatn());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(getApplicationContext(), getString(R.string.copied_in_clipboard), Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    /**
     * Sends the record as plain text through a chooser, so the user picks the target app each
     * time. The text lines are: app name in «», sub, matn, the get_app string, and app_link joined
     * straight to the package name with nothing between them, so app_link must end right where the
     * package name belongs. Example: sub "A", matn "B" gives «name», A, B, get_app, then app_link
     * followed by the package name.
     */
    private void doShare() {

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT,

                "«" + getString(R.string.app_name) + "»" + '\n' +
                        shans.getSub() + '\n' +
                        shans.getMatn() + '\n' +
                        getString(R.string.get_app) + '\n' +
                        getString(R.string.app_link) +
                        getPackageName()
        );
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share)));


    }


    /**
     * Places at most one banner: AdMob when its flag is set, otherwise AppBrain, and neither when
     * both flags are false.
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
     * Hides the ad-type layout with GONE after the base behaviour, so the layout no longer takes
     * space.
     */
    @Override
    public void hideAppBrainAdButton() {
        super.hideAppBrainAdButton();
        mLayout_ad_type.setVisibility(View.GONE);
    }

}
