/*
 * Lists centre phone numbers and addresses, each row with a radio button that is checked only for
 * the index last given to setSelected. Every getView inflates a new row instead of reusing
 * convertView, and the count comes from the list passed in.
 */
package com.zalvara.android.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalvara.android.data.CentreDetailsData;
import com.elnoro.android.R;

import java.util.List;

public class CentreDetailsAdapter extends ArrayAdapter<CentreDetailsData> {

	private final Activity context;
	private final List<CentreDetailsData> list;
	ViewHolder vh;
	/**
	 * -1 means no centre is selected, so every radio button starts unchecked.
	 */
	int selectedIndx = -1;

		public CentreDetailsAdapter(Activity context, List<CentreDetailsData> list) {
		super(context, R.layout.centre_address_list, list);
		this.context = context;
		this.list= list;
	}


	@Override
	public int getCount() {
		return list.size();
	}

	/* private view holder class */
	private static class ViewHolder {
		protected TextView centrephone;
		protected TextView centreAddress;
		protected RadioButton rdoBtn;

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CentreDetailsData centreDetails = getItem(position);
		LayoutInflater inflater=LayoutInflater.from(context);
		View customRow=inflater.inflate(R.layout.centre_address_list, null);
		vh = new ViewHolder();
		vh.rdoBtn = (RadioButton) customRow.findViewById(R.id.rdo_btn_center);
		vh.rdoBtn.setChecked(false);
		vh.centrephone=(TextView) customRow.findViewById(R.id.centrephone);
		vh.centreAddress=(TextView) customRow.findViewById(R.id.centreAddress);

		// Exactly one row, the selected position, comes out checked; the earlier setChecked(false)
		// is overridden here.
		vh.rdoBtn.setChecked(selectedIndx == position);

		vh.centrephone.setText( centreDetails.getPhone());
		// The address is rendered as HTML; appending "" turns a null address into the text "null"
		// before parsing.
		vh.centreAddress.setText(Html.fromHtml(centreDetails.getAddress() + ""));

		return customRow;

	}

	/**
	 * Only records the index; rows already on screen change once getView runs for them again.
	 */
	public void setSelected(int position) {
		selectedIndx = position;

	}

	/**
	 * All positions share a single view type. getView inflates a fresh row each time, so a
	 * recycled view from another position is never reused.
	 */
	@Override
	public int getItemViewType(int position) {

		return 0;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

}
