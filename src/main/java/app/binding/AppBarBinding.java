/*
 * Holds the views of an app bar whose root is an AppBarLayout: a content ConstraintLayout, four
 * ImageViews, a Toolbar and two TextViews. bind is its only factory; it casts the given root and
 * looks up seven descendants by id. The constructor then points several alias fields at the same
 * icon and text objects. Different screens can therefore reach one widget under different names.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synelin.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

public final class AppBarBinding {
  @NonNull
  public final AppBarLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Found as R.id.constraintLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Found as R.id.ivCall; settingsButton, distressButton and ivKnownIncident refer to this same
   * view.
   */
  @NonNull
  public final ImageView callIcon;

  /**
   * Found as R.id.ivMenu; backButton and ivBack are this same view.
   */
  @NonNull
  public final ImageView menuIcon;

  /**
   * Found as R.id.ivNotification; filterButton, eventFilterButton and ivFilter are this same view.
   */
  @NonNull
  public final ImageView notificationIcon;

  /**
   * Found as R.id.navTitle.
   */
  @NonNull
  public final ImageView navTitleImage;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Found as R.id.tvOnline; statusText and tvStatus are this same view.
   */
  @NonNull
  public final TextView onlineText;

  @NonNull
  public final TextView restoreText;

  // The same views under the names the screens use.
  public final ImageView backButton;
  /**
   * Aliases copy references, not widgets. A click listener set through one alias, such as
   * settingsButton, replaces one set through another, such as distressButton, because both reach
   * the single view.
   */
  public final ImageView ivBack;
  public final ImageView filterButton;
  public final ImageView eventFilterButton;
  public final ImageView ivFilter;
  public final ImageView settingsButton;
  public final ImageView distressButton;
  public final ImageView ivKnownIncident;
  public final TextView statusText;
  public final TextView tvStatus;

  public AppBarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView callIcon,
      @NonNull ImageView menuIcon, @NonNull ImageView notificationIcon,
      @NonNull ImageView navTitleImage, @NonNull Toolbar toolbar, @NonNull TextView onlineText,
      @NonNull TextView restoreText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentLayout = contentLayout;
    this.callIcon = callIcon;
    this.menuIcon = menuIcon;
    this.notificationIcon = notificationIcon;
    this.navTitleImage = navTitleImage;
    this.toolbar = toolbar;
    this.onlineText = onlineText;
    this.restoreText = restoreText;
    this.backButton = menuIcon;
    this.ivBack = menuIcon;
    this.filterButton = notificationIcon;
    this.eventFilterButton = notificationIcon;
    this.ivFilter = notificationIcon;
    this.settingsButton = callIcon;
    this.distressButton = callIcon;
    this.ivKnownIncident = callIcon;
    this.statusText = onlineText;
    this.tvStatus = onlineText;
  }

  @NonNull
  public static AppBarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not an AppBarLayout therefore throws
      // ClassCastException and never reaches the missing-view message.
      AppBarLayout appBarLayout = (AppBarLayout) rootView;

      id = R.id.constraintLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivCall;
      ImageView callIcon = ViewBindings.findChildViewById(rootView, id);
      if (callIcon == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.ivNotification;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.navTitle;
      ImageView navTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (navTitleImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvOnline;
      TextView onlineText = ViewBindings.findChildViewById(rootView, id);
      if (onlineText == null) {
        break missingId;
      }

      id = R.id.tvRestore;
      TextView restoreText = ViewBindings.findChildViewById(rootView, id);
      if (restoreText == null) {
        break missingId;
      }

      // rootView is cast again here and is the same object as appBarLayout.
      return new AppBarBinding((AppBarLayout) rootView, appBarLayout, contentLayout, callIcon,
          menuIcon, notificationIcon, navTitleImage, toolbar, onlineText, restoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
