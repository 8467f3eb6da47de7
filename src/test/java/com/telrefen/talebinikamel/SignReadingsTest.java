/*
 * Each test opens one horoscope topic's menu activity and taps a tile, found by view id, or a cell
 * of its RecyclerView grid. It then follows the activity that was started and checks the texts it
 * shows. The expected texts are Persian, except for the one check that restarts in English.
 */
package com.telrefen.talebinikamel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrefen.talebinikamel.activity.ChiniActivity;
import com.telrefen.talebinikamel.activity.ChiniMenuActivity;
import com.telrefen.talebinikamel.activity.HendiActivity;
import com.telrefen.talebinikamel.activity.HendiMenuActivity;
import com.telrefen.talebinikamel.activity.MesriActivity;
import com.telrefen.talebinikamel.activity.MesriMenuActivity;
import com.telrefen.talebinikamel.activity.MiladiActivity;
import com.telrefen.talebinikamel.activity.MiladiMenuActivity;
import com.telrefen.talebinikamel.activity.ShamsiActivity;
import com.telrefen.talebinikamel.activity.ShamsiMenuActivity;
import com.telrefen.talebinikamel.activity.ShansActivity;
import com.telrefen.talebinikamel.activity.ShansMenuActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** A tile or grid cell of the topic's menu opens its row. */
@RunWith(RobolectricTestRunner.class)
public class SignReadingsTest {

    @Before
    public void setUp() {
        // Every test starts in Persian; the Chinese test switches to English partway through by
        // calling start again.
        Screens.start("fa");
    }

    @Test
    public void luckTileOpensItsRow() {
        Screens.open(ShansMenuActivity.class).findViewById(R.id.khordad).performClick();
        // Both the month heading and the reading line must appear, so a screen with the right
        // heading but another month's reading fails.
        List<String> shown = Screens.shown(Screens.follow(ShansActivity.class));
        assertTrue(shown.contains("متولدین خرداد"));
        assertTrue(shown.contains("طالع بینی شانس و اقبال: متولدین خرداد"));
    }

    @Test
    public void gregorianGridShowsItsRowsAndACellOpensItsRow() {
        RecyclerView grid = Screens.open(MiladiMenuActivity.class).findViewById(R.id.grid_view);
        // There are twelve cells, one per Gregorian month, and cell 0 is January, so the tap on
        // index 1 below must open February.
        assertEquals(12, grid.getAdapter().getItemCount());
        assertTrue(Device.texts(Screens.cell(grid, 0)).contains("متولدین ژانویه"));
        Screens.tap(grid, 1);
        List<String> shown = Screens.shown(Screens.follow(MiladiActivity.class));
        assertTrue(shown.contains("متولدین فوریه"));
        assertTrue(shown.contains("طالع بینی نشان میلادی: متولدین فوریه"));
    }

    @Test
    public void solarTileOpensItsRow() {
        Screens.open(ShamsiMenuActivity.class).findViewById(R.id.tir).performClick();
        assertTrue(Screens.shown(Screens.follow(ShamsiActivity.class)).contains("طالع بینی نشان شمسی: متولدین تیر"));
    }

    @Test
    public void chineseGridShowsPicturesAndACellOpensItsRowInBothLanguages() {
        // Cell 0 in Persian expects the rat's year and cell 2 in English expects the Tiger's, so
        // both the cell order and the translated texts are checked.
        chinese(0, "موش", "طالع بینی چینی: سال موش");
        Screens.start("en");
        chinese(2, "Tiger", "Chinese horoscope: year of the Tiger");
    }

    private static void chinese(int cell, String title, String text) {
        RecyclerView grid = Screens.open(ChiniMenuActivity.class).findViewById(R.id.grid_view);
        assertEquals(12, grid.getAdapter().getItemCount());
        // Each cell must carry a picture as well as a label: its img view needs a drawable.
        assertNotNull(((ImageView) Screens.cell(grid, cell).findViewById(R.id.img)).getDrawable());
        Screens.tap(grid, cell);
        List<String> shown = Screens.shown(Screens.follow(ChiniActivity.class));
        assertTrue(shown.contains(title));
        assertTrue(shown.contains(text));
    }

    @Test
    public void indianTileKIsHeadedByItsMonthAndShowsRows2kAnd2k1() {
        HendiMenuActivity menu = Screens.open(HendiMenuActivity.class);
        menu.findViewById(R.id.far).performClick();
        // followed keeps the controller rather than only the activity, so this first screen can be
        // recreated after the second one is opened.
        ActivityController<HendiActivity> firstScreen = Screens.followed(HendiActivity.class);
        menu.findViewById(R.id.shahrivar).performClick();
        HendiActivity sixth = Screens.follow(HendiActivity.class);
        HendiActivity first = firstScreen.recreate().get(); // a rotation after another month's pages were made

        // Each tile is headed by a Gregorian month name: the Farvardin tile by April and the
        // Shahrivar tile by September.
        assertEquals("آوریل", ((TextView) first.findViewById(R.id.header)).getText().toString());
        assertEquals("سپتامبر", ((TextView) sixth.findViewById(R.id.header)).getText().toString());
        // Tile k shows rows 2k and 2k+1: the first tab holds the male reading and the second the
        // female one, here still Farvardin's after recreation.
        assertTrue(Screens.tab(first, FirstFragmentH.class).contains("طالع بینی هندی: متولدین فروردین، جنس ۱ (مرد)"));
        assertTrue(Screens.tab(first, SecondFragmentH.class).contains("طالع بینی هندی: متولدین فروردین، جنس ۲ (زن)"));
        assertTrue(Screens.tab(sixth, FirstFragmentH.class).contains("طالع بینی هندی: متولدین شهریور، جنس ۱ (مرد)"));
        assertTrue(Screens.tab(sixth, SecondFragmentH.class).contains("طالع بینی هندی: متولدین شهریور، جنس ۲ (زن)"));
    }

    @Test
    public void egyptianTileOpensItsRow() {
        Screens.open(MesriMenuActivity.class).findViewById(R.id.mehr).performClick();
        List<String> shown = Screens.shown(Screens.follow(MesriActivity.class));
        assertTrue(shown.contains("متولدین مهر"));
        assertTrue(shown.contains("طالع بینی مصری: متولدین مهر"));
    }
}
