/*
 * Caches a signed-in member's profile and settings from a LoginModel into the app's shared
 * preference file through the PreferenceUtil singleton, and reads some of those values back to
 * choose wording. The registration and sign-in entry points both call updateMemberLastLoginDetail,
 * which writes most of the keys. They differ in the content-setting flags: registration writes
 * fixed defaults, while sign-in writes the server's values and a few extra UI keys. Every write
 * commits on its own, so values are saved key by key in call order. The pronoun and label helpers
 * rely on logger_gender and logger_premium having been stored by that update.
 */
package com.zalvara.android.utils;

import android.content.Context;

import com.appsee.Appsee;
import com.google.gson.Gson;
import com.zalvara.android.MyApplication;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.model.LoginModel;

public class PreferenceManager {
        Context context = MyApplication.getAppContext();

        /**
         * Runs the shared update first, then overwrites the content flags with fixed defaults:
         * eoi, acc, msg and dr become "Y" and nf1 becomes "N". It never reads the model's
         * content_settings.
         */
        public static void saveProfileDetailOnRegistrationSuccessfull(Context context, LoginModel data) {
                updateMemberLastLoginDetail(context, data);
                PreferenceUtil.getInstance(context).setPreference("eoi", "Y");
                PreferenceUtil.getInstance(context).setPreference("acc", "Y");
                PreferenceUtil.getInstance(context).setPreference("msg", "Y");
                PreferenceUtil.getInstance(context).setPreference("dr", "Y");
                PreferenceUtil.getInstance(context).setPreference("nf1", "N");
        }

        /**
         * Copies the five content flags from the server's content_settings. It also sets random_no
         * to "3", Animation to "Right" and UserChatMode to "Online" before the shared update runs
         * last.
         */
        public static void saveProfileDetailOnSuccessfullSignIn(Context context, LoginModel data) {
                PreferenceUtil.getInstance(context).setPreference("abc", data.getLoginData().getAbc());
                PreferenceUtil.getInstance(context).setPreference("random_no", "3");
                PreferenceUtil.getInstance(context).setPreference("eoi", data.getLoginData().getContent_settings().getEoi());
                PreferenceUtil.getInstance(context).setPreference("acc", data.getLoginData().getContent_settings().getAcc());
                PreferenceUtil.getInstance(context).setPreference("msg", data.getLoginData().getContent_settings().getMsg());
                PreferenceUtil.getInstance(context).setPreference("dr", data.getLoginData().getContent_settings().getDr());
                PreferenceUtil.getInstance(context).setPreference("nf1", data.getLoginData().getContent_settings().getNf1());
                PreferenceUtil.getInstance(context).setPreference("Animation", "Right");
                PreferenceUtil.getInstance(context).setPreference("UserChatMode", "Online");
                updateMemberLastLoginDetail(context, data);
        }

        /**
         * Writes each login field under its own key, so data.getLoginData() must be non-null. Some
         * values go to two keys: memberlogin is stored as both "memberlogin" and
         * "logger_memberlogin", and the mobile-verified flag as both "is_mobile_varified" and
         * "mobile_verified".
         */
        public static void updateMemberLastLoginDetail(Context context, LoginModel data) {


                PreferenceUtil.getInstance(context).setPreference("both_party_p", data.getLoginData().getBoth_party_pay());
                PreferenceUtil.getInstance(context).setPreference("is_mobile_varified", data.getLoginData().getMobile_verified());
                PreferenceUtil.getInstance(context).setPreference("memberlogin", data.getLoginData().getMemberlogin());
                // Any exception from the analytics call is swallowed, so the remaining keys are
                // still written.
                try {
                         Appsee.setUserId(data.getLoginData().getMemberlogin());
                } catch (Exception ex) {

                }
                PreferenceUtil.getInstance(context).setPreference("logger_premium", data.getLoginData().getPremium());
                PreferenceUtil.getInstance(context).setPreference("logger_age", data.getLoginData().getAge());
                PreferenceUtil.getInstance(context).setPreference("logger_display_name", data.getLoginData().getDisplay_name());
                PreferenceUtil.getInstance(context).setPreference("logger_email", data.getLoginData().getEmail());
                PreferenceUtil.getInstance(context).setPreference("logger_mobile", data.getLoginData().getMobile());
                PreferenceUtil.getInstance(context).setPreference("logger_telephone", data.getLoginData().getTelephone());
                PreferenceUtil.getInstance(context).setPreference("logger_gender", data.getLoginData().getGender());
                PreferenceUtil.getInstance(context).setPreference("logger_memberlogin", data.getLoginData().getMemberlogin());
                PreferenceUtil.getInstance(context).setPreference("logger_username", data.getLoginData().getUsername());
                PreferenceUtil.getInstance(context).setPreference("logger_payment_telephone", data.getLoginData().getPayment_telephone());
                PreferenceUtil.getInstance(context).setPreference("logger_support_telephone", data.getLoginData().getSupport_telephone());
                PreferenceUtil.getInstance(context).setPreference("logger_chat_sid", data.getLoginData().getSid());

                PreferenceUtil.getInstance(context).setPreference("logger_memberstatus", data.getLoginData().getMemberstatus());
                PreferenceUtil.getInstance(context).setPreference("logger_photograph_status", data.getLoginData().getPhotograph_status());
                PreferenceUtil.getInstance(context).setPreference("free_chat_female", data.getLoginData().getFree_chat_female());
                PreferenceUtil.getInstance(context).setPreference("free_chat_female_stop_page", data.getLoginData().getFree_chat_female_stop_page());

                PreferenceUtil.getInstance(context).setPreference("update_available", data.getLoginData().getUpdate_available());
                PreferenceUtil.getInstance(context).setPreference("has_notification", data.getLoginData().getHas_notification());
                PreferenceUtil.getInstance(context).setPreference("member_religion", data.getLoginData().getMember_religion());
                PreferenceUtil.getInstance(context).setPreference("has_chat_notification", data.getLoginData().getHas_chat_notification());
                // expdt is read from the top-level model, not from the login data like the keys
                // above.
                PreferenceUtil.getInstance(context).setPreference("expdt", data.getExpdt());

                // A null upgrade message is stored as an empty string, so readers get "" instead
                // of null.
                if (data.getLoginData().getUpgradeMessage() != null) {

                        PreferenceUtil.getInstance(context).setPreference("upgrade_message", String.valueOf(data.getLoginData().getUpgradeMessage()));
                } else {
                        PreferenceUtil.getInstance(context).setPreference("upgrade_message", "");
                }
                // When the banner map is null nothing is written here, so banner entries from an
                // earlier save stay in place. Otherwise each of the four banner names is looked up
                // in the map and its value stored as Gson JSON. A name missing from the map is
                // stored as the text "null".
                if (data.getBanner_images() != null) {
                        Gson gson = new Gson();
                        PreferenceUtil.getInstance(context).setPreference(AppConstants.UPGRADE_LISTING.banner_accepted.name(), gson.toJson(data.getBanner_images().get(AppConstants.UPGRADE_LISTING.banner_accepted.name())));
                        PreferenceUtil.getInstance(context).setPreference(AppConstants.UPGRADE_LISTING.banner_inbox_multiple.name(), gson.toJson(data.getBanner_images().get(AppConstants.UPGRADE_LISTING.banner_inbox_multiple.name())));
                        PreferenceUtil.getInstance(context).setPreference(AppConstants.UPGRADE_LISTING.banner_inbox_single.name(), gson.toJson(data.getBanner_images().get(AppConstants.UPGRADE_LISTING.banner_inbox_single.name())));
                        PreferenceUtil.getInstance(context).setPreference(AppConstants.UPGRADE_LISTING.banner_search_results.name(), gson.toJson(data.getBanner_images().get(AppConstants.UPGRADE_LISTING.banner_search_results.name())));
                }

                PreferenceUtil.getInstance(context).setPreference("mobile_verified", data.getLoginData().getMobile_verified());
                PreferenceUtil.getInstance(context).setPreference("mobile_verification_stoppage", data.getLoginData().getMobile_verification_stoppage());

        }

        /**
         * Only a case-insensitive "true" counts as premium: "TRUE" gives true, while "yes" or "1"
         * give false.
         */
        public static boolean isPremiumMember(Context context) {

                return PreferenceUtil.getInstance(context).getPreference("logger_premium").equalsIgnoreCase("true");

        }

        /**
         * Returns the member's own possessive pronoun. When gender is unset or not "male", isMale
         * is false and "her" is returned.
         */
        public static String getHisHer(Context context) {
                if (isMale(context))
                        return "his";
                else
                        return "her";
        }

        /**
         * The Partner variants return the opposite pronoun: a male member gets "her" when
         * referring to a partner.
         */
        public static String getHisHerPartner(Context context) {
                if (isMale(context))
                        return "her";
                else
                        return "his";
        }

        public static String getHeSheUpperCase(Context context) {
                if (isMale(context))
                        return "He";
                else
                        return "She";
        }

        public static String getHeSheUpperCasePartner(Context context) {
                if (isMale(context))
                        return "She";
                else
                        return "He";
        }

        public static String getHeShepartner(Context context) {
                if (isMale(context))
                        return "she";
                else
                        return "he";
        }

        public static String getHimHerPartner(Context context) {
                if (isMale(context))
                        return "her";
                else
                        return "him";
        }

        /**
         * A member is male only when logger_gender is present and equals "male" ignoring case. A
         * missing key yields false, so the pronoun helpers fall back to female wording.
         */
        public static boolean isMale(Context context) {
                if (PreferenceUtil.getInstance(context).getPreference("logger_gender") != null)
                        if (PreferenceUtil.getInstance(context).getPreference("logger_gender").equalsIgnoreCase("male"))
                                return true;

                return false;

        }

        /**
         * Returns a label prefix with a trailing space so a name can follow it: premium members
         * get "Email ", others "Connect with ".
         */
        public static String isConnectOrEmail(Context context) {
                return PreferenceUtil.getInstance(context).getPreference("logger_premium").equalsIgnoreCase("true") ? "Email " : "Connect with ";


        }

}
