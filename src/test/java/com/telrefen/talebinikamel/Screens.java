package com.telrefen.talebinikamel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telrefen.talebinikamel.Utilities.PreferenceManager;
import com.telrefen.talebinikamel.Utilities.Prefs;
import com.telrefen.talebinikamel.activity.MainMenuActivty;
import com.telrefen.talebinikamel.model.Ad;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Shared steps of the menu tests: a user with a name on the main menu, its grid and popup. */
final class Screens {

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
        return (MainMenuActivty) Device.launch();
    }

    /** The grid laid out with room for every cell. */
    static RecyclerView grid(Activity menu) {
        RecyclerView grid = menu.findViewById(R.id.grid_view);
        Device.idle(0);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1000, 20000);
        return grid;
    }

    /** Taps the cell at position as a finger would (the ripple layout hands it to its child). */
    static void tap(RecyclerView grid, int position) {
        View cell = grid.findViewHolderForAdapterPosition(position).itemView;
        ((ViewGroup) cell.findViewById(R.id.layout)).getChildAt(0).performClick();
        Device.idle(0);
    }

    /** Opens the menu popup and returns its content. */
    static View popup(Activity menu) {
        menu.findViewById(R.id.menu).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView();
    }

    /** The topic names of a routes asset, in order. */
    static List<String> routeNames(String asset) throws IOException {
        List<String> names = new ArrayList<>();
        try (InputStream in = app().getAssets().open(asset)) {
            Matcher m = Pattern.compile("<Name>(.*?)</Name>").matcher(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            while (m.find()) {
                names.add(m.group(1));
            }
        }
        return names;
    }

    static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }
}
