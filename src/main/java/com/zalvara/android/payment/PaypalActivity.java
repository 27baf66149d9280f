/*
 * Serves two payment methods from one activity, chosen by whether the "from" extra equals one
 * fixed value, ignoring case. On a match it uses R.layout.paypal; otherwise it uses a home-pickup
 * layout filled with fixed HTML text. The same test is repeated in initAB, onCreate and
 * makePaymentHandler, so the title, layout and mode sent to MakePaymentActivity agree only while
 * all three checks match. Started without extras, the activity finishes at once.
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

public class PaypalActivity extends BASEActivity {

    private TextView totalpayable, productdisc;
    private String mopid, cartid;

    /**
     * Looks up views present in both layouts, so it must run after setContentView.
     */
    public void initCommon() {
        totalpayable = (TextView) findViewById(R.id.totalpayable);
        productdisc = (TextView) findViewById(R.id.productdisc);
    }

    /**
     * Valid only on the homepickup layout, whose uaeText, emirates and makepayment views it fills.
     */
    public void initViewHome() {
        TextView load_bank = (TextView) findViewById(R.id.uaeText);
        load_bank.setText(Html.fromHtml("If you are in any of the following emirates in the United Arab Emirates, all you have to do is call and we will get your cash / cheque / demand draft collected from your doorstep <b>ABSOLUTELY FREE!</b>"));
        TextView emirates = (TextView) findViewById(R.id.emirates);
        emirates.setText(Html.fromHtml("Abu Dhabi<br>Ajman<br>Dubai<br>Fujairah<br>Ras Al-Khaimah<br>Sharjah and Umm-AL-Qaiwain"));
        Button commit = (Button) findViewById(R.id.makepayment);
        commit.setText("Confirm Order");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initAB reads the intent itself and checks for missing extras, so it can run before any
        // layout is set.
        initAB();
        if (getIntent().getExtras() != null) {
            cartid = getIntent().getExtras().getString("cartid");
            mopid = getIntent().getExtras().getString("mopid");
            if (getIntent().getExtras().getString("from") != null && getIntent().getExtras().getString("from").equalsIgnoreCase("paypal")) {
                setContentView(R.layout.paypal);
            } else {
                setContentView(R.layout.homepickup);
                initViewHome();
            }
            // Shared views are looked up after either layout is set, and before initCurrency and
            // productdisc use them.
            initCommon();
            initCurrency();
            if (getIntent().getExtras().getString("productname") != null && !getIntent().getExtras().getString("productname").equalsIgnoreCase("")) {
                productdisc.setText("(" + getIntent().getExtras().getString("productname") + ")");
            }
        } else {
            // makePaymentHandler reads extras without a null check and relies on this early
            // finish.
            finish();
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


    public void makePaymentHandler(View view) {
        Intent intent = new Intent(PaypalActivity.this, MakePaymentActivity.class);
        Bundle bundle = new Bundle();
        // Uses the same test as the layout choice, so the mode matches the screen shown.
        if (getIntent().getExtras().getString("from") != null && getIntent().getExtras().getString("from").equalsIgnoreCase("paypal")) {
            bundle.putString("mode", "PayPal");
        } else {
            bundle.putString("mode", "Cash/Cheque/Draft Pickup in UAE");
        }

        bundle.putString("mopid", mopid);
        bundle.putString("cartid", cartid);

        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    public void initAB() {
        final ActionBar ab = getSupportActionBar();
        // A missing extra or a non-matching "from" value falls through to the pickup title.
        if (getIntent().getExtras() != null && getIntent().getExtras().getString("from") != null && getIntent().getExtras().getString("from").equalsIgnoreCase("paypal")) {
            ab.setTitle("PayPal");
        } else {
            ab.setTitle("Free Home Pickup");
        }

        ab.setSubtitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }


    public void initCurrency() {
        // A case-sensitive "inr" or "Rs." gets a rupee icon with "Rs." stripped. Other text is
        // rendered as HTML and the footercalllink row in the current layout is hidden.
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
}
