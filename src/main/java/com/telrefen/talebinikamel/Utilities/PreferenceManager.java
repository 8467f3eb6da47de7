/*
 * Wraps one private SharedPreferences file behind typed getters and setters, one key each, in a
 * lazily created process-wide singleton. Every setter writes with apply, so getters see the value
 * at once while the disk write happens in the background. Missing keys fall back to 0, false or an
 * empty string, and the ad settings round-trip as a Gson JSON string.
 */
package com.telrefen.talebinikamel.Utilities;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.telrefen.talebinikamel.model.Ad;

/**
 * App-wide settings in the Constants.PREFERENCE_MANAGER file: language, version code, the stored
 * ad settings and the ad and dialog counters.
 */
public class PreferenceManager {
    private static PreferenceManager mInstance;
    private final SharedPreferences sp;

    private PreferenceManager(Context context) {
        sp = context.getSharedPreferences(Constants.PREFERENCE_MANAGER, Context.MODE_PRIVATE);
    }

    public static PreferenceManager getInstance(Context context) {
        if (mInstance == null) {
            // Uses the application context so the singleton does not keep a reference to whichever
            // activity first asked for it.
            mInstance = new PreferenceManager(context.getApplicationContext());
        }
        return mInstance;
    }

    public String getCurrentLanguage() {
        // An empty string here means no language has been saved yet.
        return sp.getString("current_language", "");
    }

    public void setCurrentLanguage(String lang) {
        sp.edit().putString("current_language", lang).apply();
    }

    public int getVersionCode() {
        return sp.getInt("version_code", 0);
    }

    public void setVersionCode(int versionCode) {
        sp.edit().putInt("version_code", versionCode).apply();
    }

    /**
     * The ad settings are kept as JSON; null when none were stored.
     */
    public Ad getAdObj() {
        String json = sp.getString("ad_obj", null);
        // A new Gson is made on each call; a stored string that is not valid JSON for Ad makes
        // fromJson throw.
        return json == null ? null : new Gson().fromJson(json, Ad.class);
    }

    public void setAdObj(Ad ad) {
        // Passing null stores the JSON text null, which fromJson reads back as a null Ad.
        sp.edit().putString("ad_obj", new Gson().toJson(ad)).apply();
    }

    public int getCustomDialogSkipCount() {
        return sp.getInt("custom_dialog_skip_count", 0);
    }

    public void setCustomDialogSkipCount(int count) {
        sp.edit().putInt("custom_dialog_skip_count", count).apply();
    }

    public boolean getInterstitialCount() {
        return sp.getBoolean("interstitial_count", false);
    }

    public void setInterstitialCount(boolean shown) {
        sp.edit().putBoolean("interstitial_count", shown).apply();
    }

    public boolean getInterstitialFlag() {
        return sp.getBoolean("interstitial_flag", false);
    }

    public void setInterstitialFlag(boolean flag) {
        sp.edit().putBoolean("interstitial_flag", flag).apply();
    }

    public int getRateDialogCount() {
        return sp.getInt("rate_dialog_count", 0);
    }

    public void setRateDialogCount(int count) {
        sp.edit().putInt("rate_dialog_count", count).apply();
    }

    public void setFirstMainShow(boolean first) {
        sp.edit().putBoolean("first_main_show", first).apply();
    }

    public void setRecreateMainMenu(boolean recreate) {
        sp.edit().putBoolean("recreate_main_menu", recreate).apply();
    }
}
