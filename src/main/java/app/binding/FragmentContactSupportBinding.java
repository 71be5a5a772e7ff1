/*
 * Binds the contact support fragment layout: TextView and EditText pairs named for email, device,
 * reason and description, two icons, a scroll view, a skip button and an included toolbar. Only
 * the three-argument inflate exists here, so callers pass a parent, or null with attachToParent
 * false. bind checks each view in a fixed order and throws naming the first one missing, and the
 * constructor stores what bind found. Unlike some bindings in this package, no alias fields are
 * set, so each view has one name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.synelin.R;

public final class FragmentContactSupportBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final EditText edtDescription;

  @NonNull
  public final EditText edtDevice;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtReason;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivReason;

  /**
   * Looked up under the layout ID scrollView2, not scrollView, so renaming this field does not
   * change the lookup.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Nested binding for the include with ID tbContactSupport; its views are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvReason;

  /**
   * Plain assignment of the found views. Many parameters share the EditText, ImageView or TextView
   * type, so only the argument order in bind keeps each field on the right view.
   */
  public FragmentContactSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSkip, @NonNull ConstraintLayout rootContainer,
      @NonNull EditText edtDescription, @NonNull EditText edtDevice, @NonNull EditText edtEmail,
      @NonNull EditText edtReason, @NonNull ImageView ivDevice, @NonNull ImageView ivReason,
      @NonNull ScrollView scrollView, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvDescription, @NonNull TextView tvDevice, @NonNull TextView tvEmail,
      @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.rootContainer = rootContainer;
    this.edtDescription = edtDescription;
    this.edtDevice = edtDevice;
    this.edtEmail = edtEmail;
    this.edtReason = edtReason;
    this.ivDevice = ivDevice;
    this.ivReason = ivReason;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvDevice = tvDevice;
    this.tvEmail = tvEmail;
    this.tvReason = tvReason;
  }

  /**
   * Returns the same root ConstraintLayout that rootContainer holds.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing parent lets the inflater build LayoutParams of the parent's type. Attaching is done
   * separately with addView and only when attachToParent is true, in which case parent must not be
   * null.
   */
  @NonNull
  public static FragmentContactSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contact_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds views in the listed order, setting id before each lookup so that a null result breaks
   * out with id naming that view. Example: with edtEmail and tvEmail both absent, the error names
   * edtEmail, since it is checked first.
   */
  @NonNull
  public static FragmentContactSupportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSkip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it is never reported missing; a root of another
      // type throws ClassCastException instead.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.edtDescription;
      EditText edtDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.edtDevice;
      EditText edtDevice = ViewBindings.findChildViewById(rootView, id);
      if (edtDevice == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtReason;
      EditText edtReason = ViewBindings.findChildViewById(rootView, id);
      if (edtReason == null) {
        break missingId;
      }

      id = R.id.ivDevice;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.ivReason;
      ImageView ivReason = ViewBindings.findChildViewById(rootView, id);
      if (ivReason == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Found first as a plain View, so the null check can report the include's own ID, then
      // wrapped by ToolbarBinding.bind.
      id = R.id.tbContactSupport;
      View tbContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (tbContactSupport == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(tbContactSupport);

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDevice;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      return new FragmentContactSupportBinding((ConstraintLayout) rootView, btnSkip, rootContainer,
          edtDescription, edtDevice, edtEmail, edtReason, ivDevice, ivReason, scrollView, toolbar,
          tvDescription, tvDevice, tvEmail, tvReason);
    }
    // Only reached by a break, with id on the first missing view; its full resource name goes into
    // the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
