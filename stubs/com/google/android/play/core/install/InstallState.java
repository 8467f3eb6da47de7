// Stand-in for Play Core's install state, as reported to an InstallStateUpdatedListener.
package com.google.android.play.core.install;

public interface InstallState {
    int installStatus();
}
