/*
 * Wraps Google Mobile Ads in a lazily created singleton that holds one interstitial, one anchored
 * adaptive banner and one medium-rectangle rate banner. Ad unit ids come from string resources
 * unless PreferenceManager holds an Ad object, whose ids then take over. The interstitial reloads
 * after every close. Banners follow a request-then-show order: requestBanner or requestRateBanner
 * builds and loads a view, and the matching show method places it in a layout.
 */
package com.telrefen.talebinikamel.remoteplus.admanager;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.telrefen.talebinikamel.R;
import com.telrefen.talebinikamel.Utilities.PreferenceManager;
import com.telrefen.talebinikamel.model.Ad;

public class AdMobManager {
    private static AdMobManager mInstance;
    private static final String TAG = AdMobManager.class.getSimpleName();
    private Context context;
    private PreferenceManager shared;
    private InterstitialAd mInterstitialAd;
    AdView bannerView;
    AdView rateView;
    public boolean rateLoaded = false;
    public boolean adRequest = false;

    /**
     * The singleton keeps this first context for its whole life.
     */
    private AdMobManager(Context con) {
        context = con;
        shared = PreferenceManager.getInstance(context);
        mInterstitialAd = new InterstitialAd(context);
        String INTER_AD_UNIT_ID = context.getString(R.string.ain);
        Ad ad = shared.getAdObj();
        if (ad != null) {
            INTER_AD_UNIT_ID = ad.getInter_id();
        }
        mInterstitialAd.setAdUnitId(INTER_AD_UNIT_ID);
        mInterstitialAd.setAdListener(new AdListener() {

            // The next load starts before the listener hears of the close.
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                loadInterstitialAd();
                if (mInterstitialListener != null) {
                    mInterstitialListener.onAdClosed();
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The public adRequest flag, when set, makes the next successful load show at
                // once; it is cleared first so later loads don't show again.
                if (adRequest) {
                    adRequest = false;
                    mInterstitialAd.show();
                    shared.setInterstitialFlag(false);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // A failed load sets the interstitial flag in preferences; this class writes that
                // flag but never reads it.
                shared.setInterstitialFlag(true);
            }
        });
    }

    /**
     * Later calls ignore their context until empty_instance clears the instance.
     */
    public static AdMobManager getInstance(Context con) {
        if (mInstance == null) {
            mInstance = new AdMobManager(con);
        }
        return mInstance;
    }

    public void loadInterstitialAd() {
        // Skips the request while a load is running or an ad is waiting, so repeated calls don't
        // stack.
        if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    private IInterstitialListener mInterstitialListener;

    /**
     * The listener is stored even when the ad shows at once, so onAdClosed goes to the latest
     * caller. When nothing is loaded or loading, the caller hears onAdNotLoaded and no load starts
     * here.
     */
    public void showInterstitialAd(IInterstitialListener listener) {
        mInterstitialListener = listener;
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else if (mInterstitialAd.isLoading()) {

            shared.setInterstitialFlag(true);
            if (mInterstitialListener != null) {
                mInterstitialListener.onAdLoading();
            }
        } else {
            if (mInterstitialListener != null) {
                mInterstitialListener.onAdNotLoaded();
            }
        }
    }

    /**
     * Each call builds a new AdView in place of bannerView and starts loading it; the Ad object's
     * banner id is used only when non-null.
     */
    public void requestBanner(Activity ac) {
        String BANNER_UNIT_ID = ac.getString(R.string.abnt);

        Ad ad = shared.getAdObj();

        bannerView = new AdView(ac);
        if (ad != null) {
            if (ad.getBanner_id() != null) {
                BANNER_UNIT_ID = ad.getBanner_id();
            }
        }
        bannerView.setAdUnitId(BANNER_UNIT_ID);
        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = getAdSize(ac);
        bannerView.setAdSize(adSize);
        bannerView.loadAd(adRequest);
        Log.d("BANNER", "request banner");

    }

    public void showAdmobBannerAd(ViewGroup id, IBannerListener bannerListener) {
        Log.d("BANNER", "show banner");

        // bannerView must come from requestBanner and have no parent yet. The failure listener is
        // attached only here, after the load began, so it hears only failures reported from now
        // on.
        id.removeAllViews();

        id.addView(bannerView);
        bannerListeber = bannerListener;
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                bannerListener.onBannerFailed();
            }
        });
    }

    private IBannerListener bannerListeber;

    private AdSize getAdSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Converts pixels to dp for the adaptive size: 1080 px at density 2.625 gives 411.43,
        // truncated to 411.
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);


        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);

    }

    /**
     * Any Ad object replaces the resource id with its rate id; rateLoaded turns true only after a
     * successful load.
     */
    public void requestRateBanner(Context con) {
        String RATE_UNIT_ID = con.getString(R.string.arbnt);
        Ad ad = shared.getAdObj();
        rateView = new AdView(con);
        if (ad != null) {
            RATE_UNIT_ID = ad.getRate_id();
        }
        rateView.setAdUnitId(RATE_UNIT_ID);
        rateView.setAdSize(AdSize.MEDIUM_RECTANGLE);

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        rateView.loadAd(adRequest);
        rateView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                rateLoaded = true;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                rateLoaded = false;
                Log.d("rateBanner", "failed"+loadAdError);
            }
        });
    }

    /**
     * Requests a new ad only when none is marked loaded, then adds the view right away, taken from
     * the layout that showed it before, and clears the mark. The next call therefore always
     * requests again.
     */
    public void showRateBanner(RelativeLayout rate, Context con) {
        if (!rateLoaded) {
            requestRateBanner(con);
        }
        // Android lets a view have only one parent, so addView would throw IllegalStateException
        // without this removal.
        if (rateView.getParent() != null) {
            ((ViewGroup) rateView.getParent()).removeView(rateView);
        }
        rate.addView(rateView);
        rateLoaded = false;
    }

    public interface IInterstitialListener {

        void onAdClosed();

        void onAdLoading();

        void onAdNotLoaded();
    }

    public interface IBannerListener {
        void onBannerFailed();
    }

    /**
     * The next getInstance then builds a new manager with a new context and interstitial.
     */
    public void empty_instance() {
        try {
            mInstance = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
