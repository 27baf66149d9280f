/*
 * Drives the main screen's navigation drawer by turning each menu choice into either a new content
 * fragment or an outside activity or intent. Most show methods build a fragment, put its settings
 * in an argument Bundle, store it in bodyFragment and pass it to setUserSelectedFragment. That
 * method swaps the fragment into frame_container, closes the drawer and moves the highlight marker
 * with setNavHightlight. bodyFragment is the shared state that getCurrentSelectedFragment and
 * isProfilePagerVisible read to learn what is on screen. The constructor only prepares a default
 * landing fragment, and nothing shows it until showUserSelectedFragment is called.
 */
package com.zalvara.android.controllers;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvara.android.MainActivity;
import com.zalvara.android.MyPhotos;
import com.zalvara.android.NumberVerificationActivity;
import com.zalvara.android.activity.ui.AddHoroscopeDetailActivity;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.fragments.AcceptedFragment;
import com.zalvara.android.fragments.BaseListFragment;
import com.zalvara.android.fragments.BlacklistFragment;
import com.zalvara.android.fragments.Daily10Fragment;
import com.zalvara.android.fragments.FeedbackFragment;
import com.zalvara.android.fragments.FilterOutMatchesFragment;
import com.zalvara.android.fragments.MatchMailFm;
import com.zalvara.android.fragments.MayBeFragment;
import com.zalvara.android.fragments.NetworkNotAvailableFragment;
import com.zalvara.android.fragments.NotificationsFragment;
import com.zalvara.android.fragments.ProfileActionListFragement;
import com.zalvara.android.fragments.ProfileMatchesFragment;
import com.zalvara.android.fragments.ProgressBarFragment;
import com.zalvara.android.fragments.RegPhotoUploadFragment;
import com.zalvara.android.fragments.SettingsFragment;
import com.zalvara.android.fragments.ZalvaraWebviewManager;
import com.zalvara.android.fragments.SurpriseMeFragment;
import com.zalvara.android.fragments.astro.AstroDetailFragment;
import com.zalvara.android.quicktour.QuickTourStart;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.utils.Utility;
import com.elnoro.android.R;

import java.util.HashMap;
import java.util.Map;

public class PanelController {

    /**
     * Sentinel for highlightIdx meaning "leave the highlight as it is"; -1 cannot clash with a
     * generated resource id.
     */
    private static final int NO_HIGHLIGHTER = -1;

    /**
     * Every drawer selector marker that setNavHightlight hides before showing the chosen one; a
     * new drawer item needs its selector id added here, or its marker will stay visible when
     * another item is picked.
     */
    private final int[] highlights = {R.id.selectorD10, R.id.selectorNewMatches, R.id.selectorPreferredMatches,
            R.id.selectorSearch, R.id.selectorSurpriseMe, R.id.selectorBroaderMatches,
            R.id.selector2WayMatches, R.id.selectorReversematches, R.id.selectorInbox,
            R.id.selectorAccepted, R.id.selectorSent, R.id.selectorDeleted, R.id.selectorMyProfile,
            R.id.selectoMyPhotos, R.id.selectorSettings, R.id.selectorContactUs, R.id.selectorQuickTour,
            R.id.selectorFilteredOut, R.id.selectorMyMayBes, R.id.selectorPartnerPref,
            R.id.selectorRecentVisitors, R.id.selectorViewedProfiles, R.id.selectorWritetoUs,
            R.id.selectorIgnoredProfiles, R.id.selectorBlockedProfiles, R.id.selector_Horoscope_Detail};

    /**
     * Owns the layout, fragment manager, drawer toggle and chat badge, and every fragment
     * transaction, activity launch and dialog in this class goes through it.
     */
    private final MainActivity mainActivity;

    /**
     * The drawer panel view; closeDrawer needs this child rather than the DrawerLayout itself.
     */
    private final LinearLayout drawerContent;
    private final DrawerLayout mDrawerLayout;
    /**
     * Fetched again from the activity on each setUserSelectedFragment call, so it holds no lasting
     * state between calls.
     */
    private FragmentManager fragmentManager;
    /**
     * The content fragment most recently chosen through this class, or null before anything is
     * shown; isProfilePagerVisible dispatches on its runtime type.
     */
    private Fragment bodyFragment;
    /**
     * Only showDaily10Fragment writes this field, keeping the last Daily10 argument bundle;
     * commonList has a parameter of the same name that hides it.
     */
    private Bundle extraData;
    /**
     * Fragment and highlight id that showUserSelectedFragment replays; in this class they are set
     * only once, by setDefaultLandingFragment during construction.
     */
    private Fragment lastEventSelectedInOfflineMode;
    private int lastEventHighlightInOfflineMode;

    public PanelController(MainActivity activity, DrawerLayout mDrawerLayout) {
        this.mainActivity = activity;
        // findViewById needs the activity's content view to be set already, so the controller must
        // be created after setContentView, or drawerContent and tvUpgrade will be null.
        drawerContent = (LinearLayout) mainActivity.findViewById(R.id.drawer_root);
        this.mDrawerLayout = mDrawerLayout;

        TextView tvUpgrade = (TextView)mDrawerLayout.findViewById(R.id.tv_panel_bottom);
        // Fills the text at the bottom of the drawer from the stored preference "upgrade_message"
        // once, at construction; a later change to that preference is not shown until a new
        // controller is built.
        tvUpgrade.setText(PreferenceUtil.getInstance(mainActivity).getPreference("upgrade_message"));

        // Only prepares the fallback screen; no fragment transaction happens here.
        setDefaultLandingFragment();



    }

     /**
      * A screen with no drawer entry, so NO_HIGHLIGHTER leaves the current marker in place; like
      * every show method here it returns false in every case.
      */
     public boolean showFeedbackFragment() {
         bodyFragment = new FeedbackFragment();
         setUserSelectedFragment(bodyFragment, NO_HIGHLIGHTER);
         return false;
     }

     public boolean showRateApplication() {
     // The app's own package id, so the store opens this app's listing.
     String my_package_name = mainActivity.getApplicationContext().getPackageName();
     try {
     // Tries the store app's market: scheme first; if no installed app handles it, the catch opens
     // the same listing as a web page in whatever handles http links.
     mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
     .parse("market://details?id=" + my_package_name)));
     } catch (ActivityNotFoundException anfe) {
     mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
     .parse("http://play.google.com/store/apps/details?id="
     + my_package_name)));
     }
     return false;
     }

     public boolean showDaily10Fragment(int parentSource) {
         // The caller's parentSource travels to Daily10Fragment under "parent_source", and the
         // bundle is also kept in the extraData field.
         extraData = new Bundle();
         extraData.putInt("parent_source", parentSource);
         bodyFragment = new Daily10Fragment();
         bodyFragment.setArguments(extraData);
         setUserSelectedFragment(bodyFragment, R.id.selectorD10);
         return false;
     }

     public boolean showNewMatchesFragment(Bundle bundleData) {
         // Writes "source" into the caller's own bundle, so bundleData must not be null and the
         // caller sees the key added; the other match screens build a fresh bundle.
         bundleData.putInt("source", AppConstants.PANEL_ITEMS.NEW_MATCHES.ordinal());
         // The new, preferred, broader, two-way and reverse match screens all share one
         // ProfileMatchesFragment class, and the PANEL_ITEMS ordinal under "source" is what tells
         // them apart.
         commonPreferecesMatches(bundleData, R.id.selectorNewMatches);
         return false;
     }

     public boolean showPreferenceMatchesFragment() {
        Bundle srcData = new Bundle();
        srcData.putInt("source", AppConstants.PANEL_ITEMS.PREFERRED.ordinal());
        commonPreferecesMatches(srcData, R.id.selectorPreferredMatches);
        return false;
     }

     public boolean showBroaderMatchesFragment() {
         Bundle srcData = new Bundle();
         srcData.putInt("source", AppConstants.PANEL_ITEMS.BROADER.ordinal());
         commonPreferecesMatches(srcData, R.id.selectorBroaderMatches);

         return false;
     }

     public boolean showRegistrationPhotoUploadFragment() {
         bodyFragment = new RegPhotoUploadFragment();
         setUserSelectedFragment(bodyFragment, NO_HIGHLIGHTER);
         return false;
     }

     public boolean showTwoWayMatchesFragment() {
         Bundle srcData = new Bundle();
         srcData.putInt("source", AppConstants.PANEL_ITEMS.TWO_WAY.ordinal());
         commonPreferecesMatches(srcData, R.id.selector2WayMatches);
         return false;
     }

     public boolean showReverseMatchesFragment() {
         Bundle srcData = new Bundle();
         srcData.putInt("source", AppConstants.PANEL_ITEMS.REVERSE.ordinal());
         commonPreferecesMatches(srcData, R.id.selectorReversematches);
         return false;
     }

     public boolean showRecentVisitorsFragment() {
         Bundle srcData = new Bundle();
         srcData.putInt("source", AppConstants.PANEL_ITEMS.RECENT_VISITOR.ordinal());
         // Recent visitors, viewed, ignored and blocked profiles all share BlacklistFragment, told
         // apart only by the "source" ordinal.
         commonBlacklistedMatches(srcData, R.id.selectorRecentVisitors);
         return false;
     }

     public boolean showViewedProfilesFragment() {
         Bundle srcData = new Bundle();
         srcData.putInt("source", AppConstants.PANEL_ITEMS.VIEWED_PROFILES.ordinal());
         commonBlacklistedMatches(srcData, R.id.selectorViewedProfiles);
         return false;
     }

     public boolean showIgnoredProfilesFragment() {
         Bundle srcData = new Bundle();
         srcData.putInt("source", AppConstants.PANEL_ITEMS.IGNORED_MEMBERS.ordinal());
         commonBlacklistedMatches(srcData, R.id.selectorIgnoredProfiles);
         return false;
     }

     public boolean showBlockedProfilesFragment() {
         Bundle srcData = new Bundle();
         srcData.putInt("source", AppConstants.PANEL_ITEMS.BLOCKED_MEMBERS.ordinal());
         commonBlacklistedMatches(srcData, R.id.selectorBlockedProfiles);
         return false;
     }

    public Fragment getCurrentSelectedFragment() {
        return bodyFragment;
    }

    /* Search */
     public boolean showSearchBasicFragment(int tabPanel) {
         // Search, inbox, sent, deleted and chat all use BaseListFragment through commonList;
         // tabPanel picks the starting tab.
         commonList(AppConstants.PANEL_ITEMS.SEARCH.ordinal(), tabPanel, R.id.selectorSearch, null);
         return false;
     }

     public boolean showAddHoroscopeFragment(final Context context) {
            // context is not used; the horoscope screen is shown as a fragment under the horoscope
            // selector.
            bodyFragment = new AstroDetailFragment();
            setUserSelectedFragment(bodyFragment, R.id.selector_Horoscope_Detail);
         return false;
     }

     public boolean showSurpriseMeFragment() {
         bodyFragment = new SurpriseMeFragment();
         setUserSelectedFragment(bodyFragment, R.id.selectorSurpriseMe);
         return false;
     }

     public boolean showMatchMailFragment(Bundle bundle) {
         bodyFragment = new MatchMailFm();
         // The caller's bundle, including a null one, is passed on unchanged as the fragment's
         // arguments.
         bodyFragment.setArguments(bundle);
         setUserSelectedFragment(bodyFragment, NO_HIGHLIGHTER);
         return false;
     }

     public boolean showNetworkNotAvailableFragment() {
         bodyFragment = new NetworkNotAvailableFragment();
         setUserSelectedFragment(bodyFragment, NO_HIGHLIGHTER);
         return false;
    }

     @SuppressWarnings("SameReturnValue")
    public boolean showInboxListFragment(int tabPanel) {
         commonList(AppConstants.PANEL_ITEMS.INBOX.ordinal(), tabPanel, R.id.selectorInbox, null);
         return false;
     }

    public boolean showAcceptedFragment() {
        bodyFragment = new AcceptedFragment();
        setUserSelectedFragment(bodyFragment, R.id.selectorAccepted);
        return false;
    }

    public boolean showSentListFragment(int tabPanel) {
        commonList(AppConstants.PANEL_ITEMS.SENT.ordinal(), tabPanel, R.id.selectorSent, null);
        return false;
    }

    public void commonList(int source, int tabPanel, int highlighter, Bundle extraData) {
        Bundle srcData = new Bundle();
        // The caller's optional bundle is nested under "data" rather than merged, so its keys
        // cannot overwrite "source" or "tab"; a null extraData stores a null entry.
        srcData.putBundle("data", extraData);
        srcData.putInt("source",source);
        srcData.putInt("tab", tabPanel);
        bodyFragment = new BaseListFragment();
        bodyFragment.setArguments(srcData);
        setUserSelectedFragment(bodyFragment, highlighter);
    }

     /**
      * bundleDel reaches the deleted list nested under "data" by commonList.
      */
     public boolean showDeletedListFragment(int tabPanel, Bundle bundleDel) {
         commonList(AppConstants.PANEL_ITEMS.DELETED.ordinal(), tabPanel, R.id.selectorDeleted, bundleDel);
         return false;
     }

     public boolean showFilterOutMatchesFragment() {
         bodyFragment = new FilterOutMatchesFragment();
         setUserSelectedFragment(bodyFragment, R.id.selectorFilteredOut);
         return false;
     }

     public boolean showMayBeFragment() {
         bodyFragment = new MayBeFragment();
         setUserSelectedFragment(bodyFragment, R.id.selectorMyMayBes);
         return false;
     }
/*
Handler for redirect url
 */
     private String getRedirectURL(String redirectPage) {
         // Starts from the app's default request parameters and adds "redirect_page", which names
         // the web page the redirect endpoint should open, for example "edit-profile" or
         // "partner-profile".
         Map<String, String> params = new HashMap<>();
         params = ZalvaraUtils.addDefaultParameter(mainActivity.getApplicationContext(), params);
         params.put("redirect_page", redirectPage);
         String zalvaraWebviewPath = "https://www.matrimony.example/native-apps2/user/app-webview-redirect";
         // The map is turned into a query string by Utility.getMapToStringUrl; because HashMap
         // keeps no order, parameter order in the URL is not fixed.
         String redirectURL = zalvaraWebviewPath + "?" + Utility.getMapToStringUrl(params);
         return redirectURL;
     }

     public boolean showMyProfileFragment() {
         String redirectURL = getRedirectURL("edit-profile");
         // My Profile is a web page, not a native screen: the redirect URL is loaded in the
         // webview fragment with the My Profile selector lit.
         zalvaraWebviewHandler(redirectURL, "My Profile", null, R.id.selectorMyProfile);
         return false;
     }

    /**
     * Shared entry for web-backed screens: the fragment reads the page under "url" and its titles
     * under "atitle" and "astitle", where subTitle may be null.
     */
    public boolean zalvaraWebviewHandler(String webURL, String title, String subTitle, int highlighter) {
        Bundle data = new Bundle();
        data.putString("url", webURL);
        data.putString("atitle", title);
        data.putString("astitle", subTitle);
        bodyFragment = new ZalvaraWebviewManager();
        bodyFragment.setArguments(data);
        setUserSelectedFragment(bodyFragment, highlighter);
        return false;
    }



    public boolean showPartnerPreferenceFragment() {
        String urlToLoad = getRedirectURL("partner-profile");
        zalvaraWebviewHandler(urlToLoad, "Partner Preferences", null, R.id.selectorPartnerPref);
        return false;
    }

    public boolean showTermsAndConditionFragment() {
        // A fixed terms page whose query asks for the Android layout without a toolbar; it has no
        // drawer entry, so no highlight.
        final String urlToLoad = "http://www.regional-matrimony.example/registration/user/terms?os=native-android&hidetoolbar=y";
        zalvaraWebviewHandler(urlToLoad, "Terms and Conditions", null, NO_HIGHLIGHTER);
        return false;
    }

    public boolean showMyPhotoFragment(boolean isFirstTime) {
        // Without a connection the photo screen is neither highlighted nor launched, but the
        // drawer still closes below.
        if (Utility.checkInternetAvailable(mainActivity.getApplicationContext())) {
            setNavHightlight(R.id.selectoMyPhotos);
            Intent intentMyPhoto = new Intent(mainActivity.getApplicationContext(), MyPhotos.class);
            intentMyPhoto.putExtra("is_first_time_reg", isFirstTime);
            // Opened as a separate activity with request code 200, so the result arrives in
            // MainActivity.onActivityResult rather than here, and bodyFragment stays unchanged.
            mainActivity.startActivityForResult(intentMyPhoto, 200);
        }
        // Closed here by hand because this path skips setUserSelectedFragment, which would
        // otherwise close it.
        mDrawerLayout.closeDrawer(drawerContent);
        return false;
    }

    public boolean showMySettingFragment(boolean isFromDeeplinking, boolean blnIsShowingHoroscope) {
        bodyFragment = new SettingsFragment();
        Bundle extras = new Bundle();
        // The flags reach SettingsFragment as "isDeepLinking" and "isShowingHoroscope" arguments.
        extras.putBoolean("isDeepLinking", isFromDeeplinking);
        extras.putBoolean("isShowingHoroscope", blnIsShowingHoroscope);
        bodyFragment.setArguments(extras);
        setUserSelectedFragment(bodyFragment, R.id.selectorSettings);
        return false;
    }

    public boolean showContactUsFragment() {
        // Contact Us opens a dialog instead of a fragment, so only the highlight moves and the
        // current content stays.
        setNavHightlight(R.id.selectorContactUs);
        phoneCall();
        return false;
    }

    public boolean showWritetoUsFragment() {
        setNavHightlight(R.id.selectorWritetoUs);
        emailUs();
        return false;
    }

    public boolean showQuickTourFragment() {
        // The quick tour is its own activity; the drawer is not closed on this path.
        setNavHightlight(R.id.selectorQuickTour);
        Intent intent = new Intent(mainActivity.getApplicationContext(), QuickTourStart.class);
        mainActivity.startActivity(intent);
        return false;
    }

    public boolean showNavigationNotificationLayoutFragment() {
        bodyFragment = new NotificationsFragment();
        setUserSelectedFragment(bodyFragment, NO_HIGHLIGHTER);
        return false;
    }

// Launch registration mobile part
    public boolean  showMobileNumberVerificationActivity(int type_code, Bundle bundle, Intent intentDeepLink) {
        // Sets a static flag held in AppConstants before the activity starts, so any code that
        // reads it sees the landing state as visible.
        AppConstants.landingVisible = true;
        Intent numberVerificationActivityIntent = new Intent(mainActivity.getApplicationContext(), NumberVerificationActivity.class);
        numberVerificationActivityIntent.putExtra("numnber_verification_reg_type", type_code);
        // A deep link's action and data URI are copied so the verification activity receives the
        // link as if it had been opened directly.
        if (intentDeepLink != null) {
            numberVerificationActivityIntent.setAction(intentDeepLink.getAction());
            numberVerificationActivityIntent.setData(intentDeepLink.getData());
        }
        if (bundle != null) {
            numberVerificationActivityIntent.putExtras(bundle);
        }
        // Request code 201 lets MainActivity tell this result apart from the photo screen (200)
        // and the horoscope screen (121).
        mainActivity.startActivityForResult(numberVerificationActivityIntent, 201);
        return false;
    }

    public boolean showHoroscopeActivity(int type_code, Bundle bundle, Intent intentDeepLink) {
        // Only the optional bundle is forwarded; type_code and intentDeepLink are not read.
        Intent intentForHoroscope = new Intent(mainActivity.getApplicationContext(), AddHoroscopeDetailActivity.class);
        if (bundle != null) {
            intentForHoroscope.putExtras(bundle);
        }
        mainActivity.startActivityForResult(intentForHoroscope, 121);
        return false;
    }

    public boolean showChatListFragment(int tabPanel, Bundle extraData) {
        // The chat list has no drawer selector, so the highlight is left alone; extraData is
        // nested under "data".
        commonList(AppConstants.PANEL_ITEMS.CHAT.ordinal(), tabPanel, NO_HIGHLIGHTER, extraData);
        return false;
    }

    /**
     * Replays the fallback screen and makes it the current body fragment.
     */
    public boolean showUserSelectedFragment() {
        // Reuses the single instance built in setDefaultLandingFragment each time rather than
        // creating a new fragment.
        bodyFragment = lastEventSelectedInOfflineMode;
        setUserSelectedFragment(lastEventSelectedInOfflineMode, lastEventHighlightInOfflineMode);
        return false;
    }

    public boolean showProgressBarFragment() {
        bodyFragment = new ProgressBarFragment();
        setUserSelectedFragment(bodyFragment, NO_HIGHLIGHTER);
        return false;
    }


    /**
     * Back-press handling for the current screen: when the content shows an inner pager, web
     * history or an inner drawer, it closes that layer and returns true; otherwise, including when
     * bodyFragment is null, it returns false.
     */
    public boolean isProfilePagerVisible() {
         boolean isProfilePagerVisible = false;
        if (bodyFragment instanceof ProfileMatchesFragment) {
            ProfileMatchesFragment profileMF = (ProfileMatchesFragment) bodyFragment;
            // A result of 0 from isPagerAdapterVisible is the case treated as "profile pager
            // open"; this fragment hides its own pager with showCardviewList instead of using the
            // broadcast.
            if (profileMF.isPagerAdapterVisible() == 0) {
                profileMF.showCardviewList();
                // Turns the hamburger indicator back on once the profile view closes and the list
                // is back.
                mainActivity.mDrawerToggle.setDrawerIndicatorEnabled(true);
                isProfilePagerVisible = true;
            }
        }
        else if (bodyFragment instanceof BaseListFragment) {
             BaseListFragment profileMF = (BaseListFragment) bodyFragment;
             if (profileMF.isPagerAdapterVisible() == 0) {
                 // The broadcast tells listening pager components to hide, and showTab then
                 // restores the list's tab strip.
                 showProfile();
                 profileMF.showTab();
                 mainActivity.mDrawerToggle.setDrawerIndicatorEnabled(true);
                 isProfilePagerVisible = true;
             }
         }
        else if (bodyFragment instanceof ProfileActionListFragement) {
            ProfileActionListFragement profileMF = (ProfileActionListFragement) bodyFragment;
            if (profileMF.isPagerAdapterVisible() == 0) {
                showProfile();
                mainActivity.mDrawerToggle.setDrawerIndicatorEnabled(true);
                isProfilePagerVisible = true;
            }
        }
        else if (bodyFragment instanceof NotificationsFragment) {
            NotificationsFragment profileMF = (NotificationsFragment) bodyFragment;
            if (profileMF.isPagerAdapterVisible() == 0) {
                showProfile();
                mainActivity.mDrawerToggle.setDrawerIndicatorEnabled(true);
                isProfilePagerVisible = true;
            }
        }
        else if (bodyFragment instanceof SurpriseMeFragment) {
            SurpriseMeFragment profileMF = (SurpriseMeFragment) bodyFragment;
            if (profileMF.isPagerAdapterVisible() == 0) {
                showProfile();
                mainActivity.mDrawerToggle.setDrawerIndicatorEnabled(true);
                isProfilePagerVisible = true;
            }
        }
        else if (bodyFragment instanceof ZalvaraWebviewManager) {
            ZalvaraWebviewManager profileMF = (ZalvaraWebviewManager) bodyFragment;
            // With web history, only the drawer indicator is re-enabled and true is returned;
            // stepping back in the page is left to the caller or the fragment.
            if (profileMF.hasHistory()) {
                mainActivity.mDrawerToggle.setDrawerIndicatorEnabled(true);
                isProfilePagerVisible = true;
            }
        }
         else if (bodyFragment instanceof AstroDetailFragment ) {
            AstroDetailFragment astroDetail = (AstroDetailFragment) bodyFragment;
            // For the horoscope screen an open inner drawer counts as the layer to close; the
            // drawer indicator is not touched on this branch.
            if(astroDetail.isDrawerVisible())
            {
                astroDetail.switchFragmentDrawer();
                isProfilePagerVisible = true;
            }
        }

        return isProfilePagerVisible;
    }

/**
 * Sends an in-process LocalBroadcastManager broadcast with action "pager_handler" and
 * show_pager=false, reaching only receivers registered in this app under that action.
 */
private void showProfile() {
    Intent intent = new Intent("pager_handler");
    intent.putExtra("show_pager", false);
    LocalBroadcastManager.getInstance(mainActivity).sendBroadcast(intent);

}


    // this is onclick listener for chat
    public boolean showNavigationChatLayoutFragment(int tabPanel) {
        // check if user is active, start chat, otherwise show message
        PreferenceUtil preferenceUtil = PreferenceUtil.getInstance(mainActivity.getApplicationContext());
        // Chat opens only when the stored member status equals "Active", ignoring case; a null or
        // other status shows the screening message instead.
        String dataHolder = preferenceUtil.getPreference("logger_memberstatus");
        if (dataHolder != null && dataHolder.equalsIgnoreCase("Active")) {
                dataHolder = preferenceUtil.getPreference("UserChatMode");
                // If the chat mode preference is missing, nothing happens: no chat list, no
                // dialog, and the badge stays as it was.
                if (dataHolder != null) {
                    // if user is in offline then reconnect
                    if (dataHolder.equalsIgnoreCase("Offline")) {
                        // An offline user is moved to Online first, and the two static flags plus
                        // setChatStatus let the rest of the app react to the reconnect before the
                        // list opens.
                        preferenceUtil.setPreference("UserChatMode", "Online");
                        ZalvaraUtils.isSwitchFromOffline = true;
                        ZalvaraUtils.isAwayNotNeeded = true;
                        mainActivity.setChatStatus();
                    }
                    // The chat list is then shown for both the Online and the just-switched
                    // Offline case.
                    showChatListFragment(tabPanel, null);
                    //set counter to off -- only display if there is any new chat
                    mainActivity.chat_badge.setVisibility(View.GONE);
                }
        } else {
                ZalvaraUtils.showTitleAndMessageDialog(mainActivity, null, "You can start using Matrimony Chat after your profile has been screened by Quality team. We will notify you by email as soon as this is done.");
        }
        return false;
    }


    /**
     * srcData must already carry the "source" ordinal, since BlacklistFragment gets no other way
     * to know which list to show.
     */
    public void commonBlacklistedMatches(Bundle srcData, int highlighter) {
        bodyFragment = new BlacklistFragment();
        bodyFragment.setArguments(srcData);
        setUserSelectedFragment(bodyFragment, highlighter);
    }

    /**
     * Same contract as commonBlacklistedMatches, but builds ProfileMatchesFragment.
     */
    public void commonPreferecesMatches(Bundle srcData, int highlighter) {
        bodyFragment = new ProfileMatchesFragment();
        bodyFragment.setArguments(srcData);
        setUserSelectedFragment(bodyFragment, highlighter);
    }

    /**
     * Central step for fragment screens: replaces whatever sits in frame_container, tags it
     * "current_fragment" so it can be found by tag, and closes the drawer.
     */
    public void setUserSelectedFragment(Fragment userSelectedFragement, int highlightIdx) {
        if (userSelectedFragement != null) {
            // replace fragment
            fragmentManager = mainActivity.getSupportFragmentManager();
            // update the main container by replacing fragments
            fragmentManager.beginTransaction().replace(R.id.frame_container, userSelectedFragement, "current_fragment") // Fragment.tag
                    .commitAllowingStateLoss();
            // close the drawer
            mDrawerLayout.closeDrawer(drawerContent);
        } else {
            // error in creating fragment
            Log.e("MainActivity", "Error in creating fragment");
        }
        // This runs even when the fragment was null, so a real id still moves the highlight
        // although the content did not change.
        if (highlightIdx != NO_HIGHLIGHTER)
            setNavHightlight(highlightIdx);
    }

    /**
     * Preferred matches under the preferred selector become the fallback screen that
     * showUserSelectedFragment displays.
     */
    private void setDefaultLandingFragment() {
        // preferred matches are shown by default when no other screen was selected
        lastEventSelectedInOfflineMode = new ProfileMatchesFragment();
        Bundle srcData = new Bundle();
        srcData.putInt("source", AppConstants.PANEL_ITEMS.PREFERRED.ordinal());
        lastEventSelectedInOfflineMode.setArguments(srcData);
        lastEventHighlightInOfflineMode = R.id.selectorPreferredMatches;

    }

    /**
     * Hides every marker listed in highlights, then shows the one for id; an id not found in the
     * current layout leaves all markers hidden.
     */
    public void setNavHightlight(int id) {

        for (int i=0; i < highlights.length; i++) {

            TextView highlighter = (TextView) mainActivity.findViewById(highlights[i]);
            // Null checks cover markers whose views are not in the current layout.
            if (highlighter != null)
                highlighter.setVisibility(View.INVISIBLE);
        }

        TextView highlighter = (TextView) mainActivity.findViewById(id);
        if (highlighter != null)
            highlighter.setVisibility(View.VISIBLE);

    }

    protected void phoneCall()
    {
        // The support number is read from preferences; a missing value still opens the dialog and
        // builds a "tel:" URI with the text "null" after it.
        final String contactus = PreferenceUtil.getInstance(mainActivity.getApplicationContext()).getPreference("logger_support_telephone");
        AlertDialog.Builder alertDialogBuilder;
        // On API levels above HONEYCOMB (11) the dialog is wrapped in the Holo light min-width
        // dialog theme; older levels use the activity's own theme.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            alertDialogBuilder  = new AlertDialog.Builder(new ContextThemeWrapper( mainActivity, android.R.style.Theme_Holo_Light_Dialog_MinWidth));
        } else {
            alertDialogBuilder  = new AlertDialog.Builder(mainActivity);
        }
        alertDialogBuilder
                .setTitle("Contact Us")
                .setMessage(PreferenceUtil.getInstance(mainActivity.getApplicationContext()).getPreference("logger_support_telephone"))
                .setPositiveButton("Call", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // ACTION_DIAL only pre-fills the dialer and needs no call permission;
                            // the user still places the call.
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + contactus));
                            mainActivity.startActivity(callIntent);
                        } catch (ActivityNotFoundException ignore) {

                        }
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {

                    // The negative button only dismisses; AlertDialog closes itself after any
                    // button click.
                    public void onClick(DialogInterface dialog, int which) {

                    }

                }).show();

    }

    private void emailUs() {
        // Builds a mailto URI with empty subject and body and the support recipient in its "to"
        // parameter, then hands it to whatever app handles ACTION_VIEW for it.
        Intent emailIntent = new Intent(Intent.ACTION_VIEW);
        emailIntent.setType("message/rfc822");
        Uri data = Uri.parse("mailto:?subject=&body=&to=" + "support@matrimony-support.example");
        emailIntent.setData(data);
        mainActivity.startActivity(emailIntent);
    }



}
