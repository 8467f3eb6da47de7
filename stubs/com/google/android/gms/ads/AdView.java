// Stand-in for the AdMob SDK's banner view: an empty view that serves no ad; a load reports
// "no fill" to the listener set at that time, posted on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context) { super(context); }
    public AdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAdUnitId(String id) {}
    /**
     * Ignored here; AdMob requires it before loadAd.
     */
    public void setAdSize(AdSize size) {}
    public void setAdListener(AdListener l) { listener = l; }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdFailedToLoad(new LoadAdError());
        });
    }
}
