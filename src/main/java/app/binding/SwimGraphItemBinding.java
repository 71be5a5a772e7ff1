/*
 * Gives typed access to the views of the item_swim_graph layout: an inner container, a LineChart
 * and three text views. inflate builds the tree unattached and passes its root to bind. bind finds
 * each child in order and returns the holder once all are present. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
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
import com.github.mikephil.charting.charts.LineChart;

public final class SwimGraphItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * cvRoot is found by id in bind, unlike rootView, which is the view passed into bind. It is held
   * separately from the root field.
   */
  @NonNull
  public final ConstraintLayout cvRoot;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView tvMonthSwim;

  @NonNull
  public final TextView tvNoSwimData;

  @NonNull
  public final TextView tvSwimTotalHour;

  // The same views under the names the screens use.
  public final TextView monthSwimLabel;
  public final TextView noSwimDataLabel;
  public final TextView swimTotalHourLabel;

  public SwimGraphItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvRoot, @NonNull LineChart lineChart,
      @NonNull TextView tvMonthSwim, @NonNull TextView tvNoSwimData,
      @NonNull TextView tvSwimTotalHour) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.lineChart = lineChart;
    this.tvMonthSwim = tvMonthSwim;
    this.tvNoSwimData = tvNoSwimData;
    this.tvSwimTotalHour = tvSwimTotalHour;
    this.monthSwimLabel = tvMonthSwim;
    this.noSwimDataLabel = tvNoSwimData;
    this.swimTotalHourLabel = tvSwimTotalHour;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwimGraphItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root only on request. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_swim_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwimGraphItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.cvRoot;
      ConstraintLayout cvRoot = ViewBindings.findChildViewById(rootView, R.id.cvRoot);
      if (cvRoot == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, R.id.lineChart);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.tvMonthSwim;
      TextView tvMonthSwim = ViewBindings.findChildViewById(rootView, R.id.tvMonthSwim);
      if (tvMonthSwim == null) {
        break missingId;
      }

      id = R.id.tvNoSwimData;
      TextView tvNoSwimData = ViewBindings.findChildViewById(rootView, R.id.tvNoSwimData);
      if (tvNoSwimData == null) {
        break missingId;
      }

      id = R.id.tvSwimTotalHour;
      TextView tvSwimTotalHour = ViewBindings.findChildViewById(rootView, R.id.tvSwimTotalHour);
      if (tvSwimTotalHour == null) {
        break missingId;
      }

      // The cast happens after every lookup succeeds, so a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view error.
      return new SwimGraphItemBinding((ConstraintLayout) rootView, cvRoot, lineChart, tvMonthSwim,
          tvNoSwimData, tvSwimTotalHour);
    }
    // For example, if cvRoot and lineChart are found but tvMonthSwim is not, id is
    // R.id.tvMonthSwim and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
