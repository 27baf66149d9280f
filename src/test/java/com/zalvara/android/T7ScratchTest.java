package com.zalvara.android;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.elnoro.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class T7ScratchTest {
    @Before
    public void setUp() {
        AppRun.backend();
        org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    private MainActivity home() throws Exception {
        final Activity login = AppRun.launch();
        ((EditText) login.findViewById(R.id.username)).setText("priya@mail.example");
        ((EditText) login.findViewById(R.id.password)).setText("priya123");
        login.findViewById(R.id.btn_signin).performClick();
        AppRun.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return (MainActivity) AppRun.next(login);
    }

    static void run(long ms) throws Exception {
        for (int i = 0; i < ms / 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    @Test
    public void daily() throws Exception {
        MainActivity home = home();
        run(15000);
        Fragment f = home.getSupportFragmentManager().findFragmentByTag("current_fragment");
        System.out.println("REQ " + backend.Backend.requests("/daily-recommendations/result"));
        System.out.println("BODY " + f);
        System.out.println("SCREEN\n" + AppRun.screen(home));
        AppRun.png(home, new java.io.File("/tmp/t7/daily.png"));
    }
}
