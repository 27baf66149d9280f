/*
 * Checks the inbox and contact lists reached from the home screen's drawer by running the app
 * under Robolectric: the backend's store is seeded, a member signs in, and the test reads back
 * what the window shows. home signs in on the login screen, then launches again so the stored
 * session opens MainActivity on the daily recommendations panel. shown and collect flatten the
 * visible text, including every adapter row of each list, and waitShown polls that text until all
 * expected strings appear. clickRow and find locate a laid-out row by its text. tearDown drains
 * pending replies so that none arrive while the next test sets up.
 */
package com.zalvara.android;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elnoro.android.R;
import com.zalvara.android.fragments.BaseListFragment;
import com.zalvara.android.fragments.Daily10Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import backend.Backend;
import backend.Store;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Inbox and contact lists, from the home screen's drawer, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {

    @Before
    public void setUp() {
        // Tests add to Backend.store() after this call and before home, so the lists fetched after
        // sign-in include their additions.
        AppRun.backend();
    }

    /** A reply still on its way would come between this test and the next, before Robolectric has set up the app. */
    @After
    public void tearDown() throws Exception {
        AppRun.waitForReplies();
    }

    /** Signs the member in, then starts the program again: the stored session opens the home screen. */
    private static MainActivity home(String email) throws Exception {
        // The first launch shows the login screen; the password is the part of the email before
        // '@' followed by "123", so "name@x" signs in with "name123".
        final Activity login = AppRun.launch();
        ((EditText) login.findViewById(R.id.username)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(email.substring(0, email.indexOf('@')) + "123");
        login.findViewById(R.id.btn_signin).performClick();
        // The login screen starting its next activity marks the sign-in as done and the session as
        // stored; the relaunch below depends on that session.
        AppRun.waitFor(() -> shadowOf(login).getNextStartedActivity() != null);
        // The second launch finds the stored session and forwards to the home screen; AppRun.next
        // returns the activity that launch started.
        final MainActivity home = (MainActivity) AppRun.next(AppRun.launch());
        // The landing panel replaces the loading panel once the login data is back.
        AppRun.waitFor(() -> body(home) instanceof Daily10Fragment);
        // Draining replies lets the home screen's startup calls finish before the test taps a
        // drawer row.
        AppRun.waitForReplies();
        return home;
    }

    private static Fragment body(MainActivity home) {
        return home.getSupportFragmentManager().findFragmentByTag("current_fragment");
    }

    /** Every shown text of the window, with every row of each shown list (not only those laid out). */
    private static String shown(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // VISIBLE is required, so INVISIBLE and GONE views are skipped together with all their
        // children, which leaves out the rows of tabs that are not selected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A list is read through its adapter rather than through its children, and a fresh row
        // view is built for each position with no recycled view. Rows scrolled off or never laid
        // out therefore still count.
        if (view instanceof ListView) {
            ListAdapter adapter = ((ListView) view).getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                collect(adapter.getView(i, null, (ListView) view), out);
            }
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Only non-empty text views add output, one line each, so an expected string has to
            // fit within a single view's text.
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            // Other containers are walked depth first, in child order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Waits until the screen shows every text given and returns what it shows. */
    private static String waitShown(final Activity activity, final String... texts) throws Exception {
        // If the wait fails, its AssertionError is replaced by one that lists the expected texts
        // and the full current screen.
        try {
            // Each poll rebuilds the whole screen text and returns true only when every given text
            // is a substring of it. With no texts it is true at once.
            AppRun.waitFor(() -> {
                String screen = shown(activity);
                for (String text : texts) {
                    if (!screen.contains(text)) {
                        return false;
                    }
                }
                return true;
            });
        } catch (AssertionError e) {
            throw new AssertionError("screen lacks one of " + java.util.Arrays.toString(texts) + ":\n" + shown(activity));
        }
        // The screen is read again after the wait so that callers can assert on what else it does
        // or does not show.
        return shown(activity);
    }

    /** Selects a tab of the list as its indicator would (Robolectric's TabHost gives the indicators no click). */
    private static void tab(MainActivity home, int index) {
        ((BaseListFragment) body(home)).mTabHost.setCurrentTab(index);
        // Idling runs the work the tab change posted to the main looper before the caller goes on.
        AppRun.idle();
    }

    /**
     * Builds an unsaved request record between two member ids with a fixed date. Callers add it to
     * Backend.store().requests before signing in, and the status they pass decides which list
     * shows it.
     */
    private static Store.MemberRequest request(String type, String from, String to, String status) {
        Store.MemberRequest q = new Store.MemberRequest();
        q.type = type;
        q.from = from;
        q.to = to;
        q.date = "2024-04-04 10:00:00";
        q.status = status;
        return q;
    }

    private static Store.Message message(String from, String to, String body) {
        Store.Message m = new Store.Message();
        m.id = Backend.store().nextId("M");
        m.from = from;
        m.to = to;
        m.date = "2024-04-04 12:00:00";
        m.body = body;
        return m;
    }

    /** Taps the laid-out list row that shows the text. */
    private static void clickRow(Activity activity, String text) {
        // The list chosen is the first visible ListView, depth first, whose text (all adapter rows
        // included) contains the text. Only its laid-out children are searched, since only those
        // can be clicked.
        ListView list = find(activity.getWindow().getDecorView(), ListView.class, text);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                // Idling lets the row's click handler run, so the caller can read the started
                // activity through AppRun.next.
                AppRun.idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * collect's output for one subtree, used to match rows and candidate views by text.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type, String text) {
        // A match needs the right type, VISIBLE, and the text anywhere in its subtree. The check
        // runs before the descent, so the outermost matching view wins.
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE && texts(view).contains(text)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Finds a seeded interest by id so a test can change it in place before signing in. An unknown
     * id fails with the id as the message.
     */
    private static Store.Interest interest(String id) {
        for (Store.Interest i : Backend.store().interests) {
            if (i.id.equals(id)) {
                return i;
            }
        }
        throw new AssertionError(id);
    }

    @Test
    public void inboxTabsShowReceivedInterestsEmailsAndRequests() throws Exception {
        // Seeding happens before sign-in, so the inbox's counts include the added message and the
        // pending photo request; note the two spaces in the asserted labels "Emails  (1)" and
        // "Requests  (1)".
        Backend.store().messages.add(message("ZA1006", "ZA1001", "Hello Priya, shall we talk?"));
        Backend.store().requests.add(request("photo", "ZA1005", "ZA1001", "pending"));
        MainActivity home = home("priya@mail.example");
        home.findViewById(R.id.nav_inbox).performClick();
        // A free member not on both-party pay reads the messages that come with interests.
        waitShown(home, "Rahul Verma", "Arjun Reddy", "Interests (2)", "Emails  (1)", "Requests  (1)",
                "Hi Priya, I liked your profile.");
        // Tabs 0, 1 and 2 are interests, emails and requests. Since collect reads only visible
        // views, each tab is also checked to leave out the other tabs' members.
        tab(home, 1);
        String emails = waitShown(home, "Arjun Reddy", "Hello Priya, shall we talk?");
        assertFalse(emails, emails.contains("Rahul Verma"));
        tab(home, 2);
        String requests = waitShown(home, "Rahul Verma");
        assertFalse(requests, requests.contains("Arjun Reddy"));
    }

    @Test
    public void freeReceiverOnBothPartyPayGetsTheUpgradeOfferInsteadOfTheMessage() throws Exception {
        // Imran pays on both-party terms and sees interests worded as invitations.
        MainActivity home = home("imran@mail.example");
        home.findViewById(R.id.nav_inbox).performClick();
        String inbox = waitShown(home, "Invitations (1)", "Sara Khan",
                "She has sent you a message. Only Premium Members get to send & read messages.");
        // The message that came with the interest must not appear; only the upgrade offer stands
        // in its place.
        assertFalse(inbox, inbox.contains("Assalamu alaikum"));
    }

    @Test
    public void acceptedListShowsTheMemberWhoseInterestWasAccepted() throws Exception {
        MainActivity home = home("arjun@mail.example");
        home.findViewById(R.id.nav_accepted).performClick();
        String accepted = waitShown(home, "Anjali Patel");
        assertFalse(accepted, accepted.contains("Priya Sharma"));
    }

    @Test
    public void sentTabsShowSentInterestsEmailsAndRequests() throws Exception {
        // A pending contact details request from the signed-in member raises the sent Requests
        // count to one.
        Backend.store().requests.add(request("contact_details", "ZA1006", "ZA1003", "pending"));
        MainActivity home = home("arjun@mail.example");
        home.findViewById(R.id.nav_sent).performClick();
        waitShown(home, "Priya Sharma", "Interests (1)", "Emails  (1)", "Requests  (1)");
        tab(home, 1);
        String emails = waitShown(home, "Anjali Patel", "Hi Anjali, thanks for accepting.");
        assertFalse(emails, emails.contains("Priya Sharma"));
        tab(home, 2);
        waitShown(home, "Sara Khan");
    }

    @Test
    public void deletedTabsShowDeclinedInterestsTheirEmailsAndDeletedRequests() throws Exception {
        // Marking the seeded interest declined, with a response date, moves it out of the inbox's
        // interests and into the deleted list. The added request's status "deleted" feeds the
        // deleted requests tab.
        Store.Interest declined = interest("I1");
        declined.status = "declined";
        declined.responsedate = "2024-04-03 09:00:00";
        Backend.store().messages.add(message("ZA1005", "ZA1001", "Please reconsider, Priya."));
        Backend.store().requests.add(request("photo", "ZA1007", "ZA1001", "deleted"));
        MainActivity home = home("priya@mail.example");
        home.findViewById(R.id.nav_deleted).performClick();
        String interests = waitShown(home, "Rahul Verma");
        assertFalse(interests, interests.contains("Arjun Reddy"));
        tab(home, 1);
        waitShown(home, "Rahul Verma", "Please reconsider, Priya.");
        tab(home, 2);
        waitShown(home, "Imran Sheikh");
    }

    @Test
    public void filteredOutHoldsInterestsFromMembersOutsideThePreferences() throws Exception {
        // The new interest has no status set, and its sender is expected under filtered out rather
        // than in the inbox.
        Store.Interest imran = new Store.Interest();
        imran.id = "I9";
        imran.from = "ZA1007";
        imran.to = "ZA1001";
        imran.date = "2024-04-05 10:00:00";
        Backend.store().interests.add(imran);
        MainActivity home = home("priya@mail.example");
        home.findViewById(R.id.nav_filtered_out).performClick();
        String filtered = waitShown(home, "Imran Sheikh");
        assertFalse(filtered, filtered.contains("Rahul Verma"));
    }

    @Test
    public void shortlistShowsTheShortlistedMember() throws Exception {
        MainActivity home = home("priya@mail.example");
        home.findViewById(R.id.nav_my_maybes).performClick();
        String maybes = waitShown(home, "Arjun Reddy");
        assertFalse(maybes, maybes.contains("Rahul Verma"));
    }

    @Test
    public void visitorViewedIgnoredAndBlockedListsEachShowTheirMembers() throws Exception {
        // One ignore link and one block link are added before sign-in, so those two lists each
        // show one member; each list is checked to exclude the previous list's member.
        Backend.store().ignores.add(new Store.Link("ZA1001", "ZA1007", "2024-04-04 08:00:00"));
        Backend.store().blocks.add(new Store.Link("ZA1001", "ZA1008", "2024-04-04 09:00:00"));
        MainActivity home = home("priya@mail.example");
        // Rows are clicked directly without opening the drawer, because performClick runs whether
        // or not the row is shown.
        home.findViewById(R.id.nav_recent_visitors).performClick();
        waitShown(home, "Rahul Verma", "Arjun Reddy");
        home.findViewById(R.id.nav_viewed_profiles).performClick();
        String viewed = waitShown(home, "Rahul Verma");
        assertFalse(viewed, viewed.contains("Arjun Reddy"));
        home.findViewById(R.id.nav_ignored_profiles).performClick();
        String ignored = waitShown(home, "Imran Sheikh");
        assertFalse(ignored, ignored.contains("Rahul Verma"));
        home.findViewById(R.id.nav_blocked_profiles).performClick();
        String blocked = waitShown(home, "Vikram Singh");
        assertFalse(blocked, blocked.contains("Imran Sheikh"));
    }

    @Test
    public void emailThreadOpensFromTheInboxAndStoresAReplyButRefusesContactDetails() throws Exception {
        final MainActivity home = home("anjali@mail.example");
        home.findViewById(R.id.nav_inbox).performClick();
        // tab casts the body to BaseListFragment, so the list fragment has to be in place first.
        AppRun.waitFor(() -> body(home) instanceof BaseListFragment);
        tab(home, 1);
        waitShown(home, "Arjun Reddy");
        clickRow(home, "Arjun Reddy");
        // The clicked row starts the thread screen, and AppRun.next returns it.
        Activity thread = AppRun.next(home);
        assertTrue(thread instanceof ShowInboxCommunicationActivity);
        waitShown(thread, "Hi Anjali, thanks for accepting.");

        // The message count before sending marks the index where the stored reply is expected.
        int stored = Backend.store().messages.size();
        ((EditText) thread.findViewById(R.id.msgtext)).setText("Sunday evening works for me.");
        thread.findViewById(R.id.send_btn).performClick();
        // The box shows the text until the reply comes and moves it into the thread.
        AppRun.waitFor(() -> Backend.store().messages.size() > stored);
        AppRun.waitForReplies();
        waitShown(thread, "Sunday evening works for me.");
        Store.Message reply = Backend.store().messages.get(stored);
        assertTrue(reply.from + ">" + reply.to + " " + reply.body,
                reply.from.equals("ZA1002") && reply.to.equals("ZA1006") && reply.body.equals("Sunday evening works for me."));

        // The compose request count is recorded so the refused send can be shown to make no call.
        int sends = Backend.requests("/messages/compose").size();
        ((EditText) thread.findViewById(R.id.msgtext)).setText("Mail me at anjali@mail.example");
        thread.findViewById(R.id.send_btn).performClick();
        // Idling is enough here because the refusal comes as a dialog with no compose request. The
        // store stays at one message more than before the first send.
        AppRun.idle();
        assertTrue(AppRun.dialog(), AppRun.dialog().contains("Please do not share contact details in your message."));
        assertTrue(sends == Backend.requests("/messages/compose").size() && stored + 1 == Backend.store().messages.size());
    }

    @Test
    public void notificationsListInterestsReceived() throws Exception {
        MainActivity home = home("priya@mail.example");
        home.findViewById(R.id.nav_notification).performClick();
        waitShown(home, "Rahul Verma has sent you an Interest.", "Arjun Reddy has sent you an Interest.");
    }

    /** The link of a match mail, resolved to its activity through the manifest as Android does. */
    private static Intent matchMailLink() {
        // The link names a profile and a pipe-joined set of profile ids; the pipe is URL-encoded
        // as %7C.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.wedsite.example/native-apps2/search/match-mail"
                + "?profileid=ZA1006&set_profiles=ZA1005%7CZA1006&atact=eoi"));
        // Setting the package limits resolution to this app. The resolved class is then set, so
        // AppRun.start receives an explicit intent.
        link.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityInfo found = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo;
        return link.setClassName(found.packageName, found.name);
    }

    @Test
    public void matchMailLinkOpensTheMailedProfilesOnceSignedIn() throws Exception {
        // With no session, the link opens the login screen, which forwards to MainActivity after
        // sign-in.
        final Activity login = AppRun.start(matchMailLink());
        AppRun.signIn(login, "priya@mail.example", "priya123");
        assertTrue(MainActivity.class.getName().equals(shadowOf(login).getNextStartedActivity().getComponent().getClassName()));

        // Opening the link again with the stored session forwards to the home screen, which starts
        // the match mail screen for a result.
        final MainActivity home = (MainActivity) AppRun.next(AppRun.start(matchMailLink()));
        final ShadowActivity.IntentForResult[] mail = new ShadowActivity.IntentForResult[1];
        AppRun.waitFor(() -> {
            // Started-for-result activities other than MatchMailAct are discarded until it turns
            // up or the queue is empty; waitFor then polls again.
            while ((mail[0] = shadowOf(home).getNextStartedActivityForResult()) != null
                    && !mail[0].intent.getComponent().getClassName().equals(MatchMailAct.class.getName())) {
            }
            return mail[0] != null;
        });
        // Robolectric records the start without creating the activity, so the intent is started
        // here.
        Activity matchMail = AppRun.start(mail[0].intent);
        waitShown(matchMail, "Arjun Reddy");
        // The set of profiles reaches the backend decoded, with the pipe restored.
        assertTrue(Backend.requests("/search/match-mail").get(0).params.get("set_profiles").equals("ZA1005|ZA1006"));
        matchMail.onBackPressed();
        // Back ends the match mail screen with result code 32. Passing that result to the home
        // screen must leave it on the daily recommendations panel.
        assertTrue(shadowOf(matchMail).getResultCode() == 32 && matchMail.isFinishing());
        shadowOf(home).receiveResult(mail[0].intent, 32, shadowOf(matchMail).getResultIntent());
        assertTrue(body(home) instanceof Daily10Fragment);
    }
}
