/*
 * Supplies spinner rows that show one string from the list in the TextView with id label of the
 * given layout resource.
 */
package com.zalvara.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elnoro.android.R;

import java.util.List;

public class SpinnerAdapter extends ArrayAdapter<String> {

	Context context;
	List<String> arrCity;

	LayoutInflater inflater;

	int resource;

	public SpinnerAdapter(Context context, int resource, List<String> arrCity) {
		super(context, resource, arrCity);
		this.context = context;
		this.arrCity = arrCity;
		this.resource = resource;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getcustomView(position, convertView, parent);
	}

	/**
	 * Inflates a fresh row on every call and ignores convertView, so no row is recycled; the
	 * resource must contain a TextView with id label.
	 */
	public View getcustomView(int position, View convertView, ViewGroup parent) {

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View row = inflater.inflate(resource, null);

		TextView txtName = (TextView) row.findViewById(R.id.label);
		txtName.setText(arrCity.get(position));

		return row;
	}
}
