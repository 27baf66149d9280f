package com.zalvara.android;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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
    }

    static void run(long ms) throws Exception {
        for (int i = 0; i < ms / 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    static void dump(View v, String indent, StringBuilder out) {
        out.append(indent).append(v.getClass().getSimpleName()).append(" id=").append(v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "-")
           .append(" vis=").append(v.getVisibility()).append(" click=").append(v.hasOnClickListeners());
        if (v instanceof TextView) out.append(" '").append(((TextView) v).getText()).append("'");
        out.append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ", out);
    }

    @Test
    public void tabs() throws Exception {
        final Activity login = AppRun.launch();
        ((EditText) login.findViewById(R.id.username)).setText("priya@mail.example");
        ((EditText) login.findViewById(R.id.password)).setText("priya123");
        login.findViewById(R.id.btn_signin).performClick();
        AppRun.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity home = (MainActivity) AppRun.next(login);
        run(8000);
        home.findViewById(R.id.nav_search).performClick();
        run(2000);
        StringBuilder out = new StringBuilder();
        dump(home.findViewById(android.R.id.tabhost), "", out);
        android.widget.TabHost th = (android.widget.TabHost) home.findViewById(android.R.id.tabhost);
        System.out.println("TW " + th.getTabWidget() + " parent " + th.getTabWidget().getParent() + " ids tabhost=" + Integer.toHexString(android.R.id.tabhost) + " tabs=" + Integer.toHexString(android.R.id.tabs) + " twid=" + Integer.toHexString(th.getTabWidget().getId()) + " thid=" + Integer.toHexString(th.getId()));
        System.out.println(out.toString().replaceAll("(?m)^.*(statelist|option_|set_).*\n", ""));
    }
}
