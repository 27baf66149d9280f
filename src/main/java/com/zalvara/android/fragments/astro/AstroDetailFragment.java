/*
 * Shows a member's horoscope birth details (country, city, birth time, language, format) and
 * privacy choice, either read-only or editable, and saves changes through web services. On
 * creation it requests the stored details; the response lands in HDM and is copied into the
 * TextViews for display and into the str...ForApi fields, which hold the values the server
 * expects. Pickers open in a side drawer, and updateAstoDetail writes a picked value back into the
 * form. Saving compares the form with HDM and then sends a full save, sends a privacy-only save,
 * or just returns to view mode. toggleViewStatus tracks the mode, which drives the options menu,
 * the footers and which click listeners are attached.
 */
package com.zalvara.android.fragments.astro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvatra.ws.AsyncWebServiceAdapter;
import com.fenvatra.ws.WebServiceCallCompleteListener;
import com.zalvara.android.HoroscopeStyleActivity;
import com.zalvara.android.MainActivity;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.constants.AstroConstant;
import com.zalvara.android.custom.CustomProgressDialog;
import com.zalvara.android.fragments.BaseFragment;
import com.zalvara.android.model.HoroscopeDetailsModel;
import com.zalvara.android.model.astro.SaveHoroscopeModel;
import com.zalvara.android.model.astro.SaveHoroscopePrivacySettingModel;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.webhandler.AstroSaveApi;
import com.zalvara.android.webhandler.AstroSaveForPrivacySettingApi;
import com.zalvara.android.webhandler.HoroscopeDetailsAPI;
import com.elnoro.android.R;

import java.util.HashMap;
import java.util.Map;

/**
 * One listener serves every tappable row, label, button and privacy option; onClick tells them
 * apart by view id, so attaching or detaching this listener is what makes the form editable or
 * read-only.
 */
public class AstroDetailFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Argument key whose value chooses the starting mode: VIEW_FRAGMENT, compared
	 * case-insensitively, opens read-only; any other value, or no value, opens the editable form.
	 */
	public final static String OPEN_FRAGMENT = "OPENFRAGMENT";
	public static final String VIEW_FRAGMENT = "VIEW";
	public static final String EDIT_FRAGMENT = "Edit";

    /**
     * Display text of each field; the literal "Select" in any of them means nothing has been
     * chosen, and validation and picker arguments both test for it.
     */
    private TextView tvCountry, tvLanguage, tvCity, tvFormat,
            tvBirthTime, txtSelectedSetting;
    private RelativeLayout rlOptionCountry, rlMotherTongue, rloptionCity,
            rlOptionAstroFormat, rlOptionBirthTime, rilPrivacyStatus;
    private Button btnSave, btnCancel, btnViewHoroscope;
    private LinearLayout llDrawerRoot, ll_view_footer, ll_save_footer,
            linPrivacySettingOptions;
    private CheckedTextView chkTxtPrmum, chkTxtNon, chkTxtAll;
    private ImageView btnChangePrivacySetting;

    private DrawerLayout drawerAstroFragment;
    private ActionBar actionBar;

    /**
     * Maps the internal keys show_all, when_i_contact and hidden to the strings the server uses
     * ("Show All", "When I Contact", "Hidden"); filled by setPrivacySettingHM before any lookup.
     */
    private HashMap<String, String> mapForPrivacySetting;

    /**
     * One dialog shared by the details load, the full save and the privacy save; each shows it
     * only if it is not already showing and closes it when its response or error arrives.
     */
    private CustomProgressDialog progressDialog;

    private AsyncWebServiceAdapter<HoroscopeDetailsModel> horoscopeDetailsAdapter;
    /**
     * The save and privacy adapters are kept so that a new request, or confirming the cancel
     * dialog, can cancel one that is still pending.
     */
    private AsyncWebServiceAdapter<SaveHoroscopeModel> asyncSaveAdapter;
    private AsyncWebServiceAdapter<SaveHoroscopePrivacySettingModel> asyncPrivacySetterAdapter;

    /**
     * True while the read-only view is shown; onCreateOptionsMenu offers the edit item only then,
     * and goBack finishes the activity only then.
     */
    boolean toggleViewStatus = false;
    /**
     * Last details response from the server, null until the first load succeeds;
     * comparePrevSettings diffs the form against it and cancelling an edit restores the form from
     * it.
     */
    HoroscopeDetailsModel HDM = null;

    /**
     * Picker chosen by the latest onClick, handed to setDrawerFragment.
     */
    private Fragment fragment = null;

    private ScrollView scrollviewContainer;

    /**
     * The order matters: the privacy map must exist before anything looks up server values, views
     * must be bound before listeners and mode are set, and the details request runs last because
     * it uses the progress dialog created in initializeElements.
     */
    public View onCreateView(LayoutInflater inflator, ViewGroup container,
                             Bundle savedInstaceState) {
        View view = inflator.inflate(R.layout.add_horoscope_dtl, container,
                false);

        // Casting requires the host to be an ActionBarActivity; the reference is read again in
        // onResume.
        actionBar = ((ActionBarActivity) getActivity()).getSupportActionBar();
        setHasOptionsMenu(true);
        setPrivacySettingHM();
        initializeElements(view);
        initializeListener();
        editOrView();
        // Starts the details request on every view creation; when it returns it may fill the
        // fields or switch to edit mode, whichever mode editOrView chose.
        getHoroscopeDetailsAPI();
        return view;
    }

    /**
     * Example: an argument of "View" or "VIEW" gives the read-only view; "Edit", any other string
     * or a missing bundle gives the editable form.
     */
    private void editOrView() {
        if (getArguments() != null
                && getArguments().getString(OPEN_FRAGMENT) != null) {
            if (getArguments().getString(OPEN_FRAGMENT).equalsIgnoreCase(
                    VIEW_FRAGMENT)) {
                showViewHoroscope();
            } else {
                showEditHoroscope();
            }
        } else {
            showEditHoroscope();
        }
    }

    /**
     * Handles the Up button, but only when the fragment was opened in view mode; opened for
     * editing, Up does nothing here. In view mode it leaves the activity; with the drawer open it
     * closes the drawer; otherwise it discards edits by re-applying HDM and returns to the
     * read-only view.
     */
    private void goBack() {
        if (getArguments() != null
                && getArguments().getString(OPEN_FRAGMENT) != null
                && getArguments().getString(OPEN_FRAGMENT).equalsIgnoreCase(
                VIEW_FRAGMENT)) {
            if (toggleViewStatus) {
                goBackPress();
            } else if (drawerAstroFragment.isDrawerOpen(llDrawerRoot)) {
                drawerAstroFragment.closeDrawer(llDrawerRoot);
            } else {
                // Re-running the response handler on the stored model refills every field from
                // HDM; if HDM is null the handler does nothing and only the mode changes.
                handleDetailsReposne(HDM);
                showViewHoroscope();
            }
        }
    }

    /**
     * The privacy label is added to the arguments bundle only when the server status is known, so
     * callers may get an intent with no extras.
     */
    public void goBackPress() {
        // The fragment's own arguments are reused as the result extras, so whatever else they
        // carry goes back to the caller with the privacy label.
        Bundle bundle = getArguments();
        Intent intent = new Intent();
        if (HDM != null && HDM.getData() != null
                && HDM.getData().getHoroscope_status() != null) {
            // getTextForPrivacySetting also checks the matching option and updates the summary
            // label, then returns that option's display text, which becomes the result value.
            bundle.putString("current_privacy_setting",
                    getTextForPrivacySetting(HDM.getData().getHoroscope_status()));
            intent.putExtras(bundle);
        }
        // The result is RESULT_OK whether or not extras were attached.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnCase = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The keyboard is hidden through tvCountry's window token before navigating back,
                // so no soft keyboard lingers after leaving the form.
                InputMethodManager mgr = (InputMethodManager) getActivity()
                        .getSystemService(Activity.INPUT_METHOD_SERVICE);
                mgr.hideSoftInputFromWindow(tvCountry.getWindowToken(), 0);
                goBack();
                break;

            // The edit item exists only in view mode (see onCreateOptionsMenu), so this switches a
            // read-only screen to the editable form.
            case R.id.menu_edit:
                showEditHoroscope();
                break;

            default:
                returnCase = super.onOptionsItemSelected(item);
                break;
        }

        return returnCase;
    }

    /**
     * The drawer is locked closed in initializeElements, so it moves only through this method and
     * the explicit close calls in goBack.
     */
    public void switchFragmentDrawer() {
        if (drawerAstroFragment.isDrawerOpen(llDrawerRoot)) {
            drawerAstroFragment.closeDrawer(llDrawerRoot);

        } else {
            drawerAstroFragment.openDrawer(llDrawerRoot);

        }
    }

    /**
     * Reports whether the picker drawer is open.
     */
    public boolean isDrawerVisible() {

        if (drawerAstroFragment.isDrawerOpen(llDrawerRoot)) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onClick(View v) {
        // A fresh bundle per click carries the current selection into the picker; the "Select"
        // placeholder is sent as an empty string, e.g. tvCountry "Select" gives selected_country
        // "".
        Bundle intentData = new Bundle();
        switch (v.getId()) {
            // Each row and its label share one case by falling through, so tapping either opens
            // the same picker.
            case R.id.option_country:
                ;
            case R.id.txt_country:

                fragment = new AstroCountryFragment();
                intentData
                        .putString(
                                "selected_country",
                                tvCountry.getText().toString().trim()
                                        .equalsIgnoreCase("Select") ? "" : tvCountry
                                        .getText().toString());
                fragment.setArguments(intentData);
                setDrawerFragment();
                break;

            case R.id.option_city:

            case R.id.txt_city:
                // City depends on country: if the country is empty or "Select" (any case) a toast
                // is shown and the country picker opens instead, with no arguments.
                if (tvCountry.getText() == null || tvCountry.getText().toString().equalsIgnoreCase("") || tvCountry.getText().toString().equalsIgnoreCase("select")) {
                    Toast.makeText(getActivity(), "Please select country first", Toast.LENGTH_LONG).show();
                    fragment = new AstroCountryFragment();
                } else {
                    fragment = new AstroCityFragment();
                    // The city picker gets both the chosen country and the current city so it can
                    // list cities for that country and mark the current one.
                    intentData
                            .putString(
                                    "selected_country",
                                    tvCountry.getText().toString().trim()
                                            .equalsIgnoreCase("Select") ? "" : tvCountry
                                            .getText().toString());
                    intentData
                            .putString(
                                    "selected_city",
                                    tvCity.getText().toString().trim()
                                            .equalsIgnoreCase("Select") ? "" : tvCity
                                            .getText().toString());
                    fragment.setArguments(intentData);

                }
                setDrawerFragment();
                break;

            case R.id.astro_birth_time:
            case R.id.txt_birth_time:
                // Birth-time picker receives the current display time, from which
                // setTimeOfBirthAllParams later derives hour, minute, AM/PM and quality.
                fragment = new AstroBirthTimeFragment();
                intentData.putString("selected_time",
                        tvBirthTime.getText().toString().trim()
                                .equalsIgnoreCase("Select") ? "" : tvBirthTime
                                .getText().toString());
                fragment.setArguments(intentData);
                setDrawerFragment();
                break;

            case R.id.option_display_language:
            case R.id.txt_language:
                fragment = new AstroLanguageFragment();
                intentData
                        .putString(
                                "selected_language",
                                tvLanguage.getText().toString().trim()
                                        .equalsIgnoreCase("Select") ? "" : tvLanguage
                                        .getText().toString());
                fragment.setArguments(intentData);
                setDrawerFragment();
                break;

            case R.id.option_astro_format:

            case R.id.txt_astro_format:
                fragment = new AstroFormatFragment();
                intentData
                        .putString(
                                "selected_format",
                                tvFormat.getText().toString().trim()
                                        .equalsIgnoreCase("Select") ? "" : tvFormat
                                        .getText().toString());
                fragment.setArguments(intentData);
                setDrawerFragment();

                break;

            // Tapping the privacy summary swaps it for the three options. The posted second scroll
            // runs after the next layout pass, when the newly visible options have a height, so
            // the view really reaches the bottom.
            case R.id.ril_privacy_status:
                rilPrivacyStatus.setVisibility(View.GONE);
                linPrivacySettingOptions.setVisibility(View.VISIBLE);
                // getting the focus to linPrivacySettingOptions
                scrollviewContainer.fullScroll(ScrollView.FOCUS_DOWN);
                scrollviewContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollviewContainer.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
                break;

            // The three options act as a single choice: tapping an unchecked one checks it,
            // unchecks the other two, copies its label to the summary, collapses the options and
            // records the server value (e.g. "Show All"). Tapping the option already checked does
            // nothing and leaves the list open.
            case R.id.chktxt_visible_to_all:
                if (chkTxtAll.isChecked() == false) {
                    chkTxtAll.setChecked(true);
                    txtSelectedSetting.setText(chkTxtAll.getText().toString());
                    chkTxtPrmum.setChecked(false);
                    chkTxtNon.setChecked(false);
                    rilPrivacyStatus.setVisibility(View.VISIBLE);
                    linPrivacySettingOptions.setVisibility(View.GONE);
                    strPrivacySettingSelectedForApi = mapForPrivacySetting.get("show_all");
                }
                break;
            case R.id.chktxt_visible_to_prem_mem:
                if (chkTxtPrmum.isChecked() == false) {
                    chkTxtPrmum.setChecked(true);
                    txtSelectedSetting.setText(chkTxtPrmum.getText().toString());
                    chkTxtAll.setChecked(false);
                    chkTxtNon.setChecked(false);
                    rilPrivacyStatus.setVisibility(View.VISIBLE);
                    linPrivacySettingOptions.setVisibility(View.GONE);
                    strPrivacySettingSelectedForApi = mapForPrivacySetting.get("when_i_contact");
                }
                break;
            case R.id.chktxt_visible_to_non:
                if (chkTxtNon.isChecked() == false) {
                    chkTxtNon.setChecked(true);
                    txtSelectedSetting.setText(chkTxtNon.getText().toString());
                    chkTxtAll.setChecked(false);
                    chkTxtPrmum.setChecked(false);
                    rilPrivacyStatus.setVisibility(View.VISIBLE);
                    linPrivacySettingOptions.setVisibility(View.GONE);
                    strPrivacySettingSelectedForApi = mapForPrivacySetting.get("hidden");
                }
                break;

            case R.id.btn_save_astro_dtl:

                // Saving first decides whether anything changed and what kind of request, if any,
                // is needed.
                comparePrevSettings();
                break;

            case R.id.btn_cancel_astro_dtl:

                // Asks for confirmation before discarding edits; the empty strings are not used by
                // that alert type.
                showAlert(Alert_type.ONE.ordinal(), "", "", "", false);
                break;

            case R.id.btn_view_horoscope:
                // Without a view URL from the server, a one-button notice is shown with flag
                // false, so dismissing it does not reload the details.
                if (HDM != null && HDM.getData() != null && HDM.getData().getHoroscope_view_url() != null) {
                    showHoroscope(HDM.getData().getHoroscope_view_url(), "");
                } else {
                    showAlert(Alert_type.TWO.ordinal(), "", "Your Horoscope is being generated", "OK", false);
                }
                break;

            default:
                break;
        }

    }

    /**
     * Places the chosen picker into the drawer container and then toggles the drawer, which opens
     * it when closed. commitAllowingStateLoss lets the transaction go through even after the
     * activity has saved its state, accepting that it may be lost.
     */
    private void setDrawerFragment() {
        if (fragment != null) {
            FragmentManager fragmentManager = getActivity()
                    .getSupportFragmentManager();
            fragmentManager.beginTransaction()
                    .replace(R.id.fl_astro_child_fragments, fragment)
                    .commitAllowingStateLoss();
        } else {
            Log.e("MainActivity", "Error in creating fragment");
        }
        switchFragmentDrawer();
    }

    /**
     * The alert kind is passed to showAlert as its ordinal and turned back into a constant with
     * values(), so the declaration order fixes the mapping: ONE is 0, TWO is 1, THREE is 2.
     */
    private static enum Alert_type {
        ONE, TWO, THREE
    }

    /**
     * Builds one of three dialogs. ONE confirms discarding edits; TWO and THREE show a message
     * with one button. With flag true, TWO reloads the details and enters view mode, while THREE
     * only enters view mode.
     */
    private void showAlert(int intCase, String title, String message,
                           String btnName, final boolean flag) {
        AlertDialog.Builder adb = new AlertDialog.Builder(getActivity());
        final AlertDialog ad = adb.create();
        Alert_type alertCase = Alert_type.values()[intCase];
        switch (alertCase) {
            case ONE:
                adb.setTitle("Are you sure you want to cancel Horoscope details?");
                adb.setMessage("Your Horoscope details or Privacy settings will not be saved");
                // Here "OK", the negative button, discards the edits: pending save and privacy
                // requests are cancelled and the fields are restored from HDM by setData.
                // "Cancel", the positive button, only closes the dialog so editing continues.
                adb.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        ad.dismiss();
                        if (asyncSaveAdapter != null)
                            asyncSaveAdapter.cancel();
                        if (asyncPrivacySetterAdapter != null)
                            asyncPrivacySetterAdapter.cancel();
                        setData();
                        // Where the user lands after discarding depends on how the fragment was
                        // opened: view mode returns to the read-only view; otherwise the host's
                        // left navigation drawer is opened, which requires the host to be
                        // MainActivity.
                        if (getArguments() != null
                                && getArguments().getString(OPEN_FRAGMENT) != null
                                && getArguments().getString(OPEN_FRAGMENT).equalsIgnoreCase(VIEW_FRAGMENT)) {
                            showViewHoroscope();
                        } else if (((MainActivity) getActivity()) != null && ((MainActivity) getActivity()).mDrawerLayout != null) {
                            ((MainActivity) getActivity()).mDrawerLayout.openDrawer(Gravity.LEFT);
                        }

                    }
                });
                adb.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        ad.dismiss();
                    }
                });
                adb.show();
                break;

            case TWO:
                AlertDialog.Builder adb1 = new AlertDialog.Builder(getActivity());
                adb1.setMessage(message);
                adb1.setNegativeButton(btnName, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ad.dismiss();
                        if (flag) {
                            // Reloads from the server so that HDM and the fields reflect what was
                            // just saved before the read-only view is shown.
                            getHoroscopeDetailsAPI();
                            showViewHoroscope();
                        }
                    }
                });

                adb1.show();
                break;
            case THREE:
                AlertDialog.Builder adb2 = new AlertDialog.Builder(getActivity());
                adb2.setMessage(message);
                adb2.setNegativeButton(btnName, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ad.dismiss();
                        if (flag) {
                            showViewHoroscope();
                        }
                    }
                });

                adb2.show();
                break;
            default:
                break;
        }
    }

    /**
     * Clears the items supplied by the host and inflates the edit item only in view mode;
     * callForABUpdate forces this to run again after each mode change.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
        if (toggleViewStatus) {
            inflater.inflate(R.menu.edit_on_menu, menu);
        }
    }

    /**
     * Only the title differs between modes; the subtitle is always cleared.
     */
    private void setOrUpdateActionBar(boolean ifViewHoroscope) {
        if (ifViewHoroscope) {
            actionBar.setTitle("Horoscope Details");
            actionBar.setSubtitle(null);
        } else {
            actionBar.setTitle("Add Horoscope Details");
            actionBar.setSubtitle(null);
        }

    }

    /**
     * Asks the activity to rebuild its options menu: below API 11 through the support method, from
     * API 11 on through the framework method, e.g. API 10 takes the support branch.
     */
    private void callForABUpdate() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
            getActivity().supportInvalidateOptionsMenu();
        else
            getActivity().invalidateOptionsMenu();
    }

    /**
     * Enters the editable form: the flag is set before the menu refresh so the edit item
     * disappears, the save footer replaces the view footer, each field gets a trailing arrow to
     * show it can be tapped, and every form listener is attached again.
     */
    private void showEditHoroscope() {
        toggleViewStatus = false;
        callForABUpdate();
        setOrUpdateActionBar(toggleViewStatus);
        ll_save_footer.setVisibility(View.VISIBLE);
        ll_view_footer.setVisibility(View.GONE);
        tvCountry
                .setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        getActivity().getApplicationContext()
                                .getResources()
                                .getDrawable(
                                        R.drawable.list_arrow), null);
        tvCity.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getActivity()
                        .getApplicationContext()
                        .getResources()
                        .getDrawable(
                                R.drawable.list_arrow), null);
        tvLanguage.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getActivity()
                        .getApplicationContext()
                        .getResources()
                        .getDrawable(
                                R.drawable.list_arrow), null);
        tvBirthTime.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getActivity()
                        .getApplicationContext()
                        .getResources()
                        .getDrawable(
                                R.drawable.list_arrow), null);
        tvFormat.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getActivity()
                        .getApplicationContext()
                        .getResources()
                        .getDrawable(
                                R.drawable.list_arrow), null);
        //function to change privacy setting button
        btnChangePrivacySetting.setVisibility(View.VISIBLE);
        initializeListener();

    }

    /**
     * Enters the read-only view: removes the arrows, collapses the privacy options back to the
     * summary and detaches the form listeners. The view-horoscope button keeps its listener
     * because switchOffListener does not touch it.
     */
    private void showViewHoroscope() {
        toggleViewStatus = true;
        callForABUpdate();
        setOrUpdateActionBar(toggleViewStatus);
        ll_save_footer.setVisibility(View.GONE);
        ll_view_footer.setVisibility(View.VISIBLE);
        tvCountry.setCompoundDrawables(null, null, null, null);
        tvCity.setCompoundDrawables(null, null, null, null);
        tvLanguage.setCompoundDrawables(null, null, null, null);
        tvBirthTime.setCompoundDrawables(null, null, null, null);
        tvFormat.setCompoundDrawables(null, null, null, null);
        //function to change privacy setting button
        btnChangePrivacySetting.setVisibility(View.GONE);
        rilPrivacyStatus.setVisibility(View.VISIBLE);
        linPrivacySettingOptions.setVisibility(View.GONE);
        switchOffListener();
    }

    /**
     * Chooses the request. With no details or no data, or a "no_results" error (nothing stored
     * yet), it goes straight to validation and a full save. Otherwise the else-if chain stops at
     * the first differing detail and asks for a full save, which also carries privacy; privacy is
     * compared only when every detail matches; with no change at all it just returns to view mode.
     */
    private void comparePrevSettings() {
        boolean flagIndicatingUserUpdates;
        boolean flagIndicatingPrivacySettingChangeOnly;
        if (HDM != null && HDM.getData() != null) {
            if (HDM.getData().getError() != null && HDM.getData().getError().getStatus_val() != null
                    && HDM.getData().getError().getStatus_val().equalsIgnoreCase("no_results")) {
                validateNSave();
            } else if (HDM.getData() != null) {
                flagIndicatingUserUpdates = false;
                flagIndicatingPrivacySettingChangeOnly = false;
                // Comparisons are trimmed and case-insensitive, and a null server value skips that
                // check, so it counts as unchanged. Example: server "Canada" against field "canada
                // " matches, and the chain moves on to the city.
                if (HDM.getData().getCountryofbirth() != null
                        && !HDM.getData()
                        .getCountryofbirth()
                        .trim()
                        .equalsIgnoreCase(
                                tvCountry.getText().toString().trim())) {
                    flagIndicatingUserUpdates = true;
                } else if (HDM.getData().getCityofbirth_display() != null
                        && !HDM.getData()
                        .getCityofbirth_display()
                        .trim()
                        .equalsIgnoreCase(
                                tvCity.getText().toString().trim())) {
                    flagIndicatingUserUpdates = true;
                } else if (HDM.getData().getCityofbirth() != null
                        && !HDM.getData()
                        .getCityofbirth()
                        .trim()
                        .equalsIgnoreCase(strCityForApi.trim())) {
                    flagIndicatingUserUpdates = true;
                } else if ((HDM.getData().getAstrostatus() != null)
                        && !HDM.getData().getHoroscope_style().trim()
                        .equalsIgnoreCase(
                                tvFormat.getText().toString().trim())) {
                    flagIndicatingUserUpdates = true;
                } else if (HDM.getData().getLanguage_display() != null&&! HDM.getData().getLanguage_display()
                                .trim()
                                .equalsIgnoreCase(
                                        tvLanguage.getText().toString().trim())) {
                    flagIndicatingUserUpdates = true;
                } else if (HDM.getData().getLanguage_format() != null
                        && !HDM.getData().getLanguage_format().trim()
                        .equalsIgnoreCase(strLanguageForApi)) {
                    flagIndicatingUserUpdates = true;
                } else if (HDM.getData().getTimeofbirth_display() != null && !HDM
                        .getData().getTimeofbirth_display().replace(",", "")
                        .trim()
                        .equalsIgnoreCase(
                                tvBirthTime.getText().toString().trim())) {
                    flagIndicatingUserUpdates = true;
                } else if (HDM.getData().getTimeofbirth_hour() != null && !HDM
                        .getData().getTimeofbirth_hour().trim()
                        .equalsIgnoreCase(strTimeofbirthHourForApi.trim())) {
                    flagIndicatingUserUpdates = true;
                } else if (HDM.getData().getTimeofbirth_min() != null
                        && !HDM.getData().getTimeofbirth_min().trim()
                        .equalsIgnoreCase(strTimeofbirthMinuteForApi.trim())) {
                    flagIndicatingUserUpdates = true;
                } else if (HDM.getData().getTimeofbirth_ampm() != null
                        && !HDM.getData().getTimeofbirth_ampm().trim()
                        .equalsIgnoreCase(strTimeofbirthFormatForApi.trim())) {
                    flagIndicatingUserUpdates = true;
                } else if (HDM.getData().getTime_quality() != null
                        && !HDM.getData().getTime_quality().trim()
                        .equalsIgnoreCase(strTimeofbirthQualityForApi.trim())) {
                    flagIndicatingUserUpdates = true;
                } else if (HDM.getData().getHoroscope_status() != null
                        && !HDM.getData().getHoroscope_status().trim()
                        .equalsIgnoreCase(strPrivacySettingSelectedForApi.trim())) {
                    flagIndicatingPrivacySettingChangeOnly = true;
                }

                if (flagIndicatingUserUpdates)
                    validateNSave();
                else if (flagIndicatingPrivacySettingChangeOnly)
                    savePrivacySettingsOnServer();
                else
                    showViewHoroscope();
            }
        } else {
            validateNSave();
        }
    }

    /**
     * Checks the fields in a fixed order (country, city, birth time, language, format, privacy);
     * the first one that is empty or "Select" gets a toast and stops the save, so only one message
     * shows at a time.
     */
    private void validateNSave() {
        if (tvCountry.getText().toString().equalsIgnoreCase("")
                || tvCountry.getText().toString().trim()
                .equalsIgnoreCase("Select")) {
            Toast.makeText(getActivity(), "Please select country",
                    Toast.LENGTH_SHORT).show();
        }

        else if (tvCity.getText().toString().equalsIgnoreCase("")
                || tvCity.getText().toString().trim().equalsIgnoreCase("Select")) {
            Toast.makeText(getActivity(), "Please select city",
                    Toast.LENGTH_SHORT).show();

        }

        else if (tvBirthTime.getText().toString().equalsIgnoreCase("")
                || tvBirthTime.getText().toString().trim()
                .equalsIgnoreCase("Select")) {
            Toast.makeText(getActivity(), "Please select birth time",
                    Toast.LENGTH_SHORT).show();
        }

        else if (tvLanguage.getText().toString().equalsIgnoreCase("")
                || tvLanguage.getText().toString().trim()
                .equalsIgnoreCase("Select")) {
            Toast.makeText(getActivity(), "Please select language",
                    Toast.LENGTH_SHORT).show();

        }

        else if (tvFormat.getText().toString().equalsIgnoreCase("")
                || tvFormat.getText().toString().trim()
                .equalsIgnoreCase("Select")) {
            Toast.makeText(getActivity(), "Please select format",
                    Toast.LENGTH_SHORT).show();
        } else if(!chkTxtAll.isChecked() && !chkTxtNon.isChecked() && !chkTxtPrmum.isChecked()){
            Toast.makeText(getActivity(),"Please set privacy setting", Toast.LENGTH_SHORT).show();
        }else {
            // Locks the privacy row and hides its change button while the save is in flight; the
            // error callback puts both back.
            rilPrivacyStatus.setOnClickListener(null);
            btnChangePrivacySetting.setVisibility(View.GONE);
            saveHoroscopeDetailOnServer();
        }
    }

    /**
     * Sends the full detail map, cancelling any earlier save still pending. On a non-null result
     * the returned expdt is stored in preferences and the model goes to showHoDetails; on error
     * the dialog closes, the privacy controls are restored and a toast asks the user to retry.
     */
    private void saveHoroscopeDetailOnServer() {
        if (progressDialog != null && !progressDialog.isShowing())
            progressDialog.show();
        // Applies to the dialog already showing as well, so it cannot be dismissed with Back while
        // the request runs.
        progressDialog.setCancelable(false);
        AstroSaveApi astroSaveAPI = new AstroSaveApi(getActivity()
                .getApplicationContext(), getHoroscopeParam(true));
        astroSaveAPI.setDebug(true);
        if (asyncSaveAdapter != null) {
            asyncSaveAdapter.cancel();
        }
        asyncSaveAdapter = new AsyncWebServiceAdapter<SaveHoroscopeModel>();
        asyncSaveAdapter.getResponseObject(astroSaveAPI,
                new WebServiceCallCompleteListener() {
                    @Override
                    public void onError(String error) {
                        if (progressDialog != null
                                && progressDialog.isShowing()) {
                            progressDialog.cancel();
                        }
                        rilPrivacyStatus.setOnClickListener(AstroDetailFragment.this);
                        btnChangePrivacySetting.setVisibility(View.VISIBLE);
                        Toast.makeText(getActivity(), "Unable to save Horoscope details, please try again",
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCallComplete(Object result, int type) {
                        if (progressDialog != null
                                && progressDialog.isShowing()) {
                            progressDialog.cancel();
                        }
                        if (result != null) {
                            PreferenceUtil.getInstance(getActivity())
                                    .setPreference(
                                            "expdt",
                                            ((SaveHoroscopeModel) result)
                                                    .getExpdt());
                            showHoDetails((SaveHoroscopeModel) result);
                        }
                    }
                }, 1);
    }

    /**
     * Copies HDM into the form: display values into the TextViews ("Select" when missing) and
     * server values into the str...ForApi fields ("" when missing). When HDM exists but has no
     * data, nothing is changed. It always returns false.
     */
    private boolean setData() {
        if (HDM != null) {
            if (HDM.getData() != null) {
                if (HDM.getData().getCountryofbirth() != null) {
                    tvCountry.setText(HDM.getData().getCountryofbirth());
                } else {
                    tvCountry.setText("Select");
                }
                if (HDM.getData().getCityofbirth_display() != null) {
                    tvCity.setText(HDM.getData().getCityofbirth_display());
                } else {
                    tvCity.setText("Select");
                }

                if (HDM.getData().getCityofbirth() != null) {
                    strCityForApi = HDM.getData().getCityofbirth();
                } else {
                    strCityForApi = "";
                }
                if ((HDM.getData().getAstrostatus()) != null) {
                    tvFormat.setText(HDM.getData().getHoroscope_style());
                } else {
                    tvFormat.setText("Select");
                }

                if (HDM.getData().getLanguage_display() != null) {
                    tvLanguage.setText(HDM.getData().getLanguage_display());
                } else {
                    tvLanguage.setText("Select");
                }
                if (HDM.getData().getLanguage_format() != null) {
                    strLanguageForApi = HDM.getData().getLanguage_format();
                } else {
                    strLanguageForApi = "";
                }

                if (HDM.getData().getTimeofbirth_display() != null) {
                    // Trimmed and comma-free, the same form comparePrevSettings uses, so an
                    // untouched birth time is not seen as a change.
                    tvBirthTime
                            .setText(HDM.getData().getTimeofbirth_display()
                                    .trim().replace(",", ""));
                } else {
                    tvBirthTime.setText("Select");
                }
                // An unknown or empty status falls through to Show All inside
                // getTextForPrivacySetting.
                if (HDM.getData().getHoroscope_status() != null) {
                    getTextForPrivacySetting(HDM.getData().getHoroscope_status().toString());
                } else {
                    getTextForPrivacySetting("");
                }
                // The four birth-time values are taken together only when all are present; if any
                // one is missing all four are cleared, so they never hold a mix of server and
                // empty values.
                if (HDM.getData().getTimeofbirth_hour() != null &&
                        HDM.getData().getTimeofbirth_min() != null &&
                        HDM.getData().getTimeofbirth_ampm() != null &&
                        HDM.getData().getTime_quality() != null) {
                    strTimeofbirthHourForApi = HDM.getData().getTimeofbirth_hour();
                    strTimeofbirthMinuteForApi = HDM.getData().getTimeofbirth_min();
                    strTimeofbirthFormatForApi = HDM.getData().getTimeofbirth_ampm();
                    strTimeofbirthQualityForApi = HDM.getData().getTime_quality();
                } else {
                    strTimeofbirthHourForApi = "";
                    strTimeofbirthMinuteForApi = "";
                    strTimeofbirthFormatForApi = "";
                    strTimeofbirthQualityForApi = "";

                }
            }
        } else {
            tvCountry.setText("Select");
            tvCity.setText("Select");
            tvFormat.setText("Select");
            tvLanguage.setText("Select");
            tvBirthTime.setText("Select");

            strCityForApi = "";
            strLanguageForApi = "";
            getTextForPrivacySetting("");

            strTimeofbirthHourForApi = "";
            strTimeofbirthMinuteForApi = "";
            strTimeofbirthFormatForApi = "";
            strTimeofbirthQualityForApi = "";

        }
        return false;
    }

    /**
     * Reacts to the full-save response: SUCCESS_CODE with a non-empty status_val shows a notice
     * whose button reloads the details and enters view mode; status "101" with a non-empty
     * errorString shows the error and leaves the form editable. Any other status, or an empty
     * message, shows nothing.
     */
    private void showHoDetails(SaveHoroscopeModel horocopeModel) {
        if (horocopeModel != null
                && horocopeModel.getStatus() != null) {
            if (horocopeModel.getStatus().equalsIgnoreCase(
                    AppConstants.SUCCESS_CODE)) {
                if (horocopeModel.getData().getStatus_val() != null
                        && !horocopeModel.getData().getStatus_val()
                        .equalsIgnoreCase("")) {
                    showAlert(Alert_type.TWO.ordinal(), "",
                            horocopeModel.getData().getStatus_val(), "OK",
                            true);
                }
            } else if (horocopeModel.getStatus().equalsIgnoreCase("101")) {
                if (horocopeModel.getData().getErrorString() != null
                        && !horocopeModel.getData().getErrorString()
                        .equalsIgnoreCase("")) {
                    showAlert(Alert_type.TWO.ordinal(), "",
                            horocopeModel.getData().getErrorString(),
                            "OK", false);
                }
            }
        }
    }

    /**
     * Writes a value picked elsewhere into the form; updateKey is used only for the city, where it
     * becomes the server city value.
     */
    public void updateAstoDetail(
            AstroConstant.HOROSCOPE_DETAIL horosUpdateType, String updateVal,
            String updateKey) {
        String strPrevSelCountry = "";
        switch (horosUpdateType) {
            case BIRTH_COUNTRY:
                strPrevSelCountry = tvCountry.getText().toString();
                tvCountry.setText(updateVal);
                // A different country (compared case-insensitively) resets the city display to
                // "Select", so the user has to pick a city in the new country before validation
                // passes.
                if(!updateVal.equalsIgnoreCase(strPrevSelCountry)) {
                    tvCity.setText("Select");
                }
                break;
            case BIRTH_CITY:
                tvCity.setText(updateVal);
                strCityForApi = updateKey;
                break;
            case BIRTH_TIME:
                tvBirthTime.setText(updateVal);
                // The display time is the only source for the four time values sent to the server,
                // so they are derived again on every time pick.
                setTimeOfBirthAllParams();
                break;
            case FORMAT:
                tvFormat.setText(updateVal);
                break;
            case LANGUAGE:
                tvLanguage.setText(updateVal);
                // Clearing the stored language code makes getLanguage derive it from the display
                // name instead of sending the old code.
                strLanguageForApi = "";
                break;
            default:
                break;
        }
        ZalvaraUtils.hideKeyboard(getActivity().getCurrentFocus());
    }

    @Override
    public void onResume() {
        super.onResume();
        actionBar = ((ActionBarActivity) getActivity()).getSupportActionBar();

        // Reports this screen under the name "Settings" through ZalvaraUtils.gaTracker on each
        // resume.
        ZalvaraUtils.gaTracker(getActivity(), "Settings");

    }

    private void initializeElements(View view) {
        drawerAstroFragment = (DrawerLayout) view
                .findViewById(R.id.drawer_layout);
        tvCountry = (TextView) view.findViewById(R.id.set_country);
        scrollviewContainer = (ScrollView) view.findViewById(R.id.scoller);
        // Locked closed with no listener, so the drawer cannot be swiped open and moves only
        // through switchFragmentDrawer.
        drawerAstroFragment.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerAstroFragment.setDrawerListener(null);
        llDrawerRoot = (LinearLayout) view.findViewById(R.id.drawer_root);
        ll_view_footer = (LinearLayout) view
                .findViewById(R.id.ll_view_horoscope);
        ll_save_footer = (LinearLayout) view
                .findViewById(R.id.ll_save_horoscope);
        rlOptionCountry = (RelativeLayout) view
                .findViewById(R.id.option_country);
        rlMotherTongue = (RelativeLayout) view
                .findViewById(R.id.option_display_language);
        rloptionCity = (RelativeLayout) view.findViewById(R.id.option_city);
        rlOptionAstroFormat = (RelativeLayout) view
                .findViewById(R.id.option_astro_format);
        rlOptionBirthTime = (RelativeLayout) view
                .findViewById(R.id.astro_birth_time);
        ll_view_footer.setOnClickListener(this);
        tvCountry = (TextView) view.findViewById(R.id.txt_country);
        tvLanguage = (TextView) view.findViewById(R.id.txt_language);
        tvCity = (TextView) view.findViewById(R.id.txt_city);
        tvFormat = (TextView) view.findViewById(R.id.txt_astro_format);
        tvBirthTime = (TextView) view.findViewById(R.id.txt_birth_time);
        btnSave = (Button) view.findViewById(R.id.btn_save_astro_dtl);
        btnCancel = (Button) view.findViewById(R.id.btn_cancel_astro_dtl);
        btnViewHoroscope = (Button) view.findViewById(R.id.btn_view_horoscope);
        btnViewHoroscope.setOnClickListener(this);

        // Created here once per view creation; the load, the save and the privacy save all rely on
        // it existing and call setCancelable on it directly.
        progressDialog = new CustomProgressDialog(getActivity(),
                R.drawable.green_bg);
        progressDialog.setCanceledOnTouchOutside(false);
        chkTxtPrmum = (CheckedTextView) view
                .findViewById(R.id.chktxt_visible_to_prem_mem);
        chkTxtNon = (CheckedTextView) view
                .findViewById(R.id.chktxt_visible_to_non);
        chkTxtAll = (CheckedTextView) view
                .findViewById(R.id.chktxt_visible_to_all);
        linPrivacySettingOptions = (LinearLayout) view.findViewById(R.id.lin_privacy_setting_options);
        rilPrivacyStatus = (RelativeLayout) view.findViewById(R.id.ril_privacy_status);
        btnChangePrivacySetting = (ImageView) view.findViewById(R.id.btnChangePrivacySetting);
        txtSelectedSetting = (TextView) view.findViewById(R.id.currently_selected_setting);
    }

    /**
     * Opens HoroscopeStyleActivity with the URL under "url" and the title under "atitle"; the one
     * call in this code passes an empty title.
     */
    private void showHoroscope(final String horoscopeUrl, String userName) {
        Bundle data = new Bundle();
        data.putString("url", horoscopeUrl);
        data.putString("atitle", userName);

        Intent styleIntent = new Intent(getActivity(),
                HoroscopeStyleActivity.class);
        styleIntent.putExtras(data);
        getActivity().startActivity(styleIntent);
    }

    /**
     * Loads the stored details with only the default parameters. On error the dialog just closes
     * and the fields keep their current text; a non-null result goes to handleDetailsReposne
     * before the dialog closes.
     */
    private void getHoroscopeDetailsAPI() {

        HoroscopeDetailsAPI horoscopeDetailsAPI = new HoroscopeDetailsAPI(
                getActivity(), ZalvaraUtils.addDefaultParameter(getActivity(),
                new HashMap<String, String>()));

        horoscopeDetailsAPI.setDebug(true);
        if (progressDialog != null && !progressDialog.isShowing())
            progressDialog.show();
        progressDialog.setCancelable(false);
        horoscopeDetailsAdapter = new AsyncWebServiceAdapter<HoroscopeDetailsModel>();
        horoscopeDetailsAdapter.getResponseObject(horoscopeDetailsAPI,
                new WebServiceCallCompleteListener() {

                    @Override
                    public void onError(String error) {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onCallComplete(Object result, int type) {

                        if (result != null) {
                            handleDetailsReposne(result);
                        }
                        progressDialog.dismiss();
                    }
                }, 1);

    }

    /**
     * Stores the response in HDM whatever its status. SUCCESS_CODE with a "no_results" error means
     * nothing is stored yet, so the form opens for editing; SUCCESS_CODE with data fills the
     * fields; LOGOUT_STATUS_CODE logs the member out. Any other status changes nothing on screen.
     */
    private void handleDetailsReposne(Object object) {
        HDM = (HoroscopeDetailsModel) object;
        if (HDM != null) {

            if (HDM.getStatus().equalsIgnoreCase(AppConstants.SUCCESS_CODE)) {
                if (HDM.getData() != null && HDM.getData().getError() != null && HDM.getData().getError().getStatus_val() != null
                        && HDM.getData().getError().getStatus_val().equalsIgnoreCase("no_results")) {
                    showEditHoroscope();
                } else if (HDM.getData() != null) {
                    setData();
                }
            } else if (HDM.getStatus().equalsIgnoreCase(
                    AppConstants.LOGOUT_STATUS_CODE)) {
                ZalvaraUtils.logout(getActivity());
            }
        }
    }

    private final String strDefault = "Select";
    private final String strWhenIC = "when_i_contact";
    private final String strHidden = "hidden";
    private final String strShowA = "show_all";

    /**
     * Server values kept apart from display text; set by setData and updateAstoDetail, read by the
     * getters that build the request map and by comparePrevSettings.
     */
    private String strCityForApi = "";
    private String strLanguageForApi = "";
    private String strTimeofbirthHourForApi = "";
    private String strTimeofbirthMinuteForApi = "";
    private String strTimeofbirthFormatForApi = "";
    private String strTimeofbirthQualityForApi = "";
    /**
     * Server value of the chosen privacy option; setPrivacySettingHM starts it at "When I
     * Contact", and option clicks, getTextForPrivacySetting and getHoroscopeParam overwrite it.
     */
    private String strPrivacySettingSelectedForApi = "";

    /**
     * Checks the option whose server value matches strPrivacy (case-insensitively), unchecks the
     * others, updates the summary and the stored value, and returns that option's label. Example:
     * "hidden" matches "Hidden" and selects chkTxtNon; any other text, including "", selects Show
     * All. strPrivacy must not be null.
     */
    private String getTextForPrivacySetting(String strPrivacy) {

        String privacyText;
        if (strPrivacy.equalsIgnoreCase(mapForPrivacySetting.get("when_i_contact"))) {
            txtSelectedSetting.setText(chkTxtPrmum.getText().toString());
            chkTxtAll.setChecked(false);
            chkTxtNon.setChecked(false);
            chkTxtPrmum.setChecked(true);
            strPrivacySettingSelectedForApi = mapForPrivacySetting.get("when_i_contact");
            privacyText = chkTxtPrmum.getText().toString();
        } else if (strPrivacy.equalsIgnoreCase(mapForPrivacySetting.get("hidden"))) {
            txtSelectedSetting.setText(chkTxtNon.getText().toString());
            chkTxtAll.setChecked(false);
            chkTxtNon.setChecked(true);
            chkTxtPrmum.setChecked(false);
            strPrivacySettingSelectedForApi = mapForPrivacySetting.get("hidden");
            privacyText = chkTxtNon.getText().toString();
        } else {
            txtSelectedSetting.setText(chkTxtAll.getText().toString());
            chkTxtAll.setChecked(true);
            chkTxtNon.setChecked(false);
            chkTxtPrmum.setChecked(false);
            strPrivacySettingSelectedForApi = mapForPrivacySetting.get("show_all");
            privacyText = chkTxtAll.getText().toString();
        }

        return privacyText;
    }

    private String getPrivacySettings() {
        // Reads the checked option: all gives "Show All", none-visible gives "Hidden", and
        // otherwise, including when nothing is checked, it gives "When I Contact".
        return chkTxtAll.isChecked() ? mapForPrivacySetting.get("show_all") : chkTxtNon
                .isChecked() ? mapForPrivacySetting.get("hidden") : mapForPrivacySetting.get("when_i_contact");
    }

    private String getCountry() {

        return tvCountry.getText().toString();
    }

    private String getHoroStyle() {

        return tvFormat.getText().toString();
    }

    /**
     * Builds the request parameters: true gives the full detail map with privacy under
     * display_setting; false gives only display_option. Both add client_mode, the stored
     * memberlogin and the default parameters. Country and horoscope_style are sent as their
     * display text.
     */
    private Map<String, String> getHoroscopeParam(boolean onlyDisplaySettings) {
        Map<String, String> map = new HashMap<String, String>();
        if (onlyDisplaySettings) {
            map.put("countryofbirth", getCountry());
            map.put("cityofbirth", getCity());
            map.put("timeofbirth_hour", getHour());
            map.put("timeofbirth_min", getMinute());
            map.put("timeofbirth_ampm", getFormat());
            map.put("time_quality", getQuality());
            map.put("language_format", getLanguage());
            map.put("horoscope_style", getHoroStyle());
            map.put("display_setting", getPrivacySettings());
        } else {
            map.put("display_option", getPrivacySettings());
        }

        map.put("client_mode", "app");
        // Records the privacy value being sent, so handlePrivacySettigApiResponse can write
        // exactly this value into HDM on success.
        strPrivacySettingSelectedForApi = getPrivacySettings();
        map.put("memberlogin", PreferenceUtil.getInstance(
                getActivity().getApplicationContext()).getPreference(
                "logger_memberlogin"));
        return ZalvaraUtils.addDefaultParameter(getActivity()
                .getApplicationContext(), map);
    }

    private String getBirthTime() {
        return tvBirthTime.getText().toString();
    }

    /**
     * Example: "11:20 AM Approx" gives hour "11", minute "20", format "am" and quality "approx".
     */
    private void setTimeOfBirthAllParams() {
        strTimeofbirthHourForApi = calculateHour();
        strTimeofbirthMinuteForApi = calculateMinute();
        strTimeofbirthFormatForApi = calculateFormat();
        strTimeofbirthQualityForApi = calculateQuality();

    }


    protected String getCity() {
        return strCityForApi;
    }


    protected String getHour() {
        return strTimeofbirthHourForApi;
    }

    protected String getMinute() {
        return strTimeofbirthMinuteForApi;
    }

    protected String getFormat() {
        return strTimeofbirthFormatForApi;
    }

    protected String getQuality() {
        return strTimeofbirthQualityForApi;

    }

    protected String calculateQuality() {

        // Lowercasing first lets "Approx" or "APPROX" match; any text without it counts as
        // "accurate".
        return getBirthTime().toLowerCase().contains("approx") ? "approx" : "accurate";
    }

    protected String calculateFormat() {
        // Case-sensitive: only an uppercase "AM" gives "am"; everything else, including "am",
        // gives "pm".
        return getBirthTime().contains("AM") ? "am" : "pm";
    }

    protected String calculateHour() {
        String hour = getBirthTime();
        // Expects a two-digit hour at the start of the display text; a string shorter than two
        // characters makes substring throw.
        hour = getBirthTime().substring(0, 2); // 11:20 AM
        return hour;
    }

    protected String calculateMinute() {
        // Takes the characters after the colon in "hh:mm", e.g. "11:20 AM" gives "20"; the text
        // must be at least five characters long.
        return getBirthTime().substring(3, 5);
    }

    /**
     * Prefers the server language code; without one it uses the first three letters of the display
     * name in upper case, e.g. "English" gives "ENG". The display name must then be at least three
     * characters long.
     */
    protected String getLanguage() {
        if (strLanguageForApi != null && !strLanguageForApi.equalsIgnoreCase("")) {
            return strLanguageForApi;
        } else {
            return tvLanguage.getText().toString().substring(0, 3).toUpperCase();
        }

    }

    /**
     * Attaches this fragment to every form control; called at creation and on each switch to edit
     * mode, and undone by switchOffListener.
     */
    private void initializeListener() {
        rlOptionCountry.setOnClickListener(this);
        rlMotherTongue.setOnClickListener(this);
        rloptionCity.setOnClickListener(this);
        rlOptionAstroFormat.setOnClickListener(this);
        rlOptionBirthTime.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        chkTxtAll.setOnClickListener(this);
        chkTxtPrmum.setOnClickListener(this);
        chkTxtNon.setOnClickListener(this);
        rilPrivacyStatus.setOnClickListener(this);
        tvCountry.setOnClickListener(this);
        tvCity.setOnClickListener(this);
        tvLanguage.setOnClickListener(this);
        tvBirthTime.setOnClickListener(this);
        tvFormat.setOnClickListener(this);
    }

    /**
     * Detaches exactly the controls initializeListener attaches, so the fields and the save and
     * cancel buttons ignore taps in view mode.
     */
    private void switchOffListener() {
        rlOptionCountry.setOnClickListener(null);
        rlMotherTongue.setOnClickListener(null);
        rloptionCity.setOnClickListener(null);
        rlOptionAstroFormat.setOnClickListener(null);
        rlOptionBirthTime.setOnClickListener(null);
        btnSave.setOnClickListener(null);
        btnCancel.setOnClickListener(null);
        chkTxtAll.setOnClickListener(null);
        chkTxtPrmum.setOnClickListener(null);
        chkTxtNon.setOnClickListener(null);
        rilPrivacyStatus.setOnClickListener(null);
        tvFormat.setOnClickListener(null);
        tvCity.setOnClickListener(null);
        tvBirthTime.setOnClickListener(null);
        tvLanguage.setOnClickListener(null);
        tvCountry.setOnClickListener(null);
    }

    /**
     * Must run before any privacy lookup; it also sets "When I Contact" as the starting choice
     * until server data or a click replaces it.
     */
    private void setPrivacySettingHM() {
        mapForPrivacySetting = new HashMap<String, String>();

        mapForPrivacySetting.put("show_all", "Show All");
        mapForPrivacySetting.put("when_i_contact", "When I Contact");
        mapForPrivacySetting.put("hidden", "Hidden");

        strPrivacySettingSelectedForApi = mapForPrivacySetting.get("when_i_contact");
    }

    /**
     * Same flow as the full save but sends only display_option, cancelling any earlier privacy
     * save still pending. On error only the dialog closes and the form stays as it is; a non-null
     * result stores expdt and is handled by handlePrivacySettigApiResponse.
     */
    private void savePrivacySettingsOnServer() {
        if (progressDialog != null && !progressDialog.isShowing())
            progressDialog.show();
        progressDialog.setCancelable(false);
        AstroSaveForPrivacySettingApi astroPrivacySetterAPI = new AstroSaveForPrivacySettingApi(getActivity()
                .getApplicationContext(), getHoroscopeParam(false));
        astroPrivacySetterAPI.setDebug(true);
        if (asyncPrivacySetterAdapter != null) {
            asyncPrivacySetterAdapter.cancel();
        }
        asyncPrivacySetterAdapter = new AsyncWebServiceAdapter<SaveHoroscopePrivacySettingModel>();
        asyncPrivacySetterAdapter.getResponseObject(astroPrivacySetterAPI,
                new WebServiceCallCompleteListener() {
                    @Override
                    public void onError(String error) {
                        if (progressDialog != null
                                && progressDialog.isShowing()) {
                            progressDialog.cancel();
                        }
                    }

                    @Override
                    public void onCallComplete(Object result, int type) {
                        if (progressDialog != null
                                && progressDialog.isShowing()) {
                            progressDialog.cancel();
                        }
                        if (result != null) {
                            PreferenceUtil.getInstance(getActivity())
                                    .setPreference(
                                            "expdt",
                                            ((SaveHoroscopePrivacySettingModel) result)
                                                    .getExpdt());
                            handlePrivacySettigApiResponse((SaveHoroscopePrivacySettingModel) result);
                        }
                    }
                }, 1);
    }

    /**
     * On SUCCESS_CODE the sent value is written into HDM, so later comparisons and goBackPress see
     * the new status without a reload, and a non-empty message shows an alert whose button enters
     * view mode. On LOGOUT_STATUS_CODE the error's display_option message is shown and the form
     * stays editable. HDM is non-null on this path because only comparePrevSettings starts the
     * request, and only after checking HDM's data.
     */
    private void handlePrivacySettigApiResponse(SaveHoroscopePrivacySettingModel SHPSM) {
        if (SHPSM != null) {
            if (SHPSM.getStatus().equalsIgnoreCase(AppConstants.SUCCESS_CODE)) {
                HDM.getData().setHoroscope_status(strPrivacySettingSelectedForApi);
                if (SHPSM.getData() != null && SHPSM.getData().getStatus_message() != null
                        && !SHPSM.getData().getStatus_message()
                        .equalsIgnoreCase("")) {
                    showAlert(Alert_type.THREE.ordinal(), "",
                            SHPSM.getData().getStatus_message(), "OK",
                            true);
                }
            } else if (SHPSM.getStatus().equalsIgnoreCase(AppConstants.LOGOUT_STATUS_CODE)) {
                if (SHPSM.getData().getError() != null && SHPSM.getData().getError().getDisplay_option() != null
                        && !SHPSM.getData().getError().getDisplay_option()
                        .equalsIgnoreCase("")) {
                    showAlert(Alert_type.TWO.ordinal(), "",
                            SHPSM.getData().getError().getDisplay_option(), "OK",
                            false);
                }
            }
        }
    }
}
