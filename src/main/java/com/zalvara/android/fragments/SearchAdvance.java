/*
 * Displays the entries of the sortmenu string array as a multiple-choice list and sends an
 * "Advance Search" screen event to the analytics helper when the view is created.
 */
package com.zalvara.android.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zalvara.android.utils.ZalvaraUtils;
import com.elnoro.android.R;

public class SearchAdvance extends BaseFragment {
	private ListView sortbylist;

	@SuppressLint("NewApi")
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		View v = inflater.inflate(R.layout.sort_by, container,
                false);
		sortbylist = (ListView)v.findViewById(R.id.sortbylist);
		// simple_list_item_multiple_choice gives each row a check mark; the adapter is built on
		// the activity's base context.
		ArrayAdapter<String> search_adapter = new ArrayAdapter<String>(
				getActivity().getBaseContext(),android.R.layout.simple_list_item_multiple_choice,getResources().getStringArray(R.array.sortmenu));
		sortbylist.setAdapter(search_adapter);
		ZalvaraUtils.gaTracker(getActivity(), "Advance Search");
		return v;
	}
}
