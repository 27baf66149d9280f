/*
 * Shows a dialog that compares plans. showDialog inflates the compare layout, makes the close icon
 * dismiss the dialog, shows the dialog and then calls showFeatures. showFeatures appends one
 * header row per month entry and then one row per feature to the shared tblPlans table. Because
 * showFeatures uses the table that showDialog assigns, showDialog must run first. Feature rows
 * alternate between two background colours, and any exception while building them is swallowed, so
 * the rows added before the failure stay.
 */
package com.zalvara.android.payment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.data.PlanFeatureData;
import com.zalvara.android.data.PlanMonthData;
import com.zalvara.android.model.ComparePlanModel;
import com.elnoro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ComparePlan {
    Activity activity;
    AlertDialog.Builder builder;
    /**
     * Receives the month and feature rows. showDialog assigns it from each newly inflated layout,
     * and showFeatures dereferences it, so calling showFeatures before any showDialog fails with a
     * null table.
     */
    private TableLayout tblPlans;
    /**
     * The close listener reads this field when the icon is clicked, not when the listener is
     * attached. builder.create() assigns it before the dialog is shown, so it is set by the time
     * the icon can be tapped.
     */
    AlertDialog alertDialog;
    ImageView imgClose;

    public ComparePlan(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each call inflates a fresh layout and replaces builder, tblPlans, imgClose and alertDialog.
     * The table is filled only after the dialog is shown, and the added rows still appear because
     * the table belongs to the dialog's view.
     */
    public void showDialog(final ComparePlanModel comparePlans) {

        LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.compare_plan_copy,null);
        builder = new AlertDialog.Builder(activity);
        tblPlans = (TableLayout)layout.findViewById(R.id.planTable);
        imgClose = (ImageView)layout.findViewById(R.id.compare_plan_close);
        tblPlans.setVisibility(View.VISIBLE);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        builder.setView(layout);
        alertDialog = builder.create();
        alertDialog.show();

        showFeatures(comparePlans);
    }

    /**
     * Rows are only appended and never cleared, so a second call on the same table duplicates
     * them. Nothing is added unless getStatus equals AppConstants.SUCCESS_CODE.
     */
    public void showFeatures(ComparePlanModel comparePlans) {

        // Starts at an even value so the first feature row gets #f4f4f4, the second #ffffff, and
        // so on alternately. Month header rows do not change this counter.
        int rowOrder = 2;
        tblPlans.setVisibility(View.VISIBLE);
        TableRow trMonth = null;

        if (comparePlans.getStatus().equals(AppConstants.SUCCESS_CODE)) {

            // A null or empty month list adds no header rows. Each entry fills the three columns
            // with its month, plus and premium values through toString, and a null value leaves
            // that column with the layout's own text.
            if (comparePlans.getData().getMonths() != null &&
                    !comparePlans.getData().getMonths().isEmpty()) {

                for (PlanMonthData fm : comparePlans.getData().getMonths()) {

                    View monthView = View.inflate(activity, R.layout.compare_reusable_row_headers, null);
                    TableRow tr = (TableRow) monthView.findViewById(R.id.tr_reusable);
                    TextView col1 = (TextView) monthView.findViewById(R.id.txt_col1);
                    TextView col2 = (TextView) monthView.findViewById(R.id.txt_col2);
                    TextView col3 = (TextView) monthView.findViewById(R.id.txt_col3);

                    if (fm.getMonth() != null) {
                        col1.setText(fm.getMonth().toString());
                    }
                    if (fm.getPlus() != null) {
                        col2.setText(fm.getPlus().toString());
                    }
                    if (fm.getPremium() != null) {
                        col3.setText(fm.getPremium().toString());
                    }

                    trMonth = tr;

                    tblPlans.addView(trMonth);
                }
            }

            // Only feature rows are built inside this try. An exception, such as a non-numeric
            // count or a map with fewer than two entries, ends the loop silently. The month rows
            // and any feature rows added before it stay in the table.
            try {

                if (comparePlans.getData().getFeatures() != null &&
                        !comparePlans.getData().getFeatures().isEmpty()) {
                    for (PlanFeatureData featureData : comparePlans.getData().getFeatures()) {
                        TableRow trFeatures = null;

                        // A feature with plus_counts gets the count layout, which lists up to
                        // three "label : count" pairs for the plus and premium plans. Any other
                        // non-null feature gets the check/cross layout.
                        if (featureData.getPlus_counts() != null) {
                            View dataView = View.inflate(activity, R.layout.compare_reusable_row_second, null);
                            TableRow tr = (TableRow) dataView.findViewById(R.id.tr_reusable);
                            TextView col1 = (TextView) dataView.findViewById(R.id.col1_reusable);

                            TextView col2_1 = (TextView) dataView.findViewById(R.id.plus_row1_name);
                            TextView col2_2 = (TextView) dataView.findViewById(R.id.plus_row1_price);

                            TextView col2_3 = (TextView) dataView.findViewById(R.id.plus_row2_name);
                            TextView col2_4 = (TextView) dataView.findViewById(R.id.plus_row2_price);

                            TextView col2_5 = (TextView) dataView.findViewById(R.id.plus_row3_name);
                            TextView col2_6 = (TextView) dataView.findViewById(R.id.plus_row3_price);

                            TextView col3_1 = (TextView) dataView.findViewById(R.id.premium_row1_name);
                            TextView col3_2 = (TextView) dataView.findViewById(R.id.premium_row1_price);

                            TextView col3_3 = (TextView) dataView.findViewById(R.id.premium_row2_name);
                            TextView col3_4 = (TextView) dataView.findViewById(R.id.premium_row2_price);

                            TextView col3_5 = (TextView) dataView.findViewById(R.id.premium_row3_name);
                            TextView col3_6 = (TextView) dataView.findViewById(R.id.premium_row3_price);

                            ImageView col4 = (ImageView) dataView.findViewById(R.id.col4_reusable);


                            // counts are sorted descending; the reverse map finds each count's label again
                            ArrayList<String> descrArray = new ArrayList<>();
                            ArrayList<Integer> descrIntList = new ArrayList<>();
                            HashMap<String, String> descmap = new HashMap<>();
                            // Example: for plus_counts {A:"10", B:"30", C:"20"}, descrIntList
                            // sorts to [30, 20, 10] and descmap maps "30"→B, "20"→C and "10"→A, so
                            // the rows read "B : 30", "C : 20" and "A : 10". If two labels share a
                            // count, the reverse map keeps only one of them, and both rows show
                            // that label.
                            for (Map.Entry<String, String> entry : featureData.getPlus_counts().entrySet()) {
                                descrArray.add(entry.getKey());
                                descrIntList.add(Integer.parseInt(entry.getValue()));
                                descmap.put(entry.getValue(), entry.getKey());
                            }
                            Collections.sort(descrIntList, Collections.reverseOrder());
                            // An empty map throws at get(0) and a one-entry map throws at get(1).
                            // The outer catch absorbs the exception, so this feature and every
                            // later one get no row. The third pair is checked against the size
                            // first and is hidden when absent.
                            if (descrArray.get(0) != null) {
                                col2_2.setText(" : " + String.valueOf(descrIntList.get(0)));
                                // The lookup key is the parsed count turned back into a string. A
                                // value like "07" parses to 7, so the lookup uses "7", finds no
                                // label, and the name column gets a null label.
                                col2_1.setText(descmap.get("" + String.valueOf(descrIntList.get(0))));
                            } else {
                                col2_1.setVisibility(View.INVISIBLE);
                                col2_2.setVisibility(View.INVISIBLE);
                            }
                            if (descrArray.get(1) != null) {
                                col2_4.setText(" : " + String.valueOf(descrIntList.get(1)));
                                col2_3.setText(descmap.get("" + String.valueOf(descrIntList.get(1))));
                            } else {
                                col2_3.setVisibility(View.INVISIBLE);
                                col2_4.setVisibility(View.INVISIBLE);
                            }
                            if (descrArray.size() >= 3 && descrArray.get(2) != null) {
                                col2_6.setText(" : " + String.valueOf(descrIntList.get(2)));
                                col2_5.setText(descmap.get("" + String.valueOf(descrIntList.get(2))));
                            } else {
                                col2_5.setVisibility(View.INVISIBLE);
                                col2_6.setVisibility(View.INVISIBLE);
                            }

                            // The premium counts go through the same sort and reverse lookup as
                            // the plus counts. A null premium map or a non-numeric value throws
                            // into the outer catch.
                            ArrayList<String> descrArray1 = new ArrayList<>();
                            ArrayList<Integer> descrIntList1 = new ArrayList<>();
                            HashMap<String, String> descmap1 = new HashMap<>();
                            for (String key : featureData.getPremium_counts().keySet()) {
                                String value = featureData.getPremium_counts().get(key);
                                descrArray1.add(key);
                                descrIntList1.add(Integer.parseInt(value));
                                descmap1.put(value, key);
                            }
                            Collections.sort(descrIntList1, Collections.reverseOrder());
                            if (descrArray1.get(0) != null) {
                                col3_2.setText(" : "+ String.valueOf(descrIntList1.get(0)));
                                col3_1.setText(descmap1.get("" + String.valueOf(descrIntList1.get(0))));
                            } else {
                                col3_2.setVisibility(View.INVISIBLE);
                                col3_1.setVisibility(View.INVISIBLE);
                            }
                            if (descrArray1.get(1) != null) {
                                col3_4.setText(" : " + String.valueOf(descrIntList1.get(1)));
                                col3_3.setText(descmap1.get(""+String.valueOf(descrIntList1.get(1))));
                            } else {
                                col3_3.setVisibility(View.INVISIBLE);
                                col3_4.setVisibility(View.INVISIBLE);
                            }
                            if (descrArray1.size() >= 3 && descrArray1.get(2) != null) {
                                col3_6.setText(" : " + String.valueOf(descrIntList1.get(2)));
                                col3_5.setText(descmap1.get(""+String.valueOf(descrIntList1.get(2))));
                            } else {
                                col3_5.setVisibility(View.INVISIBLE);
                                col3_6.setVisibility(View.INVISIBLE);
                            }


                            // The first column and the free-plan icon are set only when the
                            // feature has a name. Otherwise the icon is hidden and the first
                            // column keeps the layout's own text.
                            if (featureData.getFeatureName() != null) {
                                col1.setText(featureData.getFeatureName());
                                if (featureData.isFree()) {
                                    col4.setImageResource(R.drawable.check);
                                } else {
                                    col4.setImageResource(R.drawable.cross);
                                }

                            } else {
                                col4.setVisibility(View.INVISIBLE);
                            }

                            trFeatures = tr;
                        } else if (featureData != null) {
                            View dataView = View.inflate(activity, R.layout.compare_reusable_row, null);
                            TableRow tr = (TableRow) dataView.findViewById(R.id.tr_reusable);
                            TextView col1 = (TextView) dataView.findViewById(R.id.col1_reusable);
                            ImageView col2 = (ImageView) dataView.findViewById(R.id.col2_reusable);
                            ImageView col3 = (ImageView) dataView.findViewById(R.id.col3_reusable);

                            ImageView col4 = (ImageView) dataView.findViewById(R.id.col4_reusable);

                            col1.setText(featureData.getFeatureName());

                            if (featureData.isPlus()) {
                                col2.setImageResource(R.drawable.check);
                            } else {
                                col2.setImageResource(R.drawable.cross);
                            }

                            if (featureData.isPremium()) {
                                col3.setImageResource(R.drawable.check);
                            } else {
                                col3.setImageResource(R.drawable.cross);
                            }

                            if (featureData.isFree()) {
                                col4.setImageResource(R.drawable.check);
                            } else {
                                col4.setImageResource(R.drawable.cross);
                            }
                            trFeatures = tr;
                        }

                        // A row is added, and rowOrder advanced, only when one was built. The
                        // colours therefore alternate over the feature rows actually added.
                        if (trFeatures != null) {
                            if (rowOrder % 2 == 0) {
                                trFeatures.setBackgroundColor(Color.parseColor("#f4f4f4"));
                            } else {
                                trFeatures.setBackgroundColor(Color.parseColor("#ffffff"));
                            }

                            tblPlans.addView(trFeatures);
                            rowOrder++;
                        }
                    }
                }
            } catch (Exception ex) {

            }
        }
    }
}
