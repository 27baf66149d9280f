/*
 * Collects a city, name, phone number and address for a free cheque or demand-draft pickup, then
 * forwards them to MakePaymentActivity. The city spinner starts with a single loading entry while
 * cityAPI fetches the city lists in the background. populateCities then replaces it with "Select
 * City", the sorted frequent cities and the sorted full list. cityList stays null until a
 * successful response arrives: onStop cancels a pending request, and onRestart sends it again only
 * while cityList is still null. makePaymentHandler rejects position 0 of the spinner, so the form
 * cannot be submitted before the cities have loaded.
 */
package com.zalvara.android.payment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvatra.ws.AsyncWebServiceAdapter;
import com.fenvatra.ws.WebServiceCallCompleteListener;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.custom.BASEActivity;
import com.zalvara.android.model.CityModel;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.webhandler.CitiesApi;
import com.elnoro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoorstepCollectionActivity extends BASEActivity
{


	String TAG = DoorstepCollectionActivity.class.getSimpleName();
    private String cartid;
    private String mopid;

    private TextView contactnumber;

    private Spinner cityspinner;

    private TextView collectionaddress;

    private TextView totalpayable;

    private TextView doorstepnote;

    private TextView customername;

    private TextView doorstepsubheading;

    private AsyncWebServiceAdapter<CityModel> asynCityApiAdapter;

    ArrayAdapter<String> cityAdapter;

    /**
     * Null until populateCities gets a success response; position for position, it matches the
     * spinner's items.
     */
    private List<String> cityList;

    private TextView productdisc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doorstep_collection);
        initAB();
        initView();

          // initView must run first so the views exist, and the city request starts before the
          // extras are read, which does not matter because the response handler reads the intent
          // itself.
          doorstepsubheading.setText(Html.fromHtml("Please complete the form below and our representative will come and collect the payment from you for <b>FREE!!</b><br>"));
          cityAPI();
          initCurrency();

         
          if(getIntent().getExtras() != null)
          {
        	   
        	  cartid = getIntent().getExtras().getString("cartid");
              mopid = getIntent().getExtras().getString("mopid"); 

              if(getIntent().getExtras().getString("productname") != null && !getIntent().getExtras().getString("productname").equalsIgnoreCase(""))
              {
               productdisc.setText("("+getIntent().getExtras().getString("productname")+")");
              }
          }

    }


    /**
     * Does nothing unless the response status equals AppConstants.SUCCESS_CODE, so on failure the
     * loading entry stays and cityList stays null.
     */
    private void populateCities(CityModel banks) {

	if (banks != null && banks.getStatus().equals(AppConstants.SUCCESS_CODE)) {

		cityList = new ArrayList<String>();

        Map<String, String> dataMap = banks.getData()
			.getDoorstepCities();
		ArrayList<String> allcity = new ArrayList<String>();

		// Only the map values (city names) are kept; the keys are dropped.
		for (String key : dataMap.keySet()) {

			String value = dataMap.get(key);

            allcity.add(value);
		}

	dataMap = banks.getData().getFreqCities();
		ArrayList<String> freqcity = new ArrayList<String>();

		for (String key : dataMap.keySet()) {

			String value = dataMap.get(key);

            freqcity.add(value);
		}

        Collections.sort(freqcity);

        Collections.sort(allcity);

        // Frequent cities come first, then all cities, each group sorted on its own. For example,
        // frequent {B, A} and all {D, C, A} give "Select City", A, B, A, C, D. A city in both maps
        // appears twice.
        cityList.addAll(freqcity);
        cityList.addAll(allcity);


        cityList.add(0, "Select City");


        cityAdapter = new ArrayAdapter<String>(this,
				R.layout.spinner_item, cityList);

		cityAdapter.setDropDownViewResource(R.layout.spinner_checked_item_style);

		cityspinner.setAdapter(cityAdapter);

            if(getIntent().getExtras() != null && getIntent().getExtras().getString("customer_city") != null && !getIntent().getExtras().getString("customer_city").isEmpty())
            {
                // getPosition returns the first match, which lands in the frequent group when a
                // city appears twice; it returns -1 when the city is missing, and 0 is the "Select
                // City" prompt, so only a positive result is selected.
                int preselectedPos=cityAdapter.getPosition(getIntent().getExtras().getString("customer_city"));
                if( preselectedPos > 0)
                {
                    cityspinner.setSelection(preselectedPos);
                    }
            }

	}
}


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void makePaymentHandler(View v)
    {
        boolean valid=true;
        final int selecteItemPosition=cityspinner.getSelectedItemPosition();
		// Position 0 is either "Select City" or the single loading entry, so this also blocks
		// submission while the cities are still loading.
		if(selecteItemPosition==0)
		{
			cityspinner.setBackgroundResource(R.drawable.invalid_discount_wrapper_backgroud);
			valid=false;
		}
        else if(customername.getText().toString().isEmpty())
        {
            customername.setBackgroundResource(R.drawable.invalid_discount_wrapper_backgroud);
            valid=false;
        }
         else if(contactnumber.getText().toString().isEmpty())
        {
            contactnumber.setBackgroundResource(R.drawable.invalid_discount_wrapper_backgroud);
            valid=false;
        }
		else if(collectionaddress.getText().toString().isEmpty())
        {
            collectionaddress.setBackgroundResource(R.drawable.invalid_discount_wrapper_backgroud);
            valid=false;
        }
        
        
        
        if(valid)
        {

            Intent intent = new Intent(DoorstepCollectionActivity.this, MakePaymentActivity.class);
            Bundle dataBundle = new Bundle();
            dataBundle.putString("mode", "Cheque/Demand Draft Pickup");
            dataBundle.putString("mopid", mopid);
            dataBundle.putString("cartid",cartid);
            // selecteItemPosition is greater than 0 here, which only happens after cityList has
            // been filled, so the lookup matches the spinner's entry.
            dataBundle.putString("cust_city", cityList.get(selecteItemPosition));
            dataBundle.putString("cust_name",customername.getText().toString());
            dataBundle.putString("cust_phone",contactnumber.getText().toString());
            dataBundle.putString("cust_address1",collectionaddress.getText().toString());
            intent.putExtras(dataBundle);
            startActivity(intent);
        }
    }



	private void cityAPI() {
		try {
			Map<String, String> map = new HashMap<String, String>();

			
			// ZalvaraUtils.addDefaultParameter adds the common request parameters to the otherwise
			// empty map.
			CitiesApi banksApi = new CitiesApi(this, ZalvaraUtils
					.addDefaultParameter(getApplicationContext(), map));

			banksApi.setDebug(true);
			asynCityApiAdapter = new AsyncWebServiceAdapter<CityModel>();

			asynCityApiAdapter.getResponseObject(banksApi,
					new WebServiceCallCompleteListener() {

						@Override
						public void onError(String errormsg) {

						}

						@Override
						public void onCallComplete(Object result, int type) {

						// The expdt value from the response is saved to preferences before the
						// list is built; populateCities accepts a null result itself.
						if(result != null)
                        {
                            PreferenceUtil.getInstance(DoorstepCollectionActivity.this).setPreference("expdt", ((CityModel) result).getExpdt());

                        }
							populateCities((CityModel) result);

						}
					}, 1);

		} catch (Exception e) {
			Log.e(TAG, e.getMessage());

		}
	}



	/** Clear all the adapters any pending or current process. */
	public void clearAdapter() {
		if (asynCityApiAdapter != null) {
			asynCityApiAdapter.cancel();
		}
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	protected void onStop() {

		// A request cancelled here is sent again in onRestart while the cities have not loaded.
		clearAdapter();
		super.onStop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// A null cityList means no successful response has filled the spinner yet.
		if (cityList == null) {
			cityAPI();
		}
	}

	@Override
	protected void onDestroy() {

		clearAdapter();
		super.onDestroy();
	}

    public void initCurrency()
    {

        // Same currency handling as the card screen: "inr" or "Rs." shows the rupee drawable with
        // "Rs." stripped, any other text hides the footer and is rendered as HTML, and missing
        // extras leave the view untouched.
        if(getIntent().getExtras() != null && getIntent().getExtras().getString("payableText") != null)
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

		totalpayable=(TextView)findViewById(R.id.totalpayable);
        productdisc=(TextView)findViewById(R.id.productdisc);
        customername=(TextView)findViewById(R.id.customername);

		contactnumber=(TextView)findViewById(R.id.contactnumber);

		collectionaddress=(TextView)findViewById(R.id.collectionaddress);

		cityspinner=(Spinner) findViewById(R.id.cityspinner);

        doorstepsubheading=(TextView)findViewById(R.id.doorstepsubheading);

        ((Button) findViewById(R.id.makepayment)).setText("Confirm Order");

        // The name and phone fields are prefilled only when the launching intent supplies
        // non-empty values.
        if(getIntent().getExtras() != null && getIntent().getExtras().getString("customer_name") != null && !getIntent().getExtras().getString("customer_name").isEmpty())
        {
           customername.setText(getIntent().getExtras().getString("customer_name"));
        }
        if(getIntent().getExtras() != null && getIntent().getExtras().getString("customer_contact") != null && !getIntent().getExtras().getString("customer_contact").isEmpty())
        {
            contactnumber.setText(getIntent().getExtras().getString("customer_contact"));
        }

        // A one-item placeholder adapter holds the spinner until populateCities replaces it.
        cityAdapter = new ArrayAdapter<String>(this,
                R.layout.spinner_item, new String[]{getResources().getString(R.string.load_city_msg)});

        cityAdapter.setDropDownViewResource(R.layout.spinner_checked_item_style);

        cityspinner.setAdapter(cityAdapter);


        doorstepnote=(TextView)findViewById(R.id.doorstepnote);

        StringBuilder strBuilder = new StringBuilder();

        // Two HTML lines, each starting with a coloured bullet, rendered with Html.fromHtml below.
        strBuilder
                .append("<font color=\"#509b0f\" size=\"19px\">&#8226;</font>&nbsp;&nbsp;We will contact you within 2 days between 10:00 AM to 6:00 PM to schedule a pick up.<br>");
        strBuilder
                .append("<font color=\"#509b0f\" size=\"19px\">&#8226;</font>&nbsp;&nbsp;Your order will be activated within 48 hours of Cheque / DD Clearance.");

        doorstepnote.setText(Html.fromHtml(strBuilder.toString()));

	}

	/**
	 * Method to set the action bar including title and actionbar appearance.
	 */
	public void initAB() {
       // Fixed title for this screen; the up arrow is handled in onOptionsItemSelected.
       ActionBar actionBar =  getSupportActionBar();
       actionBar.setTitle("Free Doorstep Collection");
       actionBar.setSubtitle(null);
       getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}
	

}
