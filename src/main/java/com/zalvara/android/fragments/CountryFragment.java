/*
 * Runs a drawer screen where the user picks several values (countries, marital statuses, religions
 * or district names grouped by state) from a filterable list, sees the picks as chips and returns
 * their codes on Done. The bridge's type selects the mode: with a RefineActivity the options come
 * from the JSON argument "KeyForCluster", otherwise from SQLite tables chosen by the
 * "KeyForClusterPosition" argument. onViewCreated builds the option list, then the adapter and
 * preselection, then the chips. Clicks, chip callbacks and the footer reload all update list_temp,
 * the shared selection, and redraw through onSelected. onDone reads list_temp, closes the drawer
 * through the bridge and reports the codes to the listener.
 */
package com.zalvara.android.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvara.android.MainActivity;
import com.zalvara.android.RefineActivity;
import com.zalvara.android.adapter.InteractiveArrayAdapter;
import com.zalvara.android.adapter.MultiSelectAdapter;
import com.zalvara.android.constants.AppConstants.CLUSTER_ITEMS;
import com.zalvara.android.constants.AppConstants.CLUSTER_ITEMS_LABEL;
import com.zalvara.android.custom.CustomChipsLinear;
import com.zalvara.android.interfaces.Item;
import com.zalvara.android.interfaces.OptionSelectedlistener;
import com.zalvara.android.interfaces.SearchRefineBridge;
import com.zalvara.android.interfaces.SearchSelected;
import com.zalvara.android.model.MultiSelectModel;
import com.zalvara.android.model.SectionItem;
import com.zalvara.android.utils.ZalvaraUtils;
import com.elnoro.android.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Its hosts pass their bridge and listener through a constructor, which the lint check for
 * fragments flags, so it is suppressed here. Android recreates the fragment through the
 * no-argument constructor.
 */
@SuppressLint("ValidFragment")
public class CountryFragment extends BaseFragment implements SearchSelected,
		OnClickListener {

	/**
	 * Chip container; onSelected looks up the search field again inside it after each redraw.
	 */
	private CustomChipsLinear searchView;
	private EditText search_edit;
	private ListView listview;
	/**
	 * The header takes list position 0 while attached, which is why clicks subtract one; the
	 * footer exists only in search mode for countryofresidence and triggers the full-list reload
	 * in onClick.
	 */
	private View header, footer;

	/**
	 * Exactly one of countriesAdapter and cityAdapter is non-null once a cluster has an adapter;
	 * the filter and click code test countriesAdapter first and fall back to cityAdapter.
	 */
	private MultiSelectAdapter countriesAdapter;
	private List<MultiSelectModel> list;
	private String[] religions, marital_status, cities, countries, countries_name;
	/**
	 * Mixed rows for nearest_city: a SectionItem per state followed by MultiSelectModel rows for
	 * its districts.
	 */
	private List<Item> listItem;
	private InteractiveArrayAdapter cityAdapter;
	private TextView title, cancel_btn, done_btn;
	private ScrollView chips_scroller;
	/**
	 * Last text typed into the search field, put back after chips are redrawn so the filter
	 * survives a selection.
	 */
	private String tempSearchKeys = "";
	private OptionSelectedlistener optionSelectedlistener;
	private SearchRefineBridge basic;
	/**
	 * Current selection in pick order; onDone sends its codes in this order, and the chip handlers
	 * receive it on every redraw.
	 */
	private final List<MultiSelectModel> list_temp = new ArrayList<MultiSelectModel>();
	private RelativeLayout headerLayout;
	/**
	 * True while the header row is in the list, so a countriesAdapter click at list position n
	 * maps to adapter item n - 1; onClick sets it false after removing the header.
	 */
	private boolean selectedPrevious = true;
	private String[] states;

	/**
	 * Leaves bridge and listener null; onAttach fills them in only when the host is a
	 * RefineActivity.
	 */
	public CountryFragment() {
		this(null, null);
	}

	/**
	 * The bridge and listener are passed through this constructor. The bridge's type decides
	 * between refine and search behaviour throughout the class.
	 */
	public CountryFragment(final SearchRefineBridge basic,
			final OptionSelectedlistener optionSelectedlistener) {
		super();
		this.optionSelectedlistener = optionSelectedlistener;
		this.basic = basic;
	}

	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.search_sliding_lists_new,
				container, false);
		headerLayout = (RelativeLayout) v
				.findViewById(R.id.TitleLayoutDrawerSearch);
		searchView = (CustomChipsLinear) v.findViewById(R.id.search_view);
		listview = (ListView) v.findViewById(R.id.statelist);
		listview.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		search_edit = (EditText) v.findViewById(R.id.search_edit);
		header = getActivity().getLayoutInflater().inflate(
				R.layout.list_item_section, null);
		chips_scroller = (ScrollView) v.findViewById(R.id.chips_scroller);
		// The header is added in refine mode and for every search cluster except nearest_city, so
		// nearest_city clicks use the list index unshifted.
		if (RefineActivity.class.isInstance(basic)
				|| CLUSTER_ITEMS.nearest_city.ordinal() != getArguments()
						.getInt("KeyForClusterPosition"))
			listview.addHeaderView(header);

		// Only search-mode countryofresidence gets the footer, because only that cluster starts
		// from a shortened country list.
		if (!RefineActivity.class.isInstance(basic)
				&& getArguments().getInt("KeyForClusterPosition") == CLUSTER_ITEMS.countryofresidence
						.ordinal()) {
			footer = getActivity().getLayoutInflater().inflate(
					R.layout.footer_search, null);
			footer.setOnClickListener(this);
			listview.addFooterView(footer);
		} else
			footer = null;
		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		ZalvaraUtils.gaTracker(getActivity(), "Country Fragment");
	}

	/**
	 * Init Lisview
	 * */
	public void inflateStateView() {
		// Requires setMultiSelectModel to have run, since the adapters wrap list or listItem as
		// they stand. In refine mode list_temp is already filled from the JSON, so no server
		// preselection is merged.
		if (RefineActivity.class.isInstance(basic)) {
			countriesAdapter = new MultiSelectAdapter(getActivity(), list, null);
			listview.setAdapter(countriesAdapter);
		} else {
			switch (CLUSTER_ITEMS.values()[getArguments().getInt(
					"KeyForClusterPosition")]) {
			case annualincome:
				break;
			case countryofresidence:
				countriesAdapter = new MultiSelectAdapter(getActivity(), list,
						null);
				cityAdapter = null;
				listview.setAdapter(countriesAdapter);
				break;
			case dummyitem:
				break;
			case education:
				break;
			case marital_status:
				countriesAdapter = new MultiSelectAdapter(getActivity(), list,
						null);
				cityAdapter = null;
				listview.setAdapter(countriesAdapter);
				break;
			case nearest_city:
				cityAdapter = new InteractiveArrayAdapter(getActivity(),
						listItem, null);
				countriesAdapter = null;
				listview.setAdapter(cityAdapter);
				break;
			case occupation_area:
				break;
			case religion:
				countriesAdapter = new MultiSelectAdapter(getActivity(), list,
						null);
				cityAdapter = null;
				listview.setAdapter(countriesAdapter);
				break;
			case stateofresidence:
				break;
			case zeroindex:
				break;
			case smoke:
				break;
			case drink:
				break;
			case diet:
				break;
			case mother_tongue:
				countriesAdapter = new MultiSelectAdapter(getActivity(), list,
						null);
				cityAdapter = null;
				listview.setAdapter(countriesAdapter);
				break;
			}
			// Must follow the adapter setup: setSelectionfromServer looks codes up in the adapter
			// and flags the matching rows selected. It returns null for clusters without
			// preselection.
			List<MultiSelectModel> fromServer = setSelectionfromServer();
			if (fromServer != null)
				list_temp.addAll(fromServer);
		}

		// Draws the initial chips from list_temp with no item changed.
		onSelected(null, false);
		search_edit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence str, int start, int before,
					int count) {
				// This watcher is attached to the field found at creation; onSelected attaches
				// another that also records tempSearchKeys.
				if (countriesAdapter != null)
					countriesAdapter.filter(str.toString());
				else
					cityAdapter.filter(str.toString());
			}

			@Override
			public void beforeTextChanged(CharSequence str, int arg1, int arg2,
					int arg3) {
			}

			@Override
			public void afterTextChanged(Editable str) {
				str.toString().equalsIgnoreCase("");
			}
		});

		listview.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int index, long arg3) {
				MultiSelectModel item;
				CheckBox checkbox = (CheckBox) view.findViewById(R.id.check);
				if (countriesAdapter != null) {
					if (countriesAdapter.isEmpty())
						return;
					else {
						// Example: with the header, a tap at list position 3 selects adapter item
						// 2; a tap on the header itself (position 0) is ignored.
						if (selectedPrevious) {
							if (index < 1)
								return;
							item = countriesAdapter.getItem(index - 1);
						} else
							item = countriesAdapter.getItem(index);
					}

				} else {
					// cityAdapter rows are cast to MultiSelectModel.
					if (cityAdapter.isEmpty())
						return;
					else
						item = (MultiSelectModel) cityAdapter.getItem(index);
				}
				ZalvaraUtils.hideKeyboard(view);
				if (item.isSelected())
					item.setSelected(false);
				else
					item.setSelected(true);
				onSelected(item, false);

				// The row's checkbox is flipped alongside the model's selected flag so the visible
				// row matches the new state.
				if (checkbox != null)
					checkbox.toggle();

			}
		});

		headerLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg1) {
				ZalvaraUtils.hideKeyboard(arg1);
			}
		});

	}

	private void setMultiSelectModel() {
		MultiSelectModel item;
		// Refine mode: list starts with an "All" row coded "0", then one row per JSON entry that
		// has both "display_value" and "value". A row is preselected unless its "selected" is
		// exactly "N". Example: entries A with "selected":"N" and B with "Y" give list [All, A, B]
		// and list_temp [B]. A missing "count" or "selected" throws JSONException, which ends the
		// loop and keeps the rows added so far.
		if (RefineActivity.class.isInstance(basic)) {
			list = new ArrayList<MultiSelectModel>();
			item = new MultiSelectModel("All", "0");
			list.add(item);
			try {
				JSONObject countrayofRes = new JSONObject(getArguments()
						.getString("KeyForCluster"));
				for (Iterator<String> iterator = countrayofRes.keys(); iterator
						.hasNext();) {
					String countryCode = String.valueOf(iterator.next());
					if (countrayofRes.getJSONObject(countryCode).has(
							"display_value")
							&& countrayofRes.getJSONObject(countryCode).has(
									"value")) {
						MultiSelectModel countryItem = new MultiSelectModel();
						countryItem.setName(countrayofRes
								.getJSONObject(countryCode).getString(
										"display_value"));
						countryItem.setCode(countrayofRes
								.getJSONObject(countryCode)
								.getString("value"));
						countryItem.setCount(countrayofRes
								.getJSONObject(countryCode).getString("count"));
						if (!countrayofRes.getJSONObject(countryCode)
								.getString("selected").equals("N")) {
							list_temp.add(countryItem);
							countryItem.setSelected(true);
						}
						list.add(countryItem);

					}

				}
			} catch (JSONException e1) {
			}
			// With no preselected entry, "All" becomes the selection so list_temp is never empty
			// in refine mode.
			if (list_temp.size() < 1) {
				item.setSelected(true);
				list_temp.add(item);
			}

		} else
			switch (CLUSTER_ITEMS.values()[getArguments().getInt(
					"KeyForClusterPosition")]) {
			case annualincome:
				break;
			case countryofresidence:
				// Search-mode countries: a "Doesn't Matter" row coded "0", then at most 10 rows
				// from Countries in the table's returned order; the footer loads the rest.
				list = new ArrayList<MultiSelectModel>();
				item = new MultiSelectModel("Doesn't Matter", "0");
				list.add(item);
				try {
					int count = 0;
					MainActivity.myDbHelper.openDataBase();
					Cursor countryName = MainActivity.myDbHelper.myDataBase
							.rawQuery("SELECT name ,code FROM Countries ",
									null);
					while (countryName.moveToNext() && count < 10) {
						MultiSelectModel countries = new MultiSelectModel(
								countryName.getString(0),
								countryName.getString(1));
						list.add(countries);
						count++;
					}
					countryName.close();
				} catch (SQLException sqle) {

				} finally {
					MainActivity.myDbHelper.close();
				}
				break;
			case dummyitem:
				break;
			case education:
				break;
			case occupation_area:
				break;
			case stateofresidence:
				break;
			case zeroindex:
				break;
			case smoke:
				break;
			case drink:
				break;
			case diet:
				break;
			case marital_status:
				// All marital statuses follow a "Doesn't Matter" row; the cursor is closed before
				// the database is closed in finally.
				list = new ArrayList<MultiSelectModel>();
				item = new MultiSelectModel("Doesn't Matter", "0");
				list.add(item);
				MainActivity.myDbHelper.openDataBase();
				try {
					Cursor marital = MainActivity.myDbHelper.myDataBase
							.rawQuery(
									"SELECT name ,code FROM MaritalStatus",
									null);
					while (marital.moveToNext()) {
						item = new MultiSelectModel(marital.getString(0),
								marital.getString(1));
						list.add(item);
					}
					marital.close();
				} catch (SQLException sqle) {

				} finally {
					MainActivity.myDbHelper.close();
				}
				break;
			case nearest_city:
				// For each state passed in the "states" argument, a section row is followed by its
				// distinct districts, each used as both name and code. Example: states {S1, S2}
				// give [Doesn't Matter, S1, its districts..., S2, its districts...].
				listItem = new ArrayList<Item>();
				item = new MultiSelectModel("Doesn't Matter", "0");
				listItem.add(item);
				MainActivity.myDbHelper.openDataBase();
				states = getArguments().getStringArray("states");
				try {
					for (int i = 0; i < states.length; i++) {
						Item sectionItem = new SectionItem(states[i]);
						listItem.add(sectionItem);
						Cursor cityName = MainActivity.myDbHelper.myDataBase
								.rawQuery(
										"SELECT distinct district FROM cities where state in (?)",
										new String[] { states[i] });
						while (cityName.moveToNext()) {
							MultiSelectModel cities = new MultiSelectModel(
									cityName.getString(0),
									cityName.getString(0));
							listItem.add(cities);
						}

						cityName.close();
						Log.d(CountryFragment.class.getSimpleName(),
								listItem.toString());
					}
				} catch (SQLException sqle) {
				} finally {
					MainActivity.myDbHelper.close();
				}
				break;
			case castes:
				break;
			case mother_tongue:
				break;
			case religion:
				// All religions follow a "Doesn't Matter" row; clusters not handled here leave
				// list and listItem unset.
				list = new ArrayList<MultiSelectModel>();
				item = new MultiSelectModel("Doesn't Matter", "0");
				list.add(item);
				try {
					MainActivity.myDbHelper.openDataBase();
					Cursor religion = MainActivity.myDbHelper.myDataBase
							.rawQuery(
									"SELECT name ,code FROM Religion",
									null);
					while (religion.moveToNext()) {
						item = new MultiSelectModel(religion.getString(0),
								religion.getString(1));
						list.add(item);
					}
					religion.close();
				} catch (SQLException sqle) {
				} finally {
					MainActivity.myDbHelper.close();
				}
				break;
			}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Restored by the refine screen, the fragment takes that screen back as bridge and
		// listener, as its displayView passes them.
		if (basic == null && activity instanceof RefineActivity) {
			basic = (RefineActivity) activity;
			optionSelectedlistener = (RefineActivity) activity;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Order matters: the option list must exist before inflateStateView wraps it in an adapter
		// and applies the preselection.
		setMultiSelectModel();
		inflateStateView();

		super.onViewCreated(view, savedInstanceState);
		title = (TextView) view.findViewById(R.id.textView1);
		// The title is the label constant at the same position as the cluster, with underscores
		// turned into spaces, so a constant named a_b shows as "a b".
		title.setText(CLUSTER_ITEMS_LABEL.values()[getArguments().getInt(
				"KeyForClusterPosition")].name().replace("_", " "));
		cancel_btn = (TextView) view.findViewById(R.id.country_cancel_btn);
		cancel_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ZalvaraUtils.hideKeyboard(v);
				// Cancel only closes the drawer; list_temp is not sent to the listener.
				basic.handleDrawer();
			}
		});

		done_btn = (TextView) view.findViewById(R.id.done_btn);
		done_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				onDone();
			}
		});

	}

	/** This method is used to calculate height of chip scrollview */

	private void setChipsScrollHeight() {

		// The 200 cap is in raw pixels. Example: scroller 250 and chips 350 tall fixes the
		// scroller at 200 so chips scroll; chips 150 tall lets it wrap content. Measured heights
		// come from the last layout pass.
		if (chips_scroller.getMeasuredHeight() >= 200
				&& searchView.getMeasuredHeight() >= 200) {
			RelativeLayout.LayoutParams mParam = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, 200);
			chips_scroller.setLayoutParams(mParam);
		} else {
			RelativeLayout.LayoutParams mParam = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			chips_scroller.setLayoutParams(mParam);
		}

	}

	@Override
	public void onSelected(MultiSelectModel model, boolean cancel) {
		Log.d(CountryFragment.class.getSimpleName(),
				model != null && model.getName() != null ? model.getName()
						: "Null");
		// Clearing the field fires any watcher already attached, which resets the filter and
		// tempSearchKeys, so the keys are kept first.
		String keys = tempSearchKeys;
		search_edit.setText("");
		if (RefineActivity.class.isInstance(basic)) {
			try {
				// Each mode uses its own ZalvaraUtils handler, which gets the changed model, the
				// cancel flag, list_temp and the active adapter, and returns the chips to show;
				// this fragment is passed as the SearchSelected callback for chip events.
				searchView.setChips(ZalvaraUtils.onSelectedRefineHandlerChips(
						model, cancel, list_temp, countriesAdapter), this);
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			if (countriesAdapter != null)
				searchView.setChips(ZalvaraUtils.onSelectedHandlerChips(model,
						cancel, list_temp, countriesAdapter), this);
			else
				try {
					searchView.setChips(ZalvaraUtils
							.onSelectedCommonHandlerChips(model, cancel,
									list_temp, cityAdapter), this);
				} catch (Exception e) {
					Log.d(CountryFragment.class.getSimpleName(),
							"Catch Line No 542");
					e.printStackTrace();
				}

		}
		// The field is re-fetched from the chip view after setChips, and a watcher attached to it
		// filters the active adapter and records tempSearchKeys.
		search_edit = (EditText) searchView.findViewById(R.id.search_edit);

		search_edit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				if (countriesAdapter != null) {
					countriesAdapter.filter(s.toString());
				} else {
					cityAdapter.filter(s.toString());
				}
				tempSearchKeys = s.toString();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}

		});
		// Restoring the saved text fires the new watcher, which filters the list again and sets
		// tempSearchKeys back to the same text.
		search_edit.setText(keys);
		setChipsScrollHeight();

	}

	private void onDone() {
		InputMethodManager imm = (InputMethodManager) getActivity()
				.getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(search_edit.getWindowToken(), 0);
		int count = 0;
		// Codes are copied in list_temp order. Example: selections [US, IN] give option
		// {"US","IN"}; selected items without a code give null entries.
		String option[] = new String[list_temp.size()];
		for (MultiSelectModel item : list_temp) {
			option[count] = item.getCode();
			count++;
		}
		basic.handleDrawer();
		// Search mode reports under a fixed number per cluster; clusters without a case send
		// nothing, although the drawer has already been closed.
		if (!RefineActivity.class.isInstance(basic)) {
			for (int i = 0; i < option.length; i++)
				Log.d(SearchBasic.class.getSimpleName(), option[i] + "-----");
			switch (CLUSTER_ITEMS.values()[getArguments().getInt(
					"KeyForClusterPosition")]) {
			case annualincome:
				break;
			case countryofresidence:
				optionSelectedlistener.onOptionSelected(option, 6);
				break;
			case stateofresidence:
				break;
			case occupation_area:
				break;
			case education:
				break;
			case nearest_city:
				optionSelectedlistener.onOptionSelected(option, 8);
				break;
			case religion:
				optionSelectedlistener.onOptionSelected(option, 33);
				break;
			case marital_status:
				optionSelectedlistener.onOptionSelected(option, 22);
				break;
			case zeroindex:
				break;
			case dummyitem:
				break;
			case smoke:
				break;
			case drink:
				break;
			case diet:
				break;
			case castes:
				break;
			case mother_tongue:
				break;
			default:

			}
		} else {
			// Refine mode reports under the cluster position itself.
			optionSelectedlistener.onOptionSelected(option,
					getArguments().getInt("KeyForClusterPosition"));
		}
	}

	/**
	 * Select pre-selected option from option selected!
	 * */
	public List<MultiSelectModel> setSelectionfromServer() {
		// Each code from the arguments is wrapped in a probe model with an empty name and looked
		// up with the adapter's getPosition. Clusters differ: countryofresidence and
		// marital_status keep every code, nearest_city and religion keep only codes found in the
		// adapter. Example: country code X outside the first 10 loaded countries is not found, so
		// its name comes from "countries_name" at the same index.
		MultiSelectModel item;
		List<MultiSelectModel> selectionlist = null;
		switch (CLUSTER_ITEMS.values()[getArguments().getInt(
				"KeyForClusterPosition")]) {
		case annualincome:
			break;
		case countryofresidence:

			selectionlist = new ArrayList<MultiSelectModel>();
			countries = getArguments().getStringArray("countries");
			countries_name = getArguments().getStringArray("countries_name");
			for (int i = 0; i < countries.length; i++) {
				String code = countries[i];
				item = new MultiSelectModel("", code);
				int index = countriesAdapter.getPosition(item);
				if (index >= 0) {
					countriesAdapter.getItem(index).setSelected(true);
					item.setName(countriesAdapter.getItem(index).getName());
				}else{
					// "countries_name" must be at least as long as "countries", as it is read by
					// the same index.
					item.setName(countries_name[i]);
				}
				item.setSelected(true);
				selectionlist.add(item);
			}
			break;
		case stateofresidence:
			break;
		case occupation_area:
			break;
		case education:
			break;
		case nearest_city:
			selectionlist = new ArrayList<MultiSelectModel>();

			cities = getArguments().getStringArray("cities");
			for (int i = 0; i < cities.length; i++) {
				String code = cities[i];
				item = new MultiSelectModel("", code);
				int index = cityAdapter.getPosition(item);
				// Unmatched district codes are dropped and only a toast is shown.
				if (index < cityAdapter.getCount() && index >= 0) {

					((MultiSelectModel) cityAdapter.getItem(index))
							.setSelected(true);
					item.setName(((MultiSelectModel) cityAdapter.getItem(index))
							.getName());

					item.setSelected(true);
					selectionlist.add(item);
				} else {
					Toast.makeText(getActivity(), "Else", Toast.LENGTH_SHORT)
							.show();
				}

			}
			break;
		case religion:
			List<MultiSelectModel> selectionlistt = new ArrayList<MultiSelectModel>();
			religions = getArguments().getStringArray("religion");
			selectionlist = new ArrayList<MultiSelectModel>();
			for (int i = 0; i < religions.length; i++) {
				String code = religions[i];

				item = new MultiSelectModel("", code);
				int index = countriesAdapter.getPosition(item);
				if (index >= 0) {
					countriesAdapter.getItem(index).setSelected(true);
					item.setSelected(true);
					item.setName(countriesAdapter.getItem(index).getName());
					selectionlist.add(item);
				}
			}
			break;
		case marital_status:
			selectionlist = new ArrayList<MultiSelectModel>();
			marital_status = getArguments().getStringArray("marital_status");
			// Unmatched marital codes are still added, with an empty name.
			for (int i = 0; i < marital_status.length; i++) {
				String code = marital_status[i];
				item = new MultiSelectModel("", code);
				int index = countriesAdapter.getPosition(item);
				if (index < countriesAdapter.getCount() && index >= 0) {
					countriesAdapter.getItem(index).setSelected(true);
					item.setName(countriesAdapter.getItem(index).getName());
				}
				item.setSelected(true);
				selectionlist.add(item);
			}
			break;
		case zeroindex:
			break;
		case dummyitem:
			break;
		case smoke:
			break;
		case drink:
			break;
		case diet:
			break;
		case castes:
			break;
		case mother_tongue:
			break;
		}
		// null for clusters without a case; inflateStateView checks for it.
		return selectionlist;
	}

	/*
	 * Footer click: reloads the full country list and restores the current
	 * selection on it.
	 * 
	 * @see
	 * android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View arg0) {
		// Cleared first so the next click reads adapter positions directly once the header is
		// gone.
		selectedPrevious = false;
		MultiSelectModel item;
		final List<MultiSelectModel> list = new ArrayList<MultiSelectModel>();
		item = new MultiSelectModel("Doesn't Matter", "0");
		list.add(item);
		MainActivity.myDbHelper.openDataBase();
		try {
			Cursor countryName = MainActivity.myDbHelper.myDataBase
					.rawQuery("SELECT name ,code FROM Countries order by name asc",
							null);
			while (countryName.moveToNext()) {
				item = new MultiSelectModel(countryName.getString(0),
						countryName.getString(1));
				list.add(item);
			}
			countryName.close();
			countriesAdapter = new MultiSelectAdapter(getActivity(), list, null);
			listview.setAdapter(countriesAdapter);
			// Both extra rows are removed, so list positions now match adapter positions and the
			// footer cannot be clicked again.
			listview.removeHeaderView(header);
			listview.removeFooterView(footer);
			// Runs after the new adapter is set, since it marks rows in that adapter.
			setSelectionfromAll();
		} catch (SQLException sqle) {
		} finally {
			MainActivity.myDbHelper.close();
		}
	}

	private void setSelectionfromAll() {
		// Items in list_temp not found in the full list stay in the selection without a row to
		// mark; the final onSelected redraws the chips from list_temp.
		for (int i = 0; i < list_temp.size(); i++) {
			if (countriesAdapter != null) {
				int index = countriesAdapter.getPosition(list_temp.get(i));
				if (index >= 0) {
					countriesAdapter.getItem(index).setSelected(true);
				}
			}
		}
		onSelected(null, false);

	}
}
