/*
 * An IntentService that, for each work intent, asks NowAuthService for an auth code for
 * SERVER_CLIENT_ID and reports the outcome as a broadcast with BROADCAST_ACTION. The broadcast
 * always carries METHOD_EXTRA set to GET_AUTH_CODE_METHOD. It then holds one of three things: the
 * code under AUTH_CODE_EXTRA, an existing access token under ACCESS_TOKEN_EXTRA, or the exception
 * text under ERROR. HttpResponseHandler uses these extras to decide what to do next.
 */
package com.zalvara.android.GServices;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.google.android.now.NowAuthService;

import java.io.IOException;

/**
 * Retrieves the auth code for the current account and broadcasts it back.
 */
public class GetAuthCodeService extends IntentService {
    private static final String TAG = "GetAuthCodeService";

    public GetAuthCodeService() {
        super(TAG);
    }

    /**
     * Calls the auth code api.
     */
    @Override
    protected void onHandleIntent(Intent workIntent) {
        // Notifies the activity of the result.
        Intent responseIntent = new Intent(GNowConstants.BROADCAST_ACTION);
        // The receiver routes on this method value, so it is set before any outcome is known.
        responseIntent.putExtra(GNowConstants.METHOD_EXTRA, GNowConstants.GET_AUTH_CODE_METHOD);

        try {
            Log.d(TAG, "trying to get code ");
            String code = NowAuthService.getAuthCode(this, GNowConstants.SERVER_CLIENT_ID);
            Log.d(TAG, "Recived code");

            // The auth code was successfully generated.
            responseIntent.putExtra(GNowConstants.AUTH_CODE_EXTRA, code);
        } catch (IOException e) {
            Log.i(TAG, Log.getStackTraceString(e));
            responseIntent.putExtra(GNowConstants.ERROR, e.toString());
        } catch (NowAuthService.TooManyRequestsException e) {
            Log.i(TAG, Log.getStackTraceString(e));
            responseIntent.putExtra(GNowConstants.ERROR, e.toString());
        } catch (NowAuthService.DisabledException e) {
            Log.i(TAG, Log.getStackTraceString(e));
            responseIntent.putExtra(GNowConstants.ERROR, e.toString());
        } catch (NowAuthService.UnauthorizedException e) {
            Log.i(TAG, Log.getStackTraceString(e));
            responseIntent.putExtra(GNowConstants.ERROR, e.toString());
        } catch (NowAuthService.HaveTokenAlreadyException e) {
            Log.d(TAG, "Already have token");
            responseIntent.putExtra(GNowConstants.ACCESS_TOKEN_EXTRA, e.getAccessToken());
        } finally {
            // Send back the auth code or error.
            responseIntent.setPackage(getPackageName());
            // Because this runs in finally, a broadcast goes out on every path, even when an
            // uncaught runtime exception then propagates. setPackage limits delivery to receivers
            // in this app.
            sendBroadcast(responseIntent);
        }
    }
}
