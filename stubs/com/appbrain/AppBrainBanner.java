// Stand-in for the AppBrain SDK's banner view: an empty view that serves no ad; setting a listener
// reports onAdRequestDone(false) to it, posted on the main looper.
package com.appbrain;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AppBrainBanner extends FrameLayout {
    private BannerListener listener;

    public AppBrainBanner(Context context) { super(context); }
    public AppBrainBanner(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setBannerListener(BannerListener l) {
        listener = l;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdRequestDone(false);
        });
    }
}
