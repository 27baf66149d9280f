/*
 * Shows a fixed list of chart languages with single selection and passes the chosen one to the
 * detail screen. The steps match the format picker. Models are built from the language array, and
 * the row to pre-mark comes from the "selected_language" argument. Views are then bound, listeners
 * wired and the adapter attached. A tap marks one row and reports its label to the fragment tagged
 * "current_fragment" under the LANGUAGE key. Cancel only closes the drawer.
 */
package com.zalvara.android.fragments.astro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvara.android.adapter.MultiSelectAdapter;
import com.zalvara.android.constants.AstroConstant;
import com.zalvara.android.fragments.BaseFragment;
import com.zalvara.android.model.MultiSelectModel;
import com.zalvara.android.utils.ZalvaraUtils;
import com.elnoro.android.R;

import java.util.ArrayList;

public class AstroLanguageFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Name of the last tapped language; null until a row is tapped.
     */
    String langName = null;

    private TextView tvCancel;
    private ListView lvLanguage;
    /**
     * List positions follow this array order, so "English" is row 0 and "Telugu" is row 8.
     */
    private String[] language      = new String[]{"English", "Hindi", "Marathi", "Gujarati","Bengali","Kannada","Malayalam","Tamil","Telugu"};
    private ArrayList<MultiSelectModel> listData;
    private MultiSelectAdapter langAdapter;
    /**
     * Resolved in init by the tag "current_fragment"; while it is null, taps change only the list
     * state.
     */
    private AstroDetailFragment astroDetailFragment;

    /**
     * Index of the row that matches the incoming argument, or -1 when none matched.
     */
    int selectedIdx= -1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Fills listData and selectedIdx, which init needs before it can build the adapter.
        addLangToList();
        View rootView       = inflater.inflate(R.layout.astro_language_display, container, false);
        // Binding comes first because the listener setup and init dereference tvCancel and
        // lvLanguage.
        init_element(rootView);
        init_listener(rootView);
        init();
        return rootView;
    }

    private void init() {
        langAdapter         = new MultiSelectAdapter(getActivity(), listData, null);
        lvLanguage.setAdapter(langAdapter);

        // Sets only the model flag; the adapter reflects it when it draws the rows.
        if(selectedIdx!=-1){
            langAdapter.getItem(selectedIdx).setSelected(true);
        }

        astroDetailFragment  = (AstroDetailFragment) getActivity().getSupportFragmentManager().findFragmentByTag("current_fragment");

    }

    public void init_element(View rootView) {
        tvCancel = (TextView) rootView.findViewById(R.id.lang_cancel_btn);
        lvLanguage = (ListView) rootView.findViewById(R.id.language_list);
        lvLanguage.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    public void init_listener(View rootView) {
        tvCancel.setOnClickListener(this);
        lvLanguage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ZalvaraUtils.hideKeyboard(view);
                // Resets every row so a single language stays selected; tapping Tamil after
                // English leaves only index 7 marked.
                for (int index = 0; index < adapterView.getCount(); index++) {
                    langAdapter.getItem(index).setSelected(false);
                }
                langAdapter.getItem(i).setSelected(true);
                langName = langAdapter.getItem(i).getName();
                // Redraws the rows so the moved mark shows before the drawer closes.
                langAdapter.notifyDataSetChanged();

                if(astroDetailFragment!=null){
                    // Passes the label under the LANGUAGE key with an empty third argument, then
                    // closes the drawer.
                    astroDetailFragment.updateAstoDetail(AstroConstant.HOROSCOPE_DETAIL.LANGUAGE,langAdapter.getItem(i).getName(),"");
                    astroDetailFragment.switchFragmentDrawer();
                }
            }
        });
    }

    private void addLangToList(){
        String selectedLang =null;
        // A missing bundle or key leaves selectedLang null, so nothing is pre-marked.
        if(getArguments()!=null && getArguments().getString("selected_language")!=null){
            selectedLang=getArguments().getString("selected_language");
        }
        listData = new ArrayList<MultiSelectModel>();

        for(int i=0;i<language.length;i++){
            // The comparison ignores case, so "tamil" sets selectedIdx to 7; with no match the
            // earlier value is kept.
            if(selectedLang!=null && selectedLang.equalsIgnoreCase(language[i])){
                selectedIdx=i;
            }

            listData.add(new MultiSelectModel(language[i],null));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            // Closes the drawer without sending a value, so the previous language stays in effect.
            case R.id.lang_cancel_btn:

                if(astroDetailFragment!=null){
                    astroDetailFragment.switchFragmentDrawer();
                }
                break;
        }
    }
}
