/*
 * Binds the views of the item_siren_list_pq row: a ConstraintLayout root holding a card, three
 * images and two labels. inflate creates the row, and bind resolves each child by id before
 * building the binding, throwing for the first one it cannot find. Three alias fields repeat some
 * of those views under other names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synelin.R;
import androidx.viewbinding.ViewBindings;

public final class SirenItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardSiren;

  @NonNull
  public final ImageView imageSiren5;

  @NonNull
  public final ImageView imageSiren6;

  @NonNull
  public final ImageView ivAddSiren;

  @NonNull
  public final TextView textViewSiren10;

  @NonNull
  public final TextView tvAddSiren;

  // The same views under the names the screens use.
  public final ImageView addSirenIcon;
  public final TextView addSirenLabel;
  public final TextView sirenLabel;

  /**
   * Parameters are positional, and three of them are ImageViews, so bind must pass them in exactly
   * this order.
   */
  public SirenItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardSiren,
      @NonNull ImageView imageSiren5, @NonNull ImageView imageSiren6,
      @NonNull ImageView ivAddSiren, @NonNull TextView textViewSiren10,
      @NonNull TextView tvAddSiren) {
    this.rootView = rootView;
    this.cardSiren = cardSiren;
    this.imageSiren5 = imageSiren5;
    this.imageSiren6 = imageSiren6;
    this.ivAddSiren = ivAddSiren;
    this.textViewSiren10 = textViewSiren10;
    this.tvAddSiren = tvAddSiren;
    // Each alias shares its object with a primary field, for example addSirenIcon with ivAddSiren.
    this.addSirenIcon = ivAddSiren;
    this.addSirenLabel = tvAddSiren;
    this.sirenLabel = textViewSiren10;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SirenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_siren_list_pq, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SirenItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Ids and field names differ here: R.id.cvSiren fills cardSiren, and imageViewSiren5 and
      // imageViewSiren6 fill imageSiren5 and imageSiren6. An error message therefore names the id,
      // not the field.
      id = R.id.cvSiren;
      CardView cardSiren = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardSiren == null) {
        break missingId;
      }

      id = R.id.imageViewSiren5;
      ImageView imageSiren5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSiren5 == null) {
        break missingId;
      }

      id = R.id.imageViewSiren6;
      ImageView imageSiren6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSiren6 == null) {
        break missingId;
      }

      id = R.id.ivAddSiren;
      ImageView ivAddSiren = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddSiren == null) {
        break missingId;
      }

      id = R.id.textViewSiren10;
      TextView textViewSiren10 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewSiren10 == null) {
        break missingId;
      }

      id = R.id.tvAddSiren;
      TextView tvAddSiren = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddSiren == null) {
        break missingId;
      }

      // The root is cast only here, after all six children have been found, so a wrong root type
      // shows up only when every id is present.
      return new SirenItemBinding((ConstraintLayout) rootView, cardSiren, imageSiren5, imageSiren6,
          ivAddSiren, textViewSiren10, tvAddSiren);
    }
    // For example, if textViewSiren10 is absent, the message names R.id.textViewSiren10 by its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
