/*
 * Answers whether the device is online by asking the system ConnectivityManager for its active
 * network.
 */
package com.telrefen.talebinikamel.remoteplus.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionUtils {

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network yields null info, which counts as offline.
        return info != null && info.isConnected();
    }
}
