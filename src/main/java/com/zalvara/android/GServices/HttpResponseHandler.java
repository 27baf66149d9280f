package com.zalvara.android.GServices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class HttpResponseHandler extends BroadcastReceiver {
    private static final String TAG = "HttpResponseHandler";

    GoogleNowCardHandler gnowHandler;

    public HttpResponseHandler(GoogleNowCardHandler gnowHandler) {
        this.gnowHandler = gnowHandler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String method = intent.getStringExtra(GNowConstants.METHOD_EXTRA);
        if (method.equals(GNowConstants.GET_AUTH_CODE_METHOD)) {
            // If we were able to get an auth_code, it is sent to the backend
            String authCode = intent.getStringExtra(GNowConstants.AUTH_CODE_EXTRA);
            String accessToken = intent.getStringExtra(GNowConstants.ACCESS_TOKEN_EXTRA);
            if (accessToken != null) {
                // We already have a token - revoke it and retry.
                Log.d(TAG, "Already have existing token. Revoking existing access token.");
                revokeAndRetry(context, accessToken);
            } else if (authCode != null) {

                gnowHandler.sendTokenOnZalvaraServer(authCode, null);

            } else {
                // Report the error to the server
                if (intent.hasExtra("error")) {
                    gnowHandler.sendTokenOnZalvaraServer(authCode, intent.getStringExtra("error"));
                }

                // Failed to get a token from google; try again later
                gnowHandler.createAlarm();
                Log.e(TAG, "Unexpected error occurred while getting the auth code");
                return;
            }
        } else if (method.startsWith(GNowConstants.REVOKE_CREDENTIALS_URL)) {
            int statusCode = intent.getIntExtra(GNowConstants.DATA_STATUS_EXTRA, 0);
            if (statusCode == 200) {
                // The revoke request was successful. Now get an auth code.
                Log.d(TAG, "Token revoked successfully. Getting new auth code...");
                getAuthCode(context);
            } else {
                Log.e(TAG, "There was an error revoking the token.");
            }
        }
    }

    private void getAuthCode(Context context) {
        Intent getAuthCodeIntent = new Intent(context, GetAuthCodeService.class);
        getAuthCodeIntent.putExtra(GNowConstants.METHOD_EXTRA, GNowConstants.GET_AUTH_CODE_METHOD);
        context.startService(getAuthCodeIntent);
    }


    private void revokeAndRetry(Context context, String accessToken) {
        // Initiate an HTTP get for the revoke URL.
        new GoogleNowRevokeHit(gnowHandler).execute(GNowConstants.REVOKE_CREDENTIALS_URL + "?token=" + accessToken);

    }
}
