/*
 * Holds typed references to the views of the fragment_pet_swim layout, so screen code can reach
 * them without doing its own id lookups. inflate builds the view tree, optionally adds it to a
 * parent, and hands the root to bind. bind finds each required child by id in a fixed order, wraps
 * the included stats section in its own StatsOverviewBinding, and passes everything to the
 * constructor, which only stores the references. A missing child makes bind throw rather than
 * return a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.synelin.R;
import com.google.android.material.chip.Chip;

public final class FragmentPetSwimBinding {
  /**
   * Top ConstraintLayout of the tree. When built by bind, this is the very object also stored in
   * clEventsHeader and rootLayout, and getRoot() returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Chip chipFifteen;

  @NonNull
  public final Chip chipSevenDays;

  @NonNull
  public final Chip chipThirtyDays;

  @NonNull
  public final Chip chipTwoDays;

  @NonNull
  public final ConstraintLayout clEventView;

  /**
   * This view is not found by id, because bind uses the root itself here. Any change made through
   * this field, such as hiding it, applies to the whole screen root.
   */
  @NonNull
  public final ConstraintLayout clEventsHeader;

  @NonNull
  public final HorizontalScrollView hslDaysChips;

  @NonNull
  public final ImageView imFilter;

  @NonNull
  public final StatsOverviewBinding incSwimOverView;

  @NonNull
  public final NestedScrollView nvScroll;

  @NonNull
  public final ProgressBar pbLiveView;

  @NonNull
  public final ProgressBar progressBarEvent;

  @NonNull
  public final RecyclerView rvMonthlyCal;

  @NonNull
  public final RecyclerView rvSwim;

  @NonNull
  public final RecyclerView ryEvents;

  @NonNull
  public final SwipeRefreshLayout slSwipeRefresh;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvNoSwimDataEvent;

  @NonNull
  public final View viewFilterActive;

  // The same views under the names the screens use.
  public final ProgressBar progressBarSwim;
  public final ConstraintLayout rootLayout;
  public final StatsOverviewBinding swimOverview;

  public FragmentPetSwimBinding(@NonNull ConstraintLayout rootView, @NonNull Chip chipFifteen,
      @NonNull Chip chipSevenDays, @NonNull Chip chipThirtyDays, @NonNull Chip chipTwoDays,
      @NonNull ConstraintLayout clEventView, @NonNull ConstraintLayout clEventsHeader,
      @NonNull HorizontalScrollView hslDaysChips, @NonNull ImageView imFilter,
      @NonNull StatsOverviewBinding incSwimOverView, @NonNull NestedScrollView nvScroll,
      @NonNull ProgressBar pbLiveView, @NonNull ProgressBar progressBarEvent,
      @NonNull RecyclerView rvMonthlyCal, @NonNull RecyclerView rvSwim,
      @NonNull RecyclerView ryEvents, @NonNull SwipeRefreshLayout slSwipeRefresh,
      @NonNull TextView tvEvent, @NonNull TextView tvNoSwimDataEvent,
      @NonNull View viewFilterActive) {
    this.rootView = rootView;
    this.chipFifteen = chipFifteen;
    this.chipSevenDays = chipSevenDays;
    this.chipThirtyDays = chipThirtyDays;
    this.chipTwoDays = chipTwoDays;
    this.clEventView = clEventView;
    this.clEventsHeader = clEventsHeader;
    this.hslDaysChips = hslDaysChips;
    this.imFilter = imFilter;
    this.incSwimOverView = incSwimOverView;
    this.nvScroll = nvScroll;
    this.pbLiveView = pbLiveView;
    this.progressBarEvent = progressBarEvent;
    this.rvMonthlyCal = rvMonthlyCal;
    this.rvSwim = rvSwim;
    this.ryEvents = ryEvents;
    this.slSwipeRefresh = slSwipeRefresh;
    this.tvEvent = tvEvent;
    this.tvNoSwimDataEvent = tvNoSwimDataEvent;
    this.viewFilterActive = viewFilterActive;
    // The three alias fields reuse arguments already stored above: progressBarSwim is pbLiveView,
    // rootLayout is rootView and swimOverview is incSwimOverView. Being final, they can never
    // point elsewhere.
    this.progressBarSwim = pbLiveView;
    this.rootLayout = rootView;
    this.swimOverview = incSwimOverView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent is given to the inflater only so that the root's layout params are built for that
   * parent; attachToRoot stays false and the view is added by hand when asked. parent must be
   * non-null whenever attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static FragmentPetSwimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pet_swim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPetSwimBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, and a failed lookup breaks out of this labeled block. That
    // skips the return and falls through to the throw, so only the first missing id in this order
    // is ever reported.
    missingId: {
      id = R.id.chipFifteen;
      // findChildViewById searches the descendants of rootView and yields null when no view has
      // the id. The generic result is cast on assignment, so a view with the id but of another
      // class throws ClassCastException here instead of reaching the missing-view path.
      Chip chipFifteen = ViewBindings.findChildViewById(rootView, id);
      if (chipFifteen == null) {
        break missingId;
      }

      id = R.id.chipSevenDays;
      Chip chipSevenDays = ViewBindings.findChildViewById(rootView, id);
      if (chipSevenDays == null) {
        break missingId;
      }

      id = R.id.chipThirtyDays;
      Chip chipThirtyDays = ViewBindings.findChildViewById(rootView, id);
      if (chipThirtyDays == null) {
        break missingId;
      }

      id = R.id.chipTwoDays;
      Chip chipTwoDays = ViewBindings.findChildViewById(rootView, id);
      if (chipTwoDays == null) {
        break missingId;
      }

      // The lookups before the root cast below run first. A missing chip is therefore reported
      // before a root that is not a ConstraintLayout can raise ClassCastException.
      id = R.id.clEventView;
      ConstraintLayout clEventView = ViewBindings.findChildViewById(rootView, id);
      if (clEventView == null) {
        break missingId;
      }

      // The root view itself serves as the events header container.
      ConstraintLayout clEventsHeader = (ConstraintLayout) rootView;

      id = R.id.hslDaysChips;
      HorizontalScrollView hslDaysChips = ViewBindings.findChildViewById(rootView, id);
      if (hslDaysChips == null) {
        break missingId;
      }

      id = R.id.imFilter;
      ImageView imFilter = ViewBindings.findChildViewById(rootView, id);
      if (imFilter == null) {
        break missingId;
      }

      id = R.id.incSwimOverView;
      // This is taken as a plain View because it is the root of an included layout.
      // StatsOverviewBinding.bind then resolves that layout's own children, and anything it throws
      // leaves this method unchanged, since nothing here catches it.
      View incSwimOverView = ViewBindings.findChildViewById(rootView, id);
      if (incSwimOverView == null) {
        break missingId;
      }
      StatsOverviewBinding binding_incSwimOverView = StatsOverviewBinding.bind(incSwimOverView);

      id = R.id.nvScroll;
      NestedScrollView nvScroll = ViewBindings.findChildViewById(rootView, id);
      if (nvScroll == null) {
        break missingId;
      }

      id = R.id.pbLiveView;
      ProgressBar pbLiveView = ViewBindings.findChildViewById(rootView, id);
      if (pbLiveView == null) {
        break missingId;
      }

      id = R.id.progressBarEvent;
      ProgressBar progressBarEvent = ViewBindings.findChildViewById(rootView, id);
      if (progressBarEvent == null) {
        break missingId;
      }

      id = R.id.rvMonthlyCal;
      RecyclerView rvMonthlyCal = ViewBindings.findChildViewById(rootView, id);
      if (rvMonthlyCal == null) {
        break missingId;
      }

      id = R.id.rvSwim;
      RecyclerView rvSwim = ViewBindings.findChildViewById(rootView, id);
      if (rvSwim == null) {
        break missingId;
      }

      id = R.id.ryEvents;
      RecyclerView ryEvents = ViewBindings.findChildViewById(rootView, id);
      if (ryEvents == null) {
        break missingId;
      }

      id = R.id.slSwipeRefresh;
      SwipeRefreshLayout slSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (slSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvEvent;
      TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tvNoSwimDataEvent;
      TextView tvNoSwimDataEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSwimDataEvent == null) {
        break missingId;
      }

      id = R.id.viewFilterActive;
      View viewFilterActive = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterActive == null) {
        break missingId;
      }

      // clEventsHeader fills both the rootView and the clEventsHeader parameters, which is what
      // makes those fields the same object.
      return new FragmentPetSwimBinding(clEventsHeader, chipFifteen, chipSevenDays,
          chipThirtyDays, chipTwoDays, clEventView, clEventsHeader, hslDaysChips, imFilter,
          binding_incSwimOverView, nvScroll, pbLiveView, progressBarEvent, rvMonthlyCal, rvSwim,
          ryEvents, slSwipeRefresh, tvEvent, tvNoSwimDataEvent, viewFilterActive);
    }
    // Example: if rvSwim is absent, id still equals R.id.rvSwim and getResourceName gives the
    // package:type/entry name ending in id/rvSwim. The message then reads Missing required view
    // with ID: followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
