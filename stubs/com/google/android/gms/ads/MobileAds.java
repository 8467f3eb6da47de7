// Stand-in for the AdMob SDK's entry point: keeps the request configuration; initialize reports
// completion to the listener, posted on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static RequestConfiguration config = new RequestConfiguration(null);

    public static RequestConfiguration getRequestConfiguration() { return config; }
    public static void setRequestConfiguration(RequestConfiguration c) { config = c; }

    public static void initialize(Context context, OnInitializationCompleteListener l) {
        new Handler(Looper.getMainLooper()).post(() -> l.onInitializationComplete(new InitializationStatus()));
    }
}
