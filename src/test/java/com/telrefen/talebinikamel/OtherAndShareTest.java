/*
 * Opens OtherMenuActivity directly for each entry the main menu sends and checks the shown title
 * and body, the shared chooser text and the copied text; then opens the luck reading for بهمن and
 * checks its share layout, its copy and the toast.
 */
package com.telrefen.talebinikamel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.telrefen.talebinikamel.activity.OtherMenuActivity;
import com.telrefen.talebinikamel.activity.ShansActivity;
import com.telrefen.talebinikamel.activity.ShansMenuActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The eye colour, birth date and Greek readings, and share and copy on a reading. */
@RunWith(RobolectricTestRunner.class)
public class OtherAndShareTest {

    @Before
    public void setUp() {
        Screens.start("fa");
    }

    @Test
    public void eyeBirthDateAndGreekShowTheirRowAndShareAndCopyIt() {
        // Birth date (pos 12) has one body text, Greek (pos 13) two, from its img and matn
        // columns, and eye colour (pos 11) one.
        other(12, "طالع بینی تاریخ تولد", "طالع بینی تاریخ تولد (شناسه ۴)");
        other(13, "طالع بینی یونانی", "طالع بینی یونانی (شناسه ۲)، ستون img", "طالع بینی یونانی (شناسه ۲)، ستون matn");
        other(11, "طالع بینی رنگ چشم", "طالع بینی رنگ چشم (شناسه ۳)");
    }

    /** The main menu's entry pos opens this screen; it must show title and body, share and copy them. */
    private static void other(int pos, String title, String... body) {
        // pos is the extra the main menu sends, one past the grid index.
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("pos", pos);
        OtherMenuActivity screen = Robolectric.buildActivity(OtherMenuActivity.class, intent).setup().get();
        List<String> shown = Screens.shown(screen);
        assertTrue(shown.contains(title));
        String shared = Screens.share(screen);
        assertTrue(shared, shared.contains(title));
        for (String text : body) {
            assertTrue(shown.contains(text));
            assertTrue(shared, shared.contains(text));
        }
        // Copy holds only the body texts, joined with nothing between them and without the title;
        // on failure the message names the pos.
        assertEquals("copy of " + pos, String.join("", body), Screens.copy(screen));
    }

    @Test
    public void shareAndCopyOnAReadingHandOnTheShownText() {
        Screens.open(ShansMenuActivity.class).findViewById(R.id.bahman).performClick();
        ShansActivity luck = Screens.follow(ShansActivity.class);
        assertTrue(Screens.shown(luck).contains("طالع بینی شانس و اقبال: متولدین بهمن"));

        String shared = Screens.share(luck);
        // Share puts the app name in guillemets first, then the heading, then the reading, one per
        // line; copy gives just the reading.
        assertTrue(shared, shared.startsWith("«طالع بینی کامل»\nمتولدین بهمن\nطالع بینی شانس و اقبال: متولدین بهمن\n"));
        assertEquals("طالع بینی شانس و اقبال: متولدین بهمن", Screens.copy(luck));
        assertEquals(luck.getString(R.string.copied_in_clipboard), ShadowToast.getTextOfLatestToast());
    }
}
