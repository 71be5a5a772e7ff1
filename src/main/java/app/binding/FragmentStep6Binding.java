/*
 * Wraps the views of R.layout.fragment_step6 in typed fields: a continue button, an image, an
 * included toolbar and four text views under a ConstraintLayout root. inflate builds the tree and
 * passes its root to bind. bind finds each child by ID in field order, binds the toolbar through
 * ToolbarBinding.bind and builds the object. rootView, container and clStep6Parent are one object,
 * and the toolbar's own aliases come with tbLogin.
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

public final class FragmentStep6Binding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ToolbarBinding tbLogin;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvSubTitle;

  // The same views under the names the screens use.
  public final ConstraintLayout clStep6Parent;

  /**
   * Stores references without checks; bind is the path that rejects missing views before calling
   * this.
   */
  public FragmentStep6Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnContinue,
      @NonNull ConstraintLayout container, @NonNull ImageView imageView4,
      @NonNull ToolbarBinding tbLogin, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView textView8, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.container = container;
    this.imageView4 = imageView4;
    this.tbLogin = tbLogin;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView8 = textView8;
    this.tvSubTitle = tvSubTitle;
    // clStep6Parent adds no view: it is the root, so changes made through it apply to the whole
    // layout.
    this.clStep6Parent = rootView;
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
  public static FragmentStep6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept off so the returned view is the layout root itself, which bind needs, and
    // attaching is done afterwards by hand.
    View root = inflater.inflate(R.layout.fragment_step6, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent; passing attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStep6Binding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // The container is the root itself; it is cast, not searched for, so it cannot be missing,
      // only of the wrong type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.imageView4;
      ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.tbLogin;
      View tbLogin = ViewBindings.findChildViewById(rootView, id);
      if (tbLogin == null) {
        break missingId;
      }
      // Failures for views inside the toolbar surface from ToolbarBinding.bind with the inner ID,
      // not tbLogin.
      ToolbarBinding binding_tbLogin = ToolbarBinding.bind(tbLogin);

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Parameter order matters: textView, textView2, textView8 and tvSubTitle share a type, so a
      // reordering compiles but mislabels them.
      return new FragmentStep6Binding((ConstraintLayout) rootView, btnContinue, container,
          imageView4, binding_tbLogin, textView, textView2, textView8, tvSubTitle);
    }
    // id keeps the last ID tried; with textView present but no textView2, the message names a
    // resource ending in id/textView2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
