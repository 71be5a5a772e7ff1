/*
 * Binds the item_video_history layout: a MaterialCardView, a thumbnail ImageView and two TextViews
 * under a ConstraintLayout root. inflate creates the root and defers to bind, which finds the four
 * children by id and builds the holder. The constructor also sets two alias fields to the card and
 * the thumbnail.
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
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

public final class ItemVideoHistoryBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView videoCard;

  @NonNull
  public final ImageView thumbImage;

  /**
   * startTimeText and totalTimeText are found as R.id.tvStartTime and R.id.tvTotalTime and have no
   * aliases.
   */
  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView totalTimeText;

  // The same views under the names the screens use.
  public final MaterialCardView cvVideo;
  /**
   * Same object as thumbImage, found as R.id.ivThumb; cvVideo is likewise the same object as
   * videoCard, found as R.id.cvVideo.
   */
  public final ImageView ivThumb;

  public ItemVideoHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView videoCard, @NonNull ImageView thumbImage,
      @NonNull TextView startTimeText, @NonNull TextView totalTimeText) {
    this.rootView = rootView;
    this.videoCard = videoCard;
    this.thumbImage = thumbImage;
    this.startTimeText = startTimeText;
    this.totalTimeText = totalTimeText;
    this.cvVideo = videoCard;
    this.ivThumb = thumbImage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent false, parent only lends layout parameters and the unattached root is
   * returned. true adds the root to parent at once, which requires a non-null parent.
   */
  @NonNull
  public static ItemVideoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.cvVideo;
      MaterialCardView videoCard = ViewBindings.findChildViewById(rootView, id);
      if (videoCard == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      // Example: if every view but tvTotalTime exists, id is left at R.id.tvTotalTime, so the
      // exception message names it.
      id = R.id.tvTotalTime;
      TextView totalTimeText = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeText == null) {
        break missingId;
      }

      return new ItemVideoHistoryBinding((ConstraintLayout) rootView, videoCard, thumbImage,
          startTimeText, totalTimeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
