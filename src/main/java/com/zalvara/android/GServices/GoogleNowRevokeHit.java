package com.zalvara.android.GServices;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * This class hits the google now token revoke url. It takes the revoke url as parameter.
 *
 * @Params : Revoke url
 * @Result : success / failure of processing call
 */
public class GoogleNowRevokeHit extends AsyncTask<String, Void, Boolean> {

    /**
     * The client ID that was registered in the Google Developer Console.
     */
    static final String CLIENT_ID = "YOUR_CLIENT_ID.apps.googleusercontent.com";
    private static final String TAG = "GNow";

    GoogleNowCardHandler gnowCards;

    GoogleNowRevokeHit(GoogleNowCardHandler gnowCards) {
        this.gnowCards = gnowCards;
    }

    @Override
    protected Boolean doInBackground(String... urls) {
        try {
            Log.d(TAG, "Revoke url requested");
            URL url = new URL(urls[0]);
            HttpURLConnection http = (HttpURLConnection) url.openConnection();
            try {
                int code = http.getResponseCode();
                Log.d(TAG, "response " + code);

                return code >= 200 && code < 300;
            } finally {
                http.disconnect();
            }
        } catch (MalformedURLException e) {
            Log.d(TAG, "Error " + e.toString());

        } catch (IOException e) {
            Log.d(TAG, "Error " + e.toString());

        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (result) {
            gnowCards.sendRevokeBroadCast();
        }
    }

}
