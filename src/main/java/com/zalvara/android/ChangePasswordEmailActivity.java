/*
 * Collects an email address, checks it locally, and asks the backend to send a password-reset
 * mail. onCreate sets up the action bar and calls init, which binds the views and click handlers.
 * The send button runs connectivity and format checks before sendRequestForPasswordResetEmail
 * starts an asynchronous call through AsyncWebServiceAdapter. The reply's expiry value is stored
 * in preferences, and handleLogin then picks the dialog to show from the reply status. The adapter
 * and progress dialog are fields so that onDestroy can cancel and dismiss them.
 */
package com.zalvara.android;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvatra.ws.AsyncWebServiceAdapter;
import com.fenvatra.ws.WebServiceCallCompleteListener;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.custom.BASEActivity;
import com.zalvara.android.custom.CustomProgressDialog;
import com.zalvara.android.model.ForgotPasswordModel;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.utils.Utility;
import com.zalvara.android.webhandler.ForgotPwApi;
import com.elnoro.android.R;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class ChangePasswordEmailActivity extends BASEActivity implements View.OnClickListener {
	private TextView btnSendEmail;
	private TextView btnCancel;
	private TextView expLinkMsg;
	private EditText txtChngPwEmail;
	private TextView btnRegister;
	private CustomProgressDialog progressDialog;
	
	/**
	 * Kept as a field so onDestroy can cancel a call that is still pending; it is replaced on each
	 * send.
	 */
	private AsyncWebServiceAdapter<ForgotPasswordModel> asyncLoginAdapter;
	private final Pattern EMAIL_ADDRESS_PATTERN = Pattern
			.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}"+ "\\@"+ "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}"+ "(" + "\\."+ "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}"+ ")+");

	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_password);
		ZalvaraUtils.gaTracker(ChangePasswordEmailActivity.this, "Change Password ");
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle("Change Password");
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		init();
	}

	private void init() {
		expLinkMsg = (TextView) findViewById(R.id.exp_pw_date_txt);
		btnRegister = (TextView) findViewById(R.id.register_free_txt);
		btnSendEmail = (TextView) findViewById(R.id.btn_send_chng_pw_email);
		btnCancel = (TextView) findViewById(R.id.btn_cancel_chng_pw_email);
		txtChngPwEmail = (EditText) findViewById(R.id.chng_pw_email_txt);
		btnRegister.setOnClickListener(this);
		btnSendEmail.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
		progressDialog = new CustomProgressDialog(this,R.drawable.green_bg);
		progressDialog.setCanceledOnTouchOutside(false);
		
		// When the screen is opened with an "invalid_link_msg" extra, that text is shown above the
		// form; otherwise the label keeps the visibility its layout gives it.
		if((getIntent().getExtras() != null) && (getIntent().getExtras().getString("invalid_link_msg") != null)){
			expLinkMsg.setText(getIntent().getExtras().getString("invalid_link_msg"));
			expLinkMsg.setVisibility(View.VISIBLE);
		}		
	}

	/**
	 * The request parameters are the typed email plus whatever ZalvaraUtils.addDefaultParameter
	 * adds to the map.
	 */
	private Map<String, String> getChangePassWDParam() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("email", txtChngPwEmail.getText().toString());
		return ZalvaraUtils.addDefaultParameter(getApplicationContext(), map);
	}
	
	private boolean isValidEmail(String email) {					    
	    return EMAIL_ADDRESS_PATTERN.matcher(email).matches();	       
	 }
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

		case android.R.id.home:
			// Up navigation restarts LoginActivity as the root of a fresh task, clearing this
			// screen and any others above it; the event is still passed on to super afterwards.
			Intent i = new Intent(ChangePasswordEmailActivity.this,LoginActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(i);
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.register_free_txt:
			if (!Utility.checkInternetAvailable(getApplicationContext())) {
				Toast.makeText(getApplicationContext(),"Sorry, looks like there is no internet connection.",Toast.LENGTH_LONG).show();
				return;
			}
			Intent webviewIntent = new Intent(getApplicationContext(),RegistrationActivity.class);
			webviewIntent.putExtra("REG_PAGE", "REG1");
			startActivity(webviewIntent);
			break;
		case R.id.btn_send_chng_pw_email:
			if (!Utility.checkInternetAvailable(getApplicationContext())) {
				Toast.makeText(getApplicationContext(),"Sorry, looks like there is no internet connection.",Toast.LENGTH_LONG).show();
				return;
			}
			// When the format check fails, the field is cleared so the user retypes from empty,
			// and no request is sent.
			if (!isValidEmail(txtChngPwEmail.getText().toString())) {
				ZalvaraUtils.showTitleAndMessageDialog(ChangePasswordEmailActivity.this,"Incorrect Email","Please enter the email that you registered with.",AppConstants.ALERT_ACTIONS.OK, "OK", AppConstants.ALERT_ACTIONS.OK, null, true);
				txtChngPwEmail.setText("");
				return;
			}
			sendRequestForPasswordResetEmail();
			break;
		case R.id.btn_cancel_chng_pw_email:
			finish();
			break;
		}
	}

	private void sendRequestForPasswordResetEmail() {
		// Showing a dialog on a finishing activity can fail, so both show and dismiss are guarded
		// by isFinishing.
		if(!isFinishing())
			progressDialog.show();
		
		ForgotPwApi frgtPwApi = new ForgotPwApi(
                getApplicationContext(), getChangePassWDParam(),"/user/forgot-login-password");
		frgtPwApi.setDebug(true);
		asyncLoginAdapter = new AsyncWebServiceAdapter<ForgotPasswordModel>();

		// The trailing 1 is the call identifier handed back to onCallComplete, which this listener
		// does not read.
		asyncLoginAdapter.getResponseObject(frgtPwApi,
				new WebServiceCallCompleteListener() {
					@Override
					public void onError(String message) {
						// On error the dialog is dismissed and a generic message is shown.
						if(!isFinishing())
							progressDialog.dismiss();
						Toast.makeText(ChangePasswordEmailActivity.this,"Unable to process your request. Please try again later.",Toast.LENGTH_LONG).show();
					}

					@Override
					public void onCallComplete(Object result, int callIdentifier) {
						if(!isFinishing())
							progressDialog.dismiss();
						if (null != result) {
							ForgotPasswordModel frgtPwModel = (ForgotPasswordModel) result;
							// The expiry value is saved under "expdt" before the dialog is chosen,
							// whatever status the reply carries.
							PreferenceUtil.getInstance(ChangePasswordEmailActivity.this).setPreference("expdt",frgtPwModel.getExpdt());
							handleLogin(frgtPwModel);
						} else {
							Toast.makeText(ChangePasswordEmailActivity.this,"Unable to process your request. Please try again later.",Toast.LENGTH_LONG).show();
						}
					}
				}, 1);
	}

	@Override
	protected void onDestroy() {
		// Dismissing here keeps a dialog that is still showing from outliving its window, and a
		// reply still on its way has no window left to show its dialog on.
		if(progressDialog!=null && progressDialog.isShowing())
		progressDialog.dismiss();
		if(asyncLoginAdapter!=null)
			asyncLoginAdapter.cancel();
		super.onDestroy();
	}

	/**
	 * Status SUCCESS_CODE shows the header and message from the data block, and "101" shows those
	 * from the nested error block; any other status shows nothing and leaves the screen as it is.
	 */
	private void handleLogin(ForgotPasswordModel model) {
		if (model.getStatus().equals(AppConstants.SUCCESS_CODE)) {
			ZalvaraUtils.showTitleAndMessageDialog(ChangePasswordEmailActivity.this,model.getData().getStatus_header(),model.getData().getStatus_message(),AppConstants.ALERT_ACTIONS.OK, "OK", AppConstants.ALERT_ACTIONS.OK, null, false);
		}
		else if (model.getStatus().equals("101")) {
			ZalvaraUtils.showTitleAndMessageDialog(ChangePasswordEmailActivity.this,model.getData().getError().getStatus_header(),model.getData().getError().getStatus_message(),AppConstants.ALERT_ACTIONS.OK, "OK", AppConstants.ALERT_ACTIONS.OK, null, false);			
		}
	}

}
