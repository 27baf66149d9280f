/*
 * Shows a single button that, when tapped or when the device is shaken with the screen on,
 * vibrates, may play a short sound and then swaps the intro scroll view for a profile pager.
 * setActionHeader and handleShakeOrClickEvent switch the action bar between the drawer indicator
 * and the up arrow to match whichever view is shown. onResume registers the shake listener and a
 * local receiver that restores the intro view when told to hide the pager, and onPause removes
 * both. Results from launched screens are dispatched by result code to the controller.
 */
package com.zalvara.android.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.Vibrator;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalvara.android.MainActivity;
import com.zalvara.android.adapter.ProfilePagerAdapter;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.data.MiniProfileData;
import com.zalvara.android.interfaces.MatchesParser;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.utils.ShakeListener;
import com.elnoro.android.R;

import java.io.IOException;

public class SurpriseMeFragment extends ProfileActionResultsFragment implements MatchesParser {

	private ScrollView scrollView;
	private TextView surpriseMeButton;
	private ActionBar actionBar;
	private static final int VIBRATE_DURATION = 300; //milli seconds
	private static final String SURPRISE_SOUND_FILE = "surprise.mp3";

	public SensorManager mSensorManager;
	/**
	 * Created with the fragment and reused; its shake callback is installed again on each resume.
	 */
	public ShakeListener mSensorListener = new ShakeListener();

	/**
	 * Restores the intro header. It reacquires the action bar if it is null, sets the title and
	 * clears the subtitle. It turns the drawer indicator back on only when the host is
	 * MainActivity with a non-null toggle.
	 */
	public void setActionHeader() {
		if(actionBar == null) {
			//for resume
			actionBar = ((ActionBarActivity) getActivity()).getSupportActionBar();
		}
		actionBar.setTitle("Surprise Me                                      ");
		actionBar.setSubtitle(null);
		if(MainActivity.class.isInstance(getActivity()))
			if( ((MainActivity) getActivity()).mDrawerToggle != null)
				((MainActivity) getActivity()).mDrawerToggle.setDrawerIndicatorEnabled(true);


    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.suprise_me, container, false);

		actionBar = ((ActionBarActivity) getActivity()).getSupportActionBar();

		// Clears the shared list-visible flag while this screen is created.
		AppConstants.isListVisible = false;
		surpriseMeButton = (TextView) rootView.findViewById(R.id.surpriseMeButton);
		scrollView = (ScrollView) rootView.findViewById(R.id.scrollView);
		scrollView.setVisibility(ScrollView.VISIBLE);

		profilePager = (ViewPager) rootView.findViewById(R.id.profilePager);

		// Created once here; it is attached to the pager only on a shake or tap, and detached
		// again when the intro view comes back.
		profilePagerAdapter = new ProfilePagerAdapter(getChildFragmentManager(), this, this, AppConstants.PANEL_ITEMS.SURPRISE_ME);
		surpriseMeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				doVibrate();
				surpriseMe();
				// Vibration and sound come first; the pager is shown even if the sound could not
				// play, since surpriseMe swallows its errors.
				handleShakeOrClickEvent();
			}
		});

		setActionHeader();
		return rootView;
	}

	@Override
	public void changeAdapter() {
	}

    public int isPagerAdapterVisible() {
        return profilePager.getVisibility();
    }

	//update the adapter
	private void handleShakeOrClickEvent() {
		// Switches from the intro view to the pager. It turns the drawer indicator off and enables
		// the up arrow, the reverse of setActionHeader. The adapter is then reattached and reset
		// to page 0, so each surprise starts on the first page.
		scrollView.setVisibility(ScrollView.GONE);
		if(MainActivity.class.isInstance(getActivity()))
			if( ((MainActivity) getActivity()).mDrawerToggle != null)
				((MainActivity) getActivity()).mDrawerToggle.setDrawerIndicatorEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);

		profilePager.setVisibility(ViewPager.VISIBLE);
		//set the data for the pager
		profilePager.setAdapter(profilePagerAdapter);
		profilePager.setCurrentItem(0);
	}
	/**
	 * Restores the intro view when a "pager_handler" broadcast arrives with show_pager false or
	 * missing; a true value leaves the pager as it is.
	 */
	private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			boolean show =  intent.getBooleanExtra("show_pager",false);
			if(!show ) {
				setActionHeader();
				scrollView.setVisibility(ScrollView.VISIBLE);

				profilePager.setAdapter(null);
				profilePager.setVisibility(ViewPager.GONE);
			}
		}
	};

    @Override
	public void onResume() {
		super.onResume();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver,
                new IntentFilter("pager_handler"));

		// Fetched on each resume; onPause relies on it being set here to unregister the listener.
		mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
		addShakeListener();
		mSensorManager.registerListener(mSensorListener,
				mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_UI);
        ZalvaraUtils.gaTracker(getActivity(),"Surprise Me");
        // Sets the shared event reference to the Base64 form of "surprise_me" and empties the
        // shared location value.
        AppConstants.EVT_REF_HOLDER = new ZalvaraUtils().getBase64Encode("surprise_me");
        AppConstants.EVT_LOC_HOLDER = "";
	}

	private void addShakeListener() {
		mSensorListener.setOnShakeListener(new ShakeListener.OnShakeListener() {
			public void onShake() {
				PowerManager pm = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
				// Shakes are ignored while the screen is off.
				boolean isScreenOn = pm.isScreenOn();
				if(isScreenOn) {
					doVibrate();
					surpriseMe();
					handleShakeOrClickEvent();
				}

			}
		});
	}

	public void doVibrate() {

		Vibrator v = (Vibrator)getActivity().getSystemService(Context.VIBRATOR_SERVICE);
		v.vibrate(VIBRATE_DURATION);
	}

	public void surpriseMe() {
		AudioManager am = (AudioManager)getActivity().getSystemService(Context.AUDIO_SERVICE);

		// No sound in silent or vibrate ringer mode; the caller still shows the pager.
		if (am.getRingerMode() == AudioManager.RINGER_MODE_SILENT ||
				am.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE)  {
			return;
		}
		try {
			AssetManager assetManager = getActivity().getAssets();
			AssetFileDescriptor assetFileDescriptor = assetManager.openFd(SURPRISE_SOUND_FILE);
			MediaPlayer mp = new MediaPlayer();
			// Each call makes a new player, released when playback completes.
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer player) {
					player.release();
				}
			});
			try {
				mp.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
			} finally {
				// The descriptor is closed right after it is handed to the player, and also when
				// setDataSource throws.
				assetFileDescriptor.close();
			}
			mp.prepare();
			mp.start();
		}
		catch (IllegalArgumentException iae) {}
		catch (IllegalStateException ise) {}
		catch (IOException ioe) {}
	}

	@Override
	public void onPause() {
		super.onPause();
        mSensorManager.unregisterListener(mSensorListener);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
	}

	/**
	 * Same reset as the broadcast receiver: the header comes back, the intro view is shown, and
	 * the pager is hidden with its adapter removed.
	 */
	@Override
	public void setUpdatedItem() {
        this.setActionHeader();
        scrollView.setVisibility(ScrollView.VISIBLE);
        profilePager.setVisibility(ViewPager.GONE);
        profilePager.setAdapter(null);

	}

	/**
	 * Reports a single item; getTotalProfileCount does the same and getMiniProfileData returns
	 * null.
	 */
	@Override
	public int getItemCount() {
		return 1;
	}

	@Override
	public MiniProfileData getMiniProfileData(int i) {
		return null;
	}

	@Override
	public int getTotalProfileCount() {
		return 1;
	}

	@Override
	public void parseProfileAPI() {
		
	}

    /**
     * Dispatches on the result code, not the request code. Each known code hands the result extras
     * to one controller method; code 111 first passes them to updateProfileData. Unknown codes are
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case 85:
                getController().acceptSubmit(data.getExtras());
                break;
            case 83:
                getController().eoiSubmit(data.getExtras());
                break;
            case 84:
                getController().sendReminderSubmit(data.getExtras());
                break;
            case 87:
                getController().eoiHandleAfterPhoneNoView(data.getExtras());
                break;
            case 192:
                getController().updatePagerViewFromChatPage(data.getExtras());
                break;
            case 111:
                updateProfileData(data.getExtras());
                getController().requestblockMisuse(data.getExtras());
                break;
        }

    }
	
}
