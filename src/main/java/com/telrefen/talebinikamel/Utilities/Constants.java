/*
 * Holds shared keys and flags: the language codes that the fragments and the database helper
 * compare with the stored preference, and preference and SMS key strings. It also holds static
 * counters and flags that, not being final, any code may change at run time.
 */
package com.telrefen.talebinikamel.Utilities;

public class Constants {
    public static final String PREFERENCE_MANAGER = "preference_manager";
    public static final String ENGLISH = "en";
    public static final String PERSIAN = "fa";
    public static int RATE_COUNT = 1;
    // send SMS body text
    public static final String SMS_body = "sms_body";
    public static final String SMSTO = "smsto:";
    public static boolean IS_GOOGLE_ADMOB = false;

    public static boolean IS_GOOGLE_APPBRAIN = false;

    public static final String BASE_URL = "https://www.google.com";

    public static final String KEY_PACKAGE_NAME = "tn";
    public static final String KEY_SHA1 = "pc1";
}
