package com.telrefen.talebinikamel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrefen.talebinikamel.Utilities.Constants;
import com.telrefen.talebinikamel.Utilities.JCGSQLiteHelper;
import com.telrefen.talebinikamel.activity.BaseActivity;
import com.telrefen.talebinikamel.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: plays the device around the app in Robolectric. It starts the activities the app
 * asks for, and clears the app's process-wide singletons that a new process would not have.
 */
public final class Device {

    private Device() {
    }

    /** A fresh process: the singletons and ad flags the app keeps in static fields start empty. */
    public static void reset() {
        // These statics outlive a test in the same JVM, so every test must start from these
        // cleared values.
        Constants.IS_GOOGLE_ADMOB = false;
        Constants.IS_GOOGLE_APPBRAIN = false;
        JCGSQLiteHelper.setInstance();
        BaseActivity.adMobManager = null;
        BaseActivity.appBrainManager = null;
        // the snackbar queue too: one left showing by an earlier test would hold back the next
        for (String name : new String[]{"com.telrefen.talebinikamel.Utilities.PreferenceManager.mInstance",
                "com.telrefen.talebinikamel.remoteplus.admanager.AdMobManager.mInstance",
                "com.telrefen.talebinikamel.remoteplus.admanager.AppBrainManager.mInstance",
                "com.google.android.material.snackbar.SnackbarManager.snackbarManager"}) {
            // Each entry is a class name, then a field name after the last dot. For example,
            // SnackbarManager.snackbarManager splits into the class and the field snackbarManager.
            int dot = name.lastIndexOf('.');
            try {
                Field field = Class.forName(name.substring(0, dot)).getDeclaredField(name.substring(dot + 1));
                field.setAccessible(true);
                field.set(null, null);
            } catch (ReflectiveOperationException e) {
                // A renamed or removed field fails the test at once rather than leaving state
                // behind.
                throw new AssertionError(e);
            }
        }
    }

    /** Starts SplashActivity as the launcher does and lets the splash delay pass. */
    public static Activity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Robolectric.buildActivity(SplashActivity.class, intent).setup();
        // 10000 ms of looper time is taken to outlast the splash delay. If the delay were longer,
        // follow() would find nothing started.
        idle(10000);
        return follow();
    }

    /** Runs the main looper for the given milliseconds. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next intent the app started for an activity, or null. */
    public static Intent nextIntent() {
        // Robolectric removes the intent it returns, so each started activity is seen once and the
        // next call gives the next one or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity the app last asked for, as the system would; null when it asked none. */
    @SuppressWarnings("unchecked")
    public static Activity follow() {
        Intent intent = nextIntent();
        if (intent == null) {
            return null;
        }
        try {
            // This works only for explicit intents, because getComponent() is null otherwise.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The dialog showing now, or null. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog stays recorded after it is dismissed, hence the isShowing check.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The texts of the visible text views under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not visible hides its whole subtree, so its children are not collected
        // either.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped. Buttons are TextViews, so their labels are collected too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
