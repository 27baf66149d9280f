package com.zalvara.android;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.bravovel.notifypassive.UninstallSession;
import com.bravovel.notifypassive.services.GCMInformService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import backend.ExtraState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J43-J50 helper SDKs, from the program's start (MyApplication.onCreate) against the SDK stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SdkTest.Device.class)
public class SdkTest {

    /** The app on a device whose network (the stand-in) is up when the process starts. */
    public static class Device extends MyApplication {
        @Override
        public void onCreate() {
            AppRun.backend();
            Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
            UninstallSession.mSessionInstance = null;
            super.onCreate();
        }
    }

    private static final Application app = RuntimeEnvironment.getApplication();

    /** Bodies of the signed notifypassive calls received at the path. */
    private static List<JSONObject> calls(String path) throws Exception {
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (ExtraState.SdkCall call : ExtraState.current().sdkCalls) {
            if (call.path.equals(path)) {
                found.add(new JSONObject(call.body));
            }
        }
        return found;
    }

    @Test
    public void firstRunRegistersTheSdkUserAndSyncsThePushToken() throws Exception {
        AppRun.launch();
        AppRun.waitFor(() -> calls("/api/v1/appusers").size() == 1);
        System.out.println("appusers " + calls("/api/v1/appusers"));
        AppRun.waitFor(() -> calls("/api/v1/clients/heartbeat").size() == 1);
        System.out.println("heartbeat " + calls("/api/v1/clients/heartbeat"));
        System.out.println("rejected " + ExtraState.current().rejectedSdkCalls.size());
        System.out.println("users " + ExtraState.current().sdkUsers);
        Intent next;
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            System.out.println("service " + next);
        }
    }
}
