/*
 * Lets the user write an expression-of-interest message on the shared send_email layout, with the
 * send button enabled only while the box holds text. onCreate prefills the box from
 * "draft_message" and attaches the send listener only if that text is non-empty. From then on, a
 * TextWatcher uses getMsgLength after every edit to swap the send drawable and attach or detach
 * the listener. onClick checks the trimmed text with ZalvaraUtils.chkValidMsg before returning it
 * with result 83. Cancel, back and up return 86.
 */
package com.zalvara.android;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView.BufferType;

import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.custom.BASEActivity;
import com.zalvara.android.utils.ZalvaraUtils;
import com.elnoro.android.R;

public class PremiumEoiSubmitActivity extends BASEActivity implements OnClickListener{

	private Button sendEmail,cancelEmail;
	private EditText composeEmail;
	private String eoi_premium_msg;
	private Bundle bundle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.send_email);
		composeEmail = (EditText)findViewById(R.id.composeemail);
		sendEmail = (Button)findViewById(R.id.sendemail);
		cancelEmail = (Button)findViewById(R.id.cancelemail);
		// Only on API level 10 are both buttons forced to a height of 40 pixels.
		if(Build.VERSION.SDK_INT == Build.VERSION_CODES.GINGERBREAD_MR1){
			sendEmail.setHeight(40);
			cancelEmail.setHeight(40);
		}
		bundle = getIntent().getExtras();
		if(bundle != null){
			if(bundle.get("draft_message")!=null){
				eoi_premium_msg = bundle.get("draft_message").toString();
			}else{
				eoi_premium_msg = "";
			}
		}

		composeEmail.setText(eoi_premium_msg, BufferType.EDITABLE);
		composeEmail.setSelection(composeEmail.getText().length());
		
		// With an empty draft, send starts with no listener, so taps do nothing until the watcher
		// sees text. Its drawable is not changed here.
		if(eoi_premium_msg!=null && !eoi_premium_msg.equalsIgnoreCase("")){
			sendEmail.setOnClickListener(this);
		}
		composeEmail.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Runs on every change. A length of 0 shows send_disabled and detaches the
				// listener. Any length of 1 or more restores both. Whitespace-only text such as "
				// " has length 1 and enables send.
				if(getMsgLength()<=0){
					sendEmail.setBackgroundResource(R.drawable.send_disabled);
					sendEmail.setOnClickListener(null);
				}else{
					sendEmail.setBackgroundResource(R.drawable.send);
					sendEmail.setOnClickListener(PremiumEoiSubmitActivity.this);
				}
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		cancelEmail.setOnClickListener(this);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayShowTitleEnabled(true);
		getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.action_bar_bg));
		getSupportActionBar().setTitle("Write a Message");
	}
	
	/**
	 * Counts the characters of the current box text, spaces included.
	 */
	public int getMsgLength(){
		int length=0;
		length=composeEmail.getText().toString().length();
		return length;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			Intent retIntent = new Intent();
			setResult(86, retIntent);
			finish();
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		ZalvaraUtils.gaTracker(this, "Premium EOI");
	}

	public void onBackPressed() {
		Intent retIntent = new Intent();
		setResult(86, retIntent);
		// super.onBackPressed finishes the activity, so result 86 must be set before it.
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.sendemail:
			// Validation uses the trimmed text, but the value returned is the untrimmed text
			// passed through Html.fromHtml. For example, "a &amp; b" comes back as "a & b".
			if(ZalvaraUtils.chkValidMsg(composeEmail.getText().toString().trim())){
			Intent returnIntent = new Intent();
			if(bundle == null){
				bundle = new Bundle();
			}
			bundle.putString("personalisedmessage", Html.fromHtml(composeEmail.getText().toString()).toString());
			returnIntent.putExtras(bundle);
			setResult(83, returnIntent);
			finish();
			}else{
				// Clearing the box triggers the watcher, which disables send again until new text
				// is typed.
				composeEmail.setText("");
				ZalvaraUtils.showTitleAndMessageDialog(PremiumEoiSubmitActivity.this, null, getString(R.string.invalid_msg), AppConstants.ALERT_ACTIONS.OK, "OK",null, null, true);
			}
			break;
		case R.id.cancelemail:
			Intent retIntent = new Intent();
			setResult(86, retIntent);
			finish();
			break;
		}

	}

}
