/*
 * Gives typed access to the swims pool layout: a tab bar, a ViewPager2 for the pages and the
 * binding of the included app bar. Both inflate overloads run bind. bind casts the root, checks
 * the three children in order and either builds the binding or throws naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.synelin.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of the activity_swims_pool layout: people and pets tabs over a pager.
 */
public final class SwimsPoolBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Held as AppBarBinding, so the app bar's own views are reached through it rather than from this
   * root.
   */
  @NonNull
  public final AppBarBinding appBarInclude;

  public SwimsPoolBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull AppBarBinding appBarInclude) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.appBarInclude = appBarInclude;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwimsPoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwimsPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so the result is the layout root even when a
    // parent is given. addView attaches it afterwards.
    View root = inflater.inflate(R.layout.activity_swims_pool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwimsPoolBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the root is not a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.appBarInclude;
      View appBarInclude = ViewBindings.findChildViewById(rootView, id);
      if (appBarInclude == null) {
        break missingId;
      }
      // The include view found by id is wrapped by AppBarBinding.
      AppBarBinding binding_appBarInclude = AppBarBinding.bind(appBarInclude);

      return new SwimsPoolBinding((ConstraintLayout) rootView, clRoot, tabLayout, viewPager, binding_appBarInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
