/*
 * Displays one chini entry received as a Serializable intent extra: an asset picture named after
 * the entry, its heading and body in a bundled font, and buttons for back, copy and share. Opening
 * the screen asks BaseActivity for an interstitial, a banner and any owed interstitial. The ads
 * strip is shown or hidden through the two overridden hooks. Sharing first tries an AdMob
 * interstitial and falls back to AppBrain before sending the entry as plain text through a
 * chooser.
 */
package com.telrefen.talebinikamel.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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
import com.telrefen.talebinikamel.model.Chini;
import com.telrefen.talebinikamel.remoteplus.admanager.AdMobManager;
import com.telrefen.talebinikamel.remoteplus.admanager.AppBrainManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the chini row passed as "position": its picture, title and text, with copy and share.
 */
public class ChiniActivity extends BaseActivity {
    Chini chini;
    /**
     * The ads strip. It must be found before setupBannerAd, since setAdmobBanner calls
     * showAppBrainAdButton straight away and that sets this view's visibility.
     */
    LinearLayout mLayout_ad_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mesri);
        ImageView pic = findViewById(R.id.pic);
        // An interstitial is requested on every opening of this screen, before the content is set
        // up.
        showSplashAd();
        mLayout_ad_type = findViewById(R.id.layout_ad_type);
        setupBannerAd();
        checkSplashAd();
        App.setStatusBarTranslucent(true, this);
        // The caller must put a Chini under the key position; the image path and both texts below
        // are read from it.
        chini = (Chini) getIntent().getSerializableExtra("position");
        // Try-with-resources closes the asset stream. A missing picture only leaves the view empty
        // and logs the error. For an img of 3, the file read is chini_menu/3.png.
        try (InputStream ims = getAssets().open("chini_menu/" + chini.getImg() + ".png")) {
            pic.setImageDrawable(Drawable.createFromStream(ims, null));
        } catch (IOException e) {
            e.printStackTrace();
        }
        TextView matn = findViewById(R.id.matn);
        TextView header = findViewById(R.id.header);
        matn.setText(chini.getMatn());
        header.setText(chini.getSub());
        Typeface myFont = Typeface.createFromAsset(getApplicationContext().getAssets(), "font.ttf");
        matn.setTypeface(myFont);
        header.setTypeface(myFont);
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ImageView share = findViewById(R.id.share);
        // Every path, ad shown or not, ends in doShare.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constants.IS_GOOGLE_ADMOB) {
                    // onAdLoading and onAdNotLoaded both hand over to AppBrain, so the share goes
                    // on when AdMob has no ad ready.
                    adMobManager.showInterstitialAd(new AdMobManager.IInterstitialListener() {
                        @Override
                        public void onAdClosed() {
                            doShare();
                        }

                        @Override
                        public void onAdNotLoaded() {
                            showAppBrainThenShare();
                        }

                        @Override
                        public void onAdLoading() {
                            showAppBrainThenShare();
                        }
                    });
                } else {
                    showAppBrainThenShare();
                }
            }
        });
        ImageView copy = findViewById(R.id.copy);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboardManager != null) {
                    // Copies only the body text, not the heading; the toast appears only when a
                    // clipboard service exists.
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("converted date", chini.getMatn()));
                    Toast.makeText(getApplicationContext(), getString(R.string.copied_in_clipboard), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Second stage of the share chain, used when AdMob is off or has nothing to show.
     */
    private void showAppBrainThenShare() {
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
            }, this);
        } else {
            doShare();
        }
    }

    private void doShare() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // The shared text is the app name in guillemets, then the heading, the body, a get-the-app
        // line and the store link, one per line.
        shareIntent.putExtra(Intent.EXTRA_TEXT, "«" + getString(R.string.app_name) + "»\n"
                + chini.getSub() + "\n"
                + chini.getMatn() + "\n"
                + getString(R.string.get_app) + "\n"
                + getString(R.string.app_link) + getPackageName());
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share)));
    }

    /**
     * AdMob wins when both networks are on; AppBrain is used directly only when AdMob is off, and
     * with neither nothing is shown.
     */
    private void setupBannerAd() {
        RelativeLayout layout_banner = findViewById(R.id.layout_banner);
        if (Constants.IS_GOOGLE_ADMOB) {
            setAdmobBanner(layout_banner, this);
        } else if (Constants.IS_GOOGLE_APPBRAIN) {
            setAppBrainBanner(this, layout_banner);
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
        // Reached when the AdMob banner fails and AppBrain is off.
        mLayout_ad_type.setVisibility(View.GONE);
    }
}
