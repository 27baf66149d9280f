/*
 * Lets the user edit a reminder message without any network call. The draft from the
 * "draft_message" extra fills the field. Send returns to the caller with result code 84, the
 * incoming extras and the edited text under "personalisedmessage". Cancel, Up and Back each finish
 * with code 86 and an empty intent.
 */
package com.zalvara.android;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvara.android.custom.BASEActivity;
import com.zalvara.android.utils.ZalvaraUtils;
import com.elnoro.android.R;

public class SendReminderActivity extends BASEActivity implements View.OnClickListener {

    private EditText composeEmail;
    private Button sendEmail, cancelEmail;
    private Bundle bundle;
    private String telephone;
    private String eoi_premium_msg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_email);
        composeEmail = (EditText)findViewById(R.id.composeemail);
        sendEmail = (Button)findViewById(R.id.sendemail);
        cancelEmail = (Button) findViewById(R.id.cancelemail);
        // The 40-pixel button heights apply on API level 10 and every earlier level.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1){
            sendEmail.setHeight(40);
            cancelEmail.setHeight(40);
        }
        // The launching intent must carry extras; a missing draft falls back to an empty field.
        bundle = getIntent().getExtras();
        if (bundle.get("draft_message") != null) {
            eoi_premium_msg = bundle.get("draft_message").toString();
        } else {
            eoi_premium_msg = "";
        }
        composeEmail.setText(eoi_premium_msg,TextView.BufferType.EDITABLE);
        sendEmail.setOnClickListener(this);
        cancelEmail.setOnClickListener(this);
        setActionBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ZalvaraUtils.gaTracker(this,"Send Reminder");
    }

    private void setActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.action_bar_bg));
        getSupportActionBar().setTitle("Write a Message");

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                final Intent retIntent = new Intent();
                setResult(86, retIntent);
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back sets code 86 and finishes here directly, without calling super.onBackPressed.
        Intent retIntent = new Intent();
        setResult(86,retIntent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.sendemail:
                Intent returnIntent = new Intent();
                // The incoming extras bundle is reused, so the caller gets back every key it sent
                // plus the typed text, without trimming or validation.
                bundle.putString("personalisedmessage", composeEmail.getText().toString());
                returnIntent.putExtras(bundle);
                setResult(84, returnIntent);
                finish();
                break;
            case R.id.cancelemail:
                Intent retIntent = new Intent();
                setResult(86, retIntent);
                finish();
        }
    }



}
