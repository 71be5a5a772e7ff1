/*
 * Binds the item_sound row layout, whose ConstraintLayout root must contain one label with the id
 * tvSound.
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

public final class SoundItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout innerRoot;

  @NonNull
  public final TextView soundLabel;

  public SoundItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout innerRoot,
      @NonNull TextView soundLabel) {
    this.rootView = rootView;
    this.innerRoot = innerRoot;
    this.soundLabel = soundLabel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoundItemBinding bind(@NonNull View rootView) {
    // The cast runs before the label lookup, so a root of another type fails with
    // ClassCastException even when tvSound is present.
    ConstraintLayout innerRoot = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.tvSound;
      TextView soundLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (soundLabel == null) {
        break missingId;
      }

      // The root is passed twice, so rootView and innerRoot are the same object.
      return new SoundItemBinding(innerRoot, innerRoot, soundLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
