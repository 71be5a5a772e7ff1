/*
 * Gives typed access to the setup information layout, whose only fields beyond the root are its
 * continue button and the included toolbar's binding. inflate and bind share one path: bind casts
 * the root, finds the two children and throws naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.synelin.R;

/**
 * Holds the views of the fragment_setup_information layout: the set-up notes and a continue
 * button under a toolbar.
 */
public final class SetupInformationBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * clRoot and rootView refer to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final FilterToolbarBinding infoToolbar;

  public SetupInformationBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull Button btnContinue, @NonNull FilterToolbarBinding infoToolbar) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.btnContinue = btnContinue;
    this.infoToolbar = infoToolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetupInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetupInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value at the layout root. Attaching, when
    // asked, happens through addView.
    View root = inflater.inflate(R.layout.fragment_setup_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetupInformationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException rather than the missing-view message.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.infoToolbar;
      View infoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (infoToolbar == null) {
        break missingId;
      }
      // infoToolbar is kept as a FilterToolbarBinding built from the found include view, not as
      // the view itself.
      FilterToolbarBinding binding_infoToolbar = FilterToolbarBinding.bind(infoToolbar);

      return new SetupInformationBinding((ConstraintLayout) rootView, clRoot, btnContinue, binding_infoToolbar);
    }
    // id holds whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
