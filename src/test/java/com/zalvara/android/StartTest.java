package com.zalvara.android;

import android.app.Activity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The program's start: the launcher from the manifest shows the sign-in screen (README's start command runs this). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /** The stand-in is up before Robolectric creates the Application, whose start-up calls it. */
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void setUp() {
        AppRun.backend();
    }

    @Test
    public void launcherShowsSignIn() throws Exception {
        Activity activity = AppRun.launch();
        assertEquals(LoginActivity.class, activity.getClass());
        String screen = AppRun.screen(activity);
        System.out.println("Launcher screen (" + activity.getClass().getName() + "):\n" + screen);
        AppRun.png(activity, new File("target/launcher.png"));
        System.out.println("Picture: target/launcher.png");
        assertTrue(screen, screen.contains("[Email ID]") && screen.contains("[Password]") && screen.contains("Sign In")
                && screen.contains("Forgot Password?") && screen.contains("Register"));
    }
}
