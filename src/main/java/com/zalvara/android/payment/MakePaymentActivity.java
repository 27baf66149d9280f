/*
 * Hosts the payment web page. On creation it URL-encodes every extra it was started with, plus a
 * default parameter map and an android_src marker, into one form body. It hands that body and a
 * fixed order-processing URL to a ZalvaraWebviewManager fragment. NetBankingActivity,
 * PayatBankActivity and PaypalActivity start it with mode, mopid and cartid extras. Activity
 * results go to the hosted fragments, and back navigation opens MembershipPlanActivity or
 * PaymentOptionActivity depending on the fragment's getStatus().
 */
package com.zalvara.android.payment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

import com.zalvara.android.custom.BASEActivity;
import com.zalvara.android.fragments.ZalvaraWebviewManager;
import com.zalvara.android.utils.ZalvaraUtils;
import com.elnoro.android.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MakePaymentActivity extends BASEActivity {
    /**
     * Kept so onBackPressed can query and clear the fragment. It stays null when the activity was
     * started without extras, which sends back navigation down the PaymentOptionActivity branch.
     */
    private ZalvaraWebviewManager bodyFragment;
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chats_base_list_);
        getSupportActionBar().hide();

        addWebFragment();
    }


    @Override
    protected void onResume() {
        super.onResume();
        ZalvaraUtils.gaTracker(getApplicationContext(), "Payment Page");
    }



    private void addWebFragment() {
        // Without extras no fragment is added and the container stays empty.
        if (getIntent().getExtras() != null) {
            Map<String, String> getParam = new HashMap<String, String>();
            ZalvaraUtils.addDefaultParameter(getApplicationContext(), getParam);

            String postData = "";
            getParam.put("android_src", "native-payment");

            // Pairs follow the key sets' iteration order, not insertion order, and Uri.encode
            // percent-encodes spaces. For example, extras mode="Net Banking" and cartid="7" could
            // give "cartid=7&mode=Net%20Banking", then '&' and the parameter map's pairs.
            for (String key : getIntent().getExtras().keySet()) {
                // Every extra is cast to String, so callers are expected to put only string
                // extras.
                String value = (String) getIntent().getExtras().get(key);
                if (!postData.isEmpty()) {
                    postData += '&';
                }
                if (value != null) {
                    postData += Uri.encode(key) + "=" + Uri.encode(value);
                }
            }

            for (String key : getParam.keySet()) {
                String value = getParam.get(key);
                if (!postData.isEmpty()) {
                    postData += '&';
                }
                if (value != null) {
                    postData += Uri.encode(key) + "=" + Uri.encode(value);
                }
            }

            Bundle args = new Bundle();

            args.putString("url", "https://secured.payments.example/native/processorder");

            args.putString("postdata", postData);
            args.putString("cartid", getIntent().getExtras().getString("cartid"));
            args.putString("atitle", "Payment");
            args.putString("astitle", null);


            bodyFragment = new ZalvaraWebviewManager();
            bodyFragment.setArguments(args);

            // setting fragment
            fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager
                    .beginTransaction();
            fragmentTransaction.replace(R.id.chat_container, bodyFragment);
            // Unlike commit, this does not throw when the activity state has already been saved;
            // the change may then be lost on restore.
            fragmentTransaction.commitAllowingStateLoss();

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to each non-null fragment so the web fragment sees results of activities it
        // launched. getFragments can return null, hence the check.
        List<Fragment> frgList = getSupportFragmentManager().getFragments();

        if (frgList != null) {
            for (Fragment frg : frgList) {
                if (frg != null) {
                    frg.onActivityResult(requestCode, resultCode, data);
                }
            }
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        if (id == R.id.action_settings) {

            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        // When getStatus() is true, the web view is cleared and the membership plan screen is
        // started with CLEAR_TOP. Otherwise the payment options screen is reopened with the same
        // cartid.
        if (bodyFragment != null && bodyFragment.getStatus()) {
            bodyFragment.clearWebView();
            Intent intent = new Intent(MakePaymentActivity.this, MembershipPlanActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            Intent intent = new Intent(MakePaymentActivity.this, PaymentOptionActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            if (getIntent().getExtras() != null && getIntent().getExtras().getString("cartid") != null) {
                intent.putExtra("cartid", getIntent().getExtras().getString("cartid"));
            }

            startActivity(intent);
        }
        // Runs after the next screen is started, and finishes this activity.
        super.onBackPressed();
    }

}
