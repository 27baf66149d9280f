package com.zalvara.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.elnoro.android.R;
import com.zalvara.android.data.MiniProfileData;
import com.zalvara.android.fragments.BaseListFragment;
import com.zalvara.android.fragments.ProfileDataFragment;
import com.zalvara.android.utils.ZalvaraUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.concurrent.Callable;

import backend.Backend;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J16 actions on a profile, from the launcher, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ActionsTest {

    @Before
    public void setUp() {
        AppRun.backend();
    }

    private static MainActivity home(String email, String password) throws Exception {
        return signIn(AppRun.launch(), email, password);
    }

    private static MainActivity signIn(final Activity login, String email, String password) throws Exception {
        ((EditText) login.findViewById(R.id.username)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.btn_signin).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return (MainActivity) AppRun.next(login);
    }

    /** Signs out (the app's logout) and signs the other member in on the login screen it opens. */
    private static MainActivity switchTo(Activity screen, String email, String password) throws Exception {
        ZalvaraUtils.logout(screen);
        Intent login = shadowOf(screen).getNextStartedActivity();
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // screens started before (coach marks) that nobody opened
        }
        return signIn(AppRun.start(login), email, password);
    }

    /** Runs the main looper's clock on, for the code's delayed steps. */
    private static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        AppRun.waitFor(condition);
    }

    /** The view of the profile page the pager of the given screen shows. */
    private static View page(FragmentActivity screen) {
        Fragment body = screen.getSupportFragmentManager().findFragmentByTag("current_fragment");
        for (Fragment f : body.getChildFragmentManager().getFragments()) {
            if (f instanceof ProfileDataFragment && f.getUserVisibleHint() && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no profile page shown");
    }

    private static void click(FragmentActivity screen, int id) {
        page(screen).findViewById(id).performClick();
        AppRun.idle();
    }

    /** Opens the profile with the given ID through the Search panel's "by profile ID" tab. */
    private static FragmentActivity profile(final MainActivity home, String profileId) throws Exception {
        home.findViewById(R.id.nav_search).performClick();
        AppRun.idle();
        BaseListFragment search = (BaseListFragment) home.getSupportFragmentManager().findFragmentByTag("current_fragment");
        // Robolectric's TabHost keeps the tab indicators out of the TabWidget; the tab is chosen as its click does.
        search.mTabHost.setCurrentTab(1);
        AppRun.idle();
        ((EditText) home.findViewById(R.id.edtSearchById)).setText(profileId);
        home.findViewById(R.id.BottomLayoutSearchID).performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        final FragmentActivity pager = (FragmentActivity) AppRun.next(home);
        waitFor(() -> page(pager) != null);
        return pager;
    }

    /** Opens the card of the named member in a list of the given screen. */
    private static void openCard(final Activity screen, final int listId, final String name) throws Exception {
        waitFor(() -> position(screen, listId, name) >= 0);
        ListView list = (ListView) screen.findViewById(listId);
        list.performItemClick(null, position(screen, listId, name), 0);
        AppRun.idle();
    }

    private static int position(Activity screen, int listId, String name) {
        ListView list = (ListView) screen.findViewById(listId);
        for (int i = 0; list != null && i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof MiniProfileData && name.equals(((MiniProfileData) item).getDisplay_name())) {
                return i;
            }
        }
        return -1;
    }

    /** Starts the screen the given one started for a result, and hands its result back when it finishes. */
    private static Activity forResult(Activity from) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(from).peekNextStartedActivityForResult();
        if (started == null) {
            throw new AssertionError("nothing started for a result by " + from.getClass().getSimpleName());
        }
        return AppRun.start(started.intent);
    }

    private static void answer(Activity from, Activity screen) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertTrue(screen.isFinishing());
        shadowOf(from).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        AppRun.idle();
    }

    /** The row of the named member in a list of the given screen. */
    private static View row(final Activity screen, final int listId, final String name) throws Exception {
        waitFor(() -> position(screen, listId, name) >= 0);
        ListView list = (ListView) screen.findViewById(listId);
        return list.getChildAt(position(screen, listId, name) - list.getFirstVisiblePosition());
    }

    private static Store.Interest interest(String from, String to) {
        for (Store.Interest i : Backend.store().interests) {
            if (i.from.equals(from) && i.to.equals(to)) {
                return i;
            }
        }
        return null;
    }

    @Test
    public void interestSentShowsInInboxAndItsAnswerMovesIt() throws Exception {
        Backend.store().memberByEmail("rahul@mail.example").premium = true;
        MainActivity home = home("rahul@mail.example", "rahul123");
        home.findViewById(R.id.nav_preferred_matches).performClick();
        openCard(home, R.id.cardListView, "Priya Sharma");
        // Priya has had his interest for days: a reminder, written on its own screen.
        click(home, R.id.actionButton3);
        later(300);
        Activity write = forResult(home);
        write.findViewById(R.id.sendemail).performClick();
        answer(home, write);
        waitFor(() -> AppRun.dialog().contains("Reminder Sent"));
        // The pager moves on to Anjali: an interest with a message, which must not hold contact details.
        later(600);
        click(home, R.id.actionButton3);
        later(300);
        write = forResult(home);
        EditText message = (EditText) write.findViewById(R.id.composeemail);
        message.setText("Call me on 9820012345");
        write.findViewById(R.id.sendemail).performClick();
        assertTrue(AppRun.dialog(), AppRun.dialog().contains("Please do not share contact details"));
        assertEquals("", message.getText().toString());
        message.setText("Hi Anjali, I liked your profile.");
        write.findViewById(R.id.sendemail).performClick();
        answer(home, write);
        waitFor(() -> AppRun.dialog().contains("Interest Sent"));
        assertEquals("Hi Anjali, I liked your profile.", interest("ZA1005", "ZA1002").message);

        // Anjali finds it in her inbox and accepts; Rahul moves to her accepted members.
        home = switchTo(home, "anjali@mail.example", "anjali123");
        home.findViewById(R.id.nav_inbox).performClick();
        openCard(home, R.id.AcceptedList, "Rahul Verma");
        final FragmentActivity pager = (FragmentActivity) AppRun.next(home);
        waitFor(() -> page(pager) != null);
        click(pager, R.id.actionButton3);
        waitFor(() -> "accepted".equals(interest("ZA1005", "ZA1002").status));

        // Priya declines Rahul's interest from her inbox.
        home = switchTo(home, "priya@mail.example", "priya123");
        home.findViewById(R.id.nav_inbox).performClick();
        openCard(home, R.id.AcceptedList, "Rahul Verma");
        final FragmentActivity pager2 = (FragmentActivity) AppRun.next(home);
        waitFor(() -> page(pager2) != null);
        System.out.println("PRIYA:\n" + AppRun.texts(page(pager2)));
        click(pager2, R.id.actionButton1);
        waitFor(() -> "declined".equals(interest("ZA1005", "ZA1001").status));

        // Rahul cancels the interest Anjali accepted.
        home = switchTo(home, "rahul@mail.example", "rahul123");
        FragmentActivity anjali = profile(home, "ZP1002");
        System.out.println("ANJALI:\n" + AppRun.texts(page(anjali)));
        click(anjali, R.id.actionButton1);
        waitFor(() -> "cancelled".equals(interest("ZA1005", "ZA1002").status));
    }

    private static boolean linked(java.util.List<Store.Link> links, String from, String to) {
        for (Store.Link l : links) {
            if (l.from.equals(from) && l.to.equals(to)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void shortlistAndIgnoreChangeTheirLists() throws Exception {
        final MainActivity home = home("rahul@mail.example", "rahul123");
        home.findViewById(R.id.nav_preferred_matches).performClick();
        // Anjali is on Rahul's shortlist: the star on her card takes her off, the star on her profile puts her back.
        row(home, R.id.cardListView, "Anjali Patel").findViewById(R.id.txt_shortlist).performClick();
        waitFor(() -> !linked(Backend.store().shortlists, "ZA1005", "ZA1002"));
        openCard(home, R.id.cardListView, "Anjali Patel");
        click(home, R.id.txt_shortlist);
        waitFor(() -> linked(Backend.store().shortlists, "ZA1005", "ZA1002"));
        // She is on My Shortlist again; Ignore on her profile there is confirmed and moves her to the ignored members.
        home.findViewById(R.id.nav_my_maybes).performClick();
        openCard(home, R.id.buddylist, "Anjali Patel");
        click(home, R.id.actionButton1);
        waitFor(() -> AppRun.dialog().contains("Ignored"));
        assertTrue(linked(Backend.store().ignores, "ZA1005", "ZA1002"));
        later(600);
        home.findViewById(R.id.nav_ignored_profiles).performClick();
        row(home, R.id.buddylist, "Anjali Patel");
        System.out.println("IGNORED:\n" + AppRun.screen(home));
    }

    /** Picks an item of the action bar menu, after checking it shows the given title. */
    private static void menu(Activity screen, int id, String title) {
        android.view.MenuItem item = shadowOf(screen).getOptionsMenu().findItem(id);
        assertEquals(title, item == null ? null : String.valueOf(item.getTitle()));
        shadowOf(screen).clickMenuItem(id);
        AppRun.idle();
    }

    @Test
    public void blockReportAndUnblockChangeTheBlockedList() throws Exception {
        final MainActivity home = home("rahul@mail.example", "rahul123");
        home.findViewById(R.id.nav_preferred_matches).performClick();
        openCard(home, R.id.cardListView, "Priya Sharma");
        menu(home, R.id.menu_item_block_her_him, "Block her");
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.txt_block_confirm).performClick();
        assertTrue(AppRun.dialog(), AppRun.dialog().contains("Member Blocked"));
        waitFor(() -> linked(Backend.store().blocks, "ZA1005", "ZA1001"));
        // The pager has moved on to Anjali: a misuse report, with its reason and message, blocks her too.
        later(600);
        menu(home, R.id.menu_item_report_misuse, "Report Misuse");
        Activity report = forResult(home);
        ListView reasons = (ListView) report.findViewById(R.id.report_reason_list);
        reasons.getAdapter().getView(1, null, reasons).performClick();
        AppRun.idle();
        System.out.println("REPORT2:\n" + AppRun.screen(report));
        report.findViewById(R.id.report_send).performClick();
        assertTrue(!report.isFinishing());
        ((EditText) report.findViewById(R.id.report_message)).setText("Same person with another profile.");
        report.findViewById(R.id.report_send).performClick();
        answer(home, report);
        assertTrue(AppRun.dialog(), AppRun.dialog().contains("Reported for Misuse"));
        waitFor(() -> linked(Backend.store().blocks, "ZA1005", "ZA1002"));
        System.out.println("REQ " + Backend.requests("block-report-misuse").get(1).params);
        later(600);
        home.findViewById(R.id.nav_blocked_profiles).performClick();
        row(home, R.id.buddylist, "Anjali Patel");
        System.out.println("BLOCKED:\n" + AppRun.screen(home));
        // Two days on, Priya's profile offers the unblock.
        for (Store.Link l : Backend.store().blocks) {
            l.date = "2024-01-01 10:00:00";
        }
        openCard(home, R.id.buddylist, "Priya Sharma");
        System.out.println("PAGE:\n" + AppRun.texts(page(home)));
        click(home, R.id.profile_status_clickable_text);
        waitFor(() -> !linked(Backend.store().blocks, "ZA1005", "ZA1001"));
    }
}
