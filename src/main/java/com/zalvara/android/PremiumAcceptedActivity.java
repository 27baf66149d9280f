/*
 * Lets the user edit a message that is prefilled from the "draft_message" extra and hands the text
 * back to the calling activity. onCreate fills the edit box and wires both buttons. Send returns
 * the text under "personalisedmessage" with result code 85. Cancel, the back key and the
 * action-bar up button each return result code 86 with an empty intent. The incoming extras bundle
 * is reused for the reply, so the caller gets its own extras back alongside the message.
 */
package com.zalvara.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView.BufferType;

import com.zalvara.android.custom.BASEActivity;
import com.zalvara.android.utils.ZalvaraUtils;
import com.elnoro.android.R;

public class PremiumAcceptedActivity extends BASEActivity implements OnClickListener{

	private Button sendEmail,cancelEmail;
	private EditText composeEmail;
	private String accept_premium_msg;
	private String draft_message;
	private Bundle bundle;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.send_email);
		composeEmail = (EditText)findViewById(R.id.composeemail);
		sendEmail = (Button)findViewById(R.id.sendemail);
		cancelEmail = (Button)findViewById(R.id.cancelemail);
		bundle = getIntent().getExtras();
		if(bundle != null){
			// get returns an Object, so toString turns any kind of stored extra into text.
			if(bundle.get("draft_message") != null){
				draft_message = bundle.get("draft_message").toString();
			}
		}
		// A missing extra becomes an empty string, so setText and the length call below always get
		// a non-null value.
		if(draft_message!=null){
			accept_premium_msg = draft_message;
		}else{
			accept_premium_msg = "";
		}
		composeEmail.setText(accept_premium_msg, BufferType.EDITABLE);
		// Puts the cursor after the prefilled text. For example, a draft "Hi" leaves the cursor at
		// position 2.
		composeEmail.setSelection(composeEmail.getText().length());
		sendEmail.setOnClickListener(this);
		cancelEmail.setOnClickListener(this);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayShowTitleEnabled(true);
		getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.action_bar_bg));
		getSupportActionBar().setTitle("Write a Message");
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			Intent retIntent = new Intent();
			// Result 86 is the same code that cancel and back return.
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
		ZalvaraUtils.gaTracker(this, "Premium Accept");
	}
	public void onBackPressed() {
		Intent retIntent = new Intent();
		setResult(86, retIntent);
		super.onBackPressed();
		finish();
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.sendemail:
			Intent returnIntent = new Intent();
		    if(bundle == null){
		    	bundle = new Bundle();
		    }
		    // The text is returned exactly as typed, with no trimming, validation or HTML
		    // conversion.
		    bundle.putString("personalisedmessage", composeEmail.getText().toString());
			returnIntent.putExtras(bundle);
			setResult(85, returnIntent);
			finish();
			break;
		case R.id.cancelemail:
			Intent retIntent = new Intent();
			setResult(86, retIntent);
			finish();
			break;
		}

	}

}
