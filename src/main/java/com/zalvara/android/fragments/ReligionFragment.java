/*
 * Builds a multi-select religion picker shown inside a navigation drawer. The choices come from
 * the local Religion table with a "Doesn't Matter" entry (code "0") placed first, and the codes
 * passed in the "religion" argument are preselected. Selected items are kept in list_temp and
 * drawn as chips in a CustomChipsLinear, and a search field inside the chip area filters the list.
 * onViewCreated must run inflateStateView before any selection callback, because the adapter and
 * list_temp are created and filled there. Done sends the selected codes to the
 * OptionSelectedlistener and closes the drawer; Cancel only closes the drawer.
 */
package com.zalvara.android.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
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
import com.zalvara.android.adapter.MultiSelectAdapter;
import com.zalvara.android.custom.CustomChipsLinear;
import com.zalvara.android.interfaces.OptionSelectedlistener;
import com.zalvara.android.interfaces.SearchSelected;
import com.zalvara.android.model.MultiSelectModel;
import com.zalvara.android.utils.ZalvaraUtils;
import com.elnoro.android.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class ReligionFragment extends BaseFragment implements SearchSelected {

    private ListView listview;
    private RelativeLayout header;
    private MultiSelectAdapter religionAdapter;
    private EditText search_edit;
    private String[] religions;
    private TextView cancel_btn, done_btn;
    private CustomChipsLinear searchView;
    private ScrollView chips_scroller;
    private TextView title;
    /**
     * Both are set only by the two-argument constructor; the Cancel and Done handlers dereference
     * them, so they must be non-null for those buttons to work.
     */
    private final OptionSelectedlistener optionSelectedlistener;
    private final SearchBasic basic;
    /**
     * Holds the current selection in selection order; onSelected passes it to
     * ZalvaraUtils.onSelectedHandlerChips to build the chips, and onDone reads the codes from it.
     */
    private final List<MultiSelectModel> list_temp = new ArrayList<>();
    /**
     * Last query typed into the search field inside the chip area, kept so the query survives the
     * chips being rebuilt in onSelected.
     */
    private String tempSearchKeys="";

    public ReligionFragment() {
        this(null, null);
    }

    public ReligionFragment(SearchBasic searchBasic, OptionSelectedlistener optionSelectedlistener) {
        this.optionSelectedlistener = optionSelectedlistener;
        this.basic=searchBasic;
    }

    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Only looks views up here; adapters, listeners and the preselection are wired later from
        // onViewCreated through inflateStateView.
        View view = inflater.inflate(R.layout.search_sliding_lists_new, container, false);
        header=(RelativeLayout)view.findViewById(R.id.TitleLayoutDrawerSearch);
        listview = (ListView) view.findViewById(R.id.statelist);
        search_edit = (EditText) view.findViewById(R.id.search_edit);
        searchView=(CustomChipsLinear)view.findViewById(R.id.search_view);
        chips_scroller=(ScrollView)view.findViewById(R.id.chips_scroller);
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        ZalvaraUtils.gaTracker(getActivity(), "Religion List");
    }
    public void inflateStateView() throws Exception{

        // Order matters: the adapter must be attached before setSelectionfromServer, which looks
        // codes up in it and marks its items selected.
        religionAdapter = new MultiSelectAdapter(getActivity(),getMultiSelectModel(), null);
        listview.setAdapter(religionAdapter);
        list_temp.addAll(setSelectionfromServer());
        // A null model with onCancel false draws chips for the preselected items without adding or
        // removing one.
        onSelected(null,false);

        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                religionAdapter.filter(s.toString());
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
            public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
                ZalvaraUtils.hideKeyboard(view);
                // Guards against taps on rows beyond the adapter's current count, for example
                // after filtering has shrunk the list.
                if(position<religionAdapter.getCount()) {
                    CheckBox checkBox = (CheckBox) view.findViewById(R.id.check);
                    MultiSelectModel model = religionAdapter.getItem(position);
                    // Flips the model's state first so that onSelected sees the new value, then
                    // toggles the row's CheckBox so the view matches the model.
                    if (model.isSelected()) model.setSelected(false);
                    else model.setSelected(true);
                    onSelected(model,false);
                    checkBox.toggle();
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

    /**
     * Returns "Doesn't Matter" with code "0" first, followed by one entry per Religion row, each
     * built from the name and code columns in the order the query returns them.
     */
    private List<MultiSelectModel> getMultiSelectModel(){
        List<MultiSelectModel> list=new ArrayList<MultiSelectModel>();
        MultiSelectModel model=new MultiSelectModel("Doesn't Matter", "0");
        list.add(model);
        try{
            MainActivity.myDbHelper.openDataBase();
            Cursor cursor= MainActivity.myDbHelper.myDataBase.rawQuery("SELECT name ,code FROM Religion", null);
            while(cursor.moveToNext()){
                model=new MultiSelectModel(cursor.getString(0), cursor.getString(1));
                list.add(model);
            }
            cursor.close();
        }catch(SQLException sqle){
            throw sqle;
        }
        MainActivity.myDbHelper.close();
        return list;
    }

    private void onDone() {
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(search_edit.getWindowToken(), 0);
        // Copies the code of each selected model into an array of the same size as list_temp,
        // keeping the selection order.
        int count=0;
        String []array=new String[list_temp.size()];
        for (MultiSelectModel model : list_temp) {
            array[count]=model.getCode();
            count++;
        }
        basic.drawer.closeDrawer(basic.drawer_root);
        // Passes the constant 3 to the listener together with the codes.
        optionSelectedlistener.onOptionSelected(array,3);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Any exception from building the list is caught and ignored, so the title and the Cancel
        // and Done buttons below are still set up.
        try{
            inflateStateView();
        }catch(Exception e){

        }
        super.onViewCreated(view, savedInstanceState);
        title=(TextView)view.findViewById(R.id.textView1);
        title.setText("Select Religion");
        cancel_btn=(TextView)view.findViewById(R.id.country_cancel_btn);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                basic.drawer.closeDrawer(basic.drawer_root);
                ZalvaraUtils.hideKeyboard(v);
            }
        });
        done_btn=(TextView)view.findViewById(R.id.done_btn);
        done_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDone();
            }
        });

    }

    private void setChipsScrollHeight(){
        // Lets the chip area wrap its content while either the scroller or the chip view measures
        // under 200 px; once both reach 200 px, the scroller is held at a fixed 200 px height.
        if(chips_scroller.getMeasuredHeight()<200 ||  searchView.getMeasuredHeight()<200 ){
            RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            chips_scroller.setLayoutParams(params);
        }else{
            RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,200);
            chips_scroller.setLayoutParams(params);
        }
    }
    @Override
    public void onSelected(MultiSelectModel model,
                           boolean onCancel) {
        // The query is saved first because clearing the field below fires its watcher, and the
        // watcher on the chip-area field overwrites tempSearchKeys with the empty string.
        String keys = tempSearchKeys;
        this.search_edit.setText("");
        try {
            // Rebuilds the chips from the current selection and passes this fragment to the chip
            // view as its SearchSelected receiver; search_edit is then looked up again inside the
            // chip view and given a watcher that filters and records the query.
            searchView.setChips(ZalvaraUtils.onSelectedHandlerChips(model, onCancel, list_temp,religionAdapter), this);
            search_edit = (EditText) searchView.findViewById(R.id.search_edit);
            search_edit.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    religionAdapter.filter(s.toString());
                    tempSearchKeys= s.toString();
                }
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // Restoring the saved query re-runs the filter and stores the query in tempSearchKeys
            // again.
            search_edit.setText(keys);
            setChipsScrollHeight();
        }catch (Exception e){}
    }

    public List<MultiSelectModel> setSelectionfromServer () throws Exception{
        // Reads the preselected codes from the "religion" argument; a missing bundle or array
        // throws, and onViewCreated swallows that exception.
        religions =getArguments().getStringArray("religion");
        List<MultiSelectModel> selection=new ArrayList<MultiSelectModel>();
        for (int i = 0; i < religions.length; i++) {
                String code=religions[i];
                MultiSelectModel model=new MultiSelectModel("", code);
                // The probe model carries only the code and an empty name, so the lookup relies on
                // how the adapter matches a MultiSelectModel.
                int index=religionAdapter.getPosition(model);
                // Codes that are not in the adapter return -1 and are skipped. A found code marks
                // the adapter's item selected and yields a selected copy that takes the item's
                // display name.
                if(index!=-1){
                    religionAdapter.getItem(index).setSelected(true);
                    model.setSelected(true);
                    model.setName(religionAdapter.getItem(index).getName());
                    selection.add(model);
                }
        }
        return selection;

    }
}
