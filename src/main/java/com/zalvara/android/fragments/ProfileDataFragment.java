/*
 * Shows one member's profile page, built from one of three argument forms: a bare profile id, a
 * serialized full profile model, or a mini profile record carried as JSON. onCreate decodes the
 * arguments, derives the mini profile where it can and picks an action controller by source panel.
 * onCreateView binds the page views and either renders the data it was given or asks the view
 * controller to download the full profile, which comes back through setCompleteProfileDetail. The
 * mini profile data, the three pending-request flags, the captured menu and the block-item flag
 * are shared by the options menu, the dialogs and onResume. The activity's fragment tagged
 * "current_fragment" receives the model and the active controller.
 */
package com.zalvara.android.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalvara.android.MainActivity;
import com.zalvara.android.ReportMisuseActivity;
import com.zalvara.android.TabSearchHandlerActivity;
import com.zalvara.android.constants.ActivityResponseConstants;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.controllers.BaseActionController;
import com.zalvara.android.controllers.Daily10ActionController;
import com.zalvara.android.controllers.ProfileActionController;
import com.zalvara.android.controllers.ProfileViewController;
import com.zalvara.android.data.MiniProfileData;
import com.zalvara.android.data.ProfileData;
import com.zalvara.android.data_handler.CompleteProfileDataHandler;
import com.zalvara.android.model.ProfileDetailModel;
import com.zalvara.android.utils.PreferenceManager;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.viewholders.ViewHolder;
import com.elnoro.android.R;

public class ProfileDataFragment extends BaseFragment {

	/**
	 * When true, the block item is removed from the report submenu; it is set true only for the
	 * "member_blocked" contact status, through setBlockMenu, setActionBar or the public setter.
	 */
	private boolean showHideBlockMenuItem;

	/**
	 * The chosen constant is stored in the arguments as its ordinal and decoded with values(), so
	 * reordering the constants changes how a built bundle is read.
	 */
	enum DATA_TYPE {
		ONLY_PROFILE_ID, COMPLETE_PROFILE_DATA, MINI_PROFILE_DATA
	}

	private DATA_TYPE dataType;
	/**
	 * Ordinal of an AppConstants.PANEL_ITEMS value; DAILY10 selects the Daily10 controller and
	 * header, and SURPRISE_ME makes a downloaded profile rebuild the mini data.
	 */
	private int source;
	/**
	 * Index passed unchanged into the data handler and into the block and report bundles.
	 */
	private int position;

	private MiniProfileData miniProfileData;
	private Menu menu;
	/**
	 * Captured in setMenuItems, so updateNotificationIcon needs the options menu to have been
	 * built first.
	 */
	MenuItem requestNotificationMenu;
	private ActionBar actionBar;
	private RelativeLayout match_Loader;
	private Dialog newCustomDialog;
	boolean requestNotificationStatus = false;
	/**
	 * Set in onCreateView for mini data, so the full download starts on the next visible onResume
	 * and runs only once.
	 */
	private boolean downloadCompleteProfile = false;
	private boolean isVisible = false;
	/**
	 * Latest value given to setUserVisibleHint.
	 */
	private boolean isLintVisible = false;
	/**
	 * True only if the page was already resumed when it last became visible.
	 */
	private boolean isResumed = false;
	/**
	 * Pending-request flags as "Y"/"N": index 0 photo request, 1 photo password request, 2 contact
	 * details request; null means the server sent no pending-request data, and the menu item is
	 * then removed.
	 */
	private String[] requestNotification = { "N", "N", "N" };

	String searchByprofileId;

	// MiniDataHolder
	View rootView;
	ViewHolder viewHolder;

	// fragment instance
	private ProfileActionResultsFragment actionResultHandler;
	private BaseActionController profileActionController;
	private CompleteProfileDataHandler completeDataHandler;
	private ProfileDetailModel profileDetailModel;
	private ProfileViewController profileViewController;

	public ProfileDataFragment() {
		super();
	}

	/**
	 * The caller's own object loses its nested mini data object before Gson serializes it, so that
	 * object is not carried in the "data" JSON.
	 */
	public static ProfileDataFragment newInstance(MiniProfileData miniProfileData, int source, int position){
		miniProfileData.setMiniDataObject(null);
		ProfileDataFragment profileFragment = new ProfileDataFragment();

		Bundle miniProfileBundle = new Bundle();
		miniProfileBundle.putInt("data_type", DATA_TYPE.MINI_PROFILE_DATA.ordinal());
		miniProfileBundle.putInt("source", source);
		miniProfileBundle.putInt("position", position);
		miniProfileBundle.putString("data",new Gson().toJson(miniProfileData));
		profileFragment.setArguments(miniProfileBundle);

		return profileFragment;
	}

	/**
	 * The model travels as a Serializable under "data"; onCreate derives the mini profile from it.
	 */
	public static ProfileDataFragment newInstance(ProfileDetailModel profileDetailModel,int source, int position){

		ProfileDataFragment profileFragment = new ProfileDataFragment();
		Bundle miniProfileBundle = new Bundle();
		miniProfileBundle.putInt("data_type", DATA_TYPE.COMPLETE_PROFILE_DATA.ordinal());
		miniProfileBundle.putInt("source", source);
		miniProfileBundle.putInt("position", position);
		miniProfileBundle.putSerializable("data", profileDetailModel);
		profileFragment.setArguments(miniProfileBundle);
		return profileFragment;
	}

	/**
	 * With only an id, onCreateView asks the view controller to download the whole profile.
	 */
	public static ProfileDataFragment newInstance(String profileId,int source, int position){
		ProfileDataFragment profileFragment = new ProfileDataFragment();

		Bundle miniProfileBundle = new Bundle();
		miniProfileBundle.putInt("data_type", DATA_TYPE.ONLY_PROFILE_ID.ordinal());
		miniProfileBundle.putInt("source", source);
		miniProfileBundle.putInt("position", position);
		miniProfileBundle.putString("profile_id", profileId);
		profileFragment.setArguments(miniProfileBundle);

		return profileFragment;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The host activity must be an ActionBarActivity, otherwise this cast throws.
		actionBar = ((ActionBarActivity) getActivity()).getSupportActionBar();
		// Arguments must be decoded before onCreateView, which branches on dataType and uses the
		// controllers created here.
		initialiseInitialObjects();
		initCustomDialog();
	}

	private void initCustomDialog(){
		// Builds a title-less dialog with the Daily10 layout and keeps it in newCustomDialog.
		newCustomDialog = new Dialog(getActivity(),
				R.style.mydialogstyle);
		newCustomDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		newCustomDialog.setContentView(R.layout.custom_dailog_for_daily10);
		newCustomDialog.setTitle(null);
	}

	// Binds the profile page views into the view holder.
	private void setInitialLayoutViewHolder(View rootView){
		viewHolder = new ViewHolder();
		// On devices below API 14, messga_re stays null.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			viewHolder.messga_re = (ImageView) rootView
			.findViewById(R.id.messga_re);

		// holding Miniprofile components.
		viewHolder.imgProfile = (ImageView) rootView
				.findViewById(R.id.img_profile_images);
		viewHolder.rootProfileImgNStat = (LinearLayout) rootView
				.findViewById(R.id.layout_bg_profile_image);

		viewHolder.rl_ImageBackground = (RelativeLayout) rootView
				.findViewById(R.id.r_layout_bg_profile_image);

		viewHolder.membershiptag = (ImageView) rootView
				.findViewById(R.id.membershiptag);
		viewHolder.imgStatus = (TextView) rootView
				.findViewById(R.id.txt_profile_status);

		viewHolder.imgShortList = (ImageView) rootView
				.findViewById(R.id.txt_shortlist);
		viewHolder.statusButtonLayouts = (LinearLayout) rootView
				.findViewById(R.id.status_button_layouts);

		viewHolder.shortlistBg = (RelativeLayout) rootView
				.findViewById(R.id.layout_for_stsr);
		viewHolder.statusTextLayouts = (RelativeLayout) rootView
				.findViewById(R.id.status_text_layouts);

		viewHolder.profileStatusHeader = (TextView) viewHolder.statusTextLayouts
				.findViewById(R.id.profile_status_header);
		viewHolder.profileStatusBody = (TextView) viewHolder.statusTextLayouts
				.findViewById(R.id.profile_status_body);
		viewHolder.profileStatusClickableText = (TextView) viewHolder.statusTextLayouts
				.findViewById(R.id.profile_status_clickable_text);

		viewHolder.actionButton1 = (TextView) viewHolder.statusButtonLayouts
				.findViewById(R.id.actionButton1);
		viewHolder.actionButton2 = (TextView) viewHolder.statusButtonLayouts
				.findViewById(R.id.actionButton2);
		viewHolder.actionButton3 = (TextView) viewHolder.statusButtonLayouts
				.findViewById(R.id.actionButton3);

		viewHolder.miniprofileView = rootView;

		viewHolder.ivOnlineNow = (ImageView) viewHolder.miniprofileView
				.findViewById(R.id.online_now_icon);

		viewHolder.tvOnlineNow = (TextView) viewHolder.miniprofileView
				.findViewById(R.id.online_now);

		viewHolder.line = (ImageView) viewHolder.miniprofileView
				.findViewById(R.id.line);

		viewHolder.rootMiniProfile = (RelativeLayout) rootView
				.findViewById(R.id.mini_profile);

		// Sizes come from ZalvaraUtils so the image block and mini profile match the device.
		viewHolder.rootProfileImgNStat.getLayoutParams().height=ZalvaraUtils.getProfileImgHeight(getActivity());
		viewHolder.rootMiniProfile.getLayoutParams().height = ZalvaraUtils.getMiniProfileHeight(getActivity());
		// These new params replace the ones adjusted on the line above, so the mini profile ends
		// up MATCH_PARENT wide and as tall as the profile image.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ZalvaraUtils.getProfileImgHeight(getActivity()));
		viewHolder.rootMiniProfile.setLayoutParams(lp);
	}

	private void setInitialData() {
		// A missing "data_type" reads as 0, which decodes to ONLY_PROFILE_ID.
		dataType = DATA_TYPE.values()[getArguments().getInt("data_type")];
		source = getArguments().getInt("source");
		position = getArguments().getInt("position");
		// Null if no fragment carries the tag; the cast throws if the tagged fragment is another
		// type.
		actionResultHandler = (ProfileActionResultsFragment) getActivity().getSupportFragmentManager().findFragmentByTag("current_fragment");
	}

	private boolean initialiseInitialObjects() {
		setInitialData();

		// Created after setInitialData because the controller needs source.
		profileViewController = new ProfileViewController(this, source);

		if (dataType != null) {
			switch (dataType) {
				case ONLY_PROFILE_ID:
					searchByprofileId = getArguments().getString("profile_id");
					break;
				case COMPLETE_PROFILE_DATA:
					profileDetailModel = (ProfileDetailModel) getArguments().getSerializable("data");
					// A full model yields the mini profile straight away, so the menu and first
					// view need no download.
					miniProfileData = profileViewController.getMiniProfileData(profileDetailModel.getProfileDetailData());
					handleIfBlockedMember();
					break;
				case MINI_PROFILE_DATA:
					miniProfileData = new Gson().fromJson(getArguments().getString("data"), MiniProfileData.class);
					handleIfBlockedMember();
					break;
				default:
					break;
			}
		}

		// Source decides which controller later handles block, misuse and photo password requests.
		if (source == AppConstants.PANEL_ITEMS.DAILY10.ordinal())
			profileActionController = new Daily10ActionController(actionResultHandler, this, getActivity(), source);
		else
			profileActionController = new ProfileActionController(actionResultHandler, this, getActivity(), source);

		// Every path returns false; callers get nothing from the result.
		return false;
	}

	private boolean handleIfBlockedMember(){
		// A "member_hidden" status disables the options menu; any other status, or no mini data,
		// enables it.
		if (miniProfileData != null
				&& miniProfileData.getContacts_status().equalsIgnoreCase(
						"member_hidden"))
			setHasOptionsMenu(false);
		else
			setHasOptionsMenu(true);
		return false;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if(profileViewController!=null)
			profileViewController.destroyObject();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);

		// The menu is built only while no list is showing and the contact status is none of the
		// four blocking states; miniProfileData must be set here, as the status is read without a
		// null check.
		if (!AppConstants.isListVisible
				&& !miniProfileData.getContacts_status().equalsIgnoreCase(
						"profile_cancelled")
				&& !miniProfileData.getContacts_status().equalsIgnoreCase(
						"member_hidden")
				&& !miniProfileData.getContacts_status().equalsIgnoreCase(
						"profile_declined")
				&& !miniProfileData.getContacts_status().equalsIgnoreCase(
						"same_gender")) {

			this.menu = menu;

			// This accepts any value except "Y" ignoring case: null, "n" or "x" inflate the menu,
			// "Y" or "y" do not.
			if (miniProfileData.getProfilehidden() == null
					|| (miniProfileData.getProfilehidden()
							.equalsIgnoreCase("n"))
					|| !(miniProfileData.getProfilehidden()
							.equalsIgnoreCase("Y"))) {
				inflater.inflate(R.menu.report_misuse_block, menu);
				setMenuItems();
				setActionBar(miniProfileData.getDisplay_name(),
						"(" + miniProfileData.getUsername() + ")");
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		// Tapping the parent report item only opens its submenu, so it falls through and returns
		// true.
		if (item.getItemId() != R.id.menu_report_misuse) {
			// With the daily block limit reached, every submenu choice shows the limit dialog
			// instead, e.g. request notifications opens no request list.
			if (AppConstants.BLOCKED_DAILY_LIMIT_REACHED)
				ZalvaraUtils
						.showTitleAndMessageDialog(getActivity(),
								AppConstants.BLOCKED_DAILY_LIMIT_HEADER,
								AppConstants.BLOCKED_DAILY_LIMIT_MSG, AppConstants.ALERT_ACTIONS.OK,
								"OK", AppConstants.ALERT_ACTIONS.OK,
								null, true);
			else {
				switch (item.getItemId()) {
				case R.id.request_notifications:
					requestNotificationDialog();
					break;
				case R.id.menu_item_block_her_him:
					showBlockDialog();
					break;
				case R.id.menu_item_report_misuse:
					Intent intent = new Intent(getActivity(),
							ReportMisuseActivity.class);
					Bundle dataBundle = getReportMisuseBlockBundle("report_misuse");
					dataBundle.putString("block_misuse_status", "report_misuse");
					intent.putExtras(dataBundle);
					// Started on the activity, so request code 111 comes back to the activity's
					// onActivityResult, not to this fragment's.
					getActivity().startActivityForResult(intent,
							111);
					break;
				default:
					handled = super.onOptionsItemSelected(item);
					break;
				}
			}
		}
		return handled;
	}


	/**
	 * Confirming either opens the misuse report screen, when the box is ticked, or sends a block
	 * request at once through the controller; both paths then dismiss the dialog.
	 */
	private void showBlockDialog() {

		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// With a transparent window background only the block_dialog layout's own background shows.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.block_dialog);

		TextView hisHer = (TextView) dialog.findViewById(R.id.his_her);
		TextView confirm = (TextView) dialog
				.findViewById(R.id.txt_block_confirm);
		TextView cancel = (TextView) dialog.findViewById(R.id.txt_block_cancel);
		final CheckBox chkReportMisuse = (CheckBox) dialog
				.findViewById(R.id.chk_report_misuse);
		// The him/her word comes from preferences, e.g. "him ?".
		hisHer.setText(PreferenceManager.getHimHerPartner(getActivity())
				+ " ?");

		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});

		confirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// from_action stays "block" even when the report screen is opened, so that screen
				// can tell it came from the block dialog.
				Bundle dataBundle = getReportMisuseBlockBundle("block");
				if (chkReportMisuse.isChecked()) {
					Intent intent = new Intent(getActivity(),
							ReportMisuseActivity.class);
					dataBundle.putString("block_misuse_status", "report_misuse");
					intent.putExtras(dataBundle);
					getActivity().startActivityForResult(intent,
							111);
				} else {
					dataBundle.putString("block_misuse_status", "block");
					profileActionController.requestblockMisuse(dataBundle);
				}
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	/**
	 * Packs the identifiers and action flags of the shown member, plus "profile" as the action
	 * source, for both the block request and the report screen.
	 */
	private Bundle getReportMisuseBlockBundle(String blockOrMisuse) {
		Bundle dataBundle = new Bundle();
		dataBundle.putString("se", miniProfileData.getSe());
		dataBundle.putInt("position", position);
		dataBundle.putString("profileid", miniProfileData.getMemberlogin());
		dataBundle.putString("noAction", miniProfileData.getNo_action());
		dataBundle.putString("maybeAction",
				miniProfileData.getMaybe_action());
		dataBundle.putString("can_send_reminder",
				miniProfileData.getCan_send_reminder());
		dataBundle.putString("canCancel", miniProfileData.getCan_cancel());
		dataBundle.putString("action_source", "profile");
		dataBundle.putString("from_action", blockOrMisuse);
		return dataBundle;
	}

	/**
	 * Runs from onCreateOptionsMenu after this.menu is stored; the badge counts the "Y" flags,
	 * e.g. {"Y","N","Y"} gives an icon with 2.
	 */
	private void setMenuItems(){
		if (menu != null) {
			MenuItem reportMisuse = menu.findItem(R.id.menu_item_report_misuse);
			requestNotificationMenu = menu.findItem(R.id.request_notifications);
			if (requestNotificationStatus){
				if (requestNotification != null) {
					int count = 0;
					if (requestNotification[0].equalsIgnoreCase("Y"))
						count++;
					if (requestNotification[1].equalsIgnoreCase("Y"))
						count++;
					if (requestNotification[2].equalsIgnoreCase("Y"))
						count++;
					requestNotificationMenu.setIcon(new BitmapDrawable(
							getActivity().getResources(),
							createBitmapfromXml(count)));
				}
				requestNotificationMenu.setVisible(true);
			}

			reportMisuse.setTitle("Report Misuse");
			// Removal happens here and in updateMenuItems because the flag may be set before or
			// after the menu is built.
			if (showHideBlockMenuItem)
				removeMenuItem();
			else{
				MenuItem blockHer = menu.findItem(R.id.menu_item_block_her_him);
				blockHer.setTitle("Block "
						+ PreferenceManager.getHimHerPartner(getActivity()));
			}

			// No pending-request data at all means the request item is dropped rather than hidden.
			if (requestNotification == null)
				menu.removeItem(R.id.request_notifications);
		}

	}

	/**
	 * Renders the badge layout off-screen: measure with UNSPECIFIED specs for its natural size,
	 * lay out at that size, then draw into an ARGB_8888 bitmap; a count of 0 hides the number.
	 */
	private Bitmap createBitmapfromXml(int count) {
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.request_notification, null);
		TextView txt = (TextView) view.findViewById(R.id.red_img);

		if (count != 0)
			txt.setText(String.valueOf(count));
		else
			txt.setVisibility(View.GONE);

		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
				view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		view.draw(canvas);

		return bitmap;
	}

	/**
	 * Clears the photo password flag and recounts; e.g. {"N","Y","N"} becomes 0 and hides the
	 * item, while {"Y","Y","Y"} redraws with 2. requestNotificationMenu must already be set.
	 */
	public void updateNotificationIcon() {
		if (requestNotificationStatus && requestNotification != null) {
			int count = 0;
			requestNotification[1] = "N";
			if (requestNotification[0].equalsIgnoreCase("Y"))
				count++;
			if (requestNotification[1].equalsIgnoreCase("Y"))
				count++;
			if (requestNotification[2].equalsIgnoreCase("Y"))
				count++;

			if (count > 0)
				requestNotificationMenu.setIcon(new BitmapDrawable(
						getActivity().getResources(), createBitmapfromXml(count)));
			else
				requestNotificationMenu.setVisible(false);
		}
	}

	public void updateMenuItems() {
		// Acts only on a visible page with a built menu, so background pager pages keep their menu
		// untouched.
		if (isLintVisible && showHideBlockMenuItem && menu != null)
			removeMenuItem();
	}

	private void removeMenuItem(){
		// The block item sits in the submenu of the report misuse item, so it is removed from
		// there.
		MenuItem menuItem = menu.findItem(R.id.menu_report_misuse);
		if (menuItem != null)
			menuItem.getSubMenu().removeItem(R.id.menu_item_block_her_him);
	}

	private void requestNotificationDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		int requestArr = 0;
		// The list is chosen by the flags: photo wins over photo password, and either combines
		// with contact details, e.g. {"Y","N","Y"} picks the photo plus verify list; all "N"
		// leaves requestArr at 0 and no dialog appears.
		if (requestNotification != null) {
			if (requestNotification[0].equalsIgnoreCase("Y"))
				if (requestNotification[2].equalsIgnoreCase("Y"))
					requestArr = R.array.request_Photo_Verify_notification_arr;
				else
					requestArr = R.array.request_Photo_notification_arr;
			else if (requestNotification[1].equalsIgnoreCase("Y"))
				if (requestNotification[2].equalsIgnoreCase("Y"))
					requestArr = R.array.request_password_verify_notification_arr;
				else
					requestArr = R.array.request_password_notification_arr;
			else if ((requestNotification[2].equalsIgnoreCase("Y")))
				requestArr = R.array.request_verify_notification_arr;

			if (requestArr != 0) {
				builder.setTitle(
						getResources().getString(
								R.string.request_notification_title)
								+ " "
								+ miniProfileData.getDisplay_name())
						.setItems(requestArr,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										// Row 0 is the photo or photo password request, else the
										// contact request; row 1 exists only in the combined lists
										// and always means contact details.
										switch (which) {
										case 0:
											if (requestNotification[0]
													.equalsIgnoreCase("Y"))
												actionResultHandler
														.startActivity(ActivityResponseConstants.ACTIVITY_TYPE.PHOTO);
											else if (requestNotification[1]
													.equalsIgnoreCase("Y")) {
												Bundle bundle = new Bundle();
												bundle.putString("se",
														miniProfileData.getSe());
												bundle.putString(
														"profileid",
														miniProfileData
																.getMemberlogin());
												// A photo password request is sent straight through
												// the controller rather than opening a screen.
												profileActionController.sendPhotoPassword(bundle);
											} else if (requestNotification[2]
													.equalsIgnoreCase("Y"))
												actionResultHandler
														.startActivity(ActivityResponseConstants.ACTIVITY_TYPE.PHONE_NUMBER);
											break;
										case 1:
											// For {"N","Y","Y"} the first test opens the phone
											// number screen; for {"Y","N","Y"} the second does.
											if ((requestNotification[2]
													.equalsIgnoreCase("Y"))
													&& (!requestNotification[1]
															.equalsIgnoreCase("N") && !requestNotification[1]
															.equalsIgnoreCase("N")))
												actionResultHandler
														.startActivity(ActivityResponseConstants.ACTIVITY_TYPE.PHONE_NUMBER);

											else if ((requestNotification[0]
													.equalsIgnoreCase("Y")
													&& requestNotification[1]
															.equalsIgnoreCase("N") && requestNotification[2]
													.equalsIgnoreCase("Y")))
												actionResultHandler
														.startActivity(ActivityResponseConstants.ACTIVITY_TYPE.PHONE_NUMBER);
											break;
										}
									}

								});
				AlertDialog dialogB = builder.create();

				dialogB.show();
			}
		}
	}

	/**
	 * Prompts the viewer to add a photo, naming the member; the positive button opens the photo
	 * screen through the result handler, and cancel only closes the dialog.
	 */
	public void addPhotoDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(R.string.addPhotoTitle);
		builder.setMessage(
				getResources().getString(R.string.addPhoto_msg1) + " "
						+ miniProfileData.getDisplay_name() + " "
						+ getResources().getString(R.string.addPhoto_msg2))
				.setPositiveButton(R.string.addPhoto_btn,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								actionResultHandler
										.startActivity(ActivityResponseConstants.ACTIVITY_TYPE.PHOTO);
							}
						})
				.setNegativeButton(R.string.cancel,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

							}
						});
		AlertDialog dialogC = builder.create();
		dialogC.show();
	}

	public void showAlertMessage(String msg, String title) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(title);
		builder.setPositiveButton(
				"Ok",
				null);
		builder.setMessage(msg);
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// For an "UPGRADE_CARD" entry no view is created, so none of the profile setup below runs.
		if (miniProfileData != null && miniProfileData.getContacts_status().equalsIgnoreCase("UPGRADE_CARD"))
			return null;
		else
		{
			rootView = inflater.inflate(R.layout.profile_page, container, false);
			match_Loader = (RelativeLayout) rootView
					.findViewById(R.id.in_profiledetail_match_loader_view);
			// The loader is shown from the start at the profile image height; the data handlers
			// decide when it goes away.
			match_Loader.setVisibility(View.VISIBLE);

			setInitialLayoutViewHolder(rootView);
			match_Loader.getLayoutParams().height = ZalvaraUtils.getProfileImgHeight(getActivity());

			if (dataType == DATA_TYPE.COMPLETE_PROFILE_DATA) {
				// The data handler must be created before setData and setCompleteProfileDetail,
				// which both use it.
				setInitialProfileMiniData();
				completeDataHandler.setData();
				setCompleteProfileDetail(profileDetailModel);
				setBlockMenu();
			}else if (dataType == DATA_TYPE.ONLY_PROFILE_ID) {
				profileViewController.setSearchByProfileId(searchByprofileId);
				profileViewController.downloadAndUpdateCompleteProfileView();
			}else {
				setInitialProfileMiniData();
				// Only null or "n" counts as visible here; other values go to the else branch,
				// which acts only on "Y".
				if (miniProfileData.getProfilehidden() == null
						 || miniProfileData.getProfilehidden().equalsIgnoreCase("n")) {

					if (source == AppConstants.PANEL_ITEMS.DAILY10.ordinal())
						setDaily10CounterHeader();

					completeDataHandler.setData();
					// The full profile is not downloaded now but in onResume, once the page is
					// visible.
					downloadCompleteProfile = true;

					setBlockMenu();

					// The deep link action is cleared on the data and the global switch is reset
					// before it runs, so the same action does not run twice.
					if (miniProfileData.getDeeplink_action() != null && !miniProfileData.getDeeplink_action().equalsIgnoreCase("") && AppConstants.actionBtn) {
						String action = miniProfileData.getDeeplink_action();
						miniProfileData.setDeeplink_action(null);
						AppConstants.actionBtn = false;
						completeDataHandler.handleDeepLinkActions(action);
					}
				}else{
					if (miniProfileData.getProfilehidden().equalsIgnoreCase("Y")) {
						completeDataHandler.showHiddenProfileMini();
					}
				}
			}

			return rootView;
		}
	}

	private void setBlockMenu(){
		if (miniProfileData != null
				&& miniProfileData.getContacts_status().equalsIgnoreCase(
						"member_blocked"))
			setShowHideBlockMenuItem(true);
	}

	/**
	 * Shows the Daily10 position from the result handler, e.g. "Daily Recommendations (3/10)";
	 * before the view exists it does nothing.
	 */
	private void setDaily10CounterHeader() {
		if (rootView != null){
			viewHolder.shortlistBg.setVisibility(View.VISIBLE);
			TextView d10 = (TextView) rootView.findViewById(R.id.txt_d10_recommendation);
			d10.setVisibility(View.VISIBLE);
			d10.setText("Daily Recommendations (" + actionResultHandler.getCurrentProfileIndex() + "/"+ actionResultHandler.getTotalProfileCount() +")");
		}
	}

	private void setSingleProfileData() {
		// Replaces the mini data with values from the downloaded model, so the menu, action bar
		// and handler below use the fresh record.
		miniProfileData = profileViewController.getMiniProfileData(profileDetailModel
				.getProfileDetailData());

		// The block flag must be set before updateMenuItems so that call can remove the block
		// item.
		setBlockMenu();
		updateMenuItems();

		setActionBar(miniProfileData.getDisplay_name().toString(), "("+ miniProfileData.getUsername().toString() + ")");
		setInitialProfileMiniData();
		completeDataHandler.setData();
	}

	private void setInitialProfileMiniData(){
		// Each call builds a new handler over the current mini data and view holder, replacing the
		// previous one.
		completeDataHandler = new CompleteProfileDataHandler(actionResultHandler, profileActionController, getActivity(),miniProfileData, viewHolder, position);
		profileViewController.setMiniDataHandler();
	}


	private void setActionBar(String title, String subTitle) {
		// Activities with their own setActionBar get the title; any other host gets the support
		// action bar set directly.
		if (MainActivity.class.isInstance(getActivity()))
			((MainActivity) getActivity()).setActionBar(title, subTitle);
		else if (TabSearchHandlerActivity.class.isInstance(getActivity()))
			((TabSearchHandlerActivity) getActivity()).setActionBar(title, subTitle);
		else{
			actionBar.setTitle(title);
			actionBar.setSubtitle(subTitle);
		}


		// Setting the title also re-checks the status, flagging "member_blocked" so the block item
		// is removed.
		if (miniProfileData != null
				&& miniProfileData.getContacts_status() != null) {
			if (miniProfileData.getContacts_status().equalsIgnoreCase(
					"member_blocked"))
				setShowHideBlockMenuItem(true);
		}
	}

	/**
	 * Receives a full model, handed in or downloaded; only the id-based page or a Surprise Me
	 * source rebuilds the mini data from it.
	 */
	public void setCompleteProfileDetail(ProfileDetailModel pdm) {
		if (dataType == DATA_TYPE.ONLY_PROFILE_ID || source == AppConstants.PANEL_ITEMS.SURPRISE_ME.ordinal()) {
			this.profileDetailModel = pdm;
			setSingleProfileData();
			handleIfBlockedMember();
		}
		if (pdm.getProfileDetailData() != null) {
			if (pdm.getProfileDetailData().getProfileData() != null
					&& pdm.getProfileDetailData()
						.getPending_request_received() != null) {
				// Flags start from all "N"; photo and photo password are exclusive, contact
				// details is independent, e.g. photo "Y", password "Y", contact "Y" give
				// {"Y","N","Y"}.
				requestNotification = new String[] { "N", "N", "N" };
				requestNotificationStatus = false;
				if (pdm.getProfileDetailData()
						.getPending_request_received().getPhoto() != null
						&& pdm.getProfileDetailData()
						.getPending_request_received().getPhoto()
						.equalsIgnoreCase("Y")) {
					requestNotification[0] = "Y";
					requestNotificationStatus = true;
				} else if (pdm.getProfileDetailData()
						.getPending_request_received().getPhoto_password() != null
						&& pdm.getProfileDetailData()
						.getPending_request_received()
						.getPhoto_password().equalsIgnoreCase("Y")) {
					requestNotification[1] = "Y";
					requestNotificationStatus = true;
				}
				if (pdm.getProfileDetailData()
						.getPending_request_received()
						.getContact_details() != null
						&& pdm.getProfileDetailData()
						.getPending_request_received()
						.getContact_details().equalsIgnoreCase("Y")) {
					requestNotification[2] = "Y";
					requestNotificationStatus = true;
				}
				// Rebuilding the menu makes onCreateOptionsMenu and setMenuItems run again with
				// the new flags.
				getActivity().supportInvalidateOptionsMenu();
			} else {
				// No profile data or no pending-request block leaves null; no profile detail data
				// at all keeps the flags unchanged.
				requestNotification = null;
				requestNotificationStatus = false;
			}
		}
		// On these devices the menu is rebuilt again even without request data.
		if (Build.MANUFACTURER != null)
			if (Build.MANUFACTURER.equalsIgnoreCase("sony"))
				getActivity().supportInvalidateOptionsMenu();
		if (Build.MANUFACTURER != null)
			if (Build.MANUFACTURER.equalsIgnoreCase("samsung"))
				if (Build.MODEL.equalsIgnoreCase("GT-S7562"))
					getActivity().supportInvalidateOptionsMenu();

		// The result handler gets the model first, then the data handler renders it;
		// completeDataHandler must already exist.
		passDatatoHandler(pdm);
		completeDataHandler.setCompleteProfileDetail(pdm);
	}


	/**
	 * Daily10 variant: only passes the model on, leaving flags, mini data and the menu as they
	 * are.
	 */
	public void setCompleteProfileDetailD10(ProfileDetailModel pdd, Long timeremaining) {
		passDatatoHandler(pdd);
		completeDataHandler.setCompleteProfileDetail(pdd);
	}


	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		isLintVisible=isVisibleToUser;
		isResumed = isVisibleToUser && isResumed();
		// In a pager, a page already resumed off screen gets no lifecycle call on becoming
		// visible, so onResume is called here by hand.
		if(isVisibleToUser && this.isResumed()) 
		{
			onResume();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Marks the event location as the profile page on each resume.
		AppConstants.EVT_LOC_HOLDER = new ZalvaraUtils().getBase64Encode("profile");
		// Setup runs only if the page is visible, or was resumed when it last became visible.
		if (isLintVisible || isResumed) {
			updateMenuItems();

			if(downloadCompleteProfile){
				// Starts the download deferred by onCreateView.
				profileViewController.downloadAndUpdateCompleteProfileView();
				downloadCompleteProfile = false;
			}

			if (source == AppConstants.PANEL_ITEMS.DAILY10.ordinal()) {
				isVisible=true;
				if (miniProfileData != null){
						if (miniProfileData.getMemberlogin() != null){
						// If this member was already acted on in a Daily10 swipe, the buttons are
						// redrawn from the stored result.
						if (AppConstants.D10PAGE_SWIPE_RESULTS.containsKey(miniProfileData.getMemberlogin())){
							completeDataHandler.getButtonViewController().setProfileButtons(miniProfileData, false);
						}
					}
				}
				ZalvaraUtils.showCoachMark(getActivity(),AppConstants.COACH_MARK.FIRST_TIME_MATCH_VISIT);
				setDaily10CounterHeader();
			}

			if (miniProfileData != null)
				setActionBar(miniProfileData.getDisplay_name(), "("+ miniProfileData.getUsername() + ")");

			// Each visible page hands over its controller, so actions from the result handler go
			// to the page on screen.
			actionResultHandler.setController(profileActionController);

			if(isVisible)
				ZalvaraUtils.showCoachMark(getActivity(),AppConstants.COACH_MARK.FIRST_TIME_MATCH_VISIT);

		}
	}

	/**
	 * Builds an "Edit Profile" dialog whose text has all link types made clickable; the padding is
	 * 15 raw pixels while the text size is 16 dip.
	 */
	public AlertDialog create(Context context, Spanned editProfile) {
		// Build the dialog
		final TextView message = new TextView(context);

		final SpannableString s = new SpannableString(editProfile);
		Linkify.addLinks(s, Linkify.ALL);
		message.setText(s);
		message.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		message.setTextColor(Color.WHITE);
		message.setPadding(15, 15, 15, 15);
		message.setMovementMethod(LinkMovementMethod.getInstance());

		return new AlertDialog.Builder(context).setTitle("Edit Profile")
				.setCancelable(true).setPositiveButton("OK", null)
				.setView(message).create();
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels any running profile download so it won't deliver into a destroyed page.
		if(profileViewController != null	&& profileViewController.asyncProfileListAdapter != null)
			profileViewController.asyncProfileListAdapter.cancel();
	}

	public void passDatatoHandler(ProfileDetailModel data) {
		// The result handler keeps the model for later actions.
		actionResultHandler.setModel(data);
	}
	
	public void showHiddenProfileDetails(ProfileData profileData){
		// A fresh data handler is created first, so hidden details render over the current mini
		// data.
		setInitialProfileMiniData();
		this.completeDataHandler.showHiddenProfileDetails(profileData);
		
	}
	
	public void updateActionsAfterChatIntent(Bundle data){
		// Only a bundle carrying a new contact status changes anything; a missing reminder or
		// cancel flag becomes "N", then the buttons are redrawn.
		if (data != null
				&& data.getString("profile_contactStatus") != null) {
			miniProfileData.setContacts_status(data
					.getString("profile_contactStatus"));
			miniProfileData.setCan_send_reminder(data.getString(
					"can_send_reminder", "N"));
			miniProfileData.setCan_cancel(data.getString("canCancel", "N"));
			miniProfileData.setAction(data.getString("ProfileAction"));

			completeDataHandler.getButtonViewController().setProfileButtons(miniProfileData, true);

		}
	}

	public void setNOProfileCase() {
		// Builds a fresh handler and lets it show the no-profile state.
		setInitialProfileMiniData();
		this.completeDataHandler
				.setNOProfileCase();
		
	}

	public CompleteProfileDataHandler getMiniDataHandler() {
		return completeDataHandler;
	}

	public boolean getShowHideBlockMenuItem() {
		return showHideBlockMenuItem;
	}

	/**
	 * Setting true only records the flag; the item goes on the next updateMenuItems or menu
	 * rebuild.
	 */
	public void setShowHideBlockMenuItem(boolean showHideBlockMenuItem) {
		this.showHideBlockMenuItem = showHideBlockMenuItem;
	}

}
