/*
 * Gathers the camera settings screen's views into one object of final, typed fields. These are a
 * next button, the camera name field, three switches, a filter toolbar sub-binding, title texts
 * and a set of rows kept as plain View. inflate creates the tree from
 * R.layout.fragment_camera_setting2 and passes it to bind. bind resolves twenty-three ids one
 * after another, builds the nested FilterToolbarBinding, and only then calls the constructor. The
 * first id that cannot be found stops the search and becomes the subject of a
 * NullPointerException, so a binding object only exists when every listed view was present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synelin.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBindings;

public final class CameraSettingBinding {
  public final ConstraintLayout rootView;

  public final Button btnNext;

  public final EditText edtCameraName;

  public final ImageView ivWiFiForward;

  /**
   * Found under the id scrollView2; the scrollView2 field below refers to this same object.
   */
  public final ScrollView scrollView;

  public final SwitchMaterial swAudio;

  public final SwitchMaterial swIrLight;

  public final SwitchMaterial swStatusLight;

  /**
   * Holds the toolbar subtree already wrapped by FilterToolbarBinding.bind, so callers reach its
   * views through that binding rather than through a raw view.
   */
  public final FilterToolbarBinding tbCameraSetting;

  public final TextView tvCameraName;

  public final TextView tvTitleLiveRecord;

  public final TextView tvTitleQuality;

  public final TextView tvTitleWiFi;

  public final TextView tvTitleWiFiNetwork;

  public final TextView tvWiFi;

  /**
   * This row field and the ones after it are typed as plain View, so callers must cast to use any
   * widget-specific method.
   */
  public final View cameraNameLayout;

  public final View editCameraNameLayout;

  public final View highVolumeAlertLayout;

  public final View irLightLayout;

  public final View liveRecordLayout;

  public final View networkLayout;

  public final View qualityLayout;

  public final View statusLightLayout;

  public final View wiFiLayout;

  // The same views under the names the screens use.
  public final ScrollView scrollView2;

  public CameraSettingBinding(ConstraintLayout rootView, Button btnNext,
      EditText edtCameraName, ImageView ivWiFiForward,
      ScrollView scrollView, SwitchMaterial swAudio,
      SwitchMaterial swIrLight, SwitchMaterial swStatusLight,
      FilterToolbarBinding tbCameraSetting, TextView tvCameraName,
      TextView tvTitleLiveRecord, TextView tvTitleQuality,
      TextView tvTitleWiFi, TextView tvTitleWiFiNetwork,
      TextView tvWiFi, View cameraNameLayout,
      View editCameraNameLayout, View highVolumeAlertLayout,
      View irLightLayout, View liveRecordLayout, View networkLayout,
      View qualityLayout, View statusLightLayout, View wiFiLayout) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.edtCameraName = edtCameraName;
    this.ivWiFiForward = ivWiFiForward;
    this.scrollView = scrollView;
    this.swAudio = swAudio;
    this.swIrLight = swIrLight;
    this.swStatusLight = swStatusLight;
    this.tbCameraSetting = tbCameraSetting;
    this.tvCameraName = tvCameraName;
    this.tvTitleLiveRecord = tvTitleLiveRecord;
    this.tvTitleQuality = tvTitleQuality;
    this.tvTitleWiFi = tvTitleWiFi;
    this.tvTitleWiFiNetwork = tvTitleWiFiNetwork;
    this.tvWiFi = tvWiFi;
    this.cameraNameLayout = cameraNameLayout;
    this.editCameraNameLayout = editCameraNameLayout;
    this.highVolumeAlertLayout = highVolumeAlertLayout;
    this.irLightLayout = irLightLayout;
    this.liveRecordLayout = liveRecordLayout;
    this.networkLayout = networkLayout;
    this.qualityLayout = qualityLayout;
    this.statusLightLayout = statusLightLayout;
    this.wiFiLayout = wiFiLayout;
    // Assigned from the scrollView parameter, so scrollView and scrollView2 are always the same
    // reference; there is no separate constructor argument for the alias.
    this.scrollView2 = scrollView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CameraSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind always gets the layout root itself. Attaching
    // happens afterwards only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_camera_setting2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CameraSettingBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Every lookup below that returns null breaks out of this block straight to the throw, so
    // later ids are never checked. For example, if tvTitleQuality and tvWiFi were both absent, the
    // message would name tvTitleQuality because it is looked up first.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edtCameraName;
      EditText edtCameraName = ViewBindings.findChildViewById(rootView, id);
      if (edtCameraName == null) {
        break missingId;
      }

      id = R.id.ivWiFiForward;
      ImageView ivWiFiForward = ViewBindings.findChildViewById(rootView, id);
      if (ivWiFiForward == null) {
        break missingId;
      }

      // The id looked up is scrollView2, while the local and the first field are named scrollView.
      // A failure here reports scrollView2 in the message.
      id = R.id.scrollView2;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.swStatusLight;
      SwitchMaterial swStatusLight = ViewBindings.findChildViewById(rootView, id);
      if (swStatusLight == null) {
        break missingId;
      }

      // The id carries a trailing 2 that the field name lacks. The found view is wrapped only
      // after the null check, so FilterToolbarBinding.bind never receives null from this method.
      id = R.id.tbCameraSetting2;
      View tbCameraSetting = ViewBindings.findChildViewById(rootView, id);
      if (tbCameraSetting == null) {
        break missingId;
      }
      FilterToolbarBinding tbCameraSettingBinding = FilterToolbarBinding.bind(tbCameraSetting);

      id = R.id.tvCameraName;
      TextView tvCameraName = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraName == null) {
        break missingId;
      }

      id = R.id.tvTitleLiveRecord;
      TextView tvTitleLiveRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLiveRecord == null) {
        break missingId;
      }

      id = R.id.tvTitleQuality;
      TextView tvTitleQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleQuality == null) {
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

      id = R.id.tvWiFi;
      TextView tvWiFi = ViewBindings.findChildViewById(rootView, id);
      if (tvWiFi == null) {
        break missingId;
      }

      // From here on, the ids use a vl prefix and the results are kept as plain View. A view of
      // any type carrying one of these ids satisfies the check.
      id = R.id.vlCameraName;
      View cameraNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraNameLayout == null) {
        break missingId;
      }

      id = R.id.vlEdtCameraName;
      View editCameraNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (editCameraNameLayout == null) {
        break missingId;
      }

      id = R.id.vlHighVolumeAlert;
      View highVolumeAlertLayout = ViewBindings.findChildViewById(rootView, id);
      if (highVolumeAlertLayout == null) {
        break missingId;
      }

      id = R.id.vlIrLight;
      View irLightLayout = ViewBindings.findChildViewById(rootView, id);
      if (irLightLayout == null) {
        break missingId;
      }

      id = R.id.vlLiveRecord;
      View liveRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveRecordLayout == null) {
        break missingId;
      }

      id = R.id.vlNetwork;
      View networkLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkLayout == null) {
        break missingId;
      }

      id = R.id.vlQuality;
      View qualityLayout = ViewBindings.findChildViewById(rootView, id);
      if (qualityLayout == null) {
        break missingId;
      }

      id = R.id.vlStatusLight;
      View statusLightLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLightLayout == null) {
        break missingId;
      }

      id = R.id.vlWiFi;
      View wiFiLayout = ViewBindings.findChildViewById(rootView, id);
      if (wiFiLayout == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed. A root that is not a
      // ConstraintLayout therefore raises ClassCastException rather than the missing-view error.
      return new CameraSettingBinding((ConstraintLayout) rootView, btnNext, edtCameraName,
          ivWiFiForward, scrollView, swAudio, swIrLight, swStatusLight, tbCameraSettingBinding,
          tvCameraName, tvTitleLiveRecord, tvTitleQuality, tvTitleWiFi, tvTitleWiFiNetwork, tvWiFi,
          cameraNameLayout, editCameraNameLayout, highVolumeAlertLayout, irLightLayout,
          liveRecordLayout, networkLayout, qualityLayout, statusLightLayout, wiFiLayout);
    }
    // Reached only through a break, with id still holding the value set just before the failed
    // lookup. getResourceName turns that value into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
