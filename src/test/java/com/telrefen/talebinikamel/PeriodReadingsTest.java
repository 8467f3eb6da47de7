/*
 * Checks the monthly, weekly and daily readings in Persian for a user born in month 4. The monthly
 * list opens Tale with one tab per gender. The weekly menu needs both a week and a month before
 * enter opens HaftegiActivity. The daily screen must show today's Persian date in Tehran and that
 * day's row, which the test works out itself with ICU.
 */
package com.telrefen.talebinikamel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.ibm.icu.util.Calendar;
import com.ibm.icu.util.TimeZone;
import com.ibm.icu.util.ULocale;
import com.telrefen.talebinikamel.activity.HaftegiActivity;
import com.telrefen.talebinikamel.activity.HaftegiMenuActivity;
import com.telrefen.talebinikamel.activity.MainMenuActivty;
import com.telrefen.talebinikamel.activity.MenuActivty;
import com.telrefen.talebinikamel.activity.RoozanehMenuActivity;
import com.telrefen.talebinikamel.activity.Tale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.List;

/** Monthly, weekly and daily readings (fa); the stored birth month is تیر (4). */
@RunWith(RobolectricTestRunner.class)
public class PeriodReadingsTest {

    @Before
    public void setUp() {
        Screens.start("fa");
    }

    @Test
    public void monthlyEntryOpensBothTabsOfThatMonth() {
        MenuActivty menu = Screens.open(MenuActivty.class);
        ListView list = menu.findViewById(R.id.list);
        assertEquals(12, list.getCount());
        assertTrue(Device.texts(list).contains("متولدین خرداد"));

        Screens.pick(list, 2);
        ActivityController<Tale> tale = Screens.followed(Tale.class);
        Screens.pick(list, 5);
        Screens.follow(Tale.class);
        // Position 2 is خرداد; a Tale for position 5 is built in between, so the recreated first
        // Tale must still show its own month and not the later one.
        tale.recreate(); // a rotation after another month's pages were made

        assertTrue(Screens.shown(tale.get()).contains("خرداد"));
        // FirstFragment holds the man's reading (gender 1) and SecondFragment the woman's (gender
        // 2).
        assertTrue(Screens.tab(tale.get(), FirstFragment.class).contains("طالع بینی ماه ها: ماه خرداد، جنس ۱ (مرد)"));
        assertTrue(Screens.tab(tale.get(), SecondFragment.class).contains("طالع بینی ماه ها: ماه خرداد، جنس ۲ (زن)"));
    }

    @Test
    public void weeklyEnterNeedsBothPicksAndOpensOnlyTheCurrentMatch() {
        HaftegiMenuActivity menu = Screens.open(HaftegiMenuActivity.class);
        RecyclerView weeks = menu.findViewById(R.id.man_ListView);
        RecyclerView months = menu.findViewById(R.id.fi_ListView);

        menu.findViewById(R.id.enter).performClick();
        Screens.tap(weeks, 1);
        menu.findViewById(R.id.enter).performClick();
        // Enter with nothing picked and enter with only week 2 picked each raise the toast, two in
        // all, and neither starts a screen.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("لطفا ماه و هفته را انتخاب کنید...", ShadowToast.getTextOfLatestToast());
        assertNull(Device.nextIntent());

        // week 2 x خرداد (3) = 6, for the born in تیر
        Screens.tap(months, 2);
        // The week picked before the refused enter still counts, so one month tap is enough.
        menu.findViewById(R.id.enter).performClick();
        HaftegiActivity first = Screens.follow(HaftegiActivity.class);
        // The header prints the week in Latin digits and the month by name.
        assertTrue(Screens.shown(first).contains("هفته 2  ماه  خرداد"));
        assertTrue(Screens.shown(first).contains("طالع بینی هفتگی: هفته×ماه = ۶ "
                + "(هفته ۱ ماه شهریور، هفته ۲ ماه خرداد، هفته ۳ ماه اردیبهشت)، متولد تیر"));

        // then week 2 x تیر (4) = 8: only that one opens
        Screens.tap(months, 3);
        menu.findViewById(R.id.enter).performClick();
        HaftegiActivity second = Screens.follow(HaftegiActivity.class);
        assertTrue(Screens.shown(second).contains("طالع بینی هفتگی: هفته×ماه = ۸ "
                + "(هفته ۱ ماه آبان، هفته ۲ ماه تیر، هفته ۴ ماه اردیبهشت)، متولد تیر"));
        // The second enter leaves no further screen queued behind the one it opened.
        assertNull(Device.nextIntent());

        // a volume key opens nothing; back goes up a level
        KeyEvent volume = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        second.onKeyDown(volume.getKeyCode(), volume);
        menu.onKeyDown(volume.getKeyCode(), volume);
        // A volume key on either screen starts nothing.
        assertNull(Device.nextIntent());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        second.onKeyDown(back.getKeyCode(), back);
        // Back on the reading starts its menu, and back on the menu starts the main menu; both
        // show up as started intents.
        assertEquals(HaftegiMenuActivity.class.getName(), Screens.target(Device.nextIntent()));
        menu.onKeyDown(back.getKeyCode(), back);
        assertEquals(MainMenuActivty.class.getName(), Screens.target(Device.nextIntent()));
    }

    @Test
    public void dailyShowsTodayInTehranAndThatDaysRow() {
        // Today is taken in the Persian calendar at Tehran time, so the expected text does not
        // depend on the JVM's default zone.
        Calendar today = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tehran"), new ULocale("@calendar=persian"));
        today.setTime(new Date());
        int y = today.get(Calendar.YEAR);
        int m = today.get(Calendar.MONTH) + 1;
        int d = today.get(Calendar.DAY_OF_MONTH);
        // The first six months have 31 days and the rest 30, so 186 days precede month 7; month 8,
        // day 10 gives 30 + 186 + 10 = 226.
        int dayOfYear = m <= 6 ? (m - 1) * 31 + d : (m - 7) * 30 + 186 + d;

        List<String> shown = Screens.shown(Screens.open(RoozanehMenuActivity.class));

        // The date line uses Latin digits with a space after each slash, while the reading line
        // uses Persian digits.
        assertTrue(shown.toString(), shown.contains("امروز: " + d + "/ " + m + "/ " + y));
        assertTrue(shown.toString(), shown.contains("طالع بینی روزانه: روز " + persian(dayOfYear) + " سال ("
                + persian(d) + " " + App.mahh[m - 1].trim() + ")، متولد تیر"));
    }

    /**
     * Maps each decimal digit to its Extended Arabic-Indic form by its offset from '۰', so 36
     * becomes ۳۶.
     */
    private static String persian(int n) {
        StringBuilder digits = new StringBuilder();
        for (char c : String.valueOf(n).toCharArray()) {
            digits.append((char) ('۰' + c - '0'));
        }
        return digits.toString();
    }
}
