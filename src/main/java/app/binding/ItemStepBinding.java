/*
 * Binds the item_step layout: inflate builds the tree and hands its root to bind, which treats the
 * root ConstraintLayout as icSteps. bind then finds the text and line views by id and throws on
 * the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.synelin.R;

public final class ItemStepBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root and passes it for both.
   */
  @NonNull
  public final ConstraintLayout icSteps;

  @NonNull
  public final TextView tvSteps;

  @NonNull
  public final View viewLine;

  // The same views under the names the screens use.
  public final TextView steps;

  public ItemStepBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout icSteps,
      @NonNull TextView tvSteps, @NonNull View viewLine) {
    this.rootView = rootView;
    this.icSteps = icSteps;
    this.tvSteps = tvSteps;
    this.viewLine = viewLine;
    // steps aliases tvSteps, so both names reach one TextView.
    this.steps = tvSteps;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStepBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup. A root that is not a ConstraintLayout therefore throws
    // ClassCastException before a missing child could be reported.
    ConstraintLayout icSteps = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.tvSteps;
      TextView tvSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemStepBinding((ConstraintLayout) rootView, icSteps, tvSteps, viewLine);
    }
    // If viewLine is absent, id equals R.id.viewLine and the message ends with id/viewLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
