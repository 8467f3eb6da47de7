/*
 * Process-wide holder set up once when the application starts: onCreate loads two typefaces from
 * assets and opens the "setting" preferences into static fields that any screen can read
 * afterwards. The static arrays supply month and week labels that list screens index by position.
 * mahh and enmahh both hold twelve entries, so a screen can swap one for the other by language and
 * keep the same row indices.
 */
package com.telrefen.talebinikamel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.WindowManager;

import androidx.multidex.MultiDex;

public class App extends Application {

    /**
     * Null until onCreate runs, so code that reads these before the application is created gets
     * null.
     */
    public static Typeface font;
    public static Typeface font2;
    public static SharedPreferences sp;

    public static String[] mah = new String[]{
            "متولدین فروردین",
            "متولدین اردیبهشت",
            "متولدین خرداد",
            "متولدین تیر",
            "متولدین مرداد",
            "متولدین شهریور", "متولدین مهر", "متولدین آبان", "متولدین آذر", "متولدین دی", "متولدین بهمن", "متولدین اسفند"};
    public static String[] mahh = new String[]{
            " فروردین",
            " اردیبهشت",
            " خرداد",
            " تیر",
            "مرداد",
            "شهریور",
            "مهر",
            "آبان",
            " آذر",
            " دی",
            " بهمن",
            "اسفند"
    };

    public static String[] enmahh = new String[]{
            "April",
            "May",
            "June",
            "July",
            "August",
            "September",
            "October",
            "November",
            "December",
            "January",
            "February",
            "March"
    };

    public static String[] hafte = new String[]{
            "هفته اول",
            "هفته دوم",
            "هفته سوم",
            "هفته چهارم"
    };


    @Override
    public void onCreate() {
        super.onCreate();
        //create Fonts
        font= Typeface.createFromAsset(getAssets(), "IRANYekanMobileExtraBlack.ttf");
        font2 = Typeface.createFromAsset(getAssets(),     "font.ttf");
        sp = getSharedPreferences("setting", MODE_PRIVATE);
    }

    /**
     * Adds or clears the translucent-status flag on the given activity's window; the month menu
     * screen calls it with true right after setContentView.
     */
    public static void setStatusBarTranslucent(boolean makeTranslucent, Activity activity) {
        if (makeTranslucent) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing here, before onCreate, lets the extra dex files load before the rest of the
        // app's classes are touched; it must follow super.attachBaseContext because it needs the
        // base context just attached.
        MultiDex.install(this); /*enable multidex support*/
    }
}
