// Stand-in for the AdMob SDK's interstitial: serves no ad; a load reports "no fill" through the
// listener, posted on the main looper, and is "loading" until then; show() does nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener listener;
    private boolean loading;

    public InterstitialAd(Context context) {}

    public void setAdUnitId(String id) {}
    public void setAdListener(AdListener l) { listener = l; }
    public boolean isLoading() { return loading; }
    /**
     * Never true here, unlike AdMob after a load.
     */
    public boolean isLoaded() { return false; }
    public void show() {}

    public void loadAd(AdRequest request) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            if (listener != null) listener.onAdFailedToLoad(new LoadAdError());
        });
    }
}
