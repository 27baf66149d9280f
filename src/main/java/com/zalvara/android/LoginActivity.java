/*
 * Shows the sign-in screen, or skips it and opens MainActivity when a stored "abc" preference
 * exists. onCreate first pulls an id out of a password-reset link and opens ResetPasswordActivity,
 * then wires up the form. A button click, the keyboard done action or the enter key all lead to
 * performSignIn. performSignIn validates the fields, sends getLoginParam through LoginAPI on an
 * AsyncWebServiceAdapter, and hands the parsed LoginModel to handleLogin, which branches on the
 * login status. The static isLoginEngaged flag blocks a second request while one is running; the
 * branches that let the user retry clear it, and onResume always does.
 */
package com.zalvara.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvatra.ws.AsyncWebServiceAdapter;
import com.fenvatra.ws.WebServiceCallCompleteListener;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.custom.BaseFullScreenActivity;
import com.zalvara.android.gcm.GCMAsync;
import com.zalvara.android.model.LoginModel;
import com.zalvara.android.utils.PreferenceManager;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.webhandler.LoginAPI;
import com.elnoro.android.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * class is used to perform Sign In Functionality.
 * 
 */
public class LoginActivity extends BaseFullScreenActivity implements View.OnClickListener, View.OnTouchListener {
    private EditText username;
    private EditText password;
    private RelativeLayout rootlayout;
    private TextView showPassword;
    /**
     * Starts false, so the first click on ShowPasswordCheckBox in onClick reveals the password and
     * the next one masks it again.
     */
    private boolean isPasswordVisible;
    /**
     * Filled by handleDeepLinkingResetLink from the id parameter of a password-reset link; a
     * non-empty value makes onCreate open ResetPasswordActivity with it.
     */
    private String emailVerifyLinkId = null;
    private ProgressBar progressbarLogin;
    /**
     * Static, so every LoginActivity instance shares it and it outlives recreation; it is set true
     * just before performSignIn and cleared on the paths that let the user try again and in
     * onResume.
     */
    private static boolean isLoginEngaged = false;
    private TextView frgtPw, btn_register, btn_signin;
    private RelativeLayout signInLayout;
    /**
     * Kept as a field so onStop can cancel a login request that is still running.
     */
    private AsyncWebServiceAdapter<LoginModel> asyncLoginAdapter;
    private TextView frgt_pw;
    /**
     * Bounds of btn_register captured on ACTION_DOWN in onTouch and checked on ACTION_MOVE.
     */
    private Rect rect;
    /**
     * Attached to the root layout so tapping outside the fields hides the soft keyboard; returning
     * false leaves the touch to other handlers.
     */
    private final View.OnTouchListener loginTouchListener=new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            hideKeyboard(view);
            return false;
        }
    };
    /**
     * Milliseconds for the AlphaAnimation used by setAlpha on old platforms; start and end alpha
     * are equal and fillAfter holds the value, so this only sets timing, not the final look.
     */
    private final long duration = 1500;

    private boolean checkEmail(String email) {
        return EMAIL_ADDRESS_PATTERN.matcher(email).matches();
    }

    /**
     * Local part of 1 to 256 letters, digits or + . _ % -, then @, a domain label of up to 65
     * characters that starts with a letter or digit, then one or more dot-labels of up to 26
     * characters each.
     */
    private final Pattern EMAIL_ADDRESS_PATTERN = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}"
            + "\\@" + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" + "(" + "\\." + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" + ")+"
    );

    // Register with GCM in the background.
    private void register() {
        // An IllegalStateException from starting the task is caught and ignored, so
        // JumpToDashboard still goes on to launch MainActivity.
        try {
            new GCMAsync(this).execute();
        } catch (IllegalStateException ex) {

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is set so that a reset link can launch ResetPasswordActivity;
        // this activity still finishes its own setup underneath it.
        handleDeepLinkingResetLink();
        if (emailVerifyLinkId != null && !emailVerifyLinkId.equalsIgnoreCase("")) {
            Intent intentMain = new Intent(this, ResetPasswordActivity.class);
            intentMain.putExtra("emailVerifyLinkId", emailVerifyLinkId);
            startActivity(intentMain);
        }
        // requestFeature has to come before setContentView; the platform throws if content has
        // already been added.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.login_screen);
        rootlayout= (RelativeLayout) findViewById(R.id.RootLayoutLogin);
        try {
            // Stores the installed versionName in a shared static; a missing package is only
            // logged.
            AppConstants.APP_VERSION = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        rootlayout.setOnTouchListener(loginTouchListener);

        // A non-null "abc" preference is taken as an existing session: the form is never wired,
        // and JumpToDashboard finishes this activity.
        String abc = PreferenceUtil.getInstance(getApplicationContext()).getPreference("abc");

        String mail = PreferenceUtil.getInstance(getApplicationContext()).getPreference("logger_email");
        Log.d(LoginActivity.class.getSimpleName(),"abc " + (abc != null) +" mail "+mail);

        if (abc != null) {
            JumpToDashboard();

        } else {
            StateListDrawable slDraw = new StateListDrawable();
            slDraw.addState(new int[] { android.R.attr.state_focused }, getResources().getDrawable(R.drawable.bg_login));
            slDraw.addState(new int[] { android.R.attr.state_selected },getResources().getDrawable(R.drawable.bg_login));
            slDraw.addState(new int[] { android.R.attr.state_pressed },getResources().getDrawable(R.drawable.bg_login));
            btn_signin = (TextView) findViewById(R.id.btn_signin);
            frgtPw = (TextView) findViewById(R.id.forgotPw_text);
            signInLayout = (RelativeLayout) findViewById(R.id.SignInWithProgressbar);
            btn_register = (TextView) findViewById(R.id.btn_register);
            // btn_register uses this activity both as touch listener, for the press fade in
            // onTouch, and as click listener, for navigation in onClick.
            btn_register.setOnTouchListener(this);

            progressbarLogin = (ProgressBar) findViewById(R.id.action_progressSignIn);
            progressbarLogin.setVisibility(View.GONE);
            username = (EditText) findViewById(R.id.username);
            showPassword = (TextView) findViewById(R.id.ShowPasswordCheckBox);
            password = (EditText) findViewById(R.id.password);
            frgtPw.setOnClickListener(this);
            showPassword.setOnClickListener(this);
            btn_signin.setOnClickListener(this);
            signInLayout.setOnClickListener(this);
            btn_register.setOnClickListener(this);
            // The Show/Hide toggle is visible only while the password field has focus.
            password.setOnFocusChangeListener(new View.OnFocusChangeListener(){
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        showPassword.setVisibility(View.VISIBLE);
                    } else {
                        showPassword.setVisibility(View.INVISIBLE);
                    }

                }
            });

            // Prefills the username field with the last stored login email.
            if(PreferenceUtil.getInstance(getApplicationContext()).getPreference("logger_email")!=null){
                username.setText(mail, TextView.BufferType.EDITABLE);
            }

            password.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the enter key or the IME done action starts a sign-in; any other action
                    // returns false, so the default editor handling continues.
                    if (!((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                            || (actionId == EditorInfo.IME_ACTION_DONE))) {
                        return false;
                    }
                    // Uses the same guard as onClick, so the enter key and a button tap cannot
                    // start two requests.
                    if (!isLoginEngaged) {
                        isLoginEngaged = true;
                        performSignIn();
                    }
                    return false;
                }

            });
            btn_signin.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    hideKeyboard(view);
                    return false;
                }
            });
            signInLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    hideKeyboard(view);
                    return false;
                }
            });
            btn_register.setOnClickListener(this);
            frgt_pw = (TextView) findViewById(R.id.forgotPw_text);

            frgt_pw.setOnClickListener(this);


        }

    }

    /**
     * Handles only a VIEW intent whose data contains password-reset. The URL is cut from its first
     * "id" and decoded, and the text after the first "?" goes to queryToMap. For example,
     * "...?id=abc" becomes "id=abc"; it has no "?", so indexOf gives -1, +1 gives 0, the whole
     * string is parsed and id maps to abc.
     */
    private void handleDeepLinkingResetLink() {
        if (getIntent().getAction() != null && getIntent().getAction().equalsIgnoreCase(Intent.ACTION_VIEW) && getIntent().getData()!=null) {
            if(getIntent().getData().toString().contains("password-reset")) {
                String url = getIntent().getData().toString();
                url = url.substring(url.toString().indexOf("id"));
                try {
                    url = URLDecoder.decode(url,"UTF-8");
                    emailVerifyLinkId =ZalvaraUtils.queryToMap(url.substring(url.indexOf("?") + 1)).get("id");
                    handleDeepLinking(getIntent());
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Reads the intent's link data once and records any event reference carried inside it.
     */
    protected void handleDeepLinking(Intent intent) {
        if(intent != null ) {
            Uri uriObj = intent.getData();

            if(uriObj!=null) {
                // Clearing the data means the link is consumed once. performSignIn calls this
                // again with getIntent(), whose data is then null, so it is skipped.
                getIntent().setData(null);
                // The text before "://" is taken as the scheme; only the default-scheme branch
                // below pulls anything out of the link.
                String[] arr = uriObj.toString().split("://");
                String schema = (arr[0] != null) ? arr[0] : "shaadiapp";
                if (schema.equalsIgnoreCase("zalvara")) {

                } else if (schema.equalsIgnoreCase("shaadiapp")) {
                    String realUrl = uriObj.toString().substring(uriObj.toString().indexOf("dl?") + 3);
                    if (uriObj.toString().contains("go=")) {
                        realUrl = uriObj.toString().substring(uriObj.toString().indexOf("go=") + 3);
                    }
                    if(realUrl!=null && !realUrl.equalsIgnoreCase("")) {
                        try {
                            realUrl = URLDecoder.decode(realUrl,"UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    // When the decoded target holds the EVT_REF key, the text from that key onward
                    // is decoded again and parsed as a query. Its value goes into both
                    // EVT_REF_HOLDER and EVTPTVAL_HOLDER and is saved under EVTPTVAL.
                    if (realUrl!= null && realUrl.contains(AppConstants.EVT_REF)) {
                        String s = realUrl.toString().substring(realUrl.toString().indexOf(AppConstants.EVT_REF));
                        try {
                            String newUrlFrSetProfileBck = URLDecoder.decode(s, "UTF-8");
                            Map<String, String> objMapEvtRef = ZalvaraUtils.queryToMap(newUrlFrSetProfileBck.substring(newUrlFrSetProfileBck.indexOf('?') + 1));
                            AppConstants.EVT_REF_HOLDER = objMapEvtRef.get(AppConstants.EVT_REF);
                            AppConstants.EVTPTVAL_HOLDER = AppConstants.EVT_REF_HOLDER;
                            PreferenceUtil.getInstance(this).setPreference(AppConstants.EVTPTVAL, AppConstants.EVTPTVAL_HOLDER);

                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    private void hideKeyboard(View view) {
        InputMethodManager in = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED; the token comes
        // from the touched view's window.
        in.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // A new PasswordTransformationMethod masks the characters and null shows plain text;
            // the label always names the next action.
            case R.id.ShowPasswordCheckBox:
                if (isPasswordVisible) {
                    password.setTransformationMethod(new PasswordTransformationMethod());
                    showPassword.setText("Show");
                    isPasswordVisible=false;
                } else {
                    showPassword.setText("Hide");
                    password.setTransformationMethod(null);
                    isPasswordVisible=true;
                }


                break;
            case R.id.btn_signin:
            case R.id.SignInWithProgressbar:
                // The flag is set before performSignIn, so repeated taps do nothing while a
                // request is running.
                if (!isLoginEngaged) {
                    isLoginEngaged = true;
                    performSignIn();
                }

                break;
            case R.id.btn_register:
                Intent webviewIntent = new Intent(getApplicationContext(), RegistrationActivity.class);
                // REG1 opens RegistrationActivity at its first page; handleLogin uses REG2 and
                // STOPOVERVIEW for its other entry points.
                webviewIntent.putExtra("REG_PAGE", "REG1");
                startActivity(webviewIntent);

                break;
            case R.id.forgotPw_text:
                Intent fntagPass = new Intent(LoginActivity.this,
                        ChangePasswordEmailActivity.class);
                startActivity(fntagPass);
                break;
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling here drops a pending login when the screen is left; onResume then clears
        // isLoginEngaged so a new attempt can start.
        if (asyncLoginAdapter != null) {
            asyncLoginAdapter.cancel();
        }
    }

    /**
     * Perform Sign In
     */
    private void performSignIn() {
        // Runs first so an event reference from the launching link is stored before the request is
        // built; after the first call the intent data is null and this does nothing.
        handleDeepLinking(getIntent());
        // An empty password stops here, shows a message and clears the guard so the user can try
        // again; the username is checked by checkEmail below.
        if (password.getText().toString() == null || password.getText().toString().matches("")) {
            password.setText("");
            isLoginEngaged = false;
            password.setText("");
            showMessageDialog(null, "Email id or Password cannot be blank.");
            password.setText("");
            return;
        }
        // A username that does not fit EMAIL_ADDRESS_PATTERN ends the attempt before any network
        // call and clears the password.
        if (!checkEmail(username.getText().toString())) {
            showMessageDialog(null,"The email ID or Password you entered is incorrect. Please try again.");
            password.setText("");
            isLoginEngaged = false;
            return;
        }
        // The progress bar stays visible until one of the callback branches or handleLogin hides
        // it.
        progressbarLogin.setVisibility(View.VISIBLE);
        LoginAPI loginAPI = new LoginAPI(getApplicationContext(), getLoginParam());
        loginAPI.setDebug(true);
        asyncLoginAdapter = new AsyncWebServiceAdapter<>();
        // onError and a null result both reset the guard. A non-null result is cast to LoginModel,
        // its expdt is saved, and handleLogin runs; any exception from handleLogin is shown as a
        // generic error dialog.
        asyncLoginAdapter.getResponseObject(loginAPI, new WebServiceCallCompleteListener() {

            @Override
            public void onError(String errrorMessage) {
                progressbarLogin.setVisibility(View.GONE);
                isLoginEngaged = false;
                password.setText("");
            }



            @Override
            public void onCallComplete(Object result, int statusCode) {

                if (result != null) {
                    LoginModel loginModel = (LoginModel) result;
                    PreferenceUtil.getInstance(LoginActivity.this).setPreference("expdt",
                            loginModel.getExpdt());

                    try {
                        handleLogin(loginModel);

                    } catch (Exception e) {
                        ZalvaraUtils.showTitleAndMessageDialog(LoginActivity.this, "Error",
                                "Unable to process your request. Please try again later.");
                        progressbarLogin.setVisibility(View.GONE);
                        isLoginEngaged = false;
                    }

                } else {
                    isLoginEngaged = false;
                    Toast.makeText(LoginActivity.this, "Unable to process your request. Please try again later.",
                            Toast.LENGTH_LONG).show();
                    progressbarLogin.setVisibility(View.GONE);


                }

            }
        }, 1);

    }

    /**
     * method is used to retrieve Login Parameter.
     */
    private Map<String, String> getLoginParam() {
        // Sends the email and password as typed, the screen density as text and STOP_OVERVIEW; the
        // map returned by addDefaultParameter, with app-wide defaults added, is what LoginAPI
        // receives.
        Map<String, String> map = new HashMap<String, String>();
        map.put("email", username.getText().toString());
        map.put("password", password.getText().toString());
        map.put("density", ZalvaraUtils.getDpi(this)+"");
        map.put("stop_overview", AppConstants.STOP_OVERVIEW);
        return ZalvaraUtils.addDefaultParameter(getApplicationContext(), map);
    }

    /**
     * method is manage Login Functionality.
     */
    private void handleLogin(LoginModel data) {

        // Branches on loginStatus. On success the profile, the use_connect flag and an upgrade
        // message are saved, then the dashboard opens.
        if (data.getloginStatus().equals(AppConstants.SUCCESS_CODE)) {

            PreferenceManager.saveProfileDetailOnSuccessfullSignIn(getApplicationContext(), data);
            AppConstants.isCameFromLogin = true;

            PreferenceUtil.getInstance(this).setPreference("use_connect", String.valueOf(data.getLoginData().getUse_connect()));
            ZalvaraUtils.setUseConnect(this);

            // A null or empty upgrade message falls back to the fixed text UPGRADE TO PREMIUM.
            if (data.getLoginData().getUpgradeMessage() != null && !data.getLoginData().getUpgradeMessage().equals("")) {

                PreferenceUtil.getInstance(this).setPreference("upgrade_message", String.valueOf(data.getLoginData().getUpgradeMessage()));
            } else {

                PreferenceUtil.getInstance(this).setPreference("upgrade_message", "UPGRADE TO PREMIUM");
            }
            JumpToDashboard();

        } else if (data.getloginStatus().equals(AppConstants.INCOMPLETE_REGISTRARTION_CODE)) {

            // For incomplete registration, status_val decides the outcome: an on-hold message,
            // resuming registration at REG2 with the server's redirect URL, or a dialog titled
            // with status_val itself.
            if (data.getLoginData().getError().getStatus_val().equals("ghold")) {
                showMessageDialog(null, "Please refer our Desktop Website as your profile is currently on hold.");
                progressbarLogin.setVisibility(View.GONE);
                isLoginEngaged = false;
            } else if (data.getLoginData().getError().getStatus_val().equals("incomplete")) {

                // isLoginEngaged is not cleared in this branch; onResume clears it when the user
                // returns to this screen.
                Intent webviewIntent = new Intent(getApplicationContext(), RegistrationActivity.class);
                webviewIntent.putExtra("REG_PAGE", "REG2");
                webviewIntent.putExtra("reg_page2_url", data.getLoginData().getRedirect().getRedirect_url());
                startActivity(webviewIntent);
                progressbarLogin.setVisibility(View.GONE);

            } else {
                ZalvaraUtils.showTitleAndMessageDialog(this, data.getLoginData().getError().getStatus_val(),
                        data.getMessage());
                progressbarLogin.setVisibility(View.GONE);
                isLoginEngaged = false;
                password.setText("");
            }

        } else if (data.getloginStatus().equals("101")) {

            // Status 101 shows the server's own message; 102 below shows the fixed on-hold text.
            showMessageDialog(null, data.getMessage());
            password.setText("");
            progressbarLogin.setVisibility(View.GONE);
            isLoginEngaged = false;

        } else if (data.getloginStatus().equalsIgnoreCase("102")) {

            showMessageDialog(null, "Please refer our Desktop Website as your profile is currently on hold.");
            progressbarLogin.setVisibility(View.GONE);
            isLoginEngaged = false;
            password.setText("");

        } else if (data.getloginStatus().equals(AppConstants.STOP_OVERVIEW_CODE)) {

            // The stop-overview status opens RegistrationActivity in STOPOVERVIEW mode at the
            // server's redirect URL.
            Intent webviewIntent = new Intent(getApplicationContext(), RegistrationActivity.class);
            webviewIntent.putExtra("REG_PAGE", "STOPOVERVIEW");
            webviewIntent.putExtra("Redirect_url", data.getLoginData().getRedirect().getRedirect_url());
            startActivity(webviewIntent);
            progressbarLogin.setVisibility(View.GONE);
            isLoginEngaged = false;
            password.setText("");

        } else if (data.getloginStatus().equals(AppConstants.LOGOUT_STATUS_CODE)) {

            isLoginEngaged = false;
            // Only a status_val equal to LOGOUT_CODE clears all preferences and replaces this
            // activity with a fresh LoginActivity.
            if (data.getLoginData().getError().getStatus_val().equals(AppConstants.LOGOUT_CODE)) {

                PreferenceUtil.getInstance(getApplicationContext()).clearPreference(getApplicationContext());
                Intent movetoWelcomeScreenintent = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(movetoWelcomeScreenintent);
                progressbarLogin.setVisibility(View.GONE);
                password.setText("");
                finish();
            }

        } else if (data.getloginStatus().equals(AppConstants.UNSUPPORTED_APP_VERSION)) {

            isLoginEngaged = false;
            // An unsupported app version gets a titled dialog; the field is cleared and the guard
            // reset so the user can try again.
            showMessageDialog("Unsupported Version","Installed version is no longer supported.\nPlease download the latest version to continue.");
            progressbarLogin.setVisibility(View.GONE);
            password.setText("");

        } else if (data.getloginStatus().equals(AppConstants.SYSTEM_ERROR)) {
            // A system error hides progress, resets the guard and shows a generic titled error
            // dialog.
            progressbarLogin.setVisibility(View.GONE);
            isLoginEngaged = false;
            showMessageDialog("Error", "Unable to process your request. Please try again later.");
            progressbarLogin.setVisibility(View.GONE);
            password.setText("");

        }

    }

    /**
     * finish LoginActiviy and opens Dashboard.
     */
    private void JumpToDashboard() {
        // Starts background GCM registration first. NEW_TASK with CLEAR_TASK empties the task, so
        // Back cannot return to login. The launching intent's action and data are passed on, and
        // landing_panel picks the DAILY10 panel by its ordinal.
        register();
        Intent intentMain = new Intent(getApplicationContext(), MainActivity.class);
        intentMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intentMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intentMain.putExtra("landing_panel", AppConstants.PANEL_ITEMS.DAILY10.ordinal());
        intentMain.setAction(getIntent().getAction());
        intentMain.setData(getIntent().getData());
        startActivity(intentMain);
        finish();
        // Still runs after finish(), because finish only schedules the teardown.
        ZalvaraUtils.isThisLaunch=true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void showMessageDialog(String title, String msg) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        AlertDialog.Builder alertDialogBuilder;
        // Above Honeycomb the builder is wrapped in the Holo light dialog theme. The dialog cannot
        // be cancelled, so only OK, which does nothing else, closes it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            alertDialogBuilder = new AlertDialog.Builder(new android.view.ContextThemeWrapper(this,
                    android.R.style.Theme_Holo_Light_Dialog_MinWidth));
        } else {
            alertDialogBuilder = new AlertDialog.Builder(this);
        }
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(msg).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });

        // create alert dialog
        AlertDialog alertDialog1 = alertDialogBuilder.create();

        // show it
        alertDialog1.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the static guard, so a request cancelled in onStop does not keep blocking
        // sign-in.
        isLoginEngaged = false;
        ZalvaraUtils.gaTracker(this, "Login Page");
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The register button fades to 0.6 on press and returns to 1.0 on release or once the finger moves
        // outside its bounds. The x and y are offset by left and top so they can be compared with
        // rect. Returning false lets the click still fire.
        if(v== btn_register) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                rect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                setAlpha(v, 0.6f);
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Example: a view at left 100, top 200 touched at local x 30, y 10 gives 130, 210
                // in parent coordinates, the same frame as rect.
                if (!rect.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
                    setAlpha(v, 1.0f);
                }

            }
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                setAlpha(v, 1.0f);
            }
        }
        return false;
    }

    private void setAlpha(View t, float value) {
        // View.setAlpha is missing before Honeycomb, so a zero-change AlphaAnimation with
        // fillAfter holds the value there instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            AlphaAnimation animation = new AlphaAnimation(value, value);
            animation.setDuration(duration);
            animation.setFillAfter(true);
            t.startAnimation(animation);
        } else {
            t.setAlpha(value);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key is consumed, so no options menu opens; all other keys get the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_MENU ) {
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }
}
