/*
 * Gives typed access to the hibernation settings layout: the mode switch with its status text, the
 * two date rows (each a container around its value text) and the included online toolbar. Both
 * inflate overloads end in bind. bind casts the root and finds the eight children in a fixed
 * order. It either returns a binding holding all of them or throws naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.synelin.R;

/**
 * Holds the views of the activity_setting_hibernation layout: the hibernation switch and the
 * start and end date rows under the online toolbar.
 */
public final class SettingHibernationBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * cvRoot is rootView itself, taken from the root cast in bind.
   */
  @NonNull
  public final ConstraintLayout cvRoot;

  @NonNull
  public final ConstraintLayout layoutEndDate;

  @NonNull
  public final ConstraintLayout layoutHibernationMode;

  @NonNull
  public final ConstraintLayout layoutStartDate;

  @NonNull
  public final Switch switchHiber;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvSwitchStatus;

  /**
   * header is a binding, not a view; its root and children come from OnlineToolbarBinding.
   */
  @NonNull
  public final OnlineToolbarBinding header;

  public SettingHibernationBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cvRoot, @NonNull ConstraintLayout layoutEndDate, @NonNull ConstraintLayout layoutHibernationMode, @NonNull ConstraintLayout layoutStartDate, @NonNull Switch switchHiber, @NonNull TextView tvEndDate, @NonNull TextView tvStartDate, @NonNull TextView tvSwitchStatus, @NonNull OnlineToolbarBinding header) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.layoutEndDate = layoutEndDate;
    this.layoutHibernationMode = layoutHibernationMode;
    this.layoutStartDate = layoutStartDate;
    this.switchHiber = switchHiber;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
    this.tvSwitchStatus = tvSwitchStatus;
    this.header = header;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingHibernationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is built detached and never added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingHibernationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so the returned view is the layout root that
    // bind expects. addView then attaches it when asked.
    View root = inflater.inflate(R.layout.activity_setting_hibernation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingHibernationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Breaking out of this label skips the return and lands on the exception, with id still set to
    // the lookup that failed.
    missingId: {
      // A root of any other type throws ClassCastException here, before the children are looked
      // at.
      ConstraintLayout cvRoot = (ConstraintLayout) rootView;

      id = R.id.layoutEndDate;
      ConstraintLayout layoutEndDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndDate == null) {
        break missingId;
      }

      id = R.id.layoutHibernationMode;
      ConstraintLayout layoutHibernationMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutHibernationMode == null) {
        break missingId;
      }

      id = R.id.layoutStartDate;
      ConstraintLayout layoutStartDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartDate == null) {
        break missingId;
      }

      id = R.id.switchHiber;
      Switch switchHiber = ViewBindings.findChildViewById(rootView, id);
      if (switchHiber == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvSwitchStatus;
      TextView tvSwitchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchStatus == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The include is located as a View and wrapped by OnlineToolbarBinding.
      OnlineToolbarBinding binding_header = OnlineToolbarBinding.bind(header);

      return new SettingHibernationBinding((ConstraintLayout) rootView, cvRoot, layoutEndDate, layoutHibernationMode, layoutStartDate, switchHiber, tvEndDate, tvStartDate, tvSwitchStatus, binding_header);
    }
    // getResourceName gives the package-qualified name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
