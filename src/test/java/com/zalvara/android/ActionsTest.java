package com.zalvara.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elnoro.android.R;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.data.MiniProfileData;
import com.zalvara.android.fragments.BaseListFragment;
import com.zalvara.android.utils.ZalvaraUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.AccountEndpoints;
import backend.Backend;
import backend.Member;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.zalvara.android.AppRun.page;
import static org.robolectric.Shadows.shadowOf;

/** Actions on a profile, from the launcher, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ActionsTest {

    @Before
    public void setUp() {
        AppRun.backend();
        opened.clear();
    }

    /**
     * The daily block limit is a static flag kept for the whole run of the app. A reply still on its way would
     * come between this test and the next, before Robolectric has set up the app.
     */
    @After
    public void tearDown() throws Exception {
        AppConstants.BLOCKED_DAILY_LIMIT_REACHED = false;
        AppRun.waitForReplies();
    }

    /** Lets the replies on their way in, until the app asks the backend nothing more. */
    private static void settle() throws Exception {
        int seen = -1;
        while (seen != Backend.requests().size()) {
            seen = Backend.requests().size();
            Thread.sleep(300);
            AppRun.waitForReplies();
        }
    }

    /** Every screen opened, as the system keeps them; a sign-out closes them all (it clears the task). */
    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<ActivityController<? extends Activity>>();

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        AppRun.idle();
        return screen.get();
    }

    /** Opens the screen the given one started last. */
    private static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity started by " + from.getClass().getSimpleName());
        }
        return open(intent);
    }

    private static MainActivity home(String email, String password) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        return signIn(open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())), email, password);
    }

    private static MainActivity signIn(final Activity login, String email, String password) throws Exception {
        AppRun.signIn(login, email, password);
        MainActivity home = (MainActivity) next(login);
        settle();
        return home;
    }

    /** Signs out (the app's logout) and signs the other member in on the login screen it opens. */
    private static MainActivity switchTo(Activity screen, String email, String password) throws Exception {
        // A reply still on its way would come after the sign-out has cleared the preferences.
        AppRun.waitForReplies();
        ZalvaraUtils.logout(screen);
        Intent login = shadowOf(screen).getNextStartedActivity();
        forgetStarted(screen);
        for (ActivityController<? extends Activity> old : opened) {
            old.pause().stop().destroy();
        }
        opened.clear();
        return signIn(open(login), email, password);
    }

    /** Runs the main looper's clock on, for the code's delayed steps. */
    private static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        AppRun.waitFor(condition);
    }

    /** Clicks a view of the profile page shown, after forgetting the screens started before. */
    private static void click(FragmentActivity screen, int id) {
        forgetStarted(screen);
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
        final FragmentActivity pager = (FragmentActivity) next(home);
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

    private static void forgetStarted(Activity screen) {
        while (shadowOf(screen).getNextStartedActivityForResult() != null || shadowOf(screen).getNextStartedActivity() != null) {
            // screens started before (coach marks, screens already opened)
        }
    }

    /** Starts the screen the given one starts for a result. */
    private static Activity forResult(final Activity from) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
        return open(shadowOf(from).peekNextStartedActivityForResult().intent);
    }

    /** Hands the result of the finished screen back to the one that started it. */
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

    private static boolean linked(List<Store.Link> links, String from, String to) {
        for (Store.Link l : links) {
            if (l.from.equals(from) && l.to.equals(to)) {
                return true;
            }
        }
        return false;
    }

    /** Picks an item of the action bar menu, after checking it shows the given title. */
    private static void menu(Activity screen, int id, String title) {
        MenuItem item = shadowOf(screen).getOptionsMenu().findItem(id);
        assertEquals(title, item == null ? null : String.valueOf(item.getTitle()));
        forgetStarted(screen);
        shadowOf(screen).clickMenuItem(id);
        AppRun.idle();
    }

    private static boolean requested(String from, String to, String type) {
        for (Store.MemberRequest q : Backend.store().requests) {
            if (q.from.equals(from) && q.to.equals(to) && type.equals(q.type)) {
                return true;
            }
        }
        return false;
    }


    private static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger lifted on the photo request text (the code finds the text from the raw position on screen). */
    private static void tap(Activity screen, TextView label) {
        int[] at = new int[2];
        label.getLocationOnScreen(at);
        View area = page((FragmentActivity) screen).findViewById(R.id.onRequestPhotoClick);
        int status = ZalvaraUtils.getStatusBarHeight(screen);
        int bar = ((ActionBarActivity) screen).getSupportActionBar().getHeight();
        float x = ZalvaraUtils.getScreenSize(screen).widthPixels / 2f;
        float y = at[1] + page((FragmentActivity) screen).findViewById(R.id.scrollview_profile_detail).getScrollY() + label.getHeight() / 2f - status - bar;
        area.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        AppRun.idle();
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

        // Anjali finds it in her inbox and accepts with the reply drafted for her; Rahul moves to her accepted members.
        Backend.store().memberByEmail("anjali@mail.example").premium = true;
        home = switchTo(home, "anjali@mail.example", "anjali123");
        home.findViewById(R.id.nav_inbox).performClick();
        openCard(home, R.id.AcceptedList, "Rahul Verma");
        final FragmentActivity pager = (FragmentActivity) next(home);
        waitFor(() -> page(pager) != null);
        click(pager, R.id.actionButton3);
        later(300);
        write = forResult(pager);
        assertEquals("Thank you for your interest. I would like to take this forward.",
                ((EditText) write.findViewById(R.id.composeemail)).getText().toString());
        write.findViewById(R.id.sendemail).performClick();
        answer(pager, write);
        waitFor(() -> "accepted".equals(interest("ZA1005", "ZA1002").status));
        AppRun.waitForReplies();
        Store.Message reply = Backend.store().messages.get(Backend.store().messages.size() - 1);
        assertEquals("ZA1002>ZA1005 Thank you for your interest. I would like to take this forward.", reply.from + ">" + reply.to + " " + reply.body);
        pager.onBackPressed();
        home.findViewById(R.id.nav_accepted).performClick();
        row(home, R.id.list, "Rahul Verma");

        // Priya declines Rahul's interest from her inbox.
        home = switchTo(home, "priya@mail.example", "priya123");
        home.findViewById(R.id.nav_inbox).performClick();
        openCard(home, R.id.AcceptedList, "Rahul Verma");
        final FragmentActivity pager2 = (FragmentActivity) next(home);
        waitFor(() -> page(pager2) != null);
        click(pager2, R.id.actionButton1);
        waitFor(() -> "declined".equals(interest("ZA1005", "ZA1001").status));

        // Rahul cancels the interest Anjali accepted.
        home = switchTo(home, "rahul@mail.example", "rahul123");
        FragmentActivity anjali = profile(home, "ZP1002");
        click(anjali, R.id.actionButton1);
        waitFor(() -> "cancelled".equals(interest("ZA1005", "ZA1002").status));
    }

    @Test
    public void interestFromAMatchListShowsOnItsPageAndCard() throws Exception {
        final MainActivity home = home("rahul@mail.example", "rahul123");
        home.findViewById(R.id.nav_new_matches).performClick();
        openCard(home, R.id.cardListView, "Anjali Patel");
        click(home, R.id.actionButton3);
        waitFor(() -> AppRun.dialog().contains("Interest Sent"));
        assertEquals("pending", interest("ZA1005", "ZA1002").status);
        assertTrue(AppRun.texts(page(home)), AppRun.texts(page(home)).contains("Interest Sent"));
        home.onBackPressed();
        assertTrue(AppRun.texts(row(home, R.id.cardListView, "Anjali Patel")).contains("Interest Sent"));
    }

    @Test
    public void photoPasswordIsRequestedFromAProtectedProfile() throws Exception {
        final FragmentActivity sara = profile(home("rahul@mail.example", "rahul123"), "ZP1003");
        waitFor(() -> text(page(sara), "Request photo password") != null);
        tap(sara, text(page(sara), "Request photo password"));
        waitFor(() -> AppRun.dialog().contains("Your request for the photo password has been sent to Sara Khan."));
        assertTrue(requested("ZA1005", "ZA1003", "photo_password"));
        assertTrue(AppRun.texts(page(sara)), AppRun.texts(page(sara)).contains("Password requested"));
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
    }

    @Test
    public void blockReportAndUnblockChangeTheBlockedList() throws Exception {
        final MainActivity home = home("rahul@mail.example", "rahul123");
        home.findViewById(R.id.nav_preferred_matches).performClick();
        openCard(home, R.id.cardListView, "Priya Sharma");
        menu(home, R.id.menu_item_block_her_him, "Block her");
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_block_confirm).performClick();
        assertTrue(AppRun.dialog(), AppRun.dialog().contains("Member Blocked"));
        waitFor(() -> linked(Backend.store().blocks, "ZA1005", "ZA1001"));
        // The pager has moved on to Anjali; back on Priya, her page shows the block.
        later(600);
        ((ViewPager) home.findViewById(R.id.profilePager)).setCurrentItem(0);
        AppRun.idle();
        assertTrue(AppRun.texts(page(home)), AppRun.texts(page(home)).contains("Unblock her"));
        ((ViewPager) home.findViewById(R.id.profilePager)).setCurrentItem(1);
        AppRun.idle();
        // On Anjali: a misuse report, with its reason and message, blocks her too.
        menu(home, R.id.menu_item_report_misuse, "Report Misuse");
        Activity report = forResult(home);
        ListView reasons = (ListView) report.findViewById(R.id.report_reason_list);
        reasons.getAdapter().getView(1, null, reasons).performClick();
        AppRun.idle();
        report.findViewById(R.id.report_send).performClick();
        assertFalse(report.isFinishing());
        ((EditText) report.findViewById(R.id.report_message)).setText("Same person with another profile.");
        report.findViewById(R.id.report_send).performClick();
        answer(home, report);
        assertTrue(AppRun.dialog(), AppRun.dialog().contains("Reported for Misuse"));
        waitFor(() -> linked(Backend.store().blocks, "ZA1005", "ZA1002"));
        assertEquals("Member Misuse -Multiple Profiles", Backend.requests("block-report-misuse").get(1).params.get("category"));
        later(600);
        home.findViewById(R.id.nav_blocked_profiles).performClick();
        row(home, R.id.buddylist, "Anjali Patel");
        // Blocked today, Priya cannot be unblocked yet.
        openCard(home, R.id.buddylist, "Priya Sharma");
        click(home, R.id.profile_status_clickable_text);
        assertTrue(AppRun.dialog(), AppRun.dialog().contains("Member can be unblocked only after 48 hours"));
        assertTrue(Backend.requests("unblock-profile").isEmpty());
        // Two days on, Priya's profile offers the unblock.
        for (Store.Link l : Backend.store().blocks) {
            l.date = "2024-01-01 10:00:00";
        }
        home.onBackPressed();
        home.findViewById(R.id.nav_blocked_profiles).performClick();
        openCard(home, R.id.buddylist, "Priya Sharma");
        assertTrue(AppRun.texts(page(home)).contains("Unblock her"));
        click(home, R.id.profile_status_clickable_text);
        waitFor(() -> AppRun.dialog().contains("Member Unblocked"));
        assertFalse(linked(Backend.store().blocks, "ZA1005", "ZA1001"));
        assertFalse(AppRun.texts(page(home)), AppRun.texts(page(home)).contains("Unblock her"));
    }

    @Test
    public void dailyBlockLimitStopsBlockingAndReporting() throws Exception {
        for (String login : new String[]{"ZA1003", "ZA1004", "ZA1006", "ZA1007", "ZA1008"}) {
            Backend.store().blocks.add(new Store.Link("ZA1005", login, Store.now()));
        }
        final MainActivity home = home("rahul@mail.example", "rahul123");
        home.findViewById(R.id.nav_preferred_matches).performClick();
        openCard(home, R.id.cardListView, "Priya Sharma");
        menu(home, R.id.menu_item_block_her_him, "Block her");
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_block_confirm).performClick();
        waitFor(() -> AppRun.dialog().contains("Daily Limit Reached"));
        assertTrue(AppRun.dialog(), AppRun.dialog().contains("You can block only 5 Members a day."));
        assertFalse(linked(Backend.store().blocks, "ZA1005", "ZA1001"));
        // From then on the profile menu answers with the limit instead of opening the report screen.
        later(600);
        ShadowDialog.reset();
        menu(home, R.id.menu_item_report_misuse, "Report Misuse");
        assertTrue(AppRun.dialog(), AppRun.dialog().contains("Daily Limit Reached"));
        Intent last = shadowOf(home).peekNextStartedActivity();
        assertTrue(String.valueOf(last), last == null || !ReportMisuseActivity.class.getName().equals(last.getComponent().getClassName()));
    }

    @Test
    public void contactDetailsCountAgainstTheAllowanceAndPhotosCanBeRequested() throws Exception {
        Member rahul = Backend.store().memberByEmail("rahul@mail.example");
        rahul.premium = true;
        AccountEndpoints.phone(Backend.store().memberByLogin("ZA1002")).verified = true;
        final MainActivity home = home("rahul@mail.example", "rahul123");
        home.findViewById(R.id.nav_preferred_matches).performClick();
        openCard(home, R.id.cardListView, "Priya Sharma");
        // Priya's number is not verified: the offer to ask her to verify it sends a request.
        click(home, R.id.actionButton2);
        waitFor(() -> AppRun.dialog().contains("Send Request"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> AppRun.dialog().contains("Your request for verifying contact number has been sent"));
        assertTrue(requested("ZA1005", "ZA1001", "contact_details"));
        // Next, Anjali (no photo, number verified): a photo request, then her contact details.
        ViewPager pager = (ViewPager) page(home).getParent();
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        waitFor(() -> page(home).findViewById(R.id.onRequestPhotoClick).getVisibility() == View.VISIBLE);
        tap(home, text(page(home), "Request a photo"));
        waitFor(() -> AppRun.dialog().contains("Your request for a photo has been sent to Anjali Patel."));
        assertTrue(requested("ZA1005", "ZA1002", "photo"));
        click(home, R.id.actionButton2);
        Activity contact = forResult(home);
        String shown = AppRun.screen(contact);
        assertTrue(shown, shown.contains("+91 98250 01002") && shown.contains("49 of 50"));
        contact.findViewById(R.id.btn_done).performClick();
        answer(home, contact);
        // Seeing the number sent her the interest.
        assertTrue(AppRun.dialog(), AppRun.dialog().contains("Interest Sent"));
        assertEquals("pending", interest("ZA1005", "ZA1002").status);
        // Once his membership has lapsed, contact details are refused with the offer to renew.
        rahul.premium = false;
        later(600);
        openCard(home, R.id.cardListView, "Priya Sharma");
        click(home, R.id.actionButton2);
        waitFor(() -> AppRun.dialog().contains("Renew Now"));
        assertTrue(AppRun.dialog(), AppRun.dialog().contains("Only Premium Members can view contact details."));
    }

    @Test
    public void emailAndSmsToAMemberWhoAccepted() throws Exception {
        Backend.store().memberByEmail("rahul@mail.example").premium = true;
        AccountEndpoints.phone(Backend.store().memberByLogin("ZA1001")).verified = true;
        interest("ZA1005", "ZA1001").status = "accepted";
        interest("ZA1005", "ZA1001").responsedate = Store.now();
        MainActivity home = home("rahul@mail.example", "rahul123");
        home.findViewById(R.id.nav_preferred_matches).performClick();
        openCard(home, R.id.cardListView, "Priya Sharma");
        // Priya accepted him: Email opens the message screen, which refuses contact details in the text.
        click(home, R.id.actionButton3);
        Activity write = next(home);
        EditText message = (EditText) write.findViewById(R.id.composeemail);
        write.findViewById(R.id.sendemail).performClick();
        assertEquals("", AppRun.dialog());
        assertFalse(write.isFinishing());
        message.setText("Write to me at rahul@mail.example");
        write.findViewById(R.id.sendemail).performClick();
        assertTrue(AppRun.dialog(), AppRun.dialog().contains("Please do not share contact details"));
        assertEquals("", message.getText().toString());
        message.setText("Thank you for accepting. Shall our families meet?");
        write.findViewById(R.id.sendemail).performClick();
        waitFor(() -> AppRun.dialog().contains("Message Sent"));
        later(1000);
        assertTrue(write.isFinishing());

        // An SMS from her contact details: at most 160 characters, never empty.
        click(home, R.id.actionButton2);
        Activity contact = forResult(home);
        contact.findViewById(R.id.txt_mobile_sms).performClick();
        final Activity sms = next(contact);
        EditText text = (EditText) sms.findViewById(R.id.edt_message);
        String before = text.getText().toString();
        text.setText(before + new String(new char[200]).replace('\0', 'x'));
        assertEquals(before, text.getText().toString());
        text.setText("");
        sms.findViewById(R.id.btn_send_sms).performClick();
        assertTrue(AppRun.dialog(), AppRun.dialog().contains("Please enter message."));
        text.setText("Please call me this evening.");
        sms.findViewById(R.id.btn_send_sms).performClick();
        waitFor(() -> AppRun.screen(sms).contains("Your SMS has been sent."));
        Store.Mail sent = Backend.store().outbox.get(Backend.store().outbox.size() - 1);
        assertEquals("+91 98200 01001 Please call me this evening.", sent.to + " " + sent.body);

        // Priya finds the e-mail in her inbox.
        home = switchTo(home, "priya@mail.example", "priya123");
        home.findViewById(R.id.nav_inbox).performClick();
        AppRun.idle();
        ((BaseListFragment) home.getSupportFragmentManager().findFragmentByTag("current_fragment")).mTabHost.setCurrentTab(1);
        AppRun.idle();
        row(home, R.id.buddylist, "Rahul Verma");
    }
}
