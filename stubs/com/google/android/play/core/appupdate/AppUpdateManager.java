// Stand-in for Play Core's in-app update manager (made by AppUpdateManagerFactory).
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

public interface AppUpdateManager {
    Task<AppUpdateInfo> getAppUpdateInfo();
    void registerListener(InstallStateUpdatedListener l);
    void unregisterListener(InstallStateUpdatedListener l);
    boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode)
            throws IntentSender.SendIntentException;
    /**
     * Play Core's completeUpdate returns a Task, while this one returns nothing.
     */
    void completeUpdate();
}
