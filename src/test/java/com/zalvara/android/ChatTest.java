package com.zalvara.android;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.elnoro.android.R;
import com.zalvara.android.fragments.Daily10Fragment;
import com.zalvara.android.model.LoadSettingsModel;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.concurrent.Callable;

import backend.Backend;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat: from the home screen's chat row, against the stand-in chat server; the other member is driven over HTTP. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    private static final String CHAT = "http://www.regional-wedsite.example/shbar/accsh/";

    @Before
    public void setUp() {
        AppRun.backend();
    }

    /** The other member, on another phone: signed in and connected to chat through the stand-in's HTTP API. */
    private static final class Other {
        final String memberlogin;
        final String abc;
        final String sid;

        Other(String email, String password) throws Exception {
            JSONObject data = get("https://www.app-host.example/native-apps2/user/login", "email", email, "password", password)
                    .getJSONObject("data");
            memberlogin = data.getString("memberlogin");
            abc = data.getString("abc");
            sid = data.getString("sid");
            get("http://s18.wedsite.example/connect", "abc", abc, "sid", sid, "ml", memberlogin, "source", "app");
        }

        JSONObject call(String path, String... more) throws Exception {
            String[] params = new String[more.length + 6];
            System.arraycopy(new String[] {"abc", abc, "sid", sid, "ml", memberlogin}, 0, params, 0, 6);
            System.arraycopy(more, 0, params, 6, more.length);
            return get(CHAT + path, params);
        }

        /** Who this member's chat lists as online. */
        String buddies() throws Exception {
            return call("load-settings").toString();
        }
    }

    private static JSONObject get(String url, String... params) throws Exception {
        StringBuilder query = new StringBuilder();
        for (int i = 0; i < params.length; i += 2) {
            query.append(i == 0 ? '?' : '&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        InputStream in = new URL(url + query).openStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return new JSONObject(out.toString("UTF-8"));
    }

    /** Signs in from the launcher and opens the chat from the home screen's drawer. */
    private static MainActivity chatFromHome(String email, String password) throws Exception {
        final Activity login = AppRun.launch();
        AppRun.signIn(login, email, password);
        final MainActivity home = (MainActivity) AppRun.next(login);
        // The landing comes with the login data asked for at launch; it would replace a panel opened before.
        AppRun.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("current_fragment") instanceof Daily10Fragment);
        home.findViewById(R.id.nav_chat).performClick();
        AppRun.idle();
        return home;
    }

    /** Runs the main looper, five seconds of clock at a time (the chat polls every 5 s), until the condition holds. */
    private static void poll(Callable<Boolean> condition) throws Exception {
        AppRun.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            return condition.call();
        });
    }

    /** Waits for the member with this name in the online members list, taps the row and starts the chat it opens. */
    private static Activity openChat(final MainActivity home, final String name) throws Exception {
        final int[] row = {-1};
        AppRun.waitFor(() -> {
            ListView buddies = (ListView) home.findViewById(R.id.buddylist);
            for (int i = 0; buddies != null && i < buddies.getCount(); i++) {
                if (((LoadSettingsModel.Members) buddies.getItemAtPosition(i)).getProfile().getDisplay_name().equals(name)) {
                    row[0] = i;
                }
            }
            return row[0] >= 0;
        });
        ListView buddies = (ListView) home.findViewById(R.id.buddylist);
        buddies.performItemClick(buddies.getAdapter().getView(row[0], null, buddies), row[0], row[0]);
        return AppRun.next(home);
    }

    private static void type(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.msgtext)).setText(text);
        chat.findViewById(R.id.send_btn).performClick();
    }

    @Test
    public void onlineMembersPrivateChatAndRecentChats() throws Exception {
        Other arjun = new Other("arjun@mail.example", "arjun123");
        final MainActivity home = chatFromHome("anjali@mail.example", "anjali123");
        AppRun.waitFor(() -> AppRun.screen(home).contains("Arjun Reddy"));
        final Activity chat = openChat(home, "Arjun Reddy");
        AppRun.waitFor(() -> AppRun.screen(chat).contains("Accepted Member."));
        type(chat, "Hello Arjun");
        AppRun.waitFor(() -> arjun.call("read", "last_id", "0").toString().contains("Hello Arjun"));
        AppRun.waitFor(() -> AppRun.screen(chat).contains("Hello Arjun"));

        arjun.call("send", "pid", "ZA1002", "msg", "Hi Anjali", "recheck", "false", "source", "app");
        poll(() -> AppRun.screen(chat).contains("Hi Anjali"));

        chat.onBackPressed();
        assertTrue(chat.isFinishing());
        // Robolectric's TabHost keeps the tab indicators out of the TabWidget, so the tab is chosen as its click would.
        ((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        AppRun.waitFor(() -> AppRun.screen(home).contains("Hi Anjali"));
        assertTrue(AppRun.screen(home), AppRun.screen(home).contains("Arjun Reddy"));
    }

    @Test
    public void offlineAndOnlineSwitchEmptyMessageAndUpgradeForMemberNotAccepted() throws Exception {
        Other arjun = new Other("arjun@mail.example", "arjun123");
        new Other("rahul@mail.example", "rahul123");
        final MainActivity home = chatFromHome("anjali@mail.example", "anjali123");

        // Going offline: the chat row offers to go online and the others no longer see her; the chat row brings her back.
        final TextView chatRow = (TextView) home.findViewById(R.id.chat_text);
        assertEquals("CHAT NOW!", chatRow.getText().toString());
        AppRun.waitFor(() -> arjun.buddies().contains("Anjali Patel"));
        shadowOf(home).clickMenuItem(R.id.chat_status);
        poll(() -> chatRow.getText().toString().equals("GO ONLINE"));
        assertFalse(arjun.buddies().contains("Anjali Patel"));
        home.findViewById(R.id.nav_chat).performClick();
        assertEquals("CHAT NOW!", chatRow.getText().toString());
        AppRun.waitFor(() -> arjun.buddies().contains("Anjali Patel"));

        // An empty message or one of 1024 characters is not sent.
        final Activity chat = openChat(home, "Rahul Verma");
        AppRun.waitFor(() -> AppRun.screen(chat).contains("Yes, I'm interested!"));
        type(chat, "");
        type(chat, new String(new char[1024]).replace('\0', 'x'));
        AppRun.idle();
        assertTrue(Backend.requests("/send").isEmpty());

        // A free member's message to a member who has not accepted her is refused with the upgrade offer.
        type(chat, "Hello Rahul");
        AppRun.waitFor(() -> AppRun.screen(chat).contains("Upgrade to chat"));
        assertFalse(chat.findViewById(R.id.msgtext).isEnabled());
        assertFalse(AppRun.screen(chat).contains("Hello Rahul"));
    }

    @Test
    public void recentChatOfAnOfflineMemberOnAReusedRowNamesNoDevice() throws Exception {
        Store.Message rahul = new Store.Message();
        rahul.id = Backend.store().nextId("");
        rahul.from = "ZA1005";
        rahul.to = "ZA1002";
        rahul.date = Store.now();
        rahul.body = "Hello Anjali";
        Backend.store().chats.add(rahul);
        new Other("arjun@mail.example", "arjun123").call("send", "pid", "ZA1002", "msg", "Hi Anjali", "recheck", "false", "source", "app");
        final MainActivity home = chatFromHome("anjali@mail.example", "anjali123");
        ((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        AppRun.waitFor(() -> AppRun.screen(home).contains("Hello Anjali"));
        // Arjun (row 0) chats on mobile; Rahul (row 1) is offline, also on the row the list reuses from Arjun.
        ListView chats = (ListView) home.findViewById(R.id.buddylist);
        View row = chats.getAdapter().getView(1, chats.getAdapter().getView(0, null, chats), chats);
        assertEquals("Rahul Verma", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.status)).getText().toString());
    }
}
