/*
 * Drawer page for choosing one or more marital statuses for a search. Rows come from the
 * MaritalStatus table of the local database, after a fixed "Doesn't Matter" row with code "0".
 * Codes passed in the "marital_status" argument are preselected; the current picks live in
 * list_temp and are drawn as chips in searchView, which onSelected rebuilds after each change.
 * Done sends the selected codes, in list_temp order, to the listener with id 2 and closes the
 * drawer; cancel only closes it.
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

/**
 * Drawer picker for marital status. Collaborators come in through the constructor, so the lint
 * check against non-default constructors in fragments is suppressed.
 */
@SuppressLint("ValidFragment")
public class MaritalStatusFragment extends BaseFragment implements SearchSelected {

	/**
	 * Supplies the drawer and its root view for closing; null when built through the no-argument
	 * constructor.
	 */
	private final SearchBasic basic ;
	private final OptionSelectedlistener optionSelectedlistener ;
	private MultiSelectAdapter maritalApdapter;
	private RelativeLayout header;
	private CustomChipsLinear searchView;
	private ScrollView chips_scroller;

	private TextView title;
	private TextView cancel_btn;
	private TextView done_btn;
	private ListView listview;
	private EditText search_edit;
	private String[] marital_status;
	/**
	 * Last text typed in the chips' search field, put back after the chips are rebuilt.
	 */
	private String tempSearchKeys = "";
	/**
	 * Current selection, filled from the arguments and then kept in step by
	 * ZalvaraUtils.onSelectedHandlerChips; onDone reads the codes from it.
	 */
	List<MultiSelectModel> list_temp = new ArrayList<MultiSelectModel>();

	public MaritalStatusFragment() {
		this(null, null);
	}

	public MaritalStatusFragment(SearchBasic basic,
								 OptionSelectedlistener optionSelectedlistener) {
		this.basic = basic;
		this.optionSelectedlistener = optionSelectedlistener;
	}

	@SuppressLint("NewApi") @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		// Clears a shared static flag in ZalvaraUtils each time this view is created.
		ZalvaraUtils.isFromCountryFragment = false;
		View v = inflater.inflate(R.layout.search_sliding_lists_new, container, false);

		header = (RelativeLayout) v.findViewById(R.id.TitleLayoutDrawerSearch);

		listview = (ListView) v.findViewById(R.id.statelist);
		search_edit = (EditText) v.findViewById(R.id.search_edit);
		searchView = (CustomChipsLinear) v.findViewById(R.id.search_view);
		chips_scroller = (ScrollView) v.findViewById(R.id.chips_scroller);

		listview.setSmoothScrollbarEnabled(true);
		return v;

	}

	@Override
	public void onResume() {

		super.onResume();
		ZalvaraUtils.gaTracker(getActivity(), "Marital Status");
	}

	public void inflateStateView() throws Exception {

		// The adapter must exist before setSelectionfromServer, which looks rows up in it.
		maritalApdapter = new MultiSelectAdapter(getActivity(),getMultiSelectModel(), null);
		listview.setAdapter(maritalApdapter);
		try {
			list_temp.addAll(setSelectionfromServer());
		} catch (Exception e) {
		}
		// A null model draws chips for the preselected entries without toggling any row.
		onSelected(null, false);

		// Attached to whichever field search_edit refers to after onSelected, which may have
		// replaced it with the field found inside searchView.
		search_edit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				maritalApdapter.filter(s.toString());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		header.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ZalvaraUtils.hideKeyboard(v);
			}
		});

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,	long id) {
				ZalvaraUtils.hideKeyboard(view);
				MultiSelectModel element;
				// Ignores positions beyond the adapter's count. The model flag is flipped first so
				// onSelected sees the new state, then the checkbox is toggled to match.
				if (position < maritalApdapter.getCount()) {
					CheckBox box = (CheckBox) view.findViewById(R.id.check);
					element = maritalApdapter.getItem(position);

					if (element.isSelected()) {
						element.setSelected(false);
					} else {
						element.setSelected(true);
					}
					onSelected(element, false);
					box.toggle();
				}

			}
		});

	}

	private List<MultiSelectModel> getMultiSelectModel() {
		List<MultiSelectModel> list = new ArrayList<MultiSelectModel>();
		// Always the first row, ahead of the database rows.
		MultiSelectModel doesnt = new MultiSelectModel("Doesn't Matter","0");
		list.add(doesnt);
		try {
			MainActivity.myDbHelper.openDataBase();
			String query="SELECT name ,code FROM " + "MaritalStatus";
			// Column 0 is read as the name and column 1 as the code, matching the SELECT order.
			Cursor cursor =MainActivity. myDbHelper.myDataBase.rawQuery(query,null);
			while (cursor.moveToNext()) {
				MultiSelectModel element = new MultiSelectModel(cursor.getString(0),cursor.getString(1));
				list.add(element);
			}
			cursor.close();

		} catch (SQLException sqle) {
			// Rethrown to inflateStateView and on to onViewCreated, where it is swallowed; the
			// helper is then not closed.
			throw sqle;
		}
		MainActivity.myDbHelper.close();
		return list;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		try {
			// Any exception here, such as a failed database read, is swallowed. The
			// title and the buttons are still wired below.
			inflateStateView();
		} catch (Exception e) {
		}
		super.onViewCreated(view, savedInstanceState);
		title = (TextView) view.findViewById(R.id.textView1);
		title.setText("Select Marital Status");
		cancel_btn = (TextView) view.findViewById(R.id.country_cancel_btn);
		cancel_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ZalvaraUtils.hideKeyboard(v);
				// Closes the drawer without calling the listener.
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
	private void onDone() {
		InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(search_edit.getWindowToken(), 0);
		int count =0;
		// One slot per selected entry; with "Doesn't Matter" and one other status picked, the
		// array holds "0" and that status's code.
		String[] marital = new String[list_temp.size()];
		for(MultiSelectModel stateModel:list_temp){
			marital[count] = stateModel.getCode();
			count++;
		}
		basic.drawer.closeDrawer(basic.drawer_root);
		// The 2 identifies this picker to the listener.
		optionSelectedlistener.onOptionSelected(marital, 2);
	}

	private void setChipsScrollHeight(){
		// Caps the chip area at 200 pixels once both the scroller and the chips view measure at
		// least 200: chips measuring 350 give a 200-high scrolling area, while 120 leaves it
		// wrapping its content. Measured heights come from the last layout pass.
		if(chips_scroller.getMeasuredHeight()>=200 && searchView.getMeasuredHeight()>=200){
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 200);
			chips_scroller.setLayoutParams(params);
		}else{
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			chips_scroller.setLayoutParams(params);
		}
	}

	@Override
	public void onSelected(final MultiSelectModel model, boolean onCancel) {
		// The typed text is saved first because clearing search_edit fires its watcher, which
		// would overwrite tempSearchKeys with "".
		String keys = tempSearchKeys;
		search_edit.setText("");
		try{
			searchView.setChips(ZalvaraUtils.onSelectedHandlerChips(model, onCancel ,list_temp ,maritalApdapter), this);
			// The chips view holds its own search field, so the reference is fetched again and
			// given a watcher after each rebuild; restoring the saved text reapplies the filter.
			search_edit = (EditText) searchView.findViewById(R.id.search_edit);
			search_edit.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start, int before,
						int count) {
					maritalApdapter.filter(s.toString());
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
			search_edit.setText(keys);
			setChipsScrollHeight();
		}catch(Exception e){

		}
	}

	private List<MultiSelectModel> setSelectionfromServer() throws Exception {
		// Codes for rows to preselect. If there are no arguments, an exception propagates to
		// inflateStateView, where it is swallowed.
		marital_status = getArguments().getStringArray("marital_status");
		List<MultiSelectModel> selection = new ArrayList<MultiSelectModel>();

		for(int i =0; i<marital_status.length;i++ ){
			String code = marital_status[i];
			MultiSelectModel element = new MultiSelectModel("",code);
			// Probe model carrying only the code; what counts as a match is up to the adapter's
			// getPosition. A negative index means no row has this code and it is skipped.
			int index = maritalApdapter.getPosition(element);
			if (index < 0) {
				continue;
			}
			// Both the adapter row and the returned copy are marked selected, and the copy takes
			// the row's display name so its chip shows the label.
			maritalApdapter.getItem(index).setSelected(true);
			element.setSelected(true);
			element.setName(maritalApdapter.getItem(index).getName());
			selection.add(element);
		}
		return selection;
	}

}
