package com.galnetec.galnetec_android;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts url-encoded form fields to one URL and reads the JSON reply.
 * Order of use: initPost, connectForFormData, finishFormData, getResponse.
 */
public class HttpClient {

    private String mUrl;
    private HttpURLConnection mConnection;

    public HttpClient(String url) {
        mUrl = url;
    }

    public void initPost() throws IOException {
        mConnection = (HttpURLConnection) new URL(mUrl).openConnection();
        mConnection.setRequestMethod("POST");
        mConnection.setDoInput(true);
        mConnection.setDoOutput(true);
        mConnection.setUseCaches(false);
    }

    public void connectForFormData() throws IOException {
        mConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        mConnection.setRequestProperty("Accept", "application/json");
        mConnection.connect();
    }

    public void finishFormData(List<NameValuePair> params) throws IOException {
        StringBuilder body = new StringBuilder();
        for (NameValuePair pair : params) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(pair.getName(), "UTF-8"));
            body.append('=');
            if (pair.getValue() != null) {
                body.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
            }
        }
        OutputStream out = mConnection.getOutputStream();
        out.write(body.toString().getBytes("UTF-8"));
        out.flush();
        out.close();
    }

    public JSONObject getResponse() throws IOException, JSONException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(mConnection.getInputStream(), "UTF-8"));
        StringBuilder response = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            response.append(line);
        }
        reader.close();
        return new JSONObject(response.toString());
    }

    public HttpURLConnection getHttpURLConnection() {
        return mConnection;
    }
}
