/*
 * Holds typed references to the views of the activity_camera_setting layout, so the screen that
 * uses it needs no view lookups of its own. A caller either uses inflate, which inflates that
 * layout and hands the new tree to bind, or calls bind on a tree it already has. bind looks up
 * every required ID beneath the root in a fixed order and passes the views to the constructor,
 * which stores them in final fields. The toolbar is found as a plain View and wrapped in its own
 * FilterToolbarBinding. A second set of fields points at the same view objects under other names,
 * and the first ID that cannot be found stops bind with a NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.synelin.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBindings;

/**
 * Each instance belongs to one inflated tree. Every field is final, so binding a fresh tree takes
 * a new instance from bind or inflate.
 */
public final class ActivityCameraSettingBinding {
    /**
     * Same object as clRoot and clparentCameraSetting, because bind passes the one root cast to
     * all three; getRoot returns it.
     */
    public final ConstraintLayout rootView;

    /**
     * Also held as layoutTimeZones. It is the first ID that bind checks, so a tree that lacks it
     * fails on this ID before anything else is examined.
     */
    @NonNull
    public final ConstraintLayout clTimeZoneList;

    /**
     * Not looked up by ID: bind casts the root itself to ConstraintLayout and stores it here, so
     * this is the same object as rootView.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    /**
     * Also held as etCameraName; both names refer to one EditText, so text set through either name
     * can be read through the other.
     */
    @NonNull
    public final EditText edtCameraName;

    @NonNull
    public final ImageView ivDateFormatForward;

    @NonNull
    public final ImageView ivTimeZoneForward;

    @NonNull
    public final ImageView ivWiFiForward;

    /**
     * Also held as recyclerViewTimeZones. Nothing in this class sets an adapter or a layout
     * manager, so the caller has to supply both before the list can show items.
     */
    @NonNull
    public final RecyclerView rvTimeZone;

    @NonNull
    public final SeekBar sbCameraHeight;

    @NonNull
    public final SeekBar sbDistance;

    @NonNull
    public final ScrollView scrollView2;

    @NonNull
    public final SwitchMaterial swAudio;

    @NonNull
    public final SwitchMaterial swIrLight;

    @NonNull
    public final SwitchMaterial swSaveTime;

    @NonNull
    public final SwitchMaterial swStatusLight;

    /**
     * Holds the binding of the toolbar's included layout rather than a View, so the toolbar's
     * children are reached through this object; bind builds it from the view found under
     * tbCameraSetting.
     */
    @NonNull
    public final FilterToolbarBinding tbCameraSetting;

    @NonNull
    public final TextView tvCameraHeight;

    @NonNull
    public final TextView tvCameraName;

    @NonNull
    public final TextView tvDateFormat;

    /**
     * Also reachable as btnUnlink; a click listener set through either name replaces one set
     * through the other, because both names refer to one TextView.
     */
    @NonNull
    public final TextView tvDeleteCamera;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvDraw;

    @NonNull
    public final TextView tvEndCameraHeight;

    @NonNull
    public final TextView tvEndDistance;

    @NonNull
    public final TextView tvStartCameraHeight;

    @NonNull
    public final TextView tvStartDistance;

    @NonNull
    public final TextView tvTimeZone;

    @NonNull
    public final TextView tvTitleCameraHeight;

    @NonNull
    public final TextView tvTitleDateFormat;

    @NonNull
    public final TextView tvTitleDetectionSetting;

    @NonNull
    public final TextView tvTitleDistance;

    @NonNull
    public final TextView tvTitleLiveRecord;

    @NonNull
    public final TextView tvTitleNotificationSetting;

    @NonNull
    public final TextView tvTitleQuality;

    @NonNull
    public final TextView tvTitleSmartFence;

    @NonNull
    public final TextView tvTitleTimeZone;

    @NonNull
    public final TextView tvTitleWiFi;

    @NonNull
    public final TextView tvTitleWiFiNetwork;

    @NonNull
    public final TextView tvUpdate;

    @NonNull
    public final TextView tvWiFi;

    @NonNull
    public final View vl;

    @NonNull
    public final View vlCameraHeight;

    @NonNull
    public final View vlCameraName;

    @NonNull
    public final View vlDateFormat;

    @NonNull
    public final View vlDetectionSettings;

    @NonNull
    public final View vlDistance;

    @NonNull
    public final View vlEdtCameraName;

    @NonNull
    public final View vlHighVolumeAlert;

    @NonNull
    public final View vlIrLight;

    @NonNull
    public final View vlLiveRecord;

    @NonNull
    public final View vlNetwork;

    @NonNull
    public final View vlQuality;

    @NonNull
    public final View vlSaveTime;

    @NonNull
    public final View vlSmartFence;

    @NonNull
    public final View vlStatusLight;

    @NonNull
    public final View vlTimeZone;

    @NonNull
    public final View vlWiFi;

    // The same views under the names the screens use.
    public final TextView btnUnlink;
    /**
     * Same object as rootView and clRoot, so padding or visibility changed through this name
     * applies to the whole root. None of these second names is annotated, but bind never passes
     * null for the fields they copy.
     */
    public final ConstraintLayout clparentCameraSetting;
    public final EditText etCameraName;
    /**
     * ivEditTimeDate, ivEditTimeZone and ivEditWifi are the images ivDateFormatForward,
     * ivTimeZoneForward and ivWiFiForward, in that order.
     */
    public final ImageView ivEditTimeDate;
    public final ImageView ivEditTimeZone;
    public final ImageView ivEditWifi;
    public final ConstraintLayout layoutTimeZones;
    public final RecyclerView recyclerViewTimeZones;
    /**
     * seekBarHeight is sbCameraHeight and seekBarWidth is sbDistance. Each pair is a single
     * SeekBar, so setting a change listener through one name replaces a listener set through the
     * other.
     */
    public final SeekBar seekBarHeight;
    public final SeekBar seekBarWidth;
    /**
     * The same FilterToolbarBinding instance as tbCameraSetting, not a second binding of the
     * toolbar.
     */
    public final FilterToolbarBinding toolbar;
    /**
     * tvTimeDate is tvDateFormat.
     */
    public final TextView tvTimeDate;
    /**
     * Points at tvWiFi, not at tvCameraName.
     */
    public final TextView txtName;
    /**
     * layoutAudio, layoutIRLightSetting, rlStatsLight and cbTiming are the switches swAudio,
     * swIrLight, swStatusLight and swSaveTime, so any checked state read through them is the
     * switches' own state.
     */
    public final SwitchMaterial layoutAudio;
    public final SwitchMaterial layoutIRLightSetting;
    public final SwitchMaterial rlStatsLight;
    public final SwitchMaterial cbTiming;
    /**
     * layoutSetting is scrollView2, the ScrollView, so scrolling through either name moves the
     * same view.
     */
    public final ScrollView layoutSetting;
    /**
     * Despite their prefixes, both of these are TextViews: layoutSmartFenceSetup is tvDraw and
     * ivEditCameraName is tvUpdate.
     */
    public final TextView layoutSmartFenceSetup;
    public final TextView ivEditCameraName;

    // Views the screen looks up that the layout has only for it.
    public final TextView tvChangeTimeZone;
    /**
     * Like tvChangeTimeZone and tvEditWifi, this view is checked last in bind, so if it is absent
     * from the layout that is reported only after every other ID has been found.
     */
    public final TextView tvChangeTimeDate;
    public final TextView tvEditWifi;

    /**
     * Stores each argument in its own field, then assigns the second set of names from the same
     * arguments. It does no lookup and no null check itself, so calling it directly skips the
     * missing-view check that bind performs.
     */
    public ActivityCameraSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clTimeZoneList,
            @NonNull ConstraintLayout clRoot,
            @NonNull EditText edtCameraName,
            @NonNull ImageView ivDateFormatForward,
            @NonNull ImageView ivTimeZoneForward,
            @NonNull ImageView ivWiFiForward,
            @NonNull RecyclerView rvTimeZone,
            @NonNull SeekBar sbCameraHeight,
            @NonNull SeekBar sbDistance,
            @NonNull ScrollView scrollView2,
            @NonNull SwitchMaterial swAudio,
            @NonNull SwitchMaterial swIrLight,
            @NonNull SwitchMaterial swSaveTime,
            @NonNull SwitchMaterial swStatusLight,
            @NonNull FilterToolbarBinding tbCameraSetting,
            @NonNull TextView tvCameraHeight,
            @NonNull TextView tvCameraName,
            @NonNull TextView tvDateFormat,
            @NonNull TextView tvDeleteCamera,
            @NonNull TextView tvDistance,
            @NonNull TextView tvDraw,
            @NonNull TextView tvEndCameraHeight,
            @NonNull TextView tvEndDistance,
            @NonNull TextView tvStartCameraHeight,
            @NonNull TextView tvStartDistance,
            @NonNull TextView tvTimeZone,
            @NonNull TextView tvTitleCameraHeight,
            @NonNull TextView tvTitleDateFormat,
            @NonNull TextView tvTitleDetectionSetting,
            @NonNull TextView tvTitleDistance,
            @NonNull TextView tvTitleLiveRecord,
            @NonNull TextView tvTitleNotificationSetting,
            @NonNull TextView tvTitleQuality,
            @NonNull TextView tvTitleSmartFence,
            @NonNull TextView tvTitleTimeZone,
            @NonNull TextView tvTitleWiFi,
            @NonNull TextView tvTitleWiFiNetwork,
            @NonNull TextView tvUpdate,
            @NonNull TextView tvWiFi,
            @NonNull View vl,
            @NonNull View vlCameraHeight,
            @NonNull View vlCameraName,
            @NonNull View vlDateFormat,
            @NonNull View vlDetectionSettings,
            @NonNull View vlDistance,
            @NonNull View vlEdtCameraName,
            @NonNull View vlHighVolumeAlert,
            @NonNull View vlIrLight,
            @NonNull View vlLiveRecord,
            @NonNull View vlNetwork,
            @NonNull View vlQuality,
            @NonNull View vlSaveTime,
            @NonNull View vlSmartFence,
            @NonNull View vlStatusLight,
            @NonNull View vlTimeZone,
            @NonNull View vlWiFi,
            @NonNull TextView tvChangeTimeZone, @NonNull TextView tvChangeTimeDate,
            @NonNull TextView tvEditWifi) {
        this.rootView = rootView;
        this.clTimeZoneList = clTimeZoneList;
        this.clRoot = clRoot;
        this.edtCameraName = edtCameraName;
        this.ivDateFormatForward = ivDateFormatForward;
        this.ivTimeZoneForward = ivTimeZoneForward;
        this.ivWiFiForward = ivWiFiForward;
        this.rvTimeZone = rvTimeZone;
        this.sbCameraHeight = sbCameraHeight;
        this.sbDistance = sbDistance;
        this.scrollView2 = scrollView2;
        this.swAudio = swAudio;
        this.swIrLight = swIrLight;
        this.swSaveTime = swSaveTime;
        this.swStatusLight = swStatusLight;
        this.tbCameraSetting = tbCameraSetting;
        this.tvCameraHeight = tvCameraHeight;
        this.tvCameraName = tvCameraName;
        this.tvDateFormat = tvDateFormat;
        this.tvDeleteCamera = tvDeleteCamera;
        this.tvDistance = tvDistance;
        this.tvDraw = tvDraw;
        this.tvEndCameraHeight = tvEndCameraHeight;
        this.tvEndDistance = tvEndDistance;
        this.tvStartCameraHeight = tvStartCameraHeight;
        this.tvStartDistance = tvStartDistance;
        this.tvTimeZone = tvTimeZone;
        this.tvTitleCameraHeight = tvTitleCameraHeight;
        this.tvTitleDateFormat = tvTitleDateFormat;
        this.tvTitleDetectionSetting = tvTitleDetectionSetting;
        this.tvTitleDistance = tvTitleDistance;
        this.tvTitleLiveRecord = tvTitleLiveRecord;
        this.tvTitleNotificationSetting = tvTitleNotificationSetting;
        this.tvTitleQuality = tvTitleQuality;
        this.tvTitleSmartFence = tvTitleSmartFence;
        this.tvTitleTimeZone = tvTitleTimeZone;
        this.tvTitleWiFi = tvTitleWiFi;
        this.tvTitleWiFiNetwork = tvTitleWiFiNetwork;
        this.tvUpdate = tvUpdate;
        this.tvWiFi = tvWiFi;
        this.vl = vl;
        this.vlCameraHeight = vlCameraHeight;
        this.vlCameraName = vlCameraName;
        this.vlDateFormat = vlDateFormat;
        this.vlDetectionSettings = vlDetectionSettings;
        this.vlDistance = vlDistance;
        this.vlEdtCameraName = vlEdtCameraName;
        this.vlHighVolumeAlert = vlHighVolumeAlert;
        this.vlIrLight = vlIrLight;
        this.vlLiveRecord = vlLiveRecord;
        this.vlNetwork = vlNetwork;
        this.vlQuality = vlQuality;
        this.vlSaveTime = vlSaveTime;
        this.vlSmartFence = vlSmartFence;
        this.vlStatusLight = vlStatusLight;
        this.vlTimeZone = vlTimeZone;
        this.vlWiFi = vlWiFi;
        // From here on, each field reuses an argument that is already stored above, so both names
        // refer to one view; no view is created or copied.
        this.btnUnlink = tvDeleteCamera;
        this.clparentCameraSetting = rootView;
        this.etCameraName = edtCameraName;
        this.ivEditTimeDate = ivDateFormatForward;
        this.ivEditTimeZone = ivTimeZoneForward;
        this.ivEditWifi = ivWiFiForward;
        this.layoutTimeZones = clTimeZoneList;
        this.recyclerViewTimeZones = rvTimeZone;
        this.seekBarHeight = sbCameraHeight;
        this.seekBarWidth = sbDistance;
        this.toolbar = tbCameraSetting;
        this.tvTimeDate = tvDateFormat;
        this.txtName = tvWiFi;
        this.layoutAudio = swAudio;
        this.layoutIRLightSetting = swIrLight;
        this.rlStatsLight = swStatusLight;
        this.cbTiming = swSaveTime;
        this.layoutSetting = scrollView2;
        this.layoutSmartFenceSetup = tvDraw;
        this.ivEditCameraName = tvUpdate;
        // These three have no second name and are stored once, like the fields at the top.
        this.tvChangeTimeZone = tvChangeTimeZone;
        this.tvChangeTimeDate = tvChangeTimeDate;
        this.tvEditWifi = tvEditWifi;
    }

    /**
     * Returns the root of the bound tree, which is the same ConstraintLayout held in clRoot.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent. The root's layout_ attributes therefore get no LayoutParams from
     * a container, nothing is attached, and the caller must place getRoot() itself.
     */
    @NonNull
    public static ActivityCameraSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is given, the inflater uses it to build the root's LayoutParams even though
     * attaching is handled separately. Passing attachToParent true with a null parent fails at
     * parent.addView with a NullPointerException.
     */
    @NonNull
    public static ActivityCameraSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here stops the inflater from attaching the root, so attaching happens only
        // in the branch below and only when the caller asks for it.
        View root = inflater.inflate(R.layout.activity_camera_setting, parent, false);
        // Attaching by hand gives the same tree as letting the inflater attach. The difference is
        // that the value handed to bind stays the new root; an attaching inflate would have
        // returned the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so when a view is missing, the exception is thrown with
        // the root possibly already added to the parent.
        return bind(root);
    }

    /**
     * Checks the given tree against the layout: rootView must be a ConstraintLayout, and every
     * listed ID must exist somewhere beneath it. For example, a tree that lacks only sbDistance
     * passes the first seven lookups, breaks at sbDistance and throws with that ID's name.
     */
    @NonNull
    public static ActivityCameraSettingBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so after a break it holds the ID that failed, which the
        // message below reads.
        int id;
        // Labelled block: every failed lookup leaves it by break, and only a complete set of views
        // reaches the return inside it.
        missingId: {
            id = R.id.clTimeZoneList;
            // findChildViewById searches the descendants of rootView and returns null when no view
            // has the ID; each check below tests for that null.
            ConstraintLayout clTimeZoneList = ViewBindings.findChildViewById(rootView, id);
            if (clTimeZoneList == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so no ID is recorded for it. A root of
            // another type throws ClassCastException here, before the remaining lookups run.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.edtCameraName;
            // The generic result is cast to the variable's type, so a view that has this ID but is
            // of another class throws ClassCastException here instead of reaching the missing-ID
            // message.
            EditText edtCameraName = ViewBindings.findChildViewById(rootView, id);
            if (edtCameraName == null) {
                break missingId;
            }

            id = R.id.ivDateFormatForward;
            ImageView ivDateFormatForward = ViewBindings.findChildViewById(rootView, id);
            if (ivDateFormatForward == null) {
                break missingId;
            }

            id = R.id.ivTimeZoneForward;
            ImageView ivTimeZoneForward = ViewBindings.findChildViewById(rootView, id);
            if (ivTimeZoneForward == null) {
                break missingId;
            }

            id = R.id.ivWiFiForward;
            ImageView ivWiFiForward = ViewBindings.findChildViewById(rootView, id);
            if (ivWiFiForward == null) {
                break missingId;
            }

            id = R.id.rvTimeZone;
            RecyclerView rvTimeZone = ViewBindings.findChildViewById(rootView, id);
            if (rvTimeZone == null) {
                break missingId;
            }

            id = R.id.sbCameraHeight;
            SeekBar sbCameraHeight = ViewBindings.findChildViewById(rootView, id);
            if (sbCameraHeight == null) {
                break missingId;
            }

            id = R.id.sbDistance;
            SeekBar sbDistance = ViewBindings.findChildViewById(rootView, id);
            if (sbDistance == null) {
                break missingId;
            }

            id = R.id.scrollView2;
            ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
            if (scrollView2 == null) {
                break missingId;
            }

            id = R.id.swAudio;
            SwitchMaterial swAudio = ViewBindings.findChildViewById(rootView, id);
            if (swAudio == null) {
                break missingId;
            }

            id = R.id.swIrLight;
            SwitchMaterial swIrLight = ViewBindings.findChildViewById(rootView, id);
            if (swIrLight == null) {
                break missingId;
            }

            id = R.id.swSaveTime;
            SwitchMaterial swSaveTime = ViewBindings.findChildViewById(rootView, id);
            if (swSaveTime == null) {
                break missingId;
            }

            id = R.id.swStatusLight;
            SwitchMaterial swStatusLight = ViewBindings.findChildViewById(rootView, id);
            if (swStatusLight == null) {
                break missingId;
            }

            id = R.id.tbCameraSetting;
            // Looked up as a plain View because it is the root of an included layout; a null here
            // breaks out like any other missing ID.
            View tbCameraSetting = ViewBindings.findChildViewById(rootView, id);
            if (tbCameraSetting == null) {
                break missingId;
            }
            // Wrapping happens only after the null check, so FilterToolbarBinding.bind always
            // receives a view. Any exception it throws passes out of this method unchanged, since
            // nothing here catches it.
            FilterToolbarBinding binding_tbCameraSetting = FilterToolbarBinding.bind(tbCameraSetting);

            id = R.id.tvCameraHeight;
            TextView tvCameraHeight = ViewBindings.findChildViewById(rootView, id);
            if (tvCameraHeight == null) {
                break missingId;
            }

            id = R.id.tvCameraName;
            TextView tvCameraName = ViewBindings.findChildViewById(rootView, id);
            if (tvCameraName == null) {
                break missingId;
            }

            id = R.id.tvDateFormat;
            TextView tvDateFormat = ViewBindings.findChildViewById(rootView, id);
            if (tvDateFormat == null) {
                break missingId;
            }

            id = R.id.tvDeleteCamera;
            TextView tvDeleteCamera = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteCamera == null) {
                break missingId;
            }

            id = R.id.tvDistance;
            TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tvDraw;
            TextView tvDraw = ViewBindings.findChildViewById(rootView, id);
            if (tvDraw == null) {
                break missingId;
            }

            id = R.id.tvEndCameraHeight;
            TextView tvEndCameraHeight = ViewBindings.findChildViewById(rootView, id);
            if (tvEndCameraHeight == null) {
                break missingId;
            }

            id = R.id.tvEndDistance;
            TextView tvEndDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvEndDistance == null) {
                break missingId;
            }

            id = R.id.tvStartCameraHeight;
            TextView tvStartCameraHeight = ViewBindings.findChildViewById(rootView, id);
            if (tvStartCameraHeight == null) {
                break missingId;
            }

            id = R.id.tvStartDistance;
            TextView tvStartDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDistance == null) {
                break missingId;
            }

            id = R.id.tvTimeZone;
            TextView tvTimeZone = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeZone == null) {
                break missingId;
            }

            id = R.id.tvTitleCameraHeight;
            TextView tvTitleCameraHeight = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleCameraHeight == null) {
                break missingId;
            }

            id = R.id.tvTitleDateFormat;
            TextView tvTitleDateFormat = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDateFormat == null) {
                break missingId;
            }

            id = R.id.tvTitleDetectionSetting;
            TextView tvTitleDetectionSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDetectionSetting == null) {
                break missingId;
            }

            id = R.id.tvTitleDistance;
            TextView tvTitleDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDistance == null) {
                break missingId;
            }

            id = R.id.tvTitleLiveRecord;
            TextView tvTitleLiveRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleLiveRecord == null) {
                break missingId;
            }

            id = R.id.tvTitleNotificationSetting;
            TextView tvTitleNotificationSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleNotificationSetting == null) {
                break missingId;
            }

            id = R.id.tvTitleQuality;
            TextView tvTitleQuality = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleQuality == null) {
                break missingId;
            }

            id = R.id.tvTitleSmartFence;
            TextView tvTitleSmartFence = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleSmartFence == null) {
                break missingId;
            }

            id = R.id.tvTitleTimeZone;
            TextView tvTitleTimeZone = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleTimeZone == null) {
                break missingId;
            }

            id = R.id.tvTitleWiFi;
            TextView tvTitleWiFi = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleWiFi == null) {
                break missingId;
            }

            id = R.id.tvTitleWiFiNetwork;
            TextView tvTitleWiFiNetwork = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleWiFiNetwork == null) {
                break missingId;
            }

            id = R.id.tvUpdate;
            TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdate == null) {
                break missingId;
            }

            id = R.id.tvWiFi;
            TextView tvWiFi = ViewBindings.findChildViewById(rootView, id);
            if (tvWiFi == null) {
                break missingId;
            }

            id = R.id.vl;
            View vl = ViewBindings.findChildViewById(rootView, id);
            if (vl == null) {
                break missingId;
            }

            id = R.id.vlCameraHeight;
            View vlCameraHeight = ViewBindings.findChildViewById(rootView, id);
            if (vlCameraHeight == null) {
                break missingId;
            }

            id = R.id.vlCameraName;
            View vlCameraName = ViewBindings.findChildViewById(rootView, id);
            if (vlCameraName == null) {
                break missingId;
            }

            id = R.id.vlDateFormat;
            View vlDateFormat = ViewBindings.findChildViewById(rootView, id);
            if (vlDateFormat == null) {
                break missingId;
            }

            id = R.id.vlDetectionSettings;
            View vlDetectionSettings = ViewBindings.findChildViewById(rootView, id);
            if (vlDetectionSettings == null) {
                break missingId;
            }

            id = R.id.vlDistance;
            View vlDistance = ViewBindings.findChildViewById(rootView, id);
            if (vlDistance == null) {
                break missingId;
            }

            id = R.id.vlEdtCameraName;
            View vlEdtCameraName = ViewBindings.findChildViewById(rootView, id);
            if (vlEdtCameraName == null) {
                break missingId;
            }

            id = R.id.vlHighVolumeAlert;
            View vlHighVolumeAlert = ViewBindings.findChildViewById(rootView, id);
            if (vlHighVolumeAlert == null) {
                break missingId;
            }

            id = R.id.vlIrLight;
            View vlIrLight = ViewBindings.findChildViewById(rootView, id);
            if (vlIrLight == null) {
                break missingId;
            }

            id = R.id.vlLiveRecord;
            View vlLiveRecord = ViewBindings.findChildViewById(rootView, id);
            if (vlLiveRecord == null) {
                break missingId;
            }

            id = R.id.vlNetwork;
            View vlNetwork = ViewBindings.findChildViewById(rootView, id);
            if (vlNetwork == null) {
                break missingId;
            }

            id = R.id.vlQuality;
            View vlQuality = ViewBindings.findChildViewById(rootView, id);
            if (vlQuality == null) {
                break missingId;
            }

            id = R.id.vlSaveTime;
            View vlSaveTime = ViewBindings.findChildViewById(rootView, id);
            if (vlSaveTime == null) {
                break missingId;
            }

            id = R.id.vlSmartFence;
            View vlSmartFence = ViewBindings.findChildViewById(rootView, id);
            if (vlSmartFence == null) {
                break missingId;
            }

            id = R.id.vlStatusLight;
            View vlStatusLight = ViewBindings.findChildViewById(rootView, id);
            if (vlStatusLight == null) {
                break missingId;
            }

            id = R.id.vlTimeZone;
            View vlTimeZone = ViewBindings.findChildViewById(rootView, id);
            if (vlTimeZone == null) {
                break missingId;
            }

            id = R.id.vlWiFi;
            View vlWiFi = ViewBindings.findChildViewById(rootView, id);
            if (vlWiFi == null) {
                break missingId;
            }

            id = R.id.tvChangeTimeZone;
            TextView tvChangeTimeZone = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeTimeZone == null) {
                break missingId;
            }

            id = R.id.tvChangeTimeDate;
            TextView tvChangeTimeDate = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeTimeDate == null) {
                break missingId;
            }

            id = R.id.tvEditWifi;
            TextView tvEditWifi = ViewBindings.findChildViewById(rootView, id);
            if (tvEditWifi == null) {
                break missingId;
            }

            // The root goes in twice, as rootView and as clRoot, and both are the same object. The
            // argument order must match the constructor's parameter order: many parameters share a
            // type, so a swap would still compile.
            return new ActivityCameraSettingBinding((ConstraintLayout) rootView, clTimeZoneList,
                    clRoot, edtCameraName, ivDateFormatForward, ivTimeZoneForward, ivWiFiForward,
                    rvTimeZone, sbCameraHeight, sbDistance, scrollView2, swAudio, swIrLight,
                    swSaveTime, swStatusLight, binding_tbCameraSetting, tvCameraHeight, tvCameraName,
                    tvDateFormat, tvDeleteCamera, tvDistance, tvDraw, tvEndCameraHeight,
                    tvEndDistance, tvStartCameraHeight, tvStartDistance, tvTimeZone,
                    tvTitleCameraHeight, tvTitleDateFormat, tvTitleDetectionSetting,
                    tvTitleDistance, tvTitleLiveRecord, tvTitleNotificationSetting, tvTitleQuality,
                    tvTitleSmartFence, tvTitleTimeZone, tvTitleWiFi, tvTitleWiFiNetwork, tvUpdate,
                    tvWiFi, vl, vlCameraHeight, vlCameraName, vlDateFormat, vlDetectionSettings,
                    vlDistance, vlEdtCameraName, vlHighVolumeAlert, vlIrLight, vlLiveRecord,
                    vlNetwork, vlQuality, vlSaveTime, vlSmartFence, vlStatusLight, vlTimeZone,
                    vlWiFi, tvChangeTimeZone, tvChangeTimeDate, tvEditWifi);
        }
        // This is reached only through a break, so id is the first ID not found. getResourceName
        // gives the "package:type/entry" form, for example "com.synelin:id/rvTimeZone".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a binding with unset
        // fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
