// Stand-in for Play Core's install states of an update.
package com.google.android.play.core.install.model;

public interface InstallStatus {
    int UNKNOWN = 0, DOWNLOADED = 11;
}
