/*
 * Lets the user pick a height range as two feet-and-inches pairs and passes it back through a
 * listener, then closes the drawer held by the SearchBasic it was built with. The starting values
 * come from the heightfrom and heightto arguments. Each feet picker narrows its inches picker, so
 * only 4'5" to 7'0" can be chosen.
 */
package com.zalvara.android.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvara.android.custom.NumberPicker;
import com.zalvara.android.interfaces.OptionSelectedlistener;
import com.zalvara.android.utils.ZalvaraUtils;
import com.elnoro.android.R;

/**
 * Picks a height range in feet (4 to 7) and inches. Collaborators come through the constructor, so
 * the lint check against non-default constructors in fragments is suppressed.
 */
@SuppressLint("ValidFragment")
public class HeightFragment extends BaseFragment {

	private NumberPicker from,to,from_inches,to_inches;
	private final OptionSelectedlistener optionSelectedlistener;
	private final SearchBasic basic;
	@Override
	@SuppressLint("NewApi")
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_height, container, false);
		try{
		// Indices 0 and 1 are the from feet and inches, 2 and 3 the to feet and inches. Any parse
		// or lookup failure below is caught and ignored, and the view is returned as far as it was
		// set up.
		String [] heigth = ZalvaraUtils.converttoFeetInches(getArguments().getString("heightfrom"),getArguments().getString("heightto"));
		to = (NumberPicker)v.findViewById(R.id.numberPickerto);
		// Feet run from 4 to 7 on both pickers.
		to.setMaxValue(7);
		to.setMinValue(4);
		to.setFocusable(true);
		to.setFocusableInTouchMode(true);
		to.setValue(Integer.parseInt(heigth[2]));
		to.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

				// Changing feet re-bounds the matching inches picker; for example, moving to 7
				// pins inches to 0.
				setMinMax(newVal,to_inches);
					
			}
		});

		 from = (NumberPicker)v.findViewById(R.id.numberPickerfrom);
		from.setMaxValue(7);
		from.setMinValue(4);
		from.setFocusable(true);
		from.setFocusableInTouchMode(true);
		from.setValue(Integer.parseInt(heigth[0]));
		from.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				setMinMax(newVal,from_inches);
					
			}
		});

		 to_inches = (NumberPicker)v.findViewById(R.id.numberPickerto_inch);
		to_inches.setFocusable(true);
		to_inches.setFocusableInTouchMode(true);
		 // Bounds are set from the starting feet before the inch value is applied.
		 setMinMax(Integer.parseInt(heigth[2]),to_inches);
		to_inches.setValue(Integer.parseInt(heigth[3]));

		 from_inches = (NumberPicker)v.findViewById(R.id.numberPickerfrom_inch);
		from_inches.setFocusable(true);
		from_inches.setFocusableInTouchMode(true);
		setMinMax(Integer.parseInt(heigth[0]),from_inches);
		from_inches.setValue(Integer.parseInt(heigth[1]));
		}
		catch (NumberFormatException e) {
			
		}
		catch (Exception e) {
		}
		return v;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		ZalvaraUtils.gaTracker(getActivity(), "Height Fragment");
	}

	public HeightFragment() {
		// Chains to the two-argument constructor with null collaborators.
		this(null, null);
	}

	public HeightFragment(SearchBasic basic, OptionSelectedlistener optionSelectedlistener){
		this.optionSelectedlistener = optionSelectedlistener;
		this.basic = basic;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		view.findViewById(R.id.done_height).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// If setup stopped early, a picker is still null and the tap does nothing.
				if (from != null && from_inches != null && to != null && to_inches!=null) {

					// The range is valid when from feet is below to feet, or equal with from
					// inches not above to inches: 5'10" to 6'2" passes, 5'10" to 5'8" fails.
					if(from.getValue() <= to.getValue() && 
							(from_inches.getValue() <= to_inches.getValue() 
							|| from.getValue() != to.getValue()) ){
						// Feet and inches are joined as digits with no separator, so 5 and 10 give
						// "510" and 6 and 2 give "62"; 1 identifies this option to the listener.
						String [] height = {from.getValue()+ "" +from_inches.getValue(),
								to.getValue()+ "" + to_inches.getValue()};
						optionSelectedlistener.onOptionSelected(height, 1);
						basic.drawer.closeDrawer((basic.drawer_root));
					}else{
						ZalvaraUtils.showTitleAndMessageDialog(getActivity(),"ERROR!", "Height FROM is greater than height TO");
					}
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
	
	private void setMinMax(int value,NumberPicker type){
		// At 4 ft inches start at 5, at 7 ft only 0 is allowed, and any other foot value allows 0
		// to 11.
		if (value == 4) {
			type.setMaxValue(11);
			type.setMinValue(5);
		}
		else if (value == 7) {
			type.setMaxValue(0);
			type.setMinValue(0);
		}
		else{
			type.setMaxValue(11);
			type.setMinValue(0);
		}
	}

}
