/*
 * Shows a checkable list that mixes section headers with MultiSelectModel rows and narrows it by
 * text search. The constructor keeps the caller's list as original and a copy of it as fitems.
 * filter() empties original, refills it from fitems and then notifies, so the shown rows come from
 * original while fitems holds the full set.
 */
package com.zalvara.android.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalvara.android.interfaces.Item;
import com.zalvara.android.interfaces.SearchSelected;
import com.zalvara.android.model.MultiSelectModel;
import com.zalvara.android.model.SectionItem;
import com.elnoro.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class InteractiveArrayAdapter extends BaseMultiSelect {

	/**
	 * This is the caller's own list. filter() rewrites it in place, so the caller sees every
	 * search result.
	 */
	private final List<Item> original;
	private final Activity context;
	/**
	 * Copy taken once in the constructor. Every filter() call rebuilds from it, so later changes
	 * to the caller's list never reach a search.
	 */
	private final List<Item> fitems;

	private ViewHolder holder;
	int sp = -1;

	public InteractiveArrayAdapter(Activity context, List<Item> products,
			SearchSelected listener) {
		super(context, R.layout.multi_select_row, products);
		this.context = context;
		this.original = products;
		this.fitems = new ArrayList<Item>();
		this.fitems.addAll(products);
	}

	private class ViewHolder {
		protected TextView text;
		protected CheckBox checkbox;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;

		Item rowItem = getItem(position);

		LayoutInflater mInflater = LayoutInflater.from(context);

		// When getItem returns null, convertView is returned as it came in, possibly null.
		if (rowItem != null) {
			if (rowItem.isSection()) {
				SectionItem si = (SectionItem) rowItem;
				// A new view is inflated on every call and convertView is never reused, so a
				// header can't end up with a checkbox row's layout, or the reverse.
				view = mInflater.inflate(R.layout.list_item_section, null);
				view.setOnClickListener(null);
				view.setOnLongClickListener(null);
				view.setLongClickable(false);
				TextView sectionView = (TextView) view
						.findViewById(R.id.list_item_section_text);
				sectionView.setText(si.getTitle().toUpperCase());
			} else {
				final MultiSelectModel spl = (MultiSelectModel) rowItem;
				view = mInflater.inflate(R.layout.multi_select_row, null);
				holder = new ViewHolder();

				holder.text = (TextView) view.findViewById(R.id.label);
				holder.checkbox = (CheckBox) view.findViewById(R.id.check);
				view.setTag(holder);

				// A non-null count is appended in brackets, so name "Delhi" with count 12 shows
				// "Delhi (12)".
				String count = "";
				if (spl.getCount() != null) {
					count = " (" + spl.getCount() + ")";
				}
				holder.text.setText(spl.getName() + count);
				if (spl.isSelected()) {
					holder.checkbox.setChecked(true);
				} else {
					holder.checkbox.setChecked(false);
				}
				// Returning false leaves the touch unconsumed, so the list's normal press and
				// click handling still runs.
				view.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						return false;
					}
				});
			}
		}
		return view;
	}

	public void filter(String charText) {
		// Lowercasing both sides with the default locale makes the match case-insensitive.
		charText = charText.toLowerCase(Locale.getDefault());
		original.clear();
		if (charText.length() == 0) {
			original.addAll(fitems);
		} else {
			for (Item wp : fitems) {
				// Headers are kept for every query, even when none of their rows match. For "ab",
				// "Abbey" and "Cab" stay, "Xy" goes, and all headers remain.
				if (wp.isSection() == false) {
					MultiSelectModel spl = (MultiSelectModel) wp;
					if (spl.getName()
							.toLowerCase(Locale.getDefault())
							.contains(charText)) {
						original.add(wp);
					}
				} else {
					original.add(wp);
				}

			}
		}
		notifyDataSetChanged();
	}
}
