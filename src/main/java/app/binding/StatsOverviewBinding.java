/*
 * Binds seven text views under a ConstraintLayout root to typed fields and exposes four of them a
 * second time under other names. There is only bind, so the caller passes a root that already
 * exists. bind casts the root first and then finds each text view by ID in field order. It throws
 * naming the first ID that is absent.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synelin.R;
import androidx.viewbinding.ViewBindings;

public final class StatsOverviewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLastMonth;

  @NonNull
  public final TextView tvSwimCount;

  @NonNull
  public final TextView tvSwimDuration;

  @NonNull
  public final TextView tvSwimOverView;

  @NonNull
  public final TextView tvSwims;

  @NonNull
  public final TextView tvYearDate;

  // The same views under the names the screens use.
  public final TextView tvYearToDate;
  public final TextView tvPastYear;
  public final TextView tvSwimsLabel;
  public final TextView tvTotalSwims;

  /**
   * Takes seven text views; the four extra names are filled from these, not from separate
   * parameters.
   */
  public StatsOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView tvDuration,
      @NonNull TextView tvLastMonth, @NonNull TextView tvSwimCount,
      @NonNull TextView tvSwimDuration, @NonNull TextView tvSwimOverView,
      @NonNull TextView tvSwims, @NonNull TextView tvYearDate) {
    this.rootView = rootView;
    this.container = container;
    this.tvDuration = tvDuration;
    this.tvLastMonth = tvLastMonth;
    this.tvSwimCount = tvSwimCount;
    this.tvSwimDuration = tvSwimDuration;
    this.tvSwimOverView = tvSwimOverView;
    this.tvSwims = tvSwims;
    this.tvYearDate = tvYearDate;
    // The aliases add no views. Text set through tvTotalSwims shows in tvSwimCount and the
    // reverse, and the last write through either name wins.
    this.tvYearToDate = tvYearDate;
    this.tvPastYear = tvLastMonth;
    this.tvSwimsLabel = tvSwims;
    this.tvTotalSwims = tvSwimCount;
  }

  @NonNull
  public static StatsOverviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      // The root cast comes first, so a root of the wrong type fails with ClassCastException
      // before any lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tvDuration;
      TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvLastMonth;
      TextView tvLastMonth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLastMonth == null) {
        break missingId;
      }

      id = R.id.tvSwimCount;
      TextView tvSwimCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSwimCount == null) {
        break missingId;
      }

      id = R.id.tvSwimDuration;
      TextView tvSwimDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSwimDuration == null) {
        break missingId;
      }

      id = R.id.tvSwimOverView;
      TextView tvSwimOverView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSwimOverView == null) {
        break missingId;
      }

      id = R.id.tvSwims;
      TextView tvSwims = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSwims == null) {
        break missingId;
      }

      id = R.id.tvYearDate;
      TextView tvYearDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYearDate == null) {
        break missingId;
      }

      // The seven text views share a type, so the argument order is the only thing tying each to
      // its field; swapping two still compiles.
      return new StatsOverviewBinding((ConstraintLayout) rootView, container, tvDuration,
          tvLastMonth, tvSwimCount, tvSwimDuration, tvSwimOverView, tvSwims, tvYearDate);
    }
    // id is whichever lookup failed: without tvSwims, the message names a resource ending in
    // id/tvSwims.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
