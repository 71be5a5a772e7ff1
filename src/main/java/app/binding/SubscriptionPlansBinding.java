/*
 * Binds the many views of a plan selection layout to typed fields under a ConstraintLayout root.
 * These are two buttons, three plan containers, an info image, four radio buttons, a scroll view
 * and ten text views. There is only bind, which finds each by ID in a fixed order and throws on
 * the first one missing. On success it passes all of them to the constructor. rootView, container
 * and clpatentSubscribe end up as the same object.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synelin.R;
import androidx.viewbinding.ViewBindings;

public final class SubscriptionPlansBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnFreeTrail;

  @NonNull
  public final Button btnSubscribeMe;

  @NonNull
  public final ConstraintLayout clBasicPlan;

  @NonNull
  public final ConstraintLayout clFreeTrail;

  @NonNull
  public final ConstraintLayout clPremiumPlan;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivFreeInfo;

  @NonNull
  public final RadioButton rbBasicAnnually;

  @NonNull
  public final RadioButton rbBasicMonthly;

  @NonNull
  public final RadioButton rbPremiumAnnually;

  @NonNull
  public final RadioButton rbPremiumMonthly;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView tvActiveBasicAnnually;

  @NonNull
  public final TextView tvActiveBasicMonthly;

  @NonNull
  public final TextView tvActivePremiumAnnually;

  @NonNull
  public final TextView tvActivePremiumMonthly;

  @NonNull
  public final TextView tvAutoRenew;

  @NonNull
  public final TextView tvBasicPlan;

  @NonNull
  public final TextView tvByTapping;

  @NonNull
  public final TextView tvPremiumPlan;

  @NonNull
  public final TextView tvTitleSubscription;

  @NonNull
  public final TextView tvVisitOurPlan;

  // The same views under the names the screens use.
  public final ConstraintLayout clpatentSubscribe;

  /**
   * Assigns each parameter to its field with no checks. bind has already rejected any missing
   * view, so fields built through it are non-null.
   */
  public SubscriptionPlansBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFreeTrail, @NonNull Button btnSubscribeMe,
      @NonNull ConstraintLayout clBasicPlan, @NonNull ConstraintLayout clFreeTrail,
      @NonNull ConstraintLayout clPremiumPlan, @NonNull ConstraintLayout container,
      @NonNull ImageView ivFreeInfo, @NonNull RadioButton rbBasicAnnually,
      @NonNull RadioButton rbBasicMonthly, @NonNull RadioButton rbPremiumAnnually,
      @NonNull RadioButton rbPremiumMonthly, @NonNull ScrollView scrollView2,
      @NonNull TextView textView15, @NonNull TextView tvActiveBasicAnnually,
      @NonNull TextView tvActiveBasicMonthly, @NonNull TextView tvActivePremiumAnnually,
      @NonNull TextView tvActivePremiumMonthly, @NonNull TextView tvAutoRenew,
      @NonNull TextView tvBasicPlan, @NonNull TextView tvByTapping,
      @NonNull TextView tvPremiumPlan, @NonNull TextView tvTitleSubscription,
      @NonNull TextView tvVisitOurPlan) {
    this.rootView = rootView;
    this.btnFreeTrail = btnFreeTrail;
    this.btnSubscribeMe = btnSubscribeMe;
    this.clBasicPlan = clBasicPlan;
    this.clFreeTrail = clFreeTrail;
    this.clPremiumPlan = clPremiumPlan;
    this.container = container;
    this.ivFreeInfo = ivFreeInfo;
    this.rbBasicAnnually = rbBasicAnnually;
    this.rbBasicMonthly = rbBasicMonthly;
    this.rbPremiumAnnually = rbPremiumAnnually;
    this.rbPremiumMonthly = rbPremiumMonthly;
    this.scrollView2 = scrollView2;
    this.textView15 = textView15;
    this.tvActiveBasicAnnually = tvActiveBasicAnnually;
    this.tvActiveBasicMonthly = tvActiveBasicMonthly;
    this.tvActivePremiumAnnually = tvActivePremiumAnnually;
    this.tvActivePremiumMonthly = tvActivePremiumMonthly;
    this.tvAutoRenew = tvAutoRenew;
    this.tvBasicPlan = tvBasicPlan;
    this.tvByTapping = tvByTapping;
    this.tvPremiumPlan = tvPremiumPlan;
    this.tvTitleSubscription = tvTitleSubscription;
    this.tvVisitOurPlan = tvVisitOurPlan;
    // clpatentSubscribe is the root, so it always matches rootView and, when built through bind,
    // container.
    this.clpatentSubscribe = rootView;
  }

  @NonNull
  public static SubscriptionPlansBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      // The lookups run in field order and stop at the first miss. The later views are not
      // searched at all in that case.
      id = R.id.btnFreeTrail;
      Button btnFreeTrail = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnFreeTrail == null) {
        break missingId;
      }

      id = R.id.btnSubscribeMe;
      Button btnSubscribeMe = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribeMe == null) {
        break missingId;
      }

      id = R.id.clBasicPlan;
      // Each plan container is cast to ConstraintLayout; if the layout declares one as another
      // type, ClassCastException is thrown instead of the missing-view error.
      ConstraintLayout clBasicPlan = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clBasicPlan == null) {
        break missingId;
      }

      id = R.id.clFreeTrail;
      ConstraintLayout clFreeTrail = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clFreeTrail == null) {
        break missingId;
      }

      id = R.id.clPremiumPlan;
      ConstraintLayout clPremiumPlan = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clPremiumPlan == null) {
        break missingId;
      }

      // The container is the root cast in place, reached only after the first five lookups
      // succeed.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivFreeInfo;
      ImageView ivFreeInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFreeInfo == null) {
        break missingId;
      }

      id = R.id.rbBasicAnnually;
      // Each radio button is looked up on its own. Nothing here links them into a group or sets
      // which one is checked.
      RadioButton rbBasicAnnually = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbBasicAnnually == null) {
        break missingId;
      }

      id = R.id.rbBasicMonthly;
      RadioButton rbBasicMonthly = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbBasicMonthly == null) {
        break missingId;
      }

      id = R.id.rbPremiumAnnually;
      RadioButton rbPremiumAnnually = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbPremiumAnnually == null) {
        break missingId;
      }

      id = R.id.rbPremiumMonthly;
      RadioButton rbPremiumMonthly = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbPremiumMonthly == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      // Views placed inside scrollView2 are still found by the lookups around it. Each search
      // covers the whole subtree under each child of the root, though not the root itself.
      ScrollView scrollView2 = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      // The layout ID spelling here differs from the field name it fills, tvActiveBasicAnnually.
      // Renaming one side alone breaks this line or the constructor call at compile time.
      id = R.id.tvActiveBasicAnually;
      TextView tvActiveBasicAnually = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActiveBasicAnually == null) {
        break missingId;
      }

      id = R.id.tvActiveBasicMonthly;
      TextView tvActiveBasicMonthly = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActiveBasicMonthly == null) {
        break missingId;
      }

      id = R.id.tvActivePremiumAnnually;
      TextView tvActivePremiumAnnually = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActivePremiumAnnually == null) {
        break missingId;
      }

      id = R.id.tvActivePremiumMonthly;
      TextView tvActivePremiumMonthly = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActivePremiumMonthly == null) {
        break missingId;
      }

      id = R.id.tvAutoRenew;
      TextView tvAutoRenew = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAutoRenew == null) {
        break missingId;
      }

      id = R.id.tvBasicPlan;
      TextView tvBasicPlan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBasicPlan == null) {
        break missingId;
      }

      id = R.id.tvByTapping;
      TextView tvByTapping = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvByTapping == null) {
        break missingId;
      }

      id = R.id.tvPremiumPlan;
      TextView tvPremiumPlan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumPlan == null) {
        break missingId;
      }

      id = R.id.tvTitleSubscription;
      TextView tvTitleSubscription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSubscription == null) {
        break missingId;
      }

      id = R.id.tvVisitOurPlan;
      TextView tvVisitOurPlan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVisitOurPlan == null) {
        break missingId;
      }

      // Twenty-four arguments, many of one type, must line up with the constructor's parameters.
      // Swapping two TextViews, such as tvBasicPlan and tvPremiumPlan, compiles but binds each to
      // the other's field.
      return new SubscriptionPlansBinding((ConstraintLayout) rootView, btnFreeTrail, btnSubscribeMe,
          clBasicPlan, clFreeTrail, clPremiumPlan, container, ivFreeInfo, rbBasicAnnually,
          rbBasicMonthly, rbPremiumAnnually, rbPremiumMonthly, scrollView2, textView15,
          tvActiveBasicAnually, tvActiveBasicMonthly, tvActivePremiumAnnually,
          tvActivePremiumMonthly, tvAutoRenew, tvBasicPlan, tvByTapping, tvPremiumPlan,
          tvTitleSubscription, tvVisitOurPlan);
    }
    // id holds the failing ID: if every view up to rbBasicMonthly exists but rbPremiumAnnually
    // does not, the message names a resource ending in id/rbPremiumAnnually.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
