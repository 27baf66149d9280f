package com.zalvara.android;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PermissionInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.elnoro.android.R;
import com.zalvara.android.GServices.GetAuthCodeService;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.fragments.Daily10Fragment;
import com.zalvara.android.fragments.ProfileMatchesFragment;
import com.zalvara.android.gcm.GcmBroadcastReceiver;
import com.zalvara.android.gcm.GcmIntentService;
import com.zalvara.android.utils.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import backend.AccountEndpoints;
import backend.Backend;
import backend.ExtraState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push registration, push handling, Google Now card auth code, connectivity toast and
 * attribution timeout: from the launcher, against the stand-in backend. A push arrives as Android delivers it:
 * the GCM RECEIVE intent to the manifest's receiver, which starts the push service.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    /**
     * Read once when the class loads; every helper below uses it as the context for system
     * services, the package manager and preferences.
     */
    private static final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Runs first so calls left by an earlier test finish and this test starts with seed data
        // and fresh preferences.
        AppRun.backend();
        // Puts the Play services and Play Store packages, with the expected signature, into this
        // test's package manager before any screen starts.
        AppRun.installPlayServices(app);
        // A fresh process: the per-type notification counters start at zero.
        AppConstants.EOI_ID = AppConstants.ACC_ID = AppConstants.MSG_ID = AppConstants.CHAT_ID = AppConstants.DR_ID = 0;
    }

    /** The home screen, kept so the test can pause, resume and destroy it as the system would. */
    private ActivityController<MainActivity> home;

    private MainActivity home(String email, String password) throws Exception {
        // A fresh launch of the manifest's launcher activity serves as the login screen.
        return home(AppRun.launch(), email, password);
    }

    /**
     * Builds the home screen from the login screen's started intent instead of AppRun.next so its
     * controller can be kept; an earlier controller in the field is replaced without being
     * destroyed.
     */
    private MainActivity home(final Activity login, String email, String password) throws Exception {
        AppRun.signIn(login, email, password);
        home = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        // The landing comes with the login data asked for at launch; it would replace a panel opened before.
        AppRun.waitFor(() -> body(home.get()) instanceof Daily10Fragment);
        return home.get();
    }

    /**
     * The panel the home screen's body shows, found by its tag; null until a panel is committed.
     */
    private static Fragment body(MainActivity home) {
        return home.getSupportFragmentManager().findFragmentByTag("current_fragment");
    }

    /** GCM delivers a message: the RECEIVE broadcast with the message's data as extras. Returns its notification. */
    private static Notification push(int id, String... data) throws Exception {
        // The category is the app's own package name, as GCM addresses it, so the manifest's
        // receiver query below matches.
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
        intent.addCategory(app.getPackageName());
        intent.putExtra("from", "YOUR_GCM_SENDER_ID");
        // data is read as key, value pairs: push(0, "type", "EOI", "message", "...") gives the
        // extras type=EOI and message=...; an odd count throws on data[i + 1].
        for (int i = 0; i < data.length; i += 2) {
            intent.putExtra(data[i], data[i + 1]);
        }
        final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing first means the wait below can only be met by this push's notification, not by
        // one an earlier push left under the same id (the two interest pushes both use id 0).
        manager.cancelAll();
        // The app's receiver for it in the manifest gets the message (the notifypassive SDK's receiver, registered
        // for it too, would get its own copy on Android; Robolectric would hand both the same Intent object).
        boolean registered = false;
        // Checks the manifest routes the broadcast here, then calls this receiver directly so it
        // alone handles the Intent.
        for (ResolveInfo receiver : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            registered |= GcmBroadcastReceiver.class.getName().equals(receiver.activityInfo.name);
        }
        assertTrue(registered);
        new GcmBroadcastReceiver().onReceive(app, intent);
        // The receiver only starts the service; runService takes that started intent and runs the
        // service's start command.
        AppRun.runService(GcmIntentService.class);
        AppRun.waitFor(() -> shadowOf(manager).getNotification(id) != null);
        return shadowOf(manager).getNotification(id);
    }

    // ---- push registration

    @Test
    public void signInRegistersForPushAndSettingsSendTheId() throws Exception {
        final MainActivity home = home("priya@mail.example", "priya123");
        // Registration answers arrive on the main looper some time after sign-in, so the id is
        // polled for.
        AppRun.waitFor(() -> PreferenceUtil.getInstance(home).getPreference("deviceid") != null);
        String id = PreferenceUtil.getInstance(home).getPreference("deviceid");
        // The stored preference and the static constant hold the same registration id.
        assertEquals(id, AppConstants.DEVICE_ID);
        // GCM delivers only to an app that declares its C2D_MESSAGE permission for its own signature.
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, home.getPackageManager()
                .getPermissionInfo(home.getPackageName() + ".permission.C2D_MESSAGE", 0).protectionLevel);

        // Settings are loaded on opening the panel; leaving for the daily panel posts them, and
        // the wait for that reply ensures the backend has written the flags read below.
        home.findViewById(R.id.nav_settings).performClick();
        AppRun.waitFor(() -> !Backend.requests("/my-zalvara/display-settings").isEmpty());
        AppRun.waitForReplies();
        home.findViewById(R.id.nav_d10).performClick();
        AppRun.waitFor(() -> !Backend.requests("/my-zalvara/post-settings").isEmpty()
                && Backend.requests("/my-zalvara/post-settings").get(0).reply() != null);
        // ZA1001 is the login of the member signed in above; the backend's stored pushurl must
        // equal the registered id.
        Map<String, String> flags = AccountEndpoints.contentSettings(Backend.store().memberByLogin("ZA1001"));
        assertEquals(id, flags.get("pushurl"));
    }

    // ---- push handling

    /** Taps the notification: the system starts the intent its PendingIntent holds. */
    private static MainActivity tap(Notification notification) throws Exception {
        // The saved intent is the one the PendingIntent wraps; starting it builds a new home
        // screen, as a tap would.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        final MainActivity home = (MainActivity) AppRun.start(intent);
        AppRun.waitFor(() -> body(home) != null);
        return home;
    }

    @Test
    public void eachPushTypeShowsItsNotificationAndItsTapLandsOnItsPanel() throws Exception {
        home("priya@mail.example", "priya123");

        // Interests use id 0, accepts 1, messages 2, chats 3, recommendations 4, payments 5,
        // matching the ids the helper waits on.
        Notification eoi = push(0, "type", "EOI", "message", "Rahul Verma has sent you an interest.");
        assertEquals("New Interest", eoi.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Rahul Verma has sent you an interest.", eoi.extras.getString(Notification.EXTRA_TEXT));
        // A second interest under the same id replaces the first with a summary: plural title and
        // the count, here 2.
        eoi = push(0, "type", "EOI", "message", "Amit Shah has sent you an interest.");
        assertEquals("New Interests", eoi.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("You have received 2 new interests", eoi.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("NotificationsFragment", body(tap(eoi)).getClass().getSimpleName());
        // Tapping the interest notification brings its counter back to zero.
        assertEquals(0, AppConstants.EOI_ID);

        Notification acc = push(1, "type", "ACC", "message", "Rahul Verma has accepted your interest.");
        assertEquals("New Accept", acc.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("NotificationsFragment", body(tap(acc)).getClass().getSimpleName());
        Notification msg = push(2, "type", "MSG", "message", "Rahul Verma has sent you a message.");
        assertEquals("New Message", msg.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("NotificationsFragment", body(tap(msg)).getClass().getSimpleName());

        Notification chat = push(3, "type", "CHAT", "message", "Hello!", "pid", "ZA1002", "display_name", "Rahul Verma");
        assertEquals("New Chat Message", chat.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Rahul Verma: Hello!", chat.extras.getString(Notification.EXTRA_TEXT));
        // A chat tap opens the list panel on tab 1 and then starts the private chat for the pid
        // carried in the push.
        MainActivity home = tap(chat);
        assertEquals("BaseListFragment", body(home).getClass().getSimpleName());
        assertEquals(1, body(home).getArguments().getInt("tab"));
        Intent privateChat = shadowOf(home).getNextStartedActivity();
        assertEquals(PrivateChatActivity.class.getName(), privateChat.getComponent().getClassName());
        assertEquals("ZA1002", privateChat.getStringExtra("memberlogin"));

        Notification dr = push(4, "type", "DR", "message", "Your 10 recommendations for today are ready.", "evt_ref", "dr-push");
        assertEquals("Today's Recommendations", dr.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Daily10Fragment", body(tap(dr)).getClass().getSimpleName());
        // Tapping the recommendation push leaves its evt_ref stored under EVTPTVAL.
        assertEquals("dr-push", PreferenceUtil.getInstance(app).getPreference(AppConstants.EVTPTVAL));

        Notification payment = push(5, "type", "PAYMENT", "title", "Upgrade offer", "message", "20% off all plans today.",
                "redirect_page", "membership-offer");
        // For PAYMENT the title comes from the push data rather than a fixed text.
        assertEquals("Upgrade offer", payment.extras.getString(Notification.EXTRA_TITLE));
        Fragment web = body(tap(payment));
        assertEquals("ZalvaraWebviewManager", web.getClass().getSimpleName());
        assertEquals("Upgrade offer", web.getArguments().getString("atitle"));
        // The URL is passed as the failure message so a mismatch shows what was built.
        assertTrue(web.getArguments().getString("url"), web.getArguments().getString("url").contains("redirect_page=membership-offer"));
    }

    // ---- Google Now card auth code

    @Test
    public void googleNowAuthCodeIsStoredAndATokenHeldAlreadyIsRevokedFirst() throws Exception {
        final MainActivity priya = home("priya@mail.example", "priya123");
        // The first run for this member asks the backend once and stores a code under ZA1001 with
        // nothing revoked.
        AppRun.runService(GetAuthCodeService.class);
        AppRun.waitFor(() -> ExtraState.current().authCodes.containsKey("ZA1001"));
        assertEquals(1, Backend.requests("/google-card/check-auth-code").size());
        assertTrue(ExtraState.current().revokedTokens.isEmpty());

        // Another member signs in on this device: the token granted for priya's code is revoked before a new code.
        priya.findViewById(R.id.nav_settings).performClick();
        AppRun.waitFor(() -> !Backend.requests("/my-zalvara/display-settings").isEmpty());
        AppRun.waitForReplies();
        // The settings panel's sign-in control leads back to the login screen, which is then
        // started.
        assertTrue(priya.findViewById(R.id.SignInWithProgressbar).isShown());
        priya.findViewById(R.id.SignInWithProgressbar).performClick();
        AppRun.waitFor(() -> shadowOf(priya).peekNextStartedActivity() != null);
        Activity login = AppRun.next(priya);
        // The first home screen is taken down before home(...) overwrites the field with the
        // second member's controller.
        home.pause().stop().destroy();
        home(login, "rahul@mail.example", "rahul123");
        // After the switch the first run only revokes the token held from the earlier code; a
        // second run stores ZA1005's own code, so two set-auth-code requests are seen, one per
        // member.
        AppRun.runService(GetAuthCodeService.class);
        AppRun.waitFor(() -> ExtraState.current().revokedTokens.size() == 1);
        AppRun.runService(GetAuthCodeService.class);
        AppRun.waitFor(() -> ExtraState.current().authCodes.containsKey("ZA1005"));
        assertTrue(ExtraState.current().authCodes.get("ZA1005").startsWith("auth-"));
        assertFalse(ExtraState.current().authCodes.get("ZA1005").equals(ExtraState.current().authCodes.get("ZA1001")));
        assertEquals(2, Backend.requests("/google-card/set-auth-code").size());
    }

    // ---- connectivity toast and attribution timeout

    /** The connection drops or comes back: Android's CONNECTIVITY_ACTION broadcast, with the active network as it now is. */
    private static void network(boolean up) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Up gives a connected Wi-Fi network; down leaves no active network at all.
        shadowOf(manager).setActiveNetworkInfo(up ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        Intent intent = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        if (!up) {
            // Android adds this extra when connectivity is lost.
            intent.putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true);
        }
        // sendBroadcast only queues delivery; idling the looper hands it to the registered
        // receivers.
        app.sendBroadcast(intent);
        AppRun.idle();
    }

    /** The user leaves the home screen for the given time and comes back. */
    private void away(Duration time) {
        // Uses the kept controller, so a home screen must exist; idleFor moves the clock forward
        // and runs the messages that fall due.
        home.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(time);
        home.restart().resume();
        AppRun.idle();
    }

    /** The base activities' clock is the device's (Robolectric's), so time passes while the user is away. */
    @Test
    @Config(instrumentedPackages = "com.zalvara.android.custom")
    public void connectionLossShowsToastAndAttributionIsDroppedAfterFortyMinutesAway() throws Exception {
        // The launcher (BaseFullScreenActivity) only stops listening; the home screen (BASEActivity) shows the toast.
        final Activity login = AppRun.launch();
        // On the launcher a lost connection shows no toast.
        network(false);
        assertEquals(0, ShadowToast.shownToastCount());
        network(true);
        home(login, "priya@mail.example", "priya123");
        network(false);
        assertEquals("Internet connectivity unavailable. Please try again later.", ShadowToast.getTextOfLatestToast());
        network(true);

        // The push alone, untapped, stores evt_ref; the 39 and 41 minute absences fall either side
        // of the forty-minute limit.
        push(4, "type", "DR", "message", "Your 10 recommendations for today are ready.", "evt_ref", "campaign-7");
        away(Duration.ofMinutes(39));
        assertEquals("campaign-7", PreferenceUtil.getInstance(app).getPreference(AppConstants.EVTPTVAL));
        assertEquals("campaign-7", AppConstants.EVTPTVAL_HOLDER);
        network(false);
        // Two toasts: one for the drop on the home screen earlier and one for this drop; the
        // launcher's drop added none.
        assertEquals(2, ShadowToast.shownToastCount());

        away(Duration.ofMinutes(41));
        // After 41 minutes both the preference and the in-memory holder are cleared.
        assertEquals(null, PreferenceUtil.getInstance(app).getPreference(AppConstants.EVTPTVAL));
        assertEquals("", AppConstants.EVTPTVAL_HOLDER);
    }

    @Test
    public void backClosesACardOfTheMatchesShownWhenTheConnectionComesBack() throws Exception {
        Activity login = AppRun.launch();
        AppRun.signIn(login, "priya@mail.example", "priya123");
        // The connection is down when the home screen is created and only comes back afterwards.
        network(false);
        home = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        network(true);
        // Reconnecting leaves the matches panel in the body, which must also have its view before
        // the list is looked up.
        AppRun.waitFor(() -> body(home.get()) instanceof ProfileMatchesFragment && body(home.get()).getView() != null);
        final ListView cards = (ListView) body(home.get()).getView().findViewById(R.id.cardListView);
        AppRun.waitFor(() -> cards.getCount() > 0);
        AppRun.waitForReplies();
        // Tapping the first row opens its card; back must close that card instead of leaving the
        // home screen.
        cards.performItemClick(cards.getAdapter().getView(0, null, cards), 0, 0);
        AppRun.waitForReplies();
        home.get().onBackPressed();
        assertFalse(home.get().isFinishing());
    }
}
