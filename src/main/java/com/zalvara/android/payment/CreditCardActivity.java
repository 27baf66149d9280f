/*
 * Shows a card-details form for a credit or debit card payment, checks the entries locally and
 * hands them to MakePaymentActivity. onCreate reads the cart, payment-mode and card-kind extras,
 * binds the views and fills the expiry-year list. From then on a text watcher redraws the
 * card-brand icon on every keystroke. makePaymentHandler checks the fields in a fixed order, marks
 * the first one that fails, and only starts the payment screen when every check passes. The card
 * kind ("cc" or other) and the Maestro flag decide the title, which expiry and CVV checks apply,
 * and the payment mode sent on.
 */
package com.zalvara.android.payment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvara.android.constants.PaymentConstant.CARD_TYPE;
import com.zalvara.android.custom.BASEActivity;
import com.zalvara.android.utils.ZalvaraUtils;
import com.elnoro.android.R;

import java.util.Calendar;

public class CreditCardActivity extends BASEActivity
{

    private TextView cardnumber;

    /**
     * Payment-mode and cart identifiers taken from the launching intent and passed through
     * unchanged to MakePaymentActivity.
     */
    private String mopid;
    private String cartid;

    private TextView cardholdername;

    private TextView ccvno;

    private Spinner monthspinner;
    private Spinner yearspinner;

    private ArrayAdapter<String> arrMnAdapter;

    private ArrayAdapter<String> arrYrAdapter;

    private TextView totalpayable;

    private TextView productdisc;

    private RelativeLayout cardholdernamewrapper;

    private  RelativeLayout cardnumberwrapper;

    private ImageView maestroimg;

    /**
     * "cc" selects the credit-card title and mode, and any other value selects debit; "dc"
     * together with a Maestro flag of "yes" also shows the Maestro badge.
     */
    private String cardtype;

    /**
     * Compared against "yes"; it must be present, because the text watcher and makePaymentHandler
     * call equals on it directly.
     */
    private String isMaestro;

    private ImageView imgCardIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.credit_card);
        // getExtras() is used without a null check, so the launching intent must carry a bundle;
        // cardtype must be read before setActionBar, which branches on it.
        cartid = getIntent().getExtras().getString("cartid");
        mopid = getIntent().getExtras().getString("mopid");
        cardtype = getIntent().getExtras().getString("cardtype");
        isMaestro = getIntent().getExtras().getString("isMaestro");

        setActionBar();
        // Views must be bound before the product label, the currency text and the year list are
        // set below, since each of those writes into a view found here.
        initView();

        if(getIntent().getExtras().getString("productname") != null && !getIntent().getExtras().getString("productname").equalsIgnoreCase(""))
        {
         productdisc.setText("("+getIntent().getExtras().getString("productname")+")");
        }

        initCurrency();
        initYearList();

        cardnumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {



            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               // Detects the brand again from the whole current text, not just the changed
               // characters, so pasting or deleting updates the icon the same way typing does.
               CARD_TYPE cType= ZalvaraUtils.getCardType(s.toString(), cardtype, (isMaestro.equals("yes")));
               setCardTypeIcon(cType);
            }
        });

        if(cardtype.equalsIgnoreCase("dc") && isMaestro.equalsIgnoreCase("yes"))
        {

                maestroimg = (ImageView) findViewById(R.id.maestroimg);
                maestroimg.setVisibility(ImageView.VISIBLE);

        }

    }


    /**
     * Maps the detected brand to its drawable; any brand other than visa, master or maestro falls
     * to the generic card icon.
     */
    public void setCardTypeIcon(CARD_TYPE cType){

        switch(cType){

            case visa:
                imgCardIcon.setImageResource(R.drawable.visa);
                break;

            case master:
                imgCardIcon.setImageResource(R.drawable.master);
                break;

            case maestro:
                imgCardIcon.setImageResource(R.drawable.maestro);
                break;

            default:
                imgCardIcon.setImageResource(R.drawable.cardicon);
                break;


        }
    }

    /**
     * Works out the brand once up front, because Maestro cards skip the month, year and CVV checks
     * further down.
     */
    public void makePaymentHandler(View v)
    {
        CARD_TYPE cartVendorType= ZalvaraUtils.getCardType(cardnumber.getText().toString(), cardtype, (isMaestro.equals("yes")));
        // All five fields are reset to the normal background first, so after the else-if chain
        // only the field that failed first stays marked invalid.
        cardnumberwrapper.setBackgroundResource(R.drawable.discount_wrapper_backgroud);
        monthspinner.setBackgroundResource(R.drawable.discount_wrapper_backgroud);
        yearspinner.setBackgroundResource(R.drawable.discount_wrapper_backgroud);
        ccvno.setBackgroundResource(R.drawable.discount_wrapper_backgroud);
        cardholdernamewrapper.setBackgroundResource(R.drawable.discount_wrapper_backgroud);

        String cardNumText=cardnumber.getText().toString();

        // The number must pass the Luhn check and be at least 16 characters long; an empty field
        // is marked but shows no toast.
        if(ZalvaraUtils.validateLuhn(cardNumText)==false || cardNumText.length() < 16)
        {

            cardnumberwrapper.setBackgroundResource(R.drawable.invalid_discount_wrapper_backgroud);

            if(!cardNumText.isEmpty()) {
                Toast.makeText(this, "Please enter valid card number", Toast.LENGTH_LONG).show();
            }
        }

        else if(monthspinner.getSelectedItemPosition() == 0 && cartVendorType!=CARD_TYPE.maestro)
        {
            monthspinner.setBackgroundResource(R.drawable.invalid_discount_wrapper_backgroud);
        }
         else if(yearspinner.getSelectedItemPosition() == 0 && cartVendorType!=CARD_TYPE.maestro)
        {
            yearspinner.setBackgroundResource(R.drawable.invalid_discount_wrapper_backgroud);
        }
        else if(yearspinner.getSelectedItemPosition() == 1 && monthspinner.getSelectedItemPosition() <= (Calendar.getInstance().get(Calendar.MONTH)))
        {
            monthspinner.setBackgroundResource(R.drawable.invalid_discount_wrapper_backgroud);
        }
        else if((ccvno.getText().toString().trim().isEmpty() || ccvno.getText().toString().trim().length() < 3) && cartVendorType!=CARD_TYPE.maestro)
        {
            ccvno.setBackgroundResource(R.drawable.invalid_discount_wrapper_backgroud);
        }
        else if(cardholdername.getText().toString().trim().isEmpty())
        {
            cardholdernamewrapper.setBackgroundResource(R.drawable.invalid_discount_wrapper_backgroud);
        }
         else
        {
            Intent intent = new Intent(CreditCardActivity.this, MakePaymentActivity.class);
            Bundle dataBundle = new Bundle();

            if(cardtype.equals("cc")) {
                dataBundle.putString("mode", "Credit Card Online");
            }
            else{
                dataBundle.putString("mode", "Debit Card Online");
            }
            dataBundle.putString("mopid", mopid);
            dataBundle.putString("cartid", cartid);
            dataBundle.putString("cccardhname", cardholdername.getText().toString());
            dataBundle.putString("ccno", cardnumber.getText().toString());
            dataBundle.putString("cccvv", ccvno.getText().toString());
            // The expiry is sent as the displayed spinner text, so a Maestro card with no month or
            // year chosen passes the placeholder labels.
            dataBundle.putString("expmonth", monthspinner.getSelectedItem().toString());
            dataBundle.putString("expyear", yearspinner.getSelectedItem().toString());

            intent.putExtras(dataBundle);
            startActivity(intent);
        }

    }



    public void cvvtipClick(View v)
    {

        AlertDialog.Builder alertDialogBuilder;

        // Newer platforms wrap the context in the Holo light dialog theme; older ones use the
        // activity's own theme.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            alertDialogBuilder = new AlertDialog.Builder(
                    new ContextThemeWrapper(this,
                            android.R.style.Theme_Holo_Light_Dialog_MinWidth));
        } else {
            alertDialogBuilder = new AlertDialog.Builder(this);
        }

        alertDialogBuilder.setCancelable(true)
                .setMessage(getResources().getString(R.string.message_credit_card))
                .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {

                    // The OK button needs no action, because choosing a dialog button already
                    // closes the dialog.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        switch (item.getItemId()) {
            // The action-bar up arrow closes this screen and returns to the previous one.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * When payableText contains "inr" or "Rs.", a rupee drawable is shown and "Rs." is stripped,
     * so "Rs.1,500" shows as "1,500". Any other text hides the call-link footer and is rendered as
     * HTML. With no payableText, nothing changes.
     */
    public void initCurrency()
    {

        if(getIntent().getExtras().getString("payableText") != null)
        {
            if(getIntent().getExtras().getString("payableText").contains("inr") || getIntent().getExtras().getString("payableText").contains("Rs.")) {

                totalpayable.setCompoundDrawablesWithIntrinsicBounds(ZalvaraUtils.drawRupeeDark(this), null, null, null);
                totalpayable.setText(getIntent().getExtras().getString("payableText").replace("Rs.", ""));
            }
            else
            {

                LinearLayout footer = (LinearLayout) findViewById(R.id.footercalllink);
                footer.setVisibility(LinearLayout.GONE);

                totalpayable.setText(Html.fromHtml(getIntent().getExtras().getString("payableText")));
            }

        }


    }

    /**
     * Method to initialize the views.
     */
    public void initView() {

        monthspinner=(Spinner) findViewById(R.id.expmonth);

        yearspinner=(Spinner)findViewById(R.id.expyear);

        totalpayable=(TextView)findViewById(R.id.totalpayable);

        productdisc=(TextView)findViewById(R.id.productdisc);

        imgCardIcon = (ImageView)findViewById(R.id.textcardicon);

        cardnumber=(EditText)findViewById(R.id.cardnumber);

        cardnumberwrapper=(RelativeLayout)findViewById(R.id.cardnumberwrapper);

        cardholdernamewrapper=(RelativeLayout)findViewById(R.id.cardholdernamewrapper);

        cardholdername=(TextView)findViewById(R.id.cardholdername);

        ccvno=(TextView)findViewById(R.id.ccvno);

        arrMnAdapter = new ArrayAdapter<String>(this,
                R.layout.spinner_item, getResources().getStringArray(R.array.months));

        arrMnAdapter.setDropDownViewResource(R.layout.spinner_item_whitebg);

        monthspinner.setAdapter(arrMnAdapter);

        // Touching either expiry spinner hides the soft keyboard opened by the card-number field.
        // Returning false lets the spinner still handle the touch and open its list.
        monthspinner.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent e) {
                InputMethodManager imm = (InputMethodManager)getApplicationContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(cardnumber.getWindowToken(), 0);
                return false;
            }
        });

        yearspinner.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent e) {
                InputMethodManager imm = (InputMethodManager)getApplicationContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(cardnumber.getWindowToken(), 0);
                return false;
            }
        });
    }

    /**
     * Initialize year list.
     */
    public void initYearList() {
        // Slot 0 holds the placeholder label, and slots 1 to 20 hold the current year followed by
        // the next 19 years, so position 1 is always the current year, as the expiry check
        // expects.
        String[] years = new String[21];
        years[0] = getResources().getString(R.string.exp_year);
        for (int i = 1; i < 21; i++) {
            years[i] = String.valueOf(Calendar.getInstance().get(Calendar.YEAR)
                    + i - 1);
        }

        arrYrAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item,
                years);

        arrYrAdapter.setDropDownViewResource(R.layout.spinner_item_whitebg);

        yearspinner.setAdapter(arrYrAdapter);
    }

    /**
     * Method to set the action bar including title and actionbar appearance.
     */
    public void setActionBar() {
        ActionBar actionBar =  getSupportActionBar();
        if(cardtype.equals("cc"))
        {
            actionBar.setTitle("Credit Card");
        }
        else
        {
        actionBar.setTitle("Debit Card");
        }
        actionBar.setSubtitle(null);
        // Shows the up arrow that onOptionsItemSelected handles as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

}
