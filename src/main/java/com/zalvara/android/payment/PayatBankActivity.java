/*
 * Collects a customer name and contact number for a pay-at-bank order and forwards them to
 * MakePaymentActivity. onCreate fills the fields, product name and payable amount from the
 * launching intent's extras. The Proceed button calls makePaymentHandler, which checks both fields
 * before starting the payment page. It passes a fixed mode label along with the cartid and mopid
 * it received.
 */
package com.zalvara.android.payment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvara.android.custom.BASEActivity;
import com.zalvara.android.utils.ZalvaraUtils;
import com.elnoro.android.R;

public class PayatBankActivity extends BASEActivity {

    private TextView customername, contactnumber, totalpayable, productdisc;
    /**
     * Null when started without extras, and then passed on as null.
     */
    private String cartid, mopid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payat_bank);
        initAB();
        customername = (TextView) findViewById(R.id.customername);
        contactnumber = (TextView) findViewById(R.id.contactnumber);
        totalpayable = (TextView) findViewById(R.id.totalpayable);
        productdisc = (TextView) findViewById(R.id.productdisc);
        Button proceed = (Button) findViewById(R.id.makepayment);
        proceed.setText("Proceed");
        // Without extras the fields keep their layout defaults and the payable amount is not set.
        if (getIntent().getExtras() != null) {
            cartid = getIntent().getExtras().getString("cartid");
            mopid = getIntent().getExtras().getString("mopid");
            if (getIntent().getExtras().getString("customer_name") != null && !getIntent().getExtras().getString("customer_name").isEmpty()) {
                customername.setText(getIntent().getExtras().getString("customer_name"));
            }
            if (getIntent().getExtras().getString("customer_contact") != null && !getIntent().getExtras().getString("customer_contact").isEmpty()) {
                contactnumber.setText(getIntent().getExtras().getString("customer_contact"));
            }
            // Runs only once extras are known to exist; initCurrency also checks them itself.
            initCurrency();
            if (getIntent().getExtras().getString("productname") != null && !getIntent().getExtras().getString("productname").equalsIgnoreCase("")) {
                productdisc.setText("(" + getIntent().getExtras().getString("productname") + ")");
            }
        }

    }

    public void initCurrency() {
        // Same rule as NetBankingActivity: text containing "inr" or "Rs." gets a rupee icon with
        // "Rs." removed. Anything else is shown as HTML and the footercalllink row is hidden.
        if (getIntent().getExtras() != null && getIntent().getExtras().getString("payableText") != null) {
            if (getIntent().getExtras().getString("payableText").contains("inr") || getIntent().getExtras().getString("payableText").contains("Rs.")) {
                totalpayable.setCompoundDrawablesWithIntrinsicBounds(ZalvaraUtils.drawRupeeDark(this), null, null, null);
                totalpayable.setText(getIntent().getExtras().getString("payableText").replace("Rs.", ""));
            } else {
                LinearLayout linearLayout = (LinearLayout) findViewById(R.id.footercalllink);
                linearLayout.setVisibility(View.GONE);
                totalpayable.setText(Html.fromHtml(getIntent().getExtras().getString("payableText")));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);

        }

    }

    @Override
    public void onBackPressed() {
        // Closes this screen and returns to whichever activity started it.
        finish();
    }

    public void makePaymentHandler(View view) {
        // Fields are checked in order and only the first empty one is highlighted. Whitespace-only
        // input counts as empty because of trim, but the untrimmed text is what gets sent.
        if (customername.getText().toString().trim().isEmpty()) {
            customername.setBackgroundResource(R.drawable.invalid_discount_wrapper_backgroud);
        } else if (contactnumber.getText().toString().trim().isEmpty()) {
            contactnumber.setBackgroundResource(R.drawable.invalid_discount_wrapper_backgroud);
        } else {
            Intent intent = new Intent(PayatBankActivity.this, MakePaymentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("mode", "Cash at ICICI Bank");
            bundle.putString("mopid", mopid);
            bundle.putString("cartid", cartid);
            // cust_name and cust_phone become fields in MakePaymentActivity's form body.
            bundle.putString("cust_name", customername.getText().toString());
            bundle.putString("cust_phone", contactnumber.getText().toString());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }


    public void initAB() {
        final ActionBar ab = getSupportActionBar();
        ab.setTitle("Payment at Bank");
        ab.setSubtitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
