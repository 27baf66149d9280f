/*
 * Shows the payment options for a cart and passes the chosen option on to the matching payment
 * screen. onCreate routes on the launching intent's extras. A product code or response order id
 * goes through addProductToCart, then cartHandler, then cartDetailsAPI. A bare cart id goes
 * straight to cartDetailsAPI. displayCartDetails renders the cart-details reply: it fills the
 * price rows, reveals only the gateway rows the server lists, and stores the cart id, gateway ids,
 * payable texts, product name and customer fields in fields that optionClickHandler later reads,
 * so clicks depend on a successful render. Failure paths return to the membership plan screen
 * through gotoMembershipActivity, which also finishes this activity.
 */
package com.zalvara.android.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvatra.ws.AsyncWebServiceAdapter;
import com.fenvatra.ws.WebServiceCallCompleteListener;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.custom.BASEActivity;
import com.zalvara.android.data.CartDetailsData;
import com.zalvara.android.model.AddToCartModel;
import com.zalvara.android.model.CartDetailsModel;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.webhandler.AddToCartApi;
import com.zalvara.android.webhandler.CartDetailsApi;
import com.elnoro.android.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentOptionActivity extends BASEActivity {

    /**
     * Copied from the cart reply in displayCartDetails before the gateway rows are built. It picks
     * the debit card note text and whether "yes" or "no" is sent as the isMaestro extra for debit
     * cards; credit cards always send "no".
     */
    private boolean isMaestroAllowed = false;
    private ActionBar actionBar;
    /**
     * Gateway id per option label, such as "Credit Card" or "Net banking". It is looked up with
     * the same labels that reveal the rows and is sent as the "mopid" extra. It stays null until
     * displayCartDetails stores it.
     */
    private HashMap<String, String> modeofpaymentid;
    /**
     * Main content container, kept hidden behind the loader view until cart details have been
     * rendered.
     */
    private LinearLayout cartscrollview;
    private LinearLayout listDiscount;
    private LinearLayout listProdDescr;
    private TextView txtSubTotal;
    private TextView txtPayable;
    private TextView txtDiscount;
    private TextView txtPrevMemPrc;
    private LinearLayout discountamountwrapper;
    private LinearLayout previousemembershipwrapper;
    private LinearLayout subtotalwrapper;
    private View cartdetail_loader_view;
    /**
     * Rebuilt from scratch on every option click, so extras from an earlier click never carry
     * over.
     */
    private Bundle dataBundle;

    /**
     * Key of the first product description row, in the product map's iteration order. It is sent
     * as the "productname" extra.
     */
    private String productname = "";
    /**
     * Starts as the intent's "cartid" extra and is replaced by the cart id in the cart-details
     * reply, which is the value every payment screen receives.
     */
    private String cartid = "";
    /**
     * Both adapters are kept in fields only so clearAdapter can cancel them when the screen goes
     * away.
     */
    private AsyncWebServiceAdapter<CartDetailsModel> asynCartDetailsApiAdapter;
    /**
     * Text to show as the amount to pay, keyed by the same option labels as modeofpaymentid and
     * sent as the "payableText" extra.
     */
    private HashMap<String, String> payableText;
    /**
     * Customer fields stay as empty strings unless the reply carries non-empty values, so payment
     * screens receive "" rather than null.
     */
    private String customer_name = "";
    private String customer_city = "";
    private String customer_contact = "";
    private Intent intent;
    private AsyncWebServiceAdapter<AddToCartModel> asyncAddToCartApiAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because its findViewById lookups search this
        // content view.
        setContentView(R.layout.payment_option);

        setActionbar();

        initView();


        // Extras decide how the cart is obtained. Without any extras there is nothing to build a
        // cart from.
        Bundle bdData = getIntent().getExtras();
        if (bdData != null) {
            if (bdData.getString("errcode") != null) {
                // The same long toast is queued twice, so the failure text stays on screen for two
                // toast durations.
                for (int i = 0; i < 2; i++) {
                    Toast.makeText(PaymentOptionActivity.this, getPaymentFailureCodeMap(bdData.getString("errcode")), Toast.LENGTH_LONG).show();
                }
            }

            if (bdData.getString("cartid") != null) {
                cartid = bdData.getString("cartid");
            }
            // Precedence is product code, then response order id, then cart id. With extras cartid
            // "C1" and productcode "P1", the product is added first and the cart id from the
            // add-to-cart reply is used, not "C1".
            if (bdData.getString("productcode") != null) {
                addProductToCart();
            } else if (bdData.getString("responseOrderid") != null) {
                addProductToCart();
            } else if (cartid != null && !cartid.isEmpty()) {
                // The failure code, which may be null, is forwarded so the cart-details request
                // carries the reason for the previous failed payment.
                cartDetailsAPI(cartid, bdData.getString("errcode"));
            } else {
                // Extras exist but none of them names a product, an order or a cart.
                gotoMembershipActivity("Failed to generate cart!");
            }

        } else {
            gotoMembershipActivity("Failed to generate cart!");
        }
    }

    /**
     * Titles the bar and enables the up arrow, which onOptionsItemSelected handles.
     */
    public void setActionbar() {
        actionBar = getSupportActionBar();
        actionBar.setTitle("Payment Options");
        actionBar.setSubtitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Caches the views that displayCartDetails fills. The wrapper layouts are revealed there only
     * when their value is present.
     */
    public void initView() {
        cartscrollview = (LinearLayout) findViewById(R.id.cartscrollview);
        listProdDescr = (LinearLayout) findViewById(R.id.list_prod_desc);
        listDiscount = (LinearLayout) findViewById(R.id.discountdetailslist);
        txtSubTotal = (TextView) findViewById(R.id.subtotal);
        txtPayable = (TextView) findViewById(R.id.payable);
        txtDiscount = (TextView) findViewById(R.id.discount);
        txtPrevMemPrc = (TextView) findViewById(R.id.previousemembershipprice);
        subtotalwrapper = (LinearLayout) findViewById(R.id.subtotalwrapper);
        discountamountwrapper = (LinearLayout) findViewById(R.id.promodiscountamountwrapper);
        previousemembershipwrapper = (LinearLayout) findViewById(R.id.previousemembershipwrapper);
        cartdetail_loader_view = findViewById(R.id.cartdetail_loader_view);


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean flag = false;

        // The up arrow returns to the plan screen with an empty message instead of the default
        // back behaviour. Other items are left to the base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                flag = true;
                gotoMembershipActivity("");
                break;
            default:
                flag = super.onOptionsItemSelected(item);
        }

        return flag;
    }


    /**
     * Requests the cart details for cartid and renders the reply. When the reply is non-null, its
     * "expdt" value is stored as a preference before rendering. A null reply still reaches
     * displayCartDetails, which then redirects to the plan screen.
     */
    private void cartDetailsAPI(final String cartid, final String errcode) {
        try {
            Map<String, String> map = new HashMap<String, String>();
            map.put("errcode", errcode);
            map.put("cartid", cartid);

            // The request parameters are the failure code and cart id, merged with the app's
            // default parameters.
            CartDetailsApi cartDetailsApi = new CartDetailsApi(PaymentOptionActivity.this, ZalvaraUtils.addDefaultParameter(getApplicationContext(), map));
            cartDetailsApi.setDebug(true);
            asynCartDetailsApiAdapter = new AsyncWebServiceAdapter<CartDetailsModel>();

            asynCartDetailsApiAdapter.getResponseObject(cartDetailsApi, new WebServiceCallCompleteListener() {
                @Override
                public void onCallComplete(Object output, int serviceCode) {
                    if (output != null) {
                        PreferenceUtil.getInstance(PaymentOptionActivity.this).setPreference("expdt", ((CartDetailsModel) output).getExpdt());
                    }
                    displayCartDetails((CartDetailsModel) output);
                }

                // A network or parse error sends the user back to the plan screen with an empty
                // message.
                @Override
                public void onError(String message) {
                    gotoMembershipActivity("");
                }
            }, 1);
        } catch (Exception err) {
            // Setup failures are only logged; no redirect happens from this path.
            Log.d("here", err.getMessage());
        }
    }

    /**
     * Cancels whichever cart calls were started. A call that never started leaves its adapter null
     * and is skipped.
     */
    public void clearAdapter() {
        if (asynCartDetailsApiAdapter != null) {
            asynCartDetailsApiAdapter.cancel();
        }
        if (asyncAddToCartApiAdapter != null) {
            asyncAddToCartApiAdapter.cancel();
        }
    }

    /**
     * Cancels any in-flight cart calls when the screen is destroyed. Either adapter may still be
     * null if its call never started.
     */
    @Override
    protected void onDestroy() {
        clearAdapter();
        super.onDestroy();
    }

    /**
     * Appends one product row to llBasicInfo. For "inr", "rs" or "rs." in any case, the price gets
     * a currency drawable and the bare amount. Other currencies prefix the code as text: currency
     * "USD", price "49" and saving "10" show "USD 49" and "(You are saving" "USD 10)". The saving
     * pair is hidden when saveAmt is null or empty.
     */
    private void setProductListDiscription(LayoutInflater innerInflater, String discription, String currency, String planPrc, String saveAmt, LinearLayout llBasicInfo) {
        View mListView = innerInflater.inflate(R.layout.payment_prod_desc_list_row, null);

        TextView txtMemPlanName = (TextView) mListView.findViewById(R.id.product_desc);
        TextView txtPlanPrc = (TextView) mListView.findViewById(R.id.product_price);
        TextView txtSave = (TextView) mListView.findViewById(R.id.txt_save);
        TextView txtSaveAmt = (TextView) mListView.findViewById(R.id.txt_save_amt);


        // A missing description shows as an empty label rather than leaving the layout's default
        // text.
        if (discription != null)
            txtMemPlanName.setText(discription);
        else
            txtMemPlanName.setText("");

        if ("inr".equalsIgnoreCase(currency) || "rs".equalsIgnoreCase(currency) || "rs.".equalsIgnoreCase(currency)) {
            txtPlanPrc.setCompoundDrawablesWithIntrinsicBounds(ZalvaraUtils.drawRupee(PaymentOptionActivity.this), null, null, null);
            // Amounts go through Html.fromHtml, so entities or markup in server strings render
            // instead of showing raw.
            txtPlanPrc.setText(Html.fromHtml(planPrc));
            txtSaveAmt.setCompoundDrawablesWithIntrinsicBounds(ZalvaraUtils.drawRupeeDiscount(PaymentOptionActivity.this), null, null, null);
            if (saveAmt != null && !saveAmt.equals("")) {
                txtSave.setText("(You are saving");
                // The leading space separates the amount from the drawable, and the trailing
                // bracket closes "(You are saving".
                txtSaveAmt.setText(Html.fromHtml(" " + saveAmt + ")"));
                txtSave.setVisibility(View.VISIBLE);
                txtSaveAmt.setVisibility(View.VISIBLE);
            } else {
                txtSave.setVisibility(View.GONE);
                txtSaveAmt.setVisibility(View.GONE);
            }
        } else {
            txtPlanPrc.setText(Html.fromHtml(currency + " " + planPrc));
            if (saveAmt != null && !saveAmt.equals("")) {
                txtSave.setText("(You are saving");
                txtSaveAmt.setText(Html.fromHtml(currency + " " + saveAmt + ")"));
                txtSave.setVisibility(View.VISIBLE);
                txtSaveAmt.setVisibility(View.VISIBLE);
            } else {
                txtSave.setVisibility(View.GONE);
                txtSaveAmt.setVisibility(View.GONE);
            }
        }
        // Rows accumulate, so each call adds another row under the previous ones.
        llBasicInfo.addView(mListView);

    }

    /**
     * Appends one discount line. Text containing "rs." in any case gets the orange currency
     * drawable in place of the exact "Rs." prefix, so "Rs.500 off" shows the drawable followed by
     * " 500 off".
     */
    private void setDiscountListDiscription(LayoutInflater innerInflater, String discountText, LinearLayout llBasicInfo) {
        View mListView = innerInflater.inflate(R.layout.discount_details_list, null);

        TextView discountdetails = (TextView) mListView.findViewById(R.id.discountdetails);
        if (discountText.toLowerCase().contains("rs.")) {
            discountdetails.setCompoundDrawablesWithIntrinsicBounds(ZalvaraUtils.drawRupeeOrangeDiscount(PaymentOptionActivity.this), null, null, null);
            String newDiscountText = discountText.replace("Rs.", "");
            // TextUtils.concat prepends the space while keeping the spans that Html.fromHtml
            // produced.
            discountdetails.setText(TextUtils.concat(" ", Html.fromHtml(newDiscountText)));

        } else {
            discountdetails.setText(Html.fromHtml(discountText));
        }

        llBasicInfo.addView(mListView);

    }

    /**
     * Renders only when the reply exists and its status equals SUCCESS_CODE. Otherwise it goes
     * back to the plan screen.
     */
    public void displayCartDetails(CartDetailsModel cartDetails) {
        if (cartDetails != null && cartDetails.getStatus().equals(AppConstants.SUCCESS_CODE)) {
            CartDetailsData cartData = cartDetails.getData();

            // Keys are the descriptions and values are the prices. Rows appear in the HashMap's
            // iteration order, not necessarily in the server's order.
            HashMap<String, String> cardKeyNameValue = cartData.getProduct_description();
            String[] keyName = cardKeyNameValue.keySet().toArray(new String[cardKeyNameValue.size()]);

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            for (int i = 0; i < keyName.length; i++) {
                // The cart-level saving amount is passed to every row, so each product row shows
                // the same saving.
                setProductListDiscription(inflater, keyName[i], cartData.getCurrency(), cardKeyNameValue.get(keyName[i]), cartData.getSaveamount(), listProdDescr);
            }


            // This must be set before the debit card row is built below, because that row reads
            // it.
            isMaestroAllowed = cartData.isMaestroAllowed();
            // The same unmodified map is iterated again, so the product name is the description of
            // the first row shown.
            productname = cartDetails.getData().getProduct_description().keySet().toArray(new String[cartData.getProduct_description().size()])[0];
            if (cartData.getCustomer_name() != null && !cartData.getCustomer_name().isEmpty()) {
                customer_name = cartData.getCustomer_name();
            }
            if (cartData.getCustomer_phone() != null && !cartData.getCustomer_phone().isEmpty()) {
                customer_contact = cartData.getCustomer_phone();
            }
            if (cartData.getCustomer_city() != null && !cartData.getCustomer_city().isEmpty()) {
                customer_city = cartData.getCustomer_city();
            }
            // The call link is kept only for the exact currency "rs." in any case. "inr" and "rs"
            // hide it, even though they count as the local currency below.
            if (!"rs.".equalsIgnoreCase(cartData.getCurrency())) {
                findViewById(R.id.footercalllink).setVisibility(View.GONE);
            }

            // When currency is null, the price rows, discount list, cart id, gateway ids and
            // payable texts are all left untouched.
            if (cartData.getCurrency() != null) {

                boolean isIndianCur = false;
                if (cartData.getCurrency().equalsIgnoreCase("inr") ||
                        cartData.getCurrency().equalsIgnoreCase("rs") ||
                        cartData.getCurrency().equalsIgnoreCase("rs.")) {
                    isIndianCur = true;
                }

                // Subtotal is shown only when non-empty. The local currency gets a drawable and
                // the bare amount. Other currencies show text such as "AED 1200".
                if (cartData.getSubtotal() != null && !cartData.getSubtotal().isEmpty()) {
                    subtotalwrapper.setVisibility(View.VISIBLE);
                    txtSubTotal.setVisibility(View.VISIBLE);

                    if (isIndianCur) {
                        txtSubTotal.setCompoundDrawablesWithIntrinsicBounds(ZalvaraUtils.drawRupeeDark(PaymentOptionActivity.this), null, null, null);
                        txtSubTotal.setText(cartData.getSubtotal());
                        txtSubTotal.setText(cartDetails.getData().getSubtotal());
                    } else {
                        txtSubTotal.setText(Html.fromHtml(cartData.getCurrency() + " " + cartData.getSubtotal()));
                    }
                }
                if (cartData.getPayable() != null && !cartData.getPayable().isEmpty()) {
                    txtPayable.setVisibility(View.VISIBLE);

                    if (isIndianCur) {
                        txtPayable.setCompoundDrawablesWithIntrinsicBounds(ZalvaraUtils.drawRupeeDark(PaymentOptionActivity.this), null, null, null);
                        txtPayable.setText(cartData.getPayable());
                    } else {
                        txtPayable.setText(Html.fromHtml(cartData.getCurrency() + " " + cartData.getPayable()));

                    }
                }
                // A discount is hidden when it is null, blank or the literal "0". Any other zero
                // form, such as "0.00", is still shown.
                if (cartData.getDiscount_amount() != null && !cartData.getDiscount_amount().trim().isEmpty() && !cartData.getDiscount_amount().equals("0")) {
                    discountamountwrapper.setVisibility(View.VISIBLE);
                    txtDiscount.setVisibility(View.VISIBLE);
                    if (isIndianCur) {
                        txtDiscount.setCompoundDrawablesWithIntrinsicBounds(ZalvaraUtils.drawRupeeDiscount(PaymentOptionActivity.this), null, null, null);
                        txtDiscount.setText(cartData.getDiscount_amount());
                    } else {
                        txtDiscount.setText(Html.fromHtml(cartData.getCurrency() + " " + cartData.getDiscount_amount()));
                    }
                }
                if (cartData.getPrevious_membership_price() != null && !cartData.getPrevious_membership_price().trim().isEmpty()) {
                    previousemembershipwrapper.setVisibility(View.VISIBLE);
                    txtPrevMemPrc.setVisibility(View.VISIBLE);
                    if (isIndianCur) {
                        txtPrevMemPrc.setCompoundDrawablesWithIntrinsicBounds(ZalvaraUtils.drawRupeeDark(PaymentOptionActivity.this), null, null, null);
                        txtPrevMemPrc.setText(cartData.getPrevious_membership_price());
                    } else {
                        // Unlike the other amounts, this non-local text is set as plain text
                        // without Html.fromHtml.
                        txtPrevMemPrc.setText(cartData.getCurrency() + " " + cartData.getPrevious_membership_price());
                    }
                }

                // These three values are what optionClickHandler later reads for every option.
                cartid = cartData.getCartid();
                modeofpaymentid = cartData.getPaymentgatewayid();
                payableText = cartData.getPayableText();

                // The discount lines list is hidden entirely when the server sends no discount
                // details.
                if (!cartData.getDiscount_details().isEmpty()) {
                    // View layout
                    final LayoutInflater innerInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    for (String discount : cartDetails.getData().getDiscount_details()) {
                        setDiscountListDiscription(innerInflater, discount, listDiscount);
                    }
                } else {
                    listDiscount.setVisibility(View.GONE);
                }
            }
            // The "online" value is cast to a list of labels. Each label must match exactly,
            // including case, to reveal its row; unknown labels are ignored.
            if (cartData.getPaymentgateway().containsKey("online")) {
                TextView onlinemodelable = (TextView) findViewById(R.id.onlinemodelable);
                onlinemodelable.setVisibility(View.VISIBLE);

                findViewById(R.id.onlinemodewrapper).setVisibility(View.VISIBLE);
                List<String> cardType = (List<String>) cartData.getPaymentgateway().get("online");
                if (cardType.contains("Credit Card")) {
                    findViewById(R.id.creditcardwrapper).setVisibility(View.VISIBLE);
                }
                if (cardType.contains("Debit Card")) {
                    findViewById(R.id.debitcardwrapper).setVisibility(View.VISIBLE);
                    if (isMaestroAllowed) {
                        ((TextView) findViewById(R.id.debitcardnote)).setText("( Visa, Mastercard and Maestro)");
                    } else {
                        ((TextView) findViewById(R.id.debitcardnote)).setText("( Visa and Mastercard)");
                    }

                }
                if (cardType.contains("Net banking")) {
                    findViewById(R.id.netbankwrapper).setVisibility(View.VISIBLE);
                }

                if (cardType.contains("PayPal")) {
                    findViewById(R.id.paypalwrapper).setVisibility(View.VISIBLE);
                }

            }
            // Offline options follow the same rule: only exact label matches reveal rows, and the
            // same labels are later used to look up payable text and gateway ids.
            if (cartData.getPaymentgateway().containsKey("offline")) {
                TextView offlinelable = (TextView) findViewById(R.id.offlinelable);
                offlinelable.setVisibility(View.VISIBLE);
                findViewById(R.id.offlinemodewrapper).setVisibility(View.VISIBLE);
                List<String> offlineType = (List<String>) cartData.getPaymentgateway().get("offline");
                if (offlineType.contains("Doorstep Collection")) {
                    findViewById(R.id.doorsteppaywrapper).setVisibility(View.VISIBLE);
                }
                if (offlineType.contains("Payment at Bank")) {
                    findViewById(R.id.bankpaymentwrapper).setVisibility(View.VISIBLE);
                }
                if (offlineType.contains("Zalvara.com Centre")) {
                    findViewById(R.id.shaadicentrewrapper).setVisibility(View.VISIBLE);
                }
                if (offlineType.contains("Cash Payment")) {
                    findViewById(R.id.cashpaymentatuae).setVisibility(View.VISIBLE);
                }
                if (offlineType.contains("Free Home Pick Up")) {
                    findViewById(R.id.freehomepickupuaewrapper).setVisibility(View.VISIBLE);
                }


            }

            if (cartData.getMessage() != null && !cartData.getMessage().isEmpty()) {
                // A server message, when present, is queued twice, like the failure toast in
                // onCreate.
                for (int i = 0; i < 2; i++) {
                    Toast.makeText(PaymentOptionActivity.this, cartData.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
            // The content is revealed and the loader hidden only after every row has been filled.
            cartscrollview.setVisibility(View.VISIBLE);
            cartdetail_loader_view.setVisibility(View.GONE);

        } else {
            gotoMembershipActivity("");
        }

    }

    /**
     * Returns to the plan screen with msg in the "data" extra. FLAG_ACTIVITY_CLEAR_TOP clears any
     * activities above an existing plan screen in the task, and finish removes this screen as
     * well.
     */
    public void gotoMembershipActivity(String msg) {
        this.intent = new Intent(PaymentOptionActivity.this, MembershipPlanActivity.class);
        this.intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.intent.putExtra("data", msg);
        startActivity(intent);
        finish();

    }

    /**
     * Each option builds a fresh bundle with its own payable text and gateway id, both looked up
     * by the label that revealed its row, plus the product name and cart id. Some screens are
     * shared: the cash and centre options open the same activity, with "from" set to "uae" only
     * for cash. PayPal and home pickup share an activity, told apart by "from". Both card types
     * share one, told apart by "cardtype". An id with no case does nothing, and this screen stays
     * in the back stack.
     */
    public void optionClickHandler(View v) {
        switch (v.getId()) {
            case R.id.cashpaymentatuae:
                this.intent = new Intent(PaymentOptionActivity.this, ZalvaraCentrePaymentActivity.class);
                dataBundle = new Bundle();
                dataBundle.putString("from", "uae");
                // The payable text and gateway id are read from maps filled by displayCartDetails,
                // so this click depends on the cart having been rendered.
                dataBundle.putString("payableText", payableText.get("Cash Payment"));
                dataBundle.putString("productname", productname);
                dataBundle.putString("cartid", cartid);
                dataBundle.putString("mopid", modeofpaymentid.get("Cash Payment"));
                dataBundle.putString("customer_city", customer_city);
                this.intent.putExtras(dataBundle);
                startActivity(intent);
                break;
            case R.id.bankpaymentwrapper:
                this.intent = new Intent(PaymentOptionActivity.this, PayatBankActivity.class);
                dataBundle = new Bundle();
                dataBundle.putString("payableText", payableText.get("Payment at Bank"));
                dataBundle.putString("productname", productname);
                dataBundle.putString("cartid", cartid);
                dataBundle.putString("mopid", modeofpaymentid.get("Payment at Bank"));
                dataBundle.putString("customer_name", customer_name);
                dataBundle.putString("customer_contact", customer_contact);
                this.intent.putExtras(dataBundle);
                startActivity(intent);
                break;
            case R.id.doorsteppaywrapper:
                this.intent = new Intent(PaymentOptionActivity.this, DoorstepCollectionActivity.class);
                dataBundle = new Bundle();
                dataBundle.putString("payableText", payableText.get("Doorstep Collection"));
                dataBundle.putString("productname", productname);
                dataBundle.putString("cartid", cartid);
                dataBundle.putString("mopid", modeofpaymentid.get("Doorstep Collection"));
                dataBundle.putString("customer_name", customer_name);
                dataBundle.putString("customer_contact", customer_contact);
                dataBundle.putString("customer_city", customer_city);
                this.intent.putExtras(dataBundle);
                startActivity(intent);
                break;
            case R.id.freehomepickupuaewrapper:
                this.intent = new Intent(PaymentOptionActivity.this, PaypalActivity.class);
                dataBundle = new Bundle();
                dataBundle.putString("from", "home");
                dataBundle.putString("payableText", payableText.get("Free Home Pick Up"));
                dataBundle.putString("productname", productname);
                dataBundle.putString("cartid", cartid);
                dataBundle.putString("mopid", modeofpaymentid.get("Free Home Pick Up"));
                this.intent.putExtras(dataBundle);
                startActivity(intent);
                break;

            case R.id.netbankwrapper:
                this.intent = new Intent(PaymentOptionActivity.this, NetBankingActivity.class);
                dataBundle = new Bundle();
                dataBundle.putString("payableText", payableText.get("Net banking"));
                dataBundle.putString("productname", productname);
                dataBundle.putString("cartid", cartid);
                dataBundle.putString("mopid", modeofpaymentid.get("Net banking"));
                this.intent.putExtras(dataBundle);
                startActivity(intent);
                break;
            case R.id.debitcardwrapper:
                this.intent = new Intent(PaymentOptionActivity.this, CreditCardActivity.class);
                dataBundle = new Bundle();
                dataBundle.putString("payableText", payableText.get("Debit Card"));
                dataBundle.putString("productname", productname);
                dataBundle.putString("cartid", cartid);
                dataBundle.putString("cardtype", "dc");
                // Only debit cards pass the stored flag. The credit card case below always sends
                // "no".
                dataBundle.putString("isMaestro", isMaestroAllowed ? "yes" : "no");
                dataBundle.putString("mopid", modeofpaymentid.get("Debit Card"));
                this.intent.putExtras(dataBundle);
                startActivity(intent);
                break;
            case R.id.shaadicentrewrapper:
                this.intent = new Intent(PaymentOptionActivity.this, ZalvaraCentrePaymentActivity.class);
                dataBundle = new Bundle();
                dataBundle.putString("payableText", payableText.get("Zalvara.com Centre"));
                dataBundle.putString("productname", productname);
                dataBundle.putString("cartid", cartid);
                dataBundle.putString("mopid", modeofpaymentid.get("Zalvara.com Centre"));
                dataBundle.putString("customer_city", customer_city);
                this.intent.putExtras(dataBundle);
                startActivity(intent);
                break;
            case R.id.creditcardwrapper:
                this.intent = new Intent(PaymentOptionActivity.this, CreditCardActivity.class);
                dataBundle = new Bundle();
                dataBundle.putString("payableText", payableText.get("Credit Card"));
                dataBundle.putString("productname", productname);
                dataBundle.putString("cartid", cartid);
                dataBundle.putString("cardtype", "cc");
                dataBundle.putString("isMaestro", "no");
                dataBundle.putString("mopid", modeofpaymentid.get("Credit Card"));
                this.intent.putExtras(dataBundle);
                startActivity(intent);
                break;
            case R.id.paypalwrapper:
                this.intent = new Intent(PaymentOptionActivity.this, PaypalActivity.class);
                dataBundle = new Bundle();
                dataBundle.putString("from", "paypal");
                dataBundle.putString("payableText", payableText.get("PayPal"));
                dataBundle.putString("productname", productname);
                dataBundle.putString("cartid", cartid);
                dataBundle.putString("mopid", modeofpaymentid.get("PayPal"));
                this.intent.putExtras(dataBundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * Sends the product code, discount code and response order id from the intent extras; any of
     * them may be null. It is only called from onCreate after the extras were found non-null. The
     * reply is passed to cartHandler, and an error goes back to the plan screen with the failure
     * message.
     */
    public void addProductToCart() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("product_code", getIntent().getExtras().getString("productcode"));
        map.put("discount_code", getIntent().getExtras().getString("discountcode"));
        map.put("responseorderid", getIntent().getExtras().getString("responseOrderid"));

        AddToCartApi addToCartApi = new AddToCartApi(PaymentOptionActivity.this, ZalvaraUtils.addDefaultParameter(getApplicationContext(), map));
        addToCartApi.setDebug(true);
        asyncAddToCartApiAdapter = new AsyncWebServiceAdapter<AddToCartModel>();

        asyncAddToCartApiAdapter.getResponseObject(addToCartApi, new WebServiceCallCompleteListener() {
            @Override
            public void onCallComplete(Object output, int serviceCode) {
                if (output != null) {
                    PreferenceUtil.getInstance(PaymentOptionActivity.this).setPreference("expdt", ((AddToCartModel) output).getExpdt());
                }
                cartHandler((AddToCartModel) output);
            }

            @Override
            public void onError(String message) {
                gotoMembershipActivity("Failed to generate cart!");
            }
        }, 1);
    }

    /**
     * Needs both levels to succeed: the envelope status must equal SUCCESS_CODE, and the data
     * status must be "success" in any case. The new cart id is then loaded with an empty failure
     * code. When only the inner status fails, the server's own message is shown on the plan
     * screen.
     */
    private void cartHandler(AddToCartModel cartModel) {
        if (cartModel != null && cartModel.getStatus().equals(AppConstants.SUCCESS_CODE)) {
            if (cartModel.getData().getStatus().toLowerCase().equals("success")) {
                cartDetailsAPI(cartModel.getData().getCartid(),"");
            } else {
                gotoMembershipActivity(cartModel.getData().getMessage());
            }
        } else {
            gotoMembershipActivity("Failed to generate cart!");
        }
    }

    /**
     * Maps a payment failure code to user text. An empty code gets the generic text. Numeric codes
     * 1 to 10 have their own messages, so "7" gives the insufficient funds text. Any other number,
     * such as "42", breaks out to the generic text. Non-numeric codes make parseInt throw and land
     * in the catch block. The caller must pass non-null, which onCreate ensures with its null
     * check.
     */
    public String getPaymentFailureCodeMap(String code) {
        if (!code.equalsIgnoreCase("")) {
            try {
                int paymentStatus = Integer.parseInt(code);
                switch (paymentStatus) {
                    case 1:
                        return "The transaction has been declined by the bank. Kindly note your card has not been charged. Please try again using another card.";
                    case 2:
                        return "Please enter valid cvv number.";
                    case 3:
                        return "The transaction through Net Banking has been declined.";
                    case 4:
                        return "The transaction through PayPal has been declined.";
                    case 5:
                        return "The transaction has been declined because we were unable to";
                    case 6:
                        return "The transaction has been declined possibly because you are using an expired card. Please try making the payment again using another card.";
                    case 7:
                        return "The transaction has been declined because of insufficient funds.Please try making the payment again using another card.";
                    case 8:
                        return "The transaction has been declined possibly because of an Invalid Card Number. Please try again.";
                    case 9:
                        return "The transaction has been declined possibly because of an invalid 3D Secure password. Kindly note your card has not been charged. Please try again.";
                    case 10:
                        return "The transaction has been declined because of technical difficulties at the Bank's end.  Kindly note your card has not been charged. Please try again.";
                    default:
                        break;
                }
            } catch (Exception e) {
                //payment has been already in process
                if (code.equalsIgnoreCase("stoppayment"))
                    return "Your last payment is in process kindly contact CRM if your order is not activated or Retry after some time.";


            }
        }
        // Reached for an empty code, a number outside 1 to 10, or text other than "stoppayment".
        return "You transaction was declined. Please try again later.";

    }


}
