/*
 * Lets the user set a birth time on four pickers (hour 1–12, minute 0–59, AM/PM, approximate or
 * exact) and hands the result to the AstroDetailFragment registered under the tag
 * "current_fragment". onCreateView configures the pickers first. init then looks up that fragment
 * and, when a "selected_time" argument is present, parses it back into the pickers. Done formats
 * the pickers into one string such as "07:05  PM  exact", passes it to updateAstoDetail and closes
 * the drawer; Cancel only closes the drawer.
 */
package com.zalvara.android.fragments.astro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvara.android.constants.AstroConstant;
import com.zalvara.android.custom.NumberPicker;
import com.zalvara.android.fragments.BaseFragment;
import com.elnoro.android.R;

public class AstroBirthTimeFragment extends BaseFragment implements View.OnClickListener {

    NumberPicker npHr, npTime, npFormat, npAccuracy ;
    /**
     * Labels shown in the accuracy picker. The lower-case pair below is what goes into the saved
     * string and what setQuality looks for when reading one back.
     */
    String strAccuracyApprox = "Approx.";
    String strAccuracyExact = "Exact";
    String strAccuracyApproxValue = "approx.";
    String strAccuracyExactValue = "exact";

    /**
     * Rebuilt by setBirtTime on each Done click; it stays null until then.
     */
    String strBirthTime = null;

    /**
     * Found by tag in init. When it is null, both buttons do nothing.
     */
    AstroDetailFragment astroDetailFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View viewTimeOfBirth = inflater.inflate(R.layout.astro_birth_time, container, false);
        init_element(viewTimeOfBirth);

        // Must run after init_element, because the setters it calls write into the pickers.
        init();
        return viewTimeOfBirth;
    }

    private void init_element(View rootView) {

        npHr = (NumberPicker) rootView.findViewById(R.id.np_hour);
        npTime = (NumberPicker) rootView.findViewById(R.id.np_minute);
        npFormat = (NumberPicker) rootView.findViewById(R.id.np_meridian);
        npAccuracy = (NumberPicker) rootView.findViewById(R.id.np_calculation);

        rootView.findViewById(R.id.btn_done).setOnClickListener(this);
        rootView.findViewById(R.id.btn_cancel).setOnClickListener(this);

        npHr.setMaxValue(12); npHr.setMinValue(1);
        npHr.setFocusable(true); npHr.setFocusableInTouchMode(true);

        npTime.setMaxValue(59); npTime.setMinValue(0);
        npTime.setFocusable(true); npTime.setFocusableInTouchMode(true);

        final String[] formatVal = new String[]{"AM","PM"};
        // Values 1 and 2 show AM and PM; getFormat and setFormat rely on this 1=AM, 2=PM mapping.
        npFormat.setMinValue(1);npFormat.setMaxValue(2);
        npFormat.setDisplayedValues(formatVal);
        npFormat.setFocusable(true); npFormat.setFocusableInTouchMode(true);

        final String[] accurVal = new String[]{strAccuracyApprox, strAccuracyExact};
        // Value 1 shows Approx. and value 2 shows Exact, matching getAccuracy and setQuality.
        npAccuracy.setMinValue(1);npAccuracy.setMaxValue(2);
        npAccuracy.setDisplayedValues(accurVal);
        npAccuracy.setFocusable(true); npAccuracy.setFocusableInTouchMode(true);

        // Pads the displayed minute to two digits, so 5 shows as 05 while the picker value stays
        // 5.
        npTime.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format("%02d", value);
            }
        });

        npHr.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format("%02d", value);
            }
        });
    }

    private void init() {

        astroDetailFragment = (AstroDetailFragment) getActivity().getSupportFragmentManager().findFragmentByTag("current_fragment");
        if (getArguments() != null && getArguments().getString("selected_time") != null) {
            String strTimeOfBirth = getArguments().getString("selected_time");
            setHour(strTimeOfBirth);
            setMinute(strTimeOfBirth);
            setQuality(strTimeOfBirth);
            setFormat(strTimeOfBirth);
        }
    }

    private String getAccuracy(){
        return ((npAccuracy.getValue() == 1)? strAccuracyApproxValue : strAccuracyExactValue);
    }
    private String getFormat(){
        return ((npFormat.getValue() == 1)? "AM" : "PM");
    }

    private void setBirtTime(){

        // Zero-pads hour and minute by hand and joins the parts with two spaces, so hour 7, minute
        // 5, PM and accuracy 2 give "07:05  PM  exact". The setters below read this layout back by
        // position.
        strBirthTime = ((npHr.getValue() < 10) ? "0" + npHr.getValue() : npHr.getValue()+"") + ":"
                + ((npTime.getValue() < 10) ? "0" + npTime.getValue() : npTime.getValue() + "") +
                "  "+getFormat()+"  "
                + getAccuracy();
    }
    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.btn_cancel:
                if(astroDetailFragment != null){
                    astroDetailFragment.switchFragmentDrawer();
                }
                break;

            case R.id.btn_done:

                if(astroDetailFragment != null){
                    setBirtTime();
                    if(strBirthTime != null && !strBirthTime.equalsIgnoreCase(""))
                        astroDetailFragment.updateAstoDetail(AstroConstant.HOROSCOPE_DETAIL.BIRTH_TIME, strBirthTime, "");
                    astroDetailFragment.switchFragmentDrawer();
                }
                break;
        }
    }

    /**
     * Any occurrence of approx or Approx selects value 1. Any other non-blank text, including text
     * with no accuracy word, selects 2 (exact).
     */
    protected void setQuality(String strTimeOfBirth) {

        if(strTimeOfBirth != null && strTimeOfBirth.trim().length() > 0 ){

            if( strTimeOfBirth.contains(strAccuracyApproxValue) || strTimeOfBirth.contains(strAccuracyApprox)
                    || strTimeOfBirth.contains("approx") || strTimeOfBirth.contains("Approx")){
                npAccuracy.setValue(1);
            }else{
                npAccuracy.setValue(2);
            }
        }
    }

    protected void setFormat(String strTimeOfBirth) {

        if(strTimeOfBirth != null && strTimeOfBirth.trim().length() > 0 ){

            // A string without AM or am anywhere, even one with no meridian at all, ends up as PM.
            if( strTimeOfBirth.contains( "AM") || strTimeOfBirth.contains( "am")){
                npFormat.setValue(1);
            }else{
                npFormat.setValue(2);
            }
        }
    }


    protected void setHour(String strTimeOfBirth) {
        if(strTimeOfBirth != null && strTimeOfBirth.trim().length() > 0 ){

            // Expects the hour in the first two characters, as setBirtTime writes it. "07:05  PM
            // exact" yields "07", which Integer.valueOf reads as 7.
            String hr = strTimeOfBirth.substring(0, 2);
            if(hr.charAt(0)== '\0')
                hr = hr.substring(1);

            if(hr.length() > 0 ) {
                int hour = Integer.valueOf(hr);
                npHr.setValue(hour);
            }
        }
    }


    protected void setMinute(String strTimeOfBirth) {
        if(strTimeOfBirth != null && strTimeOfBirth.trim().length() > 0 ){

            String min = strTimeOfBirth;

            // Takes characters 3 and 4, the minutes after the colon in the HH:MM layout. "07:05
            // ..." yields "05", which is parsed as 5.
            min = min.substring(3, 5);
            if(min.charAt(0)== '\0')
                min = min.substring(1);

            if(min.length() > 0 ) {
                int minute = Integer.valueOf(min);
                npTime.setValue(minute);
            }
        }
    }

}
