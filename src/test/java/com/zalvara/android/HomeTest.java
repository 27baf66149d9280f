package com.zalvara.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.elnoro.android.R;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.fragments.Daily10Fragment;
import com.zalvara.android.fragments.SurpriseMeFragment;
import com.zalvara.android.utils.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;
import backend.Member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J2 resume session, J7 home screen and drawer, J8 promotions: from the launcher, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        AppRun.backend();
    }

    /** Signs priya in, then starts the program again: the stored session forwards from the launcher to the home screen. */
    private MainActivity home() throws Exception {
        final Activity login = AppRun.launch();
        ((EditText) login.findViewById(R.id.username)).setText("priya@mail.example");
        ((EditText) login.findViewById(R.id.password)).setText("priya123");
        login.findViewById(R.id.btn_signin).performClick();
        AppRun.waitFor(() -> shadowOf(login).getNextStartedActivity() != null);
        Activity launcher = AppRun.launch();
        assertTrue(launcher.isFinishing());
        return (MainActivity) AppRun.next(launcher);
    }

    private static Fragment body(MainActivity home) {
        return home.getSupportFragmentManager().findFragmentByTag("current_fragment");
    }

    /** What the last click opened: the activity class or intent data it started, else the body fragment's class. */
    private static String opened(MainActivity home) {
        AppRun.idle();
        Intent started = shadowOf(home).getNextStartedActivity();
        if (started == null) {
            return body(home).getClass().getSimpleName();
        }
        if (started.getComponent() != null) {
            return started.getComponent().getShortClassName().replaceAll(".*\\.", "");
        }
        return started.getAction() + " " + started.getData();
    }

    private static Map<String, String> map(String... keysAndValues) {
        Map<String, String> map = new HashMap<String, String>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    @Test
    public void storedSessionOpensHomeOnDailyRecommendations() throws Exception {
        final MainActivity home = home();
        assertEquals(AppConstants.PANEL_ITEMS.DAILY10.ordinal(), home.getIntent().getIntExtra("landing_panel", -1));
        long t0 = System.currentTimeMillis();
        try { AppRun.waitFor(() -> body(home) instanceof Daily10Fragment); } finally {
        System.out.println("DBG " + (System.currentTimeMillis() - t0) + " " + body(home));
        for (backend.Request r : Backend.requests()) System.out.println("DBG " + r.path); }
        AppRun.waitFor(() -> body(home) instanceof Daily10Fragment
                && !Backend.requests("/daily-recommendations/result").isEmpty());
        AppRun.waitFor(() -> AppRun.screen(home).contains("Recommendations"));
        assertTrue(AppRun.screen(home).contains("Priya Sharma"));
    }

    @Test
    public void eachDrawerRowOpensItsScreen() throws Exception {
        final MainActivity home = home();
        AppRun.waitFor(() -> body(home) instanceof Daily10Fragment
                && home.findViewById(R.id.nav_horoscope).getVisibility() == View.VISIBLE);
        Object[][] rows = {
                {R.id.nav_profile_header, "ZalvaraWebviewManager"},
                {R.id.nav_chat, "BaseListFragment"},
                {R.id.nav_notification, "NotificationsFragment"},
                {R.id.nav_new_matches, "ProfileMatchesFragment"},
                {R.id.nav_preferred_matches, "ProfileMatchesFragment"},
                {R.id.nav_broader_matches, "ProfileMatchesFragment"},
                {R.id.nav_2way_matches, "ProfileMatchesFragment"},
                {R.id.nav_reverse_matches, "ProfileMatchesFragment"},
                {R.id.nav_search, "BaseListFragment"},
                {R.id.nav_surprise_me, "SurpriseMeFragment"},
                {R.id.nav_inbox, "BaseListFragment"},
                {R.id.nav_accepted, "AcceptedFragment"},
                {R.id.nav_sent, "BaseListFragment"},
                {R.id.nav_deleted, "BaseListFragment"},
                {R.id.nav_filtered_out, "FilterOutMatchesFragment"},
                {R.id.nav_my_maybes, "MayBeFragment"},
                {R.id.nav_recent_visitors, "BlacklistFragment"},
                {R.id.nav_viewed_profiles, "BlacklistFragment"},
                {R.id.nav_ignored_profiles, "BlacklistFragment"},
                {R.id.nav_blocked_profiles, "BlacklistFragment"},
                {R.id.nav_my_profile, "ZalvaraWebviewManager"},
                {R.id.nav_partner_pref, "ZalvaraWebviewManager"},
                {R.id.nav_my_photos, "MyPhotos"},
                {R.id.nav_horoscope, "AstroDetailFragment"},
                {R.id.nav_verify_mobile, "NumberVerificationActivity"},
                {R.id.nav_settings, "SettingsFragment"},
                {R.id.nav_feedback, "FeedbackFragment"},
                {R.id.nav_write_to_us, "android.intent.action.VIEW mailto:?subject=&body=&to=support@matrimony-support.example"},
                {R.id.nav_rate_app, "android.intent.action.VIEW market://details?id=" + home.getPackageName()},
                {R.id.nav_quick_tour, "QuickTourStart"},
                {R.id.nav_terms, "ZalvaraWebviewManager"},
                {R.id.tv_panel_bottom, "MembershipPlanActivity"},
                {R.id.nav_d10, "Daily10Fragment"},
        };
        StringBuilder wrong = new StringBuilder();
        for (Object[] row : rows) {
            home.findViewById((Integer) row[0]).performClick();
            String got = opened(home);
            if (!got.equals(row[1])) {
                wrong.append(home.getResources().getResourceEntryName((Integer) row[0])).append(": ").append(got).append('\n');
            }
        }
        assertEquals("", wrong.toString());

        // Contact us asks first, then dials the support number.
        home.findViewById(R.id.nav_contact_us).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppRun.dialog(), AppRun.dialog().contains("1-800-555-0100"));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("android.intent.action.DIAL tel:1-800-555-0100", opened(home));

        // A member whose profile is not yet screened gets no chat.
        PreferenceUtil.getInstance(home).setPreference("logger_memberstatus", "Under Screening");
        home.findViewById(R.id.nav_chat).performClick();
        assertTrue(AppRun.dialog(), AppRun.dialog().contains("screened by Quality team"));
        assertEquals("Daily10Fragment", opened(home));
    }

    @Test
    public void stopPageShowsFirstThenLayerBannerWhoseTapLands() throws Exception {
        Member priya = Backend.store().memberByEmail("priya@mail.example");
        priya.promotional_stop_page = map("landing_page", "my_photos");
        priya.layer_banner = map("img", "http://img.wedsite.example/banners/upgrade.png", "landing_page", "surprise_me");
        final MainActivity home = home();
        AppRun.waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult photos = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MyPhotos.class.getName(), photos.intent.getComponent().getClassName());
        assertEquals(200, photos.requestCode);

        shadowOf(home).receiveResult(photos.intent, Activity.RESULT_CANCELED, null);
        ShadowActivity.IntentForResult banner = shadowOf(home).getNextStartedActivityForResult();
        assertNotNull("no layer banner after the stop page", banner);
        assertEquals(LayerBannerActivity.class.getName(), banner.intent.getComponent().getClassName());
        assertEquals(88, banner.requestCode);
        assertEquals("surprise_me", banner.intent.getStringExtra("landing_panel"));

        Activity layer = AppRun.start(banner.intent);
        layer.findViewById(R.id.img_banner).performClick();
        assertTrue(layer.isFinishing());
        shadowOf(home).receiveResult(banner.intent, shadowOf(layer).getResultCode(), shadowOf(layer).getResultIntent());
        AppRun.idle();
        assertTrue(String.valueOf(body(home)), body(home) instanceof SurpriseMeFragment);
    }
}
