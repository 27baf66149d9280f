/*
 * Drawer panel for picking any number of mother tongues. The options come from a local database
 * table, headed by a "Doesn't Matter" entry with code "0", and codes passed in the "mother_tongue"
 * argument start out selected. Selections are kept in list_temp and drawn as chips around a search
 * box that filters the list. Done closes the drawer and hands the selected codes to the listener.
 * onViewCreated runs setup through inflateStateView before it wires the header buttons.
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
 * Collaborators come through the constructor instead of arguments, which is why the lint check
 * against non-default constructors in fragments is suppressed.
 */
@SuppressLint("ValidFragment")
public class MotherTongueFragment extends BaseFragment implements SearchSelected {
	private ListView mothertongueList;
	private TextView title;
	private TextView cancel_btn;
	private TextView done_btn;
	private EditText search_edit;
	/**
	 * Current selection, seeded from the arguments and passed to the chip builder on each change;
	 * onDone turns it into the returned code array.
	 */
	private final List<MultiSelectModel> list_temp = new ArrayList<MultiSelectModel>();
	private MultiSelectAdapter mtAdapter;
	private final OptionSelectedlistener optionSelectedlistener;
	private final SearchBasic basic;
	private CustomChipsLinear searchView;
	private RelativeLayout header;
	private ScrollView chips_scroller;
	private String[] mother_tongue;
	/**
	 * Last text recorded by the search box's watcher, carried across chip rebuilds in onSelected.
	 */
	private String tempSearchKeys ="";


	public MotherTongueFragment() {
		// The no-argument path passes null for both collaborators.
		this(null, null);
	}

	public MotherTongueFragment(SearchBasic basic, OptionSelectedlistener optionSelectedlistener) {
		this.optionSelectedlistener = optionSelectedlistener;
		this.basic = basic;
	}


	@Override
	@SuppressLint("NewApi")
	public
	View onCreateView(LayoutInflater inflater, ViewGroup container,
					  Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.search_sliding_lists_new, container, false);
		header = (RelativeLayout)v.findViewById(R.id.TitleLayoutDrawerSearch);
		searchView = (CustomChipsLinear)v.findViewById(R.id.search_view);
		mothertongueList = (ListView)v.findViewById(R.id.statelist);
		chips_scroller = (ScrollView)v.findViewById(R.id.chips_scroller);
		search_edit = (EditText)v.findViewById(R.id.search_edit);
		// for smooth scroll setsmoothscrollbarenable true
		mothertongueList.setSmoothScrollbarEnabled(true);

		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		ZalvaraUtils.gaTracker(getActivity(), "Mother Tongue Fragment");
	}

	/**
	 * Order matters here. The adapter must hold the database options before setSelectionfromServer
	 * looks codes up in it, and list_temp must be seeded before onSelected(null, false) draws the
	 * first chips.
	 */
	public void inflateStateView() throws Exception {
		mtAdapter = new MultiSelectAdapter(getActivity(), getMultiSelectModel(), this);
		mothertongueList.setAdapter(mtAdapter);
		list_temp.addAll(setSelectionfromServer());
		onSelected(null, false);
		search_edit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				mtAdapter.filter(s.toString());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		mothertongueList.setOnItemClickListener(new AdapterView.OnItemClickListener() {


			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int position,
									long arg3) {
				ZalvaraUtils.hideKeyboard(view);
				// Clicks beyond the adapter's count are skipped. A valid click flips the model's
				// selected flag, rebuilds the chips and toggles the row's checkbox to match.
				if(position<mtAdapter.getCount()){
					CheckBox box = (CheckBox)view.findViewById(R.id.check);
					MultiSelectModel element = mtAdapter.getItem(position);
					if(element.isSelected()){
						element.setSelected(false);
					}else{
						element.setSelected(true);
					}
					onSelected(element, false);
					box.toggle();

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
	 * Puts "Doesn't Matter" first and the table rows after it in name order, reading column 0 as
	 * the name and column 1 as the code. An SQLException is rethrown to onViewCreated, which
	 * ignores it, so the list is left without an adapter.
	 */
	private List<MultiSelectModel> getMultiSelectModel() {
		List<MultiSelectModel> list = new ArrayList<MultiSelectModel>();
		MultiSelectModel doesnt = new MultiSelectModel("Doesn't Matter", "0");
		list.add(doesnt);
		try {
			MainActivity.myDbHelper.openDataBase();
			String query = "SELECT name ,code FROM MotherTonuge order by name asc";
			final Cursor cursor = MainActivity.myDbHelper.myDataBase.rawQuery(query, null);
			MultiSelectModel element;
			while (cursor.moveToNext()) {
				element = new MultiSelectModel(cursor.getString(0), cursor.getString(1));
				list.add(element);
			}
			cursor.close();
		} catch (SQLException sqle) {
			throw sqle;
		}
		// Closing database
		MainActivity.myDbHelper.close();
		return list;
	}


	//set selection handling
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Any failure during setup is ignored here, so the buttons below are wired even when the
		// list did not load.
		try {
			inflateStateView();
		} catch (Exception e) {
		}
		super.onViewCreated(view, savedInstanceState);
		title = (TextView)view.findViewById(R.id.textView1);
		title.setText("Select Mother Tongue");
		cancel_btn = (TextView)view.findViewById(R.id.country_cancel_btn);
		cancel_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ZalvaraUtils.hideKeyboard(v);
				// Cancel only closes the drawer; the selection listener is not called.
				basic.drawer.closeDrawer(basic.drawer_root);
			}
		});
		done_btn = (TextView)view.findViewById(R.id.done_btn);
		done_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onDone();
			}
		});

	}

	private void setChipsScrollHeight() {
		// The chip area is capped at 200 pixels once both it and the chip view measure at least
		// 200; otherwise it wraps its content. So a scroller of 200 with chips of 260 gets a
		// 200-pixel box, while chips of 150 keep wrap_content.
		if(chips_scroller.getMeasuredHeight()>=200 && searchView.getMeasuredHeight()>=200){
			RelativeLayout.LayoutParams chips_params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, 200);
			chips_scroller.setLayoutParams(chips_params);
		}else{
			RelativeLayout.LayoutParams chips_params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			chips_scroller.setLayoutParams(chips_params);
		}
	}



	@Override
	public void onSelected(MultiSelectModel head, boolean isFromChips) {
		// Clearing runs the attached watcher with an empty filter. The typed text is kept from
		// tempSearchKeys beforehand and restored after the chips are rebuilt.
		String keys = tempSearchKeys;
		search_edit.setText("");
		try{
			// After the rebuild, the search box is looked up again in the chip view and given a
			// watcher that filters and also records the text. Because the watcher is attached
			// before setText(keys), restoring the text filters the list again and leaves
			// tempSearchKeys unchanged. Errors while building chips are ignored.
			searchView.setChips(ZalvaraUtils.onSelectedHandlerChips(head, isFromChips, list_temp, mtAdapter), this);
			search_edit = (EditText)searchView.findViewById(R.id.search_edit);
			search_edit.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before,
										  int count) {
					mtAdapter.filter(s.toString());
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
		}catch(Exception err){
		}
	}

	private void onDone() {
		InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(search_edit.getWindowToken(), 0);
		// Codes are copied in list_temp order into an array of the same size, so an empty
		// selection yields an empty array. The drawer closes before the listener receives the
		// array together with 4.
		int count = 0;
		String[] array = new String[list_temp.size()];
		for(MultiSelectModel element:list_temp){
			array[count] = element.getCode();
			count = count +1;
		}
		basic.drawer.closeDrawer(basic.drawer_root);
		optionSelectedlistener.onOptionSelected(array,4);
	}


	private List<MultiSelectModel> setSelectionfromServer() throws Exception{
		List<MultiSelectModel> selection = new ArrayList<MultiSelectModel>();
		Bundle args = getArguments();
		mother_tongue = args == null ? null : args.getStringArray("mother_tongue");
		// Missing arguments or a missing "mother_tongue" array mean nothing is preselected.
		if (mother_tongue == null) {
			return selection;
		}
		for(int i=0;i<mother_tongue.length;i++){
			String code = mother_tongue[i];
			// Each code is looked up through a probe element with an empty name, and codes the
			// adapter does not find are skipped. A found code is marked selected in the adapter,
			// and the probe takes the adapter's name. For codes "12" and "99" where only "12" is
			// listed, one element comes back.
			MultiSelectModel element = new MultiSelectModel("", code);
			int index = mtAdapter.getPosition(element);
			if (index < 0) {
				continue;
			}
			mtAdapter.getItem(index).setSelected(true);
			element.setSelected(true);
			element.setName(mtAdapter.getItem(index).getName());
			selection.add(element);
		}
		return selection;
	}

}
