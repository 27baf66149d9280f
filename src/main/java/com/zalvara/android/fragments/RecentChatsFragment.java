/*
 * Loads the logged-in member's recent chats from a web service and shows them in a list, or shows
 * a "no recent chats" panel when the response carries an error. onCreateView starts the request
 * under a progress dialog, and the response callback stores the model in loadModel, which
 * loadBuddies then binds to the list. While resumed, the fragment is registered with ChatSingleton
 * for read updates, and setObservedMsg pops up a short preview of an incoming message. The
 * chat-status menu item switches the member offline; isAppEngaged blocks further menu actions
 * until dismissloader's delayed task finishes.
 */
package com.zalvara.android.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatra.ws.AsyncWebServiceAdapter;
import com.fenvatra.ws.WebServiceCallCompleteListener;
import com.zalvara.android.MainActivity;
import com.zalvara.android.PrivateChatActivity;
import com.zalvara.android.adapter.RecentChatListAdapter;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.custom.CustomProgressDialog;
import com.zalvara.android.deserializer.RecentChatsDesirializer;
import com.zalvara.android.interfaces.ChatObservable;
import com.zalvara.android.interfaces.OfflineListener;
import com.zalvara.android.model.LoadSettingsModel;
import com.zalvara.android.model.MessagesModel;
import com.zalvara.android.model.ProfileDataModel;
import com.zalvara.android.model.ReadModel;
import com.zalvara.android.model.RecentChatsModel;
import com.zalvara.android.utils.ChatSingleton;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.webhandler.RecentChatsAPI;
import com.elnoro.android.R;

import java.util.HashMap;
import java.util.Map;

public class RecentChatsFragment extends BaseFragment implements ChatObservable, OfflineListener {

	private ListView buddylist;
	private RecentChatListAdapter adapter;
	private Context context;
	/**
	 * Set only when a response has the success status. The list's click listener reads members
	 * from it by row position, so it must match the list the adapter was built from.
	 */
	private RecentChatsModel loadModel = null;
	private TextView noresultheading;
	private TextView noresultmsg;
	private TextView viewRecentMatches;
	private LinearLayout NoMembersCase;
	/**
	 * Kept so that onDestroy can cancel a request that is still running.
	 */
	private AsyncWebServiceAdapter<RecentChatsModel> recentChatsModelAdapter;
	private CustomProgressDialog progressDialog;
	private Bundle extraData;
	private TextView name,message;
	/**
	 * Popup for incoming message previews. It is built once per view creation and reused, and a
	 * new preview is skipped while it is already showing.
	 */
	private PopupWindow pwindo;
	private RelativeLayout message_container;
	private View layout;
	private Activity parentActivity;

	/**
	 * True from choosing the chat-status item until dismissloader's delayed task resets it. While
	 * true, every menu item is consumed without any action.
	 */
	private boolean isAppEngaged;
	/**
	 * Captured in onCreateOptionsMenu so that onStop can clear and close it.
	 */
	private Menu menu;
	private RelativeLayout movetoPrefs;
	private View rootView;

	@Override public void onDestroyView() {
		super.onDestroyView();
		rootView = null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling stops a late response from touching views and a dialog that are gone.
		if (recentChatsModelAdapter != null) {
			recentChatsModelAdapter.cancel();
		}
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_online_members, container, false);
		AppConstants.CHAT_ID = 0;
		noresultmsg = (TextView) rootView.findViewById(R.id.noresultmsg);
		noresultheading = (TextView) rootView.findViewById(R.id.noresultheading);
		movetoPrefs = (RelativeLayout) rootView.findViewById(R.id.movetoPrefs);
		NoMembersCase = (LinearLayout) rootView.findViewById(R.id.NOAcceptedMembersCase);
		viewRecentMatches = (TextView) rootView.findViewById(R.id.viewrecentmatches);
		NoMembersCase.setVisibility(View.GONE);
		// The application context is used for preferences, the list adapter and the chat intent in
		// jumpNext.
		context = getActivity().getApplicationContext();
		recentChats();
		setHasOptionsMenu(true);
		buddylist = (ListView) rootView.findViewById(R.id.buddylist);
		buddylist.setDividerHeight(1);
		((MainActivity) getActivity()).parseIndexAPI();

		LayoutInflater inflaterr = getActivity().getLayoutInflater();
		// Passing the activity's container only supplies layout params; with attachToRoot false
		// the view is not added to it and is shown through the popup.
		layout = inflaterr.inflate(R.layout.thirdparty_msg_layout, (ViewGroup) getActivity().findViewById(R.id.third_party_relative), false);
		message_container = (RelativeLayout) layout.findViewById(R.id.message_container);
		layout.setVisibility(View.VISIBLE);
		name = (TextView) layout.findViewById(R.id.name);
		message= (TextView) layout.findViewById(R.id.msg);
		// A focusable popup sized to the full width, as tall as its content.
		pwindo = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		parentActivity = getActivity();
		startPrivateChatActivity();
		return rootView;
	}

	private void startPrivateChatActivity() {
		extraData = getArguments();
		// When the fragment is opened from a notification, the arguments carry this flag and the
		// chat with that member opens at once.
		if (extraData != null && extraData.getBoolean("is_source_notification")) {
			Intent chatIntent = new Intent(getActivity(), PrivateChatActivity.class);
			chatIntent.putExtra("memberlogin", extraData.getString("memberlogin"));
			chatIntent.putExtra("source", AppConstants.PARENT_SOURCE.CHAT.ordinal());
			chatIntent.putExtra("ChatStatus", extraData.getString("ChatStatus"));
			getActivity().startActivity(chatIntent);
			// Removing the flag from the same arguments Bundle stops a later onCreateView from
			// opening the chat again.
			extraData.remove("is_source_notification");
		}
	}

	@Override public void onAttach(Activity activity) {
		super.onAttach(activity);
		ZalvaraUtils.isAwayNotNeeded = true;
	}

	/**
	 * Builds the recent-chats request parameters from stored preferences. The helper's return
	 * value is reassigned and used from then on, and "ml" is added to that returned map.
	 */
	public Map<String, String> getConnectMap() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("last_id", "1");
		map.put("sid", PreferenceUtil.getInstance(context).getPreference("logger_chat_sid"));
		map.put("source", AppConstants.SOURCE);
		map = ZalvaraUtils.addDefaultParameter(getActivity(), map);
		map.put("ml", PreferenceUtil.getInstance(context).getPreference("logger_memberlogin"));
		return map;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with registerRead in onResume, so read updates reach this fragment only while it
		// is resumed.
		ChatSingleton.deRegisterRead(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		getActivity().supportInvalidateOptionsMenu();
		ChatSingleton.registerRead(this);
		ChatSingleton.getInstance(getActivity(), ChatSingleton.READ);
		ZalvaraUtils.gaTracker(getActivity(), "Recent Chat");
	}

	@Override
	public void setObservedMsg(ReadModel readModel) {
		if (readModel != null) {
			if (!readModel.getCode().equals("300")) {
				if (readModel.getCode().equals("200")) {
					for(final MessagesModel msgs : readModel.getMessages())
					{
						try{
							if(msgs.getUser_to().equals(PreferenceUtil.getInstance(getActivity()).getPreference("logger_memberlogin"))
									&& !msgs.getUser_from().equals(""))
							{
								if(!pwindo.isShowing())
								{
									name.setText(msgs.getUser_from());
									message.setText(msgs.getMessage());
									pwindo.showAtLocation(layout, Gravity.TOP, 0, 40);
									// The Handler posts to the calling thread's looper and closes
									// the preview after 1000 ms if it is still open.
									new Handler().postDelayed(new Runnable() {

										@Override
										public void run() {
											if(pwindo.isShowing())
											{
												pwindo.dismiss();
											}
										}
									}, 1000);
									// The listener is replaced on every preview because it
									// captures msgs, so a tap opens a chat with the sender
									// currently shown.
									message_container.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(View arg0) {
											if(pwindo.isShowing())
											{
												pwindo.dismiss();
											}
											Intent i=new Intent(getActivity(),PrivateChatActivity.class);
											i.putExtra("memberlogin",msgs.getUser_from());
											getActivity().startActivity(i);
										}
									});
								}
							}
						}catch(Exception e){}
					}
				}
			}
		}
	}

	@Override
	public void setLoadSetting(LoadSettingsModel loadModel) {
	}

	@Override
	public void onStop() {
		super.onStop();
		// Clearing here means onCreateOptionsMenu must inflate the items again when the fragment
		// returns.
		if (menu != null) {
			menu.clear();
			menu.close();
		}
	}

	/**
	 * A null error in the response data means members exist. Any other value shows the empty
	 * panel. Exceptions go to recentChats' callback, which shows an error dialog.
	 */
	public void loadBuddies() throws Exception {
		PreferenceUtil.getInstance(getActivity()).setPreference("expdt", loadModel.getExpdt());

		if (loadModel.getData().getError() == null) {
			NoMembersCase.setVisibility(View.GONE);
			adapter = new RecentChatListAdapter(context, 0, loadModel.getData().getMembers());
			buddylist.setAdapter(adapter);
			buddylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
					String Status;
					// Status is "Online" if the member has any away or online entries, for example
					// away size 0 and online size 1, and "Offline" only when both are empty.
					if (loadModel.getData().getMembers().get(arg2).getChat_status().getAway().size() > 0) {
						Status = "Online";
					} else if (loadModel.getData().getMembers().get(arg2).getChat_status().getOnline().size() > 0) {
						Status = "Online";
					} else {
						Status = "Offline";
					}
					jumpNext(loadModel.getData().getMembers().get(arg2).getProfile(),
							loadModel.getData().getMembers().get(arg2).getProfile().getImage_path(),
							loadModel.getData().getMembers().get(arg2).getProfile().getPhotograph_status(), Status);
				}
			});
		} else {
			showNoMembersLayout();
		}
	}

	// Shown when there are no recent chats
	public void showNoMembersLayout() {
		buddylist.setVisibility(View.GONE);//disable member list
		NoMembersCase.setVisibility(View.VISIBLE);//enable no members layout
		noresultheading.setText("NO RECENT CHATS");
		noresultmsg.setText("There are no recent chats.");
		viewRecentMatches.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((MainActivity) getActivity()).getPanelController().showPreferenceMatchesFragment();
			}
		});
	}

	/**
	 * The dialog is dismissed on every path: on error, on a null result, and after the status is
	 * handled. Only the success status replaces loadModel and fills the list.
	 */
	public void recentChats() {

		progressDialog = new CustomProgressDialog(getActivity(), R.drawable.bg_progress);
		progressDialog.show();
		RecentChatsAPI recentChatsAPI = new RecentChatsAPI(context, getConnectMap());
		recentChatsAPI.registerTypeAdapter(RecentChatsModel.class, new RecentChatsDesirializer());
		recentChatsAPI.setDebug(true);
		recentChatsModelAdapter = new AsyncWebServiceAdapter<RecentChatsModel>();
		recentChatsModelAdapter.getResponseObject(recentChatsAPI, new WebServiceCallCompleteListener() {

			@Override
			public void onError(String message) {
				progressDialog.dismiss();
			}

			@Override
			public void onCallComplete(Object result, int resultCode) {
				// Casting a null result is allowed; the null check right after it handles that
				// case.
				RecentChatsModel model = (RecentChatsModel) result;
				if (result != null) {
					PreferenceUtil.getInstance(getActivity().getApplicationContext()).setPreference("expdt", model.getExpdt());
				} else {
					progressDialog.dismiss();
					return;
				}
				if (model.getStatus().equals(AppConstants.SUCCESS_CODE)) {
					loadModel = model;
					try {
						loadBuddies();
						((MainActivity) getActivity()).parseIndexAPI();
					} catch (Exception e) {
						ZalvaraUtils.showTitleAndMessageDialog(getActivity(), "Error", "Unable to process your request. Please try again later.");
					}
				} else if (model.getStatus().equals(AppConstants.LOGOUT_STATUS_CODE)) {
				}
				// Reached for the success status and for every other status, so the dialog never
				// stays open after a non-null response.
				progressDialog.dismiss();
			}
		}, 1);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		this.menu = menu;
		// Clearing first stops the recent-members items from being added on top of items from
		// another fragment or an earlier call.
		menu.clear();
		inflater.inflate(R.menu.menu_recentmembers, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// While an offline switch is pending, every item, including unknown ones, returns true
		// without being passed on.
		if (!isAppEngaged) {
			switch (item.getItemId()) {
				case R.id.chat_status:
					isAppEngaged = true;
					ChatSingleton.goOffline(RecentChatsFragment.this);
					// movetoPrefs serves as a loading overlay until dismissloader hides it.
					movetoPrefs.setVisibility(View.VISIBLE);
					break;
				default:
					return super.onOptionsItemSelected(item);
			}
		}
		return true;
	}

	private void jumpNext(ProfileDataModel memberlogin, String ImagePath, String ImageStatus, String ChatStatus) {
		Intent i = new Intent(context, PrivateChatActivity.class);
		i.putExtra("Source", RecentChatsFragment.class.getSimpleName());
		i.putExtra("memberlogin", memberlogin.getMemberlogin());
		i.putExtra("ImagePathForChat", ImagePath);
		i.putExtra("ImageStatusForChat", ImageStatus);
		i.putExtra("ChatStatus", ChatStatus);
		startActivity(i);
	}

	@Override
	public void dismissloader() {
		new Handler().postDelayed(new Runnable() {

			@Override public void run() {
				movetoPrefs.setVisibility(View.GONE);
				PreferenceUtil.getInstance(parentActivity).setPreference("UserChatMode", "Offline");
				isAppEngaged = false;
				if (isVisible()) {
					((MainActivity) parentActivity).getPanelController().showPreferenceMatchesFragment();
				}
				((MainActivity) parentActivity).getChatStatusHandler().setChatInfoAsPerOnlineOfflineMode();
			}
		}, 2500);
	}
}
