/*
 * Gathers the views of R.layout.activity_forgot_password into typed fields so a screen can reach
 * them without repeated lookups. inflate builds the view tree and passes its root to bind. bind
 * finds the submit button, email field, included toolbar and title by ID in that order, binds the
 * toolbar through ToolbarBinding.bind and hands everything to the constructor. rootView, container
 * and clForgotPass all hold the same ConstraintLayout, the layout's root.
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

import com.synelin.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityForgotPasswordBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final ToolbarBinding tbForgotPass;

  @NonNull
  public final TextView tvTitleForgotPass;

  // The same views under the names the screens use.
  public final ConstraintLayout clForgotPass;

  /**
   * Stores the references as given. Only bind checks that each view was found, so code calling
   * this directly must pass non-null views itself.
   */
  public ActivityForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull ConstraintLayout container, @NonNull EditText edtEmail,
      @NonNull ToolbarBinding tbForgotPass, @NonNull TextView tvTitleForgotPass) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.container = container;
    this.edtEmail = edtEmail;
    this.tbForgotPass = tbForgotPass;
    this.tvTitleForgotPass = tvTitleForgotPass;
    // clForgotPass is the root, not a separate child, so visibility or padding set through it
    // affects the whole screen.
    this.clForgotPass = rootView;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  /** The root under the name callers use (binding.root). */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off keeps root as the layout's own root view, which bind needs; with
    // attach on, inflate would return parent instead.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // container is the root cast in place, not a lookup; a root of another type throws
      // ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.edtEmail;
      EditText edtEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.tbForgotPass;
      View tbForgotPass = ViewBindings.findChildViewById(rootView, id);
      if (tbForgotPass == null) {
        break missingId;
      }
      // If the toolbar lacks one of its own views, ToolbarBinding.bind throws naming that inner
      // ID, not tbForgotPass.
      ToolbarBinding binding_tbForgotPass = ToolbarBinding.bind(tbForgotPass);

      id = R.id.tvTitleForgotPass;
      TextView tvTitleForgotPass = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleForgotPass == null) {
        break missingId;
      }

      return new ActivityForgotPasswordBinding((ConstraintLayout) rootView, btnSubmit, container,
          edtEmail, binding_tbForgotPass, tvTitleForgotPass);
    }
    // id still holds the last ID tried, which is the missing one: a layout with btnSubmit but no
    // edtEmail gives a name ending in id/edtEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
