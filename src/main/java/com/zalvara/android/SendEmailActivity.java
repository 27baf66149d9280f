/*
 * Composes a free-text message to one profile and posts it through ComposeMessageAPI. onCreate
 * reads the target id from the "profileDetailModel" extra and an optional draft from
 * "draft_message". A text watcher arms the send button only while the field holds non-blank text.
 * Sending checks the text with ZalvaraUtils.chkValidMsg, builds parameters in
 * getComposeMessageParam and hands the reply to handleComposeMessage, which closes the screen
 * shortly after a success. Cancel, Up and Back each finish with result code 86 and an empty
 * intent.
 */
package com.zalvara.android;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvatra.ws.AsyncWebServiceAdapter;
import com.fenvatra.ws.WebServiceCallCompleteListener;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.custom.BASEActivity;
import com.zalvara.android.custom.CustomProgressDialog;
import com.zalvara.android.model.ComposeMessageModel;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.webhandler.ComposeMessageAPI;
import com.elnoro.android.R;

import java.util.HashMap;
import java.util.Map;

public class SendEmailActivity extends BASEActivity implements View.OnClickListener {

    private EditText composeEmail;
    private Button sendEmail, cancelEmail;
    private CustomProgressDialog pd;
    /**
     * email_txt is refreshed by the text watcher on each change; memberLogin and draft_message
     * come from the extras and stay null when no extras are passed.
     */
    private String email_txt, memberLogin, draft_message;
    private Bundle extras;
    private AsyncWebServiceAdapter<ComposeMessageModel> asyncComposeMailAdapter;
    /**
     * One map serves every send; each call overwrites the same two keys before the default
     * parameters are added.
     */
    private final Map<String, String> map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_email);
        extras = getIntent().getExtras();

        if (extras != null) {
            // The "profileDetailModel" extra is cast to String and later sent as "profileid".
            memberLogin = (String) extras.get("profileDetailModel");
            draft_message = (String) extras.get("draft_message");
        }
        composeEmail = (EditText) findViewById(R.id.composeemail);
        sendEmail = (Button) findViewById(R.id.sendemail);
        sendEmail.setBackgroundResource(R.drawable.bg_oval_chatsend);
        cancelEmail = (Button) findViewById(R.id.cancelemail);
        // The fixed 40-pixel button heights apply only on API level 10 exactly.
        if(Build.VERSION.SDK_INT ==Build.VERSION_CODES.GINGERBREAD_MR1){
            sendEmail.setHeight(40);
            cancelEmail.setHeight(40);
        }

        cancelEmail.setOnClickListener(this);
        // An empty or missing draft leaves the field blank.
        if (draft_message != null && !draft_message.isEmpty()) {
            composeEmail.setText(draft_message, TextView.BufferType.EDITABLE);
        } else {
            composeEmail.setText(null);
        }
        setActionBar();
        composeEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                email_txt = composeEmail.getText().toString();
                // Whitespace-only text counts as empty: "   " removes the click listener and
                // restores the plain background, while " hi" attaches the listener and switches to
                // the green background.
                if (!email_txt.isEmpty() && email_txt.trim().length() > 0) {
                    sendEmail.setOnClickListener(SendEmailActivity.this);
                    sendEmail.setBackgroundResource(R.drawable.bg_oval_chatsend_green);
                } else {
                    sendEmail.setOnClickListener(null);
                    sendEmail.setBackgroundResource(R.drawable.bg_oval_chatsend);
                }
            }
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void setActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.action_bar_bg));
        getSupportActionBar().setTitle("Write a Message");

    }

    @Override
    protected void onResume() {
        super.onResume();
        ZalvaraUtils.gaTracker(getApplicationContext(), "Send Email");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sendemail:
                // The trimmed text must pass chkValidMsg; on failure the field is cleared and the
                // invalid-message dialog appears, and no network call is made.
                if (ZalvaraUtils.chkValidMsg(composeEmail.getText().toString().trim())) {
                    sendEmail();
                }
                else {
                    composeEmail.setText("");
                    ZalvaraUtils.showTitleAndMessageDialog(SendEmailActivity.this, null, getString(R.string.invalid_msg), AppConstants.ALERT_ACTIONS.OK, "OK", null, null, true);
                }
                break;
            case R.id.cancelemail:
                Intent retIntent = new Intent();
                // Cancel returns code 86, the same code that Up and Back return, so the caller
                // sees one outcome for every way of leaving without sending.
                setResult(86, retIntent);
                finish();
                break;
        }
    }

    private void sendEmail() {

        // A new progress dialog is created for each send and kept in pd, so onDestroy can dismiss
        // it if the screen closes mid-request.
        pd = new CustomProgressDialog(this, R.drawable.action_green);
        pd.show();

        ComposeMessageAPI composeMessageAPI = new ComposeMessageAPI(getApplicationContext(), getComposeMessageParam());
        composeMessageAPI.setDebug(true);

        asyncComposeMailAdapter = new AsyncWebServiceAdapter<>();

        asyncComposeMailAdapter.getResponseObject(composeMessageAPI, new WebServiceCallCompleteListener() {
            @Override
            public void onError(String error) {
                pd.dismiss();
                ZalvaraUtils.showTitleAndMessageDialog(SendEmailActivity.this, "Error", "Message could not be sent. Please try again.");
            }

            @Override
            public void onCallComplete(Object result, int call) {
                // A null result closes the progress dialog without showing any message.
                pd.dismiss();
                if (result != null) {
                    PreferenceUtil.getInstance(SendEmailActivity.this).setPreference("expdt", ((ComposeMessageModel) result).getExpdt());
                    handleComposeMessage((ComposeMessageModel) result);
                }
            }
        }, 1);
    }

    private void handleComposeMessage(ComposeMessageModel data){
        // On success the confirmation dialog appears, and finish runs 800 ms later, posted through
        // a Handler.
        if ( data.getComposeStatus().equals(AppConstants.SUCCESS_CODE)) {
            ZalvaraUtils.customDialog(R.drawable.profile_interest_layer, R.drawable.action_green, SendEmailActivity.this, "Message Sent");
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    finish();
                }
            }, 800);
        } else if ( data.getComposeStatus().equals(AppConstants.INVALID_USERNAME_PASSWORD_CODE)) {
            if (data.getComposemessageData().getErrorData().getMessage() != null && data.getComposemessageData().getErrorData().getMessage().equalsIgnoreCase("missing_parameter")){
                ZalvaraUtils.showTitleAndMessageDialog(SendEmailActivity.this, "Error", "Please Enter Message");
            }
        }
        else if (data.getComposemessageData().getErrorData().getMessage()!= null && data.getComposemessageData().getErrorData().getMessage().trim().equalsIgnoreCase("invalid_data"))
        {
            // Reached when the status matches neither code and the error message, trimmed and
            // compared ignoring case, is "invalid_data". The field is then cleared, as after a
            // failed chkValidMsg check.
            composeEmail.setText("");
            ZalvaraUtils.showTitleAndMessageDialog(SendEmailActivity.this, null, getString(R.string.invalid_msg), AppConstants.ALERT_ACTIONS.OK, "OK", null, null, true);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent retIntent = new Intent();
                setResult(86, retIntent);
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Intent retIntent = new Intent();
        setResult(86, retIntent);
        // The result is set before super.onBackPressed finishes the activity, so the caller still
        // receives code 86.
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the pending call and closing a showing progress dialog keep a late reply or
        // an open dialog from outliving the activity.
        if (asyncComposeMailAdapter != null) {
            asyncComposeMailAdapter.cancel();
        }
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }
    /**
     * "message" is the untrimmed field text. Default parameters are added by ZalvaraUtils.
     */
    private Map<String, String> getComposeMessageParam() {
        //prepare Params and add default
        map.put("message", composeEmail.getText().toString());
        map.put("profileid", memberLogin);
        return ZalvaraUtils.addDefaultParameter(getApplicationContext(), map);
    }
}
