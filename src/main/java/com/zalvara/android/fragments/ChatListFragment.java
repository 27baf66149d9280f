/*
 * Shows a one-to-one chat with a single member. onCreateView reads the member id and display hints
 * from the fragment arguments and starts a history request. The reply to that request fills the
 * message list, picks a contact-status header and wires the interest, accept or decline buttons on
 * it. Messages from history, from the send reply and from read events pushed through ChatSingleton
 * all pass through processMessages. It tags each message with a sender type and tick state,
 * inserts day separators and appends it to the msgs list that the list adapter renders. The chat
 * container and a profile pager share the layout, showProfile and showChatWindow switch between
 * them, and onDestroy cancels the request adapters and closes the progress dialogs held in fields.
 */
package com.zalvara.android.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvatra.ws.AsyncWebServiceAdapter;
import com.fenvatra.ws.WebServiceCallCompleteListener;
import com.zalvara.android.PrivateChatActivity;
import com.zalvara.android.adapter.ChatMessagesAdapter;
import com.zalvara.android.adapter.ProfilePagerAdapter;
import com.zalvara.android.constants.ActivityResponseConstants;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.constants.PaymentConstant;
import com.zalvara.android.custom.CustomProgressDialog;
import com.zalvara.android.data.MiniProfileData;
import com.zalvara.android.deserializer.HistoryDeserializer;
import com.zalvara.android.interfaces.ChatObservable;
import com.zalvara.android.interfaces.Item;
import com.zalvara.android.interfaces.MatchesParser;
import com.zalvara.android.model.AcceptSubmitModel;
import com.zalvara.android.model.ChatDateSectionItem;
import com.zalvara.android.model.EOIModel;
import com.zalvara.android.model.HistoryModel;
import com.zalvara.android.model.IgnoreProfileModel;
import com.zalvara.android.model.LoadSettingsModel;
import com.zalvara.android.model.MessagesModel;
import com.zalvara.android.model.ProfileDataModel;
import com.zalvara.android.model.ReadModel;
import com.zalvara.android.model.SendModel;
import com.zalvara.android.utils.ChatSingleton;
import com.zalvara.android.utils.ImageUtils;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.utils.UserManager;
import com.zalvara.android.webhandler.AcceptSubmitAPI;
import com.zalvara.android.webhandler.DeclineSubmitAPI;
import com.zalvara.android.webhandler.EOIAPI;
import com.zalvara.android.webhandler.HistoryAPI;
import com.zalvara.android.webhandler.SendAPI;
import com.squareup.picasso.Picasso;
import com.elnoro.android.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The fragment is its own touch listener on the message list, its own click listener for the send
 * button and the header avatar, the read observer registered with ChatSingleton, and the data
 * source for the profile pager, which getItemCount and getTotalProfileCount fix at one profile.
 */
@SuppressLint("ResourceAsColor") public class ChatListFragment extends ProfileActionResultsFragment implements OnTouchListener, ChatObservable, OnClickListener, MatchesParser {
    private static final String TAG = "privateChat";
    /**
     * Assigned by showMiniProfile to the avatar inside the list header; onPause cancels any
     * pending image load into it when the activity is finishing.
     */
    ImageView profileimage;
    /**
     * Taken from the fragment arguments; chatStatus falls back to "Online" so afterHistoryLoaded
     * can always call contains on it.
     */
    private String imagePath, imagestatus, chatStatus;
    private ListView msgs_list;
    /**
     * Built over msgs in onCreateView, but attached to msgs_list only inside showMiniProfile,
     * right after a header view is added.
     */
    private ChatMessagesAdapter listAdapter;
    private RelativeLayout chatContainer;

    private LinearLayout eoi_view;
    private String img_path;
    private ActionBar actionBar;
    private View rootView;
    private RelativeLayout third_party_relative, message_container;
    private TextView namelabel, msglabel, memberStatusMsg;
    private TextView send_btn;
    private TextView text_error_msg;
    private EditText msgtext;
    private String memberloginID, memberloginName;
    /**
     * Inflated by showUIForFreeMember to show the upgrade prompt and hidden again by
     * handleAcceptSubmit.
     */
    private ViewStub stub4;
    /**
     * Progress dialog for the interest, accept and decline requests; progressDialog on the next
     * field belongs to the history request, so each flow dismisses only its own dialog.
     */
    private CustomProgressDialog pd;
    private ImageUtils.RoundedTransformation transformation;
    private CustomProgressDialog progressDialog;
    private AsyncWebServiceAdapter<AcceptSubmitModel> acceptSubmitModelAdapter;
    private AsyncWebServiceAdapter<EOIModel> eoiModelAdapter;
    private AsyncWebServiceAdapter<IgnoreProfileModel> ignoreProfileModelAdapter;
    private AsyncWebServiceAdapter<SendModel> sendModelAdapter;
    /**
     * Text of the message being sent. getSendMap reads this field, so sendMessage calls setMsg
     * before building the request map.
     */
    private String msg = "Hi!";
    /**
     * Display list holding MessagesModel and ChatDateSectionItem entries in order. The adapter is
     * given this same list, so every append is followed by notifyDataSetChanged to show it.
     */
    private final List<Item> msgs = new ArrayList<Item>();
    private AsyncWebServiceAdapter<HistoryModel> historyModelAdapter;
    /**
     * Set to "not_contacted" only on the premium branch of afterHistoryLoaded; each send reply
     * checks it to relabel the header through showInterestSentFromPremium.
     */
    private String member_contact_status = "";
    /**
     * Header view kept from the premium not-contacted branch so showInterestSentFromPremium can
     * change its text after a send.
     */
    private View temp_view;

    /**
     * Looked up by ordinal from the "source" argument; showProfile compares it with PROFILE_DATA.
     */
    private AppConstants.PARENT_SOURCE parentSource;
    boolean isFromCard = false;
    /**
     * Date of the most recent separator added; addDateSeparator compares it by formatted day, not
     * by time.
     */
    private Date tempDate = null;

    /**
     * Cancels each request adapter that was created and dismisses whichever progress dialog is
     * still showing, so no dialog stays up once the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (historyModelAdapter != null)
            historyModelAdapter.cancel();
        if (sendModelAdapter != null)
            sendModelAdapter.cancel();
        if (eoiModelAdapter != null)
            eoiModelAdapter.cancel();
        if (acceptSubmitModelAdapter != null)
            acceptSubmitModelAdapter.cancel();
        if (ignoreProfileModelAdapter != null)
            ignoreProfileModelAdapter.cancel();
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        if (pd != null) {
            if (pd.isShowing()) {
                pd.dismiss();
            }
        }
    }

    /**
     * Besides the base handling, copies the updated action flags into the shared bundle under the
     * keys that updateData and handleAcceptSubmit later read and rewrite.
     */
    @Override
    public void setUpdatedItemRevamp(MiniProfileData miniProfileData, int currTabPos) {
        super.setUpdatedItemRevamp(miniProfileData, currTabPos);
        bundle.putString("maybeAction", miniProfileData.getMaybe_action());
        bundle.putString("canCancel", miniProfileData.getCan_cancel());
        bundle.putString("can_send_reminder", miniProfileData.getCan_send_reminder());
        bundle.putString("noAction", miniProfileData.getNo_action());
        bundle.putString("profile_contactStatus", miniProfileData.getContacts_status());
    }

    /**
     * Only rootView is cleared here; the other view fields keep their references until the
     * fragment itself is released.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        rootView = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title and subtitle are set before the logged-out check, so they change even when
        // this method returns no view.
        actionBar = ((ActionBarActivity) getActivity()).getSupportActionBar();

        //Start Private Chat
        actionBar.setTitle("Zalvara Chat");
        actionBar.setSubtitle("Online");

        // When the user is redirected, null is returned before any view is found, and every view
        // field stays null.
        if (UserManager.redirectToSplashScreenIfLoggedOut(getActivity())) {
            Log.d(TAG, "Redirecting to splash as he/she logged out");
            return null;
        }
        setHasOptionsMenu(true);
        rootView = inflater.inflate(R.layout.individual_chat, container, false);

        // Rounds avatars at the size ZalvaraUtils.getPixels(60) gives, the same size
        // showMiniProfile resizes downloaded images to.
        transformation = new ImageUtils.RoundedTransformation(ZalvaraUtils.getPixels(60), 0);
        third_party_relative = (RelativeLayout) rootView.findViewById(R.id.third_party_relative);
        namelabel = (TextView) rootView.findViewById(R.id.name);
        msglabel = (TextView) rootView.findViewById(R.id.msg);
        message_container = (RelativeLayout) rootView.findViewById(R.id.message_container);
        chatContainer = (RelativeLayout) rootView.findViewById(R.id.chat_list_view);
        stub4 = (ViewStub) rootView.findViewById(R.id.viewStub4);
        text_error_msg = (TextView) rootView.findViewById(R.id.text_error_msg);
        msgtext = (EditText) rootView.findViewById(R.id.msgtext);
        send_btn = (TextView) rootView.findViewById(R.id.send_btn);
        send_btn.setOnClickListener(this);

        bundle = getArguments();
        // The "source" int is used as an index into PARENT_SOURCE.values(). Bundle.getInt returns
        // 0 for a missing key, which selects the first constant, while an index past the last
        // constant throws ArrayIndexOutOfBoundsException.
        parentSource = AppConstants.PARENT_SOURCE.values()[bundle.getInt("source")];
        // "parent_source" is looked up in the same way and marks the chat as opened from the card
        // view, which showProfile and isfromCardLayout use.
        if (AppConstants.PANEL_ITEMS.CARD_VIEW == (AppConstants.PANEL_ITEMS.values()[bundle.getInt("parent_source")])) {
            isFromCard = true;
        }
        if (bundle != null) {
            imagePath = bundle.getString("ImagePathForChat");
            imagestatus = bundle.getString("ImageStatusForChat");
            chatStatus = bundle.getString("ChatStatus");
            memberloginID = bundle.getString("memberlogin");

            if (chatStatus == null) {
                chatStatus = "Online";
            }
            // Starts the history request; its reply later fills msgs, sets the title and adds the
            // contact-status header.
            loadhistory();
        }
        eoi_view = (LinearLayout) rootView.findViewById(R.id.eoi_view);
        msgs_list = (ListView) rootView.findViewById(R.id.msg_list);
        msgs_list.setOnTouchListener(this);

        // The adapter receives msgs itself rather than a copy, so processMessages and
        // addDateSeparator work on the list it renders.
        listAdapter = new ChatMessagesAdapter(getActivity(), msgs, imagePath, imagestatus);

        msgtext.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Picks the send button background from the field's content. Deleting the last
            // character gives count 0 and length 0, so the plain oval is shown; typing one
            // character gives count 1, so the green oval is shown.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count <= 0 && s.length() == 0) {
                    send_btn.setBackgroundResource(R.drawable.bg_oval_chatsend);
                } else {
                    send_btn.setBackgroundResource(R.drawable.bg_oval_chatsend_green);
                }
            }
        });
        // The pager adapter is created here but only attached by showProfile; showChatWindow
        // detaches it again.
        profilePager = (ViewPager) rootView.findViewById(R.id.chat_list_pager);
        profilePagerAdapter = new ProfilePagerAdapter(getChildFragmentManager(), this, this, AppConstants.PANEL_ITEMS.CHAT);
        profilePagerAdapter.setProfileId(memberloginID);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the stored chat mode is "Offline", it is switched to "Online" and isSwitchFromOffline
        // is raised; other stored values are left alone.
        ZalvaraUtils.isAwayNotNeeded = true;
        if (PreferenceUtil.getInstance(getActivity().getApplicationContext()).getPreference("UserChatMode") != null &&
                PreferenceUtil.getInstance(getActivity().getApplicationContext()).getPreference("UserChatMode").equalsIgnoreCase("Offline")) {
            PreferenceUtil.getInstance(getActivity().getApplicationContext()).setPreference("UserChatMode",
                    "Online");
            ZalvaraUtils.isSwitchFromOffline = true;
        }
        // Registers as the read observer so pushed messages reach setObservedMsg; onPause removes
        // the registration, so nothing is delivered while the fragment is paused.
        ChatSingleton.registerRead(this);
        ChatSingleton.getInstance(getActivity(), ChatSingleton.READ);
        ZalvaraUtils.gaTracker(getActivity().getApplicationContext(), "Private Chat");
        // Both event holders are set to the Base64 form of "chat"; EVT_LOC_HOLDER is sent with the
        // send, history and interest requests built below.
        AppConstants.EVT_LOC_HOLDER = new ZalvaraUtils().getBase64Encode("chat");
        AppConstants.EVT_REF_HOLDER = new ZalvaraUtils().getBase64Encode("chat");
    }

    /**
     * Returns the pager's View visibility constant, which is VISIBLE only while showProfile has
     * the profile on screen.
     */
    public int isPagerAdapterVisible() {
        return profilePager.getVisibility();
    }

    public boolean isfromCardLayout() {
        return isFromCard;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks a pending go-away and stops read delivery; the avatar's image load is cancelled
        // only when the activity is finishing, not on an ordinary pause.
        ZalvaraUtils.isTherePendingGoAway = true;
        ChatSingleton.deRegisterRead(this);
        if (getActivity().isFinishing() && profileimage != null)
            Picasso.with(getActivity()).cancelRequest(profileimage);
    }

    /**
     * Shows progressDialog, builds a HistoryAPI from getHistoryMap and registers
     * HistoryDeserializer for HistoryModel, then runs the request through historyModelAdapter with
     * this callback.
     */
    private void loadhistory() {
        progressDialog = new CustomProgressDialog(getActivity(), R.drawable.bg_progress);
        progressDialog.show();
        HistoryAPI historyAPI = new HistoryAPI(getActivity().getApplicationContext(), getHistoryMap());
        historyAPI.registerTypeAdapter(HistoryModel.class, new HistoryDeserializer());
        historyAPI.setDebug(true);
        historyModelAdapter = new AsyncWebServiceAdapter<HistoryModel>();
        historyModelAdapter.getResponseObject(historyAPI, new WebServiceCallCompleteListener() {

            @Override
            public void onCallComplete(Object result, int statusCode) {
                // For a non-null reply: store expdt, hand the profile block to afterHistoryLoaded
                // when data is present, and on the success status replay each message. A null
                // reply only shows a toast. The dialog is dismissed on every path.
                if (result != null) {
                    HistoryModel model = (HistoryModel) result;
                    if (getActivity() != null) {
                        PreferenceUtil.getInstance(getActivity().getApplicationContext()).setPreference("expdt", model.getExpdt());
                    }
                    if (model.getData() != null)
                        afterHistoryLoaded(model.getData().getProfile_data());
                    if (model.getStatus().equals(AppConstants.SUCCESS_CODE)) {
                        for (MessagesModel msgs : model.getData().getMessages()) {
                            // Each message is processed in its own try, so one bad entry is logged
                            // and skipped while the rest still appear.
                            try {
                                // Processed as history: own messages addressed to this member are
                                // shown, and each call ends with setMessagesDelivered, so every
                                // listed message ends up double-ticked.
                                processMessages(msgs, true, false, false);
                            } catch (Exception e) {
                                Log.e(TAG, "Exception in Process_Messages in Private Chat Activity");
                            }
                        }
                    } else if (model.getStatus().equals(AppConstants.LOGOUT_STATUS_CODE)) {

                    }
                } else {
                    Toast.makeText(getActivity().getApplicationContext(), "Unable to chat please try after sometime!!", Toast.LENGTH_LONG).show();
                }
                progressDialog.dismiss();
            }

            @Override
            public void onError(String message) {
                progressDialog.dismiss();
            }
        }, 1);
    }

    /**
     * Hides the keyboard and stores the partner's name and image path, which incoming messages and
     * error texts use later. The subtitle shows "Online" whenever chatStatus contains it; any
     * other status is shown as it is. A header layout is then chosen from contacts_status and
     * passed to showMiniProfile. A status matching none of the branches adds no header, and since
     * only showMiniProfile attaches listAdapter, the list then has no adapter.
     */
    public void afterHistoryLoaded(ProfileDataModel memberlogin) {

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(msgtext.getWindowToken(), 0);
        memberloginName = memberlogin.getDisplay_name();
        img_path = memberlogin.getImage_path();
        actionBar.setTitle(memberlogin.getDisplay_name());
        // "Online now" yields the subtitle "Online", while a status such as "Away" is displayed
        // verbatim.
        if (chatStatus.contains("Online")) {
            actionBar.setSubtitle("Online");
        } else {
            actionBar.setSubtitle(chatStatus);
        }
        // For accepted contacts the header text depends on the "logger_premium" preference
        // equalling "true"; any other value gives the shorter text.
        if (memberlogin.getContacts_status().equals("member_accepted") || memberlogin.getContacts_status().equals("profile_accepted")) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.chat_eoi_withtext, null);
            memberStatusMsg = (TextView) view.findViewById(R.id.msg);
            if (PreferenceUtil.getInstance(getActivity().getApplicationContext()).getPreference("logger_premium").equals("true")) {
                memberStatusMsg.setText("Accepted Member. Start Chatting");
            } else {
                memberStatusMsg.setText("Accepted Member.");
            }
            showMiniProfile(memberlogin, view);

        } else if (memberlogin.getContacts_status().equals("not_contacted")) {
            if (PreferenceUtil.getInstance(getActivity().getApplicationContext()).getPreference("logger_premium").equals("true")) {
                View view = getActivity().getLayoutInflater().inflate(R.layout.chat_eoi_withtext, null);
                memberStatusMsg = (TextView) view.findViewById(R.id.msg);
                // UseConnect equal to 1 selects the connect wording throughout this class; any
                // other value selects the interest wording.
                if (AppConstants.UseConnect == 1) {
                    memberStatusMsg.setText("An Invitation to Connect will be sent along with your chat");
                } else {
                    memberStatusMsg.setText("An Interest will be sent along with your Chat");
                }
                temp_view = view;
                member_contact_status = memberlogin.getContacts_status();
                showMiniProfile(memberlogin, view);

            } else {
                View view = getActivity().getLayoutInflater().inflate(R.layout.chat_send_eoi_, null);
                TextView textView = (TextView) view.findViewById(R.id.msgs_above_btn);
                TextView tvRequestStatus = (TextView) view.findViewById(R.id.tvRequestStatus);
                if (AppConstants.UseConnect == 1) {
                    textView.setText("Connect with " + AppConstants.HIM_HER + "?");
                    tvRequestStatus.setText("YES");
                } else {
                    textView.setText("Liked " + AppConstants.HIS_HER + " Profile?");
                    tvRequestStatus.setText("Yes, I'm interested!");
                }
                showMiniProfile(memberlogin, view);

                handlenotcontactedIfFree(view, memberlogin);

            }
        } else if (memberlogin.getContacts_status().equals("member_contacted_today")) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.chat_eoi_withtext, null);
            TextView memberStatusMsg = (TextView) view.findViewById(R.id.msg);
            memberStatusMsg.setText(ZalvaraUtils.getInterestInvitation() + " Sent.");
            showMiniProfile(memberlogin, view);
        } else if (memberlogin.getContacts_status().equals("member_contacted") || memberlogin.getContacts_status().equals("member_reminder_sent")) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.chat_eoi_withtext, null);
            TextView memberStatusMsg = (TextView) view.findViewById(R.id.msg);
            memberStatusMsg.setText(ZalvaraUtils.getInterestInvitation() + " Sent.");
            showMiniProfile(memberlogin, view);
        } else if (memberlogin.getContacts_status().equals("profile_contacted")) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.chat_accept_eoi_, null);
            TextView textView = (TextView) view.findViewById(R.id.msgs_above_btn);
            if (AppConstants.UseConnect == 1) {
                textView.setText(AppConstants.HE_SHE + " " + getResources().getString(R.string.inv_to_conect));
            } else {
                textView.setText(AppConstants.HE_SHE + " " + getResources().getString(R.string.int_respond_now));
            }
            showMiniProfile(memberlogin, view);

            handleProfilecontacted(view, memberlogin);
        } else if (memberlogin.getContacts_status().equals("member_declined") || memberlogin.getContacts_status().equals("profile_declined")) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.chat_eoi_withtext, null);
            TextView memberStatusMsg = (TextView) view.findViewById(R.id.msg);
            memberStatusMsg.setText("Declined " + ZalvaraUtils.getInterestInvitation() + "!");
            showMiniProfile(memberlogin, view);
        } else if (memberlogin.getContacts_status().equals("member_cancelled") || memberlogin.getContacts_status().equals("profile_cancelled")) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.chat_eoi_withtext, null);
            TextView memberStatusMsg = (TextView) view.findViewById(R.id.msg);
            memberStatusMsg.setText("Cancelled " + ZalvaraUtils.getInterestInvitation() + ".");
            showMiniProfile(memberlogin, view);
        } else if (memberlogin.getContacts_status().equals("member_blocked")) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.chat_eoi_withtext, null);
            memberStatusMsg = (TextView) view.findViewById(R.id.msg);
            memberStatusMsg.setText("Blocked member");
            showMiniProfile(memberlogin, view);
        }
    }

    /**
     * Passes the same header view on, so handleEOI can hide the button and change the texts of the
     * view the user tapped.
     */
    private void handlenotcontactedIfFree(final View view, final ProfileDataModel memberlogin) {
        RelativeLayout relativeLayout1 = (RelativeLayout) view.findViewById(R.id.relativeLayout1);
        relativeLayout1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                eoiSubmit(memberlogin, view);
            }
        });
    }

    /**
     * Both buttons send getEOIParam for this profile; the matching result handler hides both
     * buttons on success.
     */
    private void handleProfilecontacted(final View view, final ProfileDataModel memberlogin) {
        //accept action
        RelativeLayout relativeLayout1 = (RelativeLayout) view.findViewById(R.id.relativeLayout1);
        relativeLayout1.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                acceptSubmit(memberlogin, view);
            }
        });

        //decline action
        RelativeLayout relativeLayout2 = (RelativeLayout) view.findViewById(R.id.relativeLayout2);
        relativeLayout2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                declineSubmit(memberlogin, view);
            }
        });
    }

    /**
     * Hides the keyboard. When the chat came from a card, or its parent source is not
     * PROFILE_DATA, the chat container is swapped for the pager on item 0, the options menu is
     * turned off and isListVisible is cleared. Otherwise the method goes back through
     * onBackPressed.
     */
    private void showProfile() {
        AppConstants.EVT_REF_HOLDER = new ZalvaraUtils().getBase64Encode("chat");
        InputMethodManager in = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        in.hideSoftInputFromWindow(rootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        if (isFromCard || parentSource != AppConstants.PARENT_SOURCE.PROFILE_DATA) {

            setHasOptionsMenu(false);
            chatContainer.setVisibility(View.GONE);
            AppConstants.isListVisible = false;
            profilePager.setAdapter(profilePagerAdapter);
            profilePager.setCurrentItem(0);
            profilePagerAdapter.notifyDataSetChanged();
            profilePager.setVisibility(View.VISIBLE);

        } else {
            getActivity().onBackPressed();
        }
    }

    /**
     * Fills the header's detail lines from the profile, adds the header to the list, then attaches
     * listAdapter. The header goes in before setAdapter, an order older ListView versions require.
     */
    private void showMiniProfile(ProfileDataModel memberlogin, View view) {
        Log.d(TAG, "Show mini data");
        profileimage = (ImageView) view.findViewById(R.id.profileimage);
        profileimage.setOnClickListener(this);
        TextView text_age_height = (TextView) view.findViewById(R.id.text_age_height);
        text_age_height.setText(memberlogin.getAge() + " yrs , " + memberlogin.getHeight() + ", " + memberlogin.getMothertongue() + ", " + memberlogin.getCaste() + ",");
        TextView profession = (TextView) view.findViewById(R.id.profession);
        profession.setText(memberlogin.getOccupation() + ", " + memberlogin.getCurrentresidence());
        msgs_list.addHeaderView(view);
        msgs_list.setAdapter(listAdapter);

        // Only result 2 downloads the profile image, with a placeholder chosen by gender. Results
        // 0, 1, 3 and 4 set the gender drawable, and any other result leaves the avatar as
        // inflated. A null gender leaves the avatar unchanged in every case.
        switch (ZalvaraUtils.showProfilePhoto(memberlogin.getPhotograph_status())) {
            case 0:
            case 1:
                if (memberlogin.getGender() != null) {
                    if (memberlogin.getGender().equals("Female"))
                        profileimage.setImageResource(R.drawable.inbox_female);
                    else
                        profileimage.setImageResource(R.drawable.inbox_male);
                }
                break;
            case 2:
                if (memberlogin.getGender() != null) {
                    if (memberlogin.getGender().equalsIgnoreCase("Female")) {
                        // Picasso shows the gender drawable while loading and on failure, resizes
                        // to the getPixels(60) size and applies the rounding transformation.
                        Picasso.with(getActivity().getApplicationContext()).load(memberlogin.getImage_path())
                                .placeholder(R.drawable.inbox_female)
                                .error(R.drawable.inbox_female)
                                .resize(ZalvaraUtils.getPixels(60), ZalvaraUtils
                                        .getPixels(60))
                                .transform(transformation)
                                .into(profileimage);
                    } else {
                        Picasso.with(getActivity().getApplicationContext()).load(memberlogin.getImage_path())
                                .placeholder(R.drawable.inbox_male)
                                .error(R.drawable.inbox_male)
                                .resize(ZalvaraUtils.getPixels(60), ZalvaraUtils
                                        .getPixels(60))
                                .transform(transformation)
                                .into(profileimage);
                    }
                }
                break;
            case 3:
                if (memberlogin.getGender() != null) {
                    if (memberlogin.getGender().equals("Female"))
                        profileimage.setImageResource(R.drawable.inbox_female);
                    else
                        profileimage.setImageResource(R.drawable.inbox_male);
                }
                break;
            case 4:
                if (memberlogin.getGender() != null) {
                    if (memberlogin.getGender().equals("Female"))
                        profileimage.setImageResource(R.drawable.inbox_female);
                    else
                        profileimage.setImageResource(R.drawable.inbox_male);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Undoes showProfile. Clearing the pager adapter means showProfile must attach it again, and
     * it does so on every call.
     */
    public void showChatWindow() {
        setHasOptionsMenu(true);
        chatContainer.setVisibility(View.VISIBLE);
        profilePager.setVisibility(View.GONE);
        profilePager.setAdapter(null);
        AppConstants.isListVisible = true;
    }

    /**
     * Appends one message to msgs with a separator before it when the day changes. Type 1 marks a
     * message from the logged-in user and type 0 a message from this member. isSent is used only
     * for messages composed locally in setUserMessage; isfromHistory and isfromthirdperson choose
     * how a received message is routed.
     */
    @SuppressLint("NewApi")
    private void processMessages(MessagesModel message, final boolean isfromHistory, boolean isSent, boolean isfromthirdperson) {
        // Locally sent messages are added at once with a single tick and no image;
        // setMessagesDelivered later switches them to double ticks.
        if (isSent) {
            addDateSeparator(ZalvaraUtils.convertMillisToDate(Long.parseLong(message.getTs()), true));
            message.setType(1);
            message.setSingleTick(true);
            message.setDoubleTick(false);
            message.setImg_path("");
            msgs.add(message);
            listAdapter.notifyDataSetChanged();
            msgs_list.smoothScrollToPosition(listAdapter.getCount());

        }
        // Any code other than "401" is treated as a message, with three routes. The user's own
        // message to this member is shown only when it comes from history. A message from this
        // member is shown with the partner's image. Anything else goes to the popup only when the
        // third-party flag is set. A message matching none of these is dropped.
        if ((!message.getCode().equals("401"))) {

            //sent by me
            if (message.getUser_from().equals(
                    PreferenceUtil.getInstance(getActivity().getApplicationContext()).getPreference("logger_memberlogin"))
                    && message.getUser_to().equals(memberloginID) && isfromHistory) {
                addDateSeparator(ZalvaraUtils.convertMillisToDate(Long.parseLong(message.getTs()), false));
                message.setType(1);
                message.setImg_path("");
                message.setSingleTick(true);
                message.setDoubleTick(false);
                msgs.add(message);
                listAdapter.notifyDataSetChanged();
                msgs_list.smoothScrollToPosition(listAdapter.getCount());
            }
            //if message is from memberlogin and will occur from history or socket
            else if (message.getUser_from().equals(memberloginID)) {
                addDateSeparator(ZalvaraUtils.convertMillisToDate(Long.parseLong(message.getTs()), false));
                message.setType(0);
                message.setImg_path(img_path);
                msgs.add(message);
                listAdapter.notifyDataSetChanged();
                msgs_list.smoothScrollToPosition(listAdapter.getCount());
            }
            //any third party message comes, show in popup
            else if (isfromthirdperson) {
                handlethirdPartMessage(message);
            }

        } else if (message.getCode().equals("401")) {
            setMessagesDelivered();
        } else if (message.getCode().equals("156")) {
            eoi_view.setVisibility(View.VISIBLE);
        }
        // History replay marks all listed messages delivered after each message, whichever route
        // it took.
        if (isfromHistory) {
            setMessagesDelivered();
        }
    }

    /**
     * Days are compared through the "dd MMMM yyyy" string in Locale.US. Messages at 09:00 and
     * 22:00 on the same day give the same string, so only the first adds a section, while a
     * message after midnight adds a new one. Only the latest separator is compared, so an earlier
     * day arriving after a later one gets a second section.
     */
    private void addDateSeparator(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy", Locale.US);
        String dateToStr = sdf.format(date);
        // a new section whenever the calendar day changes
        if (tempDate == null || !sdf.format(tempDate).equals(dateToStr)) {
            tempDate = date;
            ChatDateSectionItem messagesModel = new ChatDateSectionItem(dateToStr);
            msgs.add(messagesModel);
            listAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Gives every tab the same background drawable, the unselected one.
     */
    public void setTabColor(TabHost tabhost) {
        for (int i = 0; i < tabhost.getTabWidget().getChildCount(); i++) {
            // Unselected
            tabhost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.tab_indicator_holo);
        }
    }

    /**
     * Shows the sender id and text in the banner and posts a hide after 3000 ms on the calling
     * thread's Looper. Each call posts its own hide, so a banner shown 1000 ms after another is
     * hidden by the first timer about 2000 ms later. A tap on the banner opens PrivateChatActivity
     * for that sender.
     */
    private void handlethirdPartMessage(final MessagesModel message) {
        third_party_relative.setVisibility(View.VISIBLE);
        namelabel.setText(message.getUser_from());
        msglabel.setText(message.getMessage());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                third_party_relative.setVisibility(View.GONE);

            }
        }, 3000);
        message_container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity().getApplicationContext(), PrivateChatActivity.class);
                i.putExtra("memberlogin", message.getUser_from());
                i.putExtra("Source", PrivateChatActivity.class.getSimpleName());
                startActivity(i);
            }
        });
    }

    /**
     * Walks the adapter's items and switches every MessagesModel, sent or received, from single to
     * double tick; date sections are skipped by the instanceof check.
     */
    private void setMessagesDelivered() {
        for (int i = 0; i < listAdapter.getCount(); i++) {
            if (listAdapter.getItem(i) instanceof MessagesModel) {
                ((MessagesModel) listAdapter.getItem(i)).setDoubleTick(true);
                ((MessagesModel) listAdapter.getItem(i)).setSingleTick(false);
            }
        }
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void setObservedMsg(ReadModel readModel) {
        Log.d(TAG, "in set observer ");
        // Only a read event with code "200" is processed; a null event or any other code is
        // ignored.
        if (readModel != null && readModel.getCode().equals("200")) {
            for (MessagesModel msgs : readModel.getMessages()) {
                Log.d(TAG, "Recieved msg " + msgs.getImg_path());
                // A message addressed to the logged-in user from someone other than this member is
                // flagged as third-party, so it shows in the popup. The user's own messages echoed
                // back match no route in processMessages, since that route needs isfromHistory,
                // and so are never added twice.
                if (msgs.getUser_to().equals(PreferenceUtil.getInstance(getActivity().getApplicationContext()).getPreference("logger_memberlogin")) &&
                        !msgs.getUser_from().equals(memberloginID)) {
                    processMessages(msgs, false, false, true);
                } else {
                    processMessages(msgs, false, false, false);
                }
            }
        }
    }

    /**
     * Default parameters are added first, so the keys put afterwards take precedence over any
     * default with the same name. The message text comes from the msg field, and the partner id is
     * sent as "pid".
     */
    public Map<String, String> getSendMap() {
        Map<String, String> map = new HashMap<String, String>();
        map = ZalvaraUtils.addDefaultParameter(getActivity(), map);
        map.put("source", AppConstants.SOURCE);
        map.put("ml", PreferenceUtil.getInstance(getActivity().getApplicationContext()).getPreference("logger_memberlogin"));
        map.put("sid", PreferenceUtil.getInstance(getActivity().getApplicationContext()).getPreference("logger_chat_sid"));
        map.put("pid", memberloginID);
        map.put("msg", msg);
        map.put("recheck", "false");
        map.put(AppConstants.EVT_LOC, AppConstants.EVT_LOC_HOLDER);
        return map;
    }

    /**
     * Here the defaults are added after sid, pid and source, so a default with one of those names
     * would replace them; ml and the event location are put afterwards and always win.
     */
    public Map<String, String> getHistoryMap() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("sid", PreferenceUtil.getInstance(getActivity().getApplicationContext()).getPreference("logger_chat_sid"));
        map.put("pid", memberloginID);
        map.put("source", AppConstants.SOURCE);
        map = ZalvaraUtils.addDefaultParameter(getActivity().getApplicationContext(), map);
        map.put("ml", PreferenceUtil.getInstance(getActivity().getApplicationContext()).getPreference("logger_memberlogin"));
        map.put(AppConstants.EVT_LOC, AppConstants.EVT_LOC_HOLDER);
        return map;
    }

    @Override
    public void setLoadSetting(LoadSettingsModel readModel) {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The menu is cleared before inflating so that only the chat window's entries remain.
        menu.clear();
        inflater.inflate(R.menu.menu_chatwindow, menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean retVal = true;
        switch (menuItem.getItemId()) {
            // Home is consumed without action and true is returned, so the base class never
            // handles it.
            case android.R.id.home:

                break;

            // The profile-details entry opens the same view as tapping the header avatar.
            case R.id.movetoprofiledetails:
                showProfile();
                break;

            default:
                retVal = super.onOptionsItemSelected(menuItem);
                break;
        }
        return retVal;
    }

    @Override
    public void onClick(View v) {
        // handleAcceptSubmit also registers this listener on msgtext, but no case matches it, so
        // taps there do nothing here.
        switch (v.getId()) {
            case R.id.profileimage:
                showProfile();
                break;
            case R.id.send_btn:
                sendMessage();
                break;
        }
    }

    /**
     * Builds a local message stamped with the current time in milliseconds as a string, which
     * processMessages parses back with Long.parseLong. The error line is hidden first, so a
     * successful send clears an earlier error.
     */
    private void setUserMessage() {
        MessagesModel message = new MessagesModel();
        message.setMessage(msg);
        message.setTs(System.currentTimeMillis()+"");
        message.setFromRead(false);
        text_error_msg.setVisibility(View.GONE);
        try {
            processMessages(message, false, true, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing happens for empty text or text of 1024 characters or more. A 1023-character message
     * is sent, and whitespace-only text is not empty, so it is sent too. The field is cleared
     * before the request, and the message joins the list only when the reply code leads to
     * setUserMessage.
     */
    private void sendMessage() {
        if (msgtext.getText().toString().matches("") || msgtext.getText().toString().length() >= 1024) {
        } else {
            setMsg(msgtext.getText().toString());
            msgtext.setText("");
            SendAPI wcSendWebService = new SendAPI(getActivity().getApplicationContext(), getSendMap());
            wcSendWebService.setDebug(true);
            sendModelAdapter = new AsyncWebServiceAdapter<SendModel>();
            sendModelAdapter.getResponseObject(wcSendWebService, new WebServiceCallCompleteListener() {
                @Override
                public void onCallComplete(Object result, int statusCode) {
                    // This check runs before the null test, so a premium not-contacted header is
                    // relabelled even when the reply is null. member_contact_status is never
                    // reset, so it runs again on later sends.
                    if (member_contact_status.equals("not_contacted")) {
                        showInterestSentFromPremium();
                    }
                    SendModel model = (SendModel) result;
                    if (model != null) {
                        PreferenceUtil.getInstance(getActivity().getApplicationContext()).setPreference("expdt", model.getExpdt());
                        if (model.getId() != null)
                            ChatSingleton.ID = model.getId();
                        // For CHAT_ERROR3 the message is still shown when the partner's logged-in
                        // sources include "mobile"; otherwise the subtitle becomes "Offline" and
                        // the offline notice is shown.
                        if (model.getCode().equals(AppConstants.CHAT_ERROR3)) {
                            if (model.getLoggedin_sources().contains("mobile")) {
                                setUserMessage();
                            } else {
                                actionBar.setSubtitle("Offline");
                                showErrorMessage(memberloginName + " just went offline. Your message will be delivered when " + memberloginName + " comes online.");
                            }
                        } else if (model.getCode().equals("105")) {
                            showErrorMessage(memberloginName + " just went offline. Your message will be delivered when " + memberloginName + " comes online.");
                        } else if (model.getCode().equals(AppConstants.UNAUTH_USER)) {
                            showErrorMessage("Unauthorized User");

                        } else if (model.getCode().equals(AppConstants.UPGRADE_CODE)) {
                            // The upgrade UI is built inside a try, so a second upgrade reply,
                            // whose stub4.inflate fails because the stub was already replaced, is
                            // silently ignored.
                            try {
                                showUIForFreeMember();
                            } catch (Exception e) {
                            }
                        } else if (model.getCode().equals("153")) {
                            showErrorMessage("Your chat message could not be sent as you have declined " + memberloginName + "'s " + ZalvaraUtils.getinterestinvitation() + ".");
                        } else if (model.getCode().equals("154")) {
                            showErrorMessage("Your chat message could not be sent as " + memberloginName + " has declined your " + ZalvaraUtils.getinterestinvitation() + ".");
                        } else if (model.getCode().equals("157")) {
                            showErrorMessage("Your chat message could not be sent as " + memberloginName + " has filtered you from contacting.");
                        } else if (model.getCode().equals("161")) {
                            showErrorMessage("Your chat message could not be sent as " + memberloginName + " has cancelled your " + ZalvaraUtils.getinterestinvitation() + ".");
                        } else if (model.getCode().equals("162")) {
                            showErrorMessage("Your chat message could not be sent as you have cancelled " + memberloginName + " " + ZalvaraUtils.getinterestinvitation() + ".");
                        } else {
                            setUserMessage();
                        }
                    }
                }

                @Override
                public void onError(String message) {

                }
            }, 1);
        }
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Sends an interest for the profile in the header. The reply stores expdt and lets handleEOI
     * update the tapped header view; a null reply or an error only dismisses pd.
     */
    private void eoiSubmit(final ProfileDataModel memberlogin, final View view) {
        pd = new CustomProgressDialog(getActivity(), R.drawable.action_green);
        pd.show();
        EOIAPI eoiAPI = new EOIAPI(getActivity().getApplicationContext(), getEOIParam(memberlogin));
        eoiAPI.setDebug(true);
        eoiModelAdapter = new AsyncWebServiceAdapter<EOIModel>();
        eoiModelAdapter.getResponseObject(eoiAPI, new WebServiceCallCompleteListener() {

            @Override
            public void onCallComplete(Object result, int statusCode) {
                pd.dismiss();
                if (result != null) {
                    EOIModel eoiModel = (EOIModel) result;
                    PreferenceUtil.getInstance(getActivity().getApplicationContext()).setPreference("expdt", eoiModel.getExpdt());
                    handleEOI(eoiModel, view);

                }
            }

            @Override
            public void onError(String message) {
                pd.dismiss();
            }
        }, 1);
    }

    /**
     * The same parameters, the profile's "se" value and its member id, serve the interest, accept
     * and decline requests.
     */
    private Map<String, String> getEOIParam(ProfileDataModel memberlogin) {
        Map<String, String> map = new HashMap<String, String>();
        map = ZalvaraUtils.addDefaultParameter(getActivity(), map);
        map.put("se", memberlogin.getSe());
        map.put("profileid", memberlogin.getMemberlogin());
        map.put(AppConstants.EVT_LOC, AppConstants.EVT_LOC_HOLDER);
        return map;
    }

    /**
     * Rewrites the shared bundle after an interest is sent. "member_filtered" becomes
     * "member_filtered_contacted", "profile_accepted" is kept, any other non-null status becomes
     * "member_contacted_today", and a missing status stays missing. Reminder and cancel are turned
     * off, and the bundle is handed to the host, which must be a PrivateChatActivity or the cast
     * throws ClassCastException.
     */
    private void updateData() {
        if (bundle.getString("profile_contactStatus") != null) {
            if (bundle.getString("profile_contactStatus").equalsIgnoreCase("member_filtered"))
                bundle.putString("profile_contactStatus", "member_filtered_contacted");
            else if (!bundle.getString("profile_contactStatus").equalsIgnoreCase("profile_accepted")) {
                bundle.putString("profile_contactStatus", "member_contacted_today");
            }
        }
        bundle.putString("can_send_reminder", "N");
        bundle.putString("canCancel", "N");
        bundle.putString("ProfileAction", "yes");
        ((PrivateChatActivity) getActivity()).updateDataBundle(bundle);
    }

    /**
     * On success the send button is hidden and both texts announce the sent interest, with the
     * sub-text worded by UseConnect; other statuses leave the header as it was.
     */
    protected void handleEOI(EOIModel data, View view) {
        if (data.getEoistatus().equals(AppConstants.SUCCESS_CODE)) {
            updateData();
            ZalvaraUtils.customDialog(R.drawable.profile_interest_layer, R.drawable.action_green, getActivity(), ZalvaraUtils.getInterestInvitation() + " Sent");
            RelativeLayout relativeLayout1 = (RelativeLayout) view.findViewById(R.id.relativeLayout1);
            relativeLayout1.setVisibility(View.GONE);

            TextView textView = (TextView) view.findViewById(R.id.msgs_above_btn);
            textView.setText(ZalvaraUtils.getInterestInvitation() + " Sent!");

            TextView sub_textView = (TextView) view.findViewById(R.id.sub_msgs_above_btn);
            sub_textView.setVisibility(View.VISIBLE);
            if (AppConstants.UseConnect == 1) {
                sub_textView.setText(AppConstants.HE_SHE + " has been notified that you have invited ");
            } else {
                sub_textView.setText(AppConstants.HE_SHE + " has been notified that you are interested");
            }
        } else if (data.getEoistatus().equals(AppConstants.INVALID_USERNAME_PASSWORD_CODE)) {
            if (data.getEoidata().getError().getStatus_val().equalsIgnoreCase("member_contacted_today")) {
            }
        }
    }

    /**
     * Same flow as eoiSubmit, but for accepting; the reply goes to handleAcceptSubmit with the
     * tapped header view.
     */
    private void acceptSubmit(ProfileDataModel memberlogin, final View view) {
        pd = new CustomProgressDialog(getActivity(), R.drawable.action_green);
        pd.show();
        AcceptSubmitAPI acceptSubmitAPI = new AcceptSubmitAPI(getActivity().getApplicationContext(), getEOIParam(memberlogin));
        acceptSubmitAPI.setDebug(true);
        acceptSubmitModelAdapter = new AsyncWebServiceAdapter<AcceptSubmitModel>();
        acceptSubmitModelAdapter.getResponseObject(acceptSubmitAPI, new WebServiceCallCompleteListener() {

            @Override
            public void onCallComplete(Object result, int statusCode) {
                pd.dismiss();
                if (result != null) {
                    PreferenceUtil.getInstance(getActivity().getApplicationContext()).setPreference("expdt", ((AcceptSubmitModel) result).getExpdt());
                    handleAcceptSubmit((AcceptSubmitModel) result, view);
                }
            }

            @Override
            public void onError(String message) {
                pd.dismiss();
            }
        }, 1);
    }

    /**
     * On success, and only when the bundle already carries a contact status, marks it
     * "member_accepted" with reminders off and passes it to the host. Both buttons are then
     * hidden, the upgrade stub is hidden and the text field is enabled again after
     * showUIForFreeMember disabled it.
     */
    protected void handleAcceptSubmit(AcceptSubmitModel acceptSubmitModel2, View view) {

        if (acceptSubmitModel2.getStatus().equals(AppConstants.SUCCESS_CODE)) {
            if (bundle.getString("profile_contactStatus") != null) {
                bundle.putString("can_send_reminder", "N");
                bundle.putString("profile_contactStatus", "member_accepted");
                ((PrivateChatActivity) getActivity()).updateDataBundle(bundle);
            }

            ZalvaraUtils.customDialog(R.drawable.profile_interest_layer, R.drawable.action_green, getActivity(), "Accepted");

            RelativeLayout relativeLayout1 = (RelativeLayout) view.findViewById(R.id.relativeLayout1);
            relativeLayout1.setVisibility(View.GONE);

            RelativeLayout relativeLayout2 = (RelativeLayout) view.findViewById(R.id.relativeLayout2);
            relativeLayout2.setVisibility(View.GONE);

            TextView tx = (TextView) view.findViewById(R.id.msgs_above_btn);
            tx.setText("Accepted Member. Start Chatting!");

            stub4.setVisibility(View.GONE);

            //Enable chat
            send_btn.setOnClickListener(this);
            msgtext.setOnClickListener(this);
            msgtext.setFocusable(true);
            msgtext.setClickable(true);
            msgtext.setFocusableInTouchMode(true);
            msgtext.setEnabled(true);
        } else if (acceptSubmitModel2.getStatus().equals(AppConstants.INVALID_USERNAME_PASSWORD_CODE)) {

        }
    }

    /**
     * Same flow as acceptSubmit, using the red progress drawable and DeclineSubmitAPI.
     */
    private void declineSubmit(ProfileDataModel memberlogin, final View view) {
        pd = new CustomProgressDialog(getActivity(), R.drawable.action_red);
        pd.show();
        DeclineSubmitAPI declineSubmitAPI = new DeclineSubmitAPI(getActivity().getApplicationContext(), getEOIParam(memberlogin));
        declineSubmitAPI.setDebug(true);
        ignoreProfileModelAdapter = new AsyncWebServiceAdapter<IgnoreProfileModel>();
        ignoreProfileModelAdapter.getResponseObject(declineSubmitAPI, new WebServiceCallCompleteListener() {

            @Override
            public void onCallComplete(Object result, int statusCode) {
                pd.dismiss();
                if (result != null) {
                    IgnoreProfileModel ignoreProfileModel = (IgnoreProfileModel) result;
                    PreferenceUtil.getInstance(getActivity().getApplicationContext()).setPreference("expdt", ignoreProfileModel.getExpdt());
                    handleDeclineSubmit(ignoreProfileModel, view);
                }
            }

            @Override
            public void onError(String message) {
                pd.dismiss();
            }
        }, 1);
    }

    /**
     * On success marks the bundle "member_declined" when it has a status, then hides both buttons
     * and relabels the header. Unlike the accept path, the bundle is not passed to
     * updateDataBundle here.
     */
    private void handleDeclineSubmit(IgnoreProfileModel ignoreProfileModel, View view) {
        if (ignoreProfileModel.getStatus().equals(AppConstants.SUCCESS_CODE)) {
            if (bundle.getString("profile_contactStatus") != null)
                bundle.putString("profile_contactStatus", "member_declined");

            ZalvaraUtils.customDialog(R.drawable.profile_interest_layer, R.drawable.action_red, getActivity(), "Declined");

            RelativeLayout relativeLayout1 = (RelativeLayout) view.findViewById(R.id.relativeLayout1);
            relativeLayout1.setVisibility(View.GONE);

            RelativeLayout relativeLayout2 = (RelativeLayout) view.findViewById(R.id.relativeLayout2);
            relativeLayout2.setVisibility(View.GONE);

            TextView tx = (TextView) view.findViewById(R.id.msgs_above_btn);
            tx.setText("Declined " + ZalvaraUtils.getInterestInvitation() + "!");

        } else if (ignoreProfileModel.getStatus().equals(AppConstants.INVALID_USERNAME_PASSWORD_CODE)) {

        }
    }

    /**
     * Hides the keyboard and locks the text field by disabling it and removing its key listener,
     * then inflates stub4 and wires the upgrade banner, found through the activity's view tree, to
     * the payment screen with the chat source and this member's id.
     */
    private void showUIForFreeMember() throws Exception {
        //keyobard hide
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(msgtext.getWindowToken(), 0);

        send_btn.setOnClickListener(this);
        msgtext.setFocusable(false);
        msgtext.setClickable(false);
        msgtext.setFocusableInTouchMode(false);
        msgtext.setEnabled(false);
        msgtext.setKeyListener(null);

        stub4.inflate();

        RelativeLayout chat_upgrade = (RelativeLayout) getActivity().findViewById(R.id.chat_upgrade);
        chat_upgrade.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                ZalvaraUtils.showPaymentActivity(getActivity(), PaymentConstant.PAYMENT_SOURCE.chat.toString(), bundle.getString("memberlogin"));
            }
        });
    }

    /**
     * Does nothing unless the premium not-contacted header was kept; otherwise it relabels that
     * header and updates the shared bundle as a sent interest.
     */
    private void showInterestSentFromPremium() {
        if (temp_view != null) {
            TextView textView = (TextView) temp_view.findViewById(R.id.msg);
            textView.setText(ZalvaraUtils.getInterestInvitation() + " Sent!");
            updateData();
        }
    }

    /**
     * The error line stays visible until setUserMessage hides it on the next successful send.
     */
    private void showErrorMessage(String msg) {
        text_error_msg.setVisibility(View.VISIBLE);
        text_error_msg.setText(msg);
    }

    /**
     * Any touch on the message list closes the keyboard; returning false lets the list go on
     * scrolling and handling clicks.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        hideKeyboard(v);
        return false;
    }

    protected void hideKeyboard(View view) {
        InputMethodManager in = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        in.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void parseProfileAPI() {
    }

    /**
     * Moves the pager one page forward, and on its last page leaves the screen through
     * onBackPressed.
     */
    @Override
    public void setUpdatedItem() {
        if (profilePager.getCurrentItem() < profilePager.getAdapter().getCount() - 1)
            profilePager.setCurrentItem(profilePager.getCurrentItem() + 1);
        else
            getActivity().onBackPressed();
    }

    /**
     * No list of mini profiles backs this pager, so every index returns null.
     */
    @Override
    public MiniProfileData getMiniProfileData(int index) {
        return null;
    }

    @Override
    public void changeAdapter() {
    }

    @Override
    public int getItemCount() {
        //only one profile is shown in chat
        return 1;
    }

    /**
     * Matches getItemCount, since the chat pager shows only the partner's profile.
     */
    @Override
    public int getTotalProfileCount() {
        return 1;
    }

    /**
     * Dispatches on resultCode, not requestCode, and only while the base controller exists. Code
     * 111 first pushes the extras to the host bundle and then calls requestblockMisuse. The other
     * listed codes each go to one controller action, and unlisted codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (getController() != null) {
            switch (resultCode) {
                case 111:
                    updateProfileData(data.getExtras());
                    getController().requestblockMisuse(data.getExtras());
                    break;
                case 83:
                    getController().eoiSubmit(data.getExtras());
                    break;
                case 85:
                    getController().acceptSubmit(data.getExtras());
                    break;
                case 84:
                    getController().sendReminderSubmit(data.getExtras());
                    break;
                case 87:
                    getController().eoiHandleAfterPhoneNoView(data.getExtras());
                    break;
                case 192:
                    getController().updatePagerViewFromChatPage(data.getExtras());
                    break;
            }
        }
    }

    /**
     * A chat submit closes this screen through onBackPressed; every other submit type goes to the
     * base handling.
     */
    @Override
    public void setActivityForResult(Bundle data, ActivityResponseConstants.SUBMIT_TYPE submitType) {
        if (submitType == ActivityResponseConstants.SUBMIT_TYPE.CHAT) {
            getActivity().onBackPressed();
        } else {
            super.setActivityForResult(data, submitType);
        }
    }

    /**
     * Forwards the bundle to the host PrivateChatActivity, the same path updateData and
     * handleAcceptSubmit use.
     */
    @Override
    public void updateProfileData(Bundle data) {
        ((PrivateChatActivity) getActivity()).updateDataBundle(data);
    }

}
