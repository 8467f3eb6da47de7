/*
 * Applies a language code at run time for resource lookup and text direction. Only resources read
 * through this Resources object afterwards see the change, and views already inflated keep the
 * text they had.
 */
package com.telrefen.talebinikamel.Utilities;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LanguageUtil {

    /**
     * Sets the default locale and the context's resources to lang, layout direction included.
     */
    public static void changeLanguage(Context context, String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
