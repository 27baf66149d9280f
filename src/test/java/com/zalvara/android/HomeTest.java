package com.zalvara.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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

import java.time.Duration;
import java.util.concurrent.Callable;

import backend.Backend;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Resume session, home screen and drawer, promotions, launch stop for mobile verification: from the launcher, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        AppRun.backend();
    }

    private MainActivity home() throws Exception {
        return home("priya");
    }

    /** Signs the seed member in, then starts the program again: the stored session forwards from the launcher to the home screen. */
    private MainActivity home(String name) throws Exception {
        final Activity login = AppRun.launch();
        ((EditText) login.findViewById(R.id.username)).setText(name + "@mail.example");
        ((EditText) login.findViewById(R.id.password)).setText(name + "123");
        login.findViewById(R.id.btn_signin).performClick();
        AppRun.waitFor(() -> shadowOf(login).getNextStartedActivity() != null);
        Activity launcher = AppRun.launch();
        assertTrue(launcher.isFinishing());
        return (MainActivity) AppRun.next(launcher);
    }

    /** Waits as AppRun.waitFor does, with the app's clock moving on (timers run). */
    private static void waitClock(final Callable<Boolean> condition) throws Exception {
        AppRun.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.call();
        });
    }

    /** Opens the drawer and taps one of its rows, which must be shown. */
    private static void tap(MainActivity home, int row) {
        home.mDrawerLayout.openDrawer(GravityCompat.START, false);
        AppRun.idle();
        View view = home.findViewById(row);
        assertTrue(home.getResources().getResourceEntryName(row) + " not shown", view.isShown());
        view.performClick();
    }

    private static Fragment body(MainActivity home) {
        return home.getSupportFragmentManager().findFragmentByTag("current_fragment");
    }

    /**
     * The activity the home screen started last, passing over a list's first-visit hint (it comes over its panel) and the
     * launcher's forwards to the home screen (AppRun.next took those from Robolectric's other list).
     */
    private static ShadowActivity.IntentForResult started(MainActivity home) {
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(home).getNextStartedActivityForResult()) != null) {
            String name = started.intent.getComponent() == null ? "" : started.intent.getComponent().getClassName();
            if (!name.endsWith(".ZalvaraCoachMark") && !name.equals(MainActivity.class.getName())) {
                return started;
            }
        }
        return null;
    }

    /**
     * What the last click opened: the activity class or intent data it started, else the body fragment's class.
     * The screen's calls are answered first, so that no reply comes to it after the next click has replaced it.
     */
    private static String opened(MainActivity home) throws Exception {
        AppRun.waitForReplies();
        ShadowActivity.IntentForResult started = started(home);
        if (started == null) {
            return body(home).getClass().getSimpleName();
        }
        if (started.intent.getComponent() == null) {
            return started.intent.getAction() + " " + started.intent.getData();
        }
        return started.intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void storedSessionOpensHomeOnDailyRecommendations() throws Exception {
        final MainActivity home = home();
        assertEquals(AppConstants.PANEL_ITEMS.DAILY10.ordinal(), home.getIntent().getIntExtra("landing_panel", -1));
        // The landing follows the session's login data, asked for again at launch.
        AppRun.waitFor(() -> body(home) instanceof Daily10Fragment);
        // The first visit of the day runs its progress count before it asks for the recommendations.
        waitClock(() -> !Backend.requests("/daily-recommendations/result").isEmpty()
                && home.findViewById(R.id.cutom_progress_layout).getVisibility() != View.VISIBLE);
        assertTrue(AppRun.screen(home), AppRun.screen(home).contains("Daily Recommendations"));
    }

    @Test
    public void eachDrawerRowOpensItsScreen() throws Exception {
        Store.Message chat = new Store.Message();
        chat.id = Backend.store().nextId("");
        chat.from = Backend.store().memberByEmail("rahul@mail.example").memberlogin;
        chat.to = Backend.store().memberByEmail("priya@mail.example").memberlogin;
        chat.date = Store.now();
        chat.body = "Hello Priya";
        Backend.store().chats.add(chat);
        final MainActivity home = home();
        AppRun.waitFor(() -> body(home) instanceof Daily10Fragment
                && home.findViewById(R.id.nav_horoscope).getVisibility() == View.VISIBLE);
        assertEquals("Y", PreferenceUtil.getInstance(home).getPreference("has_chat_notification"));

        // The unread chat shows on the badge, so the chat row opens the recent chats tab.
        assertEquals("CHAT NOW!", ((TextView) home.findViewById(R.id.chat_text)).getText().toString());
        assertEquals(View.VISIBLE, home.chat_badge.getVisibility());
        assertEquals("1", home.chat_badge.getText().toString());
        tap(home, R.id.nav_chat);
        assertEquals("BaseListFragment", opened(home));
        assertEquals(1, body(home).getArguments().getInt("tab"));

        Object[][] rows = {
                {R.id.nav_profile_header, "ZalvaraWebviewManager"},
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
            tap(home, (Integer) row[0]);
            String got = opened(home);
            if (!got.equals(row[1])) {
                wrong.append(home.getResources().getResourceEntryName((Integer) row[0])).append(": ").append(got).append('\n');
            }
        }
        assertEquals("", wrong.toString());

        // Contact us asks first, then dials the support number.
        tap(home, R.id.nav_contact_us);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppRun.dialog(), AppRun.dialog().contains("1-800-555-0100"));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("android.intent.action.DIAL tel:1-800-555-0100", opened(home));

        // A member whose profile is not yet screened gets no chat.
        PreferenceUtil.getInstance(home).setPreference("logger_memberstatus", "Under Screening");
        tap(home, R.id.nav_chat);
        assertTrue(AppRun.dialog(), AppRun.dialog().contains("screened by Quality team"));
        assertEquals("Daily10Fragment", opened(home));
    }

    @Test
    public void stopPageOpensItsLandingThenNoOtherPromotion() throws Exception {
        // Imran's login data carries a stop page to his photos.
        final MainActivity home = home("imran");
        AppRun.waitFor(() -> body(home) instanceof Daily10Fragment);
        ShadowActivity.IntentForResult photos = started(home);
        assertEquals(MyPhotos.class.getName(), photos.intent.getComponent().getClassName());
        assertEquals(200, photos.requestCode);
        shadowOf(home).receiveResult(photos.intent, Activity.RESULT_CANCELED, null);
        assertEquals(null, started(home));
        // A Muslim member keeps no horoscope: the home screen's index reply leaves its drawer row out.
        waitClock(() -> !Backend.requests("/my-zalvara/index").isEmpty());
        AppRun.waitForReplies();
        assertEquals(View.GONE, home.findViewById(R.id.nav_horoscope).getVisibility());
    }

    @Test
    public void layerBannerTapLandsOnItsPanel() throws Exception {
        // Arjun's login data carries a layer banner, its picture served by the backend.
        final MainActivity home = home("arjun");
        AppRun.waitFor(() -> body(home) instanceof Daily10Fragment);
        ShadowActivity.IntentForResult banner = started(home);
        assertEquals(LayerBannerActivity.class.getName(), banner.intent.getComponent().getClassName());
        assertEquals(88, banner.requestCode);
        assertEquals("surprise_me", banner.intent.getStringExtra("landing_panel"));
        assertEquals("http://img.wedsite.example/banners/layer_banner.png", banner.intent.getStringExtra("data"));

        Activity layer = AppRun.start(banner.intent);
        AppRun.waitFor(() -> !Backend.requests("/banners/layer_banner.png").isEmpty());
        ImageView close = (ImageView) layer.findViewById(R.id.img_cancel);
        assertTrue(close.isShown() && close.getDrawable() != null);
        assertTrue(layer.findViewById(R.id.img_banner).getHeight() > close.getHeight());
        layer.findViewById(R.id.img_banner).performClick();
        assertTrue(layer.isFinishing());
        shadowOf(home).receiveResult(banner.intent, shadowOf(layer).getResultCode(), shadowOf(layer).getResultIntent());
        AppRun.idle();
        assertTrue(String.valueOf(body(home)), body(home) instanceof SurpriseMeFragment);
    }

    @Test
    public void launchStopsForMobileVerification() throws Exception {
        // Sara's number is not verified and the backend asks for it at launch, before any promotion.
        final MainActivity home = home("sara");
        AppRun.waitFor(() -> body(home) instanceof Daily10Fragment);
        ShadowActivity.IntentForResult verify = started(home);
        assertEquals(NumberVerificationActivity.class.getName(), verify.intent.getComponent().getClassName());
        assertEquals(201, verify.requestCode);
        assertEquals(1003, verify.intent.getIntExtra("numnber_verification_reg_type", 0));
    }
}
