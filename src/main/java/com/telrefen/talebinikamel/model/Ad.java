/*
 * Plain data holder filled by Gson from the settings JSON and written back by PreferenceManager,
 * so each field name must match its JSON key exactly. Absent keys leave strings and nested objects
 * null, int fields 0 and booleans false. The top level carries ad unit ids, the privacy address
 * that BaseActivity.getPrivacyUrl returns and two booleans. Two nested static classes hold the
 * update prompt and the custom dialog, and only some fields have setters.
 */
package com.telrefen.talebinikamel.model;

/**
 * Ad settings as the settings server sends them (read by Gson, field names are the JSON keys) and
 * as PreferenceManager keeps them.
 */
public class Ad {
    /**
     * All id-like values are strings, even id, so Gson reads numeric ids in the JSON as their
     * text.
     */
    private String id;
    private String packagename;
    private String app_id;
    private String banner_id;
    private String inter_id;
    private String rate_id;
    private String native_id;
    private String reward_id;
    private String privacy_google;
    private String content_rating;
    private int timeout;
    private boolean google_admob;
    private boolean google_apbrain;
    /**
     * Nested JSON object under the key autoUpdate; it is null when the server sends none.
     */
    private AutoUpdate autoUpdate;
    /**
     * Nested object under the key dialog; it is null when absent, so callers check it before
     * reading its fields.
     */
    private Dialog dialog;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getBanner_id() {
        return banner_id;
    }

    public void setBanner_id(String banner_id) {
        this.banner_id = banner_id;
    }

    public String getInter_id() {
        return inter_id;
    }

    public void setInter_id(String inter_id) {
        this.inter_id = inter_id;
    }

    public String getRate_id() {
        return rate_id;
    }

    public void setRate_id(String rate_id) {
        this.rate_id = rate_id;
    }

    public String getNative_id() {
        return native_id;
    }

    public void setNative_id(String native_id) {
        this.native_id = native_id;
    }

    public String getReward_id() {
        return reward_id;
    }

    public void setReward_id(String reward_id) {
        this.reward_id = reward_id;
    }

    public String getPrivacy_google() {
        return privacy_google;
    }

    public void setPrivacy_google(String privacy_google) {
        this.privacy_google = privacy_google;
    }

    /**
     * Getter only: content_rating, timeout, the two booleans and the nested objects have no
     * setters, so they change only through JSON.
     */
    public String getContent_rating() {
        return content_rating;
    }

    public int getTimeout() {
        return timeout;
    }

    public boolean isGoogle_admob() {
        return google_admob;
    }

    public boolean isGoogle_apbrain() {
        return google_apbrain;
    }

    public AutoUpdate getAutoUpdate() {
        return autoUpdate;
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Update check: type "1" in-app update, "2" compare with last_playstore_version.
     */
    public static class AutoUpdate {
        /**
         * type is a string, so checks compare it against text such as "1" rather than against
         * ints.
         */
        private String type;
        private String last_playstore_version;
        private String dialog_title;
        private String dialog_description;
        private String button_ok_text;
        private String button_cancel_text;
        private boolean force;

        public String getType() {
            return type;
        }

        public String getLast_playstore_version() {
            return last_playstore_version;
        }

        public String getDialog_title() {
            return dialog_title;
        }

        public String getDialog_description() {
            return dialog_description;
        }

        public String getButton_ok_text() {
            return button_ok_text;
        }

        public String getButton_cancel_text() {
            return button_cancel_text;
        }

        public boolean isForce() {
            return force;
        }
    }

    /**
     * Custom dialog: type "0" none, "1" opens intent_uri, "2" sends an SMS with intent_body.
     */
    public static class Dialog {
        /**
         * Held as text, so through Gson both "1" and 1 in the JSON arrive as the string 1.
         */
        private String type;
        private int skip_count;
        private String title;
        private String description;
        private String button_text_ok;
        private String button_text_cancel;
        private String intent_uri;
        private String intent_body;
        /**
         * Same kind of force flag as in AutoUpdate but read separately; both are false unless the
         * JSON sets them to true.
         */
        private boolean force;

        public String getType() {
            return type;
        }

        public int getSkip_count() {
            return skip_count;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getButton_text_ok() {
            return button_text_ok;
        }

        public String getButton_text_cancel() {
            return button_text_cancel;
        }

        public String getIntent_uri() {
            return intent_uri;
        }

        public String getIntent_body() {
            return intent_body;
        }

        public boolean isForce() {
            return force;
        }
    }
}
