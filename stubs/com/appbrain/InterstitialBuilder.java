// Stand-in for the AppBrain SDK's interstitial: serves no ad; preload reports NO_FILL through the
// listener, posted on the main looper; show() shows nothing and returns false.
package com.appbrain;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialBuilder {
    private InterstitialListener listener;

    public static InterstitialBuilder create() { return new InterstitialBuilder(); }

    public InterstitialBuilder setAdId(AdId id) { return this; }
    public InterstitialBuilder setListener(InterstitialListener l) { listener = l; return this; }
    /** Would run after a shown ad is done; never runs, as none is shown. */
    public InterstitialBuilder setOnDoneCallback(Runnable r) { return this; }

    public InterstitialBuilder preload(Context context) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdFailedToLoad(InterstitialListener.InterstitialError.NO_FILL);
        });
        return this;
    }

    public boolean show(Context context) { return false; }
}
