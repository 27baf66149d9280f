/*
 * Models a settings response in which a phone section and a horoscope section each wrap one
 * DisplayOption of three PrivacySettingItem choices, alongside an error object. Each section's
 * getPrivacyItemList flattens its three choices into a new list in a fixed order: visible_to_all,
 * when_i_contact, hide_my_number. Positions 0, 1 and 2 therefore always refer to the same choice.
 * Items carry a label, a value and three flags, set only through plain setters or direct package
 * access, with no checks.
 */
package com.zalvara.android.data;

import java.util.ArrayList;

public class RequestGetSettingsData {

    public PhoneData getPhone() {
        return phone;
    }

    public void setPhone(PhoneData phone) {
        this.phone = phone;
    }

    private PhoneData phone;

    public HoroscopeStatus getHoroscope_status() {
        return horoscope_status;
    }

    public void setHoroscope_status(HoroscopeStatus horoscope_status) {
        this.horoscope_status = horoscope_status;
    }

    private HoroscopeStatus horoscope_status;

    public ErrorDataTemPorary getError() {
        return error;
    }

    public void setError(ErrorDataTemPorary error) {
        this.error = error;
    }

    private ErrorDataTemPorary error;

    public static class HoroscopeStatus {

        public DisplayOption getDisplay_option() {
            return display_option;
        }

        public void setDisplay_option(DisplayOption display_option) {
            this.display_option = display_option;
        }

        DisplayOption display_option;

        /**
         * Calls getDisplay_option() directly, so a null display_option throws
         * NullPointerException. Null items are not filtered out and go into the list as nulls, so
         * the size stays at three; for example, with only visible_to_all set, the result is [item,
         * null, null].
         */
        public ArrayList<PrivacySettingItem> getPrivacyItemList() {
            ArrayList<PrivacySettingItem> privacySettingItemArrayList = new ArrayList<>();
            privacySettingItemArrayList.add(getDisplay_option().visible_to_all);
            privacySettingItemArrayList.add(getDisplay_option().when_i_contact);
            privacySettingItemArrayList.add(getDisplay_option().hide_my_number);
            return privacySettingItemArrayList;
        }
    }

    public static class PhoneData {
        private DisplayOption display_option;

        public DisplayOption getDisplay_option() {
            return display_option;
        }

        public void setDisplay_option(DisplayOption display_option) {
            this.display_option = display_option;
        }

        /**
         * Builds the same ordering as HoroscopeStatus.getPrivacyItemList, from this section's own
         * display option, so a position means the same choice in both sections' lists.
         */
        public ArrayList<PrivacySettingItem> getPrivacyItemList() {
            ArrayList<PrivacySettingItem> privacySettingItemArrayList = new ArrayList<>();
            privacySettingItemArrayList.add(getDisplay_option().visible_to_all);
            privacySettingItemArrayList.add(getDisplay_option().when_i_contact);
            privacySettingItemArrayList.add(getDisplay_option().hide_my_number);
            return privacySettingItemArrayList;
        }
        /**
         * Kept as a string, as received, rather than as a boolean.
         */
        private String mobile_verified;

        public String getMobile_verified() {
            return mobile_verified;
        }

        public void setMobile_verified(String mobile_verified) {
            this.mobile_verified = mobile_verified;
        }
    }

    /**
     * The fields are package-private so the list builders above can read them directly, and the
     * getters hand back the same item objects without copying.
     */
    public static class DisplayOption {
        PrivacySettingItem visible_to_all;

        public PrivacySettingItem getVisible_to_all() {
            return visible_to_all;
        }

        public void setVisible_to_all(PrivacySettingItem visible_to_all) {
            this.visible_to_all = visible_to_all;
        }

        public PrivacySettingItem getWhen_i_contact() {
            return when_i_contact;
        }

        public void setWhen_i_contact(PrivacySettingItem when_i_contact) {
            this.when_i_contact = when_i_contact;
        }

        public PrivacySettingItem getHide_my_number() {
            return hide_my_number;
        }

        public void setHide_my_number(PrivacySettingItem hide_my_number) {
            this.hide_my_number = hide_my_number;
        }

        PrivacySettingItem when_i_contact;
        PrivacySettingItem hide_my_number;

    }

    /**
     * Has no defaults beyond Java's: label and value start null, and the three flags start false
     * until they are set.
     */
    public static class PrivacySettingItem {
        String label;
        String value;
        boolean selected;
        boolean disabled;
        boolean is_premium_feature;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isDisabled() {
            return disabled;
        }

        public void setDisabled(boolean disabled) {
            this.disabled = disabled;
        }

        public boolean isIs_premium_feature() {
            return is_premium_feature;
        }

        public void setIs_premium_feature(boolean is_premium_feature) {
            this.is_premium_feature = is_premium_feature;
        }
    }
}
