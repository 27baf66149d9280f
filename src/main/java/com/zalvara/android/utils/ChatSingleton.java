/*
 * Keeps one shared chat connection. getInstance builds it once on the application context; each
 * call then marks it online, queues the requested work, and either runs that work or connects
 * first. Each web call is asynchronous and uses the session parameters from getChatParams. A
 * successful connect runs the queued work, and a failure falls back to a delayed poll. Polling
 * repeats through a main-looper Handler while online and at least one observer is registered, and
 * the connecting and reading flags stop calls from overlapping. ID, observers and the instance are
 * static and shared by every caller.
 */
package com.zalvara.android.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fenvatra.ws.AsyncWebServiceAdapter;
import com.fenvatra.ws.WebServiceCallCompleteListener;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.deserializer.LoadSettingsDeserializer;
import com.zalvara.android.deserializer.ReadDeserializer;
import com.zalvara.android.interfaces.ChatObservable;
import com.zalvara.android.interfaces.OfflineListener;
import com.zalvara.android.model.ConnectModel;
import com.zalvara.android.model.GoAwayModel;
import com.zalvara.android.model.LoadSettingsModel;
import com.zalvara.android.model.MessagesModel;
import com.zalvara.android.model.OfflineModel;
import com.zalvara.android.model.ReadModel;
import com.zalvara.android.webhandler.ConnectToChatAPI;
import com.zalvara.android.webhandler.GoAwayAPI;
import com.zalvara.android.webhandler.GoVisibleAPI;
import com.zalvara.android.webhandler.LoadSettingsAPI;
import com.zalvara.android.webhandler.ReadAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat connection of the app. Chat screens register in onResume (registerRead) and then call
 * getInstance; while at least one screen is registered the chat server is polled for new messages
 * ("read") and every reply is handed to the registered screens through setObservedMsg. The buddy
 * list is loaded on request and handed over through setLoadSetting.
 * The flags of getInstance: LOAD_SETTINGS asks for the buddy list, READ starts polling, CONNECT
 * (sent by activities pausing while the chat mode is Online) only keeps the connection up.
 */
public class ChatSingleton {

    /**
     * Bit flags combined with |. For example, LOAD_SETTINGS | READ = 9 asks for the buddy list and
     * starts polling.
     */
    public static final int LOAD_SETTINGS = 1;
    /**
     * start tests no bit for this value, so passing CONNECT alone still marks the connection
     * online and connects if it is not connected.
     */
    public static final int CONNECT = 4;
    public static final int READ = 8;

    /**
     * Milliseconds from the end of one read reply to the next poll. scheduleRead runs on
     * completion, so the interval counts from the reply, not the request.
     */
    private static final long READ_INTERVAL = 5000;

    /**
     * Id of the newest chat message sent or received; each read asks for the messages after it.
     */
    public static String ID;

    /**
     * Created by getInstance. goOffline reads it directly, so getInstance must have run before
     * goOffline is called.
     */
    private static ChatSingleton instance;
    /**
     * Static, so screens can register before the instance exists.
     */
    private static final List<ChatObservable> observers = new ArrayList<ChatObservable>();

    /**
     * The application context, so the singleton does not keep a finished activity alive.
     */
    private final Context context;
    /**
     * Only scheduleRead posts pollTask, and it removes any queued copy first, so at most one poll
     * is waiting at a time.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by every start and cleared by goOffline. While it is false, poll does nothing and
     * scheduleRead posts nothing, which ends the loop.
     */
    private boolean online;
    /**
     * Set by a successful connect. It is cleared on a session change in start, or when a read
     * reply has a code other than "200" and "300".
     */
    private boolean connected;
    /** The chat session (logger_chat_sid) the connection belongs to; each sign-in brings a new one. */
    private String connectedSid;
    /**
     * connecting and reading drop a second connect or read request while one is already in flight.
     */
    private boolean connecting;
    private boolean reading;
    /**
     * Work asked for before a connection exists; runPending performs it once connect succeeds.
     */
    private boolean loadSettingsPending;
    private boolean readPending;

    /**
     * One shared Runnable, so handler.removeCallbacks can find and cancel the queued poll.
     */
    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            poll();
        }
    };

    private ChatSingleton(Context context) {
        this.context = context;
    }

    /**
     * The activity is used only for its application context on the first call. Later calls reuse
     * the instance and just pass the flags to start.
     */
    public static ChatSingleton getInstance(Activity activity, int flags) {
        if (instance == null) {
            instance = new ChatSingleton(activity.getApplicationContext());
        }
        instance.start(flags);
        return instance;
    }

    public static void registerRead(ChatObservable observer) {
        // contains uses equals, so registering the same screen twice keeps one entry and it gets
        // each reply once.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    /**
     * Cancels no call. Once the last screen leaves, the next poll or scheduleRead finds no
     * observers and stops the loop.
     */
    public static void deRegisterRead(ChatObservable observer) {
        observers.remove(observer);
    }

    /**
     * Stops polling and tells the chat server the member went away; the listener then switches
     * the chat mode to Offline.
     */
    public static void goOffline(final OfflineListener listener) {
        // online is cleared before the request, so a read reply arriving meanwhile does not
        // schedule another poll. connected is left unchanged.
        instance.online = false;
        instance.handler.removeCallbacks(instance.pollTask);
        GoAwayAPI goAwayAPI = new GoAwayAPI(instance.context, instance.getChatParams());
        new AsyncWebServiceAdapter<GoAwayModel>().getResponseObject(goAwayAPI, new WebServiceCallCompleteListener() {
            @Override
            public void onCallComplete(Object result, int requestId) {
                // dismissloader runs on success and on error alike, so the caller's loader is
                // closed either way.
                listener.dismissloader();
            }

            @Override
            public void onError(String message) {
                listener.dismissloader();
            }
        }, 0);
    }

    private void start(int flags) {
        online = true;
        // A missing or different logger_chat_sid means the connection belongs to an earlier
        // sign-in. Example: connectedSid "a" with the preference now "b" sets connected to false
        // and ID to null, so the connect below supplies a fresh id.
        String sid = PreferenceUtil.getInstance(context).getPreference("logger_chat_sid");
        if (connected && (sid == null || !sid.equals(connectedSid))) {
            connected = false;
            ID = null;
        }
        // Set by every switch from Offline back to Online.
        if (ZalvaraUtils.isSwitchFromOffline) {
            // Cleared before goVisible so the visibility notice goes out once per switch; its
            // reply is ignored.
            ZalvaraUtils.isSwitchFromOffline = false;
            goVisible();
        }
        // Requests accumulate as pending flags, so work asked for while a connect is running is
        // kept and runs when it succeeds.
        if ((flags & LOAD_SETTINGS) != 0) {
            loadSettingsPending = true;
        }
        if ((flags & READ) != 0) {
            readPending = true;
        }
        if (connected) {
            runPending();
        } else {
            connect();
        }
    }

    /**
     * Each flag is cleared before its call. loadSettings goes first, then polling restarts
     * immediately.
     */
    private void runPending() {
        if (loadSettingsPending) {
            loadSettingsPending = false;
            loadSettings();
        }
        if (readPending) {
            readPending = false;
            // Drops the queued poll so a second read does not follow this one almost at once;
            // read's own guard drops any overlap.
            handler.removeCallbacks(pollTask);
            poll();
        }
    }

    private void connect() {
        // A start during a connect only adds pending flags, which the running connect picks up on
        // success.
        if (connecting) {
            return;
        }
        connecting = true;
        // Final so the success path records the sid this connection actually used, even if the
        // preference changes meanwhile.
        final Map<String, String> params = getChatParams();
        ConnectToChatAPI connectAPI = new ConnectToChatAPI(context, params);
        new AsyncWebServiceAdapter<ConnectModel>().getResponseObject(connectAPI, new WebServiceCallCompleteListener() {
            @Override
            public void onCallComplete(Object result, int requestId) {
                connecting = false;
                ConnectModel model = (ConnectModel) result;
                // String.valueOf turns the numeric constant into text to match the status string.
                // A null reply counts as failure.
                if (model != null && String.valueOf(AppConstants.SUCCESS_CODE).equals(model.getStatus())) {
                    connected = true;
                    connectedSid = params.get("sid");
                    // An existing ID is kept, so a reconnect in the same session continues after
                    // the last known message instead of starting from the server's id.
                    if (ID == null) {
                        ID = model.getId();
                    }
                    runPending();
                } else {
                    // Retries through the poll loop after READ_INTERVAL. poll sees connected as
                    // false, sets readPending and connects again, and a pending load settings also
                    // waits for that success.
                    scheduleRead();
                }
            }

            @Override
            public void onError(String message) {
                connecting = false;
                scheduleRead();
            }
        }, 0);
    }

    /**
     * Fire-and-forget: both callbacks are empty, so a failed visibility notice is neither retried
     * nor reported.
     */
    private void goVisible() {
        GoVisibleAPI goVisibleAPI = new GoVisibleAPI(context, getChatParams());
        new AsyncWebServiceAdapter<OfflineModel>().getResponseObject(goVisibleAPI, new WebServiceCallCompleteListener() {
            @Override
            public void onCallComplete(Object result, int requestId) {
            }

            @Override
            public void onError(String message) {
            }
        }, 0);
    }

    /**
     * The reply, or null when the call failed, goes to every registered screen so that a waiting
     * screen can close its progress dialog.
     */
    private void loadSettings() {
        LoadSettingsAPI loadSettingsAPI = new LoadSettingsAPI(context, getChatParams());
        // The custom deserializer builds the inner-class tree, which needs an existing model to
        // create each nested object.
        loadSettingsAPI.registerTypeAdapter(LoadSettingsModel.class, new LoadSettingsDeserializer());
        new AsyncWebServiceAdapter<LoadSettingsModel>().getResponseObject(loadSettingsAPI, new WebServiceCallCompleteListener() {
            @Override
            public void onCallComplete(Object result, int requestId) {
                // Iterates a copy so an observer can deregister inside the callback without a
                // ConcurrentModificationException.
                for (ChatObservable observer : new ArrayList<ChatObservable>(observers)) {
                    observer.setLoadSetting((LoadSettingsModel) result);
                }
            }

            @Override
            public void onError(String message) {
                for (ChatObservable observer : new ArrayList<ChatObservable>(observers)) {
                    observer.setLoadSetting(null);
                }
            }
        }, 0);
    }

    /**
     * Returning without scheduling is how polling ends when the member is offline or no screen is
     * registered.
     */
    private void poll() {
        if (!online || observers.isEmpty()) {
            return;
        }
        if (connected) {
            read();
        } else {
            // Without a connection, readPending makes the read happen right after the connect
            // succeeds.
            readPending = true;
            connect();
        }
    }

    private void scheduleRead() {
        handler.removeCallbacks(pollTask);
        // Posts nothing once offline or unobserved, so the loop stops instead of spinning with no
        // listener.
        if (online && !observers.isEmpty()) {
            handler.postDelayed(pollTask, READ_INTERVAL);
        }
    }

    /**
     * Code "200" brings new messages and "300" none; any other code means the chat session is
     * gone, so the next poll connects again.
     */
    private void read() {
        // An overlapping request is dropped rather than queued; the running read reschedules
        // polling itself.
        if (reading) {
            return;
        }
        reading = true;
        Map<String, String> params = getChatParams();
        // The server returns only messages after this id.
        params.put("last_id", ID);
        ReadAPI readAPI = new ReadAPI(context, params);
        readAPI.registerTypeAdapter(ReadModel.class, new ReadDeserializer());
        new AsyncWebServiceAdapter<ReadModel>().getResponseObject(readAPI, new WebServiceCallCompleteListener() {
            @Override
            public void onCallComplete(Object result, int requestId) {
                reading = false;
                ReadModel model = (ReadModel) result;
                if (model != null) {
                    if (model.getCode().equals("200")) {
                        // ID ends as the last non-null id in list order. For example, messages
                        // with ids "41", "42" and null leave ID at "42".
                        for (MessagesModel message : model.getMessages()) {
                            if (message.getId() != null) {
                                ID = message.getId();
                            }
                        }
                    } else if (!model.getCode().equals("300")) {
                        // The next poll sees connected as false and connects again; the observers
                        // still receive this reply.
                        connected = false;
                    }
                    // Screens get every non-null reply, whatever its code, so they can react to
                    // "300" or to a lost session.
                    for (ChatObservable observer : new ArrayList<ChatObservable>(observers)) {
                        observer.setObservedMsg(model);
                    }
                }
                // Reschedules after every reply, including a null model, so a bad reply does not
                // stop polling.
                scheduleRead();
            }

            @Override
            public void onError(String message) {
                reading = false;
                scheduleRead();
            }
        }, 0);
    }

    private Map<String, String> getChatParams() {
        // Builds a new map on each call, so read can add last_id without affecting the other
        // calls.
        Map<String, String> map = new HashMap<String, String>();
        map.put("sid", PreferenceUtil.getInstance(context).getPreference("logger_chat_sid"));
        map.put("source", AppConstants.SOURCE);
        map = ZalvaraUtils.addDefaultParameter(context, map);
        // Put after the default parameters, so this "ml" value replaces any "ml" that
        // addDefaultParameter adds.
        map.put("ml", PreferenceUtil.getInstance(context).getPreference("logger_memberlogin"));
        return map;
    }
}
