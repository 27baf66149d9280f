/*
 * Shows a basic search form whose criteria are prefilled from a web service response and edited
 * through picker fragments shown in a drawer, then starts the results screen. onCreateView fills
 * the two static height tables and requests the form; the response goes through populateView into
 * the set* methods, which store codes in fields and write labels, looking names up in the database
 * held by MainActivity. Tapping an option row opens a picker through displayView, and
 * onOptionSelected takes picks keyed by the same numbers. A new religion resets caste, a new
 * country resets state, and a new state resets city. The search button copies every field into a
 * SearchResultData for TabSearchHandlerActivity.
 */
package com.zalvara.android.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenvatra.ws.AsyncWebServiceAdapter;
import com.fenvatra.ws.WebServiceCallCompleteListener;
import com.zalvara.android.MainActivity;
import com.zalvara.android.TabSearchHandlerActivity;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.custom.CustomProgressDialog;
import com.zalvara.android.data.SearchResultData;
import com.zalvara.android.interfaces.OptionSelectedlistener;
import com.zalvara.android.interfaces.SearchRefineBridge;
import com.zalvara.android.model.SearchFormModel;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.webhandler.SearchFormAPI;
import com.elnoro.android.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the listener for its own option rows, check boxes and pickers, so all user input arrives
 * through onClick, onCheckedChanged and onOptionSelected.
 */
public class SearchBasic extends BaseFragment implements OptionSelectedlistener, View.OnClickListener, CompoundButton.OnCheckedChangeListener, SearchRefineBridge {

    private RelativeLayout option_age, option_height, option_marital, option_caste, option_religion, option_mt, option_country, option_state, option_city;
    private LinearLayout btn_searchnow, rootView;
    private TextView set_age, set_height, set_marital_status, set_religion, set_mt, set_caste, set_country, set_state, set_city;

    private CheckBox set_visible_photos1, set_visible_photos2, set_visible_photos3;
    private View divider5, divider8, divider9;
    DrawerLayout drawer;

    /**
     * Height bounds are kept in the form stored in heightMap's values, and are mapped back through
     * reverseheightMap only when the search is sent.
     */
    private String heightfrom, heightto, agefrom, ageto;
    /**
     * Selection arrays hold codes, where a single "0" means no filter; caste_name and country_name
     * are what the search sends for caste and country.
     */
    private String[] religion, castes, mothertongue, marital_status, countryofresidence, states, city, caste_name,country_name;
    /**
     * Starts empty and is passed to addDefaultParameter, so the form request carries only the
     * default parameters.
     */
    private final Map<String, String> map = new HashMap<String, String>();
    private ActionBar actionBar;
    private CustomProgressDialog progressDialog;
    private AsyncWebServiceAdapter<SearchFormModel> asyncSearchFormAdapter;
    private ScrollView scoller;
    /**
     * Hold the values sent for the three check boxes; an empty string means the box is unchecked.
     */
    private String visible_only = "", filtered_me = "", already_view = "";
    /**
     * Static, so every instance shares it; onCreateView refills it on each view creation, and the
     * repeated puts just overwrite the same pairs.
     */
    private static final Map<String, String> heightMap = new HashMap<String, String>();
    /**
     * Inverse of heightMap: each value there is a key here mapping back to the original key.
     */
    private static final Map<String, String> reverseheightMap = new HashMap<String, String>();
    LinearLayout drawer_root;
    /**
     * A new instance is created on each view creation, so a search carries only the values chosen
     * on the current view.
     */
    private SearchResultData searchQuery;

    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Both tables must be filled before populateView and the search button read them.
        setHeightMappings();
        // populateView writes to views bound later in this method and in onViewCreated, so it
        // expects the response callback to run after they are set.
        parseSearchForm();
        setRevHeightMappings();
        View v = inflater.inflate(R.layout.fragment_search, container, false);
        scoller = (ScrollView) v.findViewById(R.id.scoller);
        drawer = (DrawerLayout) v.findViewById(R.id.drawer_layout);
        // Locked closed, the drawer cannot be swiped open; openDrawer and closeDrawer calls from
        // displayView and the home button still move it.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawer.setDrawerListener(null);
        drawer_root = (LinearLayout) v.findViewById(R.id.drawer_root);
        rootView = (LinearLayout) v.findViewById(R.id.ll_astro_list);
        searchQuery=new SearchResultData();
        actionBar = ((ActionBarActivity) getActivity()).getSupportActionBar();
        actionBar.setTitle("Search");
        actionBar.setSubtitle(null);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        ZalvaraUtils.gaTracker(getActivity(), "Basic Search");
        // The action bar reference is fetched again because the host activity may have changed
        // since onCreateView.
        actionBar = ((ActionBarActivity) getActivity()).getSupportActionBar();
        // Both holders get the same Base64 encoding of the screen tag, computed on each resume.
        AppConstants.EVT_REF_HOLDER=new ZalvaraUtils().getBase64Encode("searchresults-basic");
        AppConstants.EVT_LOC_HOLDER=new ZalvaraUtils().getBase64Encode("searchresults-basic");

    }

    /**
     * Maps a code from the server to the code kept in heightfrom and heightto; for example key
     * "60" yields "50". A key not listed gives null.
     */
    private void setHeightMappings() {
        heightMap.put("53", "45");
        heightMap.put("54", "46");
        heightMap.put("55", "47");
        heightMap.put("56", "48");
        heightMap.put("57", "49");
        heightMap.put("58", "410");
        heightMap.put("59", "411");
        heightMap.put("60", "50");
        heightMap.put("61", "51");
        heightMap.put("62", "52");
        heightMap.put("63", "53");
        heightMap.put("64", "54");
        heightMap.put("65", "55");
        heightMap.put("66", "56");
        heightMap.put("67", "57");
        heightMap.put("68", "58");
        heightMap.put("69", "59");
        heightMap.put("70", "510");
        heightMap.put("71", "511");
        heightMap.put("72", "60");
        heightMap.put("73", "61");
        heightMap.put("74", "62");
        heightMap.put("75", "63");
        heightMap.put("76", "64");
        heightMap.put("77", "65");
        heightMap.put("78", "66");
        heightMap.put("79", "67");
        heightMap.put("80", "68");
        heightMap.put("81", "69");
        heightMap.put("82", "610");
        heightMap.put("83", "611");
        heightMap.put("84", "70");
    }

    /**
     * Returns null for a key not in the table, which setHeight then passes to converttoFeetInches.
     */
    private String getHeightMappings(String key) {
        return heightMap.get(key);
    }

    /**
     * Turns a stored height back into the server's code; for example "50" yields "60", undoing
     * heightMap.
     */
    private void setRevHeightMappings() {
        reverseheightMap.put("45", "53");
        reverseheightMap.put("46", "54");
        reverseheightMap.put("47", "55");
        reverseheightMap.put("48", "56");
        reverseheightMap.put("49", "57");
        reverseheightMap.put("410", "58");
        reverseheightMap.put("411", "59");
        reverseheightMap.put("50", "60");
        reverseheightMap.put("51", "61");
        reverseheightMap.put("52", "62");
        reverseheightMap.put("53", "63");
        reverseheightMap.put("54", "64");
        reverseheightMap.put("55", "65");
        reverseheightMap.put("56", "66");
        reverseheightMap.put("57", "67");
        reverseheightMap.put("58", "68");
        reverseheightMap.put("59", "69");
        reverseheightMap.put("510", "70");
        reverseheightMap.put("511", "71");
        reverseheightMap.put("60", "72");
        reverseheightMap.put("61", "73");
        reverseheightMap.put("62", "74");
        reverseheightMap.put("63", "75");
        reverseheightMap.put("64", "76");
        reverseheightMap.put("65", "77");
        reverseheightMap.put("66", "78");
        reverseheightMap.put("67", "79");
        reverseheightMap.put("68", "80");
        reverseheightMap.put("69", "81");
        reverseheightMap.put("610", "82");
        reverseheightMap.put("611", "83");
        reverseheightMap.put("70", "84");
    }

    /**
     * Used only when building the search, so heightfrom and heightto stay in heightMap's value
     * form while the form is being edited.
     */
    private String getRevHeightMappings(String key) {
        return reverseheightMap.get(key);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        option_age = (RelativeLayout) view.findViewById(R.id.option_age);
        // Each option row sends its clicks to onClick, which turns the view id into a displayView
        // position.
        option_age.setOnClickListener(this);

        option_height = (RelativeLayout) view.findViewById(R.id.option_height);
        option_height.setOnClickListener(this);

        option_marital = (RelativeLayout) view.findViewById(R.id.option_marital);
        option_marital.setOnClickListener(this);

        option_religion = (RelativeLayout) view.findViewById(R.id.option_religion);
        option_religion.setOnClickListener(this);

        option_mt = (RelativeLayout) view.findViewById(R.id.option_display_language);
        option_mt.setOnClickListener(this);

        option_caste = (RelativeLayout) view.findViewById(R.id.option_caste);
        option_caste.setOnClickListener(this);

        option_country = (RelativeLayout) view.findViewById(R.id.option_country);
        option_country.setOnClickListener(this);

        option_state = (RelativeLayout) view.findViewById(R.id.option_state);
        option_state.setOnClickListener(this);

        option_city = (RelativeLayout) view.findViewById(R.id.option_city);
        option_city.setOnClickListener(this);

        btn_searchnow = (LinearLayout) view.findViewById(R.id.btn_search);
        btn_searchnow.setOnClickListener(this);
        ViewTreeObserver vto = btn_searchnow.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so it runs at most once.
                btn_searchnow.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }

        });
        divider5 = view.findViewById(R.id.divider5);
        divider8 = view.findViewById(R.id.divider8);
        divider9 = view.findViewById(R.id.divider9);

        set_age = (TextView) view.findViewById(R.id.set_age);
        set_height = (TextView) view.findViewById(R.id.set_height);
        set_marital_status = (TextView) view.findViewById(R.id.set_marital_status);
        set_religion = (TextView) view.findViewById(R.id.set_religion);
        set_mt = (TextView) view.findViewById(R.id.set_display_language);
        set_caste = (TextView) view.findViewById(R.id.set_caste);
        set_country = (TextView) view.findViewById(R.id.set_country);
        set_state = (TextView) view.findViewById(R.id.set_state);
        set_city = (TextView) view.findViewById(R.id.set_city);

        set_visible_photos1 = (CheckBox) view.findViewById(R.id.set_visible_photos1);
        // The listener is attached before setChecked, so any change these calls make reaches
        // onCheckedChanged and the flag fields match the boxes.
        set_visible_photos1.setOnCheckedChangeListener(this);
        set_visible_photos1.setChecked(false);

        set_visible_photos2 = (CheckBox) view.findViewById(R.id.set_visible_photos2);
        set_visible_photos2.setOnCheckedChangeListener(this);
        // The second box starts checked, so filtered_me is "Y" unless the user unchecks it.
        set_visible_photos2.setChecked(true);

        set_visible_photos3 = (CheckBox) view.findViewById(R.id.set_visible_photos3);
        set_visible_photos3.setOnCheckedChangeListener(this);
        set_visible_photos3.setChecked(false);
    }

    /**
     * Builds the picker for a position from 0 to 8, gives it the current selection as arguments,
     * puts it in layout_stub, then toggles the drawer. Positions match the codes onOptionSelected
     * handles, for example 5 opens CasteFragment with both castes and religion.
     */
    public void displayView(int position) {
        Fragment fragment = null;
        Bundle bundle = new Bundle();
        switch (position) {
            case 0:
                fragment = new AgeFragment(this, this);
                bundle.putString("agefrom", agefrom);
                bundle.putString("ageto", ageto);
                fragment.setArguments(bundle);
                break;
            case 1:
                fragment = new HeightFragment(this, this);
                bundle.putString("heightfrom", heightfrom);
                bundle.putString("heightto", heightto);
                fragment.setArguments(bundle);
                break;
            case 2:
                fragment = new MaritalStatusFragment(this, this);
                bundle.putStringArray("marital_status", marital_status);
                fragment.setArguments(bundle);
                break;
            case 3:
                fragment = new ReligionFragment(this, this);
                bundle.putStringArray("religion", religion);
                fragment.setArguments(bundle);
                break;
            case 4:
                fragment = new MotherTongueFragment(this, this);
                bundle.putStringArray("mother_tongue", mothertongue);
                fragment.setArguments(bundle);
                break;
            case 5:
                fragment = new CasteFragment(this, this);
                bundle.putStringArray("castes", castes);
                bundle.putStringArray("religion", religion);
                fragment.setArguments(bundle);
                break;
            case 6:
                fragment = new CountryFragment(this, this);
                // The cluster key tells the shared CountryFragment which list to show; position 8
                // reuses the class with the nearest_city key.
                bundle.putInt("KeyForClusterPosition", AppConstants.CLUSTER_ITEMS.countryofresidence.ordinal());
                bundle.putStringArray("countries", countryofresidence);
                bundle.putStringArray("countries_name", country_name);
                fragment.setArguments(bundle);
                break;
            case 7:
                fragment = new StateFragment(this, this);
                // The state picker receives country names, not codes, taken from country_name as
                // set by setCountry.
                bundle.putStringArray("countries", country_name);
                bundle.putStringArray("states", states);
                fragment.setArguments(bundle);
                break;
            case 8:
                fragment = new CountryFragment(this, this);
                bundle.putInt("KeyForClusterPosition", AppConstants.CLUSTER_ITEMS.nearest_city.ordinal());
                bundle.putStringArray("states", states);
                bundle.putStringArray("cities", city);
                fragment.setArguments(bundle);
                break;
            default:
                break;
        }
        // An unknown position leaves fragment null, so nothing is shown and only an error is
        // logged, yet the drawer is still toggled below.
        if (fragment != null) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            // commitAllowingStateLoss lets the swap go through even after the activity has saved
            // its state, at the cost of the change being lost on restore.
            fragmentManager.beginTransaction().replace(R.id.layout_stub, fragment).commitAllowingStateLoss();
        } else {
            // error in creating fragment
            Log.e("MainActivity", "Error in creating fragment");
        }
        // The drawer toggles instead of always opening, so a second tap on a row closes it.
        if (drawer.isDrawerOpen(drawer_root)) {
            drawer.closeDrawer(drawer_root);
        } else {
            drawer.openDrawer(drawer_root);
        }
    }

    /**
     * Dispatches a picker's result by code to the matching setter. Age and height read result[0]
     * and result[1], so they need at least two entries. Codes 3 to 8 ignore any exception, leaving
     * labels and fields as they were before the failing step; codes 0 to 2 let exceptions
     * propagate.
     */
    @Override
    public void onOptionSelected(String[] result, int code) {
        switch (code) {
            case 0:
                setAge(result[0], result[1]);
                break;
            case 1:
                setHeight(result[0], result[1]);
                break;
            case 2:
                setMaritalStatus(result);
                break;
            case 3:
                try {
                    // Passing false makes setReligion reset caste to "0", because the old caste
                    // may not belong to the new religion.
                    setReligion(result, false);
                } catch (Exception e) {
                }
                break;
            case 4:
                try {
                    setMotherTongue(result);
                } catch (Exception e) {
                }
                break;
            case 5:
                try {
                    setCaste(result);
                } catch (Exception e) {
                }
                break;
            case 6:
                try {
                    // Passing false resets state, and through setState also city, to "0".
                    setCountry(result, false);
                } catch (Exception e) {
                }
                break;
            case 7:
                try {
                    // Passing false resets the city to "0" and its label to "Doesn't Matter".
                    setState(result, false);
                } catch (Exception e) {
                }
                break;
            case 8:
                try {
                    setCity(result);
                } catch (Exception e) {
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.option_country:
                displayView(6);
                break;
            case R.id.option_city:
                displayView(8);
                break;
            case R.id.option_display_language:
                displayView(4);
                break;
            case R.id.option_age:
                displayView(0);
                break;
            case R.id.option_height:
                displayView(1);
                break;
            case R.id.option_marital:
                displayView(2);
                break;
            case R.id.option_religion:
                displayView(3);
                break;
            case R.id.option_caste:
                displayView(5);
                break;
            case R.id.option_state:
                displayView(7);
                break;
            // Copies the current selections into searchQuery and starts TabSearchHandlerActivity
            // with it. Heights go back through the reverse table, so a stored "50" is sent as
            // "60", and an unset height is sent as null.
            case R.id.btn_search:
                Bundle srcData = new Bundle();
                searchQuery.agefrom=agefrom;
                searchQuery.ageto=ageto;
                searchQuery.heightfrom=getRevHeightMappings(heightfrom);
                searchQuery.heightto=getRevHeightMappings(heightto);
                searchQuery.maritalstatusarray=marital_status;
                searchQuery.communityarray=religion;
                searchQuery.mothertonguesarray=mothertongue;
                // Caste and country send caste_name and country_name instead of castes and
                // countryofresidence; for country these hold names looked up in setCountry.
                searchQuery.castearray=caste_name;
                searchQuery.countryofresidencearray=country_name;
                searchQuery.stateofresidencearray=states;
                searchQuery.cityofresidencearray=city;
                searchQuery.photograph=visible_only;
                searchQuery.filtered=filtered_me;
                searchQuery.viewprofile=already_view;
                srcData.putSerializable("data",searchQuery);
                // The source ordinal and IsSearch flag travel with the data in the same extras
                // bundle.
                srcData.putInt("source",AppConstants.PANEL_ITEMS.SEARCH.ordinal());
                srcData.putBoolean("IsSearch",true);
                Intent intentTab = new Intent(getActivity(),TabSearchHandlerActivity.class);
                intentTab.putExtras(srcData);
                startActivity(intentTab);
                break;
            default:
                break;
        }
    }

    /**
     * Shows a progress dialog and requests the form defaults asynchronously; both callbacks
     * dismiss the dialog, and only a non-null response fills the form.
     */
    private void parseSearchForm() {
        progressDialog = new CustomProgressDialog(getActivity(), R.drawable.bg_progress);
        progressDialog.show();
        SearchFormAPI searchFormAPI = new SearchFormAPI(getActivity(), ZalvaraUtils.addDefaultParameter(getActivity(), map));
        searchFormAPI.setDebug(true);
        asyncSearchFormAdapter = new AsyncWebServiceAdapter<SearchFormModel>();
        asyncSearchFormAdapter.getResponseObject(searchFormAPI, new WebServiceCallCompleteListener() {

            @Override
            public void onError(String e) {
                // On error the form keeps its layout defaults and no field is set.
                progressDialog.dismiss();
            }

            @Override
            public void onCallComplete(Object data, int responseCode) {
                progressDialog.dismiss();
                SearchFormModel responseModel = (SearchFormModel) data;
                if (responseModel != null) {
                    // Stores the response's expdt value in preferences before filling the form.
                    PreferenceUtil.getInstance(getActivity().getApplicationContext()).setPreference("expdt", responseModel.getExpdt());
                    populateView(responseModel);
                }
            }
        }, 1);
    }

    /**
     * Fills every field from the response when its status is "200", otherwise hides the form.
     * Selection strings are split into code arrays by splitSelection.
     */
    private void populateView(SearchFormModel responseModel) {
        if (responseModel.getStatus().equals("200")) {
            rootView.setVisibility(View.VISIBLE);
            // Unlike the other selections, this call has no try, so a failure here ends
            // populateView before the later fields are set.
            setMaritalStatus(ZalvaraUtils.splitSelection(responseModel.getData().getMaritalstatus()));
            try {
                // Religion is set before caste because setCaste reads religion[0]; true keeps the
                // server's caste instead of resetting it.
                setReligion(ZalvaraUtils.splitSelection(responseModel.getData().getReligion()), true);
            } catch (Exception e) {
            }
            try {
                setMotherTongue(ZalvaraUtils.splitSelection(responseModel.getData().getMothertongue()));
            } catch (Exception e) {
            }
            try {
                // With true, the server's state and city survive, since setCountry and setState
                // skip their resets.
                setCountry(ZalvaraUtils.splitSelection(responseModel.getData().getCountryofresidence()), true);
            } catch (Exception e) {
            }
            try {
                setState(ZalvaraUtils.splitSelection(responseModel.getData().getStateofresidence()), true);
            } catch (Exception e) {
            }
            try {
                setCity(ZalvaraUtils.splitSelection(responseModel.getData().getNearestcity()));
            } catch (Exception e) {
            }
            // Each call sits in its own try, so one failing selection still lets the later ones
            // run.
            try {
                setCaste(ZalvaraUtils.splitSelection(responseModel.getData().getCaste()));
            } catch (Exception e) {
            }
            setAge(responseModel.getData().getAgefrom(), responseModel.getData().getAgeto());
            // Server heights are mapped through heightMap first; a code not in the table becomes
            // null before reaching setHeight.
            setHeight(getHeightMappings(responseModel.getData().getHeightfrom()), getHeightMappings(responseModel.getData().getHeightto()));
        } else {
            rootView.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the bounds only after the label is built, so if converttoFeetInches throws or returns
     * fewer than four parts, the fields keep their old values. For example parts "5","0","5","10"
     * give the label 5'0" to 5'10".
     */
    private void setHeight(String from, String to) {

        String[] heigth;
        try {
            heigth = ZalvaraUtils.converttoFeetInches(from, to);
            set_height.setText(heigth[0] + "'" + heigth[1] + "\"" + " to " + heigth[2] + "'" + heigth[3] + "\"");
            heightfrom = from;
            heightto = to;
        } catch (Exception e) {
        }
    }

    /**
     * Writes the label and stores the bounds without checks; for example "21" and "30" give "21
     * yrs to 30 yrs", and null shows as "null yrs".
     */
    private void setAge(String from, String to) {
        set_age.setText(from + " yrs" + " to " + to + " yrs");
        agefrom = from;
        ageto = to;
    }

    /**
     * Shows "Multiple Selected" for more than one code, the name from the MaritalStatus table for
     * one code, or "Doesn't Matter" for "0". An empty array throws at marital_status[0].
     */
    private void setMaritalStatus(String[] result) {
        marital_status = result;
        if (marital_status.length > 1) {
            set_marital_status.setText("Multiple Selected");
        } else if (!marital_status[0].equals("0")) {
            try {
                MainActivity.myDbHelper.openDataBase();
                Cursor cursor = MainActivity.myDbHelper.myDataBase.rawQuery("SELECT name FROM MaritalStatus" + " where code = ?", new String[]{marital_status[0]});
                // If the code has no row the label keeps its previous text; with several rows the
                // last name wins.
                while (cursor.moveToNext()) {
                    set_marital_status.setText(cursor.getString(0));
                }
                cursor.close();
                MainActivity.myDbHelper.close();
            } catch (SQLException sqle) {
                // The SQLException is rethrown after the cursor and database may have been left
                // open.
                throw sqle;
            }

        } else {
            set_marital_status.setText("Doesn't Matter");
        }
    }

    /**
     * Shows the caste row first and hides it again only when religion is "0", so caste can be
     * chosen only under a chosen religion.
     */
    private void setReligion(String[] result, boolean fromServer) throws Exception {
        option_caste.setVisibility(View.VISIBLE);
        divider5.setVisibility(View.VISIBLE);
        religion = result;
        // A user pick clears the caste, calling setCaste after religion is stored so it sees the
        // new value.
        if (!fromServer) {
            castes = new String[1];
            castes[0] = "0";
            setCaste(castes);
        }
        if (religion.length > 1) {
            set_religion.setText("Multiple Selected");
        } else if (!religion[0].equals("0")) {

            try {
                MainActivity.myDbHelper.openDataBase();
                Cursor cursor = MainActivity.myDbHelper.myDataBase.rawQuery("SELECT name FROM Religion" + " where code = ?", new String[]{religion[0]});
                while (cursor.moveToNext()) {
                    set_religion.setText(cursor.getString(0));
                }
                cursor.close();
                MainActivity.myDbHelper.close();
            } catch (SQLException sqle) {
                throw sqle;
            }

        } else {
            set_religion.setText("Doesn't Matter");
            option_caste.setVisibility(View.GONE);
            divider5.setVisibility(View.GONE);
        }
    }

    private void setMotherTongue(String[] result) throws Exception {
        mothertongue = result;
        if (mothertongue.length > 1) {
            set_mt.setText("Multiple Selected");
        } else if (!mothertongue[0].equals("0")) {
            try {
                MainActivity.myDbHelper.openDataBase();
                // The table name is used as written; it must match the table in the bundled
                // database.
                Cursor cursor = MainActivity.myDbHelper.myDataBase.rawQuery("SELECT name FROM MotherTonuge" + " where code = ?", new String[]{mothertongue[0]});
                while (cursor.moveToNext()) {
                    set_mt.setText(cursor.getString(0));
                }
                cursor.close();
                MainActivity.myDbHelper.close();
            } catch (SQLException sqle) {
                throw sqle;
            }

        } else {
            set_mt.setText("Doesn't Matter");
        }
    }

    /**
     * Stores the country codes and fills country_name with the matching names for the search. With
     * several codes it runs one IN query; with one it looks up that name; with "0" it hides the
     * state row and stores "0".
     */
    private void setCountry(String[] result, boolean fromServer) throws Exception {
        option_state.setVisibility(View.VISIBLE);
        divider8.setVisibility(View.VISIBLE);
        // Scrolls down by the view's bottom coordinate so the state row just made visible comes
        // into view.
        scoller.scrollBy(0, scoller.getBottom());
        countryofresidence = result;
        // A user pick resets state to "0", and setState with false in turn resets the city.
        if (!fromServer) {
            states = new String[1];
            states[0] = "0";
            setState(states, false);
        }
        int t = 0;

        if (countryofresidence.length > 1) {
            set_country.setText("Multiple Selected");

            // one bound placeholder per selected country code
            StringBuffer clauseString = new StringBuffer();
            for (int i = 0; i < countryofresidence.length; i++) {
                clauseString.append("?");
                if (i < countryofresidence.length - 1) clauseString.append(",");
            }
            try {
                MainActivity.myDbHelper.openDataBase();
                Cursor cursor = MainActivity.myDbHelper.myDataBase.rawQuery("SELECT distinct name FROM Countries" + " where code in (" + clauseString.toString() + ")", countryofresidence);
                // DISTINCT and the array sized from the cursor count mean codes with no row, or
                // sharing a name, give fewer names than codes.
                country_name = new String[cursor.getCount()];

                while (cursor.moveToNext()) {
                    country_name[t++] = cursor.getString(0);
                }
                cursor.close();
                MainActivity.myDbHelper.close();
            } catch (SQLException sqle) {
                throw sqle;
            }

        } else if (!countryofresidence[0].equals("0")) {
            try {
                MainActivity.myDbHelper.openDataBase();
                Cursor cursor = MainActivity.myDbHelper.myDataBase.rawQuery("SELECT name FROM Countries" + " where code = ?", new String[]{countryofresidence[0]});
                // If the code has no row, country_name becomes a zero-length array and the label
                // keeps its old text.
                country_name = new String[cursor.getCount()];
                while (cursor.moveToNext()) {
                    set_country.setText(cursor.getString(0));
                    country_name[0] = cursor.getString(0);
                }
                cursor.close();
                MainActivity.myDbHelper.close();
            } catch (SQLException sqle) {
                throw sqle;
            }

        } else {
            set_country.setText("Doesn't Matter");
            option_state.setVisibility(View.GONE);
            divider8.setVisibility(View.GONE);
            country_name = new String[1];
            country_name[0] = "0";
        }
    }

    /**
     * States are shown as stored, with no database lookup, so states[0] must already be readable.
     * "0" hides the city row, any other single value or several values show it.
     */
    private void setState(String[] result, boolean fromServer) throws Exception {
        option_city.setVisibility(View.VISIBLE);
        divider9.setVisibility(View.VISIBLE);
        states = result;
        // A user pick resets city to "0"; server data keeps whatever setCity sets next.
        if (!fromServer) {
            city = new String[1];
            city[0] = "0";
            set_city.setText("Doesn't Matter");
        }
        if (states.length > 1) {
            set_state.setText("Multiple Selected");

        } else if (!states[0].equals("0")) {
            set_state.setText(states[0]);

        } else {
            set_state.setText("Doesn't Matter");
            option_city.setVisibility(View.GONE);
            divider9.setVisibility(View.GONE);
        }
    }

    /**
     * Like setState, the label is the raw value for one city, "Multiple Selected" for several, and
     * "Doesn't Matter" for "0".
     */
    private void setCity(String[] result) throws Exception {
        city = result;
        if (city.length > 1) {
            set_city.setText("Multiple Selected");
        } else if (!city[0].equals("0")) {
            set_city.setText(city[0]);
        } else {
            set_city.setText("Doesn't Matter");
        }
    }

    /**
     * Requires religion to be set, since religion[0] is read first; a "0" religion forces caste to
     * "0" whatever was passed.
     */
    private void setCaste(String[] result) throws Exception {
        castes = result;
        if (religion[0].equals("0")) {
            castes = new String[1];
            castes[0] = "0";
        }
        if (castes.length > 1) {
            set_caste.setText("Multiple Selected");
            // Several castes are sent as their codes, since no names are looked up in this case.
            caste_name = castes;
        } else if (!castes[0].equals("0")) {
            try {
                MainActivity.myDbHelper.openDataBase();
                Cursor cursor = MainActivity.myDbHelper.myDataBase.rawQuery("SELECT caste FROM rel_caste" + " where code = ?", new String[]{castes[0]});
                while (cursor.moveToNext()) {
                    set_caste.setText(cursor.getString(0));
                }
                cursor.close();
            } catch (SQLException sqle) {
                // a failed lookup leaves the caste label unchanged
            } finally {
                // The database is closed in finally, so it is released whether or not the lookup
                // fails.
                MainActivity.myDbHelper.close();
            }
            // caste_name takes the code even when the name lookup failed.
            caste_name = castes;
        } else {
            set_caste.setText("Doesn't Matter");
            caste_name = new String[1];
            caste_name[0] = "0";
        }
    }

    /**
     * Turns each box into the string the search sends: box one gives "visible", box two "Y", box
     * three "N", and an unchecked box gives "".
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.set_visible_photos1:
                if (isChecked) visible_only = "visible";
                else visible_only = "";
                break;
            case R.id.set_visible_photos2:
                if (isChecked) filtered_me = "Y";
                else filtered_me = "";
                break;
            case R.id.set_visible_photos3:
                if (isChecked) already_view = "N";
                else already_view = "";
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing the menu after the superclass call removes every item added so far, so this
        // screen shows no action items.
        menu.clear();
    }

    /**
     * Cancels the pending form request and closes its dialog so neither outlives the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (asyncSearchFormAdapter != null) {
            asyncSearchFormAdapter.cancel();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // toggle nav drawer on selecting action bar app icon/title
        switch (item.getItemId()) {
            // The home button toggles the drawer just as tapping an option row does in
            // displayView.
            case android.R.id.home:
                if (drawer.isDrawerOpen(drawer_root))
                    drawer.closeDrawer(drawer_root);
                else
                    drawer.openDrawer(drawer_root);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Closes the drawer when the SearchRefineBridge callback is invoked, unlike displayView, which
     * toggles it.
     */
    @Override
    public void handleDrawer() {
        drawer.closeDrawer(drawer_root);
    }

}
