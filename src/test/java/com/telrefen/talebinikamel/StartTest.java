/*
 * Drives the splash screen under Robolectric with a chosen system language. It checks which
 * activity the splash leads to and what it stores in Prefs. The English tests build the splash by
 * hand and advance time with Device.idle, to time the language dialog and the move onward.
 */
package com.telrefen.talebinikamel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.telrefen.talebinikamel.Utilities.Prefs;
import com.telrefen.talebinikamel.activity.MainActivity;
import com.telrefen.talebinikamel.activity.MainMenuActivty;
import com.telrefen.talebinikamel.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash applies and stores the language and opens the name screen or the menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        Device.reset();
    }

    @Test
    public void withoutNameOpensNameScreenAndStoresSystemLanguage() {
        RuntimeEnvironment.setQualifiers("fa");
        assertTrue(Device.launch() instanceof MainActivity);
        assertEquals("fa", Screens.prefs().getCurrentLanguage());
    }

    @Test
    public void withStoredNameOpensMainMenu() {
        RuntimeEnvironment.setQualifiers("fa");
        Prefs.setNamePref(Screens.app(), "Sara");
        assertTrue(Device.launch() instanceof MainMenuActivty);
    }

    @Test
    public void firstEnglishStartAsksLanguageThenGoesOnAfterTimeout() {
        RuntimeEnvironment.setQualifiers("en");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Ten seconds pass with no intent, so while the language dialog is open the splash waits
        // instead of moving on.
        Device.idle(10000);
        assertEquals("en", Screens.prefs().getCurrentLanguage());
        assertNull(Device.nextIntent());
        Dialog dialog = Device.dialog();
        assertNotNull(dialog);

        dialog.findViewById(R.id.save_button).performClick();
        // Saving stores version code 4, the same value at which StoredSettingsTest expects no
        // update dialog.
        assertEquals(4, Screens.prefs().getVersionCode());
        // The move onward comes later than 1900 ms but by 2100 ms after the save.
        Device.idle(1900);
        assertNull(Device.nextIntent());
        Device.idle(200);
        assertEquals(MainActivity.class.getName(), Screens.target(Device.nextIntent()));

        // The answered dialog does not come back on the next start.
        Device.reset();
        assertTrue(Device.launch() instanceof MainActivity);
    }

    @Test
    public void languageDialogClosedWithoutSavingStillGoesOn() {
        RuntimeEnvironment.setQualifiers("en");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Device.idle(100);
        Device.dialog().cancel(); // back, or a tap outside it
        // Closing the dialog without saving still leads to MainActivity within 2100 ms.
        Device.idle(2100);
        assertEquals(MainActivity.class.getName(), Screens.target(Device.nextIntent()));
    }
}
