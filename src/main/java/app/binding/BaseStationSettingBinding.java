/*
 * Gives typed access to the base station settings layout so screens never call findViewById
 * themselves. Both inflate overloads go through bind, which either returns a binding with every
 * field set or throws naming the first absent id. The included toolbar is held as its own
 * FilterToolbarBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.synelin.R;

/**
 * Holds the views of the activity_base_station_setting layout: the alarm switch and test
 * button, the fence length and width bars and the unlink label.
 */
public final class BaseStationSettingBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, since bind takes it from the root cast.
   */
  @NonNull
  public final ConstraintLayout clBaseStationSetting;

  @NonNull
  public final Button btnTestAlarm;

  @NonNull
  public final SeekBar sbLength;

  @NonNull
  public final SeekBar sbWidth;

  @NonNull
  public final Switch switchAlarm;

  @NonNull
  public final TextView tvUnlink;

  @NonNull
  public final FilterToolbarBinding tbLogin;

  public BaseStationSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBaseStationSetting, @NonNull Button btnTestAlarm, @NonNull SeekBar sbLength, @NonNull SeekBar sbWidth, @NonNull Switch switchAlarm, @NonNull TextView tvUnlink, @NonNull FilterToolbarBinding tbLogin) {
    this.rootView = rootView;
    this.clBaseStationSetting = clBaseStationSetting;
    this.btnTestAlarm = btnTestAlarm;
    this.sbLength = sbLength;
    this.sbWidth = sbWidth;
    this.switchAlarm = switchAlarm;
    this.tvUnlink = tvUnlink;
    this.tbLogin = tbLogin;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseStationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to apply to and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseStationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done by addView below so that inflate
    // returns the layout's root, not the parent.
    View root = inflater.inflate(R.layout.activity_base_station_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseStationSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Every break in this labelled block jumps past the return to the error path, with id still
    // set to the lookup that failed.
    missingId: {
      // Casting first means a root of another type fails with ClassCastException, not with the
      // missing-view message.
      ConstraintLayout clBaseStationSetting = (ConstraintLayout) rootView;

      id = R.id.btnTestAlarm;
      Button btnTestAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnTestAlarm == null) {
        break missingId;
      }

      id = R.id.sbLength;
      SeekBar sbLength = ViewBindings.findChildViewById(rootView, id);
      if (sbLength == null) {
        break missingId;
      }

      id = R.id.sbWidth;
      SeekBar sbWidth = ViewBindings.findChildViewById(rootView, id);
      if (sbWidth == null) {
        break missingId;
      }

      id = R.id.switchAlarm;
      Switch switchAlarm = ViewBindings.findChildViewById(rootView, id);
      if (switchAlarm == null) {
        break missingId;
      }

      id = R.id.tvUnlink;
      TextView tvUnlink = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlink == null) {
        break missingId;
      }

      id = R.id.tbLogin;
      View tbLogin = ViewBindings.findChildViewById(rootView, id);
      if (tbLogin == null) {
        break missingId;
      }
      // The toolbar include is found as a plain View and handed to FilterToolbarBinding; the
      // screen reaches its fields through tbLogin.
      FilterToolbarBinding binding_tbLogin = FilterToolbarBinding.bind(tbLogin);

      return new BaseStationSettingBinding((ConstraintLayout) rootView, clBaseStationSetting, btnTestAlarm, sbLength, sbWidth, switchAlarm, tvUnlink, binding_tbLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
