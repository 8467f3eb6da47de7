// Stand-in for Play Core's update info: availability, install status and the allowed update types.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {
    private final int[] allowedTypes;

    AppUpdateInfo(int[] allowedTypes) { this.allowedTypes = allowedTypes; }

    /**
     * Unlike Play Core, availability here follows only from whether any type is allowed.
     */
    public int updateAvailability() {
        return allowedTypes.length > 0 ? UpdateAvailability.UPDATE_AVAILABLE : UpdateAvailability.UPDATE_NOT_AVAILABLE;
    }

    public int installStatus() { return InstallStatus.UNKNOWN; }

    public boolean isUpdateTypeAllowed(int type) {
        for (int t : allowedTypes) if (t == type) return true;
        return false;
    }
}
