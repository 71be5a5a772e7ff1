/*
 * Holds typed references to every view of a camera-settings screen and builds them from a view
 * tree that is already inflated. The static bind method looks up each id under the given root in a
 * fixed order and casts each hit to its widget type. It wraps the toolbar view in its own binding
 * and passes everything to the constructor. The first id that cannot be found stops the lookup and
 * is reported in a NullPointerException. Every view here is required, so a bound instance never
 * holds a null view. No inflate or getRoot is offered, so callers inflate the layout themselves
 * and hand its root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.synelin.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBindings;

public final class CameraSettingsBinding {

	/**
	 * The view passed to bind, cast to ConstraintLayout; every other view below was found beneath
	 * it, so they all belong to the same inflated tree.
	 */
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final android.widget.Button nextButton;

	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout listLayout;

	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout scrollParentLayout;

	@NonNull
	public final android.widget.EditText cameraNameInput;

	@NonNull
	public final ImageView dateFormatForwardImage;

	@NonNull
	public final ImageView timeZoneForwardImage;

	@NonNull
	public final ImageView timeZoneBackImage;

	@NonNull
	public final RecyclerView timeZoneList;

	@NonNull
	public final SeekBar cameraHeightSeekBar;

	@NonNull
	public final SeekBar distanceSeekBar;

	@NonNull
	public final android.widget.ScrollView settingsScroll;

	@NonNull
	public final SwitchMaterial saveTimeSwitch;

	/**
	 * Not a view but a nested binding, built by FilterToolbarBinding.bind from the view found
	 * under the toolbar id, so the toolbar's own children are reached through this object.
	 */
	@NonNull
	public final FilterToolbarBinding cameraSettingToolbar;

	@NonNull
	public final TextView cameraHeightText;

	@NonNull
	public final TextView cameraNameText;

	@NonNull
	public final TextView dateFormatText;

	@NonNull
	public final TextView distanceText;

	@NonNull
	public final TextView endCameraHeightText;

	@NonNull
	public final TextView endDistanceText;

	@NonNull
	public final TextView startCameraHeightText;

	@NonNull
	public final TextView startDistanceText;

	@NonNull
	public final TextView timeZoneText;

	@NonNull
	public final TextView cameraHeightTitle;

	@NonNull
	public final TextView dateFormatTitle;

	@NonNull
	public final TextView detectionSettingTitle;

	@NonNull
	public final TextView distanceTitle;

	@NonNull
	public final TextView notificationSettingTitle;

	@NonNull
	public final TextView timeZoneTitle;

	@NonNull
	public final TextView updateText;

	/**
	 * Plain View fields such as this one and the dividers below are looked up without a cast, so
	 * any view class carrying the id is accepted.
	 */
	@NonNull
	public final View divider;

	@NonNull
	public final View cameraHeightDivider;

	@NonNull
	public final View cameraNameDivider;

	@NonNull
	public final View dateFormatDivider;

	@NonNull
	public final View detectionSettingsDivider;

	@NonNull
	public final View distanceDivider;

	@NonNull
	public final View cameraNameInputDivider;

	@NonNull
	public final View saveTimeDivider;

	@NonNull
	public final View timeZoneDivider;

	// The same views under the names the screens use.
	public final android.widget.ScrollView scrollView2;

	public CameraSettingsBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull android.widget.Button nextButton,
			@NonNull androidx.constraintlayout.widget.ConstraintLayout listLayout,
			@NonNull androidx.constraintlayout.widget.ConstraintLayout scrollParentLayout,
			@NonNull android.widget.EditText cameraNameInput,
			@NonNull ImageView dateFormatForwardImage,
			@NonNull ImageView timeZoneForwardImage,
			@NonNull ImageView timeZoneBackImage,
			@NonNull RecyclerView timeZoneList,
			@NonNull SeekBar cameraHeightSeekBar,
			@NonNull SeekBar distanceSeekBar,
			@NonNull android.widget.ScrollView settingsScroll,
			@NonNull SwitchMaterial saveTimeSwitch,
			@NonNull FilterToolbarBinding cameraSettingToolbar,
			@NonNull TextView cameraHeightText,
			@NonNull TextView cameraNameText,
			@NonNull TextView dateFormatText,
			@NonNull TextView distanceText,
			@NonNull TextView endCameraHeightText,
			@NonNull TextView endDistanceText,
			@NonNull TextView startCameraHeightText,
			@NonNull TextView startDistanceText,
			@NonNull TextView timeZoneText,
			@NonNull TextView cameraHeightTitle,
			@NonNull TextView dateFormatTitle,
			@NonNull TextView detectionSettingTitle,
			@NonNull TextView distanceTitle,
			@NonNull TextView notificationSettingTitle,
			@NonNull TextView timeZoneTitle,
			@NonNull TextView updateText,
			@NonNull View divider,
			@NonNull View cameraHeightDivider,
			@NonNull View cameraNameDivider,
			@NonNull View dateFormatDivider,
			@NonNull View detectionSettingsDivider,
			@NonNull View distanceDivider,
			@NonNull View cameraNameInputDivider,
			@NonNull View saveTimeDivider,
			@NonNull View timeZoneDivider) {
		this.rootView = rootView;
		this.nextButton = nextButton;
		this.listLayout = listLayout;
		this.scrollParentLayout = scrollParentLayout;
		this.cameraNameInput = cameraNameInput;
		this.dateFormatForwardImage = dateFormatForwardImage;
		this.timeZoneForwardImage = timeZoneForwardImage;
		this.timeZoneBackImage = timeZoneBackImage;
		this.timeZoneList = timeZoneList;
		this.cameraHeightSeekBar = cameraHeightSeekBar;
		this.distanceSeekBar = distanceSeekBar;
		this.settingsScroll = settingsScroll;
		this.saveTimeSwitch = saveTimeSwitch;
		this.cameraSettingToolbar = cameraSettingToolbar;
		this.cameraHeightText = cameraHeightText;
		this.cameraNameText = cameraNameText;
		this.dateFormatText = dateFormatText;
		this.distanceText = distanceText;
		this.endCameraHeightText = endCameraHeightText;
		this.endDistanceText = endDistanceText;
		this.startCameraHeightText = startCameraHeightText;
		this.startDistanceText = startDistanceText;
		this.timeZoneText = timeZoneText;
		this.cameraHeightTitle = cameraHeightTitle;
		this.dateFormatTitle = dateFormatTitle;
		this.detectionSettingTitle = detectionSettingTitle;
		this.distanceTitle = distanceTitle;
		this.notificationSettingTitle = notificationSettingTitle;
		this.timeZoneTitle = timeZoneTitle;
		this.updateText = updateText;
		this.divider = divider;
		this.cameraHeightDivider = cameraHeightDivider;
		this.cameraNameDivider = cameraNameDivider;
		this.dateFormatDivider = dateFormatDivider;
		this.detectionSettingsDivider = detectionSettingsDivider;
		this.distanceDivider = distanceDivider;
		this.cameraNameInputDivider = cameraNameInputDivider;
		this.saveTimeDivider = saveTimeDivider;
		this.timeZoneDivider = timeZoneDivider;
		// Points the alias at the very same ScrollView object, so scrollView2 and settingsScroll
		// are interchangeable and a change made through one is seen through the other.
		this.scrollView2 = settingsScroll;
	}

	/**
	 * Turns a view tree into a binding in one pass: each required id is looked up in the order
	 * written, and the result is built only if all of them were found. The root must itself be a
	 * ConstraintLayout, or the cast in the final constructor call throws ClassCastException after
	 * all lookups have succeeded.
	 */
	@NonNull
	public static CameraSettingsBinding bind(@NonNull View rootView) {

		// Holds the id currently being looked up. It is declared outside the labeled block so the
		// code after the block can still read which lookup failed.
		int id;
		// Any break out of this labeled block skips the return and falls through to the throw
		// below, so the block acts as a single exit for every missing view.
		missingId:
		{
			// Each lookup first stores its id and only then searches, which keeps id equal to the
			// failing lookup when the null check breaks out.
			id = R.id.btnNext;
			// findChildViewById searches beneath rootView and yields null when no view has the id.
			// The cast then fixes the expected widget type, so a view of another class under this
			// id throws ClassCastException rather than being treated as missing.
			android.widget.Button nextButton = (Button) ViewBindings.findChildViewById(rootView, id);
			if (nextButton == null) {
				break missingId;
			}

			id = R.id.cllist;
			androidx.constraintlayout.widget.ConstraintLayout listLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
			if (listLayout == null) {
				break missingId;
			}

			id = R.id.clscrollparent;
			androidx.constraintlayout.widget.ConstraintLayout scrollParentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
			if (scrollParentLayout == null) {
				break missingId;
			}

			id = R.id.edtCameraName;
			android.widget.EditText cameraNameInput = (EditText) ViewBindings.findChildViewById(rootView, id);
			if (cameraNameInput == null) {
				break missingId;
			}

			id = R.id.ivDateFormatForward;
			ImageView dateFormatForwardImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (dateFormatForwardImage == null) {
				break missingId;
			}

			id = R.id.ivTimeZoneForward;
			ImageView timeZoneForwardImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (timeZoneForwardImage == null) {
				break missingId;
			}

			id = R.id.ivtimeZomeback;
			ImageView timeZoneBackImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (timeZoneBackImage == null) {
				break missingId;
			}

			id = R.id.rvTimeZone;
			RecyclerView timeZoneList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
			if (timeZoneList == null) {
				break missingId;
			}

			id = R.id.sbCameraHeight;
			SeekBar cameraHeightSeekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
			if (cameraHeightSeekBar == null) {
				break missingId;
			}

			id = R.id.sbDistance;
			SeekBar distanceSeekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
			if (distanceSeekBar == null) {
				break missingId;
			}

			// Looked up under the id scrollView2 and later stored both as settingsScroll and,
			// through the constructor, as the alias scrollView2.
			id = R.id.scrollView2;
			android.widget.ScrollView settingsScroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
			if (settingsScroll == null) {
				break missingId;
			}

			id = R.id.swSaveTime;
			SwitchMaterial saveTimeSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
			if (saveTimeSwitch == null) {
				break missingId;
			}

			id = R.id.tbCameraSetting1;
			// Fetched as a plain View because only its presence is checked here; its children are
			// resolved by the nested binding on the next step.
			View cameraSettingToolbar = ViewBindings.findChildViewById(rootView, id);
			if (cameraSettingToolbar == null) {
				break missingId;
			}
			// Runs only after the null check above passed, so FilterToolbarBinding.bind is never
			// handed a null view.
			FilterToolbarBinding binding_cameraSettingToolbar = FilterToolbarBinding.bind(cameraSettingToolbar);

			id = R.id.tvCameraHeight;
			TextView cameraHeightText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (cameraHeightText == null) {
				break missingId;
			}

			id = R.id.tvCameraName;
			TextView cameraNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (cameraNameText == null) {
				break missingId;
			}

			id = R.id.tvDateFormat;
			TextView dateFormatText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (dateFormatText == null) {
				break missingId;
			}

			id = R.id.tvDistance;
			TextView distanceText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (distanceText == null) {
				break missingId;
			}

			id = R.id.tvEndCameraHeight;
			TextView endCameraHeightText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (endCameraHeightText == null) {
				break missingId;
			}

			id = R.id.tvEndDistance;
			TextView endDistanceText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (endDistanceText == null) {
				break missingId;
			}

			id = R.id.tvStartCameraHeight;
			TextView startCameraHeightText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (startCameraHeightText == null) {
				break missingId;
			}

			id = R.id.tvStartDistance;
			TextView startDistanceText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (startDistanceText == null) {
				break missingId;
			}

			id = R.id.tvTimeZone;
			TextView timeZoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (timeZoneText == null) {
				break missingId;
			}

			id = R.id.tvTitleCameraHeight;
			TextView cameraHeightTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (cameraHeightTitle == null) {
				break missingId;
			}

			id = R.id.tvTitleDateFormat;
			TextView dateFormatTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (dateFormatTitle == null) {
				break missingId;
			}

			id = R.id.tvTitleDetectionSetting;
			TextView detectionSettingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (detectionSettingTitle == null) {
				break missingId;
			}

			id = R.id.tvTitleDistance;
			TextView distanceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (distanceTitle == null) {
				break missingId;
			}

			id = R.id.tvTitleNotificationSetting;
			TextView notificationSettingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (notificationSettingTitle == null) {
				break missingId;
			}

			id = R.id.tvTitleTimeZone;
			TextView timeZoneTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (timeZoneTitle == null) {
				break missingId;
			}

			id = R.id.tvUpdate;
			TextView updateText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (updateText == null) {
				break missingId;
			}

			// Required like the others. Since the lookups run top to bottom, a layout lacking both
			// R.id.vl and R.id.vlTimeZone reports only vl, the earlier one.
			id = R.id.vl;
			View divider = ViewBindings.findChildViewById(rootView, id);
			if (divider == null) {
				break missingId;
			}

			id = R.id.vlCameraHeight;
			View cameraHeightDivider = ViewBindings.findChildViewById(rootView, id);
			if (cameraHeightDivider == null) {
				break missingId;
			}

			id = R.id.vlCameraName;
			View cameraNameDivider = ViewBindings.findChildViewById(rootView, id);
			if (cameraNameDivider == null) {
				break missingId;
			}

			id = R.id.vlDateFormat;
			View dateFormatDivider = ViewBindings.findChildViewById(rootView, id);
			if (dateFormatDivider == null) {
				break missingId;
			}

			id = R.id.vlDetectionSettings;
			View detectionSettingsDivider = ViewBindings.findChildViewById(rootView, id);
			if (detectionSettingsDivider == null) {
				break missingId;
			}

			id = R.id.vlDistance;
			View distanceDivider = ViewBindings.findChildViewById(rootView, id);
			if (distanceDivider == null) {
				break missingId;
			}

			id = R.id.vlEdtCameraName;
			View cameraNameInputDivider = ViewBindings.findChildViewById(rootView, id);
			if (cameraNameInputDivider == null) {
				break missingId;
			}

			id = R.id.vlSaveTime;
			View saveTimeDivider = ViewBindings.findChildViewById(rootView, id);
			if (saveTimeDivider == null) {
				break missingId;
			}

			id = R.id.vlTimeZone;
			View timeZoneDivider = ViewBindings.findChildViewById(rootView, id);
			if (timeZoneDivider == null) {
				break missingId;
			}

			// Reached only when none of the lookups broke out, so every argument here is non-null.
			// The arguments must follow the constructor's parameter order exactly, since many
			// share a type and a swap would compile but bind the wrong views.
			return new CameraSettingsBinding(
					(ConstraintLayout)rootView, nextButton, listLayout, scrollParentLayout,
					cameraNameInput, dateFormatForwardImage, timeZoneForwardImage, timeZoneBackImage,
					timeZoneList, cameraHeightSeekBar, distanceSeekBar, settingsScroll,
					saveTimeSwitch, binding_cameraSettingToolbar, cameraHeightText, cameraNameText,
					dateFormatText, distanceText, endCameraHeightText, endDistanceText,
					startCameraHeightText, startDistanceText, timeZoneText, cameraHeightTitle,
					dateFormatTitle, detectionSettingTitle, distanceTitle, notificationSettingTitle,
					timeZoneTitle, updateText, divider, cameraHeightDivider, cameraNameDivider,
					dateFormatDivider, detectionSettingsDivider, distanceDivider,
					cameraNameInputDivider, saveTimeDivider, timeZoneDivider);
		}
		// Reached only through a break, with id still holding the failed lookup. getResourceName
		// turns that int into the full resource name in package:type/entry form, so the message
		// names the view rather than a bare number. For example, if sbDistance is absent, every
		// lookup up to sbCameraHeight succeeds, id becomes R.id.sbDistance, the search returns
		// null, and the message ends with that id's name.
		String missingId = rootView.getResources().getResourceName(id);
		// Throwing instead of returning null means callers receive either a fully populated
		// binding or an exception, never a partial one.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

}
