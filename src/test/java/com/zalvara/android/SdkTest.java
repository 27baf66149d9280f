/*
 * Checks the helper SDKs that MyApplication.onCreate starts: push registration with token sync and
 * heartbeat, install referrer tracking with a resync on connectivity change, promo push
 * notifications and their taps, and screen-event storage and delivery. Device prepares the
 * backend, Play services and a fixed ANDROID_ID before the real onCreate, so SDK bodies can be
 * checked against that id. calls() and tracked() read the SDK requests the backend recorded in
 * ExtraState. Because calls() fails when any call was refused, every lookup also checks that the
 * backend accepted each one.
 */
package com.zalvara.android;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.provider.Settings;

import com.bravovel.notifypassive.UninstallSession;
import com.bravovel.notifypassive.receivers.NotiphiGCMBroadCastReceiver;
import com.bravovel.notifypassive.services.GCMInformService;
import com.bravovel.notifypassive.services.NotificationInformService;
import com.bravovel.notifypassive.services.NotiphiGCMIntentService;
import com.elnoro.android.R;
import com.galnetec.galnetec_android.BGConfig;
import com.galnetec.galnetec_android.BGEventsDAO;
import com.galnetec.galnetec_android.GalnetecAPI;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.ExtraState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The helper SDKs, from the program's start (MyApplication.onCreate) against the SDK stand-ins. A
 * device-side event (install referrer, connectivity change, push) arrives as Android delivers it: an Intent to
 * the receiver in the manifest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SdkTest.Device.class)
public class SdkTest {

    /**
     * Written into Settings.Secure before the SDKs start. The tests expect it back as the uuid in
     * the SDK bodies.
     */
    static final String ANDROID_ID = "a1b2c3d4e5f60718";

    /** The app on a phone with Google apps whose network (the stand-in) is up when the process starts. */
    public static class Device extends MyApplication {
        @Override
        public void onCreate() {
            // The backend and Play services must be ready before super.onCreate, because the SDKs
            // start their calls from there.
            AppRun.backend();
            try {
                AppRun.installPlayServices(this);
            } catch (Exception e) {
                // onCreate cannot throw a checked exception, so a setup failure is rethrown
                // unchecked and stops the test.
                throw new IllegalStateException(e);
            }
            Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
            // A new process: the SDK's session singleton from an earlier test's process is gone.
            UninstallSession.mSessionInstance = null;
            super.onCreate();
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /** Bodies of the signed notifypassive calls received at the path (all calls checked out: none refused). */
    private static List<JSONObject> calls(String path) throws Exception {
        // Any refused call fails the lookup, so every use of calls() also checks that all calls
        // were accepted.
        assertTrue(ExtraState.current().rejectedSdkCalls.isEmpty());
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (ExtraState.SdkCall call : ExtraState.current().sdkCalls) {
            if (call.path.equals(path)) {
                found.add(new JSONObject(call.body));
            }
        }
        return found;
    }

    /**
     * Keeps only the tracked events whose event name matches, in the order they were received.
     */
    private static List<JSONObject> tracked(String event) throws Exception {
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject call : calls("/api/v1/clients/track")) {
            if (call.getString("event").equals(event)) {
                found.add(call);
            }
        }
        return found;
    }

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    // ---- session init, push token sync, heartbeat

    @Test
    public void firstRunRegistersTheSdkUserAndSyncsThePushToken() throws Exception {
        AppRun.launch();
        // The first-run flag is set once the SDK has registered this device.
        AppRun.waitFor(() -> prefs("notiphi_prefs").getBoolean("first_run_done", false));
        JSONObject user = calls("/api/v1/appusers").get(0);
        assertEquals(ANDROID_ID, user.getString("uuid"));
        assertEquals("com.elnoro.android", user.getString("package_name"));
        assertEquals("SDK", user.getString("source"));

        // The push token is synced only once this service runs.
        AppRun.runService(GCMInformService.class);
        AppRun.waitFor(() -> prefs("notiphi_prefs").getBoolean("gcmRegistrationStatus", false));
        JSONObject token = calls("/api/v1/clients/sync-token").get(0);
        assertEquals(ANDROID_ID, token.getString("uuid"));
        // The token sent must be the registration id the SDK stored.
        assertEquals(prefs("NotiphiUtility").getString("registration_id", null), token.getString("push_token"));

        AppRun.waitFor(() -> calls("/api/v1/clients/heartbeat").size() == 1);
        assertEquals(ANDROID_ID, calls("/api/v1/clients/heartbeat").get(0).getString("uuid"));
        // The heartbeat must leave user_flag cleared.
        assertFalse(prefs("gcm_pref").getBoolean("user_flag", true));
        // After the token sync and heartbeat, the device is still registered only once.
        assertEquals(1, calls("/api/v1/appusers").size());
    }

    // ---- install referrer, network change resync, install-source upload

    @Test
    public void referrerIsTrackedAndItsSourceGoesUpWhenAConnectivityChangeComesPastTheResyncInterval() throws Exception {
        AppRun.launch();
        AppRun.waitFor(() -> calls("/api/v1/clients/heartbeat").size() == 1);

        Intent referrer = new Intent("com.android.vending.INSTALL_REFERRER");
        referrer.putExtra("referrer", "utm_source=google&utm_medium=cpc&utm_campaign=spring%20sale");
        app.sendBroadcast(referrer);
        AppRun.waitFor(() -> tracked("download_source").size() == 1);
        JSONObject source = tracked("download_source").get(0).getJSONObject("properties");
        assertEquals("google", source.getString("utm_source"));
        // The referrer's "%20" reaches the tracked properties decoded to a space.
        assertEquals("spring sale", source.getString("utm_campaign"));

        // Within 6 hours of the last sync a connectivity change does nothing.
        long lastSync = prefs("gcm_pref").getLong("lastsync", 0);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppRun.idle();
        assertEquals(lastSync, prefs("gcm_pref").getLong("lastsync", 0));
        assertEquals(1, calls("/api/v1/clients/heartbeat").size());

        // 7 hours later: the session is initialised again (no new registration or token sync) and uploads the source.
        prefs("gcm_pref").edit().putLong("lastsync", System.currentTimeMillis() - Duration.ofHours(7).toMillis()).commit();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The install_referrer_status flag is set once the source upload has gone through.
        AppRun.waitFor(() -> prefs("notiphi_prefs").getBoolean("install_referrer_status", false));
        JSONObject upload = calls("/api/v1/clients/sync-download-source").get(0);
        assertEquals(ANDROID_ID, upload.getString("uuid"));
        // The uploaded source must be the same properties object tracked earlier.
        assertEquals(source.toString(), upload.getJSONObject("source").toString());
        AppRun.waitFor(() -> calls("/api/v1/clients/heartbeat").size() == 2);
        assertEquals(1, calls("/api/v1/appusers").size());
        // The resync registers no user again and sends no new token.
        assertTrue(calls("/api/v1/clients/sync-token").isEmpty());
    }

    @Test
    public void referrerWithAStrayPercentSignIsDroppedWithoutStoppingTheApp() throws Exception {
        AppRun.launch();
        Intent referrer = new Intent("com.android.vending.INSTALL_REFERRER");
        // "%of" is not a valid percent escape, so decoding this referrer fails.
        referrer.putExtra("referrer", "utm_source=google&utm_campaign=50%off");
        app.sendBroadcast(referrer);
        AppRun.idle();
        // Nothing is tracked, and reaching this line shows the failure did not crash the app.
        assertTrue(tracked("download_source").isEmpty());
    }

    // ---- promo push

    /** A push as GCM delivers it: an ordered broadcast, this copy the SDK receiver's; its service handles it. */
    private void push(String data) throws Exception {
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE");
        push.addCategory(app.getPackageName());
        push.putExtra("is_notiphi", "true");
        push.putExtra("data", data);
        boolean registered = false;
        // Checks that the manifest registers the SDK receiver for this action and category before
        // the push is delivered.
        for (ResolveInfo receiver : app.getPackageManager().queryBroadcastReceivers(push, 0)) {
            registered |= NotiphiGCMBroadCastReceiver.class.getName().equals(receiver.activityInfo.name);
        }
        assertTrue(registered);
        // An explicit component makes the SDK receiver the one that gets this copy.
        push.setComponent(new ComponentName(app, NotiphiGCMBroadCastReceiver.class));
        app.sendOrderedBroadcast(push, null);
        AppRun.runService(NotiphiGCMIntentService.class);
        // Robolectric hands the app's push receiver this same Intent too, which the SDK receiver then points at
        // its own service: that second start of the same push is dropped.
        shadowOf(app).clearStartedServices();
    }

    /** Taps the notification and returns the activity its service opens; the notification is gone. */
    private Intent tap(final NotificationManager manager, int id) throws Exception {
        // Sending the content intent acts like a tap on the notification.
        shadowOf(manager).getNotification(id).contentIntent.send();
        AppRun.runService(NotificationInformService.class);
        AppRun.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // Handling the tap must cancel the notification.
        assertNull(shadowOf(manager).getNotification(id));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void promoPushShowsItsNotificationWhoseTapOpensItsLink() throws Exception {
        AppRun.launch();
        // Launch activities are cleared, so tap() can only find the activity the notification
        // opens.
        shadowOf(app).clearNextStartedActivities();
        final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A message's notification opens the app.
        push("{\"action\":\"message\",\"message\":\"New matches are waiting\"}");
        // A plain message uses notification id 0 and is tracked as RemoteNotification.
        AppRun.waitFor(() -> shadowOf(manager).getNotification(0) != null && tracked("RemoteNotification").size() == 1);
        assertEquals(LoginActivity.class.getName(), tap(manager, 0).getComponent().getClassName());

        push("{\"action\":\"delayed\",\"promo\":{\"result\":true,\"simple_view\":\"default\","
                + "\"expanded_view\":\"none\",\"offer\":{\"id\":7,\"title\":\"Festive offer\",\"content\":\"20% off Gold\","
                + "\"app_class\":\"zalvara://membership\",\"webview\":false,\"logo_url\":\"logo.png\",\"enable_call\":false,"
                + "\"enable_extra_action\":false,\"client_payload\":{\"plan\":\"gold\"}}}}");
        // The offer's id, 7, is used as its notification id.
        AppRun.waitFor(() -> shadowOf(manager).getNotification(7) != null);
        Notification promo = shadowOf(manager).getNotification(7);
        assertEquals("Festive offer", promo.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("20% off Gold", promo.extras.getString(Notification.EXTRA_TEXT));
        assertTrue(promo.getLargeIcon() != null);
        // The large icon comes from logo_url, fetched once from the backend's uploaded path.
        assertEquals(1, Backend.requests("/uploaded/logo.png").size());
        AppRun.waitFor(() -> tracked("RemoteNotification").size() == 2);
        // The tracked message property holds the push JSON as a string, so it is parsed again to
        // read its action.
        assertEquals("delayed", new JSONObject(tracked("RemoteNotification").get(1).getJSONObject("properties")
                .getString("message")).getString("action"));
        // The offer's client_payload rides on the tap intent as the client_data string.
        assertEquals("{\"plan\":\"gold\"}", shadowOf(promo.contentIntent).getSavedIntent().getStringExtra("client_data"));

        // A later promo without a link has its own tap: the first still opens its link and leaves the second.
        push("{\"action\":\"delayed\",\"promo\":{\"result\":true,\"simple_view\":\"default\",\"expanded_view\":\"none\","
                + "\"offer\":{\"id\":8,\"title\":\"Weekend offer\",\"content\":\"Free chat\",\"app_class\":\"\",\"url\":\"\","
                + "\"webview\":false,\"logo_url\":\"\",\"enable_call\":false,\"enable_extra_action\":false}}}");
        AppRun.waitFor(() -> shadowOf(manager).getNotification(8) != null);

        // The offer's link comes back to the app through the manifest.
        Intent opened = tap(manager, 7);
        // Tapping offer 7 must open its app_class link as the intent data.
        assertEquals("zalvara://membership", opened.getDataString());
        assertTrue(shadowOf(manager).getNotification(8) != null);
        // The link resolves through the manifest to LoginActivity.
        assertEquals(LoginActivity.class.getName(), app.getPackageManager().resolveActivity(opened, 0).activityInfo.name);
    }

    // ---- events tracking

    @Test
    public void screenVisitsAreStoredAndTheDispatcherDeliversThem() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent is used so that LoginActivity starts as the app's entry screen.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, launch).setup();
        AppRun.signIn(login.get(), "priya@mail.example", "priya123");
        login.pause();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class,
                shadowOf(login.get()).getNextStartedActivity()).setup();
        home.pause();
        // Login appears twice among the stored screens and Main once, and nothing has been sent
        // yet.
        AppRun.waitFor(() -> screens(pending()).equals("[LoginActivity, LoginActivity, MainActivity]"));
        assertTrue(ExtraState.current().events.isEmpty());

        // The dispatcher runs every 10 seconds on the SDK's worker thread; delivered rows leave the table.
        shadowOf(GalnetecAPI.getWorker().getLooper()).idleFor(Duration.ofSeconds(10));
        List<Map<String, String>> events = ExtraState.current().events;
        // The first delivered row is the session start.
        assertEquals("start", events.get(0).get("eType"));
        List<JSONObject> delivered = new ArrayList<JSONObject>();
        for (Map<String, String> event : events) {
            delivered.add(new JSONObject(event));
            // Each delivered row's uId must be a user the backend already knows.
            assertTrue(ExtraState.current().sdkUsers.containsKey(event.get("uId")));
        }
        assertEquals("[LoginActivity, LoginActivity, MainActivity]", screens(delivered));
        // Delivered rows leave the table, so nothing is pending afterwards.
        assertEquals("[]", screens(pending()));

        // Back after more than 30 minutes in the background: the session ends and a new one starts.
        String ended = GalnetecAPI.getSessionId(app);
        // The background entry time is stored in epoch seconds. 1801 seconds ago is one past the
        // 30-minute limit of 1800.
        GalnetecAPI.getSharedPreferences(app).edit().putLong(BGConfig.BG_BACKGROUND_ENTER_TIME,
                System.currentTimeMillis() / 1000 - 1801).commit();
        home.resume();
        // Resuming after that gap adds three pending rows.
        AppRun.waitFor(() -> pending().size() == 3);
        shadowOf(GalnetecAPI.getWorker().getLooper()).idleFor(Duration.ofSeconds(10));
        // The rows are read from the end of the same delivered list, which now holds the new rows
        // as well.
        Map<String, String> stop = events.get(events.size() - 2);
        Map<String, String> back = events.get(events.size() - 1);
        assertEquals("[start, stop, foreground_background]", "[" + events.get(events.size() - 3).get("eType") + ", "
                + stop.get("eType") + ", " + back.get("eType") + "]");
        // The stop row carries the old session id; the foreground row carries the new one.
        assertEquals(ended + " MainActivity", stop.get("sId") + " " + stop.get("screen_name"));
        assertEquals(GalnetecAPI.getSessionId(app) + " MainActivity", back.get("sId") + " " + back.get("screen_name"));
        assertFalse(ended.equals(back.get("sId")));
    }

    /** The screens of the start and screen_view rows, in order. */
    private static String screens(List<JSONObject> rows) {
        List<String> screens = new ArrayList<String>();
        for (JSONObject row : rows) {
            // Only start and screen_view rows name a visited screen, so other event types are
            // skipped.
            if (row.optString("eType").equals("start") || row.optString("eType").equals("screen_view")) {
                screens.add(row.optString("screen_name"));
            }
        }
        return screens.toString();
    }

    /** The rows of the SDK's events table not yet delivered. */
    private List<JSONObject> pending() {
        // fetchPendingEventsForSending is called with a limit of 100 before the rows are read.
        BGEventsDAO dao = GalnetecAPI.getDAO(app);
        dao.fetchPendingEventsForSending(100);
        // Start rows are added first and then the rest, the order that the lists in screens()
        // expect.
        List<JSONObject> rows = new ArrayList<JSONObject>(dao.getAllStartPendingEvents());
        rows.addAll(dao.getAllPendingEvents());
        return rows;
    }
}
