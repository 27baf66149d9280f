/*
 * Shows a thank-you panel after recommendations are reviewed, with four profile thumbnails and a
 * badge on each for the yes, maybe or no response. newInstance packs the image URLs, statuses,
 * profile ids and photo-visibility flags into the arguments, and drawThankYouImagePanel reads them
 * back when the view is created. Taps on a thumbnail and on "go back" go to a
 * Daily10SwitchInterface held in a static field, and a link text leads to preferred matches or to
 * search. When requested, a Handler opens preferred matches after 5000 ms; clicking the link
 * cancels this, and so does destroying the view.
 */
package com.zalvara.android.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvara.android.MainActivity;
import com.zalvara.android.interfaces.Daily10SwitchInterface;
import com.zalvara.android.utils.ImageUtils;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.squareup.picasso.Picasso;
import com.elnoro.android.R;

public class ReviewFragmentBucketBCase1 extends Fragment{

	private TextView goback,meanWhile, txt_more_count;
	private ActionBar actionBar;
	/**
	 * Static, so it is shared by every instance, and the last newInstance call decides which
	 * interface receives the clicks.
	 */
	private static Daily10SwitchInterface mInterface;
	private ImageView mainImage;
	private LinearLayout innerLayout;
	private ImageUtils.RoundedTransformation transformation;
	private String  []imageArray, statusArray, profileidArray, photographstatusArray;
	private int recomendationsCount;
	private Handler handler;

	/**
	 * Stores the interface statically and everything else in the arguments bundle; the arrays are
	 * read by position, so equal indices are expected to describe the same profile.
	 */
	public static ReviewFragmentBucketBCase1 newInstance(Daily10SwitchInterface Interface,String[] images, String[] status_for_each,String[] profileId_for_each,String []photographsttus_for_each, String gender, int count, boolean isAutoRedirectRequired){
		 mInterface=Interface;
		 ReviewFragmentBucketBCase1 f = new ReviewFragmentBucketBCase1();
		 Bundle b = new Bundle();
		 b.putStringArray("imageArray", images);
		 b.putStringArray("statusArray", status_for_each);
		 b.putStringArray("profileidArray", profileId_for_each);
		 b.putStringArray("photographstatusArray", photographsttus_for_each);
		 b.putString("gender", gender);
		 b.putBoolean("isAutoRedirectRequired",isAutoRedirectRequired);
		 b.putInt("count", count);
		 f.setArguments(b);
		 return f;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		actionBar=((ActionBarActivity)getActivity()).getSupportActionBar();
		actionBar.setTitle("Recommendations           ");
		actionBar.setSubtitle(null);
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view= inflater.inflate(R.layout.revisit_bucket_b_case_one_layout, container, false);
		innerLayout=(LinearLayout)view.findViewById(R.id.innerlayout);
		goback=(TextView)view.findViewById(R.id.goBackText);
		meanWhile=(TextView)view.findViewById(R.id.txt_meanwhile);
		meanWhile.setOnClickListener(null);

		// One rounded transformation is shared by every thumbnail, including the gender
		// placeholders.
		transformation=new ImageUtils.RoundedTransformation(ZalvaraUtils.getPixels(60),0);
		txt_more_count=(TextView)view.findViewById(R.id.txt_more_count);
		drawThankYouImagePanel();
        // The redirect is scheduled only when the flag is set; handler stays null otherwise, which
        // is why every removeCallbacks call checks it first.
        if(getArguments().getBoolean("isAutoRedirectRequired"))
        {
            handler=new Handler();

            handler.postDelayed(prefferedRedirection ,5000);

        }



		return view;
	}

	 Runnable prefferedRedirection =new Runnable() {
		
		@Override
		public void run() {
			
				// The delayed run can fire after the fragment has left its activity, so both the
				// activity and its panel controller are checked before navigating.
				if (((MainActivity) getActivity()) != null &&  ((MainActivity)getActivity()).getPanelController() != null) {
		                ((MainActivity) getActivity()).getPanelController().showPreferenceMatchesFragment();
		              }
		}
	};
	 
	 View.OnClickListener prefferedClickListener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
              if(handler!=null)
              handler.removeCallbacks(prefferedRedirection);
			  ((MainActivity)getActivity()).getPanelController().showPreferenceMatchesFragment();
		}
	};
	 
	 
	
	@Override
	public void onPause() {
		super.onPause();
		// mainImage refers to the last thumbnail built, the fourth, so only that view's Picasso
		// request is cancelled, and only when the activity is finishing.
		if(getActivity().isFinishing()){
			Picasso.with(getActivity()).cancelRequest(mainImage);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Removes the pending redirect so it does not fire after this view is gone.
		if(handler!=null)
			handler.removeCallbacks(prefferedRedirection);
	}



	void drawThankYouImagePanel() {
		int column = 0;
		int location=0;
		imageArray = getArguments().getStringArray("imageArray");
		statusArray = getArguments().getStringArray("statusArray");
		profileidArray= getArguments().getStringArray("profileidArray");
		photographstatusArray = getArguments().getStringArray("photographstatusArray");
		// Counts every recommendation, not just the four shown; txt_more_count uses it for the
		// remainder.
		recomendationsCount = imageArray.length;
		RelativeLayout temp;
		ImageView statusImage;
		RelativeLayout.LayoutParams rowLayout, imageParams, linearParams;
		rowLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		rowLayout.setMargins(4, 4, 4, 4);
			// Always builds exactly four cells for positions 0 to 3, so imageArray and
			// photographstatusArray need at least four entries; a short statusArray is caught
			// below and leaves the badge empty.
			while (column < 4) {
				 final int position=location;
				 temp= new RelativeLayout(getActivity());
				 mainImage=new ImageView(getActivity());
						mainImage.setPadding(4,4,4,4);
					// View ids 1 to 4 are non-zero and unique within each cell, so the badge can
					// align its right and bottom edges to the thumbnail.
					mainImage.setId(position+1);
					imageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
									RelativeLayout.LayoutParams.WRAP_CONTENT);
					// Loads the real photo only for "show_photo"; any other value shows a
					// placeholder instead.
					if(photographstatusArray[position].equalsIgnoreCase("show_photo"))
					{
						Picasso.with(getActivity()).load(imageArray[position])
								.resize(ZalvaraUtils.getPixels(45),ZalvaraUtils.getPixels(45))
								.transform(transformation)
								.into(mainImage);
					}
					else
						showGenderPhoto(mainImage);
					mainImage.setLayoutParams(imageParams);
					statusImage=new ImageView(getActivity());
					linearParams = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
					linearParams.addRule(RelativeLayout.ALIGN_RIGHT,position+1);
					linearParams.addRule(RelativeLayout.ALIGN_BOTTOM,position+1);
					try{
					if (statusArray[position].equalsIgnoreCase("yes")) {
						statusImage.setImageResource(R.drawable.daily10_interest);
					} else if (statusArray[position].equalsIgnoreCase("maybe")) {
						statusImage.setImageResource(R.drawable.daily10_maybes);
					} else if (statusArray[position].equalsIgnoreCase("no")) {
						statusImage.setImageResource(R.drawable.daily10_decline);
					}
					}catch(Exception e)
					{
						e.printStackTrace();
					}
					 mainImage.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								mInterface.imageClick(position,profileidArray);
								
							}
						});	
					 goback.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v){
								mInterface.goBackClick(profileidArray);
							
							}
						});
					 
					 // With count 7 the text ends in "Check out 7 Preferred Matches", and the link
					 // covers the trailing 19 characters "7 Preferred Matches".
					 int count = getArguments().getInt("count");
						String recomText = "New recommendations will be available tomorrow. ";
						if(count>0){
							String clickableText = Integer.toString(getArguments().getInt("count"))+" Preferred Matches";
							SpannableString ss = new SpannableString(recomText+"Check out "+clickableText);
							ClickableSpan clickableSpan = new ClickableSpan()
							 {
							      @Override
							      public void onClick(View textView)
							      {
							    	  if(handler!=null)
							    		  handler.removeCallbacks(prefferedRedirection);
							    	  ((MainActivity)getActivity()).getPanelController().showPreferenceMatchesFragment();
							      }

							      @Override
							      public void updateDrawState(TextPaint ds)
							      {
							    	  ds.setUnderlineText(false);
							    	  ds.setColor(Color.rgb(0, 103, 172));
							      }
							};
							// Tapping the link cancels any pending auto-redirect before opening
							// preferred matches, so the navigation does not happen twice.
							ss.setSpan(clickableSpan, (ss.length()-clickableText.length()),ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
							meanWhile.setText(ss);
							meanWhile.setMovementMethod(LinkMovementMethod.getInstance());
						}else{
							String clickableText = "Search for your partner";
							SpannableString ss = new SpannableString(recomText+clickableText);
							ClickableSpan clickableSpan = new ClickableSpan()
							 {
							      @Override
							      public void onClick(View textView)
							      {
							    	  ((MainActivity)getActivity()).getPanelController().showSearchBasicFragment(0);
							      }

							      @Override
							      public void updateDrawState(TextPaint ds)
							      {
							    	  ds.setUnderlineText(false);
							    	  ds.setColor(Color.rgb(0, 103, 172));
							      }
							};
							// The span starts where "Search for your partner" begins and covers 6
							// characters, so only "Search" is clickable; it opens the basic search
							// with argument 0.
							ss.setSpan(clickableSpan, (ss.length()-clickableText.length()),(ss.length()-clickableText.length()+6), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
							meanWhile.setText(ss);
							meanWhile.setMovementMethod(LinkMovementMethod.getInstance());
						}
					 
					temp.addView(mainImage,imageParams);
					temp.addView(statusImage, linearParams);
					
				temp.setPadding(2, 2, 2, 2);
				column++;
				location++;

				innerLayout.addView(temp, rowLayout);
			}
		// Shows how many recommendations were not drawn, for example 10 images give "6" and
		// exactly four give "0".
		txt_more_count.setText(""+(recomendationsCount-4));
		
		
	}



	private void showGenderPhoto(ImageView mainImage)
	{
			// A "Female" value for logger_gender, in any letter case, shows the male placeholder;
			// any other value shows the female one. Both are resized to ZalvaraUtils.getPixels(45)
			// on each side and rounded like the real photos.
			if( PreferenceUtil.getInstance(getActivity()).getPreference("logger_gender").equalsIgnoreCase("Female")){

				Picasso.with(getActivity()).load(R.drawable.male_photo)
						.resize(ZalvaraUtils.getPixels(45), ZalvaraUtils.getPixels(45))
						.transform(transformation)
						.into(mainImage);
			}else{
				Picasso.with(getActivity()).load(R.drawable.female_photo)
						.resize(ZalvaraUtils.getPixels(45), ZalvaraUtils.getPixels(45))
						.transform(transformation)
						.into(mainImage);
			}
			
	}
}
