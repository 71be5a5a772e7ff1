/*
 * Wraps an already inflated screen whose root must be a ConstraintLayout. bind looks up six
 * required views below that root and turns the tbSiren view into a FilterToolbarBinding, then
 * keeps them all in final fields. The class offers no inflate or getRoot, so the caller inflates
 * the layout and passes its root in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synelin.R;
import androidx.viewbinding.ViewBindings;

public final class AddSirenBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView4;

  /**
   * This is the same object as rootView, because bind casts the root itself rather than finding it
   * by id.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FilterToolbarBinding tbSiren;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvContinueAddSiren;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvSubTitle;

  public AddSirenBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView4,
      @NonNull ConstraintLayout main, @NonNull FilterToolbarBinding tbSiren, @NonNull TextView textView2,
      @NonNull TextView tvContinueAddSiren, @NonNull TextView tvNote, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.main = main;
    this.tbSiren = tbSiren;
    this.textView2 = textView2;
    this.tvContinueAddSiren = tvContinueAddSiren;
    this.tvNote = tvNote;
    this.tvSubTitle = tvSubTitle;
  }

  /**
   * Ids are checked in a fixed order and the search stops at the first absent one, so only that
   * view is named. A found view of the wrong class fails its cast with ClassCastException instead.
   * A root that is not a ConstraintLayout fails at the cast to main, after imageView4 is found.
   */
  @NonNull
  public static AddSirenBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageView4;
      ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tbSiren;
      View tbSiren = ViewBindings.findChildViewById(rootView, id);
      if (tbSiren == null) {
        break missingId;
      }
      // A view missing inside the included toolbar is reported by FilterToolbarBinding.bind, not by the
      // throw below.
      FilterToolbarBinding binding_tbSiren = FilterToolbarBinding.bind(tbSiren);

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvContinueAddSiren;
      TextView tvContinueAddSiren = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContinueAddSiren == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      return new AddSirenBinding2((ConstraintLayout) rootView, imageView4, main, binding_tbSiren,
          textView2, tvContinueAddSiren, tvNote, tvSubTitle);
    }
    // This line is reached only through a break, so id still holds the last id tried. For example,
    // if imageView4 is present and tbSiren is absent, the message ends with tbSiren's resource
    // name, in the form package:id/tbSiren.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
