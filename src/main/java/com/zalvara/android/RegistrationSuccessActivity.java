/*
 * Runs after a successful web registration. On each resume it checks for the stored abc value: if
 * present, it calls the last-login web service with launch=Y; if absent, it sends the user to
 * login. A successful status saves the profile and opens the main screen on its photo-upload
 * panel. Other statuses open a redirect URL, log out, show a dialog, or do nothing. The request is
 * cancelled in onStop, and the progress dialog is dismissed in onDestroy.
 */
package com.zalvara.android;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.fenvatra.ws.AsyncWebServiceAdapter;
import com.fenvatra.ws.WebServiceCallCompleteListener;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.custom.BASEActivity;
import com.zalvara.android.custom.CustomProgressDialog;
import com.zalvara.android.model.LoginModel;
import com.zalvara.android.utils.PreferenceManager;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.webhandler.UpdatememberLastLoginAPI;
import com.elnoro.android.R;

import java.util.HashMap;
import java.util.Map;

public class RegistrationSuccessActivity extends BASEActivity
{

	private CustomProgressDialog pd;
	/**
	 * Kept in a field so onStop can cancel a request that is still running.
	 */
	private AsyncWebServiceAdapter<LoginModel> asyncLoginAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if (pd != null)
		{
			if (pd.isShowing())
				pd.dismiss();
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Runs on every resume, so coming back to this screen calls the service again.
		if (PreferenceUtil.getInstance(RegistrationSuccessActivity.this).getPreference("abc") != null)
		{
			callUpdatememberLastLoginAPI();

		} else
		{
			Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
		}
		ZalvaraUtils.gaTracker(this, "Registration Success Page");
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		finish();
		PreferenceUtil.getInstance(getApplicationContext()).setPreference("Animation", "Left");
	}

	private void callUpdatememberLastLoginAPI()
	{
		// A new dialog is made per call; both onError and onCallComplete dismiss it.
		pd = new CustomProgressDialog(this, R.drawable.bg_progress);
		pd.show();
		UpdatememberLastLoginAPI loginAPI = new UpdatememberLastLoginAPI(getLastLoginParam());
		loginAPI.setDebug(true);
		asyncLoginAdapter = new AsyncWebServiceAdapter<LoginModel>();

		asyncLoginAdapter.getResponseObject(loginAPI, new WebServiceCallCompleteListener()
		{

			@Override
			public void onError(String error)
			{
				pd.dismiss();
			}

			@Override
			public void onCallComplete(Object object, int id)
			{
				pd.dismiss();
				if (object != null)
				{

					// expdt is saved before the status is checked, so it is stored whatever status
					// the reply carries.
					PreferenceUtil.getInstance(RegistrationSuccessActivity.this).setPreference("expdt", ((LoginModel) object).getExpdt());
					handleSuccess((LoginModel) object);
				}
				else
				{
					Toast.makeText(getApplicationContext(), "Login Unsuccessfull. Please try again.", Toast.LENGTH_LONG).show();
				}
			}
		}, 1);
	}

	private void handleSuccess(LoginModel data)
	{
		// Success is checked first. An incomplete-registration status does nothing. Statuses that
		// match none of the branches also leave the user on this screen.
		if (data.getloginStatus().equalsIgnoreCase(AppConstants.SUCCESS_CODE))
		{
			PreferenceManager.saveProfileDetailOnRegistrationSuccessfull(getApplicationContext(), data);
			AppConstants.isCameFromLogin = true;
			AppConstants.UseConnect = data.getLoginData().getUse_connect();
			showPhotoUploadPage();
		} else if (!data.getloginStatus().equals(AppConstants.INCOMPLETE_REGISTRARTION_CODE))
		{

			if (data.getloginStatus().equals(AppConstants.STOP_OVERVIEW_CODE))
			{
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.getLoginData().getRedirect().getRedirect_url()));
				startActivity(browserIntent);

			} else if (data.getloginStatus().equals(AppConstants.LOGOUT_STATUS_CODE))
			{
				// Logs out only when the error's status_val equals LOGOUT_CODE; other values under
				// a logout status are ignored.
				if (data.getLoginData().getError().getStatus_val().equals(AppConstants.LOGOUT_CODE))
				{

					finish();
					// Clearing all preferences, including abc, means a later resume would route to
					// login.
					PreferenceUtil.getInstance(getApplicationContext()).clearPreference(getApplicationContext());
					Intent movetoWelcomeScreenintent = new Intent(getApplicationContext(), LoginActivity.class);
					movetoWelcomeScreenintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(movetoWelcomeScreenintent);
				}
			} else if (data.getloginStatus().equals(AppConstants.UNSUPPORTED_APP_VERSION))
			{
				showMessageDialog("Unsupported Version", "Installed version is no longer supported.\nPlease download the latest version to continue.");
			} else if (data.getloginStatus().equals(AppConstants.SYSTEM_ERROR))
			{
				showMessageDialog("Error", "Unable to process your request. Please try again later.");
			}
		}
	}

	private void showMessageDialog(String title, String message)
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle(title);
		alertDialogBuilder
				.setMessage(message)
				.setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener()
				{
					// Empty on purpose: the dialog cannot be cancelled, and OK only closes it.
					public void onClick(DialogInterface dialog, int id)
					{

					}
				});

		final AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();

	}

	@Override
	protected void onStop()
	{
		super.onStop();
		if (asyncLoginAdapter != null)
		{
			// Cancels the call when the screen stops, so a reply does not arrive after it has
			// gone.
			asyncLoginAdapter.cancel();
		}

	}

	private Map<String, String> getLastLoginParam()
	{
		final Map<String, String> lastloginmap = new HashMap<String, String>();
		// Sends launch=Y along with whatever default parameters addDefaultParameter adds.
		lastloginmap.put("launch", "Y");
		return ZalvaraUtils.addDefaultParameter(getApplicationContext(), lastloginmap);
	}

	private void showPhotoUploadPage()
	{
		Intent intentUpload = new Intent(RegistrationSuccessActivity.this, MainActivity.class);
		// The clear-task flags make MainActivity the new root. The ordinal of PHOTO_UPLOAD in
		// landing_panel selects the panel it opens on.
		intentUpload.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intentUpload.putExtra("landing_panel", AppConstants.PANEL_ITEMS.PHOTO_UPLOAD.ordinal());
		startActivity(intentUpload);
		finish();
	}
}
