/*
 * Builds the reason list from the "listData" string array in the fragment arguments and sends taps
 * back to the host activity. The Up button in the action bar goes back the same way as the system
 * Back key.
 */
package com.zalvara.android.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zalvara.android.adapter.ReportMisuseAdapter;
import com.elnoro.android.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * First step of a misuse report: the list of reasons passed as "listData". A tap on a reason is
 * handed to the host activity, which opens the message step for it.
 */
public class ReportMisuseReasonFragment extends Fragment {

    /**
     * The activity is cast to this type when the view is created, so a host that does not
     * implement it fails there with a ClassCastException.
     */
    public interface OnCallbackFromAdapterListener {
        void onStartFragment(int position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.report_misuse_reason_fragment, container, false);

        ((ActionBarActivity) getActivity()).getSupportActionBar().setTitle("Report this Profile for misuse");
        // Without this call the fragment's onOptionsItemSelected is never called, so the home/Up
        // item would do nothing here.
        setHasOptionsMenu(true);

        // The arguments must hold "listData". Copying into an ArrayList gives the adapter a
        // modifiable list instead of the fixed-size Arrays.asList view.
        String[] reasons = getArguments().getStringArray("listData");
        ListView reasonList = (ListView) view.findViewById(R.id.report_reason_list);
        reasonList.setAdapter(new ReportMisuseAdapter(getActivity(), new ArrayList<String>(Arrays.asList(reasons)),
                (OnCallbackFromAdapterListener) getActivity()));
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
        }
        // Super still runs after going back, so the item is reported as not handled (false by
        // default).
        return super.onOptionsItemSelected(item);
    }
}
