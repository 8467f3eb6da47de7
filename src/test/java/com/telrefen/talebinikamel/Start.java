package com.telrefen.talebinikamel;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command of the README (`mvn -q test -Dtest=Start`), not a test: Robolectric, the host,
 * launches the app with the system language -Dlang (default fa) and prints the screen it lands on.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        // Language qualifier from -Dlang, e.g. -Dlang=en; Persian when unset.
        RuntimeEnvironment.setQualifiers(System.getProperty("lang", "fa"));
        Device.reset();
        Activity screen = Device.launch();
        Dialog dialog = Device.dialog();
        // No activity yet but a dialog open: the splash is waiting on its language question.
        if (screen == null && dialog != null) {
            System.out.println("Splash dialog: " + Device.texts(dialog.getWindow().getDecorView()));
        } else if (screen != null) {
            System.out.println(screen.getClass().getSimpleName() + ": "
                    + Device.texts(screen.getWindow().getDecorView()));
        } else {
            System.out.println("Still on the splash screen");
        }
    }
}
