/*
 * Shows a fixed list of chart formats with single selection and reports the user's pick to the
 * detail screen. onCreateView first builds the list models from the format array and finds the
 * pre-selected row from the "selected_format" argument. It then binds the views, wires the
 * listeners and attaches the adapter. A tap clears all flags, marks one row and passes its label
 * to the fragment found under the tag "current_fragment". The cancel button only closes the
 * drawer.
 */
package com.zalvara.android.fragments.astro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvara.android.adapter.MultiSelectAdapter;
import com.zalvara.android.constants.AstroConstant;
import com.zalvara.android.fragments.BaseFragment;
import com.zalvara.android.model.MultiSelectModel;
import com.zalvara.android.utils.ZalvaraUtils;
import com.elnoro.android.R;

import java.util.ArrayList;

public class AstroFormatFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Name of the last tapped format; it stays null until a row is tapped.
     */
    String formatName = null;

    private TextView tvCancel;
    private ListView lvCountry;
    /**
     * The order of these labels sets the list positions, so selectedIdx and the row index in the
     * click handler both refer to indexes in this array.
     */
    private String[] style            = new String[]{"South Indian", "North Indian", "East Indian", "Kerala"};
    private ArrayList<MultiSelectModel> listData;
    private MultiSelectAdapter formatAdapter;
    /**
     * Looked up by tag in init; if no fragment has that tag it stays null, and taps then only
     * update the list.
     */
    private AstroDetailFragment astroDetailFragment;

    /**
     * Row to pre-mark; -1 means the argument matched no label.
     */
    int selectedIdx= -1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Must run before init, which builds the adapter from listData and reads selectedIdx.
        addFormatToList();
        View rootView       = inflater.inflate(R.layout.astro_format, container, false);
        // Views are bound first because init_listener and init both use tvCancel and lvCountry.
        init_element(rootView);
        init_listener(rootView);
        init();
        return rootView;
    }

    private void init() {
        formatAdapter		= new MultiSelectAdapter(getActivity(), listData, null);
        lvCountry.setAdapter(formatAdapter);

        // Only the model flag is set here; the adapter shows it when it binds the rows.
        if(selectedIdx!=-1){
            formatAdapter.getItem(selectedIdx).setSelected(true);
        }

        astroDetailFragment  = (AstroDetailFragment) getActivity().getSupportFragmentManager().findFragmentByTag("current_fragment");

    }

    public void init_element(View rootView) {
        tvCancel = (TextView) rootView.findViewById(R.id.format_cancel_btn);
        lvCountry = (ListView) rootView.findViewById(R.id.format_list);
        lvCountry.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    public void init_listener(View rootView) {
        tvCancel.setOnClickListener(this);
        lvCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ZalvaraUtils.hideKeyboard(view);
                // Every flag is cleared first so only one row stays marked; tapping Kerala after
                // South Indian leaves only index 3 set.
                for (int index = 0; index < adapterView.getCount(); index++) {
                    formatAdapter.getItem(index).setSelected(false);
                }
                formatAdapter.getItem(i).setSelected(true);
                formatName = formatAdapter.getItem(i).getName();
                formatAdapter.notifyDataSetChanged();

                if(astroDetailFragment!=null){
                    // Sends the label under the FORMAT key with an empty third argument, then
                    // closes the drawer.
                    astroDetailFragment.updateAstoDetail(AstroConstant.HOROSCOPE_DETAIL.FORMAT,formatAdapter.getItem(i).getName(),"");
                    astroDetailFragment.switchFragmentDrawer();
                }
            }
        });
    }

    private void addFormatToList(){
        String selectedFormat =null;
        // With no arguments or no such key, selectedFormat stays null and no row is matched.
        if(getArguments()!=null && getArguments().getString("selected_format")!=null){
            selectedFormat=getArguments().getString("selected_format");
        }
        listData = new ArrayList<MultiSelectModel>();

        for(int i=0;i<style.length;i++){
            // The match ignores case: "north indian" sets selectedIdx to 1. With no match,
            // selectedIdx keeps its earlier value.
            if(selectedFormat!=null && selectedFormat.equalsIgnoreCase(style[i])){
                selectedIdx=i;
            }

            listData.add(new MultiSelectModel(style[i],null));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            // Closes the drawer without reporting anything, so the detail screen keeps its
            // previous format.
            case R.id.format_cancel_btn:

                if(astroDetailFragment!=null){
                    astroDetailFragment.switchFragmentDrawer();
                }
                break;
        }
    }
}
