/*
 * Shows one Haftegi entry from the launching Intent, titled from the "hafte" and "mah" int extras
 * and a month-name array chosen by language. onCreate sets up the banner and splash ads first,
 * then the views, then the copy and share buttons. Copy puts the entry's matn on the clipboard
 * with a fixed toast text. Share runs an interstitial ad chain in which each callback ends in
 * doShare. The hardware Back key also starts HaftegiMenuActivity, and the ad-type layout follows
 * the show/hide AppBrain button hooks.
 */
package com.telrefen.talebinikamel.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telrefen.talebinikamel.App;
import com.telrefen.talebinikamel.R;
import com.telrefen.talebinikamel.Utilities.Constants;
import com.telrefen.talebinikamel.model.Haftegi;
import com.telrefen.talebinikamel.remoteplus.admanager.AdMobManager;
import com.telrefen.talebinikamel.remoteplus.admanager.AppBrainManager;
import com.uncopt.android.widget.text.justify.JustifiedTextView;

public class HaftegiActivity extends BaseActivity {

    /**
     * Read from the "position" serializable extra. Both button handlers dereference it, so the
     * Intent must carry a Haftegi under that key.
     */
    Haftegi haftegi;
    /**
     * Month-name array chosen by language. It is indexed directly by the "mah" extra, so that
     * value must be a valid index into it.
     */
    private String[] listData;
    /**
     * Toggled by the AppBrain button overrides. It is assigned before the ad setup calls so those
     * overrides find it set if the calls reach them.
     */
    private LinearLayout mLayout_ad_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_haftegi);
        App.setStatusBarTranslucent(true,HaftegiActivity.this);
        mLayout_ad_type = findViewById(R.id.layout_ad_type);
        setupBannerAd();
        checkSplashAd();

        final ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        Intent intent = getIntent();
        haftegi = (Haftegi) intent.getSerializableExtra("position");
        int mah = intent.getIntExtra("month",1);
        final Typeface font = Typeface.createFromAsset(getApplicationContext().getAssets(), "font.ttf");

        // Local language uses App.mahh and any other language uses App.enmahh.
        if (isCurrentLanguageIsLocal(this)) {
            listData = App.mahh;
        }
        else {
            listData = App.enmahh;
        }

        JustifiedTextView matn = findViewById(R.id.matn);
        TextView header = findViewById(R.id.header);
        TextView tit = findViewById(R.id.tit);
        tit.setTypeface(font);
        // Both extras default to 1 when absent. With no "mah" extra, listData[1] is shown.
        tit.setText("هفته " + intent.getIntExtra("hafte",1) + "  ماه " + listData[intent.getIntExtra("mah",1)]);

        matn.setText(haftegi.getMatn());

        matn.setTypeface(font);
        header.setTypeface(font);

        ImageView app = findViewById(R.id.app);
        ImageView copy = findViewById(R.id.copy);
        ImageView share= findViewById(R.id.share);
        // AdMob is tried first when enabled, then AppBrain, then a direct share. In every branch
        // the share follows the ad or its failure.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constants.IS_GOOGLE_ADMOB){
                    // A closed ad leads to the share. If the ad is not loaded or is still loading,
                    // an AppBrain interstitial is tried when enabled, and otherwise the text is
                    // shared immediately without waiting.
                    adMobManager.showInterstitialAd(new AdMobManager.IInterstitialListener() {
                        @Override
                        public void onAdClosed() {
                            doShare();
                        }

                        @Override
                        public void onAdNotLoaded() {
                            if (Constants.IS_GOOGLE_APPBRAIN) {
                                // Both AppBrain outcomes lead to the share, so a missing ad never
                                // blocks it.
                                appBrainManager.showAppBrainInterstitialAd(new AppBrainManager.IInterstitialListener() {
                                    @Override
                                    public void onAdClosed() {
                                        doShare();
                                    }

                                    @Override
                                    public void onAdNotLoaded() {
                                        doShare();
                                    }
                                },HaftegiActivity.this);
                            }
                            else {
                                doShare();
                            }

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
                                },HaftegiActivity.this);
                            }
                            else {
                                doShare();
                            }
                        }
                    });
                }
                else if (Constants.IS_GOOGLE_APPBRAIN) {
                    // Reached only when AdMob is off and AppBrain is on. Either callback leads to
                    // the share.
                    appBrainManager.showAppBrainInterstitialAd(new AppBrainManager.IInterstitialListener() {
                        @Override
                        public void onAdClosed() {
                            doShare();
                        }

                        @Override
                        public void onAdNotLoaded() {
                            doShare();
                        }
                    },HaftegiActivity.this);
                }
                else {
                    doShare();
                }
            }
        });
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no clipboard service, nothing is copied and no toast is shown.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    // Only matn is placed on the clipboard, under the label "converted date".
                    ClipData clip = ClipData.newPlainText("converted date", haftegi.getMatn());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(getApplicationContext(), "متن به کلیپبورد اضافه شد...", Toast.LENGTH_SHORT).show();


                }

            }
        });

    }

    /**
     * The text is the app name in «», then matn, the get_app string, and app_link followed
     * directly by the package name, one per line. Unlike the other entry screen, it has no sub
     * line.
     */
    private void doShare() {

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "«" + getString(R.string.app_name) + "»" + "\n" + haftegi.getMatn() + "\n" + getString(R.string.get_app) + "\n" + getString(R.string.app_link) + getPackageName());

        startActivity(Intent.createChooser(sendIntent, getString(R.string.share)));
    }


    // Back also opens the weekly menu
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back starts HaftegiMenuActivity before the default handling, which closes this screen, so
        // the menu appears in its place. Other keys only get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(HaftegiActivity.this,HaftegiMenuActivity.class);
            startActivity(intent);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * AdMob wins when both flags are on. With both off, no banner is set.
     */
    private void setupBannerAd(){
        final RelativeLayout layoutBanner = findViewById(R.id.layout_banner);
        if (Constants.IS_GOOGLE_ADMOB)
            setAdmobBanner(layoutBanner,HaftegiActivity.this);
        else if (Constants.IS_GOOGLE_APPBRAIN)
            setAppBrainBanner(HaftegiActivity.this,layoutBanner);
    }
    /**
     * Runs the base behaviour first, then shows the ad-type layout.
     */
    @Override
    public void showAppBrainAdButton() {
        super.showAppBrainAdButton();
        mLayout_ad_type.setVisibility(View.VISIBLE);
    }

    /**
     * Runs the base behaviour first, then removes the ad-type layout from the layout pass with
     * GONE.
     */
    @Override
    public void hideAppBrainAdButton() {
        super.hideAppBrainAdButton();
        mLayout_ad_type.setVisibility(View.GONE);
    }
}
