/*
 * Inflates the offline layout and sets its text view to a fixed retry message in code, so the
 * message does not come from the layout file.
 */
package com.zalvara.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnoro.android.R;

/**
 * Body shown by PanelController while the device has no network connection.
 */
public class NetworkNotAvailableFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_network_not_available, container, false);
        ((TextView) view.findViewById(R.id.txt_network_not_available))
                .setText("Internet connectivity unavailable. Please try again later.");
        return view;
    }
}
