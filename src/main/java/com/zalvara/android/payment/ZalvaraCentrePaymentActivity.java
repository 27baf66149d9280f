/*
 * Lets the user pick a city and then a collection centre before going on to payment. onCreate
 * reads the cart and payment-mode ids from the launching intent and, depending on whether the
 * "from" extra is "uae", loads one of two city lists. populateCities fills the spinner and may
 * preselect the customer's city, and a city selection requests centres that populateCentre shows
 * as a radio-style list. makePaymentHandler checks both choices before starting
 * MakePaymentActivity. Pending requests are cancelled in onStop and onDestroy, and onRestart
 * reloads cities if no city list was ever built.
 */
package com.zalvara.android.payment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvatra.ws.AsyncWebServiceAdapter;
import com.fenvatra.ws.WebServiceCallCompleteListener;
import com.zalvara.android.adapter.CentreDetailsAdapter;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.custom.BASEActivity;
import com.zalvara.android.custom.ExpandableHeightListView;
import com.zalvara.android.data.CentreDetailsData;
import com.zalvara.android.model.CentreCityModel;
import com.zalvara.android.model.CentreModel;
import com.zalvara.android.model.CityModel;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.webhandler.CentreApi;
import com.zalvara.android.webhandler.CentreCitiesApi;
import com.zalvara.android.webhandler.UaeCentreApi;
import com.zalvara.android.webhandler.UaeCitiesApi;
import com.elnoro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZalvaraCentrePaymentActivity extends BASEActivity implements AdapterView.OnItemSelectedListener {
	
	private ProgressBar pb;
	private Spinner cityspinner;
	private TextView productdisc,totalpayable,txtHeading;
	private ArrayAdapter<String> dataAdapter;
	private ExpandableHeightListView centreAddresslist;
	private CentreDetailsAdapter listAdapter;
	private String cartid,mopid;
	private RelativeLayout addressheadinwrapper,addresslistwrapper;
	private List<String> cityList;
	private ArrayList<String> citiCodeList; 
	/**
	 * A spinner selection resets this to 0, meaning no centre chosen. It then holds the id of the
	 * clicked centre, or of the only centre when a city has just one.
	 */
	private int selectedCentreId=-1;
	/**
	 * Maps each city display name to its code, so the name shown in the spinner can be turned back
	 * into the code the centre requests send as "city". It is never cleared, so entries from
	 * earlier loads stay.
	 */
	private final HashMap<String,String> reversCityList = new HashMap<String,String>();
	/**
	 * Keeps the latest centre-list request so that choosing another city can cancel the previous
	 * one before its result arrives.
	 */
	private AsyncWebServiceAdapter<CentreModel> asynCentreApiAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shaadicentrepayment);
		initAB();
		initView();
		// Everything below needs the extras; without them no city list is requested.
		if(getIntent().getExtras()!=null){
			cartid=getIntent().getExtras().getString("cartid");
			mopid=getIntent().getExtras().getString("mopid");
			
			// A case-insensitive "uae" in "from" switches the heading, city and centre sources,
			// toasts and payment mode text throughout the activity.
			if(getIntent().getExtras().getString("from")!=null && getIntent().getExtras().getString("from").equalsIgnoreCase("uae")) {
				txtHeading.setText(getResources().getString(R.string.locate_uae_exchange));
				uaeCityAPI();
			}else
				cityAPI();
			 
			initCurrency();
			// A non-empty product name is shown in brackets, so "Gold" becomes "(Gold)".
			if(getIntent().getExtras().getString("productname")!=null && !getIntent().getExtras().getString("productname").equalsIgnoreCase(""))
			productdisc.setText("("+getIntent().getExtras().getString("productname")+")");
		}
	}
	
	private AsyncWebServiceAdapter<CityModel> asynCityApiAdapter;
	/**
	 * Runs only on a success status. Names are sorted alphabetically and "Select City" is put at
	 * index 0, the placeholder position every other method checks. For example,
	 * {"12":"Pune","4":"Delhi"} gives ["Select City","Delhi","Pune"].
	 */
	private void populateCities(CentreCityModel cities) {
		if (cities != null && cities.getStatus().equals(AppConstants.SUCCESS_CODE)) {
			cityList = new ArrayList<String>();
			citiCodeList = new ArrayList<String>();
			citiCodeList.add("");
			for(String keys : cities.getData().getCenterCities().keySet()) {
				final String value =cities.getData().getCenterCities().get(keys);
				cityList.add(value);
				citiCodeList.add(keys);
				reversCityList.put(value, keys);
			}
			Collections.sort(cityList);
			cityList.add(0, "Select City");
			
			dataAdapter = new ArrayAdapter<String>(this,R.layout.spinner_item, cityList);
			dataAdapter.setDropDownViewResource(R.layout.spinner_checked_item_style);
			cityspinner.setAdapter(dataAdapter);
			// getPosition gives -1 for a name not in the list, so the test for greater than 0
			// skips both a missing city and the placeholder. Centres for the preselected city are
			// requested at once. If the spinner listener also fires, its request cancels this one.
			if(getIntent().getExtras().getString("customer_city")!=null && !getIntent().getExtras().getString("customer_city").isEmpty()) {
				int preselectedPos = dataAdapter.getPosition(getIntent().getExtras().getString("customer_city"));
				if(preselectedPos>0) {
					cityspinner.setSelection(preselectedPos);
					if(getIntent().getExtras().getString("from")!=null && getIntent().getExtras().getString("from").equalsIgnoreCase("uae"))
						uaeCentreListAPI(reversCityList.get(getIntent().getExtras().getString("customer_city")));
						else
					centreListAPI(reversCityList.get(getIntent().getExtras().getString("customer_city")));
				}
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

	/**
	 * Position 0 is the placeholder. The spinner gets the invalid background and nothing else
	 * happens.
	 */
	public void makePaymentHandler(View v){
		if(cityspinner.getSelectedItemPosition()==0) {
			cityspinner.setBackgroundResource(R.drawable.invalid_discount_wrapper_backgroud);
			return;
		}
		// A value of 0 means a city was chosen but no centre yet.
		if(selectedCentreId==0){
			if(getIntent().getExtras().getString("from")!=null && getIntent().getExtras().getString("from").equalsIgnoreCase("uae"))
				Toast.makeText(this,getResources().getString(R.string.sel_uae_center_msg),Toast.LENGTH_SHORT).show();
			else
			Toast.makeText(this,getResources().getString(R.string.sel_center_msg),Toast.LENGTH_SHORT).show();
		}
		else{
			Intent intent = new Intent(this,MakePaymentActivity.class);
			final Bundle dataBundle = new Bundle();
			if(getIntent().getExtras().getString("from")!=null && getIntent().getExtras().getString("from").equalsIgnoreCase("uae"))
				 dataBundle.putString("mode", "Cash at UAE Exchange");
			else
			 dataBundle.putString("mode", "Zalvara.com Collection Centre");
			dataBundle.putString("mopid", mopid);
			dataBundle.putString("cartid", cartid);
			// Turns the selected name back into its code, for example "Delhi" to "4".
			dataBundle.putString("zalvaraCenterCity", reversCityList.get(cityList.get(cityspinner.getSelectedItemPosition())));
			// The centre id is sent as a decimal string, so 37 becomes "37".
			dataBundle.putString("centreadd", new StringBuilder(String.valueOf(selectedCentreId)).toString());
		    intent.putExtras(dataBundle);
			startActivity(intent);
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
			// Every selection clears the centre choice and hides the old list first, so centres
			// from the previous city cannot be paid for.
			selectedCentreId=0;
			centreAddresslist.setVisibility(View.GONE);
		  // cityList is still null while the spinner shows the placeholder array from initView. In
		  // that case, or at position 0, both address sections are hidden.
		  if(position!=0 && cityList!=null){
				if(getIntent().getExtras().getString("from")!=null && getIntent().getExtras().getString("from").equalsIgnoreCase("uae"))
					uaeCentreListAPI(reversCityList.get(cityList.get(position)));
				else
				centreListAPI(reversCityList.get(cityList.get(position)));
			}else {
				addressheadinwrapper.setVisibility(View.GONE);
				addresslistwrapper.setVisibility(View.GONE);
			}
		}
	
		
		

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
	
	private void populateCentre(final CentreModel centre) {
		if (centre != null && centre.getStatus().equals(AppConstants.SUCCESS_CODE)) {
			// The adapter and the click listener both use the same centres list, so a click
			// position maps straight to a centre.
			listAdapter = new CentreDetailsAdapter(this, centre.getData().getCentres());
			centreAddresslist.setAdapter(listAdapter);
			pb.setVisibility(View.GONE);
			centreAddresslist.setVisibility(View.VISIBLE);
			centreAddresslist.setExpanded(true);
			
			// With exactly one centre, it is selected at once so the user can pay without tapping
			// it.
			if(centre.getData().getCentres().size()==1){
				listAdapter.setSelected(0);
				selectedCentreId=centre.getData().getCentres().get(0).getId();
			}
			centreAddresslist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapterView, View v,
						int position, long id) {
					selectedCentreId=centre.getData().getCentres().get(position).getId();
					listAdapter.setSelected(position);
					// getChildAt covers only rows that currently have views and returns null past
					// them, so the check is needed. Every visible radio is cleared before the
					// clicked row's radio is checked.
					for(int i=0;i<centreAddresslist.getCount();i++)
					{
					    ViewGroup view = (ViewGroup) centreAddresslist.getChildAt(i);
					    if (view != null)
					    {
					        RadioButton checkBox = (RadioButton) view.findViewById(R.id.rdo_btn_center);
					        checkBox.setChecked(false);
					    }
					}
					if (v != null){ 
						RadioButton checkBox = (RadioButton) v.findViewById(R.id.rdo_btn_center);
						checkBox.setChecked(true);
					}
				}
			});
		} 
	}
	

	/**
	 * Sends the centre-city request with the default parameters added to an empty map. The
	 * response is cast to CentreCityModel. Its expdt is stored only when the response is non-null,
	 * and populateCities handles a null response itself.
	 */
	private void cityAPI() {
		Map<String, String> map = new HashMap<String, String>();
		CentreCitiesApi centreCityApi = new CentreCitiesApi(this,ZalvaraUtils.addDefaultParameter(getApplicationContext(), map));
		centreCityApi.setDebug(true);
		asynCityApiAdapter = new AsyncWebServiceAdapter<CityModel>();
		asynCityApiAdapter.getResponseObject(centreCityApi, new WebServiceCallCompleteListener() {
					@Override
					public void onError(String msg) {
						Toast.makeText(ZalvaraCentrePaymentActivity.this, msg, Toast.LENGTH_SHORT).show();
					}

					@SuppressWarnings("unchecked")
					@Override
					public void onCallComplete(Object response, int webServiceCode) {
						if (response!=null){
							PreferenceUtil.getInstance(ZalvaraCentrePaymentActivity.this).setPreference("expdt",((CentreCityModel)response).getExpdt());
						}
						populateCities((CentreCityModel)response);
					}
				}, 1);


	}
	
	/**
	 * Same flow as cityAPI, but from the UAE city source. It shares asynCityApiAdapter and
	 * populateCities, and any exception thrown while setting up the request is swallowed.
	 */
	private void uaeCityAPI() {
		try {
		Map<String, String> map = new HashMap<String, String>();
		UaeCitiesApi uaeCityApi = new UaeCitiesApi(this,ZalvaraUtils.addDefaultParameter(getApplicationContext(),map));
				uaeCityApi.setDebug(true);
		asynCityApiAdapter = new AsyncWebServiceAdapter<CityModel>();
		asynCityApiAdapter.getResponseObject(uaeCityApi, new WebServiceCallCompleteListener() {
					@Override
					public void onError(String msg) {
						Toast.makeText(ZalvaraCentrePaymentActivity.this, msg, Toast.LENGTH_SHORT).show();
					}

					@SuppressWarnings("unchecked")
					@Override
					public void onCallComplete(Object response, int webServiceCode) {
						if (response!=null){
							PreferenceUtil.getInstance(ZalvaraCentrePaymentActivity.this).setPreference("expdt",((CentreCityModel)response).getExpdt());
						}
						populateCities((CentreCityModel)response);
					}
				}, 1);
		}catch(Exception e){
			
		}


	}
	
	private void uaeCentreListAPI(String id) {
		// The address sections and the progress bar show before the request goes out. Only onError
		// or a successful populateCentre hides the progress bar again.
		addressheadinwrapper.setVisibility(View.VISIBLE);
		addresslistwrapper.setVisibility(View.VISIBLE);
		pb.setVisibility(View.VISIBLE);
		try {
		Map<String, String> map = new HashMap<String, String>();
		map.put("city", id);
		UaeCentreApi centreApi = new UaeCentreApi(this,ZalvaraUtils.addDefaultParameter(getApplicationContext(),map));
		centreApi.setDebug(true);
		// Cancels any earlier centre request so a slower reply for a previous city cannot replace
		// the list.
		if(asynCentreApiAdapter!=null)
			asynCentreApiAdapter.cancel();
		asynCentreApiAdapter = new AsyncWebServiceAdapter<CentreModel>();
		asynCentreApiAdapter.getResponseObject(centreApi, new WebServiceCallCompleteListener() {
					@Override
					public void onError(String msg) {
						pb.setVisibility(View.GONE);
						Toast.makeText(ZalvaraCentrePaymentActivity.this, msg, Toast.LENGTH_SHORT).show();
					}

					@SuppressWarnings("unchecked")
					@Override
					public void onCallComplete(Object response, int webServiceCode) {
						if (response!=null){
							PreferenceUtil.getInstance(ZalvaraCentrePaymentActivity.this).setPreference("expdt",((CentreModel)response).getExpdt());
						}
						populateCentre((CentreModel)response);
					}
				}, 1);

		} catch(Exception e){
			
		}
	}
	
	/**
	 * Mirrors uaeCentreListAPI against the standard centre source, but logs setup exceptions
	 * instead of swallowing them.
	 */
	private void centreListAPI(String id) {
		addressheadinwrapper.setVisibility(View.VISIBLE);
		addresslistwrapper.setVisibility(View.VISIBLE);
		pb.setVisibility(View.VISIBLE);
		try {
		Map<String, String> map = new HashMap<String, String>();
		map.put("city", id);
		CentreApi centreApi = new CentreApi(this,ZalvaraUtils.addDefaultParameter(getApplicationContext(),map));
		centreApi.setDebug(true);
		if(asynCentreApiAdapter!=null)
			asynCentreApiAdapter.cancel();
		asynCentreApiAdapter = new AsyncWebServiceAdapter<CentreModel>();
		asynCentreApiAdapter.getResponseObject(centreApi, new WebServiceCallCompleteListener() {
					@Override
					public void onError(String msg) {
						pb.setVisibility(View.GONE);
						Toast.makeText(ZalvaraCentrePaymentActivity.this, msg, Toast.LENGTH_SHORT).show();
					}

					@SuppressWarnings("unchecked")
					@Override
					public void onCallComplete(Object response, int webServiceCode) {
						if (response!=null){
							PreferenceUtil.getInstance(ZalvaraCentrePaymentActivity.this).setPreference("expdt",((CentreModel)response).getExpdt());
						}
						populateCentre((CentreModel)response);
					}
				}, 1);

		} catch (Exception e) {
			Log.e("", "Center List " + e);
		}
	}
	
	/**
	 * Cancels both the centre and the city requests if they exist.
	 */
	public void clearAdapter(){
		if(asynCentreApiAdapter!=null)
			asynCentreApiAdapter.cancel();
		
		if(asynCityApiAdapter!=null)
			asynCityApiAdapter.cancel();
	}
	
	@Override
	protected void onStop() {
		// Cancels requests so their callbacks do not update views while the activity is stopped.
		clearAdapter();
		super.onStop();
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// A null cityList means no city load ever succeeded, for example because onStop cancelled
		// it, so it is requested again.
		if(cityList==null && getIntent().getExtras()!=null) {
			if(getIntent().getExtras().getString("from")!=null && getIntent().getExtras().getString("from").equalsIgnoreCase("uae"))
				uaeCityAPI();
			else
				cityAPI();
		}
	}
	
	@Override
	protected void onDestroy() {
		clearAdapter();
		super.onDestroy();
	}
		
	/**
	 * The spinner starts with the static R.array.load_city entries until the server list replaces
	 * its adapter. The listener is attached before the adapter is set.
	 */
	public void initView(){
		cityspinner = (Spinner) findViewById(R.id.cityspinner);
		dataAdapter = new ArrayAdapter<String>(this,
				R.layout.spinner_item, getResources().getStringArray(R.array.load_city));
		dataAdapter.setDropDownViewResource(R.layout.spinner_item);
		cityspinner.setOnItemSelectedListener(this);
		cityspinner.setAdapter(dataAdapter);

		pb = (ProgressBar) findViewById(R.id.centreloadingprogressbar);
		centreAddresslist = (ExpandableHeightListView) findViewById(R.id.centreaddresslist);
		totalpayable=(TextView)findViewById(R.id.totalpayable);
		addressheadinwrapper=(RelativeLayout)findViewById(R.id.addressheadinwrapper);
		addresslistwrapper=(RelativeLayout)findViewById(R.id.addresslistwrapper);
		productdisc=(TextView)findViewById(R.id.productdisc);
		txtHeading=(TextView)findViewById(R.id.heading);
				
	}
	
	@Override
	public void onBackPressed() {
		// Finishes directly instead of using the default back handling.
		finish();
	}
	
	/**
	 * The title follows the "from" extra. Only the non-UAE path relabels the payment button
	 * "Confirm Order".
	 */
	public void initAB() {
		
		ActionBar ab = getSupportActionBar();
		if(getIntent().getExtras().getString("from")!=null && getIntent().getExtras().getString("from").equalsIgnoreCase("uae"))
			ab.setTitle("Cash Payment");
		else {
			 ab.setTitle("Zalvara.com Centre");
			 ((Button)findViewById(R.id.makepayment)).setText("Confirm Order");
		}
		ab.setSubtitle(null);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}
	
	/**
	 * Text containing "inr" or "Rs." gets a rupee drawable and has "Rs." removed, so "Rs.1,500"
	 * shows as "1,500". Any other text hides the footer call link and is rendered as HTML.
	 */
	public void initCurrency() {
		
		if(getIntent().getExtras()!=null && getIntent().getExtras().getString("payableText")!=null){
			if(getIntent().getExtras().getString("payableText").contains("inr") || getIntent().getExtras().getString("payableText").contains("Rs."))
			{
				totalpayable.setCompoundDrawablesWithIntrinsicBounds(ZalvaraUtils.drawRupeeDark(this),null,null, null);
				totalpayable.setText(getIntent().getExtras().getString("payableText").replace("Rs.", ""));
			}else{
				LinearLayout footerWrapper=(LinearLayout)findViewById(R.id.footercalllink);
				footerWrapper.setVisibility(View.GONE);
				totalpayable.setText(Html.fromHtml(getIntent().getExtras().getString("payableText")));
			}
				
		}
	}
	
}
