/*
 * Lets the user narrow a search result set by cluster. onCreate reads the cluster JSON, the label
 * map, the result-set id and the request URL from the launching intent, then builds one stacked
 * row per labelled cluster in the order given by AppConstants.CLUSTER_ORDER_ITEMS. Tapping a row
 * opens a choice fragment in a side drawer. Its answer comes back through onOptionSelected, which
 * stores the choice in the refined_* fields and posts it to the URL. On success the rows are
 * rebuilt from the returned clusters, and the refine button finishes with code 123 if any
 * refinement succeeded, otherwise 86.
 */
package com.zalvara.android;

import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvatra.ws.AsyncWebServiceAdapter;
import com.fenvatra.ws.WebServiceCallCompleteListener;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.custom.BASEActivity;
import com.zalvara.android.custom.CustomProgressDialog;
import com.zalvara.android.deserializer.SearchResultDeserializer;
import com.zalvara.android.fragments.AnnualIncListFragment;
import com.zalvara.android.fragments.CountryFragment;
import com.zalvara.android.interfaces.Item;
import com.zalvara.android.interfaces.OptionSelectedlistener;
import com.zalvara.android.interfaces.SearchRefineBridge;
import com.zalvara.android.model.MultiSelectModel;
import com.zalvara.android.model.ProfileListModel;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.webhandler.MiniProfileAPI;
import com.elnoro.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RefineActivity extends BASEActivity implements
		OptionSelectedlistener, View.OnClickListener, SearchRefineBridge {
	private static final String TAG = "refineSearch";
	private HashMap<String, String> label;
	private LinearLayout hiddenprofileLayout;
	private TextView invalidProfile;
	private ScrollView scoller;
	private RelativeLayout btn_refine;

	private RelativeLayout rootView;
	private RelativeLayout rootLayoutforScrollView;

	/**
	 * Cluster keys that have a label, in display order; a key's index here is its row position,
	 * which decides where the row is anchored.
	 */
	private String Key_match[];
	public DrawerLayout drawer;
	public LinearLayout drawer_root;
	private TextView refineButton;
	/**
	 * Raw cluster JSON, first from the intent and then replaced by each successful response.
	 */
	private String jsonString;
	private JSONObject cluster_obj;
	/**
	 * Id of the current result set; it is sent with every refine request and replaced by the id
	 * the server returns.
	 */
	private String pg_searchresults_id;
	private String processUrl;
	/**
	 * The three refined_* fields are written only by setCluster and stay null until an option is
	 * chosen; they feed both the request parameters and the result intent.
	 */
	private String refined_options;
	private String refined_options_values;
	private String refined_cluster;
	/**
	 * Reused for every request and cleared first, so keys from an earlier selection are not sent
	 * again.
	 */
	private final Map<String, String> map = new HashMap<String, String>();
	private AsyncWebServiceAdapter<ProfileListModel> asyncProfileListAdapter;
	private CustomProgressDialog progressDialog;
	/**
	 * Becomes true after the first successful response and selects result code 123 over 86 in
	 * displayRfineResult.
	 */
	private boolean isRefineDone = false;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_refine);
		drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		// Locked closed so the user cannot swipe it open; displayView still opens and closes it in
		// code.
		drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

		rootLayoutforScrollView = (RelativeLayout) findViewById(R.id.RootLayoutForRefineClusters);
		drawer.setDrawerListener(null);

		drawer_root = (LinearLayout) findViewById(R.id.drawer_root);
		rootView = (RelativeLayout) findViewById(R.id.ll_astro_list);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setBackgroundDrawable(
				getResources().getDrawable(R.drawable.action_bar_bg));

		hiddenprofileLayout = (LinearLayout) rootView
				.findViewById(R.id.hiddenprofileLayout);
		invalidProfile = (TextView) rootView.findViewById(R.id.invalidProfile);
		scoller = (ScrollView) findViewById(R.id.scoller);
		btn_refine = (RelativeLayout) findViewById(R.id.btn_refine);
		refineButton = (TextView) findViewById(R.id.Btn_Refine_Textview);

		jsonString = getIntent().getExtras().getString("cluster");
		pg_searchresults_id = getIntent().getExtras().getString(
				"pg_searchresults_id");
		processUrl = getIntent().getExtras().getString("url");
		label = (HashMap<String, String>) getIntent().getExtras()
				.getSerializable("label_cluster");
		boolean isSearch = getIntent().getBooleanExtra("IsSearch", false);

		if (isSearch) {
			getSupportActionBar().setTitle("Refine your Results");
			refineButton.setText("Refine Results");
		} else {
			getSupportActionBar().setTitle("Refine ");
			refineButton.setText("Refine ");
		}
		// With no cluster extra, or JSON that fails to parse, no rows are built and only the stack
		// trace is printed.
		if (jsonString != null) {
			try {
				cluster_obj = new JSONObject(jsonString);
				initializeLayout(label, cluster_obj);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * defineViewOrder leaves only labelled keys in Key_match, so i runs over consecutive rows 0,
	 * 1, 2… and each row can anchor below the one before it.
	 */
	private void initializeLayout(HashMap<String, String> label_cluster,
			JSONObject obj) {
		if (label_cluster != null) {
			defineViewOrder(label_cluster);
			for (int i = 0; i < Key_match.length; i++) {
				if (label_cluster.containsKey(Key_match[i])) {
					addClusterItem(i, label_cluster.get(Key_match[i]));
				}
			}
		}

	}

	/** Keeps only the clusters present in the labels, in the fixed display order. */
	private void defineViewOrder(
			HashMap<String, String> label_cluster) {
		// Starts sized to every order item and is then replaced by the filtered array. Example:
		// order [a, b, c] with labels {c, a} gives Key_match [a, c].
		Key_match = new String[AppConstants.CLUSTER_ORDER_ITEMS.values().length];
		List<String> temp = new ArrayList<String>();
		for (int i = 0; i < AppConstants.CLUSTER_ORDER_ITEMS.values().length; i++) {
			Key_match[i] = AppConstants.CLUSTER_ORDER_ITEMS.values()[i]
					.toString();
			if (label_cluster.containsKey(Key_match[i])) {
				temp.add(AppConstants.CLUSTER_ORDER_ITEMS.values()[i]
						.toString());
			}

		}
		Key_match = (String[]) temp.toArray(new String[0]);
	}

	/**
	 * The row and its value view both get the key's ordinal in CLUSTER_ITEMS as their id and the
	 * key as their tag. onClick later treats that id as an index into CLUSTER_ITEMS.values().
	 * Enum.valueOf throws IllegalArgumentException for a key that is not a constant name.
	 */
	private void addClusterItem(int i, String labelvalue) {
		// Addviews as per the labels

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View mLinearView = inflater.inflate(R.layout.refine_inner_layout, null);

		TextView label = (TextView) mLinearView
				.findViewById(R.id.RefineLayout_label);
		TextView value = (TextView) mLinearView
				.findViewById(R.id.RefineLayout_value);
		mLinearView
				.setId(AppConstants.CLUSTER_ITEMS.valueOf(Key_match[i]).ordinal());
		value.setId(AppConstants.CLUSTER_ITEMS.valueOf(Key_match[i]).ordinal());
		mLinearView.setTag(Key_match[i]);
		value.setTag(Key_match[i]);
		mLinearView.setOnClickListener(this);

		RelativeLayout.LayoutParams reLayPar = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		// The first row sits at the top; each later row is placed below the row whose id is the
		// previous key's ordinal. For Key_match [a, c], row 1 goes below the view with id
		// ordinal(a).
		if (i == 0)
			reLayPar.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		else
			reLayPar.addRule(RelativeLayout.BELOW, AppConstants.CLUSTER_ITEMS
					.valueOf(Key_match[i - 1]).ordinal());

		label.setText(labelvalue);
		// Annual income holds nested groups of options, so it needs its own parser; every other
		// cluster is one flat level.
		if (AppConstants.CLUSTER_ITEMS.valueOf(Key_match[i]).ordinal() == AppConstants.CLUSTER_ITEMS.annualincome
				.ordinal())
			setTextSelectionAnnualInc(cluster_obj, value, Key_match[i]);
		else
			setTextSelection(cluster_obj, value, Key_match[i]);

		// Rows are added only while the child count is at most Key_match.length; showProfileList
		// clears all children before a rebuild so this check passes again.
		if (rootLayoutforScrollView.getChildCount() <= Key_match.length)
			rootLayoutforScrollView.addView(mLinearView, reLayPar);

	}

	@Override
	protected void onResume() {
		super.onResume();
		ZalvaraUtils.gaTracker(this, "Refine Page");
	}

	@Override
	public void onClick(View v) {
		// Any id other than the refine button is taken to be a row, whose id is a cluster ordinal
		// and whose tag is its key.
		switch (v.getId()) {
		case R.id.btn_refine:
			displayRfineResult();
			break;
		default:
			displayView(v.getId(), v.getTag().toString());
			break;
		}
	}

	/**
	 * Returns the last chosen refinement and the current result-set id. If the activity is hosted
	 * in a parent, code 123 is set on the parent, but code 86 is always set on this activity.
	 */
	private void displayRfineResult() {
		Intent resultIntent = new Intent();
		resultIntent.putExtra("refined_options", refined_options);
		resultIntent.putExtra("refined_options_values", refined_options_values);
		resultIntent.putExtra("refined_cluster", refined_cluster);
		resultIntent.putExtra("pg_searchresults_id", pg_searchresults_id);

		if (isRefineDone) {
			if (getParent() == null) {
				setResult(123, resultIntent);
			} else {
				getParent().setResult(123, resultIntent);
			}
		} else {

			setResult(86, resultIntent);
		}
		finish();
	}

	/**
	 * position is the CLUSTER_ITEMS ordinal of the tapped row. Annual income gets
	 * AnnualIncListFragment with its own JSON. Other clusters get CountryFragment with the
	 * position, that cluster's JSON and the countryofresidence JSON; it receives its arguments
	 * only if both lookups succeed.
	 */
	private void displayView(int position, String Key) {
		Fragment fragment = null;
		Bundle bundle = new Bundle();

		if (AppConstants.CLUSTER_ITEMS.values()[position].ordinal() == AppConstants.CLUSTER_ITEMS.annualincome
				.ordinal()) {
			fragment = new AnnualIncListFragment(this, this);
			try {
				bundle.putString("annualincome", cluster_obj.getJSONObject(
						"annualincome").toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			fragment.setArguments(bundle);

		} else {
			fragment = new CountryFragment(this, this);
			try {
				bundle.putInt("KeyForClusterPosition", position);
				bundle.putString("KeyForCluster", cluster_obj.getJSONObject(
						AppConstants.CLUSTER_ITEMS.values()[position].toString())
						.toString());
				bundle.putString("countryofresidence", cluster_obj
						.getJSONObject("countryofresidence").toString());
				fragment.setArguments(bundle);
			} catch (JSONException e) {

			}

		}

		if (fragment != null) {
			FragmentManager fragmentManager = getSupportFragmentManager();
			fragmentManager.beginTransaction()
					.replace(R.id.layout_stub, fragment)
					.commitAllowingStateLoss();
		}

		// The drawer is toggled, so tapping a row while it is open closes it; fragments close it
		// through handleDrawer.
		if (drawer.isDrawerOpen(drawer_root)) {
			drawer.closeDrawer(drawer_root);
		} else {
			drawer.openDrawer(drawer_root);

		}

	}

	@Override
	public void onOptionSelected(String[] result, int code) {

		// code 99 comes from the annual income list
		if (code == 99) {
			setCluster(result, "annualincome");
		} else {
			setCluster(result,
					AppConstants.CLUSTER_ITEMS.values()[code].name());
		}
		parseProfileAPI();

	}

	/**
	 * Shows a progress dialog that both callbacks dismiss, and keeps the adapter so onDestroy can
	 * cancel a pending call. The response is turned into a ProfileListModel by
	 * SearchResultDeserializer. A result stores its expdt preference and updates the screen; a
	 * null result shows a toast.
	 */
	private void parseProfileAPI() {
		progressDialog = new CustomProgressDialog(this,
				R.drawable.bg_progress);
		progressDialog.show();

		MiniProfileAPI profileListAPI = new MiniProfileAPI(getApplicationContext(),
				getSearchResultParam(), processUrl);
		profileListAPI.setDebug(true);
		profileListAPI.registerTypeAdapter(ProfileListModel.class,
				new SearchResultDeserializer());

		asyncProfileListAdapter = new AsyncWebServiceAdapter<ProfileListModel>();

		asyncProfileListAdapter.getResponseObject(profileListAPI,
				new WebServiceCallCompleteListener() {
					@Override
					public void onError(String errorMsg) {
						progressDialog.dismiss();
						Log.d(TAG, "Error " + errorMsg);
					}

					@Override
					public void onCallComplete(Object findResponseFeed, int i) {
						progressDialog.dismiss();
						if (findResponseFeed != null) {
							ProfileListModel profileListModel = (ProfileListModel) findResponseFeed;
							PreferenceUtil
									.getInstance(RefineActivity.this)
									.setPreference("expdt",
											profileListModel.getExpdt());
							showProfileList(profileListModel);

						} else {

							Toast.makeText(
									getApplicationContext(),
									"Unable to proceed. Please try again later.",
									Toast.LENGTH_LONG).show();

						}
					}
				}, 1);

	}

	@SuppressWarnings("unchecked")
	private Map<String, String> getSearchResultParam() {
		map.clear();
		map.put("pg_searchresults_id", pg_searchresults_id);

		map.put(refined_options, refined_options_values);
		map.put("refined_cluster", refined_cluster);
		map.put("refined_action", "insert");

		return ZalvaraUtils.addDefaultParameter(getApplicationContext(), map);

	}

	/**
	 * Three cases. More than one value, e.g. {"3","7"}, sets the array key with
	 * ZalvaraUtils.addPipeSeparation(result). A single value other than "0", e.g. {"5"}, is sent
	 * as is. {"0"} is sent as "All". An empty array throws ArrayIndexOutOfBoundsException at
	 * result[0].
	 */
	private void setCluster(String[] result, String refined_cluster_str) {
		if (result.length > 1) {
			refined_cluster = refined_cluster_str;
			refined_options = "refined_options[]";
			refined_options_values = ZalvaraUtils.addPipeSeparation(result);
		} else if (!result[0].equals("0")) { // cluster selected single
			try {
				refined_cluster = refined_cluster_str;

				refined_options = "refined_options";
				refined_options_values = result[0];
			} catch (SQLException sqle) {
				throw sqle;
			}
		} else {
			// cluster selected is all here
			refined_cluster = refined_cluster_str;

			refined_options = "refined_options";
			refined_options_values = "All";
		}
	}

	/**
	 * An error object takes priority over the status. "no_results" hides the rows and the button
	 * and shows a message. "98" clears stored preferences and restarts at login. Otherwise a
	 * success status rebuilds the rows, and the logout status leads to logout.
	 */
	private void showProfileList(ProfileListModel serResultModel) {
		Log.d(TAG, "States " + serResultModel.getprofilelistStatus());

		if (serResultModel.getprofileListData().getError() != null) {

			if (serResultModel.getprofileListData().getError().getStatus_val()
					.equals("no_results")) {

				scoller.setVisibility(View.GONE);
				btn_refine.setVisibility(View.GONE);
				hiddenprofileLayout.setVisibility(View.VISIBLE);
				// *****Show no results page***
				invalidProfile
						.setText("Currently, there are no members who match your search");

			} else if (serResultModel.getprofileListData().getError()
					.getStatus_val().equals("98")) {

				PreferenceUtil.getInstance(this).clearPreference(
						getApplicationContext());

				/** Login Activity is initialized so that back press is not shown */
				Intent movetoWelcomeScreenintent = new Intent(
						RefineActivity.this, LoginActivity.class);
				// NEW_TASK with CLEAR_TASK empties the back stack, so login becomes the only
				// screen and back cannot return here.
				movetoWelcomeScreenintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(movetoWelcomeScreenintent);

				finish();
			}
		} else if (serResultModel.getprofilelistStatus().equals(
				AppConstants.SUCCESS_CODE)) {
			// response sucess
			jsonString = serResultModel.getprofileListData().getCluster();
			// Set before the null check, so a success without cluster data still makes the refine
			// button return 123.
			isRefineDone = true;

			if (jsonString != null) {
				Log.d(TAG, " parsing " + jsonString);

				try {
					// If parsing fails, cluster_obj keeps its previous value while the rows are
					// rebuilt with the new labels.
					cluster_obj = new JSONObject(jsonString);
				} catch (JSONException e) {
					Log.e(TAG, "Error parsing " + e.toString());
				}

				pg_searchresults_id = serResultModel.getprofileListData()
						.getPg_searchresults_id();

				// Removing the old rows first keeps addClusterItem's child-count check passing and
				// avoids duplicate rows.
				rootLayoutforScrollView.removeAllViews();
				label = (HashMap<String, String>) serResultModel
						.getprofileListData().getRefine_cluster_label();
				initializeLayout(label, cluster_obj);

			}

		} else if (serResultModel.getprofilelistStatus().equals(
				AppConstants.LOGOUT_STATUS_CODE)) {

			if (serResultModel.getprofileListData().getError() != null
					&& serResultModel.getprofileListData().getError().getStatus_val()
					.equals(AppConstants.LOGOUT_CODE)) {

				ZalvaraUtils.logout(RefineActivity.this);

			}
		}
	}

	/**
	 * Summarises the selected options: one selected shows its name, none shows "All", and two or
	 * more show "Mutiple Selected".
	 */
	private void setTextSelection(JSONObject cluster_obj, TextView textView,
			String Key) {
		try {
			String jsonString = cluster_obj.getJSONObject(Key).toString();
			List<MultiSelectModel> list = getSingleObjMultiSelectModel(jsonString);

			if (list.size() == 1) {
				textView.setText(list.get(0).getName());
			} else if (list.size() == 0) {
				textView.setText("All");
			} else {

				textView.setText("Mutiple Selected");
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each child object with both display_value and value becomes an element, kept unless its
	 * selected field is exactly "N". A missing count or selected field throws JSONException; the
	 * loop stops there and the elements gathered so far are returned.
	 */
	public List<MultiSelectModel> getSingleObjMultiSelectModel(String jsonString) {
		List<MultiSelectModel> list = new ArrayList<MultiSelectModel>();
		try {
			JSONObject obj = new JSONObject(jsonString);

			Iterator<?> keys = obj.keys();
			while (keys.hasNext()) {
				String data_id = String.valueOf(keys.next());
				if (obj.getJSONObject(data_id).has("display_value")
						&& obj.getJSONObject(data_id).has("value")) {
					MultiSelectModel element = new MultiSelectModel();
					element.setName(obj.getJSONObject(data_id).getString(
							"display_value"));
					element.setCode(obj.getJSONObject(data_id)
							.getString("value"));
					element.setCount(obj.getJSONObject(data_id).getString(
							"count"));
					if (!obj.getJSONObject(data_id).getString("selected")
							.equals("N"))
						list.add(element);
				}

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return list;
	}

	/**
	 * Unlike getSingleObjMultiSelectModel, it keeps every option and records selected as a
	 * case-insensitive "Y" test. Entries that have value but no display_value use value as their
	 * name.
	 */
	public List<MultiSelectModel> getSingleObjMultiSelectModelRevamp(
			String jsonString) {
		List<MultiSelectModel> list = new ArrayList<MultiSelectModel>();
		try {
			JSONObject obj = new JSONObject(jsonString);

			Iterator<?> keys = obj.keys();
			while (keys.hasNext()) {
				String data_id = String.valueOf(keys.next());
				if (obj.getJSONObject(data_id).has("display_value")
						&& obj.getJSONObject(data_id).has("value")) {
					MultiSelectModel element = new MultiSelectModel();
					element.setName(obj.getJSONObject(data_id).getString(
							"display_value"));
					element.setCode(obj.getJSONObject(data_id)
							.getString("value"));
					element.setCount(obj.getJSONObject(data_id).getString(
							"count"));
					element.setSelected(obj.getJSONObject(data_id)
							.getString("selected").equalsIgnoreCase(("Y")));
					list.add(element);
				} else if (obj.getJSONObject(data_id).has("value")) {
					MultiSelectModel element = new MultiSelectModel();
					element.setName(obj.getJSONObject(data_id).getString(
							"value"));
					element.setCode(obj.getJSONObject(data_id).getString(
							"value"));
					element.setSelected(obj.getJSONObject(data_id)
							.getString("selected").equalsIgnoreCase(("Y")));
					list.add(element);

				}

			}

			return list;

		} catch (JSONException e) {
		}

		return list;
	}

	/**
	 * Same summary as setTextSelection, but it reads the two-level annual income structure; a
	 * lookup failure leaves the text unchanged.
	 */
	private void setTextSelectionAnnualInc(JSONObject cluster_obj,
			TextView textView, String Key) {
		try {
			String jsonString = cluster_obj.getJSONObject(Key).toString();
			List<Item> list = getMultiObjMultiSelectModel(jsonString);

			if (list.size() == 1) {
				textView.setText(((MultiSelectModel) list.get(0)).getName());
			} else if (list.size() == 0) {
				textView.setText("All");
			} else {

				textView.setText("Mutiple Selected");
			}

		} catch (JSONException e) {
		}
	}

	/**
	 * The outer keys are groups, with "All" skipped; inner keys other than "raw_title" are option
	 * objects. Only options whose selected field is not "N" are added, and each is marked
	 * selected. A JSONException returns the partial list.
	 */
	public List<Item> getMultiObjMultiSelectModel(String jsonString) {
		List<Item> list = new ArrayList<Item>();
		try {
			JSONObject obj = new JSONObject(jsonString);
			Iterator<?> keys = obj.keys();
			while (keys.hasNext()) {
				String data_id = String.valueOf(keys.next());
				if (!data_id.equals("All")) {
					JSONObject new_obj = obj.getJSONObject(data_id);
					Iterator<?> keys_new = new_obj.keys();
					while (keys_new.hasNext()) {
						String key_ = String.valueOf(keys_new.next());
						if (!key_.equals("raw_title")) {
							JSONObject obj_ = new_obj.getJSONObject(key_);
							if (obj_.has("display_value")
									&& obj_.has("value")) {
								MultiSelectModel element = new MultiSelectModel();
								element.setName(obj_.getString("display_value"));
								element.setCode(obj_.getString("value"));
								element.setCount(obj_.getString("count"));
								if (!obj_.getString("selected").equals("N")) {
									list.add(element);
									element.setSelected(true);
								}
							}
						}
					}
				}
			}

			return list;

		} catch (JSONException e) {
		}

		return list;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean status = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			// Stores "Left" under "Animation" before finishing; it does not set a result, unlike
			// the refine button.
			PreferenceUtil.getInstance(getApplicationContext()).setPreference(
					"Animation", "Left");
			finish();
			break;

		default:
			status = super.onOptionsItemSelected(item);
			break;
		}

		return status;

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels any pending request and dismisses a showing dialog, so neither outlives the
		// destroyed activity.
		if (asyncProfileListAdapter != null)
			asyncProfileListAdapter.cancel();
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
		
	}

	@Override
	public void handleDrawer() {
		drawer.closeDrawer(drawer_root);
	}
}
