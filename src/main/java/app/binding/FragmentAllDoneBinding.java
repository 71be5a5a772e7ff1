/*
 * Binds the three views of R.layout.fragment_all_done, a button and two text views, to fields
 * under a ConstraintLayout root. inflate builds the tree and calls bind, which looks the children
 * up in order and throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synelin.R;
import androidx.viewbinding.ViewBindings;

public final class FragmentAllDoneBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView22;

  public FragmentAllDoneBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull TextView textView2, @NonNull TextView textView22) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.textView2 = textView2;
    this.textView22 = textView22;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static FragmentAllDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off so root is the layout's own root; with attach on, inflate would return parent,
    // which bind cannot use.
    View root = inflater.inflate(R.layout.fragment_all_done, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllDoneBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btnNext;
      Button btnNext = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all three children were found.
      return new FragmentAllDoneBinding((ConstraintLayout) rootView, btnNext, textView2, textView22);
    }
    // A missing textView22 is reported with a name ending in id/textView22, even though the two
    // earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
