/*
 * Lists MultiSelectModel rows as name, sub-name and checkbox, with two searches. filter() rebuilds
 * from the fitems copy, and the Filter from getFilter() narrows the rows currently shown. Both
 * match only getName(): with query "par" a row named "Paris" stays, while a row whose sub-name
 * alone contains "par" goes. original is the list ArrayAdapter displays, so both searches change
 * the rows by editing it.
 */
package com.zalvara.android.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.TextView;

import com.zalvara.android.model.MultiSelectModel;
import com.elnoro.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MultiSelectCityCountryAdapter extends ArrayAdapter<MultiSelectModel> {

	/**
	 * Shared with ArrayAdapter. filter() and publishResults rewrite it in place.
	 */
	private final List<MultiSelectModel> original;
	private final Activity context;
	private List<MultiSelectModel> fitems;
	private ViewHolder holder;

	public MultiSelectCityCountryAdapter(Activity context, List<MultiSelectModel> products) {
		super(context, R.layout.multi_select_city_country_row, products);
		this.context = context;
		original = products;
		fitems = new ArrayList<MultiSelectModel>();
		// Full set captured once. filter() with an empty query restores exactly this.
		fitems.addAll(products);
	}
	
	@Override
	public MultiSelectModel getItem(int position) {
		// Out-of-range positions return the first item instead.
		if (position >= 0 && position < getCount()) {
			return super.getItem(position);
		} else
			return super.getItem(0);
	}
	
	class ViewHolder {
		protected TextView tvCity;
		protected TextView tvCountry;
		protected CheckBox cbSelection;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		
		MultiSelectModel spl = getItem(position);
		LayoutInflater mInflater = LayoutInflater.from(context);
		
		if (convertView == null) {
		// Inflating against parent with attachToRoot false applies the row's XML layout parameters
		// without adding the row to the list itself.
		view = mInflater.inflate(R.layout.multi_select_city_country_row, parent, false);
			holder = new ViewHolder();
			holder.tvCity = (TextView) view.findViewById(R.id.tv_city);
			holder.tvCountry = (TextView) view.findViewById(R.id.tv_country);
			holder.cbSelection = (CheckBox) view.findViewById(R.id.check);
			
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		
		holder.tvCity.setText(spl.getName());
		holder.tvCountry.setText(spl.getSubName());
		
		// Set on each bind, so recycled rows show this item's state.
		holder.cbSelection.setChecked(spl.isSelected());
		return view;
	}

	@Override
	public Filter getFilter() {
		return new MyCustomFilter();
	}

	@SuppressLint("DefaultLocale") 
	public void filter(String charText) {
		charText = charText.toLowerCase(Locale.getDefault());
		original.clear();
		if (charText.length() == 0) {
			original.addAll(fitems);
		} else {
			for (MultiSelectModel wp : fitems) {
				if (wp.getName().toLowerCase(Locale.getDefault())
						.contains(charText)) {
					original.add(wp);
				}
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return super.getCount();
	}

	@SuppressLint("DefaultLocale")
	private class MyCustomFilter extends Filter {

		@SuppressLint("DefaultLocale") 
		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			constraint = constraint.toString().toLowerCase();
			FilterResults result = new FilterResults();
			if (constraint != null && constraint.toString().length() > 0) {
				ArrayList<MultiSelectModel> filteredItems = new ArrayList<MultiSelectModel>();

				for (int i = 0, l = original.size(); i < l; i++) {
					MultiSelectModel m = original.get(i);
					if (m.getName().toLowerCase().contains(constraint))
						filteredItems.add(m);
				}
				result.count = filteredItems.size();
				result.values = filteredItems;
			} else {
				// A copy is returned because publishResults clears original before adding these
				// values back.
				result.values = new ArrayList<MultiSelectModel>(original);
				result.count = original.size();
			}
			return result;
		}

		@Override
		protected void publishResults(CharSequence constraint,
				FilterResults results) {

			List<MultiSelectModel> values = (List<MultiSelectModel>) results.values;
			notifyDataSetChanged();
			// clear() then add() replace original's contents with the result through ArrayAdapter.
			clear();
			if (values != null) {
				for (int i = 0; i < values.size(); i++)
					add((MultiSelectModel) values.get(i));
			}
			notifyDataSetInvalidated();
		}
	}
}
