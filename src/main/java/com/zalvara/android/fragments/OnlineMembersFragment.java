/*
 * Shows a list of online chat members taken from the chat service's loaded settings, narrowed to
 * one of four groups chosen from the options menu. It also pops up a brief alert when a message
 * addressed to the logged-in member arrives. On resume it registers with ChatSingleton for reads
 * and requests settings and reads. setLoadSetting stores the model, hides the progress dialog and
 * calls loadBuddies, which rebuilds the adapter for the current group. Menu choices change the
 * group and rerun loadBuddies on the same stored model, gated by isAppEngaged. Choosing chat
 * status goes offline, and dismissloader later switches to preference matches.
 */
package com.zalvara.android.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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

import com.zalvara.android.MainActivity;
import com.zalvara.android.PrivateChatActivity;
import com.zalvara.android.adapter.ChatListAdapter;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.custom.CustomProgressDialog;
import com.zalvara.android.interfaces.ChatObservable;
import com.zalvara.android.interfaces.OfflineListener;
import com.zalvara.android.model.LoadSettingsModel;
import com.zalvara.android.model.MessagesModel;
import com.zalvara.android.model.ReadModel;
import com.zalvara.android.utils.ChatSingleton;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.elnoro.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the online chat members, filtered by the selected preference.
 */
public class OnlineMembersFragment extends BaseFragment implements ChatObservable, OfflineListener
{

	public OnlineMembersFragment()
	{
		// Required empty public constructor
	}

	TextView name,message;
	private View rootView,layout;
	private RelativeLayout message_container;
	private TextView noresultmsg, noresultheading;
	private LinearLayout NoMembersCase;
	private static final String TAG = "onlineMem";
	/**
	 * Selected group. loadBuddies compares it against four exact strings, and any other value
	 * leaves the list as it is.
	 */
	private String preferences = "All";
	/**
	 * Last settings delivered through setLoadSetting. It is null until the first delivery, and
	 * while it is null loadBuddies returns at once.
	 */
	private LoadSettingsModel loadModel = null;
	private ListView buddylist;
	private CustomProgressDialog progressDialog;
	private ChatListAdapter adapter;
	private TextView viewRecentMatches;
	private Menu menu;
	private RelativeLayout movetoPrefs;
	/**
	 * Popup used for incoming-message alerts, built once per view in onCreateView with focus
	 * enabled.
	 */
	private PopupWindow pwindo ;
	/**
	 * Menu guard, set to true when an item is handled and cleared by loadBuddies or dismissloader.
	 * While it is true, onOptionsItemSelected ignores every item and returns true.
	 */
	private boolean  isAppEngaged;
	/**
	 * Kept from onCreateView so the delayed task in dismissloader can reach MainActivity.
	 */
	Activity parentActivity;

	
	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Only the root view reference is dropped; the other widget fields still point at the old
		// views.
		rootView = null;
	}
	
	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onDestroy()
	 */
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// progressDialog is only created in onCreateView, so it is null if no view was ever
		// created.
		if (progressDialog !=null && progressDialog.isShowing())
		{
			progressDialog.dismiss();
		}
	}

	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
        parentActivity = getActivity();
		// Inflate the layout for this fragment
		rootView = inflater.inflate(R.layout.fragment_online_members, container, false);

		noresultmsg = (TextView) rootView.findViewById(R.id.noresultmsg);
		noresultheading = (TextView) rootView.findViewById(R.id.noresultheading);
		movetoPrefs = (RelativeLayout)rootView.findViewById(R.id.movetoPrefs);

		progressDialog = new CustomProgressDialog(getActivity(), R.drawable.bg_progress);
		// The dialog stays up until setLoadSetting dismisses it.
		progressDialog.show();

		NoMembersCase = (LinearLayout) rootView.findViewById(R.id.NOAcceptedMembersCase);
		viewRecentMatches = (TextView) rootView.findViewById(R.id.viewrecentmatches);

		NoMembersCase.setVisibility(View.GONE);

		setHasOptionsMenu(true);

		buddylist = (ListView) rootView.findViewById(R.id.buddylist);
		buddylist.setDividerHeight(1);
		
		// The activity's third_party_relative container only supplies layout params; the layout is
		// not attached to it, so inflate returns the layout itself and the lookups below search it.
		LayoutInflater inflaterr = getActivity().getLayoutInflater();
        layout = inflaterr.inflate(R.layout.thirdparty_msg_layout, (ViewGroup) getActivity().findViewById(R.id.third_party_relative), false);
        message_container =(RelativeLayout)layout.findViewById(R.id.message_container);
        layout.setVisibility(View.VISIBLE);
        name = (TextView) layout.findViewById(R.id.name);
        message = (TextView) layout.findViewById(R.id.msg);
        
      
        // Creating the PopupWindow
        
        pwindo = new PopupWindow(layout,
                                 ViewGroup.LayoutParams.MATCH_PARENT,
                                 ViewGroup.LayoutParams.WRAP_CONTENT,
                                 true);
		// The popup is not shown here; only setObservedMsg shows it.
		return rootView;
	}	

	@Override
	public void setObservedMsg(ReadModel readModel) {
		
		// Null input and code "300" are ignored. Only "200" goes on to alerts, and any other code
		// does nothing.
		if (readModel == null || readModel.getCode().equals("300"))
			return;
		if (readModel.getCode().equals("200")) {
		List<MessagesModel> sortedlist = readModel.getMessages();
		for (final MessagesModel msgs : sortedlist)
		{
			try
			{
				// Only messages whose recipient equals the stored logger_memberlogin preference
				// qualify, and of those, ones with an empty sender are skipped.
				if (msgs.getUser_to().equals(PreferenceUtil.getInstance(getActivity()).getPreference("logger_memberlogin")))
				{
					if (!msgs.getUser_from().equals(""))
					{
		                // While the popup is up, later qualifying messages are not shown. Only the
		                // first one gets an alert until the popup is dismissed.
		                if (!pwindo.isShowing()) 
		                {
		                	name.setText(msgs.getUser_from());
		                	message.setText(msgs.getMessage());
		                	
		                 // Displaying the popup at the specified location, + offsets.
		                    pwindo.showAtLocation(layout, Gravity.TOP, 0,40);
		                    // Auto-dismisses after 1000 ms unless a tap has already closed it.
		                    new Handler().postDelayed(new Runnable()
							{
								
								@Override
								public void run()
								{
									if(pwindo.isShowing())
									{
										pwindo.dismiss();
									}
								}
							}, 1000);
		                    
		                    // The listener is replaced with each alert, so a tap opens the chat
		                    // with the sender currently shown.
		                    message_container.setOnClickListener(new View.OnClickListener()
							{
								
								@Override
								public void onClick(View arg0)
								{
									if(pwindo.isShowing())
									{
										pwindo.dismiss();
									}
									Intent i = new Intent(getActivity(), PrivateChatActivity.class);
									i.putExtra("memberlogin", msgs.getUser_from());
									i.putExtra("Source", PrivateChatActivity.class.getSimpleName());
									startActivity(i);
									
								}
							});
		                }
					}
				}

			} catch (Exception e)
			{
				// A failure on one message, such as a null recipient, is logged and the loop goes
				// on with the next message.
				Log.e(TAG, "Could not show incoming message alert", e);
			}
		}
	}
		
	}

	/* (non-Javadoc)
	 * @see com.zalvara.android.interfaces.ChatObservable#setLoadSetting(com.zalvara.android.model.LoadSettingsModel)
	 */
	@Override
	public void setLoadSetting(LoadSettingsModel loadModel) {
		// The dismiss here pairs with the show in onCreateView.
		this.loadModel = loadModel;
		progressDialog.dismiss();
		loadBuddies();
	}
	
	/**
	 * load the members list according to the preference
	 */
	private void loadBuddies()
	{
		if (loadModel == null)
			return;

		// The guard is cleared before any branch, so the error and logout paths also unblock the
		// menu.
		isAppEngaged = false;
		// A non-null server error shows the empty layout whatever the status is.
		if (loadModel.getData().getError() == null)
		{

			// Statuses other than SUCCESS_CODE and LOGOUT_CODE leave the current list and
			// visibility untouched.
			if (loadModel.getStatus().equals(AppConstants.SUCCESS_CODE))
			{
				NoMembersCase.setVisibility(View.GONE);
				buddylist.setVisibility(View.VISIBLE);
				// Stores the expiry value from the response on each successful load.
				PreferenceUtil.getInstance(getActivity()).setPreference("expdt", loadModel.getExpdt());

				if (preferences.equals("Shortlist & More"))
				{
					// Each branch builds the adapter from one group's member list. For an empty
					// group it shows the empty layout and does not call setAdapter, so the earlier
					// adapter stays on the hidden list.
					adapter = new ChatListAdapter(getActivity(), 0, loadModel.getData().getBuddylist().getShortlisted().getMembers());
					if (adapter.getCount() > 0)
					{
						buddylist.setAdapter(adapter);
						buddylist.setOnItemClickListener(new AdapterView.OnItemClickListener()
						{

							@Override
							public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
							{
								// The member is looked up again by position in the same model list
								// the adapter was built from, so arg2 indexes that list directly.
								jumpNext(loadModel.getData().getBuddylist().getShortlisted().getMembers().get(arg2).getProfile().getMemberlogin(), loadModel.getData()
										.getBuddylist().getShortlisted().getMembers().get(arg2).getProfile().getImage_path(), loadModel.getData().getBuddylist()
										.getShortlisted().getMembers().get(arg2).getProfile().getPhotograph_status());

							}
						});
					} else
					{
						showNoMembersLayout();
					}
				} else if (preferences.equals("Member I am Looking For"))
				{
					adapter = new ChatListAdapter(getActivity(), 0, loadModel.getData().getBuddylist().getMyMatches().getMembers());
					if (adapter.getCount() > 0)
					{
						buddylist.setAdapter(adapter);
						buddylist.setOnItemClickListener(new AdapterView.OnItemClickListener()
						{

							@Override
							public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
							{
								jumpNext(loadModel.getData().getBuddylist().getMyMatches().getMembers().get(arg2).getProfile().getMemberlogin(), loadModel.getData()
										.getBuddylist().getMyMatches().getMembers().get(arg2).getProfile().getImage_path(), loadModel.getData().getBuddylist()
										.getMyMatches().getMembers().get(arg2).getProfile().getPhotograph_status());

							}
						});
					} else
					{
						showNoMembersLayout();
					}
				} else if (preferences.equals("Accepted Members"))
				{
					adapter = new ChatListAdapter(getActivity(), 0, loadModel.getData().getBuddylist().getAccepted_members().getMembers());
					if (adapter.getCount() > 0)
					{
						buddylist.setAdapter(adapter);
						buddylist.setOnItemClickListener(new AdapterView.OnItemClickListener()
						{

							@Override
							public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
							{
								jumpNext(loadModel.getData().getBuddylist().getAccepted_members().getMembers().get(arg2).getProfile().getMemberlogin(), loadModel.getData()
										.getBuddylist().getAccepted_members().getMembers().get(arg2).getProfile().getImage_path(), loadModel.getData().getBuddylist()
										.getAccepted_members().getMembers().get(arg2).getProfile().getPhotograph_status());
							}
						});
					} else
					{
						showNoMembersLayout();
					}

				} else if (preferences.equals("All"))
				{
					// Merges the groups in the order accepted, matches, shortlisted, with no
					// de-duplication. For example, with 2 accepted, 3 matches and 1 shortlisted
					// there are 6 rows, and position 3 is the second match.
					final List<LoadSettingsModel.Members> all_list = new ArrayList<LoadSettingsModel.Members>();
					all_list.addAll(loadModel.getData().getBuddylist().getAccepted_members().getMembers());
					all_list.addAll(loadModel.getData().getBuddylist().getMyMatches().getMembers());
					all_list.addAll(loadModel.getData().getBuddylist().getShortlisted().getMembers());

					adapter = new ChatListAdapter(getActivity(), 0, all_list);
					if (adapter.getCount() > 0)
					{
						buddylist.setAdapter(adapter);
						buddylist.setOnItemClickListener(new AdapterView.OnItemClickListener()
						{

							@Override
							public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
							{
								// all_list is final, so the listener indexes the same merged order
								// the adapter displays.
								jumpNext(all_list.get(arg2).getProfile().getMemberlogin(), all_list.get(arg2).getProfile().getImage_path(), all_list.get(arg2).getProfile()
										.getPhotograph_status());
							}
						});
					} else
					{
						showNoMembersLayout();
					}

				}
				isAppEngaged = false;
			} else if (loadModel.getStatus().equals(AppConstants.LOGOUT_CODE))
			{
				// A logout status clears all stored preferences and closes the hosting activity.
				PreferenceUtil.getInstance(getActivity()).clearPreference(getActivity());
				getActivity().finish();
			}
		} else
		{

			showNoMembersLayout();
		}
	}

	/**
	 * show message to user, none of the user is online when list is empty
	 */
	private void showNoMembersLayout()
	{
		// The empty-state link casts the host to MainActivity, so this fragment must be hosted by
		// one.
		buddylist.setVisibility(View.GONE);
		NoMembersCase.setVisibility(View.VISIBLE);

		noresultheading.setText("NO ONLINE MEMBERS");
		noresultmsg.setText("There are no online members.");

		viewRecentMatches.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				((MainActivity) getActivity()).getPanelController().showPreferenceMatchesFragment();

			}
		});
	}

	/**
	 * open private chat window
	 */
	private void jumpNext(String memberlogin, String ImagePath, String ImageStatus)
	{
		// Unlike the alert tap in setObservedMsg, this passes image path, image status and an
		// "Online" chat status, and names this fragment as the source. It starts the chat with
		// request code 0.
		Intent i = new Intent(getActivity(), PrivateChatActivity.class);
		i.putExtra("Source", OnlineMembersFragment.class.getSimpleName());
		i.putExtra("memberlogin", memberlogin);
		i.putExtra("ImagePathForChat", ImagePath);
		i.putExtra("ImageStatusForChat", ImageStatus);
		i.putExtra("ChatStatus", "Online");
		this.startActivityForResult(i, 0);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{

		super.onCreateOptionsMenu(menu, inflater);
		// Kept so onPause and onStop can clear and close it.
		this.menu = menu;
		// Existing items are cleared before inflating, so the menu holds only this fragment's
		// entries.
		menu.clear();
		inflater.inflate(R.menu.menu_onlinemembers, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{

		boolean defaultvalue = true;
		// After chat_status the guard stays set until dismissloader clears it, 2500 ms after the
		// offline callback.
		if (!isAppEngaged) {
		
		// Handle item selection
		switch (item.getItemId())
		{
		case R.id.AllMembers:
			isAppEngaged = true;
			setPreferences("All");
			loadBuddies();
			break;

		case R.id.AcceptedMembers:
			isAppEngaged = true;
			setPreferences("Accepted Members");
			loadBuddies();
			
			break;

		case R.id.ShortlistMembers:
			isAppEngaged = true;
			setPreferences("Shortlist & More");
			loadBuddies();
			
			break;

		case R.id.MyMatches:
			isAppEngaged = true;
			setPreferences("Member I am Looking For");
			loadBuddies();
			
			break;

		// Returns without calling the superclass. movetoPrefs stays visible until dismissloader
		// hides it.
		case R.id.chat_status:
			isAppEngaged = true;
			ChatSingleton.goOffline(this);
			movetoPrefs.setVisibility(View.VISIBLE);
			return defaultvalue;

		default:
			break;

		}
		// The four filter cases and the default case all return the superclass result.
		defaultvalue = super.onOptionsItemSelected(item);
		}
		return defaultvalue;
	}

	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onResume()
	 */
	@Override
	public void onResume()
	{
		super.onResume();
		Log.d(TAG,"in on resume");
		// Sets a shared static flag in ZalvaraUtils on every resume.
		ZalvaraUtils.isAwayNotNeeded=true;
		getActivity().supportInvalidateOptionsMenu();
		// The read registration is undone in onPause. OR-ing LOAD_SETTINGS and READ asks for both
		// in one getInstance call.
		ChatSingleton.registerRead(this);
		ChatSingleton.getInstance(getActivity(), ChatSingleton.LOAD_SETTINGS | ChatSingleton.READ);
	}

	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onPause()
	 */
	@Override
	public void onPause() {
		// Deregistering before the superclass call stops message alerts while paused.
		ChatSingleton.deRegisterRead(this);
		if(menu != null)
		{
			menu.clear();
			menu.close();
		}
		super.onPause();
	}
	
	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onStop()
	 */
	@Override
	public void onStop() {
		super.onStop();
		if(menu != null)
		{
			menu.clear();
			menu.close();
		}
	}

	/**
	 * @param pref the preferences to set
	 */
	public void setPreferences(String pref)
	{
		// Takes effect on the next loadBuddies call; it does not reload by itself.
		this.preferences = pref;
	}
	


	@Override
	public void dismissloader()
	{
		// After 2500 ms this hides the offline panel, stores "Offline" as UserChatMode, clears the
		// menu guard and refreshes chat info through parentActivity. It moves to preference
		// matches only if the fragment is still visible.
		new Handler().postDelayed(new Runnable()
    {
        
        @Override
        public void run()
        {
            movetoPrefs.setVisibility(View.GONE);
            PreferenceUtil.getInstance(getActivity()).setPreference("UserChatMode", "Offline");
    
    		isAppEngaged = false;

    		if(isVisible())
            ((MainActivity)parentActivity).getPanelController().showPreferenceMatchesFragment();
    		
    		((MainActivity)parentActivity).getChatStatusHandler().setChatInfoAsPerOnlineOfflineMode();

        }
    }, 2500);
		
	}

}
