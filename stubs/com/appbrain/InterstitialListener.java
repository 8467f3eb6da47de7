// Stand-in for the AppBrain SDK's interstitial callbacks.
package com.appbrain;

public interface InterstitialListener {
    enum InterstitialError { NO_FILL }

    void onPresented();
    void onClick();
    void onDismissed(boolean clicked);
    void onAdLoaded();
    void onAdFailedToLoad(InterstitialError error);
}
