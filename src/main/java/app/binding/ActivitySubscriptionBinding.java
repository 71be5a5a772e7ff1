/*
 * Binds the activity_subscription layout: a ConstraintLayout root holding a FrameLayout and an
 * included toolbar. bind finds the FrameLayout first, then the toolbar's root view. It hands that
 * view to SettingsToolbarBinding.bind and stores the nested holder as eventDetailsToolbar. inflate
 * only creates the root and defers to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synelin.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySubscriptionBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found as R.id.flContainer, not by its field name.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * The field name differs from the layout id: this holder is built from the view found as
   * R.id.toolbars_event_details.
   */
  @NonNull
  public final SettingsToolbarBinding eventDetailsToolbar;

  public ActivitySubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull SettingsToolbarBinding eventDetailsToolbar) {
    this.rootView = rootView;
    this.container = container;
    this.eventDetailsToolbar = eventDetailsToolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // Example: if flContainer is present but the toolbar is missing, id is left at
      // R.id.toolbars_event_details, so the thrown message names that id and not flContainer.
      id = R.id.toolbars_event_details;
      View toolbarsEventDetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarsEventDetails == null) {
        break missingId;
      }
      // Runs only after the null check, so SettingsToolbarBinding.bind always receives a non-null
      // view; anything it throws passes straight out of this method.
      SettingsToolbarBinding eventDetailsToolbar = SettingsToolbarBinding.bind(toolbarsEventDetails);

      return new ActivitySubscriptionBinding((ConstraintLayout) rootView, flContainer,
          eventDetailsToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
