/*
 * Launches the app from the splash in Persian with reset singletons and, with no name stored yet,
 * works on the screen the splash opens: a blank name is refused, while a saved name and month are
 * stored and open the main menu with a greeting.
 */
package com.telrefen.talebinikamel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.telrefen.talebinikamel.Utilities.Prefs;
import com.telrefen.talebinikamel.activity.MainMenuActivty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The name screen refuses an empty name and stores name and birth month. */
@RunWith(RobolectricTestRunner.class)
public class NameScreenTest {

    private Activity screen;

    @Before
    public void setUp() {
        Device.reset();
        RuntimeEnvironment.setQualifiers("fa");
        screen = Device.launch();
    }

    private void save(String name) {
        ((EditText) screen.findViewById(R.id.name)).setText(name);
        screen.findViewById(R.id.save_button).performClick();
    }

    @Test
    public void blankNameIsRefused() {
        // Spaces alone count as an empty name: a toast, no started screen, and the stored name
        // stays empty.
        save("  ");
        assertEquals(screen.getString(R.string.empty_name), ShadowToast.getTextOfLatestToast());
        assertNull(Device.nextIntent());
        assertEquals("", Prefs.getNamePref(screen));
    }

    @Test
    public void savedNameAndMonthOpenTheMenu() {
        ((Spinner) screen.findViewById(R.id.month)).setSelection(4);
        save("Sara");
        assertEquals("Sara", Prefs.getNamePref(screen));
        // Spinner position 4 is stored as month 5, one past the zero-based position.
        assertEquals(5, Prefs.getMonthPref(screen));
        Activity menu = Device.follow();
        assertTrue(menu instanceof MainMenuActivty);
        // The header joins the name and the welcome string with two spaces.
        assertEquals("Sara  " + menu.getString(R.string.welcome),
                ((TextView) menu.findViewById(R.id.header)).getText().toString());
    }
}
