/*
 * Multi-select drawer list of annual-income options, parsed from the JSON string argument
 * "annualincome", with chips for the current picks above a searchable list. list_temp holds the
 * chosen models. An "All" entry with code "0" is the selection when nothing specific is chosen,
 * and it is dropped once a specific value is picked. Row taps and chip callbacks go through
 * onSelected, which rebuilds the chips with onSelectedRefineHandlerChips_ and reattaches the
 * search field. Done sends the codes in list_temp to the listener with selector 99 and closes the
 * RefineActivity drawer.
 */
package com.zalvara.android.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalvara.android.RefineActivity;
import com.zalvara.android.adapter.MultiSelectAdapter;
import com.zalvara.android.custom.CustomChipsLinear;
import com.zalvara.android.interfaces.OptionSelectedlistener;
import com.zalvara.android.interfaces.SearchSelected;
import com.zalvara.android.model.MultiSelectModel;
import com.zalvara.android.utils.ZalvaraUtils;
import com.elnoro.android.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class AnnualIncListFragment extends BaseFragment implements SearchSelected{
	private OptionSelectedlistener optionSelectedlistener;
	private TextView title;
	private CustomChipsLinear searchView;
	private ListView listview;
	private TextView done_btn,cancel_btn;
	private ScrollView chips_scroller;
private RelativeLayout header;
	private EditText search_edit;
	private MultiSelectAdapter casteAdapter;
	/**
	 * The current selection, kept in the order the items were picked; Done sends the codes in this
	 * order.
	 */
	private final List<MultiSelectModel> list_temp = new ArrayList<MultiSelectModel>();
	private RefineActivity basic;
	public AnnualIncListFragment() {
		this(null, null);
	}

	public AnnualIncListFragment(OptionSelectedlistener optionSelectedlistener,
			RefineActivity basic) {
		this.optionSelectedlistener = optionSelectedlistener;
		this.basic = basic;
	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Restored by the refine screen, the fragment takes that screen back as listener and
		// drawer holder, as its displayView passes them.
		if (basic == null) {
			basic = (RefineActivity) activity;
			optionSelectedlistener = basic;
		}
	}
	@SuppressLint("NewApi")
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.search_sliding_lists_new, container,
				false);
		header = (RelativeLayout) v.findViewById(R.id.TitleLayoutDrawerSearch);
		searchView = (CustomChipsLinear) v.findViewById(R.id.search_view);
		listview = (ListView) v.findViewById(R.id.statelist);
		search_edit = (EditText) v.findViewById(R.id.search_edit);
		chips_scroller = (ScrollView) v.findViewById(R.id.chips_scroller);
		listview.setSmoothScrollbarEnabled(true);
		return v;
	}

	
	/**
	 * Called from onViewCreated before super, after onCreateView has found the views it uses.
	 */
	public void inflateStateView() {
		// getMultiSelectModel runs before the adapter is constructed, so casteAdapter is still
		// null during its onSelected(null, false) call. This does no harm, because with a null
		// model and no cancel the handler never touches the adapter.
		casteAdapter = new MultiSelectAdapter(getActivity(), getMultiSelectModel(),this);
		listview.setAdapter(casteAdapter);
		search_edit.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				casteAdapter.filter(s.toString());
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
			public void onItemClick(AdapterView<?> arg0, View view, int position,
					long arg3) {
				
				
				ZalvaraUtils.hideKeyboard(view);
				// Flips the model's selected flag, routes it through onSelected, then toggles the
				// row's checkbox so the row matches the flag without a redraw.
				if(position<casteAdapter.getCount())
				{
					CheckBox box = (CheckBox) view.findViewById(R.id.check);
					final MultiSelectModel element = casteAdapter.getItem(position);
					if(element.isSelected())
						element.setSelected(false);
					else
						element.setSelected(true);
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
	
	@Override
	public void onResume() {
		super.onResume();
		ZalvaraUtils.gaTracker(getActivity(), "Annual Income Fragment");
	}
	
	/**
	 * Each top-level key except "All" maps to an object. Every entry in that object other than
	 * "raw_title" is an object, and it becomes a row when it has both "display_value" and "value";
	 * its "count" and "selected" are read as well. Any "selected" other than "N" preselects the
	 * row and adds it to list_temp. For example, one entry with selected "Y" gives the rows All
	 * and that entry, with the entry chosen. A JSONException stops parsing and keeps the rows read
	 * so far.
	 */
	private List<MultiSelectModel> getMultiSelectModel() {
		final List<MultiSelectModel> list = new ArrayList<MultiSelectModel>();
		final MultiSelectModel doesnt = new MultiSelectModel("All", "0");
		list.add(doesnt);
		try {
			final JSONObject annualincome_obj = new JSONObject(getArguments().getString("annualincome"));
			MultiSelectModel element;
			JSONObject inner_obj;
			JSONObject obj_;
			String data_id,inner_key;
			Iterator<String> annualincome_keys = annualincome_obj.keys();
			Iterator<String> keys_new;
			while (annualincome_keys.hasNext()) {
				data_id = annualincome_keys.next();
				if(!data_id.equals("All"))
				{
					inner_obj = annualincome_obj.getJSONObject(data_id);
					keys_new = inner_obj.keys();
					while(keys_new.hasNext())
					{
						inner_key = keys_new.next();
						if(!inner_key.equals("raw_title"))
						{
						obj_ = inner_obj.getJSONObject(inner_key);
						if(obj_.has("display_value") && obj_.has("value")){
						element = new MultiSelectModel();
						element.setName(obj_.getString("display_value"));
						element.setCode(obj_.getString("value"));
						element.setCount(obj_.getString("count"));
						if(!obj_.getString("selected").equals("N")) {
							list_temp.add(element);
							element.setSelected(
									true);}
						list.add(element);} }
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// When nothing was preselected, the All row is marked and becomes the only selection.
		if(list_temp.size()<1){
			doesnt.setSelected(true);
			list_temp.add(doesnt);
		}
		onSelected(null, false);
		
		return list;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		inflateStateView();
		super.onViewCreated(view, savedInstanceState);
		title = (TextView) view.findViewById(R.id.textView1);
		title.setText("Select Annual Income");
		cancel_btn = (TextView) view.findViewById(R.id.country_cancel_btn);
		cancel_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ZalvaraUtils.hideKeyboard(v);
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
		// The array is sized to list_temp, so a lone All selection sends ["0"].
		final String[] array = new String[list_temp.size()];
		int count = 0;
		
		for (final MultiSelectModel element : list_temp) {
			array[count] = element.getCode();
			count++;
		}
		basic.drawer.closeDrawer(basic.drawer_root);
		optionSelectedlistener.onOptionSelected(array,99);
	}
	/**
	 * Holds the search text so it survives chip rebuilds. onSelected reads it before clearing the
	 * field, because clearing fires the old field's watcher, which resets this value and the
	 * adapter filter.
	 */
	private String tempSearchKeys = "";
	private void setChipsScrollHeight(){
		// Caps the chip area at 200 pixels once both the scroller and the chips measure at least
		// 200; otherwise it wraps its content. The measurements come from the last layout pass.
		if(chips_scroller.getMeasuredHeight()>=200 && searchView.getMeasuredHeight()>=200 )
		{
			final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 200);
			chips_scroller.setLayoutParams(params);
		}
		else
		{
			final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			chips_scroller.setLayoutParams(params);
		}
	}
	@Override
	public void onSelected(MultiSelectModel model, boolean onCancel) {
		
		String keys = tempSearchKeys;
		search_edit.setText("");
		try{
			// The chip view gets this fragment as its SearchSelected callback. Afterwards the
			// search field is looked up inside the chip view, given a new watcher and refilled
			// with the saved text. Any exception here silently skips the rest of the rebuild.
			searchView.setChips(onSelectedRefineHandlerChips_(model, onCancel, list_temp, casteAdapter), this);
		search_edit = (EditText) searchView.findViewById(R.id.search_edit);
		search_edit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (casteAdapter != null)
					casteAdapter.filter(s.toString());
				tempSearchKeys = s.toString();
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		search_edit.setText(keys);
		setChipsScrollHeight();
		}
		catch (Exception e) {
		}
		// Scrolls the chip row to its right end.
		chips_scroller.fullScroll(View.FOCUS_RIGHT);
	}
	
	/**
	 * With onCancel, the model's row is deselected, except at position 0, where it is selected.
	 * Choosing All deselects the rows of all earlier picks, again except the one at position 0,
	 * and replaces the selection with All alone. Any other model removes All from the selection
	 * and adds or removes the model according to its flag.
	 */
	public List<MultiSelectModel> onSelectedRefineHandlerChips_(
			final MultiSelectModel model, boolean onCancel,
			List<MultiSelectModel> list_temp, final MultiSelectAdapter adapter1)
			throws Exception {
		int index;
		if (onCancel) {
			index = adapter1.getPosition(model);
			if (index > 0)
				adapter1.getItem(index).setSelected(false);
			else
				adapter1.getItem(index).setSelected(true);
			adapter1.notifyDataSetChanged();
		}
		if (model != null) {
			

			if (model.getName().equals("All")) {
				
				for (final MultiSelectModel item : list_temp) {
					index = adapter1.getPosition(item);
					if (index > 0)
						adapter1.getItem(index).setSelected(false);
					else
						adapter1.getItem(index).setSelected(true);
					adapter1.notifyDataSetChanged();
				}
				list_temp.clear();
				
				list_temp.add(model);

				return list_temp;
			} else {
			
					MultiSelectModel doesnt = new MultiSelectModel("All", "0");
				// A fresh ("All", "0") instance is used to find the existing All entry, so this
				// relies on MultiSelectModel's equals comparing contents.
				list_temp.remove(doesnt);

				index = adapter1.getPosition(doesnt);
				if (index >= 0)
					adapter1.getItem(index).setSelected(false);

				adapter1.notifyDataSetChanged();
				if (model.isSelected()) {
					list_temp.add(model);
				} else {
					list_temp.remove(model);
					// Removing the last specific pick brings All back; for example, deselecting
					// the only chosen value leaves list_temp as [All].
					if (list_temp.size() == 0 ) {
						
						final MultiSelectModel add_doesnt = new MultiSelectModel("All", "0");
						list_temp.add(add_doesnt);
						adapter1.getPosition(doesnt);
								adapter1.getItem(index).setSelected(true);

						adapter1.notifyDataSetChanged();
					}

				}
			}
			

		}

		return list_temp;

	}

	
	


}
