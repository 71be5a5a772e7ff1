/*
 * Wraps the fragment_set_up_preview layout: a button, two images, a SwitchMaterial and three
 * TextViews inside a ConstraintLayout root. inflate creates the root without attaching it and
 * calls bind, which resolves six children by id in a fixed order and builds the holder. The root
 * itself ends up in three fields: rootView, rootLayout and the alias cvRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synelin.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBindings;

public final class FragmentSetUpPreviewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  /**
   * Not a child: bind fills this field with the root cast to ConstraintLayout, so it is the same
   * object as rootView and cvRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Field names differ from ids here: imageView is R.id.imageView11, smartImageView is
   * R.id.ivEnableSmart, titleText is R.id.textView and subtitleText is R.id.textView2.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView smartImageView;

  /**
   * Typed as SwitchMaterial. A view with id swEnableAlarm of another class makes bind fail with
   * ClassCastException instead of the missing-id NullPointerException.
   */
  @NonNull
  public final SwitchMaterial enableAlarmSwitch;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView enableSmartAlarmText;

  // The same views under the names the screens use.
  public final ConstraintLayout cvRoot;

  public FragmentSetUpPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView imageView, @NonNull ImageView smartImageView,
      @NonNull SwitchMaterial enableAlarmSwitch, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView enableSmartAlarmText) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.smartImageView = smartImageView;
    this.enableAlarmSwitch = enableAlarmSwitch;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.enableSmartAlarmText = enableSmartAlarmText;
    this.cvRoot = rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it. With false, the
   * root comes back detached and the caller must add it.
   */
  @NonNull
  public static FragmentSetUpPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_set_up_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetUpPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // Taken by cast rather than lookup, because findChildViewById only searches below the root.
      // The cast comes after the button lookup, so a missing btnContinue is reported before a
      // wrong root type is noticed.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.imageView11;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivEnableSmart;
      ImageView smartImageView = ViewBindings.findChildViewById(rootView, id);
      if (smartImageView == null) {
        break missingId;
      }

      id = R.id.swEnableAlarm;
      SwitchMaterial enableAlarmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableAlarmSwitch == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tvEnableSmartAlarm;
      TextView enableSmartAlarmText = ViewBindings.findChildViewById(rootView, id);
      if (enableSmartAlarmText == null) {
        break missingId;
      }

      // The first argument and rootLayout are the same cast root, so the three root fields always
      // agree.
      return new FragmentSetUpPreviewBinding((ConstraintLayout) rootView, btnContinue, rootLayout,
          imageView, smartImageView, enableAlarmSwitch, titleText, subtitleText,
          enableSmartAlarmText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
