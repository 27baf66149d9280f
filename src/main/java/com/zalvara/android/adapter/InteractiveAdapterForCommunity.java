/*
 * Drives a filterable multi-select list whose rows are section headers, non-selectable religion
 * header rows, or checkbox rows. fitems keeps a full copy of the constructor's list. filter
 * rewrites that constructor list in place from the copy and then calls notifyDataSetChanged.
 * getView inflates section headers fresh and marks them with a keyed tag. Checkbox rows reuse a
 * ViewHolder unless the recycled view carries that mark.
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

public class InteractiveAdapterForCommunity extends BaseMultiSelect {
	private final List<Item> original;
	private final List<Item> fitems;
	private final Activity context;

	public InteractiveAdapterForCommunity(Activity context, List<Item> list, SearchSelected searchselected) {
		super(context, R.layout.multi_select_row, list);
		this.context = context;
		// Keeps the very list passed to the superclass; filter clears and refills it, so the
		// caller's list changes too.
		this.original = list;
		fitems = new ArrayList<Item>();
		fitems.addAll(list);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		Item i = getItem(position);
		LayoutInflater mInflater = LayoutInflater.from(context.getApplicationContext());
		if (i != null) {
			if (i.isSection()) {
				SectionItem si = (SectionItem) i;
				convertView = mInflater.inflate(R.layout.list_item_section, null);
				convertView.setOnClickListener(null);
				convertView.setOnLongClickListener(null);
				convertView.setLongClickable(false);
				final TextView sectionView = (TextView) convertView.findViewById(R.id.list_item_section_text);
				sectionView.setText(si.getTitle().toUpperCase());
				// Keyed marker that lets a later bind tell a recycled section view apart from a
				// checkbox row, which stores its holder under the default tag instead.
				convertView.setTag(R.id.list_item_section_text, Boolean.TRUE);

			}
			else
			{
				final MultiSelectModel r = (MultiSelectModel) getItem(position);


				// Re-inflates when there is nothing to recycle or the recycled view is a section
				// header, whose layout lacks the label and checkbox.
				if (convertView == null || convertView.getTag(R.id.list_item_section_text)!=null) {
					convertView = mInflater.inflate(R.layout.multi_select_row, null);
					holder = new ViewHolder();
					holder.text = (TextView) convertView.findViewById(R.id.label);
					holder.checkbox = (CheckBox) convertView.findViewById(R.id.check);

					convertView.setTag(holder);
				}
				else
					holder = (ViewHolder)convertView.getTag();

				if (r.isReligion()) {
					holder.text.setText(r.getName());
					holder.checkbox.setVisibility(View.GONE);
					holder.text.setClickable(false);
					convertView.setBackgroundColor(context.getResources().getColor(R.color.background_color_search));
					// Religion headers swallow all touches
					convertView.setOnTouchListener(new View.OnTouchListener() {
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							// Returning true consumes every touch, so religion header rows cannot
							// be tapped or selected.
							return true;
						}
					});
				} else {
					holder.text.setText(r.getName());
					holder.text.setClickable(true);
					holder.checkbox.setVisibility(View.VISIBLE);
					if (r.isSelected()) {
						holder.checkbox.setChecked(true);
					} else {
						holder.checkbox.setChecked(false);
					}
					// Reset on every bind because a recycled view may still carry the
					// touch-blocking listener and background of a religion header.
					convertView.setOnTouchListener(new View.OnTouchListener() {
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							return false;
						}
					});
					convertView.setBackgroundColor(context.getResources().getColor(android.R.color.background_light));
				}
		}
			}

		return convertView;
	}

	class ViewHolder
	{
		protected TextView text;
		protected CheckBox checkbox;
	}

	// Filters the items by name; section headers are always kept
	public void filter(String charText) {
		// Lower-cases the query with the default locale to match names case-insensitively. For
		// example, "HIN" matches "Hindu", and an empty query restores every item from fitems.
		charText = charText.toLowerCase(Locale.getDefault());
		this.original.clear();
		if (charText.length() == 0) {
			this.original.addAll(fitems);
		} else {
			for (Item wp : fitems) {
				// Every section header in fitems is kept even if no item under it matches.
				// Filtering "chr" over [Section, "Christian", "Hindu"] leaves [Section,
				// "Christian"].
				if(!wp.isSection()) {
					MultiSelectModel _model = (MultiSelectModel) wp;
					if (_model.getName().toLowerCase(Locale.getDefault()).contains(charText)) {
						this.original.add(wp);
					}
				}
				else
					this.original.add(wp);
			}
		}
		notifyDataSetChanged();

	}
}
