/*
 * Drawer panel that lets the user pick an age range with two number pickers and hands the result
 * to a listener. Both pickers take their bounds from the stored "logger_gender" preference: 18 to
 * 71 for "Male", 21 to 71 otherwise. Their starting values come from the "agefrom" and "ageto"
 * arguments when those parse as numbers. Done checks that from does not exceed to, passes the pair
 * on and closes the drawer held by SearchBasic; Cancel only closes the drawer.
 */
package com.zalvara.android.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvara.android.custom.NumberPicker;
import com.zalvara.android.interfaces.OptionSelectedlistener;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.elnoro.android.R;

@SuppressLint("ValidFragment")
public class AgeFragment extends BaseFragment {

	private NumberPicker from, to;
	private int minagefrom;
	private int maxageto;
	private int agefrom;
	private int ageto;
	private final SearchBasic basic;
	private final  OptionSelectedlistener optionSelectedlistener;
	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		
		View v = inflater.inflate(R.layout.fragment_age, container, false);
		if(PreferenceUtil.getInstance(getActivity()).getPreference("logger_gender").equals("Male"))
		{
			minagefrom = 18;
			maxageto = 71;
			agefrom = 18;
		}
		else
		{
			minagefrom = 21;
			maxageto = 71;
			agefrom = 21;
		}
		// These defaults stay in place when an argument is missing or not numeric, because each
		// parse failure is caught and ignored; for example, "abc" for agefrom leaves 18 or 21.
		ageto = 71;
		
		
		
		try {
			agefrom = Integer.parseInt(getArguments().getString("agefrom"));

		} catch (Exception e) {
		}
		
		try {
			ageto = Integer.parseInt(getArguments().getString("ageto"));

		} catch (Exception e) {
		}
		to = (NumberPicker) v.findViewById(R.id.numberPickerto);
		// The same minimum and maximum go on both pickers, so either picker can hold any age in
		// the range, and the order check happens only on Done.
		to.setMaxValue(maxageto);
		to.setMinValue(minagefrom);
		to.setFocusable(true);
		to.setFocusableInTouchMode(true);
		to.setValue(ageto);
		from = (NumberPicker) v.findViewById(R.id.numberPickerfrom);
		from.setMaxValue(maxageto);
		from.setMinValue(minagefrom);
		from.setFocusable(true);
		from.setFocusableInTouchMode(true);
		from.setValue(agefrom);
		
		

		return v;
	}

	public AgeFragment() {
		this(null, null);
	}

	public AgeFragment(SearchBasic basic, OptionSelectedlistener callBack) {
		this.optionSelectedlistener =  callBack;
		this.basic = basic;
	}

	@Override
	public void onResume() {
		super.onResume();
		ZalvaraUtils.gaTracker(getActivity(), "Age");
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		view.findViewById(R.id.done_age).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// For example, from 30 and to 25 shows the error dialog and leaves the drawer
				// open.
				if(from.getValue()>to.getValue()){
					
					ZalvaraUtils.showTitleAndMessageDialog(getActivity(), "ERROR!", "Age FROM is greater than Age TO");
					}
				else{
				String[] age = new String[2];
				age[0] =  from.getValue()+"" ;
				age[1] =  to.getValue()+"" ;
				 // The listener receives the two ages as strings, the lower one first, with
				 // selector code 0.
				 optionSelectedlistener.onOptionSelected(age, 0);
				  
				basic.drawer.closeDrawer(basic.drawer_root);
				}
			}
		});
		
		view.findViewById(R.id.country_cancel_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 basic.drawer.closeDrawer(basic.drawer_root);
				 
			}
		});
	}

}
