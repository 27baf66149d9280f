/*
 * Shows the message history with one profile and lets the user send new messages, and can swap the
 * same screen over to a profile pager. onCreateView reads the profile id, display name and
 * username from the arguments, sets up the list and the send box, and asks the inbox service for
 * the history. Each message in the response goes into the shared msgs list behind a date separator
 * whenever the calendar day moves forward. Sending posts the typed text through the compose
 * service, and on success the text is added locally as an outgoing row. The menu item swaps the
 * list for a ProfilePagerAdapter, showChatWindow and setUpdatedItem swap it back, and onDestroy
 * cancels any service call still pending.
 */
package com.zalvara.android.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatra.ws.AsyncWebServiceAdapter;
import com.fenvatra.ws.WebServiceCallCompleteListener;
import com.zalvara.android.adapter.InboxHistoryAdapter;
import com.zalvara.android.adapter.ProfilePagerAdapter;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.custom.CustomProgressDialog;
import com.zalvara.android.data.MessagesDetails;
import com.zalvara.android.data.MiniProfileData;
import com.zalvara.android.deserializer.MessageHistoryDeserializer;
import com.zalvara.android.interfaces.Item;
import com.zalvara.android.interfaces.MatchesParser;
import com.zalvara.android.model.ChatDateSectionItem;
import com.zalvara.android.model.ComposeMessageModel;
import com.zalvara.android.model.InboxModel;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.utils.UserManager;
import com.zalvara.android.webhandler.ComposeMessageAPI;
import com.zalvara.android.webhandler.InboxAPI;
import com.elnoro.android.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShowInboxCommunicationFragment extends ProfileActionResultsFragment implements View.OnClickListener,MatchesParser {

	private ActionBar actionBar;
	private RelativeLayout layoutSearch;
	/**
	 * Backing list shared with InboxHistoryAdapter; it mixes ChatDateSectionItem separators with
	 * MessagesDetails rows and is only ever appended to here.
	 */
	private final List<Item> msgs = new ArrayList<Item>();
	private String profileid, displayname, username;
	private InboxHistoryAdapter listAdapter;
	private EditText msgtext;
	private TextView send_btn;
	private CustomProgressDialog pd;
	private View rootView;
	private ListView msgs_list;
	private static final String TAG = "showEmailComunication";
	private AsyncWebServiceAdapter<InboxModel> asyncInboxAdapter;
	AsyncWebServiceAdapter<ComposeMessageModel> commposeMsgAdapter;
	private Bundle extBundle;
	/**
	 * Text of the next locally shown outgoing message; handleComposeMessage overwrites it with the
	 * sent text before setUserMessage reads it.
	 */
	private String msg = "Hi!";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		actionBar = ((ActionBarActivity) getActivity()).getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		
		// Returning null here skips all setup below, so every view field stays null for a
		// logged-out user.
		if (UserManager.redirectToSplashScreenIfLoggedOut(getActivity())){
			Log.d(TAG, "Redirecting to splash as he/she logged out");
			return null;
		}
		setHasOptionsMenu(true);
		rootView = inflater.inflate(R.layout.individual_chat, container,
				false);
		msgs_list = (ListView) rootView.findViewById(R.id.msg_list);
		layoutSearch = (RelativeLayout) rootView.findViewById(R.id.btn_search);
		listAdapter = new InboxHistoryAdapter(getActivity(), msgs);
		msgs_list.setAdapter(listAdapter);
		extBundle = getArguments();
		// Uses the contact status argument to decide whether the send box is shown.
		hideChatBox();
		if (extBundle != null) {
			// Missing keys become empty strings so the title and subtitle checks below can compare
			// against "".
			profileid = extBundle.getString("profileid") == null ? ""
					: extBundle.getString("profileid");
			Log.d(TAG, "Budle data " + profileid);
			displayname = extBundle.getString("display_name") == null ? ""
					: extBundle.getString("display_name");
			username = extBundle.getString("username") == null ? ""
					: extBundle.getString("username");
		}
		
		
		if(!displayname.equalsIgnoreCase("")){
			actionBar.setTitle(displayname);
		}
		if(!username.equalsIgnoreCase(""))
		actionBar.setSubtitle("(" + username + ")");
		
		
		msgtext = (EditText) rootView.findViewById(R.id.msgtext);
		send_btn = (TextView) rootView.findViewById(R.id.send_btn);
		// Keeps the send button green and clickable only while the box holds text; with an empty
		// box the listener is removed, so onClick never sees an empty send.
		msgtext.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (getMsgLength() > 0) {
					send_btn.setBackgroundResource(R.drawable.bg_oval_chatsend_green);
					send_btn.setOnClickListener(ShowInboxCommunicationFragment.this);

				} else {
					send_btn.setBackgroundResource(R.drawable.bg_oval_chatsend);
					send_btn.setOnClickListener(null);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		callInboxAPI();
		profilePager = (ViewPager) rootView.findViewById(R.id.chat_list_pager);
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// Built here but only attached to the pager in showProfile, so the profile pages are not
		// created until the user asks for them.
		profilePagerAdapter = new ProfilePagerAdapter(getChildFragmentManager(), this, this, AppConstants.PANEL_ITEMS.INBOX_EMAIL);
		profilePagerAdapter.setProfileId(profileid);
		return rootView;
	}

	public int getMsgLength() {
		return msgtext.getText().toString().length();
	}

	@Override
	public void onResume() {
		super.onResume();
		ZalvaraUtils.gaTracker(getActivity(), "Email Page");
	}

	/**
	 * Returns the pager's View visibility constant, VISIBLE or GONE, depending on which half of
	 * the screen is showing.
	 */
	public int isPagerAdapterVisible(){
        return profilePager.getVisibility();
    }
	
	/**
	 * Reverses showProfile; setting the adapter to null detaches the profile pages, and the menu
	 * comes back with setHasOptionsMenu.
	 */
	public void showChatWindow(){
		setHasOptionsMenu(true);
		msgs_list.setVisibility(View.VISIBLE);
		hideChatBox();
		profilePager.setVisibility(View.GONE);
		profilePager.setAdapter(null);
	}
	
	@Override
    public void changeAdapter() {
	
    }

	
	private void showProfile(){
		setHasOptionsMenu(false);
		msgs_list.setVisibility(View.GONE);
		layoutSearch.setVisibility(View.GONE);

		profilePager.setAdapter(profilePagerAdapter);
		profilePager.setCurrentItem(0);

		profilePagerAdapter.notifyDataSetChanged();
		profilePager.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Reports a single profile, since this screen only ever deals with the profile it was opened
	 * for.
	 */
	@Override
    public int getItemCount() {
        return 1;
    }
	
    @Override
    public void parseProfileAPI() {
       
    }
	
    
    @Override
    public MiniProfileData getMiniProfileData(int position) {
        return null;
    }

    @Override
    public int getTotalProfileCount() {
        return 1;
    }
	
	
	@Override
   	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
   		super.onCreateOptionsMenu(menu, inflater);
   		// Clears items added by the host before inflating the chat menu, so only the chat window's
   		// actions appear.
   		menu.clear();
   		inflater.inflate(R.menu.menu_chatwindow, menu);
   	}

	/**
	 * Shows a progress dialog that both callbacks dismiss. A non-null response also stores its
	 * expdt value in preferences before the history is parsed.
	 */
	private void callInboxAPI() {
		pd = new CustomProgressDialog(getActivity(), R.drawable.action_green);
		pd.show();
		InboxAPI inboxAPI = new InboxAPI(getActivity().getApplicationContext(), getInboxparam());
		inboxAPI.registerTypeAdapter(InboxModel.class, new MessageHistoryDeserializer());
		inboxAPI.setDebug(true);
		asyncInboxAdapter = new AsyncWebServiceAdapter<InboxModel>();

		asyncInboxAdapter.getResponseObject(inboxAPI,
				new WebServiceCallCompleteListener() {

					@Override
					public void onError(String error) {
						pd.dismiss();
					}

					@Override
					public void onCallComplete(Object response, int statusCode) {


						pd.dismiss();
						if (response != null) {
							InboxModel data = (InboxModel) response;
							PreferenceUtil.getInstance(getActivity().getApplicationContext()).setPreference("expdt", data.getExpdt());
							handleComposeMessage(data);

						}
					}
				},
                1);
	}
	
	/**
	 * Date of the last separator added; addDateSeparator compares each new message against it, so
	 * messages must arrive oldest first for separators to fall in the right place.
	 */
	private Date isSameDateMessage = null;
	private void addDateSeparator(Date currentDate){
		Calendar prevData = null;
		Calendar currDate = null;
		if(isSameDateMessage != null){
			prevData = Calendar.getInstance();
			currDate = Calendar.getInstance();
			// Both calendars are rebuilt from year, month and day with the time set to zero, so
			// only the day counts: messages at 23:50 and 00:10 on the next day get a separator
			// between them, while two on the same day do not.
			prevData.set(isSameDateMessage.getYear(), isSameDateMessage.getMonth(), isSameDateMessage.getDate(), 0,0,0);
			currDate.set(currentDate.getYear(), currentDate.getMonth(), currentDate.getDate(), 0, 0,0); 
		}
		
			// A message whose day is earlier than the stored one adds no separator and leaves the
			// stored date unchanged.
			if(isSameDateMessage == null || prevData.before(currDate)){
				isSameDateMessage = currentDate;
				// Label is a two-digit day, the full month name and a four-digit year.
				SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy");
				String dateOfMessage = dateFormat.format(currentDate);
				ChatDateSectionItem chatDateSectionItem = new ChatDateSectionItem(dateOfMessage);
				msgs.add(chatDateSectionItem);
				listAdapter.notifyDataSetChanged();
			}
	}

	@SuppressLint("NewApi")
	private void processMessages(MessagesDetails msg, boolean ishistory,boolean isSent,
			boolean isfromthirdperson) {
	
		// Outgoing rows get type and tofrom 1, incoming ones 0; the adapter tells the two apart by
		// these values.
		if (isSent) {
			// recorddate_ts is parsed as a long, so a non-numeric value throws
			// NumberFormatException; both callers catch it, and the message is not added.
			Date time_new = ZalvaraUtils.getDate(Long.parseLong(msg.getRecorddate_ts()),false);
			addDateSeparator(time_new);
			msg.setType(1);
			msg.setTofrom(1);
			msgs.add(msg);
			listAdapter.notifyDataSetChanged();
			// Scrolls to the adapter count, one past the last row, so the list lands on the newest
			// message.
			msgs_list.smoothScrollToPosition(listAdapter.getCount());
		} else {
			// incoming, skipped when written by the logged-in member
			if(!msg.getFromlogin().equals(PreferenceUtil.getInstance(getActivity()).getPreference("logger_memberlogin"))){
				Date time_new = ZalvaraUtils.getDate(Long.parseLong(msg.getRecorddate_ts()),false);
				addDateSeparator(time_new);
				msg.setType(0);
				msg.setTofrom(0);
				msgs.add(msg);
				listAdapter.notifyDataSetChanged();
				msgs_list.smoothScrollToPosition(listAdapter.getCount());
			}
		}

	}

	private void handleComposeMessage(InboxModel data) {

		// The status is compared as the string "200", ignoring case.
		boolean isStatusOk = data.getStatus().equalsIgnoreCase("200");
		try {
			if (isStatusOk
					&& null != data.getData().getMessage_history()) {
					
				for (MessagesDetails msg : data.getData().getMessage_history().getMessageDetails()) {
					// A per-message catch means one malformed entry is dropped without stopping
					// the rest of the history.
					try{
						if (msg.getType().equals("sent")) {
							processMessages(msg, false, true, false);
						} else {
							processMessages(msg, false, false, false);
						}
					}catch(Exception ex){
						
					}
					
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	

	/**
	 * Sends only the profile id, plus whatever default parameters addDefaultParameter adds.
	 */
	private Map<String, String> getInboxparam() {
		Map<String, String> inboxparams = new HashMap<String, String>();
		inboxparams.put("profileid", profileid);
		return ZalvaraUtils.addDefaultParameter(getActivity()
				.getApplicationContext(), inboxparams);
	}

	@Override
	public void onClick(View v) {
	
		if (v.getId() == R.id.send_btn) {
			// Text is trimmed before validation; invalid text clears the box and shows the
			// invalid-message dialog instead of calling the service.
			if (ZalvaraUtils.chkValidMsg(msgtext.getText().toString().trim()))
				sendMessage();
			else {
				msgtext.setText("");
				if (getActivity() != null) {
					ZalvaraUtils.showTitleAndMessageDialog(getActivity(), null, getActivity().getString(R.string.invalid_msg), AppConstants.ALERT_ACTIONS.OK, "OK", null, null, true);
				}

			}
		}
	}

	private void sendMessage() {
		pd = new CustomProgressDialog(getActivity(), R.drawable.action_green);
		pd.show();
		// getComposeMessageParam reads the box now, before the response handler clears it.
		ComposeMessageAPI composeMessageAPI = new ComposeMessageAPI(getActivity().getApplicationContext(), getComposeMessageParam());
		composeMessageAPI.setDebug(true);
		commposeMsgAdapter = new AsyncWebServiceAdapter<ComposeMessageModel>();

		commposeMsgAdapter.getResponseObject(composeMessageAPI,
				new WebServiceCallCompleteListener() {

					@Override
					public void onError(String error) {
						pd.dismiss();
					}

					@Override
					public void onCallComplete(Object response, int statusCode) {
						pd.dismiss();
						if (response != null) {
							ComposeMessageModel data = (ComposeMessageModel) response;
							PreferenceUtil.getInstance(getActivity().getApplicationContext()).setPreference("expdt", data.getExpdt());
							// The ComposeMessageModel overload runs here, chosen by the declared
							// type of data.
							handleComposeMessage(data);

						}
					}
				}, 1);
	}
	
	

	private void setUserMessage(){
		MessagesDetails msg = new MessagesDetails();
		// Html.fromHtml decodes entities, so "&lt;" is shown as "<".
		msg.setMessage(Html.fromHtml(this.msg).toString());
		// Seconds since the epoch as a string, the same field processMessages parses to place the
		// row under a date.
		msg.setRecorddate_ts(System.currentTimeMillis() / 1000 + "");
		// This scroll runs before the row is added; processMessages scrolls again once it is in
		// the list.
		msgs_list.smoothScrollToPosition(listAdapter.getCount());
		try {
			processMessages(msg, false, true, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void setMsg(String msg){
		this.msg=msg;
	}
	
	private void handleComposeMessage(ComposeMessageModel data) {

		if (data.getComposeStatus().equals(AppConstants.SUCCESS_CODE)) {
			ZalvaraUtils.customDialog(R.drawable.profile_interest_layer, R.drawable.action_green, getActivity(), "Message Sent");
			// The sent text must be copied out before the next line clears the box; "&amp;" is
			// turned back into "&" first.
			setMsg(msgtext.getText().toString().replace("&amp;", "&"));
			msgtext.setText("");
			setUserMessage();
			
		} else if (data.getComposeStatus().equals("101")) {
			// Pronoun is the opposite of the logged-in member's gender: "female" gives "him", any
			// other value gives "her".
			String gender = PreferenceUtil.getInstance(getActivity().getApplicationContext()).getPreference("logger_gender")
					.equalsIgnoreCase("female") ? "him" : "her";
			// Status 101 with not_in_accepted_list explains that the other member must accept
			// first; an invalid_data message clears the box instead, and any other 101 error or
			// status shows nothing.
			if(null != data.getComposemessageData().getErrorData().getStatus_val() && data.getComposemessageData().getErrorData().getStatus_val().equalsIgnoreCase("not_in_accepted_list")){
				ZalvaraUtils.showTitleAndMessageDialog(getActivity(), "Declined/Cancelled Member", displayname + " must Accept your "+ ZalvaraUtils.getInterestInvitation() +" for you to contact "+ gender +".");
			}else{
				if (null != data.getComposemessageData().getErrorData().getMessage() && data.getComposemessageData().getErrorData().getMessage().trim().equalsIgnoreCase("invalid_data")) {
					msgtext.setText("");
					if (getActivity() != null) {
						ZalvaraUtils.showTitleAndMessageDialog(getActivity(), null, getActivity().getString(R.string.invalid_msg), AppConstants.ALERT_ACTIONS.OK, "OK", null, null, true);
					}

				}

			}

		}

	}
    
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The keyboard is hidden before any menu action runs.
		InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		in.hideSoftInputFromWindow(rootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		switch (item.getItemId()) {
		case R.id.movetoprofiledetails:
		// The Source argument decides the action: 665 returns result code 86 and goes back, while
		// anything else, including a missing value read as -1, opens the profile pager in place.
		switch (extBundle.getInt("Source", -1)) {
			case 665:
				getActivity().setResult(86);
				getActivity().onBackPressed();
				return super.onOptionsItemSelected(item);
			
			default:
				showProfile();
				return super.onOptionsItemSelected(item);
			}
		case android.R.id.home:
			// Home is consumed here and returns true without calling super.
			return true;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);

	}

	
	private Map<String, String> getComposeMessageParam() {
		Map<String, String> composeMessagePrarmeterMap = new HashMap<String, String>();
		composeMessagePrarmeterMap.put("profileid", profileid);
		// Html.fromHtml decodes entities in the typed text, so the service receives plain text.
		composeMessagePrarmeterMap.put("message", Html.fromHtml(msgtext.getText().toString()).toString());
		return ZalvaraUtils.addDefaultParameter(getActivity().getApplicationContext(), composeMessagePrarmeterMap);
	}

	@Override
	public void setUpdatedItem() {
		// Does the same as showChatWindow, with the menu re-enabled last.
		msgs_list.setVisibility(View.VISIBLE);
		hideChatBox();
		profilePager.setVisibility(View.GONE);
		profilePager.setAdapter(null);
		setHasOptionsMenu(true);
	}
	
	@Override
	public void onDestroy() {
		// Cancels both service adapters so their callbacks are not left pending once the fragment
		// is gone.
		super.onDestroy();
		if (asyncInboxAdapter != null) {
			asyncInboxAdapter.cancel();
		}
		if (commposeMsgAdapter != null) {
			commposeMsgAdapter.cancel();
		}
		if(profilePager!=null){
			profilePager=null;
		}
	}

	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) { 
        // Dispatches on the result code rather than the request code; each known code passes the
        // returned extras to the matching controller action, and unknown codes are ignored.
        switch (resultCode) {
        case 87:
            getController().eoiHandleAfterPhoneNoView(data.getExtras());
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
        case 111:
            getController().requestblockMisuse(data.getExtras());
            break;
        case 192:
            getController().updatePagerViewFromChatPage(data.getExtras());
            break;
        default:
            break;
        }

    }

	private void hideChatBox() {
		// The send box is hidden only for member_cancelled or profile_declined, compared ignoring
		// case; any other status, or none, shows it.
		if (null != extBundle.getString("profile_contactStatus")) {
			if (extBundle.getString("profile_contactStatus").equalsIgnoreCase("member_cancelled") 
				|| extBundle.getString("profile_contactStatus").equalsIgnoreCase("profile_declined")) {
				layoutSearch.setVisibility(View.GONE);

			} else {
				layoutSearch.setVisibility(View.VISIBLE);
			}

		} else {
			layoutSearch.setVisibility(View.VISIBLE);
		}

	}

}
