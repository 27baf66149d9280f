/*
 * Turns incoming push messages into system notifications that open MainActivity. onHandleIntent
 * handles only data messages and passes them to populateNotificationTitleBody. That method reads
 * the "type" extra, picks a fixed notification ID and fills the shared intentBundle with landing
 * data. notifyDetails builds the title and text from static counters in AppConstants.
 * sendNotification posts the result with a PendingIntent carrying intentBundle. The ID field and
 * the bundle are set in one step and read in the next, so the call order matters.
 */
package com.zalvara.android.gcm;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.example.opendroid.ws.R;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.zalvara.android.MainActivity;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;

public class GcmIntentService extends IntentService {

    /**
     * One constant per handled message kind; notifyDetails switches on it to build the text.
     */
    public enum notifType {
        INTEREST, ACCEPTS, MESSAGE, CHAT, DAILY_TEN_TODAY,WEBVIEW
    }

    public String         TAG                 = GcmIntentService.class.getSimpleName();
    NotificationCompat.Builder builder;
    private NotificationManager mNotificationManager;
    /**
     * Lives on the instance, so keys put while handling one message stay for later messages on the
     * same instance unless they are removed or overwritten.
     */
    Bundle intentBundle=new Bundle();

    /**
     * Set in populateNotificationTitleBody and read in sendNotification as both the notify ID and
     * the intent action.
     */
    Integer NOTIFICATION_ID;

    public GcmIntentService() {
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intentHandle) {

        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);

        // Only data messages with a non-empty extras bundle reach the notification code; others go
        // straight to completion.
        if(!intentHandle.getExtras().isEmpty()) {
            if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(gcm.getMessageType(intentHandle))) {
                Log.e(TAG,"Received: "+gcm.getMessageType(intentHandle).toString());
                populateNotificationTitleBody(intentHandle);
            }
        }
        // Called after handling, whether or not a notification was posted.
        GcmBroadcastReceiver.completeWakefulIntent(intentHandle);
    }

    private void populateNotificationTitleBody(Intent intentRecvFrmHandler) {

        // A message without a "type" extra produces no notification.
        if(intentRecvFrmHandler.getStringExtra("type")!=null) {
            if(intentRecvFrmHandler.getStringExtra(AppConstants.EVT_REF)!=null){
                // The event reference is saved in two static holders and in preferences before the
                // type is checked, so it is kept even for unknown types.
                AppConstants.EVT_REF_HOLDER=intentRecvFrmHandler.getStringExtra(AppConstants.EVT_REF);
                AppConstants.EVTPTVAL_HOLDER=AppConstants.EVT_REF_HOLDER;
                PreferenceUtil.getInstance(getApplicationContext()).setPreference(AppConstants.EVTPTVAL,AppConstants.EVTPTVAL_HOLDER);
            }

            // Default id 3. Each recognised type sets its own id below.
            NOTIFICATION_ID=3;
            Log.e(TAG,"GCM Type : "+intentRecvFrmHandler.getStringExtra("type").toString());

            // Each type has a fixed ID, so a new notification of a type replaces the earlier one;
            // a second "MSG" reuses ID 2.
            if (intentRecvFrmHandler.getStringExtra("type").equalsIgnoreCase("EOI")) {
                NOTIFICATION_ID=0;
                intentBundle.putInt("landing_panel", AppConstants.PANEL_ITEMS.NOTIFICATION.ordinal());
                notifyDetails(intentRecvFrmHandler, notifType.INTEREST);
            }

            else if (intentRecvFrmHandler.getStringExtra("type").equalsIgnoreCase("ACC")) {
                NOTIFICATION_ID=1;
                intentBundle.putInt("landing_panel", AppConstants.PANEL_ITEMS.NOTIFICATION.ordinal());
                notifyDetails(intentRecvFrmHandler, notifType.ACCEPTS);
            }

            else if (intentRecvFrmHandler.getStringExtra("type").equalsIgnoreCase("MSG")) {
                NOTIFICATION_ID=2;
                intentBundle.putInt("landing_panel",AppConstants.PANEL_ITEMS.NOTIFICATION.ordinal());
                notifyDetails(intentRecvFrmHandler, notifType.MESSAGE);

            }

            else if (intentRecvFrmHandler.getStringExtra("type").equalsIgnoreCase("CHAT")) {
                // CHAT uses the same ID as the default; its landing panel is set later in
                // notifyDetails.
                NOTIFICATION_ID=3;
                notifyDetails(intentRecvFrmHandler, notifType.CHAT);

            }

            else if (intentRecvFrmHandler.getStringExtra("type").equalsIgnoreCase("DR")) {
                NOTIFICATION_ID=4;
                intentBundle.putInt("landing_panel", AppConstants.PANEL_ITEMS.DAILY10.ordinal());
                notifyDetails(intentRecvFrmHandler, notifType.DAILY_TEN_TODAY);

            }
            else if (intentRecvFrmHandler.getStringExtra("type").equalsIgnoreCase("PAYMENT")) {
                NOTIFICATION_ID=5;
                // PAYMENT passes the redirect page and title through the bundle for MainActivity
                // to read.
                intentBundle.putString("web_link", intentRecvFrmHandler.getStringExtra("redirect_page"));
                intentBundle.putString("title", intentRecvFrmHandler.getStringExtra("title"));
                intentBundle.putInt("landing_panel", AppConstants.PANEL_ITEMS.PAYMENT.ordinal());
                notifyDetails(intentRecvFrmHandler, notifType.WEBVIEW);

            }

        }
    }

    /**
     * The first message of a type shows the server text, and later ones show a count. The static
     * counters go up on each call and are not reset in this class.
     */
    private void notifyDetails(Intent notifIntent, notifType ntype) {
        String notifTitle		="";
        String notifMsg		    ="";

        switch (ntype)
        {
            case INTEREST:
                // Worked case: with EOI_ID 0 the singular title and the "message" extra are used
                // and EOI_ID becomes 1; the next call shows "You have received 2 new ..." and sets
                // it to 2.
                if(AppConstants.EOI_ID > 0)
                {
                    notifTitle			= "New "+ZalvaraUtils.getInterestsInvitations();
                    notifMsg            = "You have received "+Integer.toString(AppConstants.EOI_ID+1)+" new "+ZalvaraUtils.getInterestsInvitations().toLowerCase();
                }
                else
                {
                    notifTitle			= "New "+ZalvaraUtils.getInterestInvitation();
                    notifMsg			= notifIntent.getStringExtra("message");

                }
                AppConstants.EOI_ID+=1;
                break;
            case ACCEPTS:
                if(AppConstants.ACC_ID > 0)
                {
                    notifTitle			= "New Accepts";
                    notifMsg            = "Congratulations! You have received "+Integer.toString(AppConstants.ACC_ID+1)+" new accepts";
                }
                else
                {
                    notifTitle			= "New Accept";
                    notifMsg			= notifIntent.getStringExtra("message");

                }
                AppConstants.ACC_ID+=1;
                break;
            case MESSAGE:
                if(AppConstants.MSG_ID > 0)
                {
                    notifTitle		    = "New Messages";
                    notifMsg            = "You have received "+Integer.toString(AppConstants.MSG_ID+1)+" new personalized messages";
                }
                else
                {
                    notifTitle		    = "New Message";
                    notifMsg			= notifIntent.getStringExtra("message");
                }
                AppConstants.MSG_ID+=1;
                break;

            case CHAT:
                if(AppConstants.CHAT_ID > 0)
                {
                    notifTitle		    = "New Chat Messages";
                    notifMsg            = "You have received "+Integer.toString(AppConstants.CHAT_ID+1)+" new chat messages";
                    // Once chats are combined into a count, the single-sender keys set by the
                    // first chat are removed, so the bundle no longer points to one member.
                    intentBundle.remove("is_source_notification");
                    intentBundle.remove("memberlogin");
                    intentBundle.putInt("landing_panel", AppConstants.PANEL_ITEMS.CHAT.ordinal());
                    intentBundle.putInt("tab",1);
                }
                else
                {
                    intentBundle.putInt("landing_panel", AppConstants.PANEL_ITEMS.CHAT.ordinal());
                    intentBundle.putInt("tab",1);
                    intentBundle.putBoolean("is_source_notification",true);
                    // The sender's "pid" extra is stored under the key "memberlogin".
                    intentBundle.putString("memberlogin",notifIntent.getStringExtra("pid"));
                    intentBundle.putString("ChatStatus","Online");

                    notifTitle = "New Chat Message";
                    notifMsg = notifIntent.getStringExtra("display_name") + ": " + notifIntent.getStringExtra("message");
                }
                AppConstants.CHAT_ID+=1;
                break;


            case DAILY_TEN_TODAY:
                notifTitle		        = "Today's Recommendations";
                notifMsg			= notifIntent.getStringExtra("message");
                // DR_ID is counted, but the text is always the server message.
                AppConstants.DR_ID+=1;
                break;
            case WEBVIEW:
                notifTitle              = notifIntent.getStringExtra("title");
                notifMsg                = notifIntent.getStringExtra("message");
                // WEBVIEW keeps no counter; each message shows its own title and text.
                break;
            default:
                break;
        }
       // Both strings must be non-null and non-empty. A first message without "message", or a
       // PAYMENT without "title", posts nothing even though the counter has already gone up.
       if(notifTitle != null && notifMsg != null && !notifTitle.equalsIgnoreCase("") && !notifMsg.equalsIgnoreCase(""))
       {
           sendNotification(notifTitle, notifMsg);

       }
    }

    private void sendNotification(String title, String message) {

        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intentGlobal   = new Intent(getApplicationContext(), MainActivity.class);
        // The "source" marker is added on every send because the bundle is shared.
        intentBundle.putString("source","notification");
        intentGlobal.putExtras(intentBundle);
        // Intent.filterEquals compares actions, so request code 0 with FLAG_UPDATE_CURRENT still
        // gives one PendingIntent per type, and only a later message of the same type replaces its
        // extras.
        intentGlobal.setAction(String.valueOf(NOTIFICATION_ID));
        // The flags let the intent start MainActivity from this service's non-activity context and
        // reuse an instance already at the top of the stack.
        intentGlobal.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent contentIntent =PendingIntent.getActivity(getApplicationContext(), 0,intentGlobal, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder mBuilder =new NotificationCompat.Builder(getApplicationContext());

        mBuilder.setSmallIcon(R.drawable.ic_launcher);
        mBuilder.setAutoCancel(true);
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(message);
        mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        // Red light, 1000 ms on and 300 ms off.
        mBuilder.setLights(Color.RED,1000,300);
        mBuilder.setContentIntent(contentIntent);

        // Reusing the type's ID updates that type's existing notification instead of adding a new
        // one.
        mNotificationManager.notify(NOTIFICATION_ID,mBuilder.build());

    }



}
