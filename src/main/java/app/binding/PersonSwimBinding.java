/*
 * Holds typed references to the views of the fragment_person_swim layout, so callers can reach
 * them without repeated lookups. inflate builds the view tree and passes its root to bind. bind
 * finds each required child by id, wraps the included stats view in a StatsOverviewBinding, and
 * passes everything to the constructor. The constructor also fills a second set of fields that
 * point at the same view objects under other names, so the two names can be used interchangeably.
 * A binding is returned only when every child is present; otherwise bind throws, naming the first
 * id it could not find.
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

import com.synelin.R;
import com.google.android.material.chip.Chip;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the constructor, so a binding belongs to exactly one
 * inflated view tree and has to be rebuilt if that tree is inflated again.
 */
public final class PersonSwimBinding {
  /**
   * Root of the inflated layout. bind requires it to be a ConstraintLayout, and contentRoot and
   * clRoot both hold this same object.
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

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final HorizontalScrollView hslDaysChips;

  @NonNull
  public final ImageView imFilter;

  /**
   * A nested binding for the included stats view rather than a raw View; its root is exposed again
   * through layoutSwimStats.
   */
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
  public final Chip chip15Days;
  public final Chip chip2Days;
  public final Chip chip30Days;
  public final Chip chip7Days;
  public final ConstraintLayout clRoot;
  public final ProgressBar eventProgress;
  public final ImageView ivFilter;
  public final RecyclerView rvEvents;
  public final RecyclerView rvSwimCalendar;
  public final RecyclerView rvSwimDetail;
  public final ProgressBar swimProgress;
  public final StatsOverviewBinding swimStats;
  public final SwipeRefreshLayout swipeRefreshLayout;
  public final TextView layoutNoEvents;
  public final ConstraintLayout layoutEventsDisabled;
  /**
   * Unlike the other aliases, this is not a constructor argument but the root field read from the
   * nested stats binding.
   */
  public final ConstraintLayout layoutSwimStats;

  /**
   * Parameters are positional and many share a type, so the argument order in bind must match this
   * list exactly. A swap still compiles but attaches the wrong view to a field.
   */
  public PersonSwimBinding(@NonNull ConstraintLayout rootView, @NonNull Chip chipFifteen,
      @NonNull Chip chipSevenDays, @NonNull Chip chipThirtyDays, @NonNull Chip chipTwoDays,
      @NonNull ConstraintLayout clEventView, @NonNull ConstraintLayout contentRoot,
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
    this.contentRoot = contentRoot;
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
    // Each alias is assigned from the same argument as its primary field. For example, chip15Days
    // and chipFifteen are one Chip, so a listener set through either name affects both.
    this.chip15Days = chipFifteen;
    this.chip2Days = chipTwoDays;
    this.chip30Days = chipThirtyDays;
    this.chip7Days = chipSevenDays;
    this.clRoot = rootView;
    this.eventProgress = progressBarEvent;
    this.ivFilter = imFilter;
    this.rvEvents = ryEvents;
    this.rvSwimCalendar = rvMonthlyCal;
    this.rvSwimDetail = rvSwim;
    this.swimProgress = pbLiveView;
    this.swimStats = incSwimOverView;
    this.swipeRefreshLayout = slSwipeRefresh;
    this.layoutNoEvents = tvNoSwimDataEvent;
    this.layoutEventsDisabled = clEventView;
    // Read from the nested binding that was passed in, so incSwimOverView must already be fully
    // built when the constructor runs.
    this.layoutSwimStats = incSwimOverView.rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonSwimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params. It also makes
    // inflate return the new root; with attachToRoot true it would return the parent, and bind
    // would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_person_swim, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root in both cases, so attaching never changes which views the binding
    // holds.
    return bind(root);
  }

  @NonNull
  public static PersonSwimBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, landing on the
    // throw below. At that point id still holds the last id tried, which is the missing one.
    missingId: {
      id = R.id.chipFifteen;
      // findChildViewById searches the views below rootView and returns null when none has the id.
      // The cast throws ClassCastException if a view with that id exists but has another type.
      Chip chipFifteen = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chipFifteen == null) {
        break missingId;
      }

      id = R.id.chipSevenDays;
      Chip chipSevenDays = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chipSevenDays == null) {
        break missingId;
      }

      id = R.id.chipThirtyDays;
      Chip chipThirtyDays = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chipThirtyDays == null) {
        break missingId;
      }

      id = R.id.chipTwoDays;
      Chip chipTwoDays = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chipTwoDays == null) {
        break missingId;
      }

      id = R.id.clEventView;
      ConstraintLayout clEventView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clEventView == null) {
        break missingId;
      }

      // The root itself is used as contentRoot, so no lookup happens here. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout, though only after the
      // five lookups above have succeeded.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.hslDaysChips;
      HorizontalScrollView hslDaysChips = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (hslDaysChips == null) {
        break missingId;
      }

      id = R.id.imFilter;
      ImageView imFilter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imFilter == null) {
        break missingId;
      }

      id = R.id.incSwimOverView;
      // The include is found as a plain View so its presence can be checked here. It is then
      // handed to StatsOverviewBinding.bind to resolve its own children.
      View incSwimOverView = ViewBindings.findChildViewById(rootView, id);
      if (incSwimOverView == null) {
        break missingId;
      }
      StatsOverviewBinding binding_incSwimOverView = StatsOverviewBinding.bind(incSwimOverView);

      id = R.id.nvScroll;
      NestedScrollView nvScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nvScroll == null) {
        break missingId;
      }

      id = R.id.pbLiveView;
      ProgressBar pbLiveView = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbLiveView == null) {
        break missingId;
      }

      id = R.id.progressBarEvent;
      ProgressBar progressBarEvent = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBarEvent == null) {
        break missingId;
      }

      id = R.id.rvMonthlyCal;
      RecyclerView rvMonthlyCal = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMonthlyCal == null) {
        break missingId;
      }

      id = R.id.rvSwim;
      RecyclerView rvSwim = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSwim == null) {
        break missingId;
      }

      id = R.id.ryEvents;
      RecyclerView ryEvents = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (ryEvents == null) {
        break missingId;
      }

      id = R.id.slSwipeRefresh;
      SwipeRefreshLayout slSwipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (slSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvEvent;
      TextView tvEvent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tvNoSwimDataEvent;
      TextView tvNoSwimDataEvent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoSwimDataEvent == null) {
        break missingId;
      }

      id = R.id.viewFilterActive;
      // A plain View is all that is needed, so there is no cast and a view of any type with this
      // id is accepted.
      View viewFilterActive = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterActive == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through contentRoot, as a second argument, so
      // these two fields hold the same object.
      return new PersonSwimBinding((ConstraintLayout) rootView, chipFifteen, chipSevenDays,
          chipThirtyDays, chipTwoDays, clEventView, contentRoot, hslDaysChips, imFilter,
          binding_incSwimOverView, nvScroll, pbLiveView, progressBarEvent, rvMonthlyCal, rvSwim,
          ryEvents, slSwipeRefresh, tvEvent, tvNoSwimDataEvent, viewFilterActive);
    }
    // For example, if rvSwim is absent, id still equals R.id.rvSwim, getResourceName returns its
    // full name ending in id/rvSwim, and the message names that view. Callers that want to handle
    // a missing view must catch NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
