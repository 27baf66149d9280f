/*
 * Shows a member's contact details taken from the launching intent's extras: contact person and
 * relationship, convenient time to call, mobile and landline numbers, a counter, and a note.
 * onCreate reads the extras, initView binds the views and click listeners, and
 * displayContactDetails shows or hides each row from the extras. The call links open a dialog
 * holding the number, and the SMS link opens SendSMSActivity. Done or back returns the original
 * extras with result code 87, and a result of 87 from a launched screen is passed on upward the
 * same way.
 */
package com.zalvara.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.custom.ActivityPlain;
import com.zalvara.android.utils.ZalvaraUtils;
import com.elnoro.android.R;

public class ViewPhoneNoActivity extends ActivityPlain implements View.OnClickListener {
    private ScrollView contactDetailLL;
    private TextView contactName, mobileNo, txtCount;
    private TextView timetocall, landlineNo, txtLandlineLabel, txtMobileLabel;
    private TextView txtMobCall, txtMobSms, txtPhoneCal;
    private LinearLayout linearNoteMsg;
    private RelativeLayout relCnctPerson, relTimeToCl, relCount;
    private Button btnDone;
    /**
     * The launching intent's bundle, kept so goBack can return it and the SMS screen can receive
     * it.
     */
    private Bundle extras;
    /**
     * subTitle starts empty so the counter text built in displayContactDetails can be appended to
     * it.
     */
    private String title = "", subTitle = "";
    private TableRow rowMobile, rowLandline;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_details_dialog);
        extras = getIntent().getExtras();
        // initView must run before displayContactDetails, which uses the views it binds.
        initView();
        displayContactDetails();
    }

    protected void initView() {
        contactDetailLL = (ScrollView) findViewById(R.id.contactDetailLL);


        contactName = (TextView) findViewById(R.id.contactName);
        timetocall = (TextView) findViewById(R.id.timetocall);
        landlineNo = (TextView) findViewById(R.id.landline);
        mobileNo = (TextView) findViewById(R.id.mobileNo);

        txtMobCall = (TextView) findViewById(R.id.txt_mobile_call);
        txtMobSms = (TextView) findViewById(R.id.txt_mobile_sms);
        txtPhoneCal = (TextView) findViewById(R.id.txt_landline_call);
        txtCount = (TextView) findViewById(R.id.txt_count);
        btnDone = (Button) findViewById(R.id.btn_done);
        txtLandlineLabel = (TextView) findViewById(R.id.txt_phone_label);
        txtMobileLabel = (TextView) findViewById(R.id.txt_mobile_label);

        relCnctPerson = (RelativeLayout) findViewById(R.id.rel_name);
        relTimeToCl = (RelativeLayout) findViewById(R.id.rel_third);
        relCount = (RelativeLayout) findViewById(R.id.rel_fourth);


        rowMobile = (TableRow) findViewById(R.id.row_mobile);
        rowLandline = (TableRow) findViewById(R.id.row_landline);
        linearNoteMsg = (LinearLayout) findViewById(R.id.rel_fifth);

        btnDone.setOnClickListener(this);
        txtMobCall.setOnClickListener(this);
        txtMobSms.setOnClickListener(this);
        txtPhoneCal.setOnClickListener(this);

    }

    /**
     * Each row is shown only when its "Is…" int extra equals 1 and its string extra is non-null,
     * not "-" and not empty. A missing int key reads as 0, which hides the row.
     */
    protected void displayContactDetails() {
        if (extras != null) {
            contactDetailLL.setVisibility(View.VISIBLE);
            // The SMS link is shown only when sms_sent equals "n", ignoring case. INVISIBLE keeps
            // its space in the layout, while the other rows use GONE.
            if (!(extras.getString("sms_sent") == null) && extras.getString("sms_sent").equalsIgnoreCase("n")) {
                txtMobSms.setVisibility(View.VISIBLE);
            } else {
                txtMobSms.setVisibility(View.INVISIBLE);
            }
            if (extras.getInt("IsContactPerson") == 1 && extras.getString("ContactPerson") != null && !extras.getString("ContactPerson").equalsIgnoreCase("-") && !extras.getString("ContactPerson").equalsIgnoreCase("")) {
                relCnctPerson.setVisibility(View.VISIBLE);
                title = extras.getString("ContactPerson");
                contactName.setText(title);
                // The relationship is appended in parentheses, for example "Name (Relation) ".
                if (extras.getInt("IsRelationshipwiththemember") == 1 && extras.getString("Relationshipwiththemember") != null && !extras.getString("Relationshipwiththemember").equalsIgnoreCase("-") && !extras.getString("Relationshipwiththemember").equalsIgnoreCase(""))
                    contactName.append(" (" + extras.getString("Relationshipwiththemember") + ") ");
            } else {
                relCnctPerson.setVisibility(View.GONE);
            }

            if (extras.getInt("IsConvienettimetocall") == 1 && extras.getString("Convienettimetocall") != null && !extras.getString("Convienettimetocall").equalsIgnoreCase("-") && !extras.getString("Convienettimetocall").equalsIgnoreCase("")) {
                relTimeToCl.setVisibility(View.VISIBLE);
                timetocall.setText(extras.getString("Convienettimetocall"));
            } else {
                relTimeToCl.setVisibility(View.GONE);
            }

            if (extras.getInt("IsMobile") == 1 && extras.getString("Mobile") != null && !extras.getString("Mobile").equalsIgnoreCase("-") && !extras.getString("Mobile").equalsIgnoreCase("")) {
                rowMobile.setVisibility(View.VISIBLE);
                txtMobileLabel.setVisibility(View.VISIBLE);
                mobileNo.setText(extras.getString("Mobile"));
            } else {
                rowMobile.setVisibility(View.GONE);
                txtMobileLabel.setVisibility(View.GONE);
            }


            // Worked example: Pcd_counter "3" and Total "10" give "3 of 10". Only the counter
            // gives "3", and only the total gives " of 10".
            if (extras.getInt("IsPcd_counter") == 1 && extras.getString("Pcd_counter") != null && !extras.getString("Pcd_counter").equalsIgnoreCase("-") && !extras.getString("Pcd_counter").equalsIgnoreCase("")) {
                subTitle = extras.getString("Pcd_counter");
            }
            if (extras.getInt("IsTotal") == 1 && extras.getString("Total") != null && !extras.getString("Total").equalsIgnoreCase("-") && !extras.getString("Total").equalsIgnoreCase("")) {
                subTitle = subTitle + " of " + extras.getString("Total");

            }
            // If no counter text was built, the count row is hidden.
            if (!subTitle.equalsIgnoreCase("")) {
                relCount.setVisibility(View.VISIBLE);
                txtCount.setText(subTitle);

            } else {
                txtCount.setText(subTitle);
                relCount.setVisibility(View.GONE);
            }

            if (extras.getInt("IsLandline") == 1 && extras.getString("Landline") != null && !extras.getString("Landline").equalsIgnoreCase("-") && !extras.getString("Landline").equalsIgnoreCase("")) {
                rowLandline.setVisibility(View.VISIBLE);
                txtLandlineLabel.setVisibility(View.VISIBLE);
                landlineNo.setText(extras.getString("Landline"));
            } else {
                rowLandline.setVisibility(View.GONE);
                txtLandlineLabel.setVisibility(View.GONE);
            }

            // The note is visible by default. It is hidden only when profile_contactStatus is
            // present and is none of not_contacted, profile_filtered or member_filtered.
            linearNoteMsg.setVisibility(View.VISIBLE);

            if (extras.getString("profile_contactStatus") != null) {
                if (extras.getString("profile_contactStatus").equalsIgnoreCase("not_contacted") || extras.getString("profile_contactStatus").equalsIgnoreCase("profile_filtered") || extras.getString("profile_contactStatus").equalsIgnoreCase("member_filtered"))
                    linearNoteMsg.setVisibility(View.VISIBLE);
                else
                    linearNoteMsg.setVisibility(View.GONE);
            }


        }
    }

    @Override
    public void onBackPressed() {
        goBack();

    }

    /**
     * Returns result code 87 with the original extras. The caller's onActivityResult is expected
     * to check for that code.
     */
    public void goBack() {
        Intent retIntent = new Intent();
        retIntent.putExtras(extras);
        setResult(87, retIntent);
        finish();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_done:
                goBack();
                break;
            case R.id.txt_mobile_call:
                // Shows the trimmed mobile number in a dialog with a Cancel button (OK action) and
                // a Call button (CALL action).
                ZalvaraUtils.showTitleAndMessageDialog(this, null, mobileNo.getText().toString().trim(), AppConstants.ALERT_ACTIONS.OK, "Cancel", AppConstants.ALERT_ACTIONS.CALL, "Call", true);

                break;
            case R.id.txt_landline_call:
                ZalvaraUtils.showTitleAndMessageDialog(this, null, landlineNo.getText().toString().trim(), AppConstants.ALERT_ACTIONS.OK, "Cancel", AppConstants.ALERT_ACTIONS.CALL, "Call", true);


                break;
            case R.id.txt_mobile_sms:

                // Opens the SMS screen with the same extras, then returns 87 to this screen's
                // caller and closes.
                startActivity(new Intent(this, SendSMSActivity.class).putExtras(extras));
                goBack();
                finish();

                break;

            default:
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports this screen to analytics under the name "View Phone Number" each time it comes
        // to the foreground.
        ZalvaraUtils.gaTracker(this, "View Phone Number");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // When a screen launched from here finishes with 87, this screen also returns 87, so the
        // result is passed back up the chain.
        if (resultCode == 87) {
            goBack();

        }
    }

}
