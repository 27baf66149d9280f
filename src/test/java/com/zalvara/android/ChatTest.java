package com.zalvara.android;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.elnoro.android.R;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J27 chat: from the home screen's chat row, against the stand-in chat server; the other member is driven over HTTP. */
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
        ((EditText) login.findViewById(R.id.username)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.btn_signin).performClick();
        AppRun.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity home = (MainActivity) AppRun.next(login);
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

    /** Taps row `position` of the online members list and starts the chat it opens. */
    private static Activity openChat(MainActivity home, int position) throws Exception {
        ListView buddies = (ListView) home.findViewById(R.id.buddylist);
        buddies.performItemClick(buddies.getAdapter().getView(position, null, buddies), position, position);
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

        final Activity chat = openChat(home, 0);
        AppRun.waitFor(() -> AppRun.screen(chat).contains("Accepted Member."));
        type(chat, "Hello Arjun");
        AppRun.waitFor(() -> arjun.call("read", "last_id", "0").toString().contains("Hello Arjun"));
        AppRun.waitFor(() -> AppRun.screen(chat).contains("Hello Arjun"));

        arjun.call("send", "pid", "ZA1002", "msg", "Hi Anjali", "recheck", "false", "source", "app");
        poll(() -> AppRun.screen(chat).contains("Hi Anjali"));
        System.out.println(AppRun.screen(chat));

        chat.onBackPressed();
        assertTrue(chat.isFinishing());
        // Robolectric's TabHost keeps the tab indicators out of the TabWidget, so the tab is chosen as its click would.
        ((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        AppRun.waitFor(() -> AppRun.screen(home).contains("Hi Anjali"));
        System.out.println(AppRun.screen(home));
    }
}
