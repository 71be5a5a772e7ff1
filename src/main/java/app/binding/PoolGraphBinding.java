/*
 * Binds the item_pool_graph layout to typed, non-null fields so callers can reach its chart, image
 * views and labels without their own lookups. inflate builds the view tree and hands the root to
 * bind. bind resolves each child by id in a fixed order and passes the results to the constructor.
 * The first id that cannot be found stops binding with a NullPointerException naming that id.
 * Every field is final, so a binding always refers to the one view tree it was built from.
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
import com.github.mikephil.charting.charts.LineChart;

public final class PoolGraphBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View ivPoolHealth;

  @NonNull
  public final ImageView ivPoolUse;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView tvMonthSwim;

  @NonNull
  public final TextView tvNoSwimData;

  @NonNull
  public final TextView tvPoolHealth;

  @NonNull
  public final TextView tvPoolUse;

  @NonNull
  public final TextView tvSwimTotalHour;

  /**
   * Each argument is stored as given. The arguments are positional and several share a type, so
   * swapping two TextViews still compiles but wires the labels to the wrong fields.
   */
  public PoolGraphBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTop,
      @NonNull ConstraintLayout container, @NonNull View ivPoolHealth,
      @NonNull ImageView ivPoolUse, @NonNull LineChart lineChart, @NonNull TextView tvMonthSwim,
      @NonNull TextView tvNoSwimData, @NonNull TextView tvPoolHealth, @NonNull TextView tvPoolUse,
      @NonNull TextView tvSwimTotalHour) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.container = container;
    this.ivPoolHealth = ivPoolHealth;
    this.ivPoolUse = ivPoolUse;
    this.lineChart = lineChart;
    this.tvMonthSwim = tvMonthSwim;
    this.tvNoSwimData = tvNoSwimData;
    this.tvPoolHealth = tvPoolHealth;
    this.tvPoolUse = tvPoolUse;
    this.tvSwimTotalHour = tvSwimTotalHour;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoolGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the parent can supply layout params while
    // the call still returns the new root rather than the parent.
    View root = inflater.inflate(R.layout.item_pool_graph, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoolGraphBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any break leaves this block with id still holding the lookup that failed, so the code below
    // can report it. Reaching the return means all nine children were found.
    missingId: {
      id = R.id.clTop;
      ConstraintLayout clTop = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      // There is no lookup here because the root itself is the container. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivPoolHealth;
      View ivPoolHealth = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivPoolHealth == null) {
        break missingId;
      }

      id = R.id.ivPoolUse;
      ImageView ivPoolUse = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivPoolUse == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = (LineChart) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.tvMonthSwim;
      TextView tvMonthSwim = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvMonthSwim == null) {
        break missingId;
      }

      id = R.id.tvNoSwimData;
      TextView tvNoSwimData = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvNoSwimData == null) {
        break missingId;
      }

      id = R.id.tvPoolHealth;
      TextView tvPoolHealth = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPoolHealth == null) {
        break missingId;
      }

      id = R.id.tvPoolUse;
      TextView tvPoolUse = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPoolUse == null) {
        break missingId;
      }

      id = R.id.tvSwimTotalHour;
      TextView tvSwimTotalHour = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSwimTotalHour == null) {
        break missingId;
      }

      return new PoolGraphBinding((ConstraintLayout) rootView, clTop, container, ivPoolHealth,
          ivPoolUse, lineChart, tvMonthSwim, tvNoSwimData, tvPoolHealth, tvPoolUse,
          tvSwimTotalHour);
    }
    // The numeric id is turned into its resource name for the message, so a missing tvPoolUse is
    // reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
