/*
 * Reads and writes two user values through static helpers that open the shared file anew on each
 * call, so nothing is cached here. A missing name reads as an empty string and a missing month as
 * 1.
 */
package com.telrefen.talebinikamel.Utilities;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's name and birth month (1..12) in the "setting" file that App.sp also uses.
 */
public class Prefs {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    public static String getNamePref(Context context) {
        return sp(context).getString("name", "");
    }

    public static void setNamePref(Context context, String name) {
        sp(context).edit().putString("name", name).apply();
    }

    public static int getMonthPref(Context context) {
        return sp(context).getInt("month", 1);
    }

    public static void setMonthPref(Context context, int month) {
        sp(context).edit().putInt("month", month).apply();
    }
}
