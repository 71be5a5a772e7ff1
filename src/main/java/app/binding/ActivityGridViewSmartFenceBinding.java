/*
 * Collects the views of R.layout.activity_grid_view_smart_fence into typed fields. inflate turns
 * the layout into a view tree and passes its root to bind. bind finds two cards, a frame, three
 * image views, the included toolbar and two text views by ID in a fixed order, binds the toolbar
 * through FilterToolbarDoneBinding.bind and passes them to the constructor. The first ID not found
 * stops the chain and is reported by resource name. rootView, container and clSmartparent refer to
 * one ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synelin.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityGridViewSmartFenceBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cdDraw;

  @NonNull
  public final CardView cdErace;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout gripview;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView ivBgImage;

  @NonNull
  public final FilterToolbarDoneBinding tbSmartfence;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvRecord;

  // The same views under the names the screens use.
  public final ConstraintLayout clSmartparent;

  /**
   * Copies references only. bind is what checks that each view is present, so direct callers must
   * supply non-null views themselves.
   */
  public ActivityGridViewSmartFenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cdDraw, @NonNull CardView cdErace, @NonNull ConstraintLayout container,
      @NonNull FrameLayout gripview, @NonNull ImageView imageView7, @NonNull ImageView imageView8,
      @NonNull ImageView ivBgImage, @NonNull FilterToolbarDoneBinding tbSmartfence,
      @NonNull TextView textView2, @NonNull TextView tvRecord) {
    this.rootView = rootView;
    this.cdDraw = cdDraw;
    this.cdErace = cdErace;
    this.container = container;
    this.gripview = gripview;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.ivBgImage = ivBgImage;
    this.tbSmartfence = tbSmartfence;
    this.textView2 = textView2;
    this.tvRecord = tvRecord;
    // clSmartparent is another name for the root, so when built through bind it is the same object
    // as rootView and container.
    this.clSmartparent = rootView;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  /** The root under the name callers use (binding.root). */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGridViewSmartFenceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGridViewSmartFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off here so the returned view is the layout root that bind expects; attaching
    // is done by hand just below.
    View root = inflater.inflate(R.layout.activity_grid_view_smart_fence, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGridViewSmartFenceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.cdDraw;
      // Each typed cast like this one throws ClassCastException if the view with that ID has
      // another type in the layout.
      CardView cdDraw = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cdDraw == null) {
        break missingId;
      }

      id = R.id.cdErace;
      CardView cdErace = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cdErace == null) {
        break missingId;
      }

      // The container is the root itself, cast rather than searched for, so it exists whenever the
      // cast succeeds.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.gripview;
      FrameLayout gripview = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (gripview == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.ivBgImage;
      ImageView ivBgImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBgImage == null) {
        break missingId;
      }

      id = R.id.tbSmartfence;
      View tbSmartfence = ViewBindings.findChildViewById(rootView, id);
      if (tbSmartfence == null) {
        break missingId;
      }
      // A failure inside FilterToolbarDoneBinding.bind throws from there and names the toolbar's
      // inner ID rather than tbSmartfence.
      FilterToolbarDoneBinding binding_tbSmartfence = FilterToolbarDoneBinding.bind(tbSmartfence);

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextView tvRecord = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type, so swapping
      // imageView7 and imageView8 would compile but bind the wrong views.
      return new ActivityGridViewSmartFenceBinding((ConstraintLayout) rootView, cdDraw, cdErace,
          container, gripview, imageView7, imageView8, ivBgImage, binding_tbSmartfence, textView2,
          tvRecord);
    }
    // id keeps the ID that failed: with both cards present but no gripview, the message names a
    // resource ending in id/gripview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
