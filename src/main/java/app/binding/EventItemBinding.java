/*
 * Holds typed references to the views of the item_events_pq layout: two images and three text
 * views inside a ConstraintLayout root. inflate creates the tree and delegates to bind. bind
 * checks each required child id in turn and throws a NullPointerException naming the first one
 * that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synelin.R;

import androidx.viewbinding.ViewBindings;

public final class EventItemBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Not a separate child: bind sets it to the root view, so container and root are the same
   * object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivEventIcon;

  @NonNull
  public final ImageView ivEventImage;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvEventNoImage;

  @NonNull
  public final TextView tvEventTime;

  public EventItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull ImageView ivEventIcon, @NonNull ImageView ivEventImage,
      @NonNull TextView tvEventName, @NonNull TextView tvEventNoImage,
      @NonNull TextView tvEventTime) {
    this.root = rootView;
    this.container = container;
    this.ivEventIcon = ivEventIcon;
    this.ivEventImage = ivEventImage;
    this.tvEventName = tvEventName;
    this.tvEventNoImage = tvEventNoImage;
    this.tvEventTime = tvEventTime;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the item root. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_events_pq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast from the root before any lookup. If the root is not a ConstraintLayout, this throws
      // ClassCastException and no id lookup happens.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivEventIcon;
      ImageView ivEventIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEventIcon == null) {
        break missingId;
      }

      id = R.id.ivEventImage;
      ImageView ivEventImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEventImage == null) {
        break missingId;
      }

      id = R.id.tvEventName;
      TextView tvEventName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tvEventNoImage;
      TextView tvEventNoImage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEventNoImage == null) {
        break missingId;
      }

      id = R.id.tvEventTime;
      TextView tvEventTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEventTime == null) {
        break missingId;
      }

      // rootView reaches the constructor twice: once cast here as root, and once as container.
      return new EventItemBinding((ConstraintLayout) rootView, container, ivEventIcon, ivEventImage,
          tvEventName, tvEventNoImage, tvEventTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
