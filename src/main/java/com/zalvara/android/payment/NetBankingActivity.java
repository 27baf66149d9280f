/*
 * Lets the user pick a bank for an online-banking payment and forwards the choice to
 * MakePaymentActivity. onCreate wires the views, then requests the bank list through BanksApi;
 * until it answers, the spinner shows the R.array.load_bank entries. A successful response
 * rebuilds the spinner from populateBanks and fills reverseBankList, which maps each displayed
 * name back to its key. The request is cancelled in onStop and onDestroy, and reissued on restart
 * only if no list was ever built.
 */
package com.zalvara.android.payment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvatra.ws.AsyncWebServiceAdapter;
import com.fenvatra.ws.WebServiceCallCompleteListener;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.custom.BASEActivity;
import com.zalvara.android.model.BanksModel;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.webhandler.BanksApi;
import com.elnoro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class NetBankingActivity extends BASEActivity {


    private AsyncWebServiceAdapter<BanksModel> asyncAddToCartApiAdapter;
    private TextView totalpayable, productdisc;
    private Spinner bankspinner;
    private ArrayAdapter<String> bankAdapter;
    private ArrayList<String> bankList;
    /**
     * Maps display name to bank key. It is never cleared. When one name appears under several keys
     * the last put wins, and top banks are processed after all banks.
     */
    private final HashMap<String, String> reverseBankList = new HashMap<>();
    /**
     * Copied from the launching intent and passed unchanged to MakePaymentActivity.
     */
    private String mopid, cartid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.net_banking);
        initAB();
        // initView must run first: the response callback uses bankspinner and initCurrency writes
        // into totalpayable.
        initView();
        bankListAPI();
        initCurrency();
        if (getIntent().getExtras() != null) {
            cartid = getIntent().getExtras().getString("cartid");
            mopid = getIntent().getExtras().getString("mopid");
            if (getIntent().getExtras().getString("productname") != null && !getIntent().getExtras().getString("productname").equalsIgnoreCase("")) {
                productdisc.setText("(" + getIntent().getExtras().getString("productname") + ")");
            }
        }
    }

    public void initView() {
        totalpayable = (TextView) findViewById(R.id.totalpayable);
        productdisc = (TextView) findViewById(R.id.productdisc);
        bankspinner = (Spinner) findViewById(R.id.banklist);
        bankAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, getResources().getStringArray(R.array.load_bank));
        bankAdapter.setDropDownViewResource(R.layout.spinner_checked_item_style);
        bankspinner.setAdapter(bankAdapter);

    }

    public void initAB() {
        final ActionBar ab = getSupportActionBar();
        ab.setTitle("Online Banking");
        ab.setSubtitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    private void populateBanks(BanksModel result) {
        // Any other status leaves bankList null and the placeholder adapter in place, which lets
        // onRestart fetch again.
        if (result.getStatus().equals(AppConstants.SUCCESS_CODE)) {
            bankList = new ArrayList<String>();
            ArrayList<String> allbankList = new ArrayList<String>();
            for (String key : result.getData().getBanks().keySet()) {
                String b_name = result.getData().getBanks().get(key);
                allbankList.add(b_name);
                reverseBankList.put(b_name, key);
            }
            ArrayList<String> topbankList = new ArrayList<String>();
            for (String key : result.getData().getTopbanks().keySet()) {
                String t_b_name = result.getData().getTopbanks().get(key);
                topbankList.add(t_b_name);
                reverseBankList.put(t_b_name, key);
            }
            // Each group is sorted on its own, top banks go first, then "Select Bank" is inserted
            // at index 0. For example, banks {A1:"Zeta", A2:"Alpha"} and top banks {T1:"Zeta"}
            // give [Select Bank, Zeta, Alpha, Zeta].
            Collections.sort(allbankList);
            Collections.sort(topbankList);
            bankList.addAll(topbankList);
            bankList.addAll(allbankList);
            bankList.add(0, "Select Bank");
            bankAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, bankList);
            bankAdapter.setDropDownViewResource(R.layout.spinner_checked_item_style);
            bankspinner.setAdapter(bankAdapter);

        }


    }


    public void makePaymentHandler(View view) {
        // Position 0 holds the "Select Bank" prompt, so choosing it only marks the spinner
        // invalid.
        if (bankspinner.getSelectedItemPosition() == 0) {
            bankspinner.setBackgroundResource(R.drawable.invalid_discount_wrapper_backgroud);
        } else {
            Intent intent = new Intent(NetBankingActivity.this, MakePaymentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("mode", "Bill Desk");
            bundle.putString("mopid", mopid);
            bundle.putString("cartid", cartid);
            // bankname is the shown text and bank_name its key from reverseBankList. Both become
            // fields of the form body built by MakePaymentActivity.
            bundle.putString("bankname", bankList.get(bankspinner.getSelectedItemPosition()));
            bundle.putString("bank_name", reverseBankList.get(bankList.get(bankspinner.getSelectedItemPosition())));
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    private void bankListAPI() {
        Map<String, String> getParam = new HashMap<String, String>();
        getParam = ZalvaraUtils.addDefaultParameter(getApplicationContext(), getParam);
        BanksApi osc = new BanksApi(NetBankingActivity.this, getParam);
        osc.setDebug(true);

        asyncAddToCartApiAdapter = new AsyncWebServiceAdapter<BanksModel>();
        // Request code 1 reaches onCallComplete, which ignores it. Errors are dropped, leaving the
        // current list as it is.
        asyncAddToCartApiAdapter.getResponseObject(osc, new WebServiceCallCompleteListener() {

            @Override
            public void onError(String error) {

            }

            @Override
            public void onCallComplete(Object result, int requestCode) {

                if (result != null) {
                    //got the result
                    PreferenceUtil.getInstance(NetBankingActivity.this).setPreference("expdt", ((BanksModel) result).getExpdt());
                    populateBanks((BanksModel) result);
                }


            }
        }, 1);
    }

    public void clearAdapter() {
        if (null != asyncAddToCartApiAdapter)
            asyncAddToCartApiAdapter.cancel();
    }

    protected void onStop() {
        clearAdapter();
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // bankList is set only by a successful populateBanks, so a cancelled or unsuccessful
        // request is retried here.
        if (bankList == null)
            bankListAPI();
    }

    protected void onDestroy() {
        clearAdapter();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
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


    public void initCurrency() {
        // A case-sensitive match on "inr" or "Rs." draws a rupee icon at the left and strips
        // "Rs.", so "Rs. 1,500" shows " 1,500". Any other text is rendered as HTML and the
        // footercalllink row is hidden.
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
