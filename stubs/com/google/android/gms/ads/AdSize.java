// Stand-in for the AdMob SDK's banner size (width and height in dp).
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    final int width, height;

    private AdSize(int width, int height) { this.width = width; this.height = height; }

    /** An anchored banner as wide as asked, 50 dp high. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Fixed here; AdMob derives it.
        return new AdSize(width, 50);
    }
}
