/*
 * Shows the membership plan screen. onCreate starts a blocking price request, and its result
 * drives the rest of the screen. If the response carries pre-placed order data, ptpViewUpdate
 * fills an order summary. Otherwise showOfferPager builds a looping feature carousel and
 * showPlansList builds selectable plan rows split into two groups. Tapping a row updates
 * selectedProductCode, which upgradeClickHandler sends to PaymentOptionActivity along with the
 * discount code and responseOrderid. The plan-comparison request starts only after the price
 * request completes. onStop cancels pending requests, onRestart reissues unfinished ones, and
 * onPause and onDestroy stop the carousel timer.
 */
package com.zalvara.android.payment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.text.Html;
import android.view.ContextThemeWrapper;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.fenvatra.ws.AsyncWebServiceAdapter;
import com.fenvatra.ws.WebServiceCallCompleteListener;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.constants.PaymentConstant;
import com.zalvara.android.custom.BASEActivity;
import com.zalvara.android.custom.CustomProgressDialog;
import com.zalvara.android.data.MembershipPriceData;
import com.zalvara.android.data.MembershipsData;
import com.zalvara.android.data.PtpOnlineData;
import com.zalvara.android.fragments.PaymentOfferFragment;
import com.zalvara.android.model.CancelResponseOrderModel;
import com.zalvara.android.model.ComparePlanModel;
import com.zalvara.android.model.MembershipPriceModel;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.webhandler.CancelResponseOrderApi;
import com.zalvara.android.webhandler.ComparePlanApi;
import com.zalvara.android.webhandler.MembershipPriceApi;
import com.elnoro.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MembershipPlanActivity extends BASEActivity {

    /**
     * Set by the compare request callback and null until it completes. comparePlanClickHandler
     * shows the dialog only when this is non-null.
     */
    ComparePlanModel compareResult;
    EditText edtDiscount;
    /**
     * Row containers: showPlansList adds rows whose isPremiumplus() is false to ll_prim_plans and
     * the rest to ll_prim_plus_plans.
     */
    LinearLayout ll_prim_plans, ll_prim_plus_plans;
    private Button upgradebtn;
    private RelativeLayout docableview;
    private ScrollView scrollview;
    private AsyncWebServiceAdapter<MembershipPriceModel> asyncMembershipPriceAdapter;
    private AsyncWebServiceAdapter<ComparePlanModel> asyncComparePlanAdapter;
    private AsyncWebServiceAdapter<CancelResponseOrderModel> asyncResponseOrderApiAdapter;
    /**
     * Product code read by setSelectedPlan from the MembershipsData tagged on the chosen row's
     * radio button. It stays null until a row is selected, and it is sent to PaymentOptionActivity
     * as-is.
     */
    public String selectedProductCode;
    public int selectedProductResourceId;
    /**
     * Offer carousel whose adapter adds one placeholder page before and one after the real feature
     * pages, so real pages run from 1 to count - 2.
     */
    private ViewPager paymentAnimater;
    /**
     * Attached to every plan row built by getPlanView, so a tap anywhere on the row selects that
     * plan.
     */
    View.OnClickListener planClickedListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setSelectedPlan(v);
        }
    };
    /**
     * Created by startOFferHandler for each auto-advance cycle. onPause and onDestroy cancel the
     * current instance.
     */
    private CountDownTimer countDownTimer;
    /**
     * Holds the delayed start of each auto-advance cycle. onDestroy removes all of its pending
     * posts.
     */
    private final Handler offerHandler = new Handler();
    MyFragmentAdapter myFragmentAdapter;
    /**
     * The arrows move the pager one page with animation. Reaching a placeholder page triggers the
     * wrap-around in onPageSelected.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_prev_ofer:
                    paymentAnimater.setCurrentItem(paymentAnimater.getCurrentItem() - 1, true);
                    break;
                case R.id.img_next_ofer:
                    paymentAnimater.setCurrentItem(paymentAnimater.getCurrentItem() + 1, true);
                    break;
            }
        }
    };
    private View loader;
    /**
     * Empty until ptpViewUpdate stores the pre-placed order's record id. It is passed to
     * PaymentOptionActivity and sent as "rowid" when cancelling.
     */
    private String responseOrderid = "";
    private CustomProgressDialog progressDialog;
    private String mCurrency;
    /**
     * Index of the chosen cancel reason, with -1 meaning none chosen. The dialog sets it to 0 or
     * 1, and it keeps its value if the dialog is reopened.
     */
    private int responseCancelReason = -1;
    /**
     * True when the user asked for the comparison before its data arrived. The compare callback
     * then shows the dialog and clears the flag.
     */
    private boolean setPlanData = false;
    /**
     * Set once the price request completes, even with a null result. onRestart uses it to decide
     * whether to request prices again.
     */
    private boolean pricesLoaded = false;
    private ImageView imgNextOffer;
    private ImageView imgPrevOffer;
    /**
     * Pager position whose bullet is checked. The bullet index is this position minus one, because
     * page 0 is a placeholder.
     */
    private int currentpositionOfOffer;
    /**
     * Plan row currently highlighted. setSelectedPlan clears it before highlighting a new row,
     * which keeps selection single across both groups.
     */
    private View radiobuttonHolderSelected = null;
    private LinearLayout ll_promo;
    /**
     * Holds one bullet view per feature page, in the same order as the real pages.
     */
    private LinearLayout radioGroup1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout and views must be ready before productPricesAPI, because its callbacks write into
        // views looked up by initViews.
        setContentView(R.layout.activity_membership_plan_new);
        setActionBar();
        initViews();
        // Fetch Membership product List from API
        productPricesAPI();

        // An optional "data" string extra is shown to the user as a long toast when it is
        // non-empty.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().getString("data") != null && !getIntent().getExtras().getString("data").isEmpty()) {
                Toast.makeText(this, getIntent().getExtras().getString("data").toString(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * prepare List View of plans available
     */
    public void showPrices(MembershipPriceModel membershipPriceModel) {
        // Only a success status changes the screen. On any other status the loader stays visible
        // and no plans are built.
        if (membershipPriceModel.getStatus().equals(AppConstants.SUCCESS_CODE)) {
            loader.setVisibility(View.GONE);
            // With pre-placed order data present, only the order summary is built. The carousel,
            // promo field and plan rows are skipped.
            if (membershipPriceModel.getData().getPtpOnline() != null) {
                ptpViewUpdate(membershipPriceModel);
            } else {
                // Pre-fills the discount field with the server's banner code when it is non-empty.
                if (!membershipPriceModel.getData().getBannerCode().isEmpty())
                    edtDiscount.setText(membershipPriceModel.getData().getBannerCode().toString());
                // In offer mode the promo input area is hidden.
                if (membershipPriceModel.getData().isOffer())
                    ll_promo.setVisibility(View.GONE);
                // Must be set before showPlansList, because getPlanView reads mCurrency for every
                // row.
                mCurrency = membershipPriceModel.getData().getCurrency();
                List<MembershipsData> membershipPlansList = membershipPriceModel.getData().getMemberships();
                showOfferPager(membershipPriceModel);
                showPlansList(membershipPlansList, membershipPriceModel.getData().isOffer());
            }
        }
    }

    /**
     * Builds the looping carousel. For 3 features the adapter has 5 pages: pages 1 to 3 are real,
     * landing on page 0 jumps to page 3, and landing on page 4 jumps to page 1, both without
     * animation. Bullets are added first so onPageSelected can index them as position - 1.
     */
    private void showOfferPager(final MembershipPriceModel membershipPriceModel) {
        final List<MembershipPriceData.FeaturesData> listFeatures = membershipPriceModel.getData().getFeatures_data();
        // One bullet per real feature page. addPagerBullet checks the first one, matching the
        // start on page 1.
        for (int i = 0; i < listFeatures.size(); i++)
            addPagerBullet(i);
        myFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager(), listFeatures);
        paymentAnimater.setAdapter(myFragmentAdapter);
        paymentAnimater.setPageTransformer(false, new ParallaxPageTransformer());
        // This runs before the page-change listener is attached, so the move to the first real
        // page changes no bullet.
        paymentAnimater.setCurrentItem(1);
        paymentAnimater.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageSelected(int position) {
                // Only real pages move the bullet check. The previous bullet is unchecked and the
                // one at position - 1 is checked, so for page 2 bullet 1 is lit.
                if (position != 0 && position != MembershipPlanActivity.this.myFragmentAdapter.getCount() - 1) {
                    ((ToggleButton) radioGroup1.getChildAt(currentpositionOfOffer - 1).findViewById(R.id.radioButton1)).setChecked(false);
                    currentpositionOfOffer = position;
                    ((ToggleButton) radioGroup1.getChildAt(position - 1).findViewById(R.id.radioButton1)).setChecked(true);
                }
                // Wrap around from the leading placeholder page to the last real page
                if (position == 0) {
                    // The jump is not animated, so the swap from the placeholder to the matching
                    // real page is not seen as a scroll.
                    paymentAnimater.setCurrentItem(MembershipPlanActivity.this.myFragmentAdapter.getCount() - 2, false);
                }
                // Wrap around from the trailing placeholder page to the first real page
                if (position == MembershipPlanActivity.this.myFragmentAdapter.getCount() - 1) {
                    paymentAnimater.setCurrentItem(1, false);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // Auto-advance runs only when the server's features_animation value is exactly
        // "automatic".
        if (membershipPriceModel.getData().getFeatures_animation().equals("automatic"))
            startOFferHandler(listFeatures);
        // Resets the tracked position to match the initially checked first bullet before the jump
        // below fires onPageSelected.
        currentpositionOfOffer = 1;
        // selected_feature is used directly as a pager position, so a value of 1 means the first
        // real page.
        paymentAnimater.setCurrentItem(membershipPriceModel.getData().getSelected_feature(), false);


    }

    /**
     * Waits 6000 ms, then runs a CountDownTimer lasting (n - 1) × 3000 ms that advances one page
     * on each 3000 ms tick. For 4 features the timer runs 9000 ms. onFinish calls this method
     * again, so the cycle of delay then ticks repeats for as long as it is not cancelled.
     */
    public void startOFferHandler(final List<MembershipPriceData.FeaturesData> listFeatures) {
        offerHandler.postDelayed(new Runnable() {
            @Override
            public void run() {


                // Advancing past the last real page lands on the trailing placeholder, and
                // onPageSelected then wraps to page 1.
                countDownTimer = new CountDownTimer((listFeatures.size() - 1) * 3000, 3000) {
                    public void onTick(long millisUntilFinished) {
                        paymentAnimater.setCurrentItem(paymentAnimater.getCurrentItem() + 1, true);
                    }

                    public void onFinish() {
                        startOFferHandler(listFeatures);
                    }
                };
                countDownTimer.start();
            }
        }, 3000 * 2);
    }

    /**
     * Inflates one bullet toggle and appends it to radioGroup1. Only index 0 starts checked.
     */
    private void addPagerBullet(int i) {
        View convertView = getLayoutInflater().inflate(R.layout.payment_offer_bullets, null);
        ToggleButton rb = ((ToggleButton) convertView.findViewById(R.id.radioButton1));
        if (i == 0) {
            rb.setChecked(true);
        }

        // The bullet row is not clickable, so it only reflects the pager position.
        radioGroup1.setClickable(false);
        radioGroup1.addView(convertView);
    }

    /**
     * Prepare List VIew
     */
    private void showPlansList(List<MembershipsData> membershipPlansList, boolean isOffer) {
        ArrayList<View> membershipPlansListPrem = new ArrayList<View>();
        ArrayList<View> membershipPlansListPremPlus = new ArrayList<View>();
        for (int i = 0; i < membershipPlansList.size(); i++) {
            View view = getPlanView(membershipPlansList.get(i), i, isOffer);
            if (membershipPlansList.get(i).isPremiumplus()) {
                if (membershipPlansListPremPlus.size() == 0) {
                    ((ViewHolder) view.getTag()).seperater.setVisibility(View.GONE);
                }
                membershipPlansListPremPlus.add(view);
                ll_prim_plus_plans.addView(view);
            } else {
                if (membershipPlansListPrem.size() == 0) {
                    ((ViewHolder) view.getTag()).seperater.setVisibility(View.GONE);
                }
                membershipPlansListPrem.add(view);
                ll_prim_plans.addView(view);
            }
        }
    }

    /**
     * prepare each item View for plans
     */
    public View getPlanView(MembershipsData membershipsData, int position, boolean isOffer) {
        try {
            View convertView = getLayoutInflater().inflate(R.layout.membership_plan_item_layout, null);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.rbSelectedPlan = (RadioButton) convertView.findViewById(R.id.rb_selected_plan);
            viewHolder.txtPlanName = (TextView) convertView.findViewById(R.id.txtPlanName);
            viewHolder.tvPerMonth = (TextView) convertView.findViewById(R.id.tv_month);
            viewHolder.txtPlanCostPerMonthWithCurrency = (TextView) convertView.findViewById(R.id.txtPlanCostPerMonthWithCurrency);
            viewHolder.txtTotalAmount = (TextView) convertView.findViewById(R.id.txtTotalAmount);
            viewHolder.txtLabelTotalWithCurrency = (TextView) convertView.findViewById(R.id.txtLabelTotalWithCurrency);
            viewHolder.txtDuration = (TextView) convertView.findViewById(R.id.txtDuration);
            viewHolder.rlItemBackground = (RelativeLayout) convertView.findViewById(R.id.rlItemBackground);
            viewHolder.seperater = convertView.findViewById(R.id.seperater);
            // A top-seller plan's radio button is marked as selected, separate from the checked
            // state set by setSelectedPlan.
            viewHolder.rbSelectedPlan.setSelected(membershipsData.isTopseller());
            // Shortens the name, so for example "Gold Plus" is shown as "Gold+".
            viewHolder.txtPlanName.setText(membershipsData.getName().replace(" Plus", "+"));

            // Requires mCurrency to be non-null, because equalsIgnoreCase is called on it.
            if (!mCurrency.equalsIgnoreCase("inr") && !mCurrency.equalsIgnoreCase("rs") && !mCurrency.equalsIgnoreCase("rs.")) {

                if (isOffer) {
                    viewHolder.txtPlanCostPerMonthWithCurrency.setText(Html.fromHtml(mCurrency) + " "
                            + membershipsData.getSaleprice());
                    viewHolder.tvPerMonth.setVisibility(View.GONE);
                } else {
                    viewHolder.txtPlanCostPerMonthWithCurrency.setText(Html.fromHtml(mCurrency) + " "
                            + membershipsData.getPricepermoth() + " /");
                }
            } else {
                viewHolder.txtPlanCostPerMonthWithCurrency.setCompoundDrawablesWithIntrinsicBounds(ZalvaraUtils.drawRupee(this), null, null, null);
                if (isOffer) {
                    viewHolder.txtPlanCostPerMonthWithCurrency.setText(membershipsData.getSaleprice());
                    viewHolder.tvPerMonth.setVisibility(View.GONE);

                } else {
                    viewHolder.txtPlanCostPerMonthWithCurrency.setText(membershipsData.getPricepermoth() + " /");
                }
            }
            // The full total always shows the plan's price, whether or not an offer applies.
            viewHolder.txtTotalAmount.setText(membershipsData.getPrice());
            if (isOffer) {
                // In offer mode both the total amount and its label are struck through to mark the
                // old price beside the sale price.
                viewHolder.txtTotalAmount.setPaintFlags(viewHolder.txtTotalAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                viewHolder.txtLabelTotalWithCurrency.setPaintFlags(viewHolder.txtTotalAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            }
            if (!mCurrency.equalsIgnoreCase("inr") && !mCurrency.equalsIgnoreCase("rs") && !mCurrency.equalsIgnoreCase("rs.")) {
                // Non-rupee currencies show the currency text after "Total ", while rupee
                // currencies put the drawable to the right of "Total ".
                viewHolder.txtLabelTotalWithCurrency.setText("Total " + Html.fromHtml(mCurrency));
            } else {
                viewHolder.txtLabelTotalWithCurrency.setCompoundDrawablesWithIntrinsicBounds(null, null, ZalvaraUtils.drawRupee(this), null);
                viewHolder.txtLabelTotalWithCurrency.setText("Total ");
            }
            // Duration is shown as a count of months, so 12 becomes "12 months".
            viewHolder.txtDuration.setText(membershipsData.getDuration() + " months");
            convertView.setOnClickListener(planClickedListener);
            // setSelectedPlan later reads the product code from this tag on the radio button.
            viewHolder.rbSelectedPlan.setTag(membershipsData);
            // The ViewHolder tag must be set before setSelectedPlan runs below and before
            // showPlansList reads the separator through it.
            convertView.setTag(viewHolder);
            convertView.setOnClickListener(planClickedListener);
            // Top sellers are preselected in list order. If several plans are top sellers, the
            // last one built stays selected, because each call clears the previous row.
            if (membershipsData.isTopseller()) {
                setSelectedPlan(convertView);
            }

            return convertView;
        } catch (Exception e) {
            e.printStackTrace();

            return null;
        }

    }

    /**
     * Set Selected Plans and update UI accordingly
     */
    public void setSelectedPlan(View convertView) {
        try {
            if (radiobuttonHolderSelected != null) {
                RelativeLayout rl = (RelativeLayout) radiobuttonHolderSelected.findViewById(R.id.rlItemBackground);
                ((ViewHolder) radiobuttonHolderSelected.getTag()).rbSelectedPlan.setChecked(false);
                rl.setBackgroundColor(getResources().getColor(R.color.white_bg));
            }
            RelativeLayout rl = (RelativeLayout) convertView.findViewById(R.id.rlItemBackground);
            RadioButton rb = (((ViewHolder) convertView.getTag()).rbSelectedPlan);
            rb.setChecked(true);
            rl.setBackgroundColor(getResources().getColor(R.color.txt_payment_item_click_bg_color_green));
            radiobuttonHolderSelected = convertView;
            selectedProductCode = ((MembershipsData) rb.getTag()).getProduct_code();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * inflate menu and action bar accordingly
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        String source = "";
        if (getIntent().getExtras() != null) {
            source = getIntent().getExtras().getString("source");
        }
        if (source != null && source.equalsIgnoreCase(PaymentConstant.PAYMENT_SOURCE.stop_page.toString())) {
            getMenuInflater().inflate(R.menu.skip_on_menu, menu);
            getSupportActionBar().setHomeButtonEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        } else {
            getMenuInflater().inflate(R.menu.membership_plan_activity_menu, menu);
            menu.findItem(R.id.menu_more);

            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Onclick Handler for different items in menu
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Compare passes a null view because comparePlanClickHandler ignores its argument. Skip
        // finishes without confirmation, while the home arrow goes through the goBack
        // confirmation.
        boolean eventHandled = false;

        switch (item.getItemId()) {
            case R.id.menu_item_compare_membership_plan:
                comparePlanClickHandler(null);
                eventHandled = true;
                break;
            case R.id.menu_skip:
                finish();
                eventHandled = true;
                break;
            case android.R.id.home:
                goBack();
                eventHandled = true;
                break;
            default:
                eventHandled = super.onOptionsItemSelected(item);
                break;
        }
        return eventHandled;
    }

    /**
     * onClick Listener for upgrade button
     */
    public void upgradeClickHandler(View v) {
        Intent intent = new Intent(MembershipPlanActivity.this, PaymentOptionActivity.class);
        intent.putExtra("productcode", selectedProductCode);
        intent.putExtra("discountcode", edtDiscount.getText().toString().trim());
        intent.putExtra("responseOrderid", responseOrderid);
        startActivity(intent);
    }

    /**
     * Shows a single-choice dialog with two cancel reasons. Submit with no choice shows a toast
     * and leaves the dialog closed. Otherwise cancelResponseOrder is called with the chosen index.
     */
    public void cancleResponseOrderHandler(View v) {

        CharSequence[] cancelReasons = new CharSequence[2];
        cancelReasons[0] = getResources().getString(R.string.payment_changed_mind_msg);
        cancelReasons[1] = getResources().getString(R.string.payment_not_placedorder_msg);

        AlertDialog.Builder alertDialogBuilder;
        // Above Honeycomb the dialog is built on a Holo Light theme wrapper, while older versions
        // use the activity's own context.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            ContextThemeWrapper cw = new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
            alertDialogBuilder = new AlertDialog.Builder(cw);
        } else {
            alertDialogBuilder = new AlertDialog.Builder(this);
        }
        alertDialogBuilder.setCancelable(true).setTitle("Cancel Order").
                setSingleChoiceItems(cancelReasons, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        responseCancelReason = which;
                    }
                })
                .setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (responseCancelReason >= 0)
                            cancelResponseOrder(responseCancelReason);
                        else {
                            Toast.makeText(MembershipPlanActivity.this, "Please select Reason", Toast.LENGTH_LONG).show();

                        }
                    }
                }).show();


    }

    /*
     * SAve Reason in Api and finish();
     * */
    public void cancelResponseOrder(int reason) {
        // Valid indexes are 0 and 1, matching the two dialog choices.
        if (reason > -1) {
            String[] reasons = {"User change mind", "Order not placed by user"};
            Map<String, String> map = new HashMap<String, String>();
            map.put("reason", reasons[reason]);
            map.put("rowid", responseOrderid);
            CancelResponseOrderApi cancelOrder = new CancelResponseOrderApi(MembershipPlanActivity.this, ZalvaraUtils.addDefaultParameter(getApplicationContext(), map));
            cancelOrder.setDebug(true);
            asyncResponseOrderApiAdapter = new AsyncWebServiceAdapter<>();
            asyncResponseOrderApiAdapter.getResponseObject(cancelOrder, new WebServiceCallCompleteListener() {
                @Override
                public void onError(String validationMsg) {
                    upgradebtn.setVisibility(View.VISIBLE);
                }

                @Override
                public void onCallComplete(Object resultObject, int errorCode) {
                    if (resultObject != null)
                        PreferenceUtil.getInstance(MembershipPlanActivity.this).setPreference("expdt",
                                ((CancelResponseOrderModel) resultObject).getExpdt());
                    finish();
                }
            }, 1);
        }
    }

    @Override
    public void onBackPressed() {

        // Back presses go through the same exit confirmation as the home arrow.
        goBack();
    }

    /**
     * The non-cancelable dialog forces a YES or NO choice. YES finishes the activity, and NO only
     * dismisses the dialog.
     */
    public void goBack() {
        AlertDialog.Builder alertDialogBuilder;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            ContextThemeWrapper cw = new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
            alertDialogBuilder = new AlertDialog.Builder(cw);
        } else {
            alertDialogBuilder = new AlertDialog.Builder(this);
        }
        alertDialogBuilder.setCancelable(false).setMessage("Do you want to exit this page?")
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }

    /**
     * If comparison data is already loaded, it is shown at once. Otherwise the flag asks the
     * compare callback to show it on arrival. If that request fails, the flag stays set and no
     * dialog appears.
     */
    public void comparePlanClickHandler(View v) {
        if (compareResult != null) {
            setPlanData = false;
            new ComparePlan(this).showDialog(compareResult);
        } else {
            setPlanData = true;
        }
    }

    /**
     * Inflates the order summary into ll_astro_list and fills it from the pre-placed order data.
     * Each optional row becomes visible only when its value is non-null, non-empty and not "0".
     * Amounts follow the same currency rule as plan rows: a text prefix through Html.fromHtml, or
     * a left rupee drawable for "inr", "rs" and "rs.". The record id becomes responseOrderid for
     * payment and cancellation.
     */
    private void ptpViewUpdate(MembershipPriceModel membershipPriceModel) {
        PtpOnlineData ptpdata = membershipPriceModel.getData().getPtpOnline();
        responseOrderid = ptpdata.getRecordid();
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.ll_astro_list);
        View customView = View.inflate(this, R.layout.ptp_online, null);
        viewGroup.addView(customView);
        /**
         * payment Update
         **/
        String memberMessage = "Dear " + ptpdata.getMembername() + ", <br>An order for <font color='#eb8500'><b>" + ptpdata.getMainProductName() + "</b></font> has been placed on your behalf by " + ptpdata.getAdvisorName() + " from ExampleMatch.example Sales team <font color='#818181'>(" + ptpdata.getPhoneNumber() + ")</font>.";
        TextView membermessageView = (TextView) findViewById(R.id.membermessage);
        if (memberMessage != null) {
            membermessageView.setText(Html.fromHtml(memberMessage));
        }
        TextView ptpproductname = (TextView) findViewById(R.id.ptpproductname);
        // The product details are a map, and the name is set only when its "name" entry is
        // present.
        if (ptpdata.getPtpproduct().get("name") != null) {
            ptpproductname.setText((CharSequence) ptpdata.getPtpproduct().get("name"));
        }
        TextView ptpproductprice = (TextView) findViewById(R.id.ptpproductprice);
        if (!ptpdata.getDisplayCurrency().equalsIgnoreCase("inr")
                && !ptpdata.getDisplayCurrency().equalsIgnoreCase("rs")
                && !ptpdata.getDisplayCurrency().equalsIgnoreCase("rs.")) {
            ptpproductprice.setText(Html.fromHtml(ptpdata.getDisplayCurrency() + " " + ptpdata.getPtpproduct().get("amount")));
        } else {
            ptpproductprice.setCompoundDrawablesWithIntrinsicBounds(ZalvaraUtils.drawRupee(this), null, null, null);
            ptpproductprice.setText(" " + ptpdata.getPtpproduct().get("amount"));
        }


        // Flat discount row, shown as a deduction with "(-)".
        if (ptpdata.getTotalDiscountCurrencyAmount() != null && !ptpdata.getTotalDiscountCurrencyAmount().isEmpty() && !ptpdata.getTotalDiscountCurrencyAmount().equals("0")) {
            LinearLayout discountamoutwrapper = (LinearLayout) findViewById(R.id.discountamoutwrapper);
            discountamoutwrapper.setVisibility(View.VISIBLE);
            TextView discountcurrencyamount = (TextView) findViewById(R.id.discountcurrencyamount);
            if (!ptpdata.getDisplayCurrency().equalsIgnoreCase("inr")
                    && !ptpdata.getDisplayCurrency().equalsIgnoreCase("rs")
                    && !ptpdata.getDisplayCurrency().equalsIgnoreCase("rs.")) {
                discountcurrencyamount.setText(Html.fromHtml(ptpdata.getDisplayCurrency() + " (-) " + ptpdata.getTotalDiscountCurrencyAmount()));
            } else {
                discountcurrencyamount.setCompoundDrawablesWithIntrinsicBounds(ZalvaraUtils.drawRupee(this), null, null, null);
                discountcurrencyamount.setText(" (-) " + ptpdata.getTotalDiscountCurrencyAmount());
            }
        }


        // A percentage of "10" labels the row "Discount (10%)", and the amount shown is
        // getPercDiscount().
        if (ptpdata.getTotalDiscountPerc() != null && !ptpdata.getTotalDiscountPerc().isEmpty() && !ptpdata.getTotalDiscountPerc().equals("0")) {
            LinearLayout percentagediscountwrapper = (LinearLayout) findViewById(R.id.percentagediscountwrapper);
            percentagediscountwrapper.setVisibility(View.VISIBLE);
            TextView percdisclable = (TextView) findViewById(R.id.percdisclable);
            percdisclable.setText("Discount (" + ptpdata.getTotalDiscountPerc() + "%)");
            TextView percDiscount = (TextView) findViewById(R.id.percDiscount);
            if (!ptpdata.getDisplayCurrency().equalsIgnoreCase("inr")
                    && !ptpdata.getDisplayCurrency().equalsIgnoreCase("rs")
                    && !ptpdata.getDisplayCurrency().equalsIgnoreCase("rs.")) {
                percDiscount.setText(Html.fromHtml(ptpdata.getDisplayCurrency() + " (-) " + ptpdata.getPercDiscount()));
            } else {
                percDiscount.setCompoundDrawablesWithIntrinsicBounds(ZalvaraUtils.drawRupee(this), null, null, null);
                percDiscount.setText(" (-) " + ptpdata.getPercDiscount());
            }
        }
        // Previous-order rows show "Existing <name>" with its total as a deduction, plus the
        // upgrade subtotal.
        if (ptpdata.getPrevOrderDetails() != null && !ptpdata.getPrevOrderDetails().isEmpty()) {

            LinearLayout previousorderdetails = (LinearLayout) findViewById(R.id.previousorderdetails);
            previousorderdetails.setVisibility(View.VISIBLE);
            LinearLayout upgradetotalwrapper = (LinearLayout) findViewById(R.id.upgradetotalwrapper);
            upgradetotalwrapper.setVisibility(View.VISIBLE);
            TextView previousordername = (TextView) findViewById(R.id.previousordername);
            previousordername.setText("Existing " + ptpdata.getPrevOrderDetails().get("name"));
            TextView previousorderprice = (TextView) findViewById(R.id.previousorderprice);
            TextView upgradetotaltxt = (TextView) findViewById(R.id.upgradetotaltxt);
            if (!ptpdata.getDisplayCurrency().equalsIgnoreCase("inr")
                    && !ptpdata.getDisplayCurrency().equalsIgnoreCase("rs")
                    && !ptpdata.getDisplayCurrency().equalsIgnoreCase("rs.")) {
                previousorderprice.setText(Html.fromHtml(ptpdata.getDisplayCurrency() + " (-) " + ptpdata.getPrevOrderDetails().get("total")));
                upgradetotaltxt.setText(Html.fromHtml(ptpdata.getDisplayCurrency() + " " + ptpdata.getUpgradeSubTotal()));
            } else {
                previousorderprice.setCompoundDrawablesWithIntrinsicBounds(ZalvaraUtils.drawRupee(this), null, null, null);
                previousorderprice.setText(" (-) " + ptpdata.getPrevOrderDetails().get("total"));
                upgradetotaltxt.setCompoundDrawablesWithIntrinsicBounds(ZalvaraUtils.drawRupee(this), null, null, null);
                upgradetotaltxt.setText(" " + ptpdata.getUpgradeSubTotal());
            }
        }


        // Free products show their description and a struck-through amount.
        if (ptpdata.getFreeProductsAmount() != null && !ptpdata.getFreeProductsAmount().isEmpty() && !ptpdata.getFreeProductsAmount().equals("0")) {
            LinearLayout freeproductamoutwrapper = (LinearLayout) findViewById(R.id.freeproductamoutwrapper);
            freeproductamoutwrapper.setVisibility(View.VISIBLE);
            TextView freeProductsDescription = (TextView) findViewById(R.id.freeproductlable);
            freeProductsDescription.setText(ptpdata.getFreeProductsDescription());
            TextView freeproductamt = (TextView) findViewById(R.id.freeproductamt);

            if (!ptpdata.getDisplayCurrency().equalsIgnoreCase("inr")
                    && !ptpdata.getDisplayCurrency().equalsIgnoreCase("rs")
                    && !ptpdata.getDisplayCurrency().equalsIgnoreCase("rs.")) {
                freeproductamt.setText(Html.fromHtml(ptpdata.getDisplayCurrency() + " " + ptpdata.getFreeProductsAmount()));
            } else {
                freeproductamt.setCompoundDrawablesWithIntrinsicBounds(ZalvaraUtils.drawRupee(this), null, null, null);
                freeproductamt.setText(" " + ptpdata.getFreeProductsAmount());
            }
            freeproductamt.setPaintFlags(freeproductamt.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // The label is HTML with a line break between "Upgrade Discount" and the product
        // comparison text.
        if (ptpdata.getEquivPriceDiscount() != null && !ptpdata.getEquivPriceDiscount().isEmpty() && !ptpdata.getEquivPriceDiscount().equals("0")) {
            LinearLayout equiupgradepricewrapper = (LinearLayout) findViewById(R.id.equiupgradepricewrapper);
            equiupgradepricewrapper.setVisibility(View.VISIBLE);
            String equiproductText = "Upgrade Discount<br />" + ptpdata.getPtpproduct().get("product_name") + " At the Price of " + ptpdata.getEquivPriceName();
            TextView equipriceproductname = (TextView) findViewById(R.id.equipriceproductname);
            equipriceproductname.setText(Html.fromHtml(equiproductText));
            TextView equipriceproductprice = (TextView) findViewById(R.id.equipriceproductprice);
            if (!ptpdata.getDisplayCurrency().equalsIgnoreCase("inr")
                    && !ptpdata.getDisplayCurrency().equalsIgnoreCase("rs")
                    && !ptpdata.getDisplayCurrency().equalsIgnoreCase("rs.")) {
                equipriceproductprice.setText(Html.fromHtml(ptpdata.getDisplayCurrency() + " (-) " + ptpdata.getEquivPriceDiscount()));
            } else {
                equipriceproductprice.setCompoundDrawablesWithIntrinsicBounds(ZalvaraUtils.drawRupee(this), null, null, null);
                equipriceproductprice.setText(" (-) " + ptpdata.getEquivPriceDiscount());
            }

        }
        // Upgrade discount row, shown as a deduction with the same label text as the
        // equivalent-price row.
        if (ptpdata.getUpgradePriceDiscount() != null && !ptpdata.getUpgradePriceDiscount().isEmpty() && !ptpdata.getUpgradePriceDiscount().equals("0")) {
            LinearLayout upgradepricewrapper = (LinearLayout) findViewById(R.id.upgradepricewrapper);
            upgradepricewrapper.setVisibility(View.VISIBLE);
            String equiproductText = "Upgrade Discount<br />" + ptpdata.getPtpproduct().get("product_name") + " At the Price of " + ptpdata.getEquivPriceName();
            TextView upgradepriceproductname = (TextView) findViewById(R.id.upgradepriceproductname);
            upgradepriceproductname.setText(Html.fromHtml(equiproductText));
            TextView upgradeproductprice = (TextView) findViewById(R.id.upgradeproductprice);
            if (!ptpdata.getDisplayCurrency().equalsIgnoreCase("inr")
                    && !ptpdata.getDisplayCurrency().equalsIgnoreCase("rs")
                    && !ptpdata.getDisplayCurrency().equalsIgnoreCase("rs.")) {
                upgradeproductprice.setText(Html.fromHtml(ptpdata.getDisplayCurrency() + " (-) " + ptpdata.getUpgradePriceDiscount()));
            } else {
                upgradeproductprice.setCompoundDrawablesWithIntrinsicBounds(ZalvaraUtils.drawRupee(this), null, null, null);
                upgradeproductprice.setText(" (-) " + ptpdata.getUpgradePriceDiscount());
            }
        }

        // A value of "15" is shown as "Extra 15 Days", with the free-days price struck through.
        if (ptpdata.getTotalDiscountDays() != null && !ptpdata.getTotalDiscountDays().isEmpty() && !ptpdata.getTotalDiscountDays().equals("0")) {
            LinearLayout totaldiscountdays = (LinearLayout) findViewById(R.id.totaldiscountdays);
            totaldiscountdays.setVisibility(View.VISIBLE);
            TextView extradays = (TextView) findViewById(R.id.extradays);
            extradays.setText("Extra " + ptpdata.getTotalDiscountDays() + " Days");
            TextView extradaysprice = (TextView) findViewById(R.id.extradaysprice);
            if (!ptpdata.getDisplayCurrency().equalsIgnoreCase("inr")
                    && !ptpdata.getDisplayCurrency().equalsIgnoreCase("rs")
                    && !ptpdata.getDisplayCurrency().equalsIgnoreCase("rs.")) {
                extradaysprice.setText(Html.fromHtml(ptpdata.getDisplayCurrency() + " " + ptpdata.getFreeDaysPrice()));
            } else {
                extradaysprice.setCompoundDrawablesWithIntrinsicBounds(ZalvaraUtils.drawRupee(this), null, null, null);
                extradaysprice.setText(" " + ptpdata.getFreeDaysPrice());
            }
            extradaysprice.setPaintFlags(extradaysprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // The savings text is followed by a closing parenthesis in both currency branches.
        if (ptpdata.getTotalSave() != null && !ptpdata.getTotalSave().isEmpty() && !ptpdata.getTotalSave().equals("0")) {
            LinearLayout finalsavetextwrapperLayout = (LinearLayout) findViewById(R.id.finalsavetextwrapper);
            finalsavetextwrapperLayout.setVisibility(View.VISIBLE);
            TextView yousavecurrencytext = (TextView) findViewById(R.id.yousavecurrencytext);
            if (!ptpdata.getDisplayCurrency().equalsIgnoreCase("inr")
                    && !ptpdata.getDisplayCurrency().equalsIgnoreCase("rs")
                    && !ptpdata.getDisplayCurrency().equalsIgnoreCase("rs.")) {
                yousavecurrencytext.setText(Html.fromHtml(ptpdata.getDisplayCurrency() + " " + ptpdata.getTotalSave() + ")"));
            } else {
                yousavecurrencytext.setCompoundDrawablesWithIntrinsicBounds(ZalvaraUtils.drawRupee(this), null, null, null);
                yousavecurrencytext.setText(" " + ptpdata.getTotalSave() + ")");
            }
        }
        // Total payable is always filled in, with no emptiness check.
        TextView totalpayable = (TextView) findViewById(R.id.finalprice);
        if (!ptpdata.getDisplayCurrency().equalsIgnoreCase("inr")
                && !ptpdata.getDisplayCurrency().equalsIgnoreCase("rs")
                && !ptpdata.getDisplayCurrency().equalsIgnoreCase("rs.")) {
            totalpayable.setText(Html.fromHtml(ptpdata.getDisplayCurrency() + " " + ptpdata.getTotalPayable()));
        } else {
            totalpayable.setCompoundDrawablesWithIntrinsicBounds(ZalvaraUtils.drawRupee(this), null, null, null);
            totalpayable.setText(" " + ptpdata.getTotalPayable());
        }
    }

    /**
     * Network Call to fetch product plans available
     */
    private void productPricesAPI() {
        progressDialog = new CustomProgressDialog(this, R.drawable.green_bg);
        // Non-cancelable, so the screen stays blocked until the price call completes or fails;
        // onCallComplete or onError dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        Map<String, String> map = new HashMap<String, String>();

        Bundle bdData = getIntent().getExtras();
        if (bdData != null) {
            if (bdData.getString("source") != null) {
                map.put("source", bdData.getString("source"));
            }
            if (bdData.getString("profile_id") != null) {
                map.put("profileid", bdData.getString("profile_id"));
            }
        }
        // Density is sent as a string built from ZalvaraUtils.getDpi.
        map.put("density", "" + ZalvaraUtils.getDpi(this));

        MembershipPriceApi membershipPriceApi = new MembershipPriceApi(MembershipPlanActivity.this, ZalvaraUtils.addDefaultParameter(getApplicationContext(), map));
        membershipPriceApi.setDebug(true);
        asyncMembershipPriceAdapter = new AsyncWebServiceAdapter<>();
        asyncMembershipPriceAdapter.getResponseObject(membershipPriceApi, new WebServiceCallCompleteListener() {

            @Override
            public void onError(String validationMsg) {
                progressDialog.dismiss();
            }


            @Override
            public void onCallComplete(Object resultObject, int errorCode) {
                // Marked loaded before the null check, so a null result still prevents a refetch
                // in onRestart.
                pricesLoaded = true;
                // Each response's expiry value is stored under the "expdt" preference, as the
                // other two requests also do.
                if (resultObject != null)
                    PreferenceUtil.getInstance(MembershipPlanActivity.this).setPreference("expdt",
                            ((MembershipPriceModel) resultObject).getExpdt());
                if (resultObject != null)
                    showPrices((MembershipPriceModel) resultObject);
                // The compare request starts only here, after the price response, whether or not
                // it succeeded.
                getComparePlanDetails();
                scrollview.setVisibility(View.VISIBLE);
                docableview.setVisibility(View.VISIBLE);
                progressDialog.dismiss();

                scrollview.setVisibility(View.VISIBLE);
                docableview.setVisibility(View.VISIBLE);
            }
        }, 1);

    }

    /**
     * intitalised permanent Views of layout
     */
    public void initViews() {
        loader = findViewById(R.id.loader_view);
        scrollview = ((ScrollView) findViewById(R.id.scrollview));
        docableview = ((RelativeLayout) findViewById(R.id.docableview));
        upgradebtn = ((Button) findViewById(R.id.upgradebtn));
        edtDiscount = (EditText) findViewById(R.id.discounttext);
        ll_promo = (LinearLayout) findViewById(R.id.ll_promo);
        ll_prim_plans = ((LinearLayout) findViewById(R.id.ll_prim_plans));
        ll_prim_plus_plans = ((LinearLayout) findViewById(R.id.ll_prim_plus_plans));

        paymentAnimater = (ViewPager) findViewById(R.id.vp_offer);
        radioGroup1 = (LinearLayout) findViewById(R.id.radioGroup1);

        imgPrevOffer = (ImageView) findViewById(R.id.img_prev_ofer);
        imgNextOffer = (ImageView) findViewById(R.id.img_next_ofer);
        imgNextOffer.setOnClickListener(onClickListener);
        imgPrevOffer.setOnClickListener(onClickListener);
    }

    /**
     * Update Action bar for specific title, icons if required
     */
    public void setActionBar() {
        // Sets a fixed title, clears the subtitle and shows the up arrow. onCreateOptionsMenu may
        // later hide that arrow.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Membership Benefits");
        actionBar.setSubtitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Cancel background web services
     */
    @Override
    protected void onStop() {
        super.onStop();

        // Cancel webservices realted to the screen before moving out
        clearAdapter();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Start again the requests that onStop cancelled before they completed
        if (!pricesLoaded) {
            // productPricesAPI replaces the progressDialog field with a new dialog, so the old one
            // is dismissed first rather than left open with no reference.
            progressDialog.dismiss();
            productPricesAPI();
        } else if (compareResult == null) {
            getComparePlanDetails();
        }
    }

    /**
     * Cancel web services
     */
    public void clearAdapter() {
        if (asyncMembershipPriceAdapter != null) {
            asyncMembershipPriceAdapter.cancel();
        }
        if (asyncResponseOrderApiAdapter != null) {
            asyncResponseOrderApiAdapter.cancel();
        }
        if (asyncComparePlanAdapter != null) {
            asyncComparePlanAdapter.cancel();
        }
    }

    /**
     * Kill webservices during destroy activity
     */
    @Override
    protected void onDestroy() {
        // After cancelling requests, all pending offerHandler posts are removed so no new carousel
        // cycle starts, and any running timer is cancelled.
        super.onDestroy();
        // Cancel webservices related to the screen
        clearAdapter();
        offerHandler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

    }

    /**
     * Network call to compare plan details
     */
    private void getComparePlanDetails() {
        Map<String, String> map = new HashMap<String, String>();
        ComparePlanApi comparPlanApi = new ComparePlanApi(getApplicationContext(), ZalvaraUtils.addDefaultParameter(getApplicationContext(), map));
        comparPlanApi.setDebug(true);
        asyncComparePlanAdapter = new AsyncWebServiceAdapter<>();
        asyncComparePlanAdapter.getResponseObject(comparPlanApi, new WebServiceCallCompleteListener() {

            @Override
            public void onError(String validationMsg) {

            }


            @Override
            public void onCallComplete(Object resultObject, int errorCode) {
                if (resultObject != null)
                    PreferenceUtil.getInstance(MembershipPlanActivity.this.getApplicationContext()).setPreference("expdt",
                            ((ComparePlanModel) resultObject).getExpdt());
                // A null result leaves compareResult null, so the next compare tap sets
                // setPlanData again instead of showing a dialog.
                MembershipPlanActivity.this.compareResult = (ComparePlanModel) resultObject;
                if (setPlanData) {
                    new ComparePlan(MembershipPlanActivity.this).showDialog(compareResult);
                    setPlanData = false;
                }
            }
        }, 1);
    }

    /**
     * View Holder for List VIew
     */
    private class ViewHolder {
        RadioButton rbSelectedPlan;
        TextView txtPlanName;
        TextView tvPerMonth;
        TextView txtPlanCostPerMonthWithCurrency;
        TextView txtTotalAmount;
        TextView txtLabelTotalWithCurrency;
        TextView txtDuration;
        RelativeLayout rlItemBackground;
        View seperater;
    }

    /**
     * For pages within one page width of centre, the title and subtitle are shifted by position ×
     * 1.5 × width, so the text moves faster than the page. With width 1000 and position 0.5 the
     * shift is 750 px. Pages further away keep alpha 1 and get no shift.
     */
    public class ParallaxPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(1);
            } else if (position <= 1) { // [-1,1]


                view.findViewById(R.id.txtOfferSubtitle).setTranslationX((float) (position * (pageWidth * 1.5)));
                view.findViewById(R.id.txtOfferTitle).setTranslationX((float) (position * (pageWidth * 1.5)));

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(1);
            }
        }
    }

    /**
     * Serves feature fragments with one placeholder page before and one after. For features [f0,
     * f1, f2], positions 0 to 4 show f0, f0, f1, f2, f2.
     */
    public class MyFragmentAdapter extends FragmentPagerAdapter {
        private List<MembershipPriceData.FeaturesData> myFragments;

        public MyFragmentAdapter(FragmentManager supportFragmentManager, List<MembershipPriceData.FeaturesData> listFeatures) {
            super(supportFragmentManager);
            // The adapter keeps the list it is given, with no copy made here.
            myFragments = listFeatures;
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) // first item
            {
                return new PaymentOfferFragment(myFragments.get(0));
            } else if (position == getCount() - 1) // last item
            {
                return new PaymentOfferFragment(myFragments.get(myFragments.size() - 1));
            } else {
                return new PaymentOfferFragment(myFragments.get(position - 1));
            }
        }

        @Override
        public int getCount() {
            // Two more than the feature count, for the two placeholder pages.
            return myFragments.size() + 2;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (countDownTimer != null) {
            countDownTimer.cancel();

        }
    }


    /**
     * Handles horizontal flings on the carousel's placeholder pages. onTouch passes every event to
     * the detector and always consumes it.
     */
    class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

        Context context;
        GestureDetector gDetector;
        static final int SWIPE_MAX_OFF_PATH = 250;
        static final int SWIPE_MIN_DISTANCE = 120;
        static final int SWIPE_THRESHOLD_VELOCITY = 200;

        public SwipeGestureListener() {
            super();
        }

        public SwipeGestureListener(Context context) {
            this(context, null);
        }

        /**
         * When no detector is supplied, one is created with this object as its listener.
         */
        public SwipeGestureListener(Context context, GestureDetector gDetector) {

            if (gDetector == null)
                gDetector = new GestureDetector(context, this);

            this.context = context;
            this.gDetector = gDetector;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            boolean result = false;

            float yDistance = Math.abs(e1.getY() - e2.getY());
            // Flings that drift more than 250 px vertically or move slower than 200 px/s
            // horizontally are ignored. For example, a start y of 100 and an end y of 400 gives
            // 300, so the fling is ignored.
            if (yDistance > SWIPE_MAX_OFF_PATH
                    || Math.abs(velocityX) < SWIPE_THRESHOLD_VELOCITY) {
                return result;
            }

            // A leftward fling longer than 120 px on the last page jumps to page 0, and a
            // rightward one on page 0 jumps to the last page. Flings on other pages return false.
            if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE) {
                if (paymentAnimater.getCurrentItem() == myFragmentAdapter.getCount() - 1) {
                    paymentAnimater.setCurrentItem(0, true);

                    result = true;
                }
            } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE) {

                if (paymentAnimater.getCurrentItem() == 0) {
                    paymentAnimater.setCurrentItem(myFragmentAdapter.getCount() - 1, true);
                    result = true;
                }
            }

            return result;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            gDetector.onTouchEvent(event);
            return true;
        }

        public GestureDetector getDetector() {
            return gDetector;
        }
    }
}
