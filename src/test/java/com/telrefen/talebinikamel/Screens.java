package com.telrefen.talebinikamel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telrefen.talebinikamel.Utilities.PreferenceManager;
import com.telrefen.talebinikamel.Utilities.Prefs;
import com.telrefen.talebinikamel.activity.HaftegiMenuActivity;
import com.telrefen.talebinikamel.activity.MainMenuActivty;
import com.telrefen.talebinikamel.model.Ad;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Shared steps of the tests: a user with a name and birth month, the screens and taps they make. */
final class Screens {

    /** Birth month stored for the topic tests: تیر (4). */
    static final int BIRTH_MONTH = 4;

    private Screens() {
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static PreferenceManager prefs() {
        return PreferenceManager.getInstance(app());
    }

    /** Stores ad settings as a successful settings response would (JSON, single quotes allowed). */
    static void storeAd(String json) {
        prefs().setAdObj(new Gson().fromJson(json, Ad.class));
    }

    /** Starts the app from the splash, system language lang, with a stored name: the main menu. */
    static MainMenuActivty menu(String lang) {
        RuntimeEnvironment.setQualifiers(lang);
        Prefs.setNamePref(app(), "Sara");
        prefs().setVersionCode(4); // the language dialog was answered before
        // Launch must end on the main menu, or the cast fails.
        return (MainMenuActivty) Device.launch();
    }

    /** A fresh process of a user who chose lang, birth month 4 and a name; no picker choice made yet. */
    static void start(String lang) {
        RuntimeEnvironment.setQualifiers(lang);
        Device.reset();
        // These choices are static and outlive activities; -1 means no choice yet, which the enter
        // tests rely on.
        HaftegiMenuActivity.chooseM = HaftegiMenuActivity.chooseZ = -1;
        EzdevajAdapter.EzdevajMenuActivity.chooseM = EzdevajAdapter.EzdevajMenuActivity.chooseZ = -1;
        prefs().setCurrentLanguage(lang);
        Prefs.setMonthPref(app(), BIRTH_MONTH);
        Prefs.setNamePref(app(), "Sara");
    }

    static <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        // 100 ms lets posted work run before the test reads the screen.
        Device.idle(100);
        return activity;
    }

    /** Opens the screen the app asked for, which must be of the given type. */
    static <T extends Activity> T follow(Class<T> type) {
        return followed(type).get();
    }

    /** Like follow, but keeps the screen's controller, so that a test can recreate it as a rotation does. */
    static <T extends Activity> ActivityController<T> followed(Class<T> type) {
        Intent intent = Device.nextIntent();
        assertNotNull("no screen opened", intent);
        assertEquals(type.getName(), target(intent));
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        // Same wait as open(), so the new screen has settled.
        Device.idle(100);
        return screen;
    }

    static List<String> shown(Activity activity) {
        return Device.texts(activity.getWindow().getDecorView());
    }

    /** The shown texts of the activity's fragment of the given type (a ViewPager tab). */
    static List<String> tab(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return Device.texts(fragment.getView());
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** The main menu's grid, laid out with room for every cell. */
    static RecyclerView grid(Activity menu) {
        RecyclerView grid = menu.findViewById(R.id.grid_view);
        // idle(0) lets posted adapter updates land before the forced layout.
        Device.idle(0);
        layout(grid);
        return grid;
    }

    private static void layout(RecyclerView recycler) {
        // A fixed 1080 x 20000 px exact size gives every cell room to be bound, so any position's
        // holder can be found; a longer list might need more.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 20000);
    }

    /** The cell at pos of a recycler, laid out. */
    static View cell(RecyclerView recycler, int pos) {
        layout(recycler);
        // Null for a position that is not laid out; the assertion names the position.
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(pos);
        assertNotNull("no cell " + pos, holder);
        return holder.itemView;
    }

    /** Taps the cell at pos as a finger would: the ripple layout hands it to its child; or the row's root. */
    static void tap(RecyclerView recycler, int pos) {
        View item = cell(recycler, pos);
        // Rows with a ripple layout take the click on its first child; other rows take it on
        // R.id.root.
        View ripple = item.findViewById(R.id.layout);
        (ripple != null ? ((ViewGroup) ripple).getChildAt(0) : item.findViewById(R.id.root)).performClick();
        Device.idle(0);
    }

    static void pick(ListView list, int pos) {
        // A fresh row view is taken from the adapter, and pos is passed as both position and id.
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
    }

    /** Opens the menu popup and returns its content. */
    static View popup(Activity menu) {
        menu.findViewById(R.id.menu).performClick();
        // The latest popup is the one the menu button just showed.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView();
    }

    /** The topic names of a routes asset, in order. */
    static List<String> routeNames(String asset) throws IOException {
        List<String> names = new ArrayList<>();
        try (InputStream in = app().getAssets().open(asset)) {
            // With \A as delimiter the whole asset is one token, and .*? stops at the first
            // </Name>, so each name matches on its own. An empty asset makes next() throw.
            Matcher m = Pattern.compile("<Name>(.*?)</Name>").matcher(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            while (m.find()) {
                names.add(m.group(1));
            }
        }
        return names;
    }

    static String target(Intent intent) {
        // Explicit intents only: getComponent() is null otherwise.
        return intent.getComponent().getClassName();
    }

    /** Taps share: a chooser must open on a plain-text send; returns its text. */
    static String share(Activity activity) {
        activity.findViewById(R.id.share).performClick();
        Device.idle(100);
        Intent chooser = Device.nextIntent();
        assertNotNull("no share", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent travels inside the chooser as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    /** Taps copy; returns the clipboard's text. */
    static String copy(Activity activity) {
        activity.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertTrue("nothing copied", clipboard.hasPrimaryClip());
        // String.valueOf turns a missing clip text into "null" instead of throwing.
        return String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText());
    }
}
