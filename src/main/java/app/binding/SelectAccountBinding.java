/*
 * Holds typed references to the views of the activity_select_account layout: two buttons, two
 * highlight ConstraintLayouts, an image and two text views. It offers a one-argument inflate with
 * no parent as well as the three-argument form, and both end in bind. bind checks every required
 * id and throws a NullPointerException naming the first one missing.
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

import androidx.viewbinding.ViewBindings;

public final class SelectAccountBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button btnCreateAccount;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ConstraintLayout cvCreateAccountHighlight;

  @NonNull
  public final ConstraintLayout cvLoginHighlight;

  /**
   * Filled from the view with id imageView2, so the field name and the layout id differ.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvCreateAccount;

  @NonNull
  public final TextView tvLogin;

  public SelectAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCreateAccount, @NonNull Button btnLogin,
      @NonNull ConstraintLayout cvCreateAccountHighlight,
      @NonNull ConstraintLayout cvLoginHighlight, @NonNull ImageView imageView,
      @NonNull TextView tvCreateAccount, @NonNull TextView tvLogin) {
    this.root = rootView;
    this.btnCreateAccount = btnCreateAccount;
    this.btnLogin = btnLogin;
    this.cvCreateAccountHighlight = cvCreateAccountHighlight;
    this.cvLoginHighlight = cvLoginHighlight;
    this.imageView = imageView;
    this.tvCreateAccount = tvCreateAccount;
    this.tvLogin = tvLogin;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching. With no parent,
   * LayoutInflater gives the root no layout params from a parent, so the layout_ attributes in its
   * XML are not applied at this point.
   */
  @NonNull
  public static SelectAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_account, parent, false);
    // The one-argument overload never reaches addView because it passes false. The three-argument
    // form needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCreateAccount;
      Button btnCreateAccount = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cvCreateAccountHighlight;
      // Highlight containers are found by id like any other child, not taken from the root, so
      // they are separate views from root.
      ConstraintLayout cvCreateAccountHighlight =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cvCreateAccountHighlight == null) {
        break missingId;
      }

      id = R.id.cvLoginHighlight;
      ConstraintLayout cvLoginHighlight = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cvLoginHighlight == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvCreateAccount;
      TextView tvCreateAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAccount == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      return new SelectAccountBinding((ConstraintLayout) rootView, btnCreateAccount, btnLogin,
          cvCreateAccountHighlight, cvLoginHighlight, imageView, tvCreateAccount, tvLogin);
    }
    // id holds whichever of the seven lookups failed first. For example, if only tvLogin is
    // absent, every earlier check passes and the message names tvLogin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
