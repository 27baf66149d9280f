/*
 * Lets the user pick states for a set of countries. It lists the states held in the local database
 * for each country passed in the arguments, marks those already chosen, and reports the picked
 * codes back. onCreateView binds the views, then onViewCreated calls inflateStateView, which
 * builds the adapter, seeds list_temp with the preselected entries and wires up filtering and row
 * taps. Each tap toggles a model and calls onSelected, which rebuilds the chips from list_temp
 * while keeping any typed search text. The Done button sends the codes in list_temp to the
 * listener and closes the drawer.
 */
package com.zalvara.android.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalvara.android.MainActivity;
import com.zalvara.android.adapter.MultiSelectAdapter;
import com.zalvara.android.custom.CustomChipsLinear;
import com.zalvara.android.interfaces.OptionSelectedlistener;
import com.zalvara.android.interfaces.SearchSelected;
import com.zalvara.android.model.MultiSelectModel;
import com.zalvara.android.utils.ZalvaraUtils;
import com.elnoro.android.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class StateFragment extends BaseFragment implements
		SearchSelected {
	private RelativeLayout header;
	private CustomChipsLinear searchView;
	private ListView listview;
	private ScrollView chips_scroller;
	private String[] countries,states;

	private EditText search_edit;

	private MultiSelectAdapter stateAdapter;

	/**
	 * Currently selected entries: seeded by setSelectionfromServer, handed to the chip handler on
	 * each change, and read by onDone to build the result.
	 */
	List<MultiSelectModel> list_temp = new ArrayList<MultiSelectModel>();

	private final OptionSelectedlistener optionSelectedlistener;
	private final SearchBasic basic;
	private TextView cancel_btn, done_btn;

	private TextView title;
/**
 * Last text typed into the chip view's search field, kept so onSelected can put it back after the
 * chips are rebuilt.
 */
private String tempSearchKeys="";
	/**
	 * Leaves both the drawer holder and the result listener null.
	 */
	public StateFragment() {
		this(null, null);
	}

	public StateFragment(final SearchBasic basic, final OptionSelectedlistener optionSelectedlistener) {
		this.optionSelectedlistener = optionSelectedlistener;
		this.basic = basic;
	}

	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.search_sliding_lists_new, container, false);

		header = (RelativeLayout) v.findViewById(R.id.TitleLayoutDrawerSearch);
		searchView = (CustomChipsLinear) v.findViewById(R.id.search_view);
		listview = (ListView) v.findViewById(R.id.statelist);
		chips_scroller = (ScrollView) v.findViewById(R.id.chips_scroller);
		search_edit = (EditText) v.findViewById(R.id.search_edit);
		listview.setSmoothScrollbarEnabled(true);

		return v;
	}


    @Override
    public void onResume() {
       super.onResume();
        ZalvaraUtils.gaTracker(getActivity(),"State");
    }

	/**
	 * Must run after onCreateView has bound the views. The adapter is created before
	 * setSelectionfromServer because that method looks up positions in it. onSelected(null, false)
	 * then draws the first chips from the seeded list.
	 */
	public void inflateStateView() throws Exception {

		stateAdapter = new MultiSelectAdapter(getActivity(), getMultiSelectModel(), null);

		listview.setAdapter(stateAdapter);
		list_temp.addAll(setSelectionfromServer());
		onSelected(null, false);
		search_edit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				stateAdapter.filter(s.toString());

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
				ZalvaraUtils.hideKeyboard(view);
					// Only positions inside the adapter's current count are handled.
					if (position < stateAdapter.getCount()) {
						CheckBox cb = (CheckBox) view.findViewById(R.id.check);
						MultiSelectModel item = stateAdapter.getItem(position);
						if (item.isSelected()) {
							item.setSelected(false);
						} else {
							item.setSelected(true);
						}
						// The model is flipped before the chip rebuild so the handler sees its new
						// state; the row's checkbox is toggled separately to match it on screen.
						onSelected(item, false);

						cb.toggle();

					}

			}
		});

		header.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ZalvaraUtils.hideKeyboard(v);

			}

		});

	}

	/**
	 * Builds the choice list. A "Doesn't Matter" entry with code 0 comes first. Then one query per
	 * country returns its distinct states in ascending order, skipping "-", and each state is used
	 * as both name and code. States are distinct only per country, so a name found under two
	 * countries appears twice. The database is opened before the loop and closed after it.
	 */
	private List<MultiSelectModel> getMultiSelectModel() {
		List<MultiSelectModel> list = new ArrayList<>();
		MultiSelectModel model = new MultiSelectModel("Doesn't Matter", "0");
		list.add(model);
		countries = this.getArguments().getStringArray("countries");
		MainActivity.myDbHelper.openDataBase();

		for (int i = 0; i < countries.length; i++) {
			try {
				Cursor cursor = MainActivity.myDbHelper.myDataBase
						.rawQuery("SELECT distinct " + "state FROM cities where country in (?) AND state!=\"-\" order by state asc",
								new String[] { String.valueOf(countries[i]) });
				while (cursor.moveToNext()) {
					MultiSelectModel choice = new MultiSelectModel(cursor.getString(0), cursor.getString(0));
					list.add(choice);
				}
				cursor.close();
			} catch (SQLException sqle) {
				throw sqle;
			}

		}
		MainActivity.myDbHelper.close();
		return list;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Errors from inflateStateView are dropped so the title and buttons below are still bound.
		try {
			inflateStateView();
		} catch (Exception e) {
		}
		super.onViewCreated(view, savedInstanceState);
		title = (TextView) view.findViewById(R.id.textView1);
		title.setText("Select State");
		cancel_btn = (TextView) view.findViewById(R.id.country_cancel_btn);
		cancel_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ZalvaraUtils.hideKeyboard(v);
				// Closes the drawer without calling the listener, so no selection is reported.
				basic.drawer.closeDrawer(basic.drawer_root);
			}
		});

		done_btn = (TextView) view.findViewById(R.id.done_btn);
		done_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onDone();
			}
		});

	}


	/**
	 * Caps the chip area at 200 pixels once both the scroller and the chip view measure at least
	 * that tall; otherwise it wraps its content. For example, heights 250 and 180 give wrap
	 * content, while 250 and 220 fix it at 200.
	 */
	private void setChipsScrollHeight() {
		if (chips_scroller.getMeasuredHeight() >= 200 && searchView.getMeasuredHeight() >= 200) {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, 200);
			chips_scroller.setLayoutParams(params);
		} else {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			chips_scroller.setLayoutParams(params);
		}
	}

	/**
	 * Rebuilds the chips through the shared chip handler from list_temp, the toggled item (null
	 * for the first draw) and the cancel flag. It then finds the search field again inside the
	 * rebuilt chip view and attaches a watcher that filters the adapter and records the text.
	 */
	@Override
	public void onSelected(MultiSelectModel item, boolean cancel) {

		// Clearing the field also resets the adapter filter to the full list. The typed text is kept
		// beforehand and restored after the chips are rebuilt.
		String keys = tempSearchKeys;
		search_edit.setText("");

		try{
		searchView.setChips(ZalvaraUtils.onSelectedHandlerChips(item, cancel, list_temp, stateAdapter), this);
		search_edit = (EditText) searchView.findViewById(R.id.search_edit);

		search_edit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				stateAdapter.filter(s.toString());
				tempSearchKeys=s.toString();

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
// Putting the saved text back fires the new watcher, which reapplies the filter and stores the
// text again.
search_edit.setText(keys);
		setChipsScrollHeight();

		}catch(Exception e){
		}


		// Scrolls the chip area to its right end unless cancel is set.
		if (!cancel)
			chips_scroller.fullScroll(ScrollView.FOCUS_RIGHT);

	}

	/**
	 * Hides the keyboard, then copies each selected entry's code, in list order, into an array as
	 * long as list_temp. After closing the drawer it passes the codes with the value 7 to the
	 * listener; with nothing selected the array is empty.
	 */
	private void onDone()

	{
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(search_edit.getWindowToken(), 0);
		int i = 0;
		String[] states = new String[list_temp.size()];

		for (MultiSelectModel item : list_temp)

		{

			states[i] = item.getCode();
			i++;
		}

		basic.drawer.closeDrawer(basic.drawer_root);
		optionSelectedlistener.onOptionSelected(states, 7);
	}

	/**
	 * Reads the saved codes from the "states" argument. For each code the adapter can place, it
	 * marks the adapter item selected and returns a selected copy carrying the adapter's display
	 * name; codes with a negative index are skipped. The lookup uses a probe with an empty name,
	 * so it depends on how the adapter matches models.
	 */
	public List<MultiSelectModel> setSelectionfromServer() throws Exception {
		states = this.getArguments().getStringArray("states");

		List<MultiSelectModel> selection = new ArrayList<>();
		for (int i = 0; i < states.length; i++) {
			String code = states[i];

			MultiSelectModel choice = new MultiSelectModel("", code);

			int index = stateAdapter.getPosition(choice);
			if (index < 0)
				continue;
			stateAdapter.getItem(index).setSelected(true);
			choice.setSelected(true);
			choice.setName(stateAdapter.getItem(index).getName());

			selection.add(choice);

		}
		return selection;

	}

}
