/*
 * Gives typed access to the views of the item_time_zone layout: two text views and a plain View
 * under a ConstraintLayout root. inflate builds the tree unattached and passes it to bind. bind
 * casts the root, finds the three children in order, and either returns the holder or throws a
 * NullPointerException naming the first absent id.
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

public final class TimeZoneItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView tvFullTimeZone;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vlTime;

  // The same views under the names the screens use.
  public final ConstraintLayout clItemParent;

  public TimeZoneItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootContainer, @NonNull TextView tvFullTimeZone,
      @NonNull TextView tvName, @NonNull View vlTime) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.tvFullTimeZone = tvFullTimeZone;
    this.tvName = tvName;
    this.vlTime = vlTime;
    // clItemParent is taken from rootView, so it is the item's root layout, not a separate child.
    this.clItemParent = rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeZoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since the root is added to it by hand
    // after an unattached inflate.
    View root = inflater.inflate(R.layout.item_time_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeZoneItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any id is checked.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.tvFullTimeZone;
      TextView tvFullTimeZone = ViewBindings.findChildViewById(rootView, R.id.tvFullTimeZone);
      if (tvFullTimeZone == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vlTime;
      View vlTime = ViewBindings.findChildViewById(rootView, R.id.vlTime);
      if (vlTime == null) {
        break missingId;
      }

      return new TimeZoneItemBinding(rootContainer, rootContainer, tvFullTimeZone,
          tvName, vlTime);
    }
    // For example, if tvFullTimeZone and tvName are found but vlTime is not, id is R.id.vlTime and
    // its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
