/*
 * Searches birth cities through a web service and reports the chosen one to the
 * AstroDetailFragment found under the tag "current_fragment". Typing three or more characters in
 * the chip search box sends HoroscopeCitiesAPI the country passed in "selected_country" together
 * with the typed text. handleCitiesReponse turns each returned entry into a city/state row plus
 * its key, kept at the same index in listData and listCityKeys, and replaces the list adapter.
 * Tapping a row shows it as the single chip, sends its name and key as the birth city and closes
 * the drawer. Removing the chip arrives in onSelected.
 */
package com.zalvara.android.fragments.astro;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvatra.ws.AsyncWebServiceAdapter;
import com.fenvatra.ws.WebServiceCallCompleteListener;
import com.zalvara.android.adapter.MultiSelectCityCountryAdapter;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.constants.AstroConstant;
import com.zalvara.android.custom.CustomChipsLinear;
import com.zalvara.android.fragments.BaseFragment;
import com.zalvara.android.interfaces.SearchSelected;
import com.zalvara.android.model.HoroscopeCitiesModel;
import com.zalvara.android.model.HoroscopeDetailsModel;
import com.zalvara.android.model.MultiSelectModel;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.webhandler.HoroscopeCitiesAPI;
import com.elnoro.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AstroCityFragment extends BaseFragment implements View.OnClickListener, SearchSelected {

    private ListView lvCity;
    private TextView tvHeader, tvCancel;
    private CustomChipsLinear searchView;
    private EditText etSearchText;
    private MultiSelectCityCountryAdapter cityAdapter;
    private ArrayList<MultiSelectModel> listData;
    private AstroDetailFragment astroDetailFragment;
    private MultiSelectModel defaultElement;

    private AsyncWebServiceAdapter<HoroscopeDetailsModel> horoscopeCitiesAdapter;
    /**
     * Keys of the returned cities, in the same order as listData, so one list position picks both
     * the row and its key.
     */
    private ArrayList<String> listCityKeys;

    /**
     * Sent as countryName in every search. It stays empty when no country argument was passed.
     */
    private String strCountryName = "", strCityName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.astro_country_search, container, false);
        init_element(rootView);
        init_listener(rootView);
        init();
        return rootView;
    }

    private void init() {
        astroDetailFragment = (AstroDetailFragment) getActivity().getSupportFragmentManager().findFragmentByTag("current_fragment");
        if (getArguments() != null) {

            if (getArguments().getString("selected_country") != null) {
                strCountryName = getArguments().getString("selected_country");
            }

            if (getArguments().getString("selected_city") != null) {
                strCityName = getArguments().getString("selected_city");
                if (strCityName != null && strCityName.trim().length() > 0) {
                    // A city given in the arguments is shown as the initial chip, with no state
                    // and no matching key.
                    defaultElement = new MultiSelectModel(strCityName, null, "0");
                }
            }
        }
        listData = new ArrayList<MultiSelectModel>();
        // Starts empty and is not attached to the list. The list only gets an adapter once a
        // search response arrives.
        cityAdapter = new MultiSelectCityCountryAdapter(getActivity(), listData);
        if(defaultElement!= null){
            searchView.setSingleChips(defaultElement, this);
        }

        listCityKeys = new ArrayList<String>();

    }

    private void setChip() {
        // Looks the edit box up inside the chip view and registers a new text watcher on it at
        // each call. setChip runs both at start-up and after a chip is removed.
        etSearchText = (EditText) searchView.findViewById(R.id.search_edit);
        etSearchText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (etSearchText.getText().toString().length() > 0) {

                    // Searches only from the third character on: "ab" sends nothing, while "abc"
                    // starts a request.
                    if (s.toString().length() > 2) {
                        getCitiesAPI(s.toString());
                    }
                }
            }
        });

        setEditTextTouchListener();
    }

    public void init_element(View rootView) {
        tvCancel = (TextView) rootView.findViewById(R.id.country_cancel_btn);
        searchView = (CustomChipsLinear) rootView.findViewById(R.id.search_view);
        etSearchText = (EditText) rootView.findViewById(R.id.search_edit);
        tvHeader = (TextView) rootView.findViewById(R.id.country_txt);
        tvHeader.setText("City of Birth");
        lvCity = (ListView) rootView.findViewById(R.id.country_list);
        lvCity.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    public void init_listener(View rootView) {
        tvCancel.setOnClickListener(this);
        setChip();
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                toggleKeyboard(false);
                // Clears every row's selection first so only the tapped row stays selected,
                // matching the single choice mode set on the list.
                for (int i = 0; i < adapterView.getCount(); i++) {
                    cityAdapter.getItem(i).setSelected(false);
                }
                cityAdapter.getItem(pos).setSelected(true);
                searchView.setSingleChips(cityAdapter.getItem(pos), AstroCityFragment.this);
                cityAdapter.notifyDataSetChanged();
                if (astroDetailFragment != null) {
                    // The key at the same position in listCityKeys goes along with the city name;
                    // a null key is sent as an empty string.
                    astroDetailFragment.updateAstoDetail(AstroConstant.HOROSCOPE_DETAIL.BIRTH_CITY,
                            cityAdapter.getItem(pos).getName(), listCityKeys.get(pos) != null ? listCityKeys.get(pos) : "");
                    astroDetailFragment.switchFragmentDrawer();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.country_cancel_btn:
                toggleKeyboard(false);
                if(astroDetailFragment!= null)
                    astroDetailFragment.switchFragmentDrawer();
                break;
        }
    }

    private void getCitiesAPI(String citySearchingFor) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("countryName", strCountryName);
        map.put("cityName", citySearchingFor);

        // Keeps a single search running by cancelling the previous one before a new one starts.
        if (horoscopeCitiesAdapter != null)
            horoscopeCitiesAdapter.cancel();
        HoroscopeCitiesAPI horoscopeCitiesAPI = new HoroscopeCitiesAPI(getActivity(), ZalvaraUtils.addDefaultParameter(getActivity(), map));
        horoscopeCitiesAPI.setDebug(true);
        horoscopeCitiesAdapter = new AsyncWebServiceAdapter<HoroscopeDetailsModel>();
        horoscopeCitiesAdapter.getResponseObject(horoscopeCitiesAPI, new WebServiceCallCompleteListener() {

            @Override
            public void onError(String errorMsg) {
            }

            @Override
            public void onCallComplete(Object response, int status) {
                // A null response leaves the current list as it is.
                if (response != null) {
                    handleCitiesReponse(response);
                }
            }
        }, 1);
    }

    private void handleCitiesReponse(Object object) {

        if (object != null) {
            HoroscopeCitiesModel horoscopeCityModel = (HoroscopeCitiesModel) object;

            // Each response replaces the keys, the rows and the adapter together, so positions
            // from an older search never mix with the new ones.
            listCityKeys = new ArrayList<String>();
            listData = new ArrayList<MultiSelectModel>();
            cityAdapter = new MultiSelectCityCountryAdapter(getActivity(), listData);
            if (horoscopeCityModel.getData() != null) {

                for (Iterator iterator = horoscopeCityModel.getData().entrySet().iterator(); iterator.hasNext(); ) {
                    Map.Entry pair = (Map.Entry) iterator.next();
                    // Entries without "(" are skipped entirely and add neither a row nor a key,
                    // which keeps both lists aligned.
                    if (pair.getValue().toString().contains("(")) {

                        String city = "";
                        String state = "";
                        String[] cityNState = null;
                        // Splits on the opening bracket. "Springfield (Ohio)" gives ["Springfield
                        // ", "Ohio)"], so the city keeps its trailing space and the state becomes
                        // "Ohio" once the closing bracket is stripped.
                        cityNState = pair.getValue().toString().trim().split("\\(");
                        if (cityNState.length > 0) {
                            if (cityNState[0] != null)
                                city = cityNState[0];

                            if (cityNState[1] != null)
                                state = cityNState[1];

                            state = state.replaceAll("\\)", "");

                            // A value with a second bracketed part, such as "A (B) (C)", ends with
                            // the state "B  (C)".
                            if (cityNState.length == 3)
                                state += " (" + cityNState[2];

                            listCityKeys.add(pair.getKey().toString());

                            MultiSelectModel element = new MultiSelectModel(city, state, "0");
                            listData.add(element);

                            // Removes each used entry from the map held by the response model.
                            iterator.remove();
                        }
                    }
                }

                lvCity.setAdapter(cityAdapter);
            } else {
                // With no data, a status equal to the logout code signs the user out. Any other
                // status leaves the list unchanged.
                if (horoscopeCityModel.getStatus().equalsIgnoreCase(AppConstants.LOGOUT_STATUS_CODE))
                    ZalvaraUtils.logout(getActivity());
            }
        }
    }

    // interface for multiselect deselect
    @Override
    public void onSelected(MultiSelectModel model, boolean onCancel) {
        // Clears the chip in every case, but only unselects a row when listData.indexOf finds the
        // removed model in the current results.
        int indexOf = listData.indexOf(model);
        searchView.setSingleChips(null, AstroCityFragment.this);
        if (indexOf != -1 && cityAdapter != null) {
            cityAdapter.getItem(indexOf).setSelected(false);
            cityAdapter.notifyDataSetChanged();
        }
        // Re-registers the search watcher on the chip view's edit box after the chip is cleared.
        setChip();
    }

    private void setEditTextTouchListener() {

        etSearchText.clearFocus();
        etSearchText.setFocusable(true);
        etSearchText.requestFocus();
        // The listener returns true and so consumes each touch. It therefore calls performClick
        // itself and moves focus back to the box by hand, and it forces the keyboard open only on
        // ACTION_DOWN.
        etSearchText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.performClick();
                etSearchText.clearFocus();
                etSearchText.setFocusable(true);
                etSearchText.requestFocus();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    toggleKeyboard(true);
                }
                return true;
            }
        });
    }

    /**
     * Passing true forces the soft keyboard open; false hides it using the search box's window
     * token.
     */
    private void toggleKeyboard(boolean state) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (state) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        } else
            imm.hideSoftInputFromWindow(etSearchText.getWindowToken(), 0);
    }
}
