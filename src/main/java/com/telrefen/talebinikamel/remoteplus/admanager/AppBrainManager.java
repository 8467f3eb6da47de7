/*
 * Wraps the AppBrain SDK in a lazily created singleton that preloads one interstitial and places
 * banners in given layouts. The builder's listener tracks readiness in the static isLoaded flag,
 * and its done callback calls preload again. showAppBrainInterstitialAd stores the caller's
 * listener, which hears onAdClosed on dismissal or onAdNotLoaded when no ad is ready or a load
 * fails.
 */
package com.telrefen.talebinikamel.remoteplus.admanager;

import android.content.Context;
import android.view.ViewGroup;

import com.appbrain.AdId;
import com.appbrain.AppBrainBanner;
import com.appbrain.BannerListener;
import com.appbrain.InterstitialBuilder;
import com.appbrain.InterstitialListener;

public class AppBrainManager {
    private static AppBrainManager mInstance;
    private static String TAG = AppBrainManager.class.getSimpleName();
    private InterstitialBuilder interstitialBuilder;
    private static boolean isLoaded;

    /**
     * Later calls ignore their context; the first one is used for preloading and kept by the done
     * callback.
     */
    public static AppBrainManager getInstance(final Context con) {
        if (mInstance == null) {
            mInstance = new AppBrainManager(con);
        }
        return mInstance;
    }

    private AppBrainManager(final Context con) {
        interstitialBuilder = InterstitialBuilder.create()
                .setAdId(AdId.LEVEL_COMPLETE)
                .setListener(new InterstitialListener() {
                    @Override
                    public void onPresented() {

                    }

                    @Override
                    public void onClick() {

                    }

                    @Override
                    public void onDismissed(boolean b) {
                        if (mInterstitialListener != null)
                            mInterstitialListener.onAdClosed();
                        // Answered; a failed reload after this is no answer to that caller.
                        mInterstitialListener = null;
                    }

                    @Override
                    public void onAdLoaded() {
                        // isLoaded changes only here and on a failed load, so a show does not
                        // reset it.
                        isLoaded = true;
                    }

                    @Override
                    public void onAdFailedToLoad(InterstitialError interstitialError) {
                        // The failure goes to whichever listener is stored, which can be one kept
                        // from an earlier show that was never dismissed.
                        if (mInterstitialListener != null)
                            mInterstitialListener.onAdNotLoaded();
                        isLoaded = false;
                    }
                }).setOnDoneCallback(new Runnable() {
                    @Override
                    public void run() {
                        // Preloads again with the context passed at construction.
                        interstitialBuilder.preload(con);

                    }
                });

        interstitialBuilder.preload(con);
    }

    public IInterstitialListener mInterstitialListener;

    /**
     * The parameter shadows the field, and this assignment makes the caller the target of later
     * dismissal and failure callbacks. When isLoaded is false the caller hears onAdNotLoaded at
     * once and no load starts here.
     */
    public void showAppBrainInterstitialAd(IInterstitialListener mInterstitialListener, final Context con) {
        this.mInterstitialListener = mInterstitialListener;
        if (isLoaded) {
            interstitialBuilder.show(con);
        } else {
            if (mInterstitialListener != null) {
                mInterstitialListener.onAdNotLoaded();
            }
        }
    }

    /**
     * Each call empties the layout before adding a new banner; both listener callbacks are empty,
     * so the request result is not acted on.
     */
    public void showAppBrainBanner(final Context con, ViewGroup id) {
        // The ViewGroup where the banner will appear
        id.removeAllViews();
        AppBrainBanner banner = new AppBrainBanner(con);
        id.addView(banner);

        banner.setBannerListener(new BannerListener() {
            @Override
            public void onAdRequestDone(boolean adAvailable) {
            }

            @Override
            public void onClick() {
            }
        });
    }

    public interface IInterstitialListener {

        void onAdClosed();

        void onAdNotLoaded();
    }

    /**
     * The next getInstance then builds and preloads a new builder, while the static isLoaded keeps
     * its value.
     */
    public void empty_instance() {
        try {
            mInstance = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
