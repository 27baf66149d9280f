/*
 * Shows a screen for reporting a profile, with the report category taken from the "listItem"
 * argument and displayed as the title. The user types a message. Send returns it to the host
 * activity with result code 111 and finishes the activity, while Cancel finishes it without
 * setting a result. The soft keyboard is shown when the message field gains focus and is hidden on
 * pause, on destroy, and before either button closes the activity.
 */
package com.zalvara.android.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elnoro.android.R;

public class ReportMisuseProfileFragment extends Fragment{
	
	private TextView tv_reportTitle;
	private EditText et_message;
	private Button btn_send, btn_cancel;
	private String reportText;
	private Bundle bundle;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.report_profile_misuse_fragment, container,false);
		
		((ActionBarActivity)getActivity()).getSupportActionBar().setTitle("Report this Profile for misuse");
        setHasOptionsMenu(true);
		tv_reportTitle = (TextView) view.findViewById(R.id.report_title);
		et_message = (EditText) view.findViewById(R.id.report_message);
		btn_cancel = (Button) view.findViewById(R.id.cancel_report);
		btn_send = (Button) view.findViewById(R.id.report_send);
		
		// Without arguments reportText stays null, so the title is set to null and the result's
		// "category" extra is null.
		bundle = getArguments();
		if(bundle!=null){
			reportText = bundle.getString("listItem");
		}
		tv_reportTitle.setText(reportText);
		
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				hideSoftKeyboard(et_message);
				getActivity().finish();
			}
		});
		et_message.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus)
					showSoftKeyboard(v);
				
			}
		});
		et_message.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View clickedView) {
				// Clearing focus and then requesting it again fires the focus listener even when
				// the field already has focus, so a tap brings the keyboard back.
				clickedView.clearFocus();
				clickedView.requestFocus();
			}
		});
		
		btn_send.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// An empty message changes the hint color and sends nothing; whitespace-only text
				// counts as non-empty and is sent.
				if(et_message.getText().toString().equalsIgnoreCase("")){
					et_message.setHintTextColor(getResources().getColor(R.color.list_background_pressed));
				}else{
				hideSoftKeyboard(et_message);
				et_message.setHintTextColor(getResources().getColor(R.color.Temp));
					
				Intent i=new Intent();
				// The arguments bundle is reused when present, so the result extras also carry the
				// original "listItem" value next to "category" and "message".
				if(bundle==null){
					bundle = new Bundle();
				}
				bundle.putString("category", reportText);
				bundle.putString("message", et_message.getText().toString());
				i.putExtras(bundle);
				getActivity().setResult(111, i);
				getActivity().finish();
				}
				
			}
		});
		return view;
	}
	
	@Override
	public void onPause() {
		hideSoftKeyboard(et_message);
		super.onPause();
	}

	@Override
	public void onDestroy() {
		hideSoftKeyboard(et_message);
		super.onDestroy();
	}

	public void hideSoftKeyboard(View view) {
	        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
	        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	    }
	public void showSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button routes to the activity's back handling, and the superclass result is
        // still returned for every item.
        switch (item.getItemId()) {
            case android.R.id.home :
            	getActivity().onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
