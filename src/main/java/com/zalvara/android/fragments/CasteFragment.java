/*
 * Shows a multi-select caste list inside a navigation drawer and reports the chosen caste codes to
 * a listener. When the view is created, the list is built from the local database for each
 * religion in the fragment arguments. Castes given in the "castes" argument are then marked
 * selected in the task's onPostExecute on the main thread. Selected items are kept in list_temp,
 * which onSelected hands to a shared helper together with the adapter to get the chips shown above
 * the list. Typing in a search field filters the adapter, and Done sends the codes in list_temp to
 * the listener and closes the drawer.
 */
package com.zalvara.android.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.os.AsyncTask;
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
import com.zalvara.android.adapter.InteractiveAdapterForCommunity;
import com.zalvara.android.custom.CustomChipsLinear;
import com.zalvara.android.interfaces.Item;
import com.zalvara.android.interfaces.OptionSelectedlistener;
import com.zalvara.android.interfaces.SearchSelected;
import com.zalvara.android.model.MultiSelectModel;
import com.zalvara.android.utils.ZalvaraUtils;
import com.elnoro.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Android recreates fragments through the no-argument constructor. SearchBasic passes the listener
 * and itself through the other constructor, hence the lint suppression.
 */
@SuppressLint("ValidFragment")
public class CasteFragment extends BaseFragment implements SearchSelected {
    /**
     * Selected items in the order kept here; setSelectionfromServer seeds it at start and onDone
     * turns it into the code array.
     */
    private final List<MultiSelectModel> list_temp = new ArrayList<MultiSelectModel>();
    private final OptionSelectedlistener optionSelectedlistener;
    /**
     * Holds the drawer and its root view that Cancel and Done close; this and the listener are
     * null when the no-argument constructor is used.
     */
    private final SearchBasic basic;
    private CustomChipsLinear searchView;
    private TextView title, cancel_btn,
            done_btn;
    private RelativeLayout header;
    private ScrollView chips_scroller;
    private InteractiveAdapterForCommunity casteAdapter;
    private ListView listview;
    private EditText search_edit;
    private String[] castes;
    private String[] religion;
    /**
     * Last text typed in the chip view's search field, written back into that field each time
     * onSelected rebuilds the chips.
     */
    private String tempSearchKeys = "";

    public CasteFragment() {
        this(null, null);
    }

    public CasteFragment(OptionSelectedlistener optionSelectedlistener,
                         SearchBasic basic) {
        this.optionSelectedlistener = optionSelectedlistener;
        this.basic = basic;

    }

    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.search_sliding_lists_new, container, false);

        header = (RelativeLayout) v.findViewById(R.id.TitleLayoutDrawerSearch);
        searchView = (CustomChipsLinear) v.findViewById(R.id.search_view);
        listview = (ListView) v.findViewById(R.id.statelist);
        listview.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        chips_scroller = (ScrollView) v.findViewById(R.id.chips_scroller);

        search_edit = (EditText) v.findViewById(R.id.search_edit);
        listview.setSmoothScrollbarEnabled(true);
        return v;
    }

    public void inflateStateView() {
        casteAdapter = new InteractiveAdapterForCommunity(getActivity(),
                getMultiSelectModel(), null);
        listview.setAdapter(casteAdapter);
        // Preselection runs later, in onPostExecute, and relies on the adapter set just above.
        new DownloadFilesTask().execute();
        search_edit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every change; this watcher is on the field found in onCreateView,
                // while onSelected attaches another to the field found inside the chip view.
                casteAdapter.filter(s.toString());

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
                ZalvaraUtils.hideKeyboard(view);
                // Clicks at positions past the adapter's count are ignored.
                if (position < casteAdapter.getCount()) {
                    CheckBox box = ((CheckBox) view.findViewById(R.id.check));
                    MultiSelectModel element = (MultiSelectModel) casteAdapter.getItem(position);
                    // The model is flipped before onSelected runs so the helper sees the new
                    // state; the checkbox is toggled afterwards to match on screen.
                    if (element.isSelected()) {
                        element.setSelected(false);
                    } else {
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

    @Override
    public void onResume() {
        super.onResume();
        ZalvaraUtils.gaTracker(getActivity(), "Caste Fragment");
    }

    private List<Item> getMultiSelectModel() {

        List<Item> list = new ArrayList<Item>();
        // This entry with code "0" comes before every religion's block.
        MultiSelectModel doesnt = new MultiSelectModel(
                "Doesn't Matter", "0");
        list.add(doesnt);

        // Needs a "religion" string array in the arguments; each element is queried separately, so
        // blocks appear in array order.
        religion = this.getArguments().getStringArray("religion");

        for (int i = 0; i < religion.length; i++) {
            Cursor cursor;

            try {

                // The database is opened again for each religion but closed only once, after the
                // loop.
                MainActivity.myDbHelper.openDataBase();
                cursor = MainActivity.myDbHelper.myDataBase.rawQuery(
                        "SELECT distinct caste, code,religion FROM rel_caste where religion in  (?) order by religion",
                        new String[]{religion[i]});
                // Reset for each religion. Example with rows (A, 12, X) then (B, 13, X): the first
                // row reaches the last branch with an empty LastReligion and adds header X with
                // code 12, then item A; the second matches LastReligion and adds only item B.
                String  LastReligion = "";
                // Each religion is listed as a header entry, followed by its castes
                while (cursor.moveToNext()) {
                    if (LastReligion.equalsIgnoreCase(cursor.getString(2))) {
                        MultiSelectModel element = new MultiSelectModel(cursor.getString(0), cursor.getString(1), false);
                        list.add(element);

                    } else if (cursor.getString(2).equalsIgnoreCase(cursor.getString(0))) {
                        // A row whose caste name equals its religion gives a header and an item
                        // with that same name, both carrying this row's code.
                        MultiSelectModel element = new MultiSelectModel(cursor.getString(0), cursor.getString(1), true);
                        list.add(element);
                        element = new MultiSelectModel(cursor.getString(2), cursor.getString(1), false);
                        list.add(element);
                        LastReligion = cursor.getString(2);
                    } else {
                        if(LastReligion.trim().length() == 0){
                            MultiSelectModel element = new MultiSelectModel(cursor.getString(2), cursor.getString(1), true);
                            list.add(element);
                            element = new MultiSelectModel(cursor.getString(0), cursor.getString(1), false);
                            list.add(element);
                            LastReligion = cursor.getString(2);

                        }else{
                            // Reached only when the row's religion differs from a non-empty
                            // LastReligion; only a header is added for this row.
                            MultiSelectModel element = new MultiSelectModel(cursor.getString(2), cursor.getString(1), true);
                            LastReligion = cursor.getString(2);
                            list.add(element);
                        }
                    }
                }
                cursor.close();
            } catch (SQLException sqle) {
                throw sqle;
            }
        }
        MainActivity.myDbHelper.close();
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The list and adapter are built before super.onViewCreated and before the buttons are
        // wired.
        inflateStateView();
        super.onViewCreated(view, savedInstanceState);

        title = (TextView) view.findViewById(R.id.textView1);
        title.setText("Select Caste");
        cancel_btn = (TextView) view.findViewById(R.id.country_cancel_btn);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                basic.drawer.closeDrawer(basic.drawer_root);
                ZalvaraUtils.hideKeyboard(v);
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

    private void setChipsScrollHeight() {
        // Caps the chip scroller at 200 pixels once both it and the chip view measure at least
        // that tall from the last layout pass; otherwise it wraps its content.
        if (chips_scroller.getMeasuredHeight() >= 200
                && searchView.getMeasuredHeight() >= 200) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, 200);

            chips_scroller.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            chips_scroller.setLayoutParams(params);
        }
    }

    private void onDone() {
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(search_edit.getWindowToken(), 0);
        int count = 0;
        // One slot per selected item, in list_temp order; with nothing selected an empty array is
        // sent along with the value 5.
        String[] array = new String[list_temp.size()];

        for (MultiSelectModel element : list_temp) {
            array[count] = element.getCode();
            count++;
        }
        // The drawer is closed before the listener is told.
        basic.drawer.closeDrawer(basic.drawer_root);
        optionSelectedlistener.onOptionSelected(array, 5);
    }

    @Override
    public void onSelected(MultiSelectModel model, boolean onCancel) {
        try {
            // The helper gets the model, the cancel flag, list_temp and the adapter, and its
            // result becomes the chips; this fragment is passed as the SearchSelected callback.
            searchView.setChips(ZalvaraUtils.onSelectedCommonHandlerChips(model, onCancel, list_temp, casteAdapter), this);

            // The field is looked up again inside searchView after setChips, and search_edit now
            // points at it, so onDone hides the keyboard from this one.
            search_edit = (EditText) searchView.findViewById(R.id.search_edit);
            search_edit.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    casteAdapter.filter(s.toString());
                    tempSearchKeys = s.toString();
                }

                @Override
                public void beforeTextChanged(CharSequence s,
                                              int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // Writing the saved text back fires the new watcher, which reapplies the filter and
            // stores the same text again.
            search_edit.setText(tempSearchKeys);
            setChipsScrollHeight();
        } catch (Exception e) {

        }

    }

    private class DownloadFilesTask extends AsyncTask<Void, List<MultiSelectModel>, List<MultiSelectModel>> {
        @Override
        protected List<MultiSelectModel> doInBackground(Void... arg0) {
            // Preselection reads and marks adapter items, so it runs in onPostExecute on the main
            // thread. Any exception there is swallowed and no preselected chips appear.
            return null;
        }

        @Override
        protected void onPostExecute(List<MultiSelectModel> result) {
            try {
                // list_temp is filled only if setSelectionfromServer finishes for every code; one
                // failing lookup throws before addAll and leaves it unchanged.
                list_temp.addAll(setSelectionfromServer());
                // Calls onSelected with a null model and onCancel false, so the chip view is set
                // from the helper using the now filled list_temp.
                onSelected(null, false);
            } catch (Exception e) {
            }
        }
    }

    /**
     * This runs on the main thread and marks adapter items as selected. It needs a "castes"
     * string array in the arguments, and the adapter must already be set.
     */
    public List<MultiSelectModel> setSelectionfromServer() throws Exception {
        // Each stored code is handled in array order, so the returned list keeps that order.
        castes = this.getArguments().getStringArray("castes");
        List<MultiSelectModel> selection = new ArrayList<MultiSelectModel>();
        for (int i = 0; i < castes.length; i++) {
            String caste_id = castes[i];
            // A probe with an empty name and the stored code is used only to find the adapter
            // position.
            MultiSelectModel element = new MultiSelectModel("", caste_id);
            // The adapter's item at that position is marked selected, and its name is copied into
            // the probe, which becomes the returned entry.
            int index = casteAdapter.getPosition(element);
            ((MultiSelectModel) casteAdapter.getItem(index)).setSelected(true);

            element.setSelected(true);
            element.setName(((MultiSelectModel) casteAdapter.getItem(index)).getName());
            selection.add(element);
        }
        return selection;
    }
}
