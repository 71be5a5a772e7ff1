/*
 * Holds the two views of the item_header_event layout, a plain View with id greyView and a date
 * TextView, under a ConstraintLayout root. bind fails with a NullPointerException naming the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synelin.R;

import androidx.viewbinding.ViewBindings;

public final class HeaderEventBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View greyView;

  @NonNull
  public final TextView tvHeadDate;

  public HeaderEventBinding(@NonNull ConstraintLayout rootView, @NonNull View greyView,
      @NonNull TextView tvHeadDate) {
    this.root = rootView;
    this.greyView = greyView;
    this.tvHeadDate = tvHeadDate;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderEventBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.greyView;
      // Kept as a plain View with no cast, so any widget type under this id is accepted.
      View greyView = ViewBindings.findChildViewById(rootView, id);
      if (greyView == null) {
        break missingId;
      }

      id = R.id.tvHeadDate;
      TextView tvHeadDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeadDate == null) {
        break missingId;
      }

      return new HeaderEventBinding((ConstraintLayout) rootView, greyView, tvHeadDate);
    }
    // Reached only after a break. id then holds the id of greyView or tvHeadDate, whichever lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
