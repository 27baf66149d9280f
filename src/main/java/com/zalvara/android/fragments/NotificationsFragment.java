/*
 * Lists notifications fetched from a web service and lets the user page through the senders'
 * profiles. loadNotifications shows a progress dialog and starts an asynchronous request. Its
 * callback either fills the list through handleNotification and loadBuddies or shows a "no
 * notifications" panel, and a logout status logs the user out. Tapping a row hides the list and
 * shows the inherited profile pager for that sender, while a local "pager_handler" broadcast
 * either returns to the list or opens a pager position. The receiver is registered in onResume and
 * unregistered in onPause, and a request still running at onStop is cancelled and repeated in
 * onStart.
 */
package com.zalvara.android.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvatra.ws.AsyncWebServiceAdapter;
import com.fenvatra.ws.WebServiceCallCompleteListener;
import com.zalvara.android.MainActivity;
import com.zalvara.android.adapter.NotificationListAdapter;
import com.zalvara.android.adapter.ProfilePagerAdapter;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.custom.CustomProgressDialog;
import com.zalvara.android.data.MiniProfileData;
import com.zalvara.android.data.NotificationProfileData;
import com.zalvara.android.data.TotalProfiles;
import com.zalvara.android.interfaces.MatchesParser;
import com.zalvara.android.model.NotificationModel;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.webhandler.NotificationssAPI;
import com.elnoro.android.R;

import java.util.HashMap;
import java.util.Map;

public class NotificationsFragment extends ProfileActionResultsFragment implements MatchesParser {

    private ActionBar actionBar;
    /**
     * Set by handleNotification to the most recent successful response.
     */
    private NotificationModel notificationModel = null;
    private CustomProgressDialog progress;
    private ListView buddylist;
    private NotificationListAdapter adapter;
    private Context context;
    /**
     * Starts empty for each created view, and loadBuddies appends the sender of each notification
     * row to it.
     */
    private TotalProfiles totalProfiles;
    private TextView noResulTheading, viewRecentMatches, noResultMsg;
    private LinearLayout noMemberLayout;
    /**
     * Non-null only while a request is in flight; both callbacks and onStop clear it, which is how
     * onStop tells that a load was interrupted.
     */
    private AsyncWebServiceAdapter<NotificationModel> wsAdapter;
    /**
     * Set by onStop when it cancels a pending request and cleared at the start of each load, so at
     * most one reload follows each stop.
     */
    private boolean reloadOnStart;
    
    /**
     * Intents without "show_pager" (default false) return to the list and detach the pager
     * adapter; with it set to true, showProfilePage opens the "position" extra, which defaults to
     * 0.
     */
    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!intent.getBooleanExtra("show_pager", false)) {
                // The shared flag together with the menu invalidation lets the options menu be
                // rebuilt for list mode.
                AppConstants.isListVisible = true;
                getActivity().supportInvalidateOptionsMenu();
                buddylist.setVisibility(View.VISIBLE);
                profilePager.setVisibility(View.GONE);
                profilePager.setAdapter(null);
            } else{
                showProfilePage(intent.getIntExtra("position", 0));
            }
        }
    };

    /**
     * Fetches the action bar only if it is still null; the cast assumes the host is an
     * ActionBarActivity.
     */
    private void setActionHeader() {
        if (actionBar == null)
            actionBar = ((ActionBarActivity) getActivity()).getSupportActionBar();
        actionBar.setTitle("Notifications");
        actionBar.setSubtitle(null);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing the menu drops items added by the activity or other fragments, so this screen
        // shows none, and the title is reset each time the menu is rebuilt.
        menu.clear();
        setActionHeader();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View rootView = null;
        rootView = inflater.inflate(R.layout.fragment_online_members, container, false);
        actionBar = ((ActionBarActivity) getActivity()).getSupportActionBar();
        context = getActivity().getApplicationContext();
        // The request's callbacks use the views found below, so they must run after this method
        // has finished assigning them.
        loadNotifications();
        buddylist = (ListView) rootView.findViewById(R.id.buddylist);
        buddylist.setDividerHeight(1);
        totalProfiles = new TotalProfiles();

        noResulTheading = (TextView) rootView.findViewById(R.id.noresultheading);
        noResultMsg = (TextView) rootView.findViewById(R.id.noresultmsg);
        viewRecentMatches = (TextView) rootView.findViewById(R.id.viewrecentmatches);
        noMemberLayout = (LinearLayout) rootView.findViewById(R.id.NOAcceptedMembersCase);
        noMemberLayout.setVisibility(View.GONE);

        profilePager = (ViewPager) rootView.findViewById(R.id.profilePager);
        // The pager adapter is built here but attached to the pager only when a row is tapped.
        profilePagerAdapter = new ProfilePagerAdapter(getChildFragmentManager(), this, this, AppConstants.PANEL_ITEMS.NOTIFICATION);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        actionBar = ((ActionBarActivity) getActivity()).getSupportActionBar();
        /* Registering Broadcast receiver */
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver,
                new IntentFilter("pager_handler"));
        ZalvaraUtils.gaTracker(getActivity(), "Notification List");
        // Stores the Base64 encoding of this screen's label in a shared static field each time the
        // screen resumes.
        AppConstants.EVT_REF_HOLDER=new ZalvaraUtils().getBase64Encode("inbox-notifications");
    }

    /**
     * Request parameters are the utility's defaults plus "ml", read from the stored preference
     * "logger_memberlogin".
     */
    public Map<String, String> getConnectMap() {
        Map<String, String> params = new HashMap<String, String>();
        // The returned map replaces the one passed in, so the new HashMap above serves only as
        // input.
        params = ZalvaraUtils.addDefaultParameter(getActivity(), params);
        params.put("ml", PreferenceUtil.getInstance(getActivity()).getPreference("logger_memberlogin"));
        return params;
    }

    /**
     * The rows and the sender list come from the same profile list, so the row position pos maps
     * to the same notification index in the click handler.
     */
    private void loadBuddies(NotificationModel notificationModel) {
        for (NotificationProfileData data : notificationModel.getData().getProfileData()) {
            // Senders are appended without clearing, so a reload on the same view adds them again.
            totalProfiles.getProfileListModel().add(data.getSender());
        }
        adapter = new NotificationListAdapter(context, 0, notificationModel.getData().getProfileData());
        buddylist.setAdapter(adapter);
        buddylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
                // Does the same as showProfilePage, but also passes the tapped sender to the
                // adapter and attaches it, starting at page 0.
                AppConstants.isListVisible = false;
                buddylist.setVisibility(View.GONE);
                if(MainActivity.class.isInstance(getActivity()))
                    ((MainActivity) getActivity()).mDrawerToggle.setDrawerIndicatorEnabled(false);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
                getActivity().supportInvalidateOptionsMenu();
                profilePagerAdapter.setProfileId(((notificationModel.getData().getProfileData().get(pos))).getSender());
                profilePager.setVisibility(View.VISIBLE);
                profilePager.setAdapter(profilePagerAdapter);
                profilePager.setCurrentItem(0);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling the in-flight request and setting reloadOnStart makes the next onStart begin
        // a fresh load.
        if (wsAdapter != null) {
            wsAdapter.cancel();
            wsAdapter = null;
            reloadOnStart = true;
        }
        // Dismissing the dialog keeps it from being left over a stopped activity.
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads only when onStop interrupted a request; the first load is started from
        // onCreateView.
        if (reloadOnStart) {
            loadNotifications();
        }
    }

    public void loadNotifications() {
        reloadOnStart = false;
        progress = new CustomProgressDialog(getActivity(), R.drawable.bg_progress);
        progress.show();
        NotificationssAPI wcWebService = new NotificationssAPI(context, getConnectMap());
        wcWebService.setDebug(true);
        wsAdapter= new AsyncWebServiceAdapter<NotificationModel>();
        // The trailing 1 is the request code, and onCallComplete does not read it.
        wsAdapter.getResponseObject(wcWebService, new WebServiceCallCompleteListener() {

            @Override
            public void onError(String message) {
                // Both callbacks clear wsAdapter so that onStop treats the load as finished and
                // schedules no reload.
                wsAdapter = null;
                progress.dismiss();
                buddylist.setVisibility(View.GONE);
                noMemberLayout.setVisibility(View.VISIBLE);
                // On error, the service's message is shown under the fixed heading.
                noResulTheading.setText("NO NOTIFICATIONS");
                noResultMsg.setText(message);
            }

            @Override
            public void onCallComplete(Object result, int requestCode) {
                NotificationModel notificationModel = (NotificationModel) result;
                wsAdapter = null;
                progress.dismiss();
                // expdt is saved only when the response carries it and the fragment is still
                // attached to an activity.
                if (notificationModel.getExpdt() != null && getActivity() != null) {
                    PreferenceUtil.getInstance(getActivity().getApplicationContext()).setPreference("expdt",
                            notificationModel.getExpdt());
                }

                // Any status other than success or logout leaves the screen unchanged apart from
                // the dismissed dialog.
                if (notificationModel.getStatus().equals(AppConstants.SUCCESS_CODE)) {
                    handleNotification(notificationModel);
                } else if (notificationModel.getStatus().equals(AppConstants.LOGOUT_STATUS_CODE)) {
                    ZalvaraUtils.logout(getActivity());
                }
            }

        }, 1);
    }

    /**
     * Returns a View visibility constant (VISIBLE, INVISIBLE or GONE), not a boolean.
     */
    public int isPagerAdapterVisible() {
        return profilePager.getVisibility();
    }

    @Override
    public MiniProfileData getMiniProfileData(int position) {
        return null;
    }

    @Override
    public void changeAdapter() {
    }

    /**
     * Unlike the row click, this sets no profile id and attaches no adapter, so the pager shows
     * whatever adapter it already has.
     */
    public void showProfilePage(int position) {
        AppConstants.isListVisible = false;
        buddylist.setVisibility(View.GONE);
        if(MainActivity.class.isInstance(getActivity()))
            ((MainActivity) getActivity()).mDrawerToggle.setDrawerIndicatorEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        getActivity().supportInvalidateOptionsMenu();

        profilePager.setVisibility(View.VISIBLE);
        profilePager.setCurrentItem(position);
    }

    @Override
    public void parseProfileAPI() {
    }

    /**
     * This count and getItemCount both return 1 regardless of how many notifications were loaded.
     */
    @Override
    public int getTotalProfileCount() {
        return 1;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so the receiver handles broadcasts only while
        // the fragment is resumed.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
    }

    private void handleNotification(NotificationModel notificationModel) {
        // Stores expdt again without the null check that onCallComplete makes.
        PreferenceUtil.getInstance(getActivity()).setPreference("expdt", notificationModel.getExpdt());
        setActionHeader();
        this.notificationModel = notificationModel;
        if(MainActivity.class.isInstance(getActivity()))
            ((MainActivity) getActivity()).parseIndexAPI();
        // A null or empty profile list shows the empty panel instead, whose link opens the
        // preference matches panel.
        if (this.notificationModel.getData().getProfileData() != null
                && this.notificationModel.getData().getProfileData().size() > 0) {
            noMemberLayout.setVisibility(View.GONE);
            loadBuddies(this.notificationModel);
        } else {
            buddylist.setVisibility(View.GONE);
            noMemberLayout.setVisibility(View.VISIBLE);
            noResulTheading.setText("NO NOTIFICATIONS");
            noResultMsg.setText("There are no recent Notifications.");
            viewRecentMatches.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if(MainActivity.class.isInstance(getActivity()))
                        ((MainActivity) getActivity()).getPanelController().showPreferenceMatchesFragment();
                }
            });
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code, not the request code, chooses which controller action receives the
        // returned extras; codes not listed are ignored, and nothing happens when there is no
        // controller.
        if(getController() != null )
            switch (resultCode) {
                case 83:
                    getController().eoiSubmit(data.getExtras());
                    break;
                case 84:
                    getController().sendReminderSubmit(data.getExtras());
                    break;
                case 85:
                    getController().acceptSubmit(data.getExtras());
                    break;
                case 87:
                    getController().eoiHandleAfterPhoneNoView(data.getExtras());
                    break;
                case 111:
                    getController().requestblockMisuse(data.getExtras());
                    break;
                case 192:
                    getController().updatePagerViewFromChatPage(data.getExtras());
                    break;
            }
    }

    @Override
    public void setUpdatedItem() {
        // Goes back through the activity's own back handling.
        getActivity().onBackPressed();
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
