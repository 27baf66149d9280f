package com.zalvara.android.utils;

import android.content.Context;
import android.content.Intent;

import com.zalvara.android.LoginActivity;

public class UserManager {

    /**
     * Without a session ("abc") the login screen is opened on a fresh task and true is returned,
     * so the caller stops building its screen.
     */
    public static boolean redirectToSplashScreenIfLoggedOut(Context context) {
        if (PreferenceUtil.getInstance(context).getPreference("abc") != null) {
            return false;
        }
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        return true;
    }
}
