/*
 * Lists MultiSelectModel rows with a checkbox and supports two kinds of search. filter() rebuilds
 * the shown list from the full copy in fitems. The Filter from getFilter() instead narrows
 * whatever is shown at that moment, so repeated constraints narrow further and an empty one keeps
 * the current rows. Both work on original, which is the same list object ArrayAdapter displays,
 * and both lock it because Filter runs performFiltering on a worker thread.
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

import com.zalvara.android.interfaces.SearchSelected;
import com.zalvara.android.model.MultiSelectModel;
import com.elnoro.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MultiSelectAdapter extends ArrayAdapter<MultiSelectModel> {

	/**
	 * Same list that was passed to super. ArrayAdapter shows this object, so changing it changes
	 * the rows.
	 */
	private final List<MultiSelectModel> original;
	private final Activity context;
	private List<MultiSelectModel> fitems;
	private ViewHolder holder;

	public MultiSelectAdapter(Activity context,
			List<MultiSelectModel> products, SearchSelected listener) {
		super(context, R.layout.multi_select_row, products);
		this.context = context;
		original = products;
		fitems = new ArrayList<MultiSelectModel>();
		fitems.addAll(products);
	}

	@Override
	public MultiSelectModel getItem(int position) {
		// Positions outside the range, such as -1, fall back to the first item.
		if (position >= 0 && position < getCount()) {
			return super.getItem(position);
		} else
			return super.getItem(0);
	}

	class ViewHolder {
		protected TextView text;
		protected CheckBox CheckBox;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		MultiSelectModel spl = getItem(position);
		LayoutInflater mInflater = LayoutInflater.from(context);
		if (convertView == null) {
			view = mInflater.inflate(R.layout.multi_select_row, null);
			holder = new ViewHolder();
			holder.text = (TextView) view.findViewById(R.id.label);
			holder.CheckBox = (CheckBox) view.findViewById(R.id.check);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		String count = "";
		if (spl.getCount() != null) {
			count = " (" + spl.getCount() + ")";
		}
		holder.text.setText(spl.getName()+count);
		// Set on every bind, so a recycled row never keeps the previous item's check state.
		holder.CheckBox.setChecked(spl.isSelected());
		return view;
	}

	@Override
	public Filter getFilter() {
		return new MyCustomFilter();
	}

	@SuppressLint("DefaultLocale") 
	public void filter(String charText) {
		charText = charText.toLowerCase(Locale.getDefault());
		// Clearing and refilling under the lock keeps the filter's worker thread from copying a
		// half-built list.
		synchronized (original) {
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
			List<MultiSelectModel> shown;
			synchronized (original) {
				// The copy matters because publishResults clears original before re-adding;
				// otherwise an empty constraint would hand back the very list being cleared.
				shown = new ArrayList<MultiSelectModel>(original);
			}
			if (constraint != null && constraint.toString().length() > 0) {
				ArrayList<MultiSelectModel> filteredItems = new ArrayList<MultiSelectModel>();

				for (int i = 0, l = shown.size(); i < l; i++) {
					MultiSelectModel m = shown.get(i);
					// Matches on a substring of the lowercased name, so "del" keeps "New Delhi".
					if (m.getName().toLowerCase().contains(constraint))
						filteredItems.add(m);
				}
				result.count = filteredItems.size();
				result.values = filteredItems;
			} else {
				result.values = shown;
				result.count = shown.size();
			}
			return result;
		}

		@Override
		protected void publishResults(CharSequence constraint,
				FilterResults results) {

			List<MultiSelectModel> items = (List<MultiSelectModel>) results.values;
			notifyDataSetChanged();
			synchronized (original) {
				// clear() and add() act on original through ArrayAdapter, so the displayed list
				// becomes the filtered result.
				clear();
				if (items != null) {
					for (int i = 0; i < items.size(); i++)
						add((MultiSelectModel) items.get(i));
				}
			}
			notifyDataSetInvalidated();
		}
	}
}
