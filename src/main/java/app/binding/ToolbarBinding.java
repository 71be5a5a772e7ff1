/*
 * Binds the views of a ConstraintLayout toolbar, three images and a title, to typed fields, and
 * adds alias names for the back image and the title. bind casts the root, finds the alert, back
 * and notification images and the title by ID in that order, and throws naming the first one
 * missing. Other bindings call bind on the view of the included toolbar.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synelin.R;
import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final TextView tvTitle;

  // The same views under the names the screens use.
  public final ImageView btnBack;
  public final ImageView backButton;
  public final ImageView btnCancel;
  public final ImageView btnSelectAccount;
  public final TextView titleText;

  /**
   * Only six views are passed in; every alias is filled from ivBack or tvTitle.
   */
  public ToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull ImageView ivAlert, @NonNull ImageView ivBack, @NonNull ImageView ivNotification,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivAlert = ivAlert;
    this.ivBack = ivBack;
    this.ivNotification = ivNotification;
    this.tvTitle = tvTitle;
    // btnBack, backButton, btnCancel and btnSelectAccount all hold ivBack. A View keeps one click
    // listener, so a listener set through btnCancel replaces one set through btnBack.
    this.btnBack = ivBack;
    this.backButton = ivBack;
    this.btnCancel = ivBack;
    this.btnSelectAccount = ivBack;
    // titleText is tvTitle, so text set through either name appears in the same view.
    this.titleText = tvTitle;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails first
      // with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivAlert;
      ImageView ivAlert = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivNotification;
      ImageView ivNotification = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ToolbarBinding((ConstraintLayout) rootView, container, ivAlert, ivBack,
          ivNotification, tvTitle);
    }
    // id keeps the ID that failed: a toolbar without ivNotification yields a name ending in
    // id/ivNotification.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
