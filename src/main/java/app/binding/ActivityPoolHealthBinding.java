/*
 * Holds direct references to the views of the pool health screen layout so screens can use them
 * without repeated lookups. inflate builds the view tree from R.layout.activity_pool_health and
 * passes it to bind, which finds each view by ID in a fixed order and hands them all to the
 * constructor, which only stores them. If a required view is absent, bind stops at the first one
 * and throws with that view's resource name. The included app bar is found as a plain view and
 * wrapped in its own AppBarBinding. rootView, rootContainer and cvRoot all end up holding the same
 * root ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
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

/**
 * Every field is final and set once in the constructor, so a binding describes one inflated tree;
 * a new tree needs a new binding from bind.
 */
public final class ActivityPoolHealthBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogEventReset;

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
  public final SeekBar colorSeekBar;

  @NonNull
  public final ConstraintLayout cvNoPoolPro;

  @NonNull
  public final ConstraintLayout cvPoolhealth;

  /**
   * Not a child lookup: bind fills this with the root view itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final HorizontalScrollView hslDaysChips;

  @NonNull
  public final ImageView imFilter;

  /**
   * Nested binding for the included layout with ID incAppBar; the included views are reached
   * through it rather than through fields of this class.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final NestedScrollView nvScroll;

  @NonNull
  public final ProgressBar pbLiveView;

  @NonNull
  public final ProgressBar progressBarEvent;

  @NonNull
  public final RecyclerView rvMonthlyCal;

  @NonNull
  public final RecyclerView rvPool;

  @NonNull
  public final RecyclerView ryEvents;

  @NonNull
  public final SwipeRefreshLayout slSwipeRefresh;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvDirty;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvHealthStatus;

  @NonNull
  public final TextView tvNoPoolProLast30;

  @NonNull
  public final TextView tvNoSwimDataEvent;

  @NonNull
  public final TextView tvPoolHealth;

  @NonNull
  public final View viewFilterActive;

  // The same views under the names the screens use.
  public final ConstraintLayout cvRoot;

  /**
   * Stores the views exactly as given, with no lookup or check; bind calls it only after every
   * lookup has succeeded. Many parameters share a type, so a swapped argument in bind would still
   * compile and would bind a field to the wrong view.
   */
  public ActivityPoolHealthBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLogEventReset, @NonNull Chip chipFifteen, @NonNull Chip chipSevenDays,
      @NonNull Chip chipThirtyDays, @NonNull Chip chipTwoDays, @NonNull ConstraintLayout clEventView,
      @NonNull SeekBar colorSeekBar, @NonNull ConstraintLayout cvNoPoolPro,
      @NonNull ConstraintLayout cvPoolhealth, @NonNull ConstraintLayout rootContainer,
      @NonNull HorizontalScrollView hslDaysChips, @NonNull ImageView imFilter,
      @NonNull AppBarBinding appBar, @NonNull NestedScrollView nvScroll,
      @NonNull ProgressBar pbLiveView, @NonNull ProgressBar progressBarEvent,
      @NonNull RecyclerView rvMonthlyCal, @NonNull RecyclerView rvPool,
      @NonNull RecyclerView ryEvents, @NonNull SwipeRefreshLayout slSwipeRefresh,
      @NonNull TextView textView16, @NonNull TextView tvClean, @NonNull TextView tvDirty,
      @NonNull TextView tvEvent, @NonNull TextView tvHealthStatus, @NonNull TextView tvNoPoolProLast30,
      @NonNull TextView tvNoSwimDataEvent, @NonNull TextView tvPoolHealth,
      @NonNull View viewFilterActive) {
    this.rootView = rootView;
    this.btnLogEventReset = btnLogEventReset;
    this.chipFifteen = chipFifteen;
    this.chipSevenDays = chipSevenDays;
    this.chipThirtyDays = chipThirtyDays;
    this.chipTwoDays = chipTwoDays;
    this.clEventView = clEventView;
    this.colorSeekBar = colorSeekBar;
    this.cvNoPoolPro = cvNoPoolPro;
    this.cvPoolhealth = cvPoolhealth;
    this.rootContainer = rootContainer;
    this.hslDaysChips = hslDaysChips;
    this.imFilter = imFilter;
    this.appBar = appBar;
    this.nvScroll = nvScroll;
    this.pbLiveView = pbLiveView;
    this.progressBarEvent = progressBarEvent;
    this.rvMonthlyCal = rvMonthlyCal;
    this.rvPool = rvPool;
    this.ryEvents = ryEvents;
    this.slSwipeRefresh = slSwipeRefresh;
    this.textView16 = textView16;
    this.tvClean = tvClean;
    this.tvDirty = tvDirty;
    this.tvEvent = tvEvent;
    this.tvHealthStatus = tvHealthStatus;
    this.tvNoPoolProLast30 = tvNoPoolProLast30;
    this.tvNoSwimDataEvent = tvNoSwimDataEvent;
    this.tvPoolHealth = tvPoolHealth;
    this.viewFilterActive = viewFilterActive;
    // cvRoot gets the root itself, so rootView, rootContainer and cvRoot are one object under
    // three names.
    this.cvRoot = rootView;
  }

  /**
   * Returns the top view to pass to setContentView or a parent; it is the same view bind received.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With no parent, the root's layout attributes
   * are not turned into LayoutParams, so the later setContentView or addView decides them.
   */
  @NonNull
  public static ActivityPoolHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to LayoutInflater.inflate with attach set to false, so the root gets
   * LayoutParams of the parent's type without being added. The root is then added with addView
   * only when attachToParent is true, so a true flag needs a non-null parent.
   */
  @NonNull
  public static ActivityPoolHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pool_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every child by ID under rootView in a fixed order. id is set before each lookup, so when
   * a lookup returns null the labeled block is left with id still naming that view, and the code
   * after the block turns it into the error. Example: if chipFifteen and tvClean are both absent,
   * the lookups stop at chipFifteen and never reach tvClean, so the message names chipFifteen.
   */
  @NonNull
  public static ActivityPoolHealthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnLogEventReset;
      Button btnLogEventReset = ViewBindings.findChildViewById(rootView, id);
      if (btnLogEventReset == null) {
        break missingId;
      }

      id = R.id.chipFifteen;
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

      id = R.id.clEventView;
      ConstraintLayout clEventView = ViewBindings.findChildViewById(rootView, id);
      if (clEventView == null) {
        break missingId;
      }

      id = R.id.colorSeekBar;
      SeekBar colorSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (colorSeekBar == null) {
        break missingId;
      }

      id = R.id.cvNoPoolPro;
      ConstraintLayout cvNoPoolPro = ViewBindings.findChildViewById(rootView, id);
      if (cvNoPoolPro == null) {
        break missingId;
      }

      id = R.id.cvPoolhealth;
      ConstraintLayout cvPoolhealth = ViewBindings.findChildViewById(rootView, id);
      if (cvPoolhealth == null) {
        break missingId;
      }

      // The root is taken by cast, not looked up, so it is never reported missing; a root of
      // another type throws ClassCastException here instead of the missing-view error.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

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

      // The include is found as a plain View under its include ID, and its inner views are then
      // bound by AppBarBinding.bind; the null check comes first, so that call is never given null.
      id = R.id.incAppBar;
      View incAppBar = ViewBindings.findChildViewById(rootView, id);
      if (incAppBar == null) {
        break missingId;
      }
      AppBarBinding appBar = AppBarBinding.bind(incAppBar);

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

      id = R.id.rvPool;
      RecyclerView rvPool = ViewBindings.findChildViewById(rootView, id);
      if (rvPool == null) {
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

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.tvClean;
      TextView tvClean = ViewBindings.findChildViewById(rootView, id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tvDirty;
      TextView tvDirty = ViewBindings.findChildViewById(rootView, id);
      if (tvDirty == null) {
        break missingId;
      }

      id = R.id.tvEvent;
      TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tvHealthStatus;
      TextView tvHealthStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthStatus == null) {
        break missingId;
      }

      id = R.id.tvNoPoolProLast30;
      TextView tvNoPoolProLast30 = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPoolProLast30 == null) {
        break missingId;
      }

      id = R.id.tvNoSwimDataEvent;
      TextView tvNoSwimDataEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSwimDataEvent == null) {
        break missingId;
      }

      id = R.id.tvPoolHealth;
      TextView tvPoolHealth = ViewBindings.findChildViewById(rootView, id);
      if (tvPoolHealth == null) {
        break missingId;
      }

      id = R.id.viewFilterActive;
      View viewFilterActive = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterActive == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView
      // parameter.
      return new ActivityPoolHealthBinding((ConstraintLayout) rootView, btnLogEventReset,
          chipFifteen, chipSevenDays, chipThirtyDays, chipTwoDays, clEventView, colorSeekBar,
          cvNoPoolPro, cvPoolhealth, rootContainer, hslDaysChips, imFilter, appBar, nvScroll,
          pbLiveView, progressBarEvent, rvMonthlyCal, rvPool, ryEvents, slSwipeRefresh, textView16,
          tvClean, tvDirty, tvEvent, tvHealthStatus, tvNoPoolProLast30, tvNoSwimDataEvent,
          tvPoolHealth, viewFilterActive);
    }
    // Only reached through a break, so id holds the resource ID of the view that was not found;
    // getResourceName turns it into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
