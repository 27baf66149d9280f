/*
 * Photo privacy settings: the member's current photo status and three display options, each
 * holding its own label and selected flag.
 */
package com.zalvara.android.data;

public class PhotoSettingData {

    private String current_photo_status;
    private DisplayOption display_option;

    public String getCurrent_photo_status() {
        return current_photo_status;
    }

    public DisplayOption getDisplay_option() {
        return display_option;
    }

    public static class DisplayOption {

        /**
         * Each option is a separate object, so one that is missing from the reply leaves its
         * getter returning null.
         */
        private SettingOption visible_to_all;
        private SettingOption when_i_contact;
        private SettingOption password_protected;

        public SettingOption getVisible_to_all() {
            return visible_to_all;
        }

        public SettingOption getWhen_i_contact() {
            return when_i_contact;
        }

        public SettingOption getPassword_protected() {
            return password_protected;
        }
    }

    /**
     * selected is the string "true" or "false". current_password is sent Base64-encoded, only for
     * password_protected.
     */
    public static class SettingOption {

        private String label;
        /**
         * A string rather than a boolean, so it has to be compared as text, for example
         * "true".equals(selected).
         */
        private String selected;
        private String current_password;

        public String getLabel() {
            return label;
        }

        public String getSelected() {
            return selected;
        }

        public String getCurrent_password() {
            return current_password;
        }
    }
}
