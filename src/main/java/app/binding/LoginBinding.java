/*
 * Binds the login screen layout to final fields: a login button, email and password fields, two
 * images, a nested toolbar binding and two text views. Callers either inflate
 * R.layout.activity_login, with or without a parent, or pass an existing root to bind. bind checks
 * each required id in turn and throws on the first absent one. rootView and clLogin are always the
 * same object, and when bind builds the binding, rootContainer is that object too.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synelin.R;

import androidx.viewbinding.ViewBindings;

public final class LoginBinding {
  public final ConstraintLayout rootView;

  public final Button btnLogin;

  public final ConstraintLayout rootContainer;

  public final EditText edtEmail;

  public final EditText edtPassword;

  public final ImageView ivLogo;

  public final ImageView ivPass;

  public final ToolbarBinding tbLogin;

  public final TextView tvForgotPassword;

  public final TextView tvStaging;

  // The same views under the names the screens use.
  public final ConstraintLayout clLogin;

  public LoginBinding(ConstraintLayout rootView, Button btnLogin,
      ConstraintLayout rootContainer, EditText edtEmail,
      EditText edtPassword, ImageView ivLogo, ImageView ivPass,
      ToolbarBinding tbLogin, TextView tvForgotPassword,
      TextView tvStaging) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.rootContainer = rootContainer;
    this.edtEmail = edtEmail;
    this.edtPassword = edtPassword;
    this.ivLogo = ivLogo;
    this.ivPass = ivPass;
    this.tbLogin = tbLogin;
    this.tvForgotPassword = tvForgotPassword;
    this.tvStaging = tvStaging;
    // The alias is copied from rootView, not from the rootContainer argument. The two differ only
    // if the constructor is called directly with different objects.
    this.clLogin = rootView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent. The returned root is inflated unattached and has no
   * parent until the caller places it.
   */
  public static LoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoginBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached guarantees that bind sees the layout root. addView is called only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoginBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // The first null lookup breaks to the throw below, so only the earliest missing id in this
    // order is reported. For example, if both edtEmail and tvStaging were missing, edtEmail would
    // be named.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // Cast between the btnLogin and edtEmail checks. A root of another type throws
      // ClassCastException, but only after btnLogin was found.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.edtEmail;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivPass;
      ImageView ivPass = ViewBindings.findChildViewById(rootView, id);
      if (ivPass == null) {
        break missingId;
      }

      id = R.id.tbLogin;
      View tbLogin = ViewBindings.findChildViewById(rootView, id);
      if (tbLogin == null) {
        break missingId;
      }
      // The toolbar subtree is wrapped in a ToolbarBinding, and this line is reached only with a
      // non-null view.
      ToolbarBinding tbLoginBinding = ToolbarBinding.bind(tbLogin);

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvStaging;
      TextView tvStaging = ViewBindings.findChildViewById(rootView, id);
      if (tvStaging == null) {
        break missingId;
      }

      return new LoginBinding((ConstraintLayout) rootView, btnLogin, rootContainer, edtEmail,
          edtPassword, ivLogo, ivPass, tbLoginBinding, tvForgotPassword, tvStaging);
    }
    // id still holds the value of the failed lookup; getResourceName converts it to a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
