/*
 * Checks that picking a woman's and a man's month in the ezdevaj lists and pressing enter opens
 * EzdevajActivity with that pair's reading, in Persian and English and after a recreation, and
 * that a missing side only shows an error.
 */
package com.telrefen.talebinikamel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.telrefen.talebinikamel.EzdevajAdapter.EzdevajMenuActivity;
import com.telrefen.talebinikamel.activity.EzdevajActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The woman's and the man's months pick the ezdevaj row (name = woman's month, name2 = man's). */
@RunWith(RobolectricTestRunner.class)
public class MarriageTest {

    @Before
    public void setUp() {
        // Resets the static month choices to -1, so picks from an earlier test never reach enter.
        Screens.start("fa");
    }

    @Test
    public void enterOpensTheRowOfBothMonthsInBothLanguages() {
        // Positions are zero-based: the woman's position 1 is اردیبهشت, the second month, and the
        // man's position 4 is مرداد, the fifth.
        marry("طالع بینی ازدواج: زن اردیبهشت، مرد مرداد");
        // Starting again in English clears the picks, so the same positions are chosen anew and
        // read as May and August.
        Screens.start("en");
        marry("Marriage: woman May, man August");
    }

    private static void marry(String text) {
        EzdevajMenuActivity menu = Screens.open(EzdevajMenuActivity.class);
        Screens.pick((ListView) menu.findViewById(R.id.fi_ListView), 1);
        Screens.pick((ListView) menu.findViewById(R.id.man_ListView), 4);
        menu.findViewById(R.id.enter).performClick();
        assertTrue(Screens.shown(Screens.follow(EzdevajActivity.class)).contains(text));
    }

    @Test
    public void monthsChosenBeforeTheScreenIsRecreatedStillOpenTheirRow() {
        ActivityController<EzdevajMenuActivity> screen = Robolectric.buildActivity(EzdevajMenuActivity.class).setup();
        Screens.pick((ListView) screen.get().findViewById(R.id.fi_ListView), 1);
        Screens.pick((ListView) screen.get().findViewById(R.id.man_ListView), 4);
        // The picks must outlive the activity instance, since enter is pressed on the recreated
        // one.
        screen.recreate(); // a rotation
        screen.get().findViewById(R.id.enter).performClick();
        assertTrue(Screens.shown(Screens.follow(EzdevajActivity.class)).contains("طالع بینی ازدواج: زن اردیبهشت، مرد مرداد"));
    }

    @Test
    public void enterWithOneSideMissingShowsTheError() {
        EzdevajMenuActivity menu = Screens.open(EzdevajMenuActivity.class);
        Screens.pick((ListView) menu.findViewById(R.id.fi_ListView), 1);
        // Only the woman's side is picked, so enter shows the error toast and starts nothing.
        menu.findViewById(R.id.enter).performClick();
        assertEquals(menu.getString(R.string.error_marry), ShadowToast.getTextOfLatestToast());
        assertNull(Device.nextIntent());
    }
}
