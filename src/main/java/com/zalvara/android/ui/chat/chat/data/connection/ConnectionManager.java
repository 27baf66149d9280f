package com.zalvara.android.ui.chat.chat.data.connection;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.MutableLiveData;

import com.melvozo.helpers.executors.AppExecutors;
import com.melvozo.notificationcreator.NotificationPool;
import com.zalvara.android.MyApplication;
import com.zalvara.android.di.AppInjector;
import com.zalvara.android.data.preference.PreferenceUtil;
import com.zalvara.android.modules.chat.data.message.repository.ChatMessageRepository;
import com.zalvara.android.modules.chat.data.message.repository.mapper.MessageMapper;
import com.zalvara.android.modules.chat.data.message.repository.model.UnreadChatItem;
import com.zalvara.android.modules.chat.domain.incoming.IncomingMessageEvent;
import com.zalvara.android.modules.chat.domain.incoming.IncomingMessageSaver;
import com.zalvara.android.modules.chat.domain.sync.SyncUnsentChatMessages;
import com.zalvara.android.modules.chat.domain.notification.UnreadChatPushNotificationBuilder;
import com.zalvara.android.modules.chat.domain.notification.UnreadChatPushRequest;
import com.zalvara.android.modules.profile.domain.chatcode.ProfileChatCodeEvent;
import com.zalvara.android.modules.profile.domain.chatcode.ProfileUpdatesViaChatCodes;
import com.zalvara.android.feature.chat.data.chat_message.repository.service.ConnectionState;
import com.zalvara.android.feature.chat.data.chat_message.repository.service.XmppConnection;
import com.zalvara.android.feature.chat.presentation.profile_chat_list_item.viewmodel.MessageStatus;
import com.zalvara.android.notifications.ChatNotificationBuilder;
import com.zalvara.android.service.fcm.FcmIntentService;
import com.zalvara.android.ui.chat.chat.Utils;
import com.zalvara.android.ui.chat.chat.data.message.OnMessageReceiver;
import com.zalvara.android.ui.chat.chat.db.models.MessagesData;
import com.zalvara.android.ui.chat.chat.xmpp.iq.ClockSyncRespIQ;
import com.zalvara.android.ui.main.MainActivity;
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.utils.constants.AppConstants;
import com.elnoro.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.StandardExtensionElement;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.packet.StanzaBuilder;

public class ConnectionManager {


    /**
     * Path A posts under this fixed ID and the high-priority path cancels it. Each new post
     * therefore replaces the previous unread-chat notification.
     */
    public static final int NOTIFICATION_UNREAD_CHAT_ID = 3;
    /**
     * Smack reply timeouts are in milliseconds, so 10000 is 10 seconds.
     */
    public static final int PACKET_REPLY_TIMEOUT = 10000;
    private static final ConnectionManager instance = new ConnectionManager();
    private static final String TAG = "ConnectionManager";
    static {
        SmackConfiguration.addDisabledSmackClass("org.jivesoftware.smack.debugger.JulDebugger");
        SmackConfiguration.setDefaultReplyTimeout(PACKET_REPLY_TIMEOUT);
        SmackConfiguration.DEBUG = false;
    }
    MutableLiveData<MessagesData> publisher = new MutableLiveData<>();
    @Inject
    XmppConnection xmppConnection;
    @Inject
    ChatMessageRepository chatMessageRepository;
    @Inject
    ProfileUpdatesViaChatCodes profileUpdatesViaChatCodes;
    @Inject
    IncomingMessageSaver saveIncomingMessage;
    @Inject
    SyncUnsentChatMessages syncUnsentChatMessages;
    @Inject
    UnreadChatPushNotificationBuilder unreadChatPushNotificationBuilder;
    @Inject
    AppExecutors executors;

    @Inject
    NotificationPool pool;

    @Inject
    ExperimentBucket localNotificationAB;
    private OnMessageReceiver mListner;

    private String mLastMsgId = null;


    /**
     * This runs while the class loads, through the static instance field. AppInjector.injector
     * must therefore be ready before anything first touches ConnectionManager.
     */
    ConnectionManager() {
        injectDependencies();
        setup();
    }

    public static ConnectionManager getInstance() {
        return instance;
    }

    private void setup(){

    }
    /**
     * This counts distinct member logins. Logins a, a, b give 2. A null login counts as one
     * distinct value.
     */
    private int getUniqueUserCount(List<UnreadChatItem> items) {
        List<String> ids = new ArrayList<>();
        for (UnreadChatItem item : items) {
            if (!ids.contains(item.getMemberLogin())) {
                ids.add(item.getMemberLogin());
            }
        }
        return ids.size();
    }

    private void injectDependencies() {
        AppInjector.injector.inject(this);
    }

    /**
     * A null evtptval gets the fixed fallback, but an empty string is stored as given. The map
     * variant below also falls back on empty.
     */
    private void putExtraPendingIntentData(Intent in, String evtptval, String tid, String type, String pid, boolean isTrackable, boolean isHighPriority) {
        if (evtptval != null) {
            in.putExtra(AppConstants.EVTPTVAL, evtptval);
        } else {
            in.putExtra(AppConstants.EVTPTVAL, "bm90aWZpY2F0aW9uLWNoYXQtbG9jYWw=");
        }
        in.putExtra("track_notification", isTrackable);
        in.putExtra("type", type);
        in.putExtra("pid", pid);
        in.putExtra("tid", tid);
    }

    /**
     * Null type, pid or tid are left out of the map instead of being stored as null.
     */
    private Map<String, Object> putExtraPendingIntentDataToMap(String evtptval, String tid, String type, String pid, boolean isTrackable, boolean isHighPriority) {
        Map<String, Object> hashMap = new HashMap<>();
        if (!TextUtils.isEmpty(evtptval)) {
            hashMap.put(AppConstants.EVTPTVAL, evtptval);
        } else {
            hashMap.put(AppConstants.EVTPTVAL, "bm90aWZpY2F0aW9uLWNoYXQtbG9jYWw=");
        }
        hashMap.put("track_notification", isTrackable);
        if (type != null) {
            hashMap.put("type", type);
        }
        if (pid != null) {
            hashMap.put("pid", pid);
        }
        if (tid != null) {
            hashMap.put("tid", tid);
        }
        return hashMap;
    }

    /**
     * Chat-code handling runs before the message itself is saved.
     */
    private void saveIncomingMessageFromSmack(MessagesData data){
        saveSpecialMessage(data);
        IncomingMessageEvent event = new IncomingMessageEvent(MessageMapper.map(data));
        saveIncomingMessage.save(event);
    }

    private void saveSpecialMessage(MessagesData data){
        if(!TextUtils.isEmpty(data.getChatCode())){
            ProfileChatCodeEvent profileChatCodeEvent = new ProfileChatCodeEvent(data.getFrom(), data.getChatCode());
            profileUpdatesViaChatCodes.handle(profileChatCodeEvent);
        }
    }

    private void sendAllFromNewDb(){
        syncUnsentChatMessages.invoke();
    }

    private void sendMessage(String jId, Message message) {
        sendMessage2(jId, message);
    }

    /**
     * A null jid or a null message is dropped without error or log.
     */
    private void sendMessage2(String jId, Message message) {
        if (jId != null && message != null) {
            xmppConnection.send(jId, message);
        }
    }

    /**
     * Long.parseLong throws if serverTs is not a numeric string. The caller checks it only for
     * null.
     */
    private void updateChatMessageStatusFoSent(MessagesData messagesData){
        chatMessageRepository.updateStatus(messagesData.getPacketID(), MessageStatus.SENT, Long.parseLong(messagesData.getServerTs()));
    }

    /**
     * State 1 maps to DELIVERED and state 2 to READ. Any other value changes nothing. Neither case
     * passes a timestamp.
     */
    private void updateChatMessageStatusNew(String packetID , int state){
        switch (state){
            case 1 :
                chatMessageRepository.updateStatus(packetID, MessageStatus.DELIVERED,null);
                break;

            case 2 :
                chatMessageRepository.updateStatus(packetID, MessageStatus.READ , null );
                break;
        }
    }

    /**
     * In high-priority mode the existing unread notification is cancelled before one is built
     * again. Without that, path A would only update the old notification in place, and
     * setOnlyAlertOnce would keep it from alerting.
     */
    public void generateChatNotification(String evtptval, String tid, String type, String pid, boolean isTrackable, boolean isHighPriority) {
        if (isHighPriority) {
            NotificationManager mNotifyMgr =
                    (NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
            mNotifyMgr.cancel(NOTIFICATION_UNREAD_CHAT_ID);
        }
        // Only bucket B takes the asynchronous builder path. Every other bucket value, including
        // null, takes path A.
        if (localNotificationAB == ExperimentBucket.B) {
            generateChatNotificationB(evtptval, tid, type, pid, isTrackable, isHighPriority);
        } else {
            generateChatNotificationA(evtptval, tid, type, pid, isTrackable, isHighPriority);
        }
    }

    /**
     * This reads unread chats synchronously on the caller's thread. It returns without posting
     * anything when there are none.
     */
    public void generateChatNotificationA(String evtptval, String tid, String type, String pid, boolean isTrackable, boolean isHighPriority) {
        List<UnreadChatItem> unreadMessages = chatMessageRepository.getUnreadChats();
        ArrayList<String> messages = new ArrayList<>();

        if (unreadMessages == null || unreadMessages.size() == 0) {
            //no need to send notification
            return;
        }

        int uniquePersons = getUniqueUserCount(unreadMessages);
        if (uniquePersons == 0) {
            return;
        }
        String both_party_p = PreferenceUtil.getInstance(MyApplication.getInstance()).getPreference("both_party_p");
        String msg;
        for (int i = 0; i < unreadMessages.size(); i++) {
            // The real message text is shown only when both_party_p equals "A" (ignoring case) or
            // the user is premium. Otherwise every line uses the generic string.
            if (!("A".equalsIgnoreCase(both_party_p) ||
                    AppConstants.isPremium(MyApplication.getInstance()))) {
                msg = MyApplication.getInstance().getResources().getString(R.string.chat_has_messaged_you);
            } else {
                msg = unreadMessages.get(i).getMessage();
            }
            messages.add(unreadMessages.get(i).getDisplayName() + ":" + msg);
        }

        String title = "";
        String bigText = "";
        String summaryText = "";

        ZalvaraUtils.showLog("GCMIntentService now ConnectionMgr", "" + messages.size());

        // Worked cases: 3 messages from 2 users give "You have 3 messages from 2 users". A single
        // message shows that line itself as the text. 3 messages from one user give "You have 3
        // messages".
        if (messages.size() > 1 && uniquePersons > 1) {
            title = "New Chat Messages";
            bigText = "You have " + messages.size() + " messages from " + uniquePersons + " users";
            summaryText = "You have " + messages.size() + " messages from " + uniquePersons + " users";
        } else if (messages.size() == 1) {
            title = "New Chat Message";
            summaryText = "You have " + messages.size() + " message";
            bigText = messages.get(0);
        } else {
            title = "New Chat Messages";
            bigText = "You have " + messages.size() + " messages";
            summaryText = "You have " + messages.size() + " messages";
        }

        Bundle bundle = new Bundle();
        bundle.putInt("landing_panel", AppConstants.PANEL_ITEMS.CHAT.ordinal());
        bundle.putInt("tab", 1);
        bundle.putString("source", "notification");
        bundle.putInt("ENTRY_SOURCE", 0);

        // Sender details are added only when every unread item has the same member login, so item
        // 0 stands for all of them.
        if (uniquePersons == 1) {
            bundle.putBoolean("is_source_notification", true);
            bundle.putString("display_name", unreadMessages.get(0).getDisplayName());
            bundle.putString("memberlogin", unreadMessages.get(0).getMemberLogin());
            bundle.putString("ChatStatus", "Online");
        }

        NotificationManager mNotifyMgr =
                (NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);


        Intent intent = new Intent(MyApplication.getInstance().getApplicationContext(), MainActivity.class);
        intent.putExtras(bundle);
        // PendingIntent matching ignores extras, but it does compare the action. With request code
        // 0 and FLAG_UPDATE_CURRENT, each post therefore replaces the extras of the previous
        // pending intent rather than creating a second one.
        intent.setAction(String.valueOf(NOTIFICATION_UNREAD_CHAT_ID));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        putExtraPendingIntentData(intent, evtptval, tid, type, pid, isTrackable, isHighPriority);
        PendingIntent contentIntent = PendingIntent.getActivity(MyApplication.getInstance().getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder mBuilder;

        if (isHighPriority) {
            mBuilder = FcmIntentService.createNotificationBuilder(MyApplication.getInstance().getApplicationContext(), mNotifyMgr, "chat_message", "Chat messages", "high");
        } else {
            mBuilder = FcmIntentService.createNotificationBuilder(MyApplication.getInstance().getApplicationContext(), mNotifyMgr, "chat_message_low", "Chat messages Updates", "low");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBuilder.setColor(MyApplication.getInstance().getResources().getColor(R.color.app_theme_color));
        }

        mBuilder
                .setSmallIcon(R.drawable.ic_stat)
                .setAutoCancel(true)
                .setLights(0xffff0000, 1000, 300)
                .setPriority(isHighPriority ? NotificationCompat.PRIORITY_MAX : NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(contentIntent);

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();

        mBuilder
                .setContentTitle(title)
                .setContentText(bigText);

        // Lines are added from index min(size, 7) - 1 down to 0, so at most seven appear, in
        // reverse list order. For example, 10 messages give indices 6 through 0.
        for (int i = Math.min(messages.size(), 7) - 1; i >= 0; i--) {
            ZalvaraUtils.showLog("ConnectionMgr Notification", messages.get(i));
            bigTextStyle.addLine(messages.get(i));
            mBuilder.setGroup("CHAT_MSGS");
        }

        bigTextStyle.setSummaryText(summaryText);
        // This single notification is posted as the summary of the CHAT_MSGS group.
        mBuilder.setGroupSummary(true);
        mBuilder.setStyle(bigTextStyle);
        if (isHighPriority) {
            mBuilder.setOnlyAlertOnce(true);
        }
        mNotifyMgr.notify(NOTIFICATION_UNREAD_CHAT_ID, mBuilder.build());

    }

    /**
     * This returns before anything is shown, because the work runs on the disk executor. A null
     * builder means no notification is shown and nothing is enqueued.
     */
    public void generateChatNotificationB(String evtptval, String tid, String type, String pid, boolean isTrackable, boolean isHighPriority) {
        executors.getDiskExecutor().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> data = putExtraPendingIntentDataToMap(evtptval, tid, type, pid, isTrackable, isHighPriority);
                ChatNotificationBuilder builder = unreadChatPushNotificationBuilder.build(new UnreadChatPushRequest(data,isHighPriority));
                if(builder != null) {
                    builder.show();
                    pool.enqueue(builder, MyApplication.getAppContext());
                }

            }
        });

    }

    public MutableLiveData<MessagesData> getPublisher() {
        return publisher;
    }

    /**
     * This is true only in the AUTHENTICATED state. A null state value compares unequal and gives
     * false.
     */
    public boolean isConnected() {
        return xmppConnection.getState().getValue() == ConnectionState.AUTHENTICATED;
    }

    /**
     * Nothing happens when no listener is set. Both client and server timestamps are set to the
     * device time at receipt.
     */
    public void newMessageReceivedThroughPush(String bodyMsg, String currentMsgId, String senderId, String receiverId, String tokenId) {
        if (mListner != null) {
            final MessagesData messagesData = new MessagesData();

            messagesData.setMsg(bodyMsg);
            messagesData.setPacketID(currentMsgId);
            messagesData.setFrom(senderId);
            messagesData.setSenderId(senderId);
            messagesData.setReceiverId(receiverId);
            messagesData.setTo(receiverId);
            messagesData.setClientTs("" + System.currentTimeMillis());
            messagesData.setServerTs("" + System.currentTimeMillis());
            messagesData.setToken(tokenId);
            messagesData.setIncoming(true);
            MyApplication.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    publisher.postValue(messagesData);
                    // The listener is checked again because setListner may clear it before the
                    // posted runnable runs.
                    if (mListner != null) {
                        mListner.onMessageReceived(messagesData);
                    }
                }
            });
        }
    }

    /**
     * Unsent messages are synced only when the logger_memberlogin preference is present and
     * non-empty.
     */
    public void onAuthorized() {
        if (PreferenceUtil.getInstance(MyApplication.getInstance()).
                getPreference("logger_memberlogin") != null && !PreferenceUtil.getInstance(MyApplication.getInstance()).
                getPreference("logger_memberlogin").isEmpty())
            sendAllFromNewDb();
    }

    /**
     * Only Message stanzas of type chat are processed. Parsing, database work and notification
     * happen on the network executor, not the calling thread.
     */
    public void processPacket(Stanza packet) {
        if (packet instanceof Message) {
            ZalvaraUtils.showLog("ConnectionMgr", "STANZA--> " + packet);

            final Message message = (Message) packet;
            if (Message.Type.chat == message.getType()) {
                executors.getNetworkExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        MessagesData messagesData = IncomingMessageParser.INSTANCE.parseMessage(message);
                        // A chat code with no body is marked as a chat-code-only message. It then
                        // falls through to the status branches below.
                        if (message.getBody() == null && messagesData.getChatCode() != null) {
                            messagesData.setIsChatCode(true);
                        }
                        if (message.getBody() != null && messagesData.getChatCode() == null) {
                            messagesData.setMsg(message.getBody());
                            messagesData.setIncoming(true);
                            String msgId = messagesData.getPacketID();

                            if (messagesData.getServerTs() == null || msgId == null) {
                                ZalvaraUtils.showLog(TAG, "Server TS null for msgID: " + messagesData.getPacketID() + " and msg: " + messagesData.getMsg());
                                return;
                            }
                            ZalvaraUtils.showLog("1 NewMessage>>>", "New Message NO spl chatCode, Delivery Sent and saved in DB");
                            ZalvaraUtils.showLog("1 isIncoming>>>", "New Message");

                            // A packet id already in the repository ends the whole task here. That
                            // message gets no second delivery report, no publish and no
                            // notification.
                            if (chatMessageRepository.getMessageByPacketId(messagesData.getPacketID()) != null) {
                                return;
                            }
                            // The report travels back to the original sender, so the roles swap.
                            // This message's receiverId becomes the report's sender, and its
                            // senderId becomes the report's receiver.
                            sendDeliveryReport(messagesData.getFrom(), messagesData.getPacketID(), messagesData.getReceiverId(), messagesData.getSenderId());

                            if (messagesData.getServerTs() == null || msgId == null) {
                                ZalvaraUtils.showLog(TAG, "Server TS null for msgID: " + messagesData.getPacketID() + " and msg: " + messagesData.getMsg());
                                return;
                            }

                            // The incoming packet id is marked DELIVERED once the report has been
                            // sent.
                            updateChatMessageStatusNew(msgId,1);

                        } else if (message.getBody() != null && messagesData.getChatCode() != null) {
                            messagesData.setMsg(message.getBody());
                            messagesData.setIsChatCodeWithBody(true);
                            String msgId = messagesData.getPacketID();

                            if (messagesData.getServerTs() == null || msgId == null) {
                                ZalvaraUtils.showLog(TAG, "Server TS null for msgID: " + messagesData.getPacketID() + " and msg: " + messagesData.getMsg());
                                return;
                            }

                            ZalvaraUtils.showLog("1 NewMessage>>>", "New Message with ChatCode, Delivery Sent and saved In DB");
                            ZalvaraUtils.showLog("1 isIncoming>>>", "New Message");

                            if (chatMessageRepository.getMessageByPacketId(messagesData.getPacketID()) != null) {
                                return;
                            }
                            sendDeliveryReport(messagesData.getFrom(), messagesData.getPacketID(), messagesData.getReceiverId(), messagesData.getSenderId());

                            if (messagesData.getServerTs() == null || msgId == null) {
                                ZalvaraUtils.showLog(TAG, "Server TS null for msgID: " + messagesData.getPacketID() + " and msg: " + messagesData.getMsg());
                                return;
                            }

                            updateChatMessageStatusNew(msgId,1);

                        }
                        // This in-memory check only catches a stanza id repeated back to back,
                        // compared case-insensitively. The field starts null, so the check does
                        // nothing until the first incoming message, and it holds nothing across a
                        // process restart.
                        if (messagesData.isIncoming()) {
                            if (mLastMsgId != null) {
                                if (mLastMsgId.equalsIgnoreCase(message.getStanzaId())) {
                                    ZalvaraUtils.showLog("ConnectionMgr", "Duplicate Msg Received");
                                    return;
                                }
                            }

                            mLastMsgId = message.getStanzaId();
                        }
                        // These branches are exclusive and checked in this order: sent, delivered,
                        // read, incoming. A stanza flagged as both delivered and read is treated
                        // as delivered only.
                        if (messagesData.isSent()) {
                            ZalvaraUtils.showLog("1 IsSent>>>", "1");
                            String msgId = messagesData.getPacketID();

                            if (messagesData.getServerTs() == null || msgId == null) {
                                ZalvaraUtils.showLog(TAG, "Server TS null for msgID: " + messagesData.getPacketID() + " and msg: " + messagesData.getMsg());
                                return;
                            }
                            updateChatMessageStatusFoSent(messagesData);
                            ZalvaraUtils.showLog(TAG, "RecentChats sent: " + messagesData.getReceiverId() + " msg_id: " + messagesData.getPacketID());

                        } else if (messagesData.isDelivered()) {
                            ZalvaraUtils.showLog("1 isDelivered>>>", "2");
                            String msgId = messagesData.getPacketID();

                            if (messagesData.getServerTs() == null || msgId == null) {
                                ZalvaraUtils.showLog(TAG, "Server TS null for msgID: " + messagesData.getPacketID() + " and msg: " + messagesData.getMsg());
                                return;
                            }

                            updateChatMessageStatusNew(msgId,1);

                            ZalvaraUtils.showLog(TAG, "RecentChats Delivered: " + messagesData.getReceiverId() + " msg_id: " + messagesData.getPacketID());
                        } else if (messagesData.isRead()) {
                            ZalvaraUtils.showLog("1 isRead>>>", "3");
                            String msgId = messagesData.getPacketID();

                            if (messagesData.getServerTs() == null || msgId == null) {
                                ZalvaraUtils.showLog(TAG, "Server TS null for msgID: " + messagesData.getPacketID() + " and msg: " + messagesData.getMsg());
                                return;
                            }

                            updateChatMessageStatusNew(msgId,2);

                            ZalvaraUtils.showLog(TAG, "RecentChats Delivered: " + messagesData.getReceiverId() + " msg_id: " + messagesData.getPacketID());
                        } else if (messagesData.isIncoming()) {
                            ZalvaraUtils.showLog("1 isIncoming>>>", "New Message");

                            saveIncomingMessageFromSmack(messagesData);
                        } else {
                            saveSpecialMessage(messagesData);
                            ZalvaraUtils.showLog("Dump CountData>>>", "data Dump1");
                            //This case may arise for composing or any other client event.
                        }
                        // Every chat stanza that reaches this point is published, including
                        // receipts and client events such as typing, not only new messages.
                        publisher.postValue(messagesData);
                        if (mListner != null) {
                            ZalvaraUtils.showLog("1 Listener>>>", "Listener Present");
                            mListner.onMessageReceived(messagesData);
                        } else {
                            // A local notification is raised only when no listener is set and the
                            // stanza is incoming. It always uses the high-priority path with no
                            // tracking extras.
                            if (messagesData.isIncoming()) {
                                ZalvaraUtils.showLog("1 GeneratePush>>>", "Listener Null");
                                generateChatNotification(null, null, null, null, false, true);
                            } else {
                                ZalvaraUtils.showLog("Dump CountData>>>", "data Dump2");
                            }
                        }
                    }
                });
            } else if (packet instanceof IQ) {
                IQ iqData = (IQ) packet;
                List<ExtensionElement> lisElemnt = iqData.getExtensions();
                for (ExtensionElement element : lisElemnt) {
                    if (element instanceof ClockSyncRespIQ) {
                        ClockSyncRespIQ clockSyncRespIQ = (ClockSyncRespIQ) element;
                        // The raw server timestamp string is stored under CLOCK_DELTA, and only
                        // when it is non-empty.
                        if (clockSyncRespIQ != null && !TextUtils.isEmpty(clockSyncRespIQ.getServerTS())) {
                            PreferenceUtil.getInstance(MyApplication.getAppContext()).setPreference("CLOCK_DELTA", clockSyncRespIQ.getServerTS());
                        }
                    }
                }
            }
        }
    }

    /**
     * The report has no body. An empty "delivered" element marks it, and it reuses the original
     * message id as its stanza id. Any exception is printed and swallowed, so callers never see a
     * failure.
     */
    public void sendDeliveryReport(String jabberId, String msgId, String sender, String receiver) {
        try {
            StandardExtensionElement.Builder read = StandardExtensionElement.builder("clientData", "jabber:clientevent");
            read.addElement("token", PreferenceUtil.getInstance(MyApplication.getAppContext()).getPreference("abc"));
            read.addElement("delivered", "");
            read.addElement("deviceId", "mobile_native-android");
            read.addElement("senderID", sender);
            read.addElement("receiverID", receiver);
            read.addElement("ver", "1.0");
            read.addElement("ts", Utils.getFormattedDate(Utils.getCorrectedTime(Utils.getTimeInSeconds(System.currentTimeMillis()), false)));

            Message message = StanzaBuilder
                    .buildMessage(msgId)
                    .addExtension(read.build())
                    .to(Utils.getJabberIdFromMemberId(jabberId))
                    .ofType(Message.Type.chat)
                    .build();

            sendMessage(Utils.getJabberIdFromMemberId(jabberId), message);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * sname carries the from value and is left out when from is null. Failures are printed and
     * swallowed.
     */
    public void sendNewChatMessage(String from, String to, String msgId, String body, String sender, String receiver) {
        try {
            StandardExtensionElement.Builder read = StandardExtensionElement.builder("clientData", "jabber:clientevent");
            read.addElement("token", PreferenceUtil.getInstance(MyApplication.getAppContext()).getPreference("abc"));
            read.addElement("deviceId", "mobile_native-android");
            read.addElement("senderID", sender);
            read.addElement("receiverID", receiver);
            read.addElement("ver", "1.0");
            if (from != null) {
                read.addElement("sname", from);
            }
            read.addElement("ts", Utils.getFormattedDate(Utils.getCorrectedTime(Utils.getTimeInSeconds(System.currentTimeMillis()), false)));

            Message message = StanzaBuilder
                    .buildMessage(msgId)
                    .setBody(body)
                    .addExtension(read.build())
                    .to(Utils.getJabberIdFromMemberId(to))
                    .ofType(Message.Type.chat)
                    .build();

            sendMessage(Utils.getJabberIdFromMemberId(to), message);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendNewChatMessageWithChatCode(String from, String to, String msgId, String body, String sender, String receiver, String chatCode) {
        try {
            StandardExtensionElement.Builder read = StandardExtensionElement.builder("clientData", "jabber:clientevent");
            read.addElement("token", PreferenceUtil.getInstance(MyApplication.getAppContext()).getPreference("abc"));
            read.addElement("deviceId", "mobile_native-android");
            read.addElement("senderID", sender);
            read.addElement("receiverID", receiver);
            read.addElement("ver", "1.0");
            if (from != null) {
                read.addElement("sname", from);
            }
            read.addElement("ts", Utils.getFormattedDate(Utils.getCorrectedTime(Utils.getTimeInSeconds(System.currentTimeMillis()), false)));
            // chatCode is added even when null, unlike sname above.
            read.addElement("chatCode", chatCode);

            Message message = StanzaBuilder
                    .buildMessage(msgId)
                    .setBody(body)
                    .addExtension(read.build())
                    .to(Utils.getJabberIdFromMemberId(to))
                    .ofType(Message.Type.chat)
                    .build();

            sendMessage(Utils.getJabberIdFromMemberId(to), message);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendReadReport(String jabberId, String msgId, String sentDate, String deliveredDate, String sender, String receiver) {
        try {
            StandardExtensionElement.Builder read = StandardExtensionElement.builder("clientData", "jabber:clientevent");
            read.addElement("token", PreferenceUtil.getInstance(MyApplication.getAppContext()).getPreference("abc"));
            // An empty "read" element marks this as a read report, and the original message id is
            // reused as its stanza id.
            read.addElement("read", "");
            read.addElement("deviceId", "mobile_native-android");
            read.addElement("senderID", sender);
            read.addElement("receiverID", receiver);
            read.addElement("ver", "1.0");
            read.addElement("ts", Utils.getFormattedDate(Utils.getCorrectedTime(Utils.getTimeInSeconds(System.currentTimeMillis()), false)));

            Message message = StanzaBuilder
                    .buildMessage(msgId)
                    .addExtension(read.build())
                    .to(Utils.getJabberIdFromMemberId(jabberId))
                    .ofType(Message.Type.chat)
                    .build();

            sendMessage(Utils.getJabberIdFromMemberId(jabberId), message);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method has no try/catch, unlike the other senders, so exceptions reach the caller. It
     * also sets no message type, sends no ver element, and uses Utils.getFormattedDate() without
     * the corrected time.
     */
    public void sendSpecialMessage(String toId, String packetId, String sender, String receiver, String data) {
        Message msg = new Message();
        msg.setStanzaId(packetId);
        StandardExtensionElement.Builder clientEvent = StandardExtensionElement.builder("clientData", "jabber:clientevent");
        clientEvent.addElement("token", PreferenceUtil.getInstance(MyApplication.getAppContext()).getPreference("abc"));
        clientEvent.addElement("chatCode", data);
        clientEvent.addElement("deviceId", "mobile_native-android");
        clientEvent.addElement("senderID", sender);
        clientEvent.addElement("receiverID", receiver);
        clientEvent.addElement("ts", Utils.getFormattedDate());
        msg.addExtension(clientEvent.build());
        sendMessage(Utils.getJabberIdFromMemberId(toId), msg);
    }

    public void sendTypingAction(String jabberId, String packetId, String receiver, String sender, boolean isTyping) {
        try {
            StandardExtensionElement.Builder isTypingElem = StandardExtensionElement.builder("clientData", "jabber:clientevent");
            isTypingElem.addElement("token", PreferenceUtil.getInstance(MyApplication.getAppContext()).getPreference("abc"));
            // The typing state is carried by an empty marker element: composing when typing
            // starts, composingCancel when it stops.
            if (isTyping) {
                isTypingElem.addElement("composing", "");
            } else {
                isTypingElem.addElement("composingCancel", "");
            }
            isTypingElem.addElement("deviceId", "mobile_native-android");
            isTypingElem.addElement("senderID", sender);
            isTypingElem.addElement("receiverID", receiver);
            isTypingElem.addElement("ts", Utils.getFormattedDate(Utils.getCorrectedTime(Utils.getTimeInSeconds(System.currentTimeMillis()), false)));

            Message message = StanzaBuilder
                    .buildMessage()
                    .addExtension(isTypingElem.build())
                    .to(Utils.getJabberIdFromMemberId(jabberId))
                    .ofType(Message.Type.chat)
                    .build();

            sendMessage(Utils.getJabberIdFromMemberId(jabberId), message);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only one listener is held, and a new one replaces the previous one. Passing null stops UI
     * dispatch and lets processPacket raise notifications for incoming messages.
     */
    public void setListner(OnMessageReceiver listner) {
        mListner = listner;
    }
}
