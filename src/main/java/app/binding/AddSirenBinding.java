/*
 * Holds typed references to a layout whose ConstraintLayout root contains a skip button, an image,
 * an included toolbar and four text views. There is no inflate here, so the caller supplies an
 * already built root to bind. Callers reach the root through the rootView field, since there is no
 * getter. bind looks each view up in field order, binds the toolbar through
 * FilterToolbarBinding.bind and throws on the first ID it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synelin.R;
import androidx.viewbinding.ViewBindings;

public final class AddSirenBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ConstraintLayout container;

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

  /**
   * Stores whatever it is given. The non-null guarantee comes only from bind, which rejects any
   * missing view before reaching this constructor.
   */
  public AddSirenBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSkip,
      @NonNull ImageView imageView4, @NonNull ConstraintLayout container,
      @NonNull FilterToolbarBinding tbSiren, @NonNull TextView textView2,
      @NonNull TextView tvContinueAddSiren, @NonNull TextView tvNote,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.imageView4 = imageView4;
    this.container = container;
    this.tbSiren = tbSiren;
    this.textView2 = textView2;
    this.tvContinueAddSiren = tvContinueAddSiren;
    this.tvNote = tvNote;
    this.tvSubTitle = tvSubTitle;
  }

  @NonNull
  public static AddSirenBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btnSkip;
      Button btnSkip = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // container is the root cast in place; a root that is not a ConstraintLayout fails here with
      // ClassCastException after btnSkip and imageView4 were found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tbSiren;
      // Kept as a plain View because FilterToolbarBinding.bind does the typed lookups of the included
      // toolbar.
      View tbSiren = ViewBindings.findChildViewById(rootView, id);
      if (tbSiren == null) {
        break missingId;
      }
      // If the included toolbar lacks one of its own views, this call throws and names that inner
      // ID.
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

      // Argument order must match the parameters. The four text views share a type, so a swap
      // would compile and still bind the wrong views.
      return new AddSirenBinding((ConstraintLayout) rootView, btnSkip, imageView4, container,
          binding_tbSiren, textView2, tvContinueAddSiren, tvNote, tvSubTitle);
    }
    // id holds the last ID assigned: if tvNote is absent, the message names a resource ending in
    // id/tvNote.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
