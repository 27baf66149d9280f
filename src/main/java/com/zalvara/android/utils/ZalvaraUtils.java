package com.zalvara.android.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zalvara.android.LoginActivity;
import com.zalvara.android.MyApplication;
import com.zalvara.android.adapter.AcceptedAdapter;
import com.zalvara.android.adapter.BaseMultiSelect;
import com.zalvara.android.adapter.MultiSelectAdapter;
import com.zalvara.android.coach_marks.ZalvaraCoachMark;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.constants.AppConstants.ALERT_ACTIONS;
import com.zalvara.android.constants.PaymentConstant;
import com.zalvara.android.constants.PaymentConstant.CARD_TYPE;
import com.zalvara.android.controllers.BaseActionController;
import com.zalvara.android.data.MiniProfileData;
import com.zalvara.android.model.MultiSelectModel;
import com.zalvara.android.payment.MembershipPlanActivity;
import com.elnoro.android.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers shared by the screens: request parameters, dialogs, sizes, dates, wording and the
 * chip lists of the search pickers. The public statics carry state between screens.
 */
public class ZalvaraUtils {

    private static final String TAG = ZalvaraUtils.class.getSimpleName();
    private static final String READ_MORE = "Read More";
    /** Eight or more digits, single spaces or dashes allowed between them. */
    private static final Pattern PHONE_NUMBER = Pattern.compile("\\d(?:[ -]?\\d){7,}");

    public static int HeightHide = 0;
    public static String inboxCommunicationImagePath;
    public static String inboxCommunicationImagestatus;
    public static boolean isAwayNotNeeded = false;
    public static boolean isFirstTimePhotoSettings = false;
    public static boolean isFromCountryFragment = false;
    public static boolean isRightSwipeOut = false;
    public static boolean isSwitchFromOffline = false;
    public static boolean isTherePendingGoAway = false;
    public static boolean isThisEOI = false;
    public static boolean isThisLaunch = false;

    private static float bannerImgHeight;
    private static Dialog currentDialog;
    /* Who sends the contact request when SEND_REQUEST is tapped; the last one set wins. */
    private static BaseActionController baseActionController;
    private static Bundle baseActionBundle;
    private static AcceptedAdapter acceptedAdapter;
    private static MiniProfileData acceptedProfile;

    /**
     * Adds the session and device parameters every request carries, plus the tracking values the
     * current screen set, and returns the same map.
     */
    public static Map<String, String> addDefaultParameter(Context context, Map<String, String> map) {
        map.put("abc", PreferenceUtil.getInstance(context).getPreference("abc"));
        map.put("appver", AppConstants.APP_VERSION);
        map.put("os", AppConstants.OS);
        map.put("deviceid", AppConstants.DEVICE_ID);
        if (!isNullOrBlank(AppConstants.EVT_REF_HOLDER)) {
            map.put(AppConstants.EVT_REF, AppConstants.EVT_REF_HOLDER);
        }
        if (!isNullOrBlank(AppConstants.EVTPTVAL_HOLDER)) {
            map.put(AppConstants.EVTPTVAL, AppConstants.EVTPTVAL_HOLDER);
        }
        return map;
    }

    public String getBase64Encode(String text) {
        try {
            return Base64.encodeToString(text.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    public static String getBase64Decode(String text) {
        try {
            return new String(Base64.decode(text, Base64.DEFAULT), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * True when the signed-in member's own profile is hidden (member status stored at sign-in).
     */
    public static boolean isMemberHidden(Context context) {
        return "Hidden".equalsIgnoreCase(PreferenceUtil.getInstance(context).getPreference("logger_memberstatus"));
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * "a=1&b=x%20y" to {a=1, b=x y}; a pair without "=" maps to "".
     */
    public static Map<String, String> queryToMap(String query) {
        Map<String, String> result = new LinkedHashMap<String, String>();
        for (String pair : query.split("&")) {
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                result.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                result.put(key, value);
            }
        }
        return result;
    }

    /**
     * Copies the install-referrer value named key (af_sub1, af_siteid, fb_adset_name) into the
     * app preferences, where the registration page URL picks it up.
     */
    public static void getPTNRValue(String key, Context context) {
        SharedPreferences referrerPrefs = context.getSharedPreferences("referrer", Context.MODE_PRIVATE);
        String referrer = referrerPrefs.getString("referrer", "");
        if (referrer.length() == 0) {
            return;
        }
        String value = queryToMap(referrer).get(key);
        if (!isNullOrBlank(value)) {
            PreferenceUtil.getInstance(context).setPreference(key, value);
        }
    }

    public static void gaTracker(Context context, String screenName) {
        Log.d(TAG, "Screen: " + screenName);
    }

    /** Age and height joined, e.g. "28" and "5' 6\"" give "28 yrs, 5' 6\""; a missing one is left out. */
    public static String ageAndHeight(String age, String height) {
        String text = age == null ? "" : age + " yrs";
        if (height != null) {
            text += (text.length() > 0 ? ", " : "") + height;
        }
        return text;
    }

    /* ---- dialogs ---- */

    public static void showTitleAndMessageDialog(Context context, String title, String message) {
        showTitleAndMessageDialog(context, title, message, null, null, ALERT_ACTIONS.OK, "OK", true);
    }

    /**
     * The first action and label make the left (negative) button, the second the right
     * (positive) one; a null or empty label leaves that button out. The dialog is kept so that
     * removeDialog can close it.
     */
    public static void showTitleAndMessageDialog(final Context context, String title, final String message,
                                                 final ALERT_ACTIONS negativeAction, String negativeLabel,
                                                 final ALERT_ACTIONS positiveAction, String positiveLabel,
                                                 boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setCancelable(cancelable);
        if (!isNullOrBlank(negativeLabel)) {
            builder.setNegativeButton(negativeLabel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    onAlertAction(context, negativeAction, message);
                }
            });
        }
        if (!isNullOrBlank(positiveLabel)) {
            builder.setPositiveButton(positiveLabel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    onAlertAction(context, positiveAction, message);
                }
            });
        }
        currentDialog = builder.create();
        currentDialog.show();
    }

    private static void onAlertAction(Context context, ALERT_ACTIONS action, String message) {
        if (action == null) {
            return;
        }
        switch (action) {
            case CALL:
                Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + message));
                context.startActivity(dial);
                break;
            case SEND_REQUEST:
                if (baseActionController != null) {
                    baseActionController.sendContactRequest(baseActionBundle);
                } else if (acceptedAdapter != null) {
                    acceptedAdapter.sendContactRequest(acceptedProfile);
                }
                break;
            case RENEW_MEMBERSHIP:
                showPaymentActivity(context, PaymentConstant.PAYMENT_SOURCE.contact_detail.toString(), null);
                break;
            default:
                break;
        }
    }

    public static void removeDialog() {
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
        currentDialog = null;
    }

    public static void setBaseContollerObj(BaseActionController controller, Bundle bundle) {
        baseActionController = controller;
        baseActionBundle = bundle;
        acceptedAdapter = null;
        acceptedProfile = null;
    }

    public static void setAcceptedAdapterObj(AcceptedAdapter adapter, MiniProfileData profile) {
        acceptedAdapter = adapter;
        acceptedProfile = profile;
        baseActionController = null;
        baseActionBundle = null;
    }

    /**
     * Short confirmation ("Message Sent", "Accepted") that closes itself after half a second.
     */
    public static void customDialog(int iconRes, int backgroundRes, Activity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(activity, R.style.mydialogstyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dailog_for_daily10);
        TextView text = (TextView) dialog.findViewById(R.id.action_message);
        text.setText(message);
        text.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
        dialog.getWindow().setBackgroundDrawableResource(backgroundRes);
        dialog.show();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }, 500);
    }

    /* ---- navigation ---- */

    /**
     * Clears the stored session and preferences and opens the login screen on a fresh task.
     */
    public static void logout(Context context) {
        PreferenceUtil.getInstance(context).clearPreference(context);
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the membership plans; source is a PAYMENT_SOURCE name, memberlogin the profile the
     * upgrade was started from (may be null).
     */
    public static void showPaymentActivity(Context context, String source, String memberlogin) {
        Intent intent = new Intent(context, MembershipPlanActivity.class);
        intent.putExtra("source", source);
        if (memberlogin != null) {
            intent.putExtra("profile_id", memberlogin);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Starts the coach mark unless it was seen already (ZalvaraCoachMark stores the flag when it
     * is dismissed). Returns true when it was started.
     */
    public static boolean showCoachMark(Activity activity, AppConstants.COACH_MARK coachMark) {
        String seenKey;
        switch (coachMark) {
            case SWIPE_NEXT:
                seenKey = "isFirstDaily10Visit";
                break;
            case FIRST_TIME_MATCH_VISIT:
                seenKey = "isFirstProfileVisit";
                break;
            case REFINE:
                seenKey = "isFirstSearchVisit";
                break;
            case TAP_FULL_SCREEN:
                seenKey = "isFirstAlbumVisit";
                break;
            case SWIPE_MULTIPLE_PHOTO:
                seenKey = "isFirstPhotoSwipe";
                break;
            case SWIPE_IGNORE_ACCEPT_NEW_USER:
            case SWIPE_IGNORE_ACCEPT_EXISTING_USER:
                seenKey = "isFirstProfileSwipeLeftRight";
                break;
            default:
                seenKey = "isFirstProfileShortlist";
                break;
        }
        if (activity == null || PreferenceUtil.getInstance(activity).hasContainedPreferenceKey(seenKey)) {
            return false;
        }
        Intent intent = new Intent(activity, ZalvaraCoachMark.class);
        intent.putExtra("coach_mark", coachMark.ordinal());
        activity.startActivity(intent);
        return true;
    }

    /* ---- keyboard, device, network ---- */

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * hide true closes the keyboard of view's window, false opens it for view.
     */
    public static void digitalKeyBoardHandler(View view, boolean hide) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (hide) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } else {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static boolean chekIfDeviceHasTelephony(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    public static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    /**
     * "wifi", or the mobile generation ("2g", "3g", "4g") from the network subtype.
     */
    public static String connectionType(int type, int subType) {
        if (type == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        switch (subType) {
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4g";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return "3g";
            default:
                return "2g";
        }
    }

    /* ---- sizes ---- */

    public static int getPixels(int dp) {
        return getPixels((float) dp);
    }

    public static int getPixels(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static DisplayMetrics getScreenSize(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    public static int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static int getDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * Width of the upgrade banner in the inbox lists: the screen less 10dp on each side.
     */
    public static void setBannerImgHeight(Activity activity) {
        bannerImgHeight = getScreenSize(activity).widthPixels - getPixels(20);
    }

    public static float getbannerImgHeight() {
        return bannerImgHeight;
    }

    /**
     * The banner card keeps the inbox banner's 0.85 height to width ratio.
     */
    public static int getBannerHeight(Activity activity) {
        return (int) ((getScreenSize(activity).widthPixels - getPixels(20)) * 0.85);
    }

    /**
     * The card photo is square, as wide as the card.
     */
    public static int getCardViewImgHeight(Activity activity) {
        return getScreenSize(activity).widthPixels - getPixels(20);
    }

    /**
     * The profile photo is drawn slightly taller than wide, as on the full profile.
     */
    public static int getProfileImgHeight(Activity activity) {
        return (int) (getScreenSize(activity).widthPixels * 1.07);
    }

    /**
     * The photo plus the name and details strip below it.
     */
    public static int getMiniProfileHeight(Activity activity) {
        return getProfileImgHeight(activity) + getPixels(90);
    }

    public static void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    /* ---- photos and badges ---- */

    /**
     * 2 shows the photo; 0 no photo (request one), 1 password protected, 3 coming soon or not
     * screened, 4 visible on contact; -1 anything else.
     */
    public static int showProfilePhoto(String photographStatus) {
        if (photographStatus == null) {
            return -1;
        }
        if (photographStatus.equalsIgnoreCase("show_photo")) {
            return 2;
        } else if (photographStatus.equalsIgnoreCase("photo_request") || photographStatus.equalsIgnoreCase("photo_request_sent")) {
            return 0;
        } else if (photographStatus.equalsIgnoreCase("password") || photographStatus.equalsIgnoreCase("password_request_sent")
                || photographStatus.equalsIgnoreCase("enter_password")) {
            return 1;
        } else if (photographStatus.equalsIgnoreCase("COMING_SOON") || photographStatus.equalsIgnoreCase("member_photo_not_screened")) {
            return 3;
        } else if (photographStatus.equalsIgnoreCase("when_i_contact")) {
            return 4;
        }
        return -1;
    }

    /**
     * The signed-in member's picture: the placeholder of the member's gender, rounded, size dp.
     */
    public static void showLoggerImage(int size, ImageView imageView) {
        Context context = imageView.getContext();
        int placeholder = PreferenceManager.isMale(context) ? R.drawable.inbox_male : R.drawable.inbox_female;
        loadRoundPlaceholder(imageView, placeholder, size);
    }

    /**
     * The chat partner's placeholder, of the other gender than the signed-in member.
     */
    public static void showStagPhotoForChat(ImageView imageView, int size) {
        Context context = imageView.getContext();
        int placeholder = PreferenceManager.isMale(context) ? R.drawable.inbox_female : R.drawable.inbox_male;
        loadRoundPlaceholder(imageView, placeholder, size);
    }

    private static void loadRoundPlaceholder(ImageView imageView, int drawable, int size) {
        int pixels = getPixels(size);
        Picasso.with(imageView.getContext().getApplicationContext())
                .load(drawable)
                .resize(pixels, pixels)
                .transform(new ImageUtils.RoundedTransformation(pixels, 0))
                .into(imageView);
    }

    /**
     * Shows the "plus" or "select" membership badge; any other membership hides it.
     */
    public static void setMemberShipTypeBagde(MiniProfileData profile, View badge) {
        ImageView tag = (ImageView) badge;
        if ("plus".equals(profile.getMembership())) {
            tag.setImageResource(R.drawable.premium_plus);
            tag.setVisibility(View.VISIBLE);
        } else if ("select".equals(profile.getMembership())) {
            tag.setImageResource(R.drawable.select);
            tag.setVisibility(View.VISIBLE);
        } else {
            tag.setVisibility(View.GONE);
        }
    }

    /**
     * Rupee sign drawn as a drawable for the left of a price, in the price text colours.
     */
    public static Drawable drawRupee(Context context) {
        return rupeeDrawable(context, Color.parseColor("#666666"));
    }

    public static Drawable drawRupeeDark(Context context) {
        return rupeeDrawable(context, Color.parseColor("#333333"));
    }

    public static Drawable drawRupeeDiscount(Context context) {
        return rupeeDrawable(context, Color.parseColor("#3EA03E"));
    }

    public static Drawable drawRupeeOrangeDiscount(Context context) {
        return rupeeDrawable(context, Color.parseColor("#C1690B"));
    }

    private static Drawable rupeeDrawable(Context context, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(getPixels(14));
        String rupee = "\u20B9";
        int width = Math.max(1, (int) Math.ceil(paint.measureText(rupee)));
        int height = Math.max(1, (int) Math.ceil(paint.descent() - paint.ascent()));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(rupee, 0, -paint.ascent(), paint);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /* ---- text ---- */

    public static boolean isNullOrBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static boolean checkIfNotNull(String text) {
        return !isNullOrBlank(text);
    }

    /**
     * A message may not carry contact details: an e-mail address or a phone number (eight or more
     * digits) makes it invalid.
     */
    public static boolean chkValidMsg(String message) {
        return !Patterns.EMAIL_ADDRESS.matcher(message).find() && !PHONE_NUMBER.matcher(message).find();
    }

    /**
     * Replaces every e-mail address and phone number in the text with X's of the same length.
     */
    public static String maskNumberAndMail(String text) {
        if (text == null) {
            return null;
        }
        return mask(PHONE_NUMBER, mask(Patterns.EMAIL_ADDRESS, text));
    }

    private static String mask(Pattern pattern, String text) {
        Matcher matcher = pattern.matcher(text);
        StringBuffer masked = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(masked, matcher.group().replaceAll(".", "X"));
        }
        matcher.appendTail(masked);
        return masked.toString();
    }

    /**
     * Text longer than maxCharacters is cut there and ends in "... Read More" (the link in
     * orange); callers test the shown text for that ending.
     */
    public static void addReadMoreAtTheEnd(Context context, TextView textView, String text, int maxCharacters) {
        if (text == null || text.length() <= maxCharacters) {
            textView.setText(text);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text.substring(0, maxCharacters));
        builder.append("... ");
        int start = builder.length();
        builder.append(READ_MORE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#C1690B")), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    /**
     * HTML for the upgrade prompt under a message the member may not read; the profile page form
     * also offers the reply.
     */
    public static String getGenderUpgradeMessage(String gender, boolean onProfile) {
        String hisHer = "Female".equalsIgnoreCase(gender) ? "her" : "his";
        String upgrade = "<font color=\"#C1690B\"><b>Upgrade Now</b></font>";
        if (onProfile) {
            return upgrade + " to read " + hisHer + " message and reply.";
        }
        return upgrade + " to read " + hisHer + " message.";
    }

    /**
     * The gender the search looks for: the other one than the signed-in member's.
     */
    public static String getOppGender() {
        return PreferenceManager.isMale(MyApplication.getAppContext()) ? "Female" : "Male";
    }

    /* ---- interest / invitation wording ---- */

    /**
     * Reads the wording choice the sign-in stored and sets the partner pronouns.
     */
    public static void setUseConnect(Context context) {
        String useConnect = PreferenceUtil.getInstance(context).getPreference("use_connect");
        AppConstants.UseConnect = "1".equals(useConnect) ? 1 : 0;
        AppConstants.HE_SHE = PreferenceManager.getHeSheUpperCasePartner(context);
        AppConstants.HIS_HER = PreferenceManager.getHisHerPartner(context);
        AppConstants.HIM_HER = PreferenceManager.getHimHerPartner(context);
    }

    public static String getInterestInvitation() {
        return AppConstants.UseConnect == 1 ? "Invitation" : "Interest";
    }

    public static String getinterestinvitation() {
        return AppConstants.UseConnect == 1 ? "invitation" : "interest";
    }

    public static String getinterestinvitationUpperCase() {
        return AppConstants.UseConnect == 1 ? "Invitation" : "Interest";
    }

    public static String getInterestsInvitations() {
        return AppConstants.UseConnect == 1 ? "Invitations" : "Interests";
    }

    /* ---- dates ---- */

    /**
     * isMillis false means the time is in seconds, as the server sends it.
     */
    public static Date convertMillisToDate(long time, boolean isMillis) {
        return new Date(isMillis ? time : time * 1000L);
    }

    public static Date getDate(long time, boolean isMillis) {
        return convertMillisToDate(time, isMillis);
    }

    /**
     * Time of a chat (server seconds): "hh:mm a" today, otherwise "dd MMM".
     */
    public static String convertMillis(long seconds) {
        Date date = convertMillisToDate(seconds, false);
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar now = Calendar.getInstance();
        if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR) && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
            return new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date);
        }
        return new SimpleDateFormat("dd MMM", Locale.getDefault()).format(date);
    }

    /**
     * Time left until the next recommendations, as "HH:MM:SS".
     */
    public static String daily10Timer(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
    }

    /* ---- search selections ---- */

    /**
     * Feet-inch height codes (the first digit is feet, the rest inches: "56" is 5'6", "511" is
     * 5'11") to {from feet, from inches, to feet, to inches}.
     */
    public static String[] converttoFeetInches(String from, String to) {
        return new String[]{from.substring(0, 1), String.valueOf(Integer.parseInt(from.substring(1))),
                to.substring(0, 1), String.valueOf(Integer.parseInt(to.substring(1)))};
    }

    /**
     * A comma separated list of codes from the search form; nothing selected gives {"0"}
     * (Doesn't Matter).
     */
    public static String[] splitSelection(String selection) {
        if (isNullOrBlank(selection)) {
            return new String[]{"0"};
        }
        String[] codes = selection.split(",");
        for (int i = 0; i < codes.length; i++) {
            codes[i] = codes[i].trim();
        }
        return codes;
    }

    public static String addPipeSeparation(String[] values) {
        StringBuilder joined = new StringBuilder();
        for (String value : values) {
            if (joined.length() > 0) {
                joined.append('|');
            }
            joined.append(value);
        }
        return joined.toString();
    }

    /**
     * Keeps the chips in step after model was checked, unchecked or its chip tapped
     * (model null only redraws). The code "0" item ("Doesn't Matter") excludes all others and
     * comes back when the selection empties.
     */
    public static List<MultiSelectModel> onSelectedHandlerChips(MultiSelectModel model, boolean onCancel,
                                                                List<MultiSelectModel> chips, MultiSelectAdapter adapter) {
        return updateChips(model, chips, adapter, "Doesn't Matter");
    }

    /**
     * As onSelectedHandlerChips for the refine lists, whose code "0" item is "All".
     */
    public static List<MultiSelectModel> onSelectedRefineHandlerChips(MultiSelectModel model, boolean onCancel,
                                                                      List<MultiSelectModel> chips, MultiSelectAdapter adapter) {
        return updateChips(model, chips, adapter, "All");
    }

    /**
     * As onSelectedHandlerChips for the sectioned lists (caste, city).
     */
    public static List<MultiSelectModel> onSelectedCommonHandlerChips(MultiSelectModel model, boolean onCancel,
                                                                      List<MultiSelectModel> chips, BaseMultiSelect adapter) {
        return updateChips(model, chips, adapter, "Doesn't Matter");
    }

    private static List<MultiSelectModel> updateChips(MultiSelectModel model, List<MultiSelectModel> chips,
                                                      ArrayAdapter<?> adapter, String anyLabel) {
        if (model == null) {
            return chips;
        }
        MultiSelectModel row = findRow(adapter, model.getCode());
        if ("0".equals(model.getCode())) {
            for (MultiSelectModel selected : chips) {
                setRowSelected(adapter, selected.getCode(), false);
            }
            chips.clear();
            model.setSelected(true);
            if (row != null) {
                row.setSelected(true);
            }
            chips.add(model);
        } else if (model.isSelected()) {
            chips.remove(new MultiSelectModel(anyLabel, "0"));
            setRowSelected(adapter, "0", false);
            if (!chips.contains(model)) {
                chips.add(model);
            }
        } else {
            if (row != null) {
                row.setSelected(false);
            }
            chips.remove(model);
            if (chips.isEmpty()) {
                MultiSelectModel any = findRow(adapter, "0");
                if (any == null) {
                    any = new MultiSelectModel(anyLabel, "0");
                }
                any.setSelected(true);
                chips.add(any);
            }
        }
        adapter.notifyDataSetChanged();
        return chips;
    }

    private static MultiSelectModel findRow(ArrayAdapter<?> adapter, String code) {
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof MultiSelectModel && code.equals(((MultiSelectModel) item).getCode())) {
                return (MultiSelectModel) item;
            }
        }
        return null;
    }

    private static void setRowSelected(ArrayAdapter<?> adapter, String code, boolean selected) {
        MultiSelectModel row = findRow(adapter, code);
        if (row != null) {
            row.setSelected(selected);
        }
    }

    /* ---- payment ---- */

    /**
     * The card brand from the number's first digits (IIN ranges); Maestro only where the cart
     * takes it (debit cart flagged Maestro).
     */
    public static CARD_TYPE getCardType(String number, String cardtype, boolean isMaestro) {
        int two = prefix(number, 2);
        int four = prefix(number, 4);
        if (prefix(number, 1) == 4) {
            return CARD_TYPE.visa;
        } else if ((two >= 51 && two <= 55) || (four >= 2221 && four <= 2720)) {
            return CARD_TYPE.master;
        } else if (isMaestro && "dc".equalsIgnoreCase(cardtype) && (two == 50 || (two >= 56 && two <= 69))) {
            return CARD_TYPE.maestro;
        }
        return CARD_TYPE.unknown;
    }

    private static int prefix(String number, int length) {
        if (number == null || number.length() < length) {
            return -1;
        }
        String digits = number.substring(0, length);
        for (int i = 0; i < length; i++) {
            if (!Character.isDigit(digits.charAt(i))) {
                return -1;
            }
        }
        return Integer.parseInt(digits);
    }

    /**
     * Luhn check digit test; an empty or non-numeric number fails.
     */
    public static boolean validateLuhn(String number) {
        if (number == null || number.length() == 0) {
            return false;
        }
        int sum = 0;
        boolean doubleIt = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            char c = number.charAt(i);
            if (!Character.isDigit(c)) {
                return false;
            }
            int digit = c - '0';
            if (doubleIt) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }
}
