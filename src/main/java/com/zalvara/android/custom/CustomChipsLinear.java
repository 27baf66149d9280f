/*
 * FlowLayout that shows selected MultiSelectModel items as tappable chips followed by a text
 * field. setChips draws a list of chips plus a trailing field. setSingleChips draws at most one
 * chip and hides the field while that chip is shown. Both clear all child views first. Both pass
 * taps back through SearchSelected instead of changing the layout themselves.
 */
package com.zalvara.android.custom;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvara.android.interfaces.SearchSelected;
import com.zalvara.android.model.MultiSelectModel;
import com.elnoro.android.R;

import java.util.List;

public class CustomChipsLinear extends FlowLayout{

	

	public CustomChipsLinear(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
		
	}

	private void init(Context context) {
		
	}
	
	/**
	 * Rebuilds every chip from the list on each call. An empty list leaves only the text field, and a
	 * null list throws. Tapping a chip deselects it and reports it with true, but does not remove
	 * it here, so the caller has to call setChips again.
	 */
	public void setChips(List<MultiSelectModel> chips,final SearchSelected selected)
	{
		
		removeAllViews();
		FlowLayout.LayoutParams param = new FlowLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		for(final MultiSelectModel multiSelectModel:chips)
		{
			// Each chip is inflated from chips_edittext with no parent, so its layout params are
			// set separately below.
			TextView textView=(TextView) ( (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.chips_edittext, null);
			textView.setText(multiSelectModel.getName() + " ");
			// Chips named exactly "Doesn't Matter" or "All" get no close icon but stay clickable,
			// so tapping them still deselects and reports them.
			if(!multiSelectModel.getName().equals("Doesn't Matter") && !multiSelectModel.getName().equals("All"))
			{
				textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.search_close, 0);
			}
			addView(textView);
			textView.setLayoutParams(param);
			
			textView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					multiSelectModel.setSelected(false);
					selected.onSelected(multiSelectModel,true);
				}
			});
		}
		
		// The field is added last, so it always follows the chips in flow order.
		EditText textView=(EditText) ( (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.chips_text, null);
		textView.setTextSize(14);
		textView.setBackgroundResource(R.drawable.textfield_disabled_holo_dark);
		// Focus is requested only above Honeycomb, that is API 12 and up; on API 11 and below the
		// field is made unfocusable.
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB)
		{
			textView.setFocusable(true);
			textView.requestFocus();
		}else{
			textView.setFocusable(false);
		}
		textView.setHint("..........");
		textView.setLayoutParams(param);
		addView(textView);
	}
	
	/**
	 * Shows one chip for a non-null model, or only the text field for null. Unlike setChips, the
	 * close icon is always added, even for "All".
	 */
	public void setSingleChips(final MultiSelectModel multiSelectModel,final SearchSelected selected)
	{
		removeAllViews();
		FlowLayout.LayoutParams param = new FlowLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		
		// The field spans the full width, so it takes a row of its own in the flow.
		FlowLayout.LayoutParams editParam = new FlowLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		LayoutInflater lf=((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		final EditText chipText=(EditText) lf.inflate(R.layout.horoscope_chips_text, null);
		chipText.setHint("..........");
		chipText.setLayoutParams(editParam);
		chipText.setFocusable(true);
		// Focus is requested before the field is attached, and even when the field is then hidden.
		chipText.requestFocus();
		if(multiSelectModel!=null)
		{
			TextView textView=(TextView) ( lf).inflate(R.layout.chips_edittext, null);
			textView.setText(multiSelectModel.getName() + " ");
			textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.search_close, 0);
			addView(textView);
			textView.setLayoutParams(param);
			
			textView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					multiSelectModel.setSelected(false);
					selected.onSelected(multiSelectModel,true);
				}
			});
			// The field is still added below but set to GONE, so it takes no space while a chip is
			// shown. After a tap, the caller must call setSingleChips again, for example with
			// null, for the field to return.
			chipText.setVisibility(View.GONE);
		}else
		{
			chipText.setVisibility(View.VISIBLE);
		}
		addView(chipText);
	}
}
