/*
 * Shows a banner image that Picasso loads from the URL in the "data" extra, falling back to a
 * fixed drawable if the load fails. Either tap finishes the activity with result code 89. Tapping
 * the image returns the launching intent as data, while cancel returns no data, so the caller
 * tells them apart by whether the data is null.
 */
package com.zalvara.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.zalvara.android.data.BannerData;
import com.squareup.picasso.Picasso;
import com.elnoro.android.R;

public class LayerBannerActivity extends Activity implements View.OnClickListener {
	public ImageView cancel, layerImg;
	String imageUrl, landingPanel;
	BannerData bannerData;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.layer_banner);
		cancel = (ImageView) findViewById(R.id.img_cancel);
		layerImg = (ImageView) findViewById(R.id.img_banner);
		Picasso.with(getApplicationContext()).load(getIntent().getStringExtra("data"))
		 .error(R.drawable.upgradenow_background).into(layerImg);
		
		cancel.setOnClickListener(this);
		layerImg.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_cancel:
			setResult(89, null);
			break;
		case R.id.img_banner:
			setResult(89, getIntent());
			break;
		}

		finish();

	}
}
