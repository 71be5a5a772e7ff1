/*
 * Binds one camera list item layout. bind finds an inner layout, four icons and two texts by ID,
 * and the constructor stores each view under two names: a descriptive one and one matching its
 * layout ID, such as thumbnailImage and ivThumbnail. Both names hold the same view, so either can
 * be used. A missing view makes bind throw with its resource name.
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
import androidx.viewbinding.ViewBindings;

import com.synelin.R;

public final class ItemCameraListBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Inner layout found under ID clPArent; it is a child view, distinct from rootView and
   * rootContainer.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ImageView addCameraIcon;

  @NonNull
  public final ImageView cameraSettingIcon;

  @NonNull
  public final ImageView fenceIcon;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView addCameraText;

  @NonNull
  public final TextView cameraNameText;

  // The same views under the names the screens use.
  public final ConstraintLayout clPArent;
  public final ConstraintLayout cvRoot;
  public final ImageView ivAddCamera;
  public final ImageView ivCameraSetting;
  public final ImageView ivFence;
  public final ImageView ivThumbnail;
  public final TextView tvAddCamera;
  public final TextView tvCameraName;

  /**
   * Fills the descriptive fields, then sets each alias to the same argument. A new view must be
   * added to both sets of fields to be reachable by either name.
   */
  public ItemCameraListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentLayout, @NonNull ConstraintLayout rootContainer,
      @NonNull ImageView addCameraIcon, @NonNull ImageView cameraSettingIcon,
      @NonNull ImageView fenceIcon, @NonNull ImageView thumbnailImage,
      @NonNull TextView addCameraText, @NonNull TextView cameraNameText) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.rootContainer = rootContainer;
    this.addCameraIcon = addCameraIcon;
    this.cameraSettingIcon = cameraSettingIcon;
    this.fenceIcon = fenceIcon;
    this.thumbnailImage = thumbnailImage;
    this.addCameraText = addCameraText;
    this.cameraNameText = cameraNameText;
    this.clPArent = parentLayout;
    // cvRoot is the root itself, not the inner clPArent layout.
    this.cvRoot = rootView;
    this.ivAddCamera = addCameraIcon;
    this.ivCameraSetting = cameraSettingIcon;
    this.ivFence = fenceIcon;
    this.ivThumbnail = thumbnailImage;
    this.tvAddCamera = addCameraText;
    this.tvCameraName = cameraNameText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent only supplies LayoutParams during inflation. When attachToParent is true, a non-null
   * parent is needed, because the root is then added to it with addView.
   */
  @NonNull
  public static ItemCameraListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_camera_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in order and stops at the first null, with id still set to that view's ID.
   * Example: with ivFence and tvCameraName both missing, the message names ivFence.
   */
  @NonNull
  public static ItemCameraListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clPArent;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      // Taken by cast, so a root that isn't a ConstraintLayout fails with ClassCastException
      // rather than with the missing-view error.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.ivAddCamera;
      ImageView addCameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (addCameraIcon == null) {
        break missingId;
      }

      id = R.id.ivCameraSetting;
      ImageView cameraSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraSettingIcon == null) {
        break missingId;
      }

      id = R.id.ivFence;
      ImageView fenceIcon = ViewBindings.findChildViewById(rootView, id);
      if (fenceIcon == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.tvAddCamera;
      TextView addCameraText = ViewBindings.findChildViewById(rootView, id);
      if (addCameraText == null) {
        break missingId;
      }

      id = R.id.tvCameraName;
      TextView cameraNameText = ViewBindings.findChildViewById(rootView, id);
      if (cameraNameText == null) {
        break missingId;
      }

      return new ItemCameraListBinding((ConstraintLayout) rootView, parentLayout, rootContainer,
          addCameraIcon, cameraSettingIcon, fenceIcon, thumbnailImage, addCameraText,
          cameraNameText);
    }
    // id here is the ID of the failed lookup; getResourceName turns it into a readable name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
