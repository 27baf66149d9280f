/*
 * Performs a blocking GET. getQueryString encodes the params map, then the pairs of
 * extraURLString, into one query string. getResponseObject opens the connection with 30-second
 * timeouts and rejects non-2xx codes with an IOException. It reads the body as UTF-8 and parses it
 * into the subclass's model class with a Gson built from the registered type adapters. Subclasses
 * supply the base URL and the model class; setDebug logs the URL and the reply.
 */
package com.fenvatra.ws;

import android.util.Log;

import com.fenvatra.ws.models.WsModel;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * One call of the backend: the params go URL-encoded in the query string of getURL(), and the
 * JSON reply is mapped with Gson onto getMapperClass().
 */
public abstract class WebService<T extends WsModel>
{
    private static final String TAG = "WebService";
    /**
     * Milliseconds, used for both the connect and the read timeout.
     */
    private static final int TIMEOUT = 30000;
    private static final String CHARSET = "UTF-8";

    private final Map<String, String> params;
    private final GsonBuilder gsonBuilder = new GsonBuilder();
    private boolean debug;
    private String extraURLString = "";

    /**
     * @param method 0 for GET, the only method the app uses
     */
    protected WebService(Map<String, String> params, int method)
    {
        this.params = params;
    }

    protected abstract String getURL();

    protected abstract Class<T> getMapperClass();

    public void setDebug(boolean debug)
    {
        this.debug = debug;
    }

    /**
     * @param typeAdapter a Gson JsonDeserializer, JsonSerializer, InstanceCreator or TypeAdapter
     */
    public void registerTypeAdapter(Type type, Object typeAdapter)
    {
        gsonBuilder.registerTypeAdapter(type, typeAdapter);
    }

    /**
     * @param extraURLString "&name=value" pairs appended after the query string
     */
    public void setExtraURLString(String extraURLString)
    {
        this.extraURLString = extraURLString;
    }

    /**
     * Performs the call on the calling thread.
     */
    public T getResponseObject() throws IOException
    {
        // The "?" is added even when the query is empty, so with no params the URL ends in a bare
        // "?".
        String url = getURL() + "?" + getQueryString();
        if (debug)
        {
            Log.d(TAG, "URL: " + url);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try
        {
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            // getResponseCode connects and sends the request, throwing on network failure or
            // timeout.
            int code = connection.getResponseCode();
            if (code < 200 || code > 299)
            {
                throw new IOException("HTTP " + code + " from " + getURL());
            }
            String response = read(connection.getInputStream());
            if (debug)
            {
                Log.d(TAG, "Response: " + response);
            }
            // The Gson is built from the builder on each call, so it includes every adapter
            // registered before this call. An empty body makes fromJson return null.
            return gsonBuilder.create().fromJson(response, getMapperClass());
        }
        finally
        {
            connection.disconnect();
        }
    }

    private String getQueryString() throws UnsupportedEncodingException
    {
        StringBuilder query = new StringBuilder();
        if (params != null)
        {
            for (Map.Entry<String, String> param : params.entrySet())
            {
                appendPair(query, param.getKey(), param.getValue());
            }
        }
        if (extraURLString != null)
        {
            // Example: "&a=1&b" splits into "", "a=1" and "b"; the empty piece is skipped, giving
            // a=1 and a bare name b. Text that is already percent-encoded is encoded again, so
            // "%20" becomes "%2520".
            for (String pair : extraURLString.split("&"))
            {
                if (pair.length() == 0)
                {
                    continue;
                }
                // Only the first "=" splits, so "a=b=c" gives name a and value "b=c".
                int equals = pair.indexOf('=');
                if (equals < 0)
                {
                    appendPair(query, pair, null);
                }
                else
                {
                    appendPair(query, pair.substring(0, equals), pair.substring(equals + 1));
                }
            }
        }
        return query.toString();
    }

    private static void appendPair(StringBuilder query, String name, String value) throws UnsupportedEncodingException
    {
        // The separator goes only between pairs, never before the first one.
        if (query.length() > 0)
        {
            query.append('&');
        }
        // URLEncoder applies form encoding, so a space becomes "+".
        query.append(URLEncoder.encode(name, CHARSET));
        if (value != null)
        {
            query.append('=').append(URLEncoder.encode(value, CHARSET));
        }
    }

    private static String read(InputStream in) throws IOException
    {
        try
        {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            // Reads to end of stream in 4 KB chunks. The whole reply is held as bytes before
            // decoding, so a multi-byte character split across two chunks still decodes correctly.
            while ((count = in.read(buffer)) != -1)
            {
                out.write(buffer, 0, count);
            }
            return out.toString(CHARSET);
        }
        finally
        {
            // Closes the stream whether reading succeeded or threw.
            in.close();
        }
    }
}
