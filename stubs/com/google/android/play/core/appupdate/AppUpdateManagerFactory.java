// Stand-in for the app store's in-app update (Play Core): the manager answers "no update
// available" at once, unless a test has called setOfferedUpdateTypes. Nothing is downloaded.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

public class AppUpdateManagerFactory {
    private static int[] offered = {};
    /** The update type last passed to startUpdateFlowForResult, -1 if none since the last reset. */
    public static int lastRequestedType = -1;

    /**
     * Test only: with no argument (the default) no update is available; with update types
     * (AppUpdateType.FLEXIBLE and/or IMMEDIATE) an update is available allowing them.
     * Also resets lastRequestedType to -1.
     */
    public static void setOfferedUpdateTypes(int... types) {
        offered = types.clone();
        lastRequestedType = -1;
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager() {
            public Task<AppUpdateInfo> getAppUpdateInfo() { return new Task<>(new AppUpdateInfo(offered)); }
            public void registerListener(InstallStateUpdatedListener l) {}
            public void unregisterListener(InstallStateUpdatedListener l) {}
            // Starts no flow here; Play Core launches the store's update screen.
            public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity a, int code) {
                lastRequestedType = type;
                return true;
            }
            public void completeUpdate() {}
        };
    }
}
