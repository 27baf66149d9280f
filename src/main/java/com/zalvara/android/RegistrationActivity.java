/*
 * Hosts a WebView for registration and related pages, choosing the start URL from the REG_PAGE
 * intent extra and, for REG1, adding partner values kept in preferences. Links are intercepted:
 * tel: and mailto: go to system apps, other URLs load in place, and URLs with the native-app
 * marker end this screen and open either the registration success screen or login. Web file-upload
 * requests are answered through a Photo/Gallery dialog; the pending upload callback is held in a
 * field until onActivityResult or a dialog cancel hands back a Uri or null. Before the camera
 * starts, photo_path is set to the file the camera writes to, and the camera result handler reads
 * it back.
 */
package com.zalvara.android;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.appsflyer.AppsFlyerLib;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.custom.BaseFullScreenActivity;
import com.zalvara.android.custom.CustomProgressDialog;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.elnoro.android.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class RegistrationActivity extends BaseFullScreenActivity {

	/**
	 * Holds the REG_PAGE extra; onCreate compares it case-insensitively to pick which URL to load.
	 */
	private String regpage;
	private WebView webView;
	private static final String TAG = "registrationActivity";
	/**
	 * Created lazily by the first startWebView call and reused after that; it is shown at each
	 * load and dismissed in onPageFinished.
	 */
	CustomProgressDialog progressDialog;
	
	/**
	 * Callback from the single-Uri openFileChooser path; deliverUploadResult clears it after
	 * answering.
	 */
	private ValueCallback<Uri> mUploadMessage;
	/**
	 * Callback from onShowFileChooser, which expects a Uri array; deliverUploadResult clears it
	 * after answering.
	 */
	private ValueCallback<Uri[]> mFilePathCallback;
	/**
	 * The two request codes tell onActivityResult whether a gallery result or a camera result is
	 * returning.
	 */
	private final static int FILECHOOSER_RESULTCODE = 1;
	private final static int CAMERA_RESULTCODE = 2; 
	/**
	 * File Uri handed to the camera as EXTRA_OUTPUT; handleCameraResultCode delivers it when the
	 * capture succeeds.
	 */
	Uri photo_path;

	protected void onCreate(Bundle savedInstanceState) {


		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.webview);
		webView = (WebView) findViewById(R.id.webviewZalvara);
		
		// Cookies are cleared before any page loads, so each registration session starts without
		// earlier web cookies.
		CookieSyncManager.createInstance(RegistrationActivity.this); 
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.removeAllCookie();
		
		if (getIntent().getExtras() != null) {
			regpage = (String) getIntent().getExtras().get("REG_PAGE");
		}

		if (regpage.equalsIgnoreCase("REG2")) {
			String reg2_url = getIntent().getExtras().getString(
					"reg_page2_url");
			startWebView(reg2_url);

		} else if (regpage.equalsIgnoreCase("REG1")) {

			// Each missing partner value is requested through getPTNRValue, and the checks below
			// read preferences again after these calls.
			if (PreferenceUtil.getInstance(getApplicationContext())
					.getPreference("af_sub1") == null) {
				ZalvaraUtils.getPTNRValue("af_sub1",
						getApplicationContext());
			}

			if (PreferenceUtil.getInstance(getApplicationContext())
					.getPreference("af_siteid") == null) {
				ZalvaraUtils.getPTNRValue("af_siteid",
						getApplicationContext());
			}
			if (PreferenceUtil.getInstance(getApplicationContext())
					.getPreference("fb_adset_name") == null) {
				ZalvaraUtils.getPTNRValue("fb_adset_name",
						getApplicationContext());
			}

			// fb_adset_name takes priority over af_sub1. If both are set, the URL uses
			// fb_adset_name; if neither is set, the plain REGISTRATION_URL loads with no partner
			// parameters.
			if (PreferenceUtil.getInstance(getApplicationContext())
					.getPreference("fb_adset_name") != null) {
				createRegistrationURL("fb_adset_name");

			} else if (PreferenceUtil.getInstance(getApplicationContext())
					.getPreference("af_sub1") != null) {
				createRegistrationURL("af_sub1");

			} else {
				startWebView(AppConstants.REGISTRATION_URL);
			}

		} else if (regpage.equalsIgnoreCase("T&C")) {

			startWebView("http://www.matrimony.example/registration/user/terms?os=native-android&hidetoolbar=y");

		} else if (regpage.equalsIgnoreCase("STOPOVERVIEW")) {

			String redirect_url = getIntent().getExtras().getString(
					"Redirect_url");
			startWebView(redirect_url);
			
		} else if (regpage.equalsIgnoreCase("FACEBOOK_SHARE")) {
			startWebView("http://www.facebook.com/sharer.php?u=http://link.example/app");
		} else if (regpage.equalsIgnoreCase("TWITTER_SHARE")) {
			startWebView("https://twitter.com/share?url=http://link.example/app&text=Cool+app+for+finding+the+special+someone!+Check+it+out:+&counturl=http://link.example/app");
		} else if (regpage.equalsIgnoreCase("GOOGLE_PLUS_SHARE")) {
			startWebView("https://plus.google.com/+matrimonyexample");
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		ZalvaraUtils.gaTracker(this, "Registration Page");
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void startWebView(String url) {

		// Installs a fresh client on each call, which replaces any client set earlier.
		webView.setWebViewClient(new WebViewClient() {

			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				Log.d(TAG, "url downloading " + url);
				// Returning true below means the WebView never navigates by itself. A plain URL is
				// loaded explicitly, and a marker URL is also handed to handleNativeAppFakeUrl,
				// which starts another activity and finishes this one.
				if (url.startsWith("tel:")) {
					handleTelephoneIntent(url);
				} else if (url.startsWith("mailto:")) {
					handleEmailIntent(url);
				} else {
					view.loadUrl(url);
					if (url.contains(AppConstants.NativeAppConstant)) {
						handleNativeAppFakeUrl(url);
					}
				}
				return true;
			}

			@Override
			public void onLoadResource(WebView view, String url) {
				Log.d(TAG, "loading resourse " + url);
			}

			public void onPageFinished(WebView view, String url) {
				Log.d(TAG, "on finished url " + url);
				// The isFinishing check skips dismissing the dialog once the activity is going
				// away.
				if (!isFinishing()) {
					if (progressDialog != null) {
						if (progressDialog.isShowing())
							progressDialog.dismiss();
					}
				}
			}
		});

		// File choose and JavaScript error handling.
		webView.setWebChromeClient(new WebChromeClient() {

			// Returning true marks console messages as handled, so the default logging of them is
			// suppressed.
			public boolean onConsoleMessage(ConsoleMessage cm) {
				return true;
			}

			// Both multi-argument overloads ignore the accept type and capture hints and go
			// through the single-argument version.
			public void openFileChooser(ValueCallback<Uri> uploadMsg, String AcceptType, String capture) {
				openFileChooser(uploadMsg);
			}

			public void openFileChooser(ValueCallback<Uri> uploadMsg,String AcceptType) {
				openFileChooser(uploadMsg);
			}

			public void openFileChooser(ValueCallback<Uri> uploadMsg) {
				mUploadMessage = uploadMsg;
				openImageIntent();
			}

			public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback,
					WebChromeClient.FileChooserParams fileChooserParams) {
				// A callback left unanswered from an earlier request is answered with null before
				// it is replaced, so every callback gets exactly one reply.
				if (mFilePathCallback != null) {
					mFilePathCallback.onReceiveValue(null);
				}
				mFilePathCallback = filePathCallback;
				openImageIntent();
				// Returning true tells the WebView that filePathCallback will be answered later,
				// through deliverUploadResult.
				return true;
			}

		});

		webView.getSettings().setJavaScriptEnabled(true);
		if (progressDialog == null) {
			progressDialog = new CustomProgressDialog(
					RegistrationActivity.this, R.drawable.green_bg);
		}
		// The same dialog is shown again on every load, including loads after the first.
		progressDialog.show();
		webView.loadUrl(url);

	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();
		finish();
		PreferenceUtil.getInstance(getApplicationContext()).setPreference(
				"Animation", "Left");
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Consuming the menu key means no options menu opens on this screen.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	public void createRegistrationURL(String key_name) {

		// Sends an analytics event named Registration, with the stored value for key_name as its
		// value.
		AppsFlyerLib.sendTrackingWithEvent(getApplicationContext(), "Registration",PreferenceUtil.getInstance(getApplicationContext()).getPreference(key_name));
		// Parameters are appended with '&', so they join the query already in REGISTRATION_URL.
		// For example, a stored value x1 and af_siteid s9 give
		// REGISTRATION_URL&ptnr=x1&aff_url_param=s9.
		String regUrl = AppConstants.REGISTRATION_URL + "&ptnr="
				+ PreferenceUtil.getInstance(getApplicationContext())
						.getPreference(key_name) + getSubPtnr();

		startWebView(regUrl);

	}

	private String getSubPtnr() {

		// Stays empty when af_siteid is not stored, so nothing is appended.
		String subPtnr = "";

		if (PreferenceUtil.getInstance(getApplicationContext()).getPreference(
				"af_siteid") != null) {
			subPtnr = "&aff_url_param="
					+ PreferenceUtil.getInstance(getApplicationContext())
							.getPreference("af_siteid");
		}

		return subPtnr;

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		
		switch (requestCode) {
		case FILECHOOSER_RESULTCODE:
			handleGalleryResultCode(intent, resultCode);
			break;
			
		case CAMERA_RESULTCODE:
			handleCameraResultCode(resultCode);
			break;

		default:
			// Any other request code only dismisses the progress dialog.
			progressDialog.dismiss();
			break;
		}

	}
	
	private void openImageIntent() {

		// The output file name is built before the user picks an option, so the camera branch
		// already has a target. nCnt is the number of entries in the Pictures folder, or 1 if
		// listing fails, giving names such as /dest-<timestamp>-5.jpg.
		final File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		root.mkdirs();
		int nCnt = 1;
		if (root.listFiles() != null) {
			nCnt = root.listFiles().length;
		}
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
		String fname = String.format("/dest-%s-%d.jpg", sdf.format(Calendar.getInstance().getTime()),nCnt );
		final File sdImageMainDirectory = new File(root.getAbsolutePath()
				+ fname);

		final AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle("Select");

		// The item order matters: chooseIntent treats index 0 as the camera and index 1 as the
		// gallery.
		final CharSequence[] items = { "Photo", "Gallery" };
		alert.setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int uploadOption) {
				dialog.dismiss();
				chooseIntent(uploadOption, sdImageMainDirectory);
			}
		});
		// Cancelling answers the pending callbacks with null, so the page is not left waiting and
		// can ask again.
		alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				deliverUploadResult(null);
				photo_path = null;
				dialog.dismiss();
			}
		});
		alert.create().show();
	}

	private void chooseIntent(int uploadOption, File sdImageMainDirectory) {

		if (uploadOption == 0) {

			final Intent chooserIntent = new Intent(
					android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

			// photo_path is set before the camera starts, so the result handler can deliver this
			// Uri; the camera writes the image to it through EXTRA_OUTPUT.
			photo_path = Uri.fromFile(sdImageMainDirectory);
			chooserIntent.putExtra(MediaStore.EXTRA_OUTPUT, photo_path);
			startActivityForResult(chooserIntent, CAMERA_RESULTCODE);
			
		}

		if (uploadOption == 1) {

			final Intent chooserIntent = new Intent(
					Intent.ACTION_GET_CONTENT);
			chooserIntent.setType("image/*");
			startActivityForResult(chooserIntent,FILECHOOSER_RESULTCODE);
		}

	}

	private void handleCameraResultCode(int resultCode) {
		// Does nothing if no callback is pending. Otherwise it delivers photo_path only when it is
		// set and the result is RESULT_OK, and null in every other case.
		if (null == mUploadMessage && null == mFilePathCallback)
			return;
		Uri result = (photo_path != null) ? photo_path : null;
		if (result != null) {
			if (resultCode == RESULT_OK) {
				deliverUploadResult(result);
			} else {
				deliverUploadResult(null);
			}
		} else {
			deliverUploadResult(null);
		}
		mUploadMessage = null;
	}

	/**
	 * Answers whichever callback style is pending, wrapping a single Uri in an array for the newer
	 * style. It then clears both fields so the next request starts fresh.
	 */
	private void deliverUploadResult(Uri result) {
		if (mUploadMessage != null) {
			mUploadMessage.onReceiveValue(result);
		}
		if (mFilePathCallback != null) {
			mFilePathCallback.onReceiveValue(result == null ? null : new Uri[] { result });
		}
		mUploadMessage = null;
		mFilePathCallback = null;
	}
	
	private void handleGalleryResultCode(Intent intent, int resultCode) {

		if (null == mUploadMessage && null == mFilePathCallback)
			return;
		// The picked Uri comes from the intent data, and only on RESULT_OK with a non-null intent.
		Uri result = (intent == null || resultCode != RESULT_OK) ? null: intent.getData();
		deliverUploadResult(result);
		mUploadMessage = null;
	}
	
	private void handleTelephoneIntent(String url) {
		
		// ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
		startActivity(intent);
		
	}
	
	private void handleEmailIntent(String url) {
		
		Uri uri = Uri.parse(url);
		Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
		sendIntent.setData(uri);
		// The chooser lets the user choose an email app for the mailto address.
		startActivity(Intent.createChooser(sendIntent, "Send email"));
		
	}
	
	/**
	 * Called when the url contains the native app marker.
	 * An 'abc' query parameter leads to the registration success page, otherwise to login.
	 * @param url
	 */
	private void handleNativeAppFakeUrl(String url) {
		
		Uri uri = Uri.parse(url);
		Intent intent = null;
		if (uri.getQueryParameter("abc") != null) {
				String new_abc = uri.getQueryParameter("abc");
				Log.i(TAG, "abc = " + new_abc);
				
				// skip is stored only when it arrives together with abc; the success screen reads
				// abc from preferences.
				if(uri.getQueryParameter("skip") != null){
					String skip = uri.getQueryParameter("skip");
					PreferenceUtil.getInstance(getApplicationContext()).setPreference("skip", skip);
				}
				
				PreferenceUtil.getInstance(getApplicationContext()).setPreference("abc", new_abc);
				intent = new Intent(getApplicationContext(), RegistrationSuccessActivity.class);
		} else {
			// The WebView is hidden, and the clear-task flags make login the only activity left in
			// the new task.
			webView.setVisibility(View.GONE);
			intent = new Intent(getApplicationContext(), LoginActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);	
		
		}
		
	// Both branches finish this screen after starting the next one.
	startActivity(intent);
	finish();
		
	}
}
