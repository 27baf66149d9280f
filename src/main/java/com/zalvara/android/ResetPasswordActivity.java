/*
 * Lets the user set a new password after following an emailed link. onCreate reads the link id
 * from the launching intent's extras, and the reset button runs pwVald, so only input that passes
 * both checks reaches sendRequestForPasswordResetEmail. That method posts the link id and both
 * password fields to "/user/password-reset" through an async adapter, and the reply flows into
 * handleResetPasswd. A success status opens a dialog whose OK text is wired back to this
 * activity's onClick, which restarts LoginActivity in a cleared task. Status "101" instead sends
 * the user to ChangePasswordEmailActivity, passing the server's message along when the link is
 * invalid.
 */
package com.zalvara.android;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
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
import com.zalvara.android.webhandler.ForgotPwApi;
import com.elnoro.android.R;

import java.util.HashMap;
import java.util.Map;

public class ResetPasswordActivity extends BASEActivity implements View.OnClickListener
{
    /**
     * Set from the "emailVerifyLinkId" extra in onCreate and sent to the server as
     * "verify_link_id".
     */
    private String emailVerifyLinkId="";
    EditText chngPw;
    EditText reTypePw;
    Button resetPwBtn;
    /**
     * Success dialog kept in a field so the OK handler in onClick can dismiss it before finishing.
     */
    CustomizeDialog cd;
    private CustomProgressDialog progressDialog;
    private AsyncWebServiceAdapter<ForgotPasswordModel> asyncLoginAdapter;

    @Override
    protected void onCreate(Bundle _loBundle) {
        super.onCreate(_loBundle);
        setContentView(R.layout.reset_password);
        ZalvaraUtils.gaTracker(this, "Reset Password ");
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Change Password");

        // The launching intent must carry extras; the link id is read before init, so it is in
        // place before any request can be built.
        Intent linkInsideIntent= getIntent();
        Bundle linkInsideBundle= linkInsideIntent.getExtras();
        emailVerifyLinkId= linkInsideBundle.getString("emailVerifyLinkId");

        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        init();
    }

    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Up in the action bar behaves like Back, and the call still falls through to super
        // afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A reply that comes after the screen is gone has no window left to show its dialog on.
        if (asyncLoginAdapter != null) {
            asyncLoginAdapter.cancel();
        }
    }

    private void init() {
        chngPw = (EditText)findViewById(R.id.new_password);
        reTypePw = (EditText)findViewById(R.id.re_type_password);
        resetPwBtn = (Button)findViewById(R.id.reset_pw_btn);
        resetPwBtn.setOnClickListener(this);
        progressDialog = new CustomProgressDialog(this, R.drawable.green_bg);
    }


    private void sendRequestForPasswordResetEmail(){

        // The isFinishing guard keeps the progress dialog from being shown on a window that is
        // already closing.
        if(!isFinishing())
        {
            progressDialog.show();
        }


        ForgotPwApi frgtPwApi = new ForgotPwApi(getApplicationContext(), getResetPassWdParam(), "/user/password-reset");
        frgtPwApi.setDebug(true);

        asyncLoginAdapter = new AsyncWebServiceAdapter<>();
        // Both callbacks close the progress dialog first, and a null result gets the same toast as
        // a network error.
        asyncLoginAdapter.getResponseObject(frgtPwApi, new WebServiceCallCompleteListener() {
            @Override
            public void onError(String error) {
                if (!isFinishing())
                {
                    progressDialog.dismiss();
                }
                Toast.makeText(ResetPasswordActivity.this, "Unable to process your request. Please try again later.", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCallComplete(Object result, int call) {
                if (!isFinishing()) {
                    progressDialog.dismiss();
                }
                if (result != null) {
                    ForgotPasswordModel frgtPwModel = (ForgotPasswordModel) result;
                    // The "expdt" value from every non-null reply is saved to preferences before
                    // the status is examined.
                    PreferenceUtil.getInstance(ResetPasswordActivity.this).setPreference("expdt", frgtPwModel.getExpdt());
                    handleResetPasswd(frgtPwModel);
                } else {
                    Toast.makeText(ResetPasswordActivity.this, "Unable to process your request. Please try again later.", Toast.LENGTH_LONG).show();
                }

            }
        }, 1);
    }

    private Map<String, String> getResetPassWdParam() {

        //prepare Params and add default
        Map<String, String> lomap = new HashMap<>();
        lomap.put("verify_link_id", emailVerifyLinkId);
        // Both fields are sent exactly as typed, untrimmed, so the server sees the same pair that
        // pwVald compared.
        lomap.put("pswd", chngPw.getText().toString());
        lomap.put("cpswd", reTypePw.getText().toString());
        return ZalvaraUtils.addDefaultParameter(getApplicationContext(), lomap);
    }

    private void handleResetPasswd(ForgotPasswordModel frgtPwModel){

        // Success shows the dialog and waits for OK; any status other than the success code or
        // "101" leaves the screen unchanged with no message.
        if ( frgtPwModel.getStatus().equals(AppConstants.SUCCESS_CODE)) {
            cd = new CustomizeDialog(this);
            cd.show();
            TextView tvOk = (TextView) cd.findViewById(R.id.txt_ok);
            tvOk.setOnClickListener(this);


        } else if (frgtPwModel.getStatus().equals("101")) {
            Intent intentMain = new Intent(ResetPasswordActivity.this, ChangePasswordEmailActivity.class);
            // The extra is added only when status_val is present and equals "invalid_link",
            // ignoring case; otherwise ChangePasswordEmailActivity starts without it.
            if(frgtPwModel.getData().getError().getStatus_val() !=null)
            {
                if(frgtPwModel.getData().getError().getStatus_val().equalsIgnoreCase("invalid_link"))
                {
                    intentMain.putExtra("invalid_link_msg",frgtPwModel.getData().getError().getStatus_message());
                }

            }
            // Clearing the task means Back from the next screen cannot return to this reset form.
            intentMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intentMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intentMain);
            finish();

        }

    }



    /**
     * Title-less dialog showing the success layout; handleResetPasswd looks up its txt_ok view
     * after show().
     */
    class CustomizeDialog extends Dialog {
        public CustomizeDialog(Context context) {
            super(context);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.forgot_password_successful);
        }
    }
    private void pwVald(){

        String p1 = chngPw.getText().toString();
        String p2 = reTypePw.getText().toString();

        // Accepts 4 to 20 characters with no space: "abc" fails on length, "ab cd" fails on the
        // space, and "abcd" goes on to the match check.
        if (p1 == null || p1.length() < 4 || p1.length() >20 || p1.contains(" ")) {
            ZalvaraUtils.showTitleAndMessageDialog(this,"Error", "Password must be at least between 4 and 20 characters, without spaces and can't be the same as your email",AppConstants.ALERT_ACTIONS.OK, "OK",AppConstants.ALERT_ACTIONS.OK,null,true);
            return;
        }
        // The comparison is exact and case-sensitive, so "Abcd" and "abcd" do not match.
        if (!p1.equals(p2)) {
            ZalvaraUtils.showTitleAndMessageDialog(this,"Password did not match", "Please enter the correct password",AppConstants.ALERT_ACTIONS.OK, "OK",AppConstants.ALERT_ACTIONS.OK,null,false);
            return;
        }
        // valid string, call api
        sendRequestForPasswordResetEmail();

    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.reset_pw_btn:
                pwVald();
                break;
            // Reached only from the success dialog's OK text, which handleResetPasswd wires to
            // this listener.
            case R.id.txt_ok:
                Intent intentMain = new Intent(ResetPasswordActivity.this, LoginActivity.class);
                intentMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intentMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intentMain);
                if (cd != null) {
                    cd.dismiss();
                }
                finish();
                break;
        }

    }


}
