/*
 * Lets the user pick a birth country from a list read out of the local Horoscope_Countries table
 * and reports it to the AstroDetailFragment found under the tag "current_fragment". init loads
 * every country name, marks the one equal to the "selected_country" argument as selected and shows
 * it as the single chip, then builds the adapter over that list. Typing in the chip search box
 * filters the adapter on each change. Tapping a row makes it the only selection, sends its name as
 * the birth country with an empty key and closes the drawer.
 */
package com.zalvara.android.fragments.astro;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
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

import com.zalvara.android.MainActivity;
import com.zalvara.android.adapter.MultiSelectAdapter;
import com.zalvara.android.constants.AstroConstant;
import com.zalvara.android.custom.CustomChipsLinear;
import com.zalvara.android.fragments.BaseFragment;
import com.zalvara.android.interfaces.SearchSelected;
import com.zalvara.android.model.MultiSelectModel;
import com.elnoro.android.R;

import java.util.ArrayList;

public class AstroCountryFragment extends BaseFragment implements View.OnClickListener, SearchSelected {

	private ListView lvCountry;
    private TextView tvHeader, tvCancel;
	private CustomChipsLinear searchView;
	private EditText etSearchText;
	private MultiSelectAdapter countryAdaptor;
	private ArrayList<MultiSelectModel> listData;
	private AstroDetailFragment astroDetailFragment;
	private MultiSelectModel defaultElement;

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
		// Stays empty when no country argument is given.
		String selectedCountery = "";
		if (getArguments() != null && getArguments().getString("selected_country") != null)
			selectedCountery = getArguments().getString("selected_country");

		// Must run before the adapter is built, because it creates the listData that the adapter
		// wraps.
		addCountryToList(selectedCountery);
		countryAdaptor = new MultiSelectAdapter(getActivity(), listData, null);
		lvCountry.setAdapter(countryAdaptor);

        astroDetailFragment = (AstroDetailFragment) getActivity().getSupportFragmentManager().findFragmentByTag("current_fragment");

		// defaultElement stays null when no stored name matched the argument.
		searchView.setSingleChips(defaultElement, this);

		setChip();
	}

	private void setChip() {

		etSearchText = (EditText) searchView.findViewById(R.id.search_edit);
		etSearchText.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Filters on every change, using the full current text.
				countryAdaptor.filter(s.toString());
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		setEditTextTouchListener();
	}

	public void init_element(View rootView) {
        tvCancel = (TextView) rootView.findViewById(R.id.country_cancel_btn);
        searchView = (CustomChipsLinear) rootView.findViewById(R.id.search_view);
		tvHeader = (TextView) rootView.findViewById(R.id.country_txt);
		tvHeader.setText("Country");
		lvCountry = (ListView) rootView.findViewById(R.id.country_list);
		lvCountry.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        etSearchText = (EditText) rootView.findViewById(R.id.search_edit);
	}

    public void init_listener(View rootView) {

        tvCancel.setOnClickListener(this);
        lvCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                toggleKeyboard(false);
                // Unselects every row before selecting the tapped one, so at most one row stays
                // selected.
                for(int i = 0; i<adapterView.getCount(); i++){
                    countryAdaptor.getItem(i).setSelected(false);
                }
                countryAdaptor.getItem(pos).setSelected(true);
                searchView.setSingleChips(countryAdaptor.getItem(pos), AstroCountryFragment.this);
                countryAdaptor.notifyDataSetChanged();
                if(astroDetailFragment != null){
                    // Countries carry no key, so an empty string is sent with the name.
                    astroDetailFragment.updateAstoDetail(AstroConstant.HOROSCOPE_DETAIL.BIRTH_COUNTRY, countryAdaptor.getItem(pos).getName(), "");
                    astroDetailFragment.switchFragmentDrawer();
                }
            }
        });
    }

	// fetch all countries from data base and add to list
	private void addCountryToList(String selectedCountry) {

		listData = new ArrayList<MultiSelectModel>();

		try {
            // The shared helper is opened here and closed in finally, whether the query succeeds
            // or throws.
            MainActivity.myDbHelper.openDataBase();
			Cursor cursor = MainActivity.myDbHelper.myDataBase.rawQuery(
					"SELECT country_name FROM Horoscope_Countries", null);
			while (cursor.moveToNext()) {

				MultiSelectModel element = new MultiSelectModel(cursor.getString(0), "0");
				// Compares the trimmed database name with the argument case-insensitively, so a
				// stored " Chile" matches the argument "CHILE".
				if(element.getName().trim().equalsIgnoreCase(selectedCountry)) {
					element.setSelected(true);
					defaultElement = element;
					// Relies on etSearchText, which init_element has already set before init runs.
					setEditTextTouchListener();
				}
				listData.add(element);
			}
			cursor.close();
		} catch (SQLException mSQLException) {
			// On a database error the method returns with whatever rows were read before the
			// failure.
			return;
		} finally {
			MainActivity.myDbHelper.close();
		}
	}

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.country_cancel_btn:
                toggleKeyboard(false);
                if(astroDetailFragment != null)
                    astroDetailFragment.switchFragmentDrawer();
                break;
        }
    }

    // interface for multiselect deselect
	@Override
	public void onSelected(MultiSelectModel model, boolean onCancel) {
		int indexOf = listData.indexOf(model);
        // Does nothing, not even clearing the chip, when the removed model is not in listData.
        if(indexOf != -1){
            searchView.setSingleChips(null, AstroCountryFragment.this);
            countryAdaptor.getItem(indexOf).setSelected(false);
            countryAdaptor.notifyDataSetChanged();
            // Re-registers the filter watcher after the chip is cleared. Each setChip call adds
            // another watcher.
            setChip();
        }
	}

	private void setEditTextTouchListener() {

		etSearchText.clearFocus();
		etSearchText.setFocusable(true);
		etSearchText.requestFocus();
		// The listener returns true and so consumes each touch. It therefore calls performClick
		// itself and refocuses the box by hand, and it forces the keyboard open only on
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
	private void toggleKeyboard(boolean state){
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		if(state){
			imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
		}
		else
			imm.hideSoftInputFromWindow(etSearchText.getWindowToken(), 0);
	}
}
