/*
 * Binds the reset password layout. inflate builds it from R.layout.activity_reset_password, and
 * bind looks up its button, three inputs, icons and included toolbar by ID, throwing with the name
 * of the first view that is missing. Field names differ from the layout IDs, such as
 * continueButton from btnResetPassContinue, so a layout ID change has to be made in bind, not in
 * the field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.synelin.R;

public final class ActivityResetPasswordBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final EditText confirmPasswordInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final ImageView confirmPasswordIcon;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView passIcon;

  @NonNull
  public final ToolbarBinding toolbar;

  // The same views under the names the screens use.
  public final ConstraintLayout clResetPass;

  public ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button continueButton, @NonNull ConstraintLayout rootContainer,
      @NonNull EditText codeInput, @NonNull EditText confirmPasswordInput,
      @NonNull EditText passwordInput, @NonNull ImageView confirmPasswordIcon,
      @NonNull ImageView logoImage, @NonNull ImageView passIcon,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.rootContainer = rootContainer;
    this.codeInput = codeInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.passwordInput = passwordInput;
    this.confirmPasswordIcon = confirmPasswordIcon;
    this.logoImage = logoImage;
    this.passIcon = passIcon;
    this.toolbar = toolbar;
    // clResetPass is the root itself, so it is one object with rootView and rootContainer.
    this.clResetPass = rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout attributes are left for setContentView or a later
   * addView to apply.
   */
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and adds the root with parent.addView only when
   * attachToParent is true, so a true flag needs a non-null parent.
   */
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in the order listed. The first null leaves id on that view and breaks out to the
   * throw below. Example: if edtCode and ivLogo are both missing, the message names edtCode.
   */
  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnResetPassContinue;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // A cast, not a lookup: the root must be a ConstraintLayout, or a ClassCastException is
      // thrown before the remaining views are checked.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.edtCode;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.edtConfirmPassword;
      EditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.ivConfirmPassword;
      ImageView confirmPasswordIcon = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordIcon == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.ivPass;
      ImageView passIcon = ViewBindings.findChildViewById(rootView, id);
      if (passIcon == null) {
        break missingId;
      }

      // The toolbar include is found under its ID tbResetPassword and wrapped in ToolbarBinding
      // only after the null check.
      id = R.id.tbResetPassword;
      View tbResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tbResetPassword == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(tbResetPassword);

      return new ActivityResetPasswordBinding((ConstraintLayout) rootView, continueButton,
          rootContainer, codeInput, confirmPasswordInput, passwordInput, confirmPasswordIcon,
          logoImage, passIcon, toolbar);
    }
    // getResourceName gives the full resource name of the ID that failed, which goes into the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
