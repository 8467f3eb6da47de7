package com.telrefen.talebinikamel.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.telrefen.talebinikamel.Utilities.Constants;
import com.telrefen.talebinikamel.Utilities.JCGSQLiteHelper;
import com.telrefen.talebinikamel.Utilities.PreferenceManager;
import com.telrefen.talebinikamel.Utilities.Util;
import com.telrefen.talebinikamel.model.Ad;
import com.telrefen.talebinikamel.remoteplus.admanager.AdMobManager;
import com.telrefen.talebinikamel.remoteplus.admanager.AppBrainManager;

/**
 * Base of every screen after the splash: database, settings, stored ad settings and the ad
 * networks that SplashActivity switched on.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Static, so every screen shares the instance from the latest onCreate. It stays null while
     * its flag is off, and callers must check the flag first.
     */
    public static AdMobManager adMobManager;
    public static AppBrainManager appBrainManager;
    protected JCGSQLiteHelper db;
    protected PreferenceManager shared;
    protected Util util;
    // Null when no ad settings were ever stored.
    protected Ad adObj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        db = JCGSQLiteHelper.getInstance(this);
        shared = PreferenceManager.getInstance(this);
        util = new Util();
        // Read once per screen creation. Settings saved later are seen only by screens created
        // afterwards.
        adObj = shared.getAdObj();
        if (Constants.IS_GOOGLE_ADMOB) {
            adMobManager = AdMobManager.getInstance(this);
        }
        if (Constants.IS_GOOGLE_APPBRAIN) {
            appBrainManager = AppBrainManager.getInstance(this);
        }
    }

    public boolean isCurrentLanguageIsLocal(Context context) {
        return PreferenceManager.getInstance(context).getCurrentLanguage().equals(Constants.PERSIAN);
    }

    /**
     * A fresh AdMob banner goes into layout; when it fails, AppBrain's takes its place if enabled,
     * else the ads buttons hide.
     */
    public void setAdmobBanner(final RelativeLayout layout, final Activity activity) {
        // Needs adMobManager, so callers may use this only when IS_GOOGLE_ADMOB is on.
        adMobManager.requestBanner(activity);
        adMobManager.showAdmobBannerAd(layout, new AdMobManager.IBannerListener() {
            @Override
            public void onBannerFailed() {
                if (Constants.IS_GOOGLE_APPBRAIN) {
                    setAppBrainBanner(activity, layout);
                } else {
                    hideAppBrainAdButton();
                }
            }
        });
        // The buttons show at once, before the banner result. A later failure with AppBrain off
        // hides them again.
        showAppBrainAdButton();
    }

    public void setAppBrainBanner(Context context, RelativeLayout layout) {
        // Needs appBrainManager, so this applies only when IS_GOOGLE_APPBRAIN is on.
        appBrainManager.showAppBrainBanner(context, layout);
        showAppBrainAdButton();
    }

    /**
     * Hooks for the screens' ads buttons (layout_ad_type).
     */
    public void showAppBrainAdButton() {
    }

    public void hideAppBrainAdButton() {
    }

    /**
     * An interstitial on demand: AdMob first, then AppBrain; nothing else follows.
     */
    public void showSplashAd() {
        if (Constants.IS_GOOGLE_ADMOB) {
            adMobManager.showInterstitialAd(new AdMobManager.IInterstitialListener() {
                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdLoading() {
                    // An AdMob ad still loading counts as unavailable, and AppBrain is shown now
                    // rather than waiting.
                    showAppBrainInterstitial();
                }

                @Override
                public void onAdNotLoaded() {
                    showAppBrainInterstitial();
                }
            });
        } else {
            showAppBrainInterstitial();
        }
    }

    private void showAppBrainInterstitial() {
        if (Constants.IS_GOOGLE_APPBRAIN) {
            // No listener, because nothing follows this ad.
            appBrainManager.showAppBrainInterstitialAd(null, this);
        }
    }

    /**
     * An interstitial still owed (the flag AdMobManager sets) is loaded and shown once it arrives.
     */
    public void checkSplashAd() {
        if (Constants.IS_GOOGLE_ADMOB && shared.getInterstitialFlag()) {
            adMobManager.adRequest = true;
            adMobManager.loadInterstitialAd();
        }
    }

    public String getPrivacyUrl() {
        // Never returns null: an empty string stands in when there are no settings or no privacy
        // link.
        if (adObj != null && adObj.getPrivacy_google() != null) {
            return adObj.getPrivacy_google();
        }
        return "";
    }
}
