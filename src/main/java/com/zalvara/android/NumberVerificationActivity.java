/*
 * Runs phone-number verification by PIN. It asks a web service to send an SMS PIN and listens for
 * incoming SMS so it can fill in the 4-digit code and submit it by itself. A second call checks
 * that PIN, and a third call saves a number the user edits in a dialog. Startup splits the stored
 * "logger_mobile" preference on "-" into country code and number, and the integer case read from
 * the intent decides the layout. All three calls report to one listener that switches on a type
 * constant, and one shared dialog field holds whichever waiting, error, success or edit dialog was
 * opened last. Results go back to the caller through setResult, with the case type and, in case
 * 1004, the current number and privacy choice as JSON.
 */
package com.zalvara.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.telephony.SmsMessage;
import android.text.InputFilter;
import android.text.util.Linkify;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.fenvatra.ws.AsyncWebServiceAdapter;
import com.fenvatra.ws.WebServiceCallCompleteListener;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.custom.BASEActivity;
import com.zalvara.android.custom.CustomProgressDialog;
import com.zalvara.android.data.RequestGetSettingsData;
import com.zalvara.android.model.RequestSMSForVerificationModel;
import com.zalvara.android.model.SavePhoneNumberModel;
import com.zalvara.android.model.VerifyOTPModel;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.utils.Utility;
import com.zalvara.android.webhandler.RequestSMSForNumberVerificationAPI;
import com.zalvara.android.webhandler.SavePhoneNumberAPI;
import com.zalvara.android.webhandler.VerifyOTPAPI;
import com.elnoro.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements View.OnClickListener for the number-edit label, the request and verify buttons, the
 * privacy-change button and the "do this later" link, all handled in onClick at the end of the
 * class.
 */
public class NumberVerificationActivity extends BASEActivity implements View.OnClickListener {

	/**
	 * Type tags passed to getResponseObject and handed back to onCallComplete, so one listener can
	 * tell which of the three calls finished.
	 */
	private static final int CALLING_API_REQUESTSMS = 1;
	private static final int CALLING_API_VERIFYOTP = 2;
	private static final int CALLING_API_SAVE_NUMBER = 3;

	static final String LOG_TAG = NumberVerificationActivity.class.getSimpleName();
	ImageView imgNumVerificationFromRegorStopPage;

	/**
	 * Each of the three dialog durations is 5000 ms, after which a posted Runnable closes the
	 * dialog.
	 */
	private static long SMS_SENT_DIALOG_CLOSE_DURATION = 5 * 1000;

	private static long VERIFY_SUCCESS_DIALOG_CLOSE_DURATION = 5 * 1000;

	private static long ERROR_DIALOG_CLOSE_DURATION = 5 * 1000;

	/**
	 * The SMS waiting dialog counts down for 20000 ms in total.
	 */
	private static int TOTAL_TIME_OF_WAITING = 20 * 1000;

	/**
	 * Tick interval in ms for the countdown, so the progress bar is refreshed about 100 times a
	 * second.
	 */
	private static int UPDATE_AFTER_INTERVAL = 10;

	TextView lblTitleText, lblSubTitleText, lblUserNumberText;

	TextView lblUserNUmberEdit;

	EditText txtVerificationText;

	Button btnResendRequestPin, btnVerify;

	CheckedTextView chktxtVisibleToAll, chktxtVisibleToPremiumUser, chktxtVisibleToNon;

	LinearLayout linNOteAndIllDothisLater;

	TextView txtIllDoThisLater;

	LinearLayout linPhonePrivacySettings;

	RelativeLayout rilPrivacyStatus;

	ImageView btnChangePrivacySetting;

	LinearLayout linPrivacySettingOptions;

	TextView currently_selected_setting;

	LinearLayout ll_number_edit_area;

	/**
	 * Shared by the three privacy CheckedTextViews so that tapping any one of them goes through
	 * setCheckedState.
	 */
	View.OnClickListener checkedListOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			setCheckedState(v);
		}
	};

	/**
	 * Replaced with a new non-cancelable instance before each web call and dismissed by the
	 * listener, so it is set whenever a callback runs.
	 */
	CustomProgressDialog progressDialog;

	AsyncWebServiceAdapter<VerifyOTPModel> asyncVerifyOtpAdapter;

	AsyncWebServiceAdapter<RequestSMSForVerificationModel> asyncrequestSMSAdapter;

	AsyncWebServiceAdapter<SavePhoneNumberModel> savePhoneNumberAdapter;

	/**
	 * One field shared by every dialog this screen opens. Each timer or auto-close Runnable
	 * dismisses whatever the field refers to at the moment it runs, not always the dialog that
	 * scheduled it.
	 */
	Dialog dialog;

	WebServiceCallCompleteListener webServiceCallCompleteListener = new WebServiceCallCompleteListener() {

		@Override
		public void onError(final String message) {
			progressDialog.dismiss();
			if (dialog != null) {
				dialog.dismiss();
			}
			showErrorDialog(message);
		}

		@Override
		public void onCallComplete(final Object result, final int type) {
			// A null result does not reach the type switch. It only dismisses the progress dialog
			// and shows a toast.
			if (result != null) {
				switch (type) {
				case CALLING_API_REQUESTSMS:
					final RequestSMSForVerificationModel data = (RequestSMSForVerificationModel) result;
					// The status string is compared with AppConstants.SUCCESS_CODE. Any other
					// status shows the server's status_message from the nested error object.
					if (data.getStatus().equals(AppConstants.SUCCESS_CODE)) {
						// In case 1004 an SMS request can carry a new number (see
						// requestSMSForVerificationParrams). A successful request therefore first
						// commits the pending holder values as the current number.
						if (NUMBER_VERIFICATION_CASE_TYPE == 1004) {
							handelSaveNumberSucess();
						}
						startListeningForSmsShowSMSWaitingDialog();
						btnResendRequestPin.setText(R.string.number_verifiaction_screen_button_text_resend_pin);
						setFocusOnVerifyPin();
						lblTitleText.setText(R.string.number_verification_screen_title_txt_case_first_time_reg);
						lblSubTitleText.setVisibility(View.GONE);
						// After the PIN is sent in case 1004, the number-edit area is shown again
						// and the privacy section is hidden until verification succeeds.
						if (NUMBER_VERIFICATION_CASE_TYPE == 1004) {
							ll_number_edit_area.setVisibility(View.VISIBLE);
							linPhonePrivacySettings.setVisibility(View.GONE);
						}
					} else {
						showErrorDialog(data.getData().getError().getStatus_message());
					}
					progressDialog.dismiss();
					break;

				case CALLING_API_VERIFYOTP:
					final VerifyOTPModel dataVerifyOtp = (VerifyOTPModel) result;
					// Closes the SMS waiting dialog, or any other open dialog, before the success
					// or error dialog replaces it.
					if (dialog != null) {
						dialog.dismiss();
					}
					if (dataVerifyOtp.getStatus().equals(AppConstants.SUCCESS_CODE)) {
						// On success the verified image is shown and the greeting uses the
						// "logger_display_name" preference.
						imgNumVerificationFromRegorStopPage.setBackgroundResource(R.drawable.verify_1);
						showVerificationSuccessDialog(PreferenceUtil.getInstance(NumberVerificationActivity.this)
								.getPreference("logger_display_name"));
						if (NUMBER_VERIFICATION_CASE_TYPE == 1004) {
							ll_number_edit_area.setVisibility(View.GONE);
						}
						// The privacy section appears only when settings data came in through the
						// intent.
						if (requestGetSettingsData != null) {
							linPhonePrivacySettings.setVisibility(View.VISIBLE);
						}

						// Saves the verified flag and the number in "code-number" form, the same
						// format onCreate later splits on "-".
						PreferenceUtil.getInstance(NumberVerificationActivity.this).setPreference(
								"is_mobile_varified", "Y");
						PreferenceUtil
								.getInstance(NumberVerificationActivity.this)
								.setPreference("logger_mobile",
										numberCountryCode + "-" + mobileNumber);
					} else {
						// On a failed PIN the title changes to the resend text so the user is
						// prompted to ask for a new PIN.
						lblTitleText.setText(R.string.number_verification_screen_title_txt_case_resend_verification_pin);
						showErrorDialog(dataVerifyOtp.getData().getError().getStatus_message());
					}
					progressDialog.dismiss();
					break;

				case CALLING_API_SAVE_NUMBER:

					// Only reached outside case 1004, because savePhone sends the SMS request in
					// its place there. On success handelSaveNumberSucess dismisses the progress
					// dialog itself, so only the failure branch dismisses it here.
					final SavePhoneNumberModel dataSavNumber = (SavePhoneNumberModel) result;

					if (dataSavNumber.getStatus().equals(AppConstants.SUCCESS_CODE)) {
						handelSaveNumberSucess();
					} else {
						showErrorDialog(dataSavNumber.getData().getError().getStatus_message());
						progressDialog.dismiss();
					}
					break;
				}
			} else {
				progressDialog.dismiss();
				Toast.makeText(getApplicationContext(), "Error. Please try again.", Toast.LENGTH_LONG).show();
			}
		}
	};

	/**
	 * Reads incoming SMS and, when one matches the expected text, fills in the PIN and verifies it
	 * with no tap from the user.
	 */
	BroadcastReceiver smsReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(final Context context, final Intent intent) {

			Bundle bundle = null;
			try {
				bundle = intent.getExtras();
				if (bundle == null) {
					return;
				}
				// The "pdus" extra holds one byte[] per message part, and each part is parsed and
				// checked on its own.
				final Object[] pdusObj = (Object[]) bundle.get("pdus");
				for (int i = 0; i < pdusObj.length; i++) {
					SmsMessage currentMessage = SmsMessage.createFromPdu((byte[]) pdusObj[i]);

					final String message = currentMessage.getDisplayMessageBody();
					// A message must contain both phrases. Its last four characters are then taken
					// as the code, e.g. a body ending in "... 4821" gives "4821".
					if (message.contains("Zalvara.com")
							&& message.contains("Phone Verification")) {
						final String verificationCode = message.substring(message.length() - 4);
						try {
							// Only a numeric code is accepted
							Integer.parseInt(verificationCode);
							txtVerificationText.setText(verificationCode);
							// Auto-verification happens only when the field then holds exactly
							// four characters. Otherwise an error marker is set on the field.
							if (txtVerificationText.getText().toString().length() == 4) {
								// Stopping the countdown stops the progress updates and keeps its
								// onFinish from later dismissing whatever dialog the shared field
								// holds by then, such as the success dialog.
								if (progresCountDownTimer != null) {
									progresCountDownTimer.cancel();
								}
								verifyOTPcode();
							} else {
								txtVerificationText.setError("Invalid OTP !!");
							}
						} catch (final Exception e) {
						}
					}
				}
			} catch (final Exception e) {
			}
		}
	};

	/**
	 * Created anew each time the SMS waiting dialog opens. It stays null on devices without
	 * telephony.
	 */
	CountDownTimer progresCountDownTimer;

	/**
	 * Counts back presses on the stop page. It is reset to 0 four seconds after the first press.
	 */
	int backHitCount = 0;

	/**
	 * Set in onCreate from the intent. Values 1001 to 1004 select a layout in
	 * updateUiAccordingToTheCase, and any other value leaves the layout as inflated.
	 */
	int NUMBER_VERIFICATION_CASE_TYPE = 0;

	/** Used to track mobile number entered to save phone */
	String mobileNumber, numberCountryCode, mobNumHolder, countrycodeHolder;

	/**
	 * Set only in case 1004's sibling case 1003. When true, back must be pressed twice to leave
	 * the screen.
	 */
	boolean isStopPage = false;

	/**
	 * Stops onResume from registering the receiver a second time after onCreate already did.
	 * onStop clears it so the next onResume registers again.
	 */
	boolean isSmsReceiverRegistered = false;

	/**
	 * Parsed by Gson from a JSON string extra. It stays null when the extra is missing, which
	 * keeps the privacy section hidden.
	 */
	RequestGetSettingsData requestGetSettingsData;

	/**
	 * Tracks the chosen privacy option and is returned to the caller as JSON when leaving in case
	 * 1004.
	 */
	RequestGetSettingsData.PrivacySettingItem currentPrivacySettingItem;

	/**
	 * Filled only in case 1004 when settings data is present. setCurrentSelectedPrivacy searches
	 * it.
	 */
	ArrayList<RequestGetSettingsData.PrivacySettingItem> list;

	/**
	 * Maximum digit count for the number in the edit dialog. It is recomputed whenever the country
	 * changes and used both as an input filter and in the save-time length checks.
	 */
	private int countryNumberLength;

	/**
	 * Country-name substrings paired with their maximum number length. getMaxLengthOfCountry looks
	 * a name up here, and a name with no match gets 10.
	 */
	final String[][] restrictedCountryNumberLength = { { "China", "11" }, { "Germany", "11" }, { "USA", "10" },
			{ "Canada", "10" }, { "India", "10" }, { "United Kingdom", "10" }, { "Malaysia", "11" },
			{ "Indonesia", "12" } };

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mobile_number_verification);
		// The extra key is spelled "numnber_verification_reg_type" here and in every result
		// intent. The default 2 matches no case, so no case-specific setup runs.
		NUMBER_VERIFICATION_CASE_TYPE = getIntent().getIntExtra("numnber_verification_reg_type", 2);

		// The stored value must contain a "-", because index 1 is read. For example
		// "91-9876543210" gives code "91" and number "9876543210".
		final String[] splitingArray = PreferenceUtil.getInstance(this)
				.getPreference("logger_mobile").split("-");
		numberCountryCode = splitingArray[0].trim();
		mobileNumber = splitingArray[1].trim();

		// The holders start equal to the committed values and only differ while an edited number
		// is pending.
		countrycodeHolder = numberCountryCode;
		mobNumHolder = mobileNumber;

		// The SMS receiver is registered only on devices with telephony, and the flag records that
		// it has been.
		if (ZalvaraUtils.chekIfDeviceHasTelephony(this)) {
			registerReceiver(smsReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
			isSmsReceiverRegistered = true;
		}
		backHitCount = 0;
		getSupportActionBar().setTitle(R.string.title_number_verification);
		// init must run before updateUiAccordingToTheCase because it binds the views, and the
		// settings must be parsed first because case 1004 reads them.
		init();
		if (getIntent().hasExtra("requestGetSettingsData")) {
			Log.d(LOG_TAG, " data " + getIntent().getStringExtra("requestGetSettingsData"));
			requestGetSettingsData = new Gson().fromJson(
					getIntent().getStringExtra("requestGetSettingsData"),
					RequestGetSettingsData.class);
		}
		updateUiAccordingToTheCase();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-registers after onStop has unregistered the receiver and cleared the flag. On first
		// start the flag is already true from onCreate, so nothing is done.
		if (!isSmsReceiverRegistered && ZalvaraUtils.chekIfDeviceHasTelephony(this)) {
			registerReceiver(smsReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
			isSmsReceiverRegistered = true;
		}
	}

	/**
	 * Binds every view and attaches the listeners. It must run after the stored number is split,
	 * since it shows "code number" with a space between them.
	 */
	public void init() {
		imgNumVerificationFromRegorStopPage = (ImageView) findViewById(R.id.imgNumVerificationFromRegorStopPage);
		lblTitleText = (TextView) findViewById(R.id.lbl_num_verification_title_txt);
		lblSubTitleText = (TextView) findViewById(R.id.lbl_num_verification_subtitle_txt);
		lblUserNumberText = (TextView) findViewById(R.id.lbl_num_verification_user_number);
		lblUserNumberText.setText(new StringBuilder(numberCountryCode).append(" ").append(mobileNumber).toString());
		lblUserNUmberEdit = (TextView) findViewById(R.id.lbl_num_verification_number_edit);
		lblUserNUmberEdit.setOnClickListener(this);
		Linkify.addLinks(lblUserNUmberEdit, Linkify.ALL);
		txtVerificationText = (EditText) findViewById(R.id.lbl_num_verification_sms_verification_code);
		btnResendRequestPin = (Button) findViewById(R.id.btn_resend_or_request_pin);
		btnResendRequestPin.setOnClickListener(this);
		btnVerify = (Button) findViewById(R.id.btn_verify);
		btnVerify.setOnClickListener(this);

		linNOteAndIllDothisLater = (LinearLayout) findViewById(R.id.lin_note_and_illdothislater_layout);
		txtIllDoThisLater = (TextView) findViewById(R.id.txt_ill_do_this_later);
		txtIllDoThisLater.setOnClickListener(this);
		Linkify.addLinks(txtIllDoThisLater, Linkify.ALL);
		// /***********Privacy Settings***********//
		linPhonePrivacySettings = (LinearLayout) findViewById(R.id.lin_phone_privacy_setting);
		rilPrivacyStatus = (RelativeLayout) findViewById(R.id.ril_privacy_status);
		btnChangePrivacySetting = (ImageView) findViewById(R.id.btnChangePrivacySetting);
		btnChangePrivacySetting.setOnClickListener(this);
		currently_selected_setting = (TextView) findViewById(R.id.currently_selected_setting);

		linPrivacySettingOptions = (LinearLayout) findViewById(R.id.lin_privacy_setting_options);

		ll_number_edit_area = (LinearLayout) findViewById(R.id.ll_number_edit_area);

		chktxtVisibleToAll = (CheckedTextView) findViewById(R.id.chktxt_visible_to_all);
		chktxtVisibleToAll.setOnClickListener(checkedListOnClickListener);

		chktxtVisibleToPremiumUser = (CheckedTextView) findViewById(R.id.chktxt_visible_to_prem_mem);
		chktxtVisibleToPremiumUser.setOnClickListener(checkedListOnClickListener);

		chktxtVisibleToNon = (CheckedTextView) findViewById(R.id.chktxt_visible_to_non);
		chktxtVisibleToNon.setOnClickListener(checkedListOnClickListener);

	}

	/**
	 * Unchecks all three options and then checks only the tapped one, so at most one stays
	 * checked. Each view's tag holds the option value set in case 1004.
	 */
	private void setCheckedState(final View v) {
		chktxtVisibleToPremiumUser.setChecked(false);
		chktxtVisibleToNon.setChecked(false);
		chktxtVisibleToAll.setChecked(false);
		switch (v.getId()) {
		case R.id.chktxt_visible_to_all:
		case R.id.chktxt_visible_to_prem_mem:
		case R.id.chktxt_visible_to_non:
			((CheckedTextView) v).setChecked(true);
			setCurrentSelectedPrivacy((String) v.getTag());
			break;
		default:
			break;
		}
	}

	/**
	 * Relies on list having been filled in case 1004. When no item's value equals the tag,
	 * currentPrivacySettingItem is left unchanged.
	 */
	private void setCurrentSelectedPrivacy(final String value) {
		for (int i = 0; i < list.size(); i++) {
			if (value.equals(list.get(i).getValue())) {
				currentPrivacySettingItem = list.get(i);
				break;
			}
		}
	}

	/**
	 * Sets up the screen for the case type. Case 1001 requests a PIN at once, cases 1002 to 1004
	 * wait for the user to press the request button, and case 1003 also removes the Up button and
	 * turns on the double-back rule.
	 */
	public void updateUiAccordingToTheCase() {
		switch (NUMBER_VERIFICATION_CASE_TYPE) {
		case 1001:
			getSupportActionBar().setHomeButtonEnabled(true);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			imgNumVerificationFromRegorStopPage.setBackgroundResource(R.drawable.verify_1);
			lblTitleText.setText(R.string.number_verification_screen_title_txt_case_first_time_reg);
			lblSubTitleText.setVisibility(View.GONE);
			linPhonePrivacySettings.setVisibility(View.GONE);
			btnVerify.setBackgroundResource(R.drawable.bg_number_verification_buttons_background_green);
			// Null arguments make the request use only the default parameters, i.e. the number
			// already on record.
			sendVerificationPinToMobileNumber(null, null);
			break;

		case 1002:
			getSupportActionBar().setHomeButtonEnabled(true);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			imgNumVerificationFromRegorStopPage.setBackgroundResource(R.drawable.verify_1);
			lblTitleText.setText(R.string.number_verification_screen_title_txt_case_user_from_nav_drawer);
			lblSubTitleText.setVisibility(View.VISIBLE);
			btnResendRequestPin.setText(R.string.number_verifiaction_screen_button_text_request_pin);
			setFocusOnSendPin();
			txtIllDoThisLater.setVisibility(View.INVISIBLE);
			linPhonePrivacySettings.setVisibility(View.GONE);
			break;

		case 1003:
			getSupportActionBar().setHomeButtonEnabled(false);
			getSupportActionBar().setDisplayHomeAsUpEnabled(false);
			// Only this case sets isStopPage, which onBackPressed uses to require two presses.
			isStopPage = true;
			imgNumVerificationFromRegorStopPage.setBackgroundResource(R.drawable.verify_now);
			lblTitleText.setText(R.string.number_verification_screen_title_txt_case_stop_page);
			lblSubTitleText.setVisibility(View.VISIBLE);
			btnResendRequestPin.setText(R.string.number_verifiaction_screen_button_text_request_pin);
			setFocusOnSendPin();
			txtIllDoThisLater.setVisibility(View.INVISIBLE);
			linPhonePrivacySettings.setVisibility(View.GONE);
			break;

		case 1004:
			getSupportActionBar().setHomeButtonEnabled(true);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			imgNumVerificationFromRegorStopPage.setBackgroundResource(R.drawable.verify_1);
			btnResendRequestPin.setText(R.string.number_verifiaction_screen_button_text_request_pin);
			setFocusOnSendPin();
			txtIllDoThisLater.setVisibility(View.INVISIBLE);
			ll_number_edit_area.setVisibility(View.GONE);
			if (requestGetSettingsData != null) {
				linPhonePrivacySettings.setVisibility(View.VISIBLE);
			}
			lblSubTitleText.setVisibility(View.GONE);
			lblTitleText.setText(R.string.number_verification_screen_subtitle_txt_case_settings);
			// Labels, checked states and tags for the three options all come from the
			// display_option block of the settings' phone section.
			if (requestGetSettingsData != null) {
				chktxtVisibleToAll.setChecked(requestGetSettingsData.getPhone().getDisplay_option().getVisible_to_all()
						.isSelected());
				chktxtVisibleToAll.setText(requestGetSettingsData.getPhone().getDisplay_option().getVisible_to_all()
						.getLabel());
				chktxtVisibleToAll.setTag(requestGetSettingsData.getPhone().getDisplay_option().getVisible_to_all()
						.getValue());

				chktxtVisibleToPremiumUser.setChecked(requestGetSettingsData.getPhone().getDisplay_option()
						.getWhen_i_contact().isSelected());
				chktxtVisibleToPremiumUser.setText(requestGetSettingsData.getPhone().getDisplay_option()
						.getWhen_i_contact().getLabel());
				chktxtVisibleToPremiumUser.setTag(requestGetSettingsData.getPhone().getDisplay_option()
						.getWhen_i_contact().getValue());

				chktxtVisibleToNon.setChecked(requestGetSettingsData.getPhone().getDisplay_option().getHide_my_number()
						.isSelected());
				chktxtVisibleToNon.setText(requestGetSettingsData.getPhone().getDisplay_option().getHide_my_number()
						.getLabel());
				chktxtVisibleToNon.setTag(requestGetSettingsData.getPhone().getDisplay_option().getHide_my_number()
						.getValue());

				// The first selected item becomes the current choice and its label is shown. If
				// none is selected, the loop leaves the last item as current and the label
				// unchanged.
				list = requestGetSettingsData.getPhone().getPrivacyItemList();
				for (int i = 0; i < list.size(); i++) {
					currentPrivacySettingItem = list.get(i);
					if (currentPrivacySettingItem.isSelected()) {
						currently_selected_setting.setText(currentPrivacySettingItem.getLabel());
						break;
					}
				}
			}

			// An unverified number overrides the settings view set above: the edit area is shown,
			// the privacy section is hidden, and the stop-page title is used.
			if (!PreferenceUtil.getInstance(this).getPreference("is_mobile_varified")
					.equals("Y")) {
				ll_number_edit_area.setVisibility(View.VISIBLE);
				linPhonePrivacySettings.setVisibility(View.GONE);
				lblTitleText.setText(R.string.number_verification_screen_title_txt_case_stop_page);
				lblSubTitleText.setVisibility(View.VISIBLE);
			}
			linNOteAndIllDothisLater.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	/**
	 * Highlights the request button with a filled green background and shows the verify button as
	 * white with a green border.
	 */
	private void setFocusOnSendPin() {
		btnResendRequestPin.setBackgroundResource(R.drawable.bg_number_verification_buttons_background_green);
		btnResendRequestPin.setTextColor(Color.WHITE);
		btnVerify.setTextColor(getResources().getColor(R.color.tetx_color_number_verification_screen_button_green));
		btnVerify.setBackgroundResource(R.drawable.bg_number_verification_buttons_background_white_border_green);
	}

	/**
	 * The reverse of setFocusOnSendPin: verify is highlighted once a PIN has been sent.
	 */
	private void setFocusOnVerifyPin() {
		btnVerify.setBackgroundResource(R.drawable.bg_number_verification_buttons_background_green);
		btnVerify.setTextColor(Color.WHITE);
		btnResendRequestPin.setTextColor(getResources().getColor(
				R.color.tetx_color_number_verification_screen_button_green));
		btnResendRequestPin
				.setBackgroundResource(R.drawable.bg_number_verification_buttons_background_white_border_green);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The flag is cleared before unregistering so onResume registers again. An exception from
		// unregistering is only logged.
		isSmsReceiverRegistered = false;
		try {
			if (ZalvaraUtils.chekIfDeviceHasTelephony(this)) {
				unregisterReceiver(smsReceiver);
			}
		} catch (final Exception e) {
			Log.e(LOG_TAG, e.getMessage());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A reply that comes after the screen is gone has no window left to show its dialog on.
		if (asyncrequestSMSAdapter != null) {
			// Each adapter exists only once its call has been made, hence the null checks before
			// cancelling.
			asyncrequestSMSAdapter.cancel();
		}
		if (asyncVerifyOtpAdapter != null) {
			asyncVerifyOtpAdapter.cancel();
		}
		if (savePhoneNumberAdapter != null) {
			savePhoneNumberAdapter.cancel();
		}
	}

	/**
	 * With no connection it only shows a toast. Otherwise it shows a new progress dialog first, so
	 * the listener always has one to dismiss when the reply comes back with type
	 * CALLING_API_REQUESTSMS.
	 */
	private void sendVerificationPinToMobileNumber(final String countryCode, final String newNumbner) {
		if (Utility.checkInternetAvailable(getApplicationContext())) {

			progressDialog = new CustomProgressDialog(NumberVerificationActivity.this, R.drawable.bg_progress);

			final RequestSMSForNumberVerificationAPI requestSMSForNumberVerificationAPI = new RequestSMSForNumberVerificationAPI(
					NumberVerificationActivity.this, requestSMSForVerificationParrams(countryCode, newNumbner));
			requestSMSForNumberVerificationAPI.setDebug(true);
			progressDialog.setCancelable(false);
			progressDialog.show();
			asyncrequestSMSAdapter = new AsyncWebServiceAdapter<RequestSMSForVerificationModel>();
			asyncrequestSMSAdapter.getResponseObject(requestSMSForNumberVerificationAPI,
					webServiceCallCompleteListener, CALLING_API_REQUESTSMS);
		} else {
			Toast.makeText(getApplicationContext(), "Sorry, looks like there is no internet connection.",
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Sends the trimmed text of the PIN field. The reply reaches the shared listener as
	 * CALLING_API_VERIFYOTP.
	 */
	private void verifyOTPcode() {
		if (Utility.checkInternetAvailable(getApplicationContext())) {

			progressDialog = new CustomProgressDialog(NumberVerificationActivity.this, R.drawable.bg_progress);
			final VerifyOTPAPI verifyOTPAPI = new VerifyOTPAPI(NumberVerificationActivity.this, verifyOtpParrams());
			verifyOTPAPI.setDebug(true);
			progressDialog.setCancelable(false);
			progressDialog.show();
			asyncVerifyOtpAdapter = new AsyncWebServiceAdapter<VerifyOTPModel>();
			asyncVerifyOtpAdapter.getResponseObject(verifyOTPAPI, webServiceCallCompleteListener, CALLING_API_VERIFYOTP);
		} else {
			Toast.makeText(getApplicationContext(), "Sorry, looks like there is no internet connection.",
					Toast.LENGTH_LONG).show();
		}
	}

	private void savePhone(String countryCode, String newNumbner) {
		if (Utility.checkInternetAvailable(getApplicationContext())) {
			// Outside case 1004 the save call runs first and its success sends the PIN. In case
			// 1004 the SMS request itself carries the new number.
			if (NUMBER_VERIFICATION_CASE_TYPE != 1004) {
				progressDialog = new CustomProgressDialog(NumberVerificationActivity.this, R.drawable.bg_progress);
				final SavePhoneNumberAPI savePhoneNumberAPI = new SavePhoneNumberAPI(NumberVerificationActivity.this,
						savePhoneNumParrams(countryCode, newNumbner));
				savePhoneNumberAPI.setDebug(true);
				progressDialog.setCancelable(false);
				progressDialog.show();
				savePhoneNumberAdapter = new AsyncWebServiceAdapter<SavePhoneNumberModel>();
				savePhoneNumberAdapter.getResponseObject(savePhoneNumberAPI, webServiceCallCompleteListener,
						CALLING_API_SAVE_NUMBER);
			} else {
				sendVerificationPinToMobileNumber(countryCode, newNumbner);
			}
		} else {
			Toast.makeText(getApplicationContext(), "Sorry, looks like there is no internet connection.",
					Toast.LENGTH_LONG).show();
		}
	}

	/****************** Parram Building Methods ****************/

	private Map<String, String> requestSMSForVerificationParrams(final String countryCode, final String newNumbner) {
		final Map<String, String> map = new HashMap<String, String>();

		// A new number is sent only when both values are given and the case is 1004; it then uses
		// the same keys as the save call. Otherwise only the default parameters are sent.
		if (countryCode != null && newNumbner != null
				&& NUMBER_VERIFICATION_CASE_TYPE == 1004) {
			return savePhoneNumParrams(countryCode, newNumbner);
		}
		return ZalvaraUtils.addDefaultParameter(getApplicationContext(), map);
	}

	private Map<String, String> verifyOtpParrams() {
		final Map<String, String> map = new HashMap<String, String>();
		map.put("pin", txtVerificationText.getText().toString().trim());
		// In case 1004 the number being checked is sent as "code-number", e.g. "99-5551234".
		if (NUMBER_VERIFICATION_CASE_TYPE == 1004) {
			map.put("verify_number", numberCountryCode + "-" + mobileNumber);
		}
		return ZalvaraUtils.addDefaultParameter(getApplicationContext(), map);
	}

	private Map<String, String> savePhoneNumParrams(final String countryCode, final String newNumbner) {
		final Map<String, String> map = new HashMap<String, String>();
		// countryCode here has the form "code|name" built in verifiedToCallSavNumber, e.g.
		// "99|Exampleland".
		map.put("mobile_country_code", countryCode);
		map.put("mobile_contact_number", newNumbner);
		return ZalvaraUtils.addDefaultParameter(getApplicationContext(), map);
	}

	/**
	 * Handel Save number success
	 */
	private void handelSaveNumberSucess() {
		// Makes the pending holder values the current number and clears the PIN field, since any
		// earlier PIN belonged to the old number.
		numberCountryCode = countrycodeHolder;
		mobileNumber = mobNumHolder;
		lblUserNumberText.setText(new StringBuilder(numberCountryCode).append(" ").append(mobileNumber).toString());
		txtVerificationText.setText("");
		progressDialog.dismiss();
		// Outside case 1004 a PIN is requested for the new number and the preference is updated
		// now. In case 1004 the preference is written only after verification succeeds.
		if (NUMBER_VERIFICATION_CASE_TYPE != 1004) {
			sendVerificationPinToMobileNumber(null, null);
			PreferenceUtil
					.getInstance(this)
					.setPreference("logger_mobile",
							new StringBuilder(numberCountryCode).append("-").append(mobileNumber).toString());
		}
		linPhonePrivacySettings.setVisibility(View.GONE);

	}

	/****************** Dialog Methods ****************/

	private void startListeningForSmsShowSMSWaitingDialog() {

		// Skipped on devices without telephony, since no SMS could arrive for the receiver to
		// read.
		if (ZalvaraUtils.chekIfDeviceHasTelephony(this)) {
			dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.number_verification_waiting_dialog_subtitle_title_progressbar_layout);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			final TextView txt_sms_receiving_number = (TextView) dialog.findViewById(R.id.txt_sms_receiving_number);
			txt_sms_receiving_number.setText(new StringBuilder(numberCountryCode).append(" ").append(mobileNumber)
					.toString());
			final ProgressBar pbWaitForSMS = (ProgressBar) dialog.findViewById(R.id.pbWaitForSMS);
			dialog.setCancelable(false);

			progresCountDownTimer = new CountDownTimer(TOTAL_TIME_OF_WAITING, UPDATE_AFTER_INTERVAL) {
				@Override
				public void onTick(final long millisUntilFinished) {
					// Progress is the elapsed time in ms. For example, with 15000 ms left it is
					// set to 20000 - 15000 = 5000.
					pbWaitForSMS.setProgress(TOTAL_TIME_OF_WAITING - (int) millisUntilFinished);
				}

				@Override
				public void onFinish() {
					// Closes whatever the shared dialog field refers to when the 20 seconds run
					// out.
					if (dialog != null) {
						dialog.dismiss();
					}
				}
			};
			progresCountDownTimer.start();
			dialog.show();
		}
	}

	private void showErrorDialog(final String message) {
		// Non-cancelable, so it stays up until the posted Runnable dismisses the dialog field 5
		// seconds later.
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.number_verification_error_mesage_dialog_subtitle_layout);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		final TextView txtSubtitle = (TextView) dialog.findViewById(R.id.txtSubtitle);
		txtSubtitle.setText(message);
		dialog.setCancelable(false);
		dialog.show();
		final Handler handel = new Handler();
		handel.postDelayed(new Runnable() {
			@Override
			public void run() {
				dialog.dismiss();
			}
		}, ERROR_DIALOG_CLOSE_DURATION);
	}

	/**
	 * Shows the cancelable dialog to edit the mobile number.
	 */
	private void showEditNumberDialog() {

		// Cancelable, unlike the other dialogs, so back or an outside tap closes it without
		// saving.
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.edit_mobile_number_dialog_layout);
		final TextView lblCountryCodeSelector = (TextView) dialog.findViewById(R.id.lbl_country_code);
		final EditText txtNewNumber = (EditText) dialog.findViewById(R.id.txt_mobile_number);
		final TextView btnSave = (TextView) dialog.findViewById(R.id.btn_edit_number_save);
		final TextView btnCancel = (TextView) dialog.findViewById(R.id.btn_edit_number_cancel);
		final TextView txtNumber_formate_error = (TextView) dialog.findViewById(R.id.txtNumber_formate_error);
		dialog.setCancelable(true);
		final String[] countryCodesArray = getResources().getStringArray(R.array.country_code);

		// Set country code
		for (int i = 0; i < countryCodesArray.length; i++) {
			// A substring match against each entry. If several entries contain the code text, the
			// last one wins.
			if (countryCodesArray[i].contains(numberCountryCode)) {
				lblCountryCodeSelector.setText(countryCodesArray[i]);
			}
		}

		// To set filter acoording to the case
		countryNumberLength = getMaxLengthOfCountry(lblCountryCodeSelector.getText().toString().trim().split("\\(")[0]
				.trim());
		// The name before "(" picks the limit, e.g. an entry starting "India" gives 10. The
		// LengthFilter stops typing beyond it.
		txtNewNumber.setFilters(new InputFilter[] { new InputFilter.LengthFilter(countryNumberLength) });

		// Set Mob number
		txtNewNumber.setText(mobileNumber);
		// Resets the pending code to the committed one so the picker preselects the current
		// country.
		countrycodeHolder = numberCountryCode;

		final View.OnClickListener onClickListener = new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				switch (v.getId()) {
				case R.id.lbl_country_code:
					// Preselects the last entry containing the pending code, or nothing if no
					// entry matches (-1).
					int selectedPos = -1;
					for (int i = 0; i < countryCodesArray.length; i++) {
						if (countryCodesArray[i].contains(countrycodeHolder)) {
							selectedPos = i;
						}
					}
					final int selectedLocationTocompare = selectedPos;
					new AlertDialog.Builder(NumberVerificationActivity.this)
							.setSingleChoiceItems(countryCodesArray, selectedPos, null)
							.setPositiveButton(R.string.ok_button_label, new DialogInterface.OnClickListener() {
								public void onClick(final DialogInterface dialog, final int whichButton) {
									if (dialog != null) {
										dialog.dismiss();
									}

									final int selectedPosition = ((AlertDialog) dialog).getListView()
											.getCheckedItemPosition();
									// A negative position means nothing was checked, so the label
									// and filter stay as they were.
									if (selectedPosition < 0) {
										return;
									}

									lblCountryCodeSelector.setText(countryCodesArray[selectedPosition]);

									// Holds the full entry text for now. verifiedToCallSavNumber
									// later reduces it to the part inside the parentheses.
									countrycodeHolder = countryCodesArray[selectedPosition];

									countryNumberLength = getMaxLengthOfCountry(countrycodeHolder.split("\\(")[0]
											.trim());
									txtNewNumber.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
											countryNumberLength) });
									// Clear the number when another country is chosen
									if (selectedLocationTocompare != selectedPosition) {
										txtNewNumber.setText("");
									}

								}
							}).show();
					break;

				case R.id.btn_edit_number_save:
					/*
					 * Check phone length criteria: India exactly the country length, Singapore at least 8
					 * digits, others at least 7 digits, all up to the country length.
					 */

					if (lblCountryCodeSelector.getText().toString().trim().contains("India")) {
						// For example, with India's limit of 10 only exactly 10 characters pass.
						if (txtNewNumber.getText().toString().length() == countryNumberLength) {
							txtNumber_formate_error.setVisibility(View.GONE);
							verifiedToCallSavNumber(txtNewNumber.getText().toString().trim(), lblCountryCodeSelector
									.getText().toString().trim());
						} else {
							txtNumber_formate_error.setVisibility(View.VISIBLE);
						}
					} else if (lblCountryCodeSelector.getText().toString().trim().contains("Singapore")) {
						// Singapore is not in the table, so its limit is 10 and 8 to 10 characters
						// pass.
						if (txtNewNumber.getText().toString().length() >= 8
								&& txtNewNumber.getText().toString().length() <= countryNumberLength) {
							txtNumber_formate_error.setVisibility(View.GONE);
							verifiedToCallSavNumber(txtNewNumber.getText().toString().trim(), lblCountryCodeSelector
									.getText().toString().trim());
						} else {
							txtNumber_formate_error.setVisibility(View.VISIBLE);
						}
					} else {
						// Other countries need at least 7 characters and at most their limit, e.g.
						// 7 to 12 for Indonesia or 7 to 10 for a country not in the table.
						if (txtNewNumber.getText().toString().length() >= 7
								&& txtNewNumber.getText().toString().length() <= countryNumberLength) {
							txtNumber_formate_error.setVisibility(View.GONE);
							verifiedToCallSavNumber(txtNewNumber.getText().toString().trim(), lblCountryCodeSelector
									.getText().toString().trim());
						} else {
							txtNumber_formate_error.setVisibility(View.VISIBLE);
						}
					}
					break;

				case R.id.btn_edit_number_cancel:
					if (dialog != null) {
						dialog.dismiss();
					}
					break;
				}
			}
		};
		btnSave.setOnClickListener(onClickListener);
		btnCancel.setOnClickListener(onClickListener);
		lblCountryCodeSelector.setOnClickListener(onClickListener);
		dialog.show();
	}

	/**
	 * Closes the edit dialog and reduces the country label to the text inside its parentheses. It
	 * saves only if the number or code differs from the committed values, e.g. "Exampleland (99)"
	 * with "5551234" sends "99|Exampleland". An unchanged entry sends nothing.
	 */
	private void verifiedToCallSavNumber(final String newMobileNum, final String newCountryCode) {
		mobNumHolder = newMobileNum;
		countrycodeHolder = newCountryCode;
		if (dialog != null) {
			dialog.dismiss();
		}
		final String[] countrycodeHolderSplited = countrycodeHolder.split("\\(");
		// The label must contain "(" followed by the code, because element 1 of the split is read.
		countrycodeHolder = countrycodeHolderSplited[1].toString().trim().split("\\)")[0].trim();

		if (!mobNumHolder.equals(mobileNumber) || !countrycodeHolder.equals(numberCountryCode)) {
			savePhone(new StringBuilder(countrycodeHolder).append("|").append(countrycodeHolderSplited[0].trim())
					.toString(), newMobileNum);
		}
	}

	/**
	 * Get the phone length according to case.
	 * 
	 * @param country
	 */
	private int getMaxLengthOfCountry(final String country) {
		// Every matching row overwrites the result, so the last match in the table wins. A name
		// matching no row keeps the default of 10.
		int maxLength = 10;
		for (int i = 0; i < restrictedCountryNumberLength.length; i++) {
			if (country.contains(restrictedCountryNumberLength[i][0])) {
				maxLength = Integer.parseInt(restrictedCountryNumberLength[i][1]);
			}
		}
		return maxLength;
	}

	private void showVerificationSuccessDialog(final String firstName) {

		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.number_verification_mesage_dialog_title_subtitle_layout);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCancelable(false);
		final TextView txtTitle = (TextView) dialog.findViewById(R.id.txtDialogTitle);
		final TextView txtSubTitle = (TextView) dialog.findViewById(R.id.txtDialogSubTitle);
		// The name is appended to the title text from the layout, e.g. " Sam!".
		txtTitle.append(" " + firstName + "!");
		dialog.show();
		final Handler handel = new Handler();
		handel.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (dialog != null) {
					dialog.dismiss();
				}
				// Outside case 1004 the screen closes with RESULT_OK, the case type and the
				// starting intent's action and data. In case 1004 it stays open so privacy can
				// still be changed.
				if (NUMBER_VERIFICATION_CASE_TYPE != 1004) {
					final Intent data_return = new Intent();
					data_return.putExtra("numnber_verification_reg_type", NUMBER_VERIFICATION_CASE_TYPE);
					if (getIntent() != null) {
						data_return.setAction(getIntent().getAction());
						data_return.setData(getIntent().getData());
					}
					setResult(Activity.RESULT_OK, data_return);
					finish();
				}
			}
		}, VERIFY_SUCCESS_DIALOG_CLOSE_DURATION);
	}

	private void showSMSsentDialog() {
		// Non-cancelable and closed by the posted Runnable after 5 seconds. It has no subtitle,
		// only the title "SMS Sent".
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.number_verification_mesage_dialog_title_subtitle_layout);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCancelable(false);
		final TextView txtTitle = (TextView) dialog.findViewById(R.id.txtDialogTitle);
		final TextView txtSubTitle = (TextView) dialog.findViewById(R.id.txtDialogSubTitle);
		txtTitle.setText("SMS Sent");
		txtSubTitle.setVisibility(View.GONE);
		dialog.show();
		final Handler handel = new Handler();
		handel.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (dialog != null) {
					dialog.dismiss();
				}
			}
		}, SMS_SENT_DIALOG_CLOSE_DURATION);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		boolean dataReturn = false;
		switch (item.getItemId()) {
		// Up always finishes with RESULT_CANCELED, even after a successful verification in case
		// 1004. That case adds the "code number" string and the chosen privacy item as JSON.
		case android.R.id.home:
			final Intent data_return = new Intent();
			data_return.putExtra("numnber_verification_reg_type", NUMBER_VERIFICATION_CASE_TYPE);
			if (NUMBER_VERIFICATION_CASE_TYPE == 1004) {
				data_return.putExtra("current_number", new StringBuilder(numberCountryCode).append(" ")
						.append(mobileNumber).toString());
				data_return.putExtra("current_privacy", new Gson().toJson(currentPrivacySettingItem));
			}
			Log.d(LOG_TAG, "home back " + new Gson().toJson(currentPrivacySettingItem));
			if (getIntent() != null) {
				data_return.setAction(getIntent().getAction());
				data_return.setData(getIntent().getData());
			}
			setResult(RESULT_CANCELED, data_return);
			finish();
			dataReturn = true;
			break;
		default:
			dataReturn = super.onOptionsItemSelected(item);
			break;
		}
		return dataReturn;
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.lbl_num_verification_number_edit: // Dialog for User to edit
													// number
			showEditNumberDialog();
			break;

		// Swaps the summary row for the option list. The choice is only recorded through
		// setCheckedState.
		case R.id.btnChangePrivacySetting:
			rilPrivacyStatus.setVisibility(View.GONE);
			linPrivacySettingOptions.setVisibility(View.VISIBLE);

			break;
		case R.id.btn_resend_or_request_pin:
			// In case 1004 the pending holders are passed, so after a failed request for an edited
			// number a retry asks again for that same number.
			if (NUMBER_VERIFICATION_CASE_TYPE == 1004) {
				sendVerificationPinToMobileNumber(countrycodeHolder, mobNumHolder);
			} else {
				sendVerificationPinToMobileNumber(null, null);
			}
			break;

		case R.id.btn_verify:// User verify verification pin
			// Exactly four non-blank characters are needed before the PIN is sent to the server.
			if (txtVerificationText.getText().toString().trim().length() == 4) {
				verifyOTPcode();
			} else {
				showErrorDialog("Please enter valid PIN !!");
			}
			break;

		case R.id.txt_ill_do_this_later:
			final Intent data_return = new Intent();
			// On the stop page, choosing "later" also tells the caller to exit through EXIT_APP.
			if (NUMBER_VERIFICATION_CASE_TYPE == 1003) {
				data_return.putExtra("EXIT_APP", true);
			}
			data_return.putExtra("numnber_verification_reg_type", NUMBER_VERIFICATION_CASE_TYPE);
			if (getIntent() != null) {
				data_return.setAction(getIntent().getAction());
				data_return.setData(getIntent().getData());
			}

			setResult(Activity.RESULT_CANCELED, data_return);
			finish();
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// The result is set before the decision below, so whichever branch finishes the activity
		// returns the same data.
		final Intent data_return = new Intent();
		data_return.putExtra("numnber_verification_reg_type", NUMBER_VERIFICATION_CASE_TYPE);

		if (NUMBER_VERIFICATION_CASE_TYPE == 1003) {
			data_return.putExtra("EXIT_APP", true);
		} else if (NUMBER_VERIFICATION_CASE_TYPE == 1004) {
			data_return.putExtra("current_number", new StringBuilder(numberCountryCode).append(" ")
					.append(mobileNumber).toString());
			data_return.putExtra("current_privacy", new Gson().toJson(currentPrivacySettingItem));
		}

		if (getIntent() != null) {
			data_return.setAction(getIntent().getAction());
			data_return.setData(getIntent().getData());
		}
		setResult(Activity.RESULT_CANCELED, data_return);

		// On the stop page the first press shows a toast and opens a 4-second window, and a second
		// press within it exits. For example, press, press after 2 s gives an exit, but press,
		// wait 5 s, press just shows the toast again.
		if (isStopPage) {
			backHitCount++;
			if (backHitCount > 1) {
				super.onBackPressed();
			} else {
				Toast.makeText(getApplicationContext(), "Press Back again to exit", Toast.LENGTH_SHORT).show();
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						backHitCount = 0;
					}
				}, 4000);
			}
		} else {
			super.onBackPressed();
		}
	}
}
