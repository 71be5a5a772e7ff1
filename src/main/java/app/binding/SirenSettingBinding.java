/*
 * Gives typed access to the views of the activity_siren_setting layout, including a test button, a
 * name input, a material switch, an included FilterToolbarBinding and several plain divider views.
 * inflate creates the tree unattached and hands its root to bind. bind walks the required children
 * in a fixed order and either returns a fully populated holder or throws a NullPointerException
 * naming the first absent id. The root ends up in three fields: rootView, rootContainer and
 * clSirenSetting.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.synelin.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SirenSettingBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnTestAlarm;

  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * divider1, divider2 and vlCameraName are typed as plain View, so any view class carrying those
   * ids satisfies bind.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final EditText edtSirenName;

  /**
   * switch2 is declared as a TextView, and bind requires only that type for the view with this id.
   */
  @NonNull
  public final TextView switch2;

  @NonNull
  public final SwitchMaterial switchAlarm;

  @NonNull
  public final FilterToolbarBinding tbLogin;

  @NonNull
  public final TextView tvCameraName;

  @NonNull
  public final TextView tvUnlink;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final View vlCameraName;

  // The same views under the names the screens use.
  public final SwitchMaterial alarmSwitch;
  /**
   * clSirenSetting is set from rootView rather than from a child lookup, so it is the layout root
   * itself.
   */
  public final ConstraintLayout clSirenSetting;
  public final EditText sirenNameInput;
  public final Button testAlarmButton;
  public final FilterToolbarBinding toolbar;
  public final TextView unlinkLabel;
  public final TextView updateLabel;

  /**
   * The constructor takes rootView, then btnTestAlarm, then rootContainer, and bind passes the
   * same root for both layout parameters.
   */
  public SirenSettingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnTestAlarm,
      @NonNull ConstraintLayout rootContainer, @NonNull View divider1, @NonNull View divider2,
      @NonNull EditText edtSirenName, @NonNull TextView switch2,
      @NonNull SwitchMaterial switchAlarm, @NonNull FilterToolbarBinding tbLogin,
      @NonNull TextView tvCameraName, @NonNull TextView tvUnlink, @NonNull TextView tvUpdate,
      @NonNull View vlCameraName) {
    this.rootView = rootView;
    this.btnTestAlarm = btnTestAlarm;
    this.rootContainer = rootContainer;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.edtSirenName = edtSirenName;
    this.switch2 = switch2;
    this.switchAlarm = switchAlarm;
    this.tbLogin = tbLogin;
    this.tvCameraName = tvCameraName;
    this.tvUnlink = tvUnlink;
    this.tvUpdate = tvUpdate;
    this.vlCameraName = vlCameraName;
    this.alarmSwitch = switchAlarm;
    this.clSirenSetting = rootView;
    this.sirenNameInput = edtSirenName;
    this.testAlarmButton = btnTestAlarm;
    this.toolbar = tbLogin;
    this.unlinkLabel = tvUnlink;
    this.updateLabel = tvUpdate;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SirenSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SirenSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because the root is added to it by hand
    // after an unattached inflate.
    View root = inflater.inflate(R.layout.activity_siren_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SirenSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // btnTestAlarm is looked up before the root is cast, so a missing button is reported even
      // when the root has the wrong type.
      id = R.id.btnTestAlarm;
      Button btnTestAlarm = ViewBindings.findChildViewById(rootView, R.id.btnTestAlarm);
      if (btnTestAlarm == null) {
        break missingId;
      }

      // The cast comes after the first lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining ids are checked.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, R.id.divider1);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, R.id.divider2);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.edtSirenName;
      EditText edtSirenName = ViewBindings.findChildViewById(rootView, R.id.edtSirenName);
      if (edtSirenName == null) {
        break missingId;
      }

      id = R.id.switch2;
      TextView switch2 = ViewBindings.findChildViewById(rootView, R.id.switch2);
      if (switch2 == null) {
        break missingId;
      }

      id = R.id.switchAlarm;
      SwitchMaterial switchAlarm = ViewBindings.findChildViewById(rootView, R.id.switchAlarm);
      if (switchAlarm == null) {
        break missingId;
      }

      id = R.id.tbLogin;
      View tbLogin = ViewBindings.findChildViewById(rootView, R.id.tbLogin);
      if (tbLogin == null) {
        break missingId;
      }
      // The found toolbar view is wrapped in a FilterToolbarBinding, which the binding stores as
      // both tbLogin and toolbar.
      FilterToolbarBinding binding_tbLogin = FilterToolbarBinding.bind(tbLogin);

      id = R.id.tvCameraName;
      TextView tvCameraName = ViewBindings.findChildViewById(rootView, R.id.tvCameraName);
      if (tvCameraName == null) {
        break missingId;
      }

      id = R.id.tvUnlink;
      TextView tvUnlink = ViewBindings.findChildViewById(rootView, R.id.tvUnlink);
      if (tvUnlink == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, R.id.tvUpdate);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.vlCameraName;
      View vlCameraName = ViewBindings.findChildViewById(rootView, R.id.vlCameraName);
      if (vlCameraName == null) {
        break missingId;
      }

      // rootContainer is passed in both root positions, so rootView, rootContainer and the derived
      // clSirenSetting all refer to one view.
      return new SirenSettingBinding(rootContainer, btnTestAlarm, rootContainer,
          divider1, divider2, edtSirenName, switch2, switchAlarm, binding_tbLogin, tvCameraName,
          tvUnlink, tvUpdate, vlCameraName);
    }
    // For example, if every view through switchAlarm is found but tbLogin is absent, id is
    // R.id.tbLogin and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
