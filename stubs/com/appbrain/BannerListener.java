// Stand-in for the AppBrain SDK's banner callbacks.
package com.appbrain;

public interface BannerListener {
    void onAdRequestDone(boolean adAvailable);
    void onClick();
}
