/*
 * Gives typed access to the views of the activity_setting_smart_alarm layout, including an
 * included app bar wrapped in its own OnlineToolbarBinding. Callers either use inflate, which
 * creates the tree and forwards its root to bind, or call bind directly on an existing root. bind
 * casts the root, then checks seventeen children one after another. It stops at the first absent
 * child with a NullPointerException naming it. A successful bind yields a holder whose fields,
 * aliases included, are final and set once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.synelin.R;

public final class SettingSmartAlarmBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cvSmartAlarmSetting;

  @NonNull
  public final OnlineToolbarBinding incAppBar;

  /**
   * bind passes the root view for both rootView and rootContainer, so after bind these two fields
   * hold one and the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ImageView ivDistress;

  @NonNull
  public final ImageView ivPerson;

  @NonNull
  public final ImageView ivPet;

  @NonNull
  public final ImageView ivSmartSiren;

  @NonNull
  public final Switch switchSmartAlarm;

  @NonNull
  public final TableLayout tlFeature;

  @NonNull
  public final TextView tvDistress;

  @NonNull
  public final TextView tvNotificationReceiveInfo;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvPet;

  @NonNull
  public final TextView tvPhoneSetting;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvSetupPhoneCall;

  @NonNull
  public final TextView tvSmartAlarmInfo;

  // The same views under the names the screens use.
  public final Switch alarmSwitch;
  /**
   * Each alias holds the exact reference of its source field: header is incAppBar, and alarmSwitch
   * is switchSmartAlarm. A listener set through either name therefore lands on the same view.
   */
  public final OnlineToolbarBinding header;
  public final TextView offLabel;
  public final TextView phoneSettingLabel;
  public final TextView setupPhoneCallLabel;

  /**
   * Parameter order does not follow field order: rootContainer is second and cvSmartAlarmSetting
   * third. A direct caller must pass arguments in this signature's order, as bind does.
   */
  public SettingSmartAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootContainer, @NonNull ConstraintLayout cvSmartAlarmSetting,
      @NonNull OnlineToolbarBinding incAppBar, @NonNull ImageView ivDistress,
      @NonNull ImageView ivPerson, @NonNull ImageView ivPet, @NonNull ImageView ivSmartSiren,
      @NonNull Switch switchSmartAlarm, @NonNull TableLayout tlFeature,
      @NonNull TextView tvDistress, @NonNull TextView tvNotificationReceiveInfo,
      @NonNull TextView tvOff, @NonNull TextView tvPerson, @NonNull TextView tvPet,
      @NonNull TextView tvPhoneSetting, @NonNull TextView tvSetting,
      @NonNull TextView tvSetupPhoneCall, @NonNull TextView tvSmartAlarmInfo) {
    this.rootView = rootView;
    this.cvSmartAlarmSetting = cvSmartAlarmSetting;
    this.incAppBar = incAppBar;
    this.rootContainer = rootContainer;
    this.ivDistress = ivDistress;
    this.ivPerson = ivPerson;
    this.ivPet = ivPet;
    this.ivSmartSiren = ivSmartSiren;
    this.switchSmartAlarm = switchSmartAlarm;
    this.tlFeature = tlFeature;
    this.tvDistress = tvDistress;
    this.tvNotificationReceiveInfo = tvNotificationReceiveInfo;
    this.tvOff = tvOff;
    this.tvPerson = tvPerson;
    this.tvPet = tvPet;
    this.tvPhoneSetting = tvPhoneSetting;
    this.tvSetting = tvSetting;
    this.tvSetupPhoneCall = tvSetupPhoneCall;
    this.tvSmartAlarmInfo = tvSmartAlarmInfo;
    this.alarmSwitch = switchSmartAlarm;
    this.header = incAppBar;
    this.offLabel = tvOff;
    this.phoneSettingLabel = tvPhoneSetting;
    this.setupPhoneCallLabel = tvSetupPhoneCall;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingSmartAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no parent-supplied layout
    // parameters and the caller must place it into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingSmartAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand only when asked, so bind receives the layout
    // root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting_smart_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingSmartAlarmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // before any id is checked.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.cvSmartAlarmSetting;
      ConstraintLayout cvSmartAlarmSetting = ViewBindings.findChildViewById(rootView, R.id.cvSmartAlarmSetting);
      if (cvSmartAlarmSetting == null) {
        break missingId;
      }

      id = R.id.incAppBar;
      View incAppBar = ViewBindings.findChildViewById(rootView, R.id.incAppBar);
      if (incAppBar == null) {
        break missingId;
      }
      // The included app bar becomes a nested OnlineToolbarBinding built from the found view, and
      // that holder is what the incAppBar and header fields keep.
      OnlineToolbarBinding binding_incAppBar = OnlineToolbarBinding.bind(incAppBar);

      id = R.id.ivDistress;
      ImageView ivDistress = ViewBindings.findChildViewById(rootView, R.id.ivDistress);
      if (ivDistress == null) {
        break missingId;
      }

      id = R.id.ivPerson;
      ImageView ivPerson = ViewBindings.findChildViewById(rootView, R.id.ivPerson);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.ivPet;
      ImageView ivPet = ViewBindings.findChildViewById(rootView, R.id.ivPet);
      if (ivPet == null) {
        break missingId;
      }

      id = R.id.ivSmartSiren;
      ImageView ivSmartSiren = ViewBindings.findChildViewById(rootView, R.id.ivSmartSiren);
      if (ivSmartSiren == null) {
        break missingId;
      }

      id = R.id.switchSmartAlarm;
      // The lookup result is assigned to the platform android.widget.Switch type, so the view with
      // this id must be of that class.
      Switch switchSmartAlarm = ViewBindings.findChildViewById(rootView, R.id.switchSmartAlarm);
      if (switchSmartAlarm == null) {
        break missingId;
      }

      id = R.id.tlFeature;
      TableLayout tlFeature = ViewBindings.findChildViewById(rootView, R.id.tlFeature);
      if (tlFeature == null) {
        break missingId;
      }

      id = R.id.tvDistress;
      TextView tvDistress = ViewBindings.findChildViewById(rootView, R.id.tvDistress);
      if (tvDistress == null) {
        break missingId;
      }

      id = R.id.tvNotificationReceiveInfo;
      TextView tvNotificationReceiveInfo = ViewBindings.findChildViewById(rootView, R.id.tvNotificationReceiveInfo);
      if (tvNotificationReceiveInfo == null) {
        break missingId;
      }

      id = R.id.tvOff;
      TextView tvOff = ViewBindings.findChildViewById(rootView, R.id.tvOff);
      if (tvOff == null) {
        break missingId;
      }

      id = R.id.tvPerson;
      TextView tvPerson = ViewBindings.findChildViewById(rootView, R.id.tvPerson);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tvPet;
      TextView tvPet = ViewBindings.findChildViewById(rootView, R.id.tvPet);
      if (tvPet == null) {
        break missingId;
      }

      id = R.id.tvPhoneSetting;
      TextView tvPhoneSetting = ViewBindings.findChildViewById(rootView, R.id.tvPhoneSetting);
      if (tvPhoneSetting == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, R.id.tvSetting);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvSetupPhoneCall;
      TextView tvSetupPhoneCall = ViewBindings.findChildViewById(rootView, R.id.tvSetupPhoneCall);
      if (tvSetupPhoneCall == null) {
        break missingId;
      }

      id = R.id.tvSmartAlarmInfo;
      TextView tvSmartAlarmInfo = ViewBindings.findChildViewById(rootView, R.id.tvSmartAlarmInfo);
      if (tvSmartAlarmInfo == null) {
        break missingId;
      }

      // rootContainer fills both the rootView and rootContainer parameters, which is why the two
      // fields refer to the same view.
      return new SettingSmartAlarmBinding(rootContainer, rootContainer, cvSmartAlarmSetting,
          binding_incAppBar, ivDistress, ivPerson, ivPet, ivSmartSiren,
          switchSmartAlarm, tlFeature, tvDistress, tvNotificationReceiveInfo, tvOff, tvPerson, tvPet,
          tvPhoneSetting, tvSetting, tvSetupPhoneCall, tvSmartAlarmInfo);
    }
    // Reached only through a break, with id holding the last identifier assigned. For example, id
    // is R.id.tvPet when every view through tvPerson was found but tvPet was not. getResourceName
    // then turns that id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
