/*
 * Shows each report reason string as a clickable row; tapping a row passes its position to the
 * listener supplied by the reason fragment.
 */
package com.zalvara.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalvara.android.fragments.ReportMisuseReasonFragment;
import com.elnoro.android.R;

import java.util.List;

public class ReportMisuseAdapter extends ArrayAdapter<String> {
    private Context context;
    /**
     * The same list given to the superclass, read directly in getView to fill the row text.
     */
    List<String> list;
    ReportMisuseReasonFragment.OnCallbackFromAdapterListener onCallbackFromAdapterListener;

    public ReportMisuseAdapter(Context context, List<String> objects, ReportMisuseReasonFragment.OnCallbackFromAdapterListener onCallbackFromAdapterListener) {
        super(context, R.layout.report_reason_list_design, objects);
        this.context = context;
        this.onCallbackFromAdapterListener = onCallbackFromAdapterListener;
        this.list = objects;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder viewHolder;

        // A recycled row keeps its ViewHolder in the tag, so each row view is inflated and
        // searched only once.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.report_reason_list_design, null);

            viewHolder = new ViewHolder();
            viewHolder.text = (TextView) view.findViewById(R.id.reason_text);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.text.setText(list.get(position));


        // A new listener is set on every bind so that a recycled row reports the position it shows
        // now, not the one it first showed.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                onCallbackFromAdapterListener.onStartFragment(position);
            }
        });
        return view;
    }

    class ViewHolder {
        TextView text;
    }
}
