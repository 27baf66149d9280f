package com.zalvara.android;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.elnoro.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J17-J26 inbox and contact lists, from the home screen's drawer, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {

    @Before
    public void setUp() {
        AppRun.backend();
    }

    private static MainActivity home(String email, String password) throws Exception {
        final Activity login = AppRun.launch();
        ((EditText) login.findViewById(R.id.username)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.btn_signin).performClick();
        AppRun.waitFor(() -> shadowOf(login).getNextStartedActivity() != null);
        final MainActivity home = (MainActivity) AppRun.next(AppRun.launch());
        try {
        AppRun.waitFor(() -> body(home) != null && !Backend.requests("/my-zalvara/index").isEmpty());
        } catch (AssertionError e) {
            for (backend.Request r : Backend.requests()) System.out.println("REQ " + r.host + r.path);
            System.out.println("BODY " + body(home));
            throw e;
        }
        return home;
    }

    private static Fragment body(MainActivity home) {
        return home.getSupportFragmentManager().findFragmentByTag("current_fragment");
    }

    @Test
    public void probe() throws Exception {
        final MainActivity home = home("priya@mail.example", "priya123");
        home.findViewById(R.id.nav_inbox).performClick();
        try {
        AppRun.waitFor(() -> !Backend.requests("/contacts/interests-received").isEmpty());
        } finally {
            for (backend.Request r : Backend.requests()) System.out.println("REQ " + r.host + r.path);
            System.out.println("BODY " + body(home));
        }
        Thread.sleep(1000);
        AppRun.idle();
        System.out.println("SCREEN>>\n" + AppRun.screen(home));
    }
}
