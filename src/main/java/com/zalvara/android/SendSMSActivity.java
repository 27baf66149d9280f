/*
 * Shows a dialog-style screen for composing and sending one SMS to a profile, driven entirely by
 * the launching intent's extras. initView binds the widgets, parseExtrasDisplayUi fills and shows
 * them and attaches a 160-character limit that also keeps a fixed prefix in the text, and initPD
 * prepares the progress dialog. Send goes through sendTextMessageAPI, which posts the parameters
 * asynchronously and routes the reply to handleSmsResponse. Every exit passes the original extras
 * back with result code 92 for cancel or 87 for done, except back press, which finishes without
 * setting a result.
 */
package com.zalvara.android;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatra.ws.AsyncWebServiceAdapter;
import com.fenvatra.ws.WebServiceCallCompleteListener;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.custom.ActivityPlain;
import com.zalvara.android.model.SendSmsModel;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.webhandler.SendSmsAPI;
import com.elnoro.android.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles clicks for the send, cancel and OK buttons registered in initView.
 */
public class SendSMSActivity extends ActivityPlain implements
		View.OnClickListener {
	private EditText edtMessage;
	private TextView txtHeader, txtBalanceMsg, txtUserStatus, txtSentMsgStatus;
	private TextView btnDone, btnCancel, btnOk;
	private LinearLayout relSuccessMsg, linearSendCancel, linearOk;
	/**
	 * Last text that passed the length and prefix checks, used to roll the field back.
	 */
	private String previousTxt;
	/**
	 * Handler and task for the delayed auto-exit, kept so destroyTasks can remove the task.
	 */
	private Handler handlerForExit;
	private Runnable runForExit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sms_send_dialog);
		// Views must be bound before parseExtrasDisplayUi reads and changes them.
		initView();
		parseExtrasDisplayUi();
		initPD();
	}

	/**
	 * Each optional label is shown only when its extra is non-blank and is otherwise hidden.
	 * Missing extras leave the layout as inflated.
	 */
	private void parseExtrasDisplayUi() {
		Bundle smsData = getIntent().getExtras();
		if (smsData != null) {
			// Show status msg
			if (!ZalvaraUtils.isNullOrBlank(smsData.getString("error_header"))) {
				txtUserStatus.setText(smsData.getString("error_header"));
				txtUserStatus.setVisibility(View.VISIBLE);
			} else {
				txtUserStatus.setVisibility(View.GONE);
			}

			// Show Header
			if (!ZalvaraUtils.isNullOrBlank(smsData.getString("header"))) {
				txtHeader.setText(smsData.getString("header"));
				txtHeader.setVisibility(View.VISIBLE);
			} else {
				txtHeader.setVisibility(View.INVISIBLE);
			}

			// Show note
			if (!ZalvaraUtils.isNullOrBlank(smsData.getString("note"))) {
				txtBalanceMsg.setText(smsData.getString("note"));
				txtBalanceMsg.setVisibility(View.VISIBLE);
			} else {
				txtBalanceMsg.setVisibility(View.GONE);
			}

			// Only an "n" value, in any case, offers send and cancel; any other value, or a
			// missing one, is treated as already sent.
			if (!ZalvaraUtils.isNullOrBlank(smsData.getString("sms_sent"))
					&& smsData.getString("sms_sent").equalsIgnoreCase("n")) {
				linearSendCancel.setVisibility(View.VISIBLE);
				linearOk.setVisibility(View.GONE);

			} else {
				setSentStatus();
			}

			if (!ZalvaraUtils.isNullOrBlank(smsData.getString("message"))) {
				edtMessage.setVisibility(View.VISIBLE);
				// The field starts as the whitelist prefix followed by the message, and the caret
				// is placed at the end.
				edtMessage.setText(getWhiteListMsg()
						+ getIntent().getExtras().getString("message"));
				previousTxt = edtMessage.getText().toString();
				Selection.setSelection(edtMessage.getText(), edtMessage
						.getText().length());

				edtMessage.addTextChangedListener(new TextWatcher() {

					public void onTextChanged(CharSequence s, int start,
							int before, int count) {

					}

					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {

					}

					// Rejects edits by restoring previousTxt. Pasting text that makes the field
					// 161 characters long, or deleting a character of the prefix, brings back the
					// last accepted text with the caret at its end. The restoring setText fires
					// this watcher again, and the restored text passes both checks.
					public void afterTextChanged(Editable s) {
						if (edtMessage.getText().toString().length() > 160) { // if
																				// message
																				// length
																				// is
																				// greater
																				// than
																				// max,
																				// reseting
																				// with
																				// previous
																				// data
							edtMessage.setText(previousTxt);
							edtMessage.setSelection(previousTxt.length());
						}
						// to apply whitelist msg
						else {
							// With no whitelist extra the prefix is empty, every string starts
							// with it, and only the length limit applies.
							if (!s.toString().startsWith(getWhiteListMsg())) {
								// if user deletes whitelist msg then content
								// will revert automatically
								edtMessage.setText(previousTxt);

								edtMessage.setSelection(previousTxt.length());
							}
							previousTxt = edtMessage.getText().toString();
						}

					}
				});
			} else

			{
				edtMessage.setVisibility(View.GONE);
			}

		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_send_sms:
			// The trimmed field text must be non-empty, and it includes the whitelist prefix.
			if (getTextMessage().length() > 0) {
				hideKeyboard();
				sendTextMessageAPI(getIntent().getExtras());
			} else {
				ZalvaraUtils.showTitleAndMessageDialog(this, null,
						"Please enter message.",
						AppConstants.ALERT_ACTIONS.OK, "OK",
						AppConstants.ALERT_ACTIONS.OK, null, true);
			}
			break;
		case R.id.btn_cancel:
			// Cancel returns result code 92 with the same extras the screen was started with.
			Intent retIntent = new Intent();
			retIntent.putExtras(getIntent().getExtras());
			setResult(92, retIntent);
			hideKeyboard();
			finish();
			break;

		case R.id.btn_ok:
			goBack();
			break;
		}
	}


    /**
     * Locks the field, shows the success views and the single OK button, and calls goBack after
     * 2000 ms unless destroyTasks removes the pending task first.
     */
    protected void setSentStatus() {
        edtMessage.setEnabled(false);
        relSuccessMsg.setVisibility(View.VISIBLE);
        txtSentMsgStatus.setVisibility(View.VISIBLE);
        linearSendCancel.setVisibility(View.GONE);
        linearOk.setVisibility(View.VISIBLE);
        handlerForExit = new Handler();
        runForExit = new Runnable() {
            public void run() {
                goBack();
            }
        };
        handlerForExit.postDelayed(runForExit, 2000);
    }

	/**
	 * Sends the typed text message to the profile given in the bundle
	 *
	 * @param bundle extras holding "se" and "profileid"
	 */
	public void sendTextMessageAPI(final Bundle bundle) {
        // The progress dialog must already exist, so initPD has to run before any send.
        launchRingDialog();

		SendSmsAPI objApi = new SendSmsAPI(this,
				getContactDetailParam(bundle));
		objApi.setDebug(true);
		// Kept in a field so destroyTasks can cancel a call still in flight when the activity goes
		// away.
		asyncLoginAdapter = new AsyncWebServiceAdapter<SendSmsModel>();

		asyncLoginAdapter.getResponseObject(objApi,
				new WebServiceCallCompleteListener() {
					@Override
					public void onError(String errorMsg) {
						dismissRingDialog();
						ZalvaraUtils.showTitleAndMessageDialog(SendSMSActivity.this, null,
								ZalvaraUtils.isNullOrBlank(errorMsg) ? "Some error occured please try again." : errorMsg,
								AppConstants.ALERT_ACTIONS.OK, "OK",
								AppConstants.ALERT_ACTIONS.OK, null, false);
					}

					@Override
					public void onCallComplete(Object object, int requestCode) {
						dismissRingDialog();
						// A null reply only closes the progress dialog and shows nothing.
						if (object != null) {
                            SendSmsModel csm = (SendSmsModel) object;
                            handleSmsResponse(csm, bundle);
                        }
					}
				}, 1);
	}

	/**
	 * Success switches to the sent state. Status "101" shows the server's message, or a generic
	 * one if it is blank. Any other status shows nothing and leaves the screen as it is.
	 */
	private void handleSmsResponse(SendSmsModel csm, Bundle bundle) {
        if (csm.getStatus().equals(AppConstants.SUCCESS_CODE)) {
            setSentStatus();
        } else if (csm.getStatus().equalsIgnoreCase("101")) {
            if (csm.getData().getError().getStatus_message() != null
                    && !csm.getData().getError().getStatus_message()
                    .equalsIgnoreCase("")) {
                ZalvaraUtils.showTitleAndMessageDialog(
                        this,
                        null,
                        csm.getData().getError().getStatus_message(),
                        com.zalvara.android.constants.AppConstants.ALERT_ACTIONS.OK,
                        "OK",
                        com.zalvara.android.constants.AppConstants.ALERT_ACTIONS.OK,
                        null, false);
            } else {
                ZalvaraUtils
                        .showTitleAndMessageDialog(
                                this,
                                null,
                                "Some error occured please try again.",
                                com.zalvara.android.constants.AppConstants.ALERT_ACTIONS.OK,
                                "OK",
                                com.zalvara.android.constants.AppConstants.ALERT_ACTIONS.OK,
                                null, false);
            }
        }
	}

	/**
	 * Reads the "whitelist_msg" extra each time it is called and returns an empty string when that
	 * extra is blank.
	 */
	private String getWhiteListMsg() {
		String whiteList = "";
		if (!ZalvaraUtils.isNullOrBlank(getIntent().getExtras().getString(
				"whitelist_msg"))) {
			whiteList = getIntent().getExtras().getString("whitelist_msg");
		}
		return whiteList;
	}

	private String getTextMessage() {
		return edtMessage.getText().toString().trim();
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	/**
	 * Returns result code 87 with the original extras. Reached from the OK button and from the
	 * auto-exit timer.
	 */
	public void goBack() {
		Intent retIntent = new Intent();
		retIntent.putExtras(getIntent().getExtras());
		setResult(87, retIntent);
        finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		destroyTasks();
	}

	/**
	 * Stops the delayed goBack and the pending web call so neither acts on a destroyed activity.
	 */
	private void destroyTasks() {
		if (handlerForExit != null)
			handlerForExit.removeCallbacks(runForExit);
		if (asyncLoginAdapter != null)
            asyncLoginAdapter.cancel();
	}

	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(edtMessage.getWindowToken(), 0);
	}

	public void launchRingDialog() {

		// The layout is set after show so the custom layout replaces the progress dialog's own
		// content.
		ringProgressDialog.show();
        ringProgressDialog.setContentView(R.layout.phone_dialog);

	}

	public void dismissRingDialog() {
        ringProgressDialog.dismiss();
	}

	/**
	 * Builds the request from the trimmed field text and the "se" and "profileid" extras, then
	 * lets ZalvaraUtils add its default parameters.
	 */
	protected Map<String, String> getContactDetailParam(Bundle bundle) {
		launchRingDialog();
		Map<String, String> sendSms = new HashMap<String, String>();
		sendSms.put("message", getTextMessage());
		sendSms.put("se", bundle.getString("se"));
		sendSms.put("profileid", bundle.getString("profileid"));

		return ZalvaraUtils.addDefaultParameter(this, sendSms);

	}

	public void initView() {
		txtUserStatus = (TextView) findViewById(R.id.txt_user_number_status);
		txtSentMsgStatus = (TextView) findViewById(R.id.txt_success_msg);
		txtHeader = (TextView) findViewById(R.id.txt_sms_header);
		txtBalanceMsg = (TextView) findViewById(R.id.txt_bal_msg);
		linearOk = (LinearLayout) findViewById(R.id.linear_btn_ok);
		linearSendCancel = (LinearLayout) findViewById(R.id.linear_both_btn);
		btnDone = (TextView) findViewById(R.id.btn_send_sms);
		btnDone.setOnClickListener(this);
		btnCancel = (TextView) findViewById(R.id.btn_cancel);
		btnCancel.setOnClickListener(this);
		btnOk = (TextView) findViewById(R.id.btn_ok);
		btnOk.setOnClickListener(this);
		relSuccessMsg = (LinearLayout) findViewById(R.id.rel_suces_msg);
		edtMessage = (EditText) findViewById(R.id.edt_message);
	}

    private void initPD() {
        ringProgressDialog = new ProgressDialog(this);
        ringProgressDialog.setIndeterminate(true);
        // Cancelable, so the user can close the dialog while the request continues.
        ringProgressDialog.setCancelable(true);
    }

    private AsyncWebServiceAdapter<SendSmsModel> asyncLoginAdapter;
    public ProgressDialog ringProgressDialog;


}
