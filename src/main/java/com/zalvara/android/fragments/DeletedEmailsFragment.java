/*
 * Shows the deleted emails tab, fetching "/contacts/emails-deleted" through the inherited
 * ProfileActionListFragement flow. Unlike the interest and request tabs, it keeps its list adapter
 * and a ProfilePagerAdapter in instance fields rather than the static AppConstants adapter, and it
 * has no options menu and no broadcast receiver. Tapping a row opens TabPagerHandlerActivity with
 * the endpoint, texts and paging state.
 */
package com.zalvara.android.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalvara.android.TabPagerHandlerActivity;
import com.zalvara.android.adapter.InboxDeletedAdapter;
import com.zalvara.android.adapter.ProfilePagerAdapter;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.model.AcceptedInterestModel;
import com.zalvara.android.utils.ZalvaraUtils;
import com.elnoro.android.R;

public class DeletedEmailsFragment extends ProfileActionListFragement{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	private void setActionHeader(){
		// actionBar is used directly here, so it must already be set before onResume runs.
		actionBar.setTitle("Deleted");
		actionBar.setSubtitle(null);
	}

	@Override
	public void onResume() {
		setActionHeader();
		super.onResume();
		AppConstants.EVT_REF_HOLDER = new ZalvaraUtils().getBase64Encode("inbox-deleted_emails");
		AppConstants.EVT_LOC_HOLDER="";
		((BaseListFragment)getParentFragment()).showSeparators();
	}
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_online_members, container,
				false);
		list = (ListView) rootView.findViewById(R.id.buddylist);
		setInitialData();
		View view = super.onCreateView(inflater, container, savedInstanceState);
		profileActionAdapter = new InboxDeletedAdapter(getActivity(),this, com.example.fenvatra.ws.R.id.title,true);
		list.setAdapter(profileActionAdapter);
		// The pager adapter uses the child fragment manager and is tagged with the DELETED panel.
		profilePagerAdapter = new ProfilePagerAdapter(getChildFragmentManager(), this, this, AppConstants.PANEL_ITEMS.DELETED);
		// showBothParty is set before the first fetch starts.
		showBothParty=true;
		parseProfileAPI();
		return view;
	}
	private void setInitialData() {
		actionProcessUrl="/contacts/emails-deleted";
		noResultHeader="NO EMAILS";
		noResultMsg="There are no Emails awaiting your reply.";
	}
	/**
	 * No checks here: the parent must be a BaseListFragment and acceptedInterest non-null, and
	 * parseInt throws on any count that is not a plain integer.
	 */
	@Override
	protected void setParentFragmentHeader(AcceptedInterestModel acceptedInterest) {
		((BaseListFragment)getParentFragment()).setTabHeaders(
				Integer.parseInt(acceptedInterest.getAcceptedMailsData().getInterests_count()),
				Integer.parseInt(acceptedInterest.getAcceptedMailsData().getEmails_count()),
				Integer.parseInt(acceptedInterest.getAcceptedMailsData().getRequests_count()));
	}
	@Override
	protected void addListener() {
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intentTab = new Intent(getActivity().getApplicationContext(), TabPagerHandlerActivity.class);
				// These are the same extras as the interest list sends, so the pager can page
				// through the same endpoint from the tapped position.
				intentTab.putExtra("source", AppConstants.PANEL_ITEMS.DELETED.ordinal());
				intentTab.putExtra("result_header",noResultHeader);
				intentTab.putExtra("header_msg",noResultMsg);
				intentTab.putExtra("action_url",actionProcessUrl);
				intentTab.putExtra("position", position);
				intentTab.putExtra("filter_type", filter);
				intentTab.putExtra("is_filtered", isThisFilteredAPI);
				intentTab.putExtra("has_more",hasMore);
				startActivity(intentTab);
			}
		});
		super.addListener();
	}
}
