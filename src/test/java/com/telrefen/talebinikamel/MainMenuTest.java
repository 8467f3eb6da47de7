/*
 * Drives the main menu under Robolectric through the real splash start: each test resets the
 * process-wide singletons, opens the menu in a system language via Screens.menu, then works the
 * topic grid, the popup rows, back presses and the rate dialog. Results are read from the intents
 * the app started, the shown texts, the toasts and the PreferenceManager values that the app and
 * the tests share.
 */
package com.telrefen.talebinikamel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.appbrain.AppBrainBanner;
import com.google.android.gms.ads.AdView;

import com.telrefen.talebinikamel.Utilities.Constants;
import com.telrefen.talebinikamel.Utilities.JCGSQLiteHelper;
import com.telrefen.talebinikamel.activity.MainActivity;
import com.telrefen.talebinikamel.activity.MainMenuActivty;
import com.telrefen.talebinikamel.activity.MenuActivty;
import com.telrefen.talebinikamel.activity.ChiniMenuActivity;
import com.telrefen.talebinikamel.activity.OtherMenuActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The topic grid, the popup, the back press and rate flow, ads serving nothing. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Before
    public void setUp() {
        // Without this, a preference or ad-manager singleton from an earlier test would carry over
        // into this one.
        Device.reset();
    }

    /**
     * Both the popup's rate row and a five-star rating must open this address: the app_link string
     * followed by the package name.
     */
    private static String rateLink() {
        return Screens.app().getString(R.string.app_link) + Screens.app().getPackageName();
    }

    /**
     * Consumes the next started intent, so consecutive calls check consecutive screens in the
     * order the app asked for them.
     */
    private static void assertOpens(Class<?> screen) {
        Intent intent = Device.nextIntent();
        assertNotNull("nothing opened", intent);
        assertEquals(screen.getName(), Screens.target(intent));
    }

    /**
     * Takes the last visible text, in layout order, of the whole window, which is where the
     * back-press warning is expected.
     */
    private static String exitWarning(MainMenuActivty menu) {
        List<String> texts = Device.texts(menu.getWindow().getDecorView());
        return texts.get(texts.size() - 1);
    }

    @Test
    public void persianTopicsOpenTheirScreensEveryOtherTapBehindAnAd() throws Exception {
        RecyclerView grid = Screens.grid(Screens.menu("fa"));
        assertEquals(Screens.routeNames("routs.xml"), Device.texts(grid));
        assertNotNull(((ImageView) grid.getChildAt(12).findViewById(R.id.img)).getDrawable());

        // The flag flips on every tap: false means the next tap goes behind an interstitial, after
        // which it reads true.
        assertFalse(Screens.prefs().getInterstitialCount());
        Screens.tap(grid, 0); // behind the interstitial, which the stand-in never serves
        assertTrue(Screens.prefs().getInterstitialCount());
        assertOpens(MenuActivty.class);
        Screens.tap(grid, 10);
        assertFalse(Screens.prefs().getInterstitialCount());
        Intent other = Device.nextIntent();
        assertEquals(OtherMenuActivity.class.getName(), Screens.target(other));
        // The screen gets pos one past the grid index: tap 10 sends pos 11.
        assertEquals(11, other.getIntExtra("pos", 0));
    }

    @Test
    public void englishTopicsOpenTheirScreens() throws Exception {
        RecyclerView grid = Screens.grid(Screens.menu("en"));
        // The English grid lists the topics of enrouts.xml, and its first two entries lead to
        // other screens than the Persian ones do.
        assertEquals(Screens.routeNames("enrouts.xml"), Device.texts(grid));
        Screens.tap(grid, 0);
        assertOpens(EzdevajAdapter.EzdevajMenuActivity.class);
        Screens.tap(grid, 1);
        assertOpens(ChiniMenuActivity.class);
    }

    /**
     * Picks a language in the popup's dialog and saves; the app recreates the menu, so the new
     * instance is sought among the resumed activities, skipping the one passed in.
     */
    private static MainMenuActivty switchLanguage(MainMenuActivty menu, int choice) {
        Screens.popup(menu).findViewById(R.id.layout_language).performClick();
        Dialog dialog = Device.dialog();
        dialog.findViewById(choice).performClick();
        dialog.findViewById(R.id.save_button).performClick();
        Device.idle(0);
        for (Activity shown : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (shown instanceof MainMenuActivty && shown != menu) {
                return (MainMenuActivty) shown;
            }
        }
        throw new AssertionError("menu not recreated");
    }

    @Test
    public void popupSwitchesLanguageRatesAndExits() throws Exception {
        // Switching from fa to en must store the language, add the greeting above the English
        // topics and reopen the database under its English name.
        MainMenuActivty menu = switchLanguage(Screens.menu("fa"), R.id.mLayout_en);
        assertEquals("en", Screens.prefs().getCurrentLanguage());
        List<String> english = new ArrayList<>(Screens.routeNames("enrouts.xml"));
        english.add(0, "Sara  welcome");
        // The whole window is read, not just the grid, so the greeting comes first and no other
        // visible text may appear.
        assertEquals(english, Device.texts(Screens.grid(menu).getRootView()));
        assertEquals("talebini_en.db", JCGSQLiteHelper.getInstance(menu).getDatabaseName());

        Screens.popup(menu).findViewById(R.id.privacy).performClick(); // no address stored
        assertNull(Device.nextIntent());
        Screens.popup(menu).findViewById(R.id.rate).performClick();
        Intent rate = Device.nextIntent();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(rateLink(), rate.getDataString());
        Screens.popup(menu).findViewById(R.id.exit).performClick();
        assertOpens(MainActivity.class);

        menu = switchLanguage(menu, R.id.mLayout_fa);
        // Back in Persian, the grid shows 13 topics again and the database returns to its default
        // name.
        assertEquals(13, Device.texts(Screens.grid(menu)).size());
        assertEquals("talebini.db", JCGSQLiteHelper.getInstance(menu).getDatabaseName());
    }

    /**
     * The first press warns and stays; the second comes 100 + 2000 = 2100 ms later, outside the
     * two-second window, so it only warns again; the third, right after it, finishes the menu.
     */
    @Test
    public void backWarnsAndLeavesOnlyOnASecondPressWithinTwoSeconds() {
        MainMenuActivty menu = Screens.menu("fa");
        menu.onBackPressed();
        Device.idle(100);
        assertFalse(menu.isFinishing());
        assertEquals(menu.getString(R.string.exit_app), exitWarning(menu));
        Device.idle(2000);
        menu.onBackPressed();
        assertFalse(menu.isFinishing());
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
        assertEquals(1, Screens.prefs().getRateDialogCount());
    }

    /**
     * With the counter preset to Constants.RATE_COUNT, one back press must show the rate dialog
     * instead of finishing; the dialog is returned for the rating step.
     */
    private static Dialog rateDialogOnBack(MainMenuActivty menu) {
        menu.onBackPressed();
        Device.idle(100);
        assertFalse(menu.isFinishing());
        Dialog dialog = Device.dialog();
        assertNotNull("no rate dialog", dialog);
        return dialog;
    }

    @Test
    public void fiveStarsOpenTheStoreAndTheRateDialogNeverReturns() {
        Screens.prefs().setRateDialogCount(Constants.RATE_COUNT);
        MainMenuActivty menu = Screens.menu("fa");
        ((RatingBar) rateDialogOnBack(menu).findViewById(R.id.ratee)).setRating(5);
        // Setting five stars alone, with no button press, must start the store view intent; the
        // counter then reads -1.
        Intent store = Device.nextIntent();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(rateLink(), store.getDataString());
        assertEquals(-1, Screens.prefs().getRateDialogCount());

        // With the counter at -1 no dialog comes back, and two presses in a row finish the menu.
        menu.onBackPressed();
        menu.onBackPressed();
        assertNull(Device.dialog());
        assertTrue(menu.isFinishing());
        assertEquals(-1, Screens.prefs().getRateDialogCount());
    }

    @Test
    public void fewerStarsThankTheUser() {
        Screens.prefs().setRateDialogCount(Constants.RATE_COUNT);
        Dialog dialog = rateDialogOnBack(Screens.menu("fa"));
        ((RatingBar) dialog.findViewById(R.id.ratee)).setRating(3);
        // Three stars thank the user with a toast, start nothing and close the dialog, yet still
        // set the counter to -1.
        assertEquals(Screens.app().getString(R.string.rating_bar), ShadowToast.getTextOfLatestToast());
        assertNull(Device.nextIntent());
        assertFalse(dialog.isShowing());
        assertEquals(-1, Screens.prefs().getRateDialogCount());
    }

    /**
     * No ad is served, with AdMob alone (no settings stored), both networks or AppBrain
     * alone: the banner holder holds the first network's banner, the ads button shows only beside an
     * AppBrain banner, and it and a tap behind an ad go on.
     */
    @Test
    public void withoutServedAdsEveryActionGoesOn() {
        // The setup string doubles as the assertion message, so a failure names its round; each
        // round resets the device first so that the previous round's settings and ad flags do not
        // carry over.
        for (String networks : new String[]{null, "'google_admob':true,'google_apbrain':true", "'google_apbrain':true"}) {
            Device.reset();
            if (networks != null) {
                // Gson accepts the single-quoted keys here.
                Screens.storeAd("{" + networks + ",'dialog':{'type':'0'},'autoUpdate':{'type':'0'}}");
            }
            MainMenuActivty menu = Screens.menu("fa");
            Screens.prefs().setInterstitialCount(false); // the next tap goes behind an ad
            ViewGroup banner = menu.findViewById(R.id.layout_banner);
            // With both networks stored, an AppBrainBanner is still the holder's first child.
            assertEquals(networks, networks == null ? AdView.class : AppBrainBanner.class, banner.getChildAt(0).getClass());
            View ads = menu.findViewById(R.id.ads);
            assertEquals(networks, networks != null, ads.isShown());
            ads.performClick();
            Device.idle(100);
            assertNull(Device.nextIntent());
            Screens.tap(Screens.grid(menu), 0);
            // The tap that was set to go behind an ad still opens MenuActivty.
            assertOpens(MenuActivty.class);
        }
    }
}
