/*
 * Robolectric tests that sign a member in through AppRun and drive the app's member-finding
 * screens against the Backend, checking screen text, card names and the requests Backend recorded.
 * Each test may first edit Backend.store(), then reaches the home screen through home() or a login
 * of its own, and waits with until(), which runs the main looper until a condition holds. The
 * list(), refine() and search() helpers open a panel and wait for its reply, and lastQuery() reads
 * what was sent. tearDown drains the AsyncTask pool and the looper so no reply reaches the next
 * test.
 */
package com.zalvara.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.elnoro.android.R;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.fragments.Daily10Fragment;
import com.zalvara.android.fragments.ProfileMatchesFragment;
import com.zalvara.android.fragments.SurpriseMeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import backend.Backend;
import backend.Handler;
import backend.Request;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Finding members: daily recommendations, match lists, refine, surprise me, search, full profile. */
@RunWith(RobolectricTestRunner.class)
public class MatchesTest {

    @Before
    public void setUp() {
        // Runs before each test; tests that change Backend.store() do so after this call and
        // before signing in, so the sign-in reads their changes.
        AppRun.backend();
    }

    /**
     * Runs ten seconds more of the app's clock, with every reply let in, so that delayed work and
     * replies still on their way end in this test and not in the next one.
     */
    @After
    public void tearDown() throws Exception {
        // The cast only holds if the platform's AsyncTask pool is a ThreadPoolExecutor; its active
        // count and queue are how the loop sees replies still being fetched.
        final ThreadPoolExecutor network = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // 51 passes (0 to 50 inclusive) of 200 ms each give 10.2 s of looper time.
        for (int i = 0; i <= 50; i++) {
            // Each pass first waits until no request is running or queued, so every reply has been
            // posted to the main looper before the looper idles.
            until(() -> network.getActiveCount() == 0 && network.getQueue().isEmpty());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    /**
     * Signs priya in from the launcher; the home screen opens on the daily recommendations (once its login data
     * is in: the landing it then shows would replace a panel opened before).
     */
    private static MainActivity home() throws Exception {
        // Opens the launcher screen; signIn fills and submits it, and next returns the activity it
        // started, which must be MainActivity.
        final Activity login = AppRun.launch();
        AppRun.signIn(login, "priya@mail.example", "priya123");
        final MainActivity home = (MainActivity) AppRun.next(login);
        // Waiting for Daily10Fragment lets callers open drawer panels without the landing
        // replacing them afterwards.
        until(() -> body(home) instanceof Daily10Fragment);
        return home;
    }

    /** Lets the clock run (progress timers, drawer animations, replies) until the condition holds. */
    private static void until(Callable<Boolean> condition) throws Exception {
        // The 20 s deadline is wall-clock time, not looper time, so a condition that never holds
        // fails the test instead of hanging it.
        long end = System.currentTimeMillis() + 20000;
        // Boolean.TRUE.equals treats a null result as false rather than throwing.
        while (!Boolean.TRUE.equals(condition.call())) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Each pass moves the looper's clock by 100 ms, firing timers and posted replies; the
            // 10 ms real sleep lets network threads make progress between passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /**
     * Waits 300 ms of wall-clock time by running until(), so the looper keeps advancing meanwhile,
     * by 100 ms per pass, for a whole number of passes.
     */
    private static void settle() throws Exception {
        final long end = System.currentTimeMillis() + 300;
        until(() -> System.currentTimeMillis() > end);
    }

    private static Fragment body(MainActivity home) {
        // The tests treat the fragment under this tag as the panel shown in the home screen; the
        // result is null when none is there.
        return home.getSupportFragmentManager().findFragmentByTag("current_fragment");
    }

    private static String title(Activity activity) {
        // String.valueOf turns a missing title into "null", so a comparison with a name is false
        // instead of throwing.
        return String.valueOf(((ActionBarActivity) activity).getSupportActionBar().getTitle());
    }

    /** Ticks the row of a picker list whose text starts with the label, as a tap on it does. */
    private static void pick(Activity activity, String label) {
        // The picker list shares the statelist id in the refine screen and the search form.
        ListView list = (ListView) activity.findViewById(R.id.statelist);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh through getView with no recycled view, so rows scrolled out
            // of sight are found too.
            View row = list.getAdapter().getView(i, null, list);
            // A prefix match, so the first row starting with the label wins; "Hindi" picks a row
            // whose texts begin with Hindi.
            if (row != null && AppRun.texts(row).startsWith(label)) {
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                return;
            }
        }
        // Fails the test when no row matches instead of carrying on with nothing ticked.
        throw new AssertionError("no row " + label);
    }

    /** Presses the up (1) or down (-1) arrow of a number picker. */
    private static void step(Activity activity, int picker, int direction, int times) {
        ViewGroup view = (ViewGroup) activity.findViewById(picker);
        for (int i = 0; i < times; i++) {
            // Child 0 is taken as the up arrow and child 2 as the down arrow; a direction of 0 or
            // less presses child 2. For example, step(home, R.id.numberPickerto, -1, 1) clicks
            // child 2 once.
            view.getChildAt(direction > 0 ? 0 : 2).performClick();
        }
    }

    /** The member names on the cards of a list, in order (the upgrade card has none). */
    private static List<String> names(Activity activity) {
        ListView list = (ListView) activity.findViewById(R.id.cardListView);
        List<String> names = new ArrayList<String>();
        // Rows come from getView with no recycled view, as in pick.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView name = row == null ? null : (TextView) row.findViewById(R.id.accepted_txt_name);
            // Rows without a name view, or with it hidden, are skipped, so the list holds names
            // only.
            if (name != null && name.getVisibility() == View.VISIBLE) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    private static boolean loaded(Fragment fragment) {
        // A profile counter above zero is the sign that the list's reply has arrived; any other
        // kind of fragment, or null, counts as not loaded.
        return fragment instanceof ProfileMatchesFragment && ((ProfileMatchesFragment) fragment).getProfileCounter() > 0;
    }

    /** Opens a drawer row and returns the card list it shows once loaded. */
    private static List<String> list(final MainActivity home, int row) throws Exception {
        // Keeping the previous panel makes the wait require a new fragment; otherwise a panel that
        // was already loaded would satisfy it at once and the old names would be returned.
        final Fragment before = body(home);
        home.findViewById(row).performClick();
        until(() -> body(home) != before && loaded(body(home)));
        return names(home);
    }

    private static String lastQuery(String path) {
        // The last request recorded for the path is the one read; the list's get throws if none
        // was made.
        List<Request> requests = Backend.requests(path);
        try {
            // Decoding with UTF-8 lets assertions compare brackets, bars and spaces literally; a
            // '+' in the query becomes a space, as in "Never Married".
            return URLDecoder.decode(requests.get(requests.size() - 1).query, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            // UnsupportedEncodingException cannot occur for UTF-8, which every JVM supports; it is
            // turned into a failure to keep the signature plain.
            throw new AssertionError(e);
        }
    }

    /** Opens the Search panel (Basic Search, filled from the search form) and switches to the given tab. */
    private static void search(final MainActivity home, int tab) throws Exception {
        // Opens the Search panel from the drawer; a visible ll_astro_list marks its form as built.
        home.findViewById(R.id.nav_search).performClick();
        until(() -> home.findViewById(R.id.ll_astro_list) != null
                && home.findViewById(R.id.ll_astro_list).getVisibility() == View.VISIBLE);
        // What a tap on the tab does (Robolectric's TabHost keeps the tab views off the TabWidget).
        ((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(tab);
        // Gives the tab switch time to lay out its content before the caller reads or taps it.
        settle();
    }

    /** Starts the search and returns the results screen once its list has loaded. */
    private static Activity results(MainActivity home) throws Exception {
        // btn_search starts the results screen from the home screen; next picks it up as a new
        // activity.
        home.findViewById(R.id.btn_search).performClick();
        final Activity results = AppRun.next(home);
        // The results screen holds its list under the same tag as the home screen, so loaded
        // applies to it too.
        until(() -> loaded(((ActionBarActivity) results).getSupportFragmentManager().findFragmentByTag("current_fragment")));
        return results;
    }

    @Test
    public void dailyRecommendationsShowStoredMembers() throws Exception {
        // Priya's daily recommendations are the first panel, reached through home().
        final MainActivity home = home();
        // The card's title comes with the list, its profile text with a later reply.
        until(() -> body(home) instanceof Daily10Fragment && title(home).equals("Rahul Verma")
                && AppRun.screen(home).contains("Engineer in Delhi who loves cricket and trekking."));
        String screen = AppRun.screen(home);
        // "(1/2)" is the counter over two recommended members, with the first shown.
        assertTrue(screen, screen.contains("Daily Recommendations (1/2)"));
        ((ViewPager) home.findViewById(R.id.Latestpager)).setCurrentItem(1);
        // Setting the pager item is what a swipe to the second page does.
        until(() -> title(home).equals("Arjun Reddy"));
        // Rahul, swiped past without an action, is the one ignored.
        until(() -> !Backend.store().ignores.isEmpty());
        // Only the first ignore is checked, as "from>to" of its two member ids.
        assertEquals("ZA1001>ZA1005", Backend.store().ignores.get(0).from + ">" + Backend.store().ignores.get(0).to);
    }

    @Test
    public void noDailyRecommendationsTakeTheProgressViewAway() throws Exception {
        // No man is 60 or older.
        Backend.store().memberByEmail("priya@mail.example").partner.agefrom = 60;
        final MainActivity home = home();
        // The request must have been made before the hidden progress view counts, or the check
        // could pass before the fetch starts.
        until(() -> !Backend.requests("/daily-recommendations/result").isEmpty()
                && home.findViewById(R.id.cutom_progress_layout).getVisibility() != View.VISIBLE);
    }

    @Test
    public void aFailedDailyRecommendationsFetchTakesTheProgressAway() throws Exception {
        // The stand-in keeps its routes for the whole run: the list's own handler is put back at the end.
        String path = Backend.API + "/daily-recommendations/result";
        // Backend.route returns the handler it replaces, kept here to put back in the finally
        // block.
        Handler served = Backend.route(Backend.WEDSITE, path, r -> {
            // Every call to the route throws, so each fetch of the list fails.
            throw new IllegalStateException("server error");
        });
        try {
            final MainActivity home = home();
            // The first visit of the day waits behind the progress view, a later one behind the dialog.
            until(() -> Backend.requests(path).size() == 1
                    && home.findViewById(R.id.cutom_progress_layout).getVisibility() != View.VISIBLE);
            home.findViewById(R.id.nav_d10).performClick();
            // A second tap on the drawer row sends a second request; the test passes once it is
            // made and the latest dialog is closed again.
            until(() -> Backend.requests(path).size() == 2 && !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Runs even when the waits time out, so later tests get the normal route back.
            Backend.route(Backend.WEDSITE, path, served);
        }
    }

    /**
     * Signs anjali in; her daily profiles are Rahul, Arjun (whom she has sent an interest) and Imran. Rahul has not
     * contacted her, so his page has the shortlist star: she shortlists him and swipes on to Arjun.
     */
    private static MainActivity anjaliShortlistsRahulAndGoesOnToArjun() throws Exception {
        // Signs anjali in through the same steps as home().
        final Activity login = AppRun.launch();
        AppRun.signIn(login, "anjali@mail.example", "anjali123");
        final MainActivity home = (MainActivity) AppRun.next(login);
        until(() -> body(home) instanceof Daily10Fragment && title(home).equals("Rahul Verma"));
        // The star is on the current pager page, which AppRun.page returns.
        AppRun.page(home).findViewById(R.id.txt_shortlist).performClick();
        // Three stored shortlists is the count once her tap is saved.
        until(() -> Backend.store().shortlists.size() == 3);
        // Lets the shortlist reply land before the swipe, so the swipe-past check sees the
        // shortlist.
        AppRun.waitForReplies();
        ((ViewPager) home.findViewById(R.id.Latestpager)).setCurrentItem(1);
        until(() -> title(home).equals("Arjun Reddy"));
        // Lets any request made on leaving Rahul's page finish, so callers check a settled store.
        AppRun.waitForReplies();
        return home;
    }

    @Test
    public void aDailyProfileShortlistedAndSwipedPastIsNotIgnored() throws Exception {
        anjaliShortlistsRahulAndGoesOnToArjun();
        // Swiping past Rahul after shortlisting him made no ignore request at all.
        assertTrue(Backend.requests("ignore-profile").isEmpty());
    }

    @Test
    public void aDailyProfileThatBlockedTheMemberMeanwhileOpensWithTheRestReviewed() throws Exception {
        final MainActivity home = anjaliShortlistsRahulAndGoesOnToArjun();
        // Imran blocks her before she reaches his page: its reply has no active profile, and she has acted on the rest.
        Store store = Backend.store();
        // A block link from Imran to anjali, timed now, is what makes his page's reply come back
        // without an active profile.
        store.blocks.add(new Store.Link(store.memberByEmail("imran@mail.example").memberlogin,
                store.memberByEmail("anjali@mail.example").memberlogin, Store.now()));
        ((ViewPager) home.findViewById(R.id.Latestpager)).setCurrentItem(2);
        until(() -> title(home).equals("Imran Sheikh"));
        AppRun.waitForReplies();
        // After every reply is in, the title is still his, so the empty reply did not move the
        // pager or close the screen.
        assertEquals("Imran Sheikh", title(home));
    }

    @Test
    public void eachMatchListListsTheMembersThatFitIt() throws Exception {
        // Rahul (35) is only inside the broader ages; Imran, made Hindu, fits priya's preferences but prefers
        // Muslims himself, so he is no two-way or reverse match.
        Backend.store().memberByEmail("rahul@mail.example").age = 35;
        // Imran becomes Hindu; this edit and the one before must come before home() so the sign-in
        // sees them.
        Backend.store().memberByEmail("imran@mail.example").religion = "Hindu";
        final MainActivity home = home();
        // Each list() call waits for a new panel, so the five lists are read one after another in
        // the same session.
        assertEquals("[Arjun Reddy, Imran Sheikh]", list(home, R.id.nav_preferred_matches).toString());
        assertEquals("[Imran Sheikh, Arjun Reddy, Rahul Verma]", list(home, R.id.nav_new_matches).toString());
        assertEquals("[Rahul Verma, Arjun Reddy, Imran Sheikh]", list(home, R.id.nav_broader_matches).toString());
        assertEquals("[Arjun Reddy]", list(home, R.id.nav_2way_matches).toString());
        assertEquals("[Rahul Verma, Arjun Reddy]", list(home, R.id.nav_reverse_matches).toString());
        // The title follows the last panel opened.
        assertEquals("Reverse Matches", title(home));
    }

    /** Opens the refine screen of the preferred matches, past the refine coach mark. */
    private static Activity refine(MainActivity home) throws Exception {
        // AppRun.start launches the intent that refining returns.
        return AppRun.start(refining(home));
    }

    /** What the preferred matches start for their refine screen, past the refine coach mark. */
    private static Intent refining(MainActivity home) throws Exception {
        // Refine is offered from the preferred matches, so that list is opened first; with an
        // unedited store it holds Rahul and Arjun.
        assertEquals("[Rahul Verma, Arjun Reddy]", list(home, R.id.nav_preferred_matches).toString());
        // Opening the list starts the coach-mark screen, and a tap anywhere on it closes it.
        Activity coach = AppRun.next(home);
        coach.findViewById(R.id.coach_mark_master_view).performClick();
        assertTrue(coach.isFinishing());
        // The cluster menu item starts the refine screen for a result with request code 122, which
        // refineNarrowsTheList later answers.
        shadowOf(home).clickMenuItem(R.id.cluster);
        ShadowActivity.IntentForResult started = shadowOf(home).peekNextStartedActivityForResult();
        assertEquals(122, started.requestCode);
        // Only the intent is returned, so callers choose how to start it: AppRun.start, or an
        // ActivityController that can be recreated.
        return started.intent;
    }

    /** Chooses options of one refine row and waits for the list to be refined with them. */
    private static void refineBy(final Activity refine, AppConstants.CLUSTER_ITEMS cluster, String... options) throws Exception {
        // Counting the requests first makes the wait below require a new one.
        final int before = Backend.requests("/search/partner").size();
        // Each refine row's view id is its CLUSTER_ITEMS ordinal.
        refine.findViewById(cluster.ordinal()).performClick();
        settle();
        for (String option : options) {
            pick(refine, option);
        }
        // Done sends the refined search; the wait ends once the request is made and its progress
        // dialog is closed.
        refine.findViewById(R.id.done_btn).performClick();
        until(() -> Backend.requests("/search/partner").size() > before && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void refineNarrowsTheList() throws Exception {
        final MainActivity home = home();
        final Activity refine = refine(home);
        refineBy(refine, AppConstants.CLUSTER_ITEMS.mother_tongue, "Hindi");
        // The mother-tongue row now shows its title and the single value chosen.
        assertEquals("Mother Tongue\nHindi\n", AppRun.texts(refine.findViewById(AppConstants.CLUSTER_ITEMS.mother_tongue.ordinal())));
        // The list panel is kept to check that refining updates it rather than replacing it.
        final Fragment list = body(home);
        refine.findViewById(R.id.btn_refine).performClick();
        assertEquals(123, shadowOf(refine).getResultCode());
        // Robolectric does not pass the result back on its own, so the home screen is handed the
        // refine screen's result code 123 and its intent by hand.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, 123, shadowOf(refine).getResultIntent());
        until(() -> names(home).equals(Collections.singletonList("Rahul Verma")));
        assertTrue(body(home) == list);
    }

    @Test
    public void refineSendsTheClusterAndItsChosenValues() throws Exception {
        final Activity refine = refine(home());
        refineBy(refine, AppConstants.CLUSTER_ITEMS.mother_tongue, "Hindi", "Telugu");
        String query = lastQuery("/search/partner");
        // Two choices go out as refined_options[] joined by a bar, together with the cluster, an
        // insert action and the results id.
        assertTrue(query, query.contains("refined_options[]=HI|TE") && query.contains("refined_cluster=mother_tongue")
                && query.contains("refined_action=insert") && query.contains("pg_searchresults_id=S"));
        // With more than one value chosen, the row shows the app's fixed label instead of the
        // values.
        assertEquals("Mother Tongue\nMutiple Selected\n", AppRun.texts(refine.findViewById(AppConstants.CLUSTER_ITEMS.mother_tongue.ordinal())));
        refineBy(refine, AppConstants.CLUSTER_ITEMS.mother_tongue, "All");
        query = lastQuery("/search/partner");
        // Choosing All sends refined_options=All without the brackets.
        assertTrue(query, query.contains("refined_options=All") && query.contains("refined_cluster=mother_tongue"));
    }

    @Test
    public void aTapOnTheTitleRowOfARefineListKeepsTheChoice() throws Exception {
        final Activity refine = refine(home());
        refine.findViewById(AppConstants.CLUSTER_ITEMS.mother_tongue.ordinal()).performClick();
        settle();
        pick(refine, "Hindi");
        String chips = AppRun.texts(refine.findViewById(R.id.search_view));
        ListView list = (ListView) refine.findViewById(R.id.statelist);
        // Row 0 of the picker is the title row; a click on it must leave the chosen chips as they
        // were.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals(chips, AppRun.texts(refine.findViewById(R.id.search_view)));
        assertTrue(chips, chips.startsWith("Hindi"));
    }

    @Test
    public void aRefineListOpenOverARotationComesBackAndRefines() throws Exception {
        // buildActivity, rather than AppRun.start, gives a controller whose activity can be
        // recreated as on a rotation.
        ActivityController<RefineActivity> screen = Robolectric.buildActivity(RefineActivity.class, refining(home())).setup();
        screen.get().findViewById(AppConstants.CLUSTER_ITEMS.mother_tongue.ordinal()).performClick();
        settle();
        // Recreated while the mother-tongue list is open; the picker must come back in the new
        // activity for pick to find it.
        final Activity refine = screen.recreate().get();
        settle();
        final int before = Backend.requests("/search/partner").size();
        pick(refine, "Hindi");
        refine.findViewById(R.id.done_btn).performClick();
        until(() -> Backend.requests("/search/partner").size() > before && !ShadowDialog.getLatestDialog().isShowing());
        // The refined value reaches the row of the recreated screen.
        assertEquals("Mother Tongue\nHindi\n", AppRun.texts(refine.findViewById(AppConstants.CLUSTER_ITEMS.mother_tongue.ordinal())));
    }

    @Test
    public void shakeShowsAProfile() throws Exception {
        final MainActivity home = home();
        SensorManager sensors = (SensorManager) home.getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer must exist before Surprise Me opens, so the fragment finds one when it
        // resumes.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        home.findViewById(R.id.nav_surprise_me).performClick();
        // Waits for the fragment to be resumed, not just attached, before sending sensor events.
        until(() -> body(home) instanceof SurpriseMeFragment && body(home).isResumed());
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // A phone at rest, then jerked: the three axes change sharply within a fraction of a second.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{0f, 9.8f, 0f}).setTimestamp(1L).build());
        // Puts 150 ms of real time between the two readings, besides their event timestamps of 1
        // and 2.
        Thread.sleep(150);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{60f, 60f, 60f}).setTimestamp(2L).build());
        until(() -> title(home).equals("Imran Sheikh"));
        // He shows his photos to members he has contacted or accepted.
        assertTrue(AppRun.screen(home).contains("Doctor in London, fond of football and poetry.\n")
                && AppRun.screen(home).contains("Visible on accept\n"));
        // One shake gives exactly one shake search.
        assertEquals(1, Backend.requests("/search/shake").size());
    }

    @Test
    public void basicSearchWithChosenOptionsListsTheMatchingMembers() throws Exception {
        MainActivity home = home();
        // Tab 0 is Basic Search.
        search(home, 0);
        String form = AppRun.screen(home);
        // The form opens filled from priya's partner preferences: ages 27 to 34, never married,
        // Hindu.
        assertTrue(form, form.contains("27 yrs to 34 yrs\n") && form.contains("Never Married\n") && form.contains("Hindu\n"));
        home.findViewById(R.id.option_display_language).performClick();
        settle();
        pick(home, "Hindi");
        home.findViewById(R.id.done_btn).performClick();
        settle();
        assertEquals("Hindi", ((TextView) home.findViewById(R.id.set_display_language)).getText().toString());
        Activity results = results(home);
        // Only Rahul fits the options with Hindi added.
        assertEquals("[Rahul Verma]", names(results).toString());
        assertEquals("Search Results", title(results));
    }

    @Test
    public void searchRequestCarriesHeightCodesAndTheChosenOptions() throws Exception {
        MainActivity home = home();
        search(home, 0);
        // The partner preferences hold 66 to 76 inches.
        assertEquals("5'6\" to 6'4\"", ((TextView) home.findViewById(R.id.set_height)).getText().toString());
        home.findViewById(R.id.option_height).performClick();
        settle();
        // Three up presses on the lower bound's inches: 5'6" becomes 5'9", which is 69 inches.
        step(home, R.id.numberPickerfrom_inch, 1, 3);
        // One down press on the upper bound's feet and then seven up presses on its inches: 6'4"
        // becomes 5'4" and then 5'11", which is 71 inches.
        step(home, R.id.numberPickerto, -1, 1);
        step(home, R.id.numberPickerto_inch, 1, 7);
        home.findViewById(R.id.done_height).performClick();
        assertEquals("5'9\" to 5'11\"", ((TextView) home.findViewById(R.id.set_height)).getText().toString());
        home.findViewById(R.id.option_religion).performClick();
        settle();
        pick(home, "Muslim");
        home.findViewById(R.id.done_btn).performClick();
        settle();
        // Muslim is added to the Hindu already chosen, so the row shows the multiple label.
        assertEquals("Multiple Selected", ((TextView) home.findViewById(R.id.set_religion)).getText().toString());
        Activity results = results(home);
        String query = lastQuery("/search/result");
        // The query carries the heights as inch counts, 69 and 71, as the steps above worked out.
        assertTrue(query, query.contains("heightfrom=69&") && query.contains("heightto=71&"));
        assertTrue(query, query.contains("&maritalstatusarray=Never Married&")
                && query.contains("&communityarray[]=Hindu&communityarray[]=Muslim&"));
        assertEquals("[Rahul Verma, Imran Sheikh]", names(results).toString());
    }

    @Test
    public void searchByIdOpensTheProfileOrSaysWhyNot() throws Exception {
        final MainActivity home = home();
        // Tab 1 is the search by profile id.
        search(home, 1);
        EditText id = (EditText) home.findViewById(R.id.edtSearchById);
        home.findViewById(R.id.BottomLayoutSearchID).performClick();
        // A blank id is refused with a dialog shown right away, with no wait.
        assertTrue(AppRun.dialog(), AppRun.dialog().contains("Profile ID cannot be blank."));
        String[][] refused = {
                {"ZP9999", "Incorrect Profile ID\nPlease enter a valid Profile ID."},
                {"ZP1008", "Hidden Profile ID\nSorry, this Member has chosen to hide his Profile recently."}};
        for (final String[] row : refused) {
            id.setText(row[0]);
            home.findViewById(R.id.BottomLayoutSearchID).performClick();
            // Each refused id is answered with its own dialog text, which the loop waits for.
            until(() -> AppRun.dialog().contains(row[1]));
        }
        id.setText("ZP1006");
        home.findViewById(R.id.BottomLayoutSearchID).performClick();
        // Waits for the profile screen to be started before next takes it.
        until(() -> shadowOf(home).peekNextStartedActivity() != null);
        final Activity profile = AppRun.next(home);
        assertEquals(TabPagerHandlerActivity.class, profile.getClass());
        // The title is there before the profile text, which needs its own reply.
        until(() -> title(profile).equals("Arjun Reddy") && AppRun.screen(profile).contains("Data scientist in Houston"));
    }

    @Test
    public void aCardOpensTheFullProfilePager() throws Exception {
        final MainActivity home = home();
        list(home, R.id.nav_preferred_matches);
        ListView cards = (ListView) home.findViewById(R.id.cardListView);
        // Clicks the first card, Rahul, as a tap does.
        cards.performItemClick(cards.getAdapter().getView(0, null, cards), 0, 0);
        until(() -> title(home).equals("Rahul Verma") && AppRun.screen(home).contains("About Him"));
        String screen = AppRun.screen(home);
        // "1/1" is the counter shown over his photos.
        assertTrue(screen, screen.contains("Engineer in Delhi who loves cricket and trekking.") && screen.contains("1/1"));
        home.findViewById(R.id.onClickImageIntentLayout).performClick();
        // Tapping the photo area starts the album as a new screen.
        Activity album = AppRun.next(home);
        assertEquals("Photo Album", title(album));
        ((ViewPager) home.findViewById(R.id.profilePager)).setCurrentItem(1);
        // Arjun shows his saved horoscope to all: its link offers the chart styles, each his chart page in that style.
        until(() -> title(home).equals("Arjun Reddy") && AppRun.screen(home).contains("Born at 06:30  AM  exact in Hyderabad, India"));
        assertTrue(AppRun.screen(home), AppRun.screen(home).contains("Simha (Leo)\nMagha\nNon Manglik\n"));
        ArrayList<View> links = new ArrayList<View>();
        // findViewsWithText matches any view whose text contains the phrase, ignoring case; the
        // first match is used.
        home.findViewById(R.id.profilePager).findViewsWithText(links, "View Horoscope", View.FIND_VIEWS_WITH_TEXT);
        links.get(0).performClick();
        // The chart-style dialog is the latest one shown; the east-style button opens the chart
        // page.
        ShadowDialog.getLatestDialog().findViewById(R.id.east_style_btn).performClick();
        // The chart page gets its address in the "url" extra, with the style form-encoded, so its
        // space is a '+'.
        assertEquals("http://www.wedsite.example/native-apps2/astro/view-horoscope?profileid=ZP1006&style=East+Indian",
                AppRun.next(home).getIntent().getStringExtra("url"));
    }
}
