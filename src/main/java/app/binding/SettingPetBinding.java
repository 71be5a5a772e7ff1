/*
 * Holds typed references to the views of the activity_setting_pet layout, which has two parallel
 * groups of rows plus an included toolbar. One group is named for notifications and one for the
 * siren, and each has a switch, hour and today rows, tick images, time labels and divider views.
 * inflate builds the tree and passes the root to bind. bind finds every required view by id in a
 * fixed order, wraps the toolbar in OnlineToolbarBinding, treats the root itself as cvSetting, and
 * calls the constructor, which only stores the references. If any view is missing, bind throws
 * with that view's resource name instead of returning a binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.synelin.R;

public final class SettingPetBinding {
  /**
   * Top ConstraintLayout of the tree. bind passes the same object for cvSetting and cvRoot aliases
   * it, so all three fields and getRoot() name one view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind finds this view under R.id.cvNotificaiton, a spelling that differs from this field's
   * name. Searching the layout for cvNotification will not locate it.
   */
  @NonNull
  public final ConstraintLayout cvNotification;

  @NonNull
  public final ConstraintLayout cvNotificationMuteHour;

  @NonNull
  public final ConstraintLayout cvNotificationMuteToday;

  @NonNull
  public final ConstraintLayout cvNotificationSetting;

  @NonNull
  public final ConstraintLayout cvPetPerson;

  /**
   * This view is not looked up by id, because bind uses the root view here. Changes made through
   * cvSetting affect the whole layout root.
   */
  @NonNull
  public final ConstraintLayout cvSetting;

  @NonNull
  public final ConstraintLayout cvSiren;

  @NonNull
  public final ConstraintLayout cvSirenMuteHour;

  @NonNull
  public final ConstraintLayout cvSirenMuteToday;

  @NonNull
  public final ConstraintLayout cvSirenSetting;

  /**
   * Nested binding over the included toolbar's root; appBar refers to the same object.
   */
  @NonNull
  public final OnlineToolbarBinding incAppBar;

  @NonNull
  public final ImageView ivNotificationTrueHour;

  @NonNull
  public final ImageView ivNotificationTrueToday;

  @NonNull
  public final ImageView ivSirenTrueHour;

  @NonNull
  public final ImageView ivSirenTrueToday;

  /**
   * Both switches are typed as android.widget.Switch. A view of any other class under these ids
   * makes bind throw ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final Switch switchNotification;

  @NonNull
  public final Switch switchSiren;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvNotificationMuteDayTime;

  /**
   * The layout id carries the same HouTime spelling as this field, unlike tvSirenMuteHourTime on
   * the siren side, so the two groups are not named symmetrically.
   */
  @NonNull
  public final TextView tvNotificationMuteHouTime;

  @NonNull
  public final TextView tvNotificationMuteHour;

  @NonNull
  public final TextView tvNotificationMuteToday;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvSiren;

  @NonNull
  public final TextView tvSirenMuteDayTime;

  @NonNull
  public final TextView tvSirenMuteHour;

  @NonNull
  public final TextView tvSirenMuteHourTime;

  @NonNull
  public final TextView tvSirenMuteToday;

  @NonNull
  public final View viewLineNotificationMuteHour;

  @NonNull
  public final View viewLineSirenMuteHour;

  @NonNull
  public final View viewNotificationLineOff;

  @NonNull
  public final View viewSirenLineOff;

  // The same views under the names the screens use.
  public final OnlineToolbarBinding appBar;
  public final ConstraintLayout cvRoot;

  /**
   * Stores every argument as given with no checks; bind is the path that ensures each one is
   * non-null.
   */
  public SettingPetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvNotification, @NonNull ConstraintLayout cvNotificationMuteHour,
      @NonNull ConstraintLayout cvNotificationMuteToday,
      @NonNull ConstraintLayout cvNotificationSetting, @NonNull ConstraintLayout cvPetPerson,
      @NonNull ConstraintLayout cvSetting, @NonNull ConstraintLayout cvSiren,
      @NonNull ConstraintLayout cvSirenMuteHour, @NonNull ConstraintLayout cvSirenMuteToday,
      @NonNull ConstraintLayout cvSirenSetting, @NonNull OnlineToolbarBinding incAppBar,
      @NonNull ImageView ivNotificationTrueHour, @NonNull ImageView ivNotificationTrueToday,
      @NonNull ImageView ivSirenTrueHour, @NonNull ImageView ivSirenTrueToday,
      @NonNull Switch switchNotification, @NonNull Switch switchSiren,
      @NonNull TextView tvNotification, @NonNull TextView tvNotificationMuteDayTime,
      @NonNull TextView tvNotificationMuteHouTime, @NonNull TextView tvNotificationMuteHour,
      @NonNull TextView tvNotificationMuteToday, @NonNull TextView tvSetting,
      @NonNull TextView tvSiren, @NonNull TextView tvSirenMuteDayTime,
      @NonNull TextView tvSirenMuteHour, @NonNull TextView tvSirenMuteHourTime,
      @NonNull TextView tvSirenMuteToday, @NonNull View viewLineNotificationMuteHour,
      @NonNull View viewLineSirenMuteHour, @NonNull View viewNotificationLineOff,
      @NonNull View viewSirenLineOff) {
    this.rootView = rootView;
    this.cvNotification = cvNotification;
    this.cvNotificationMuteHour = cvNotificationMuteHour;
    this.cvNotificationMuteToday = cvNotificationMuteToday;
    this.cvNotificationSetting = cvNotificationSetting;
    this.cvPetPerson = cvPetPerson;
    this.cvSetting = cvSetting;
    this.cvSiren = cvSiren;
    this.cvSirenMuteHour = cvSirenMuteHour;
    this.cvSirenMuteToday = cvSirenMuteToday;
    this.cvSirenSetting = cvSirenSetting;
    this.incAppBar = incAppBar;
    this.ivNotificationTrueHour = ivNotificationTrueHour;
    this.ivNotificationTrueToday = ivNotificationTrueToday;
    this.ivSirenTrueHour = ivSirenTrueHour;
    this.ivSirenTrueToday = ivSirenTrueToday;
    this.switchNotification = switchNotification;
    this.switchSiren = switchSiren;
    this.tvNotification = tvNotification;
    this.tvNotificationMuteDayTime = tvNotificationMuteDayTime;
    this.tvNotificationMuteHouTime = tvNotificationMuteHouTime;
    this.tvNotificationMuteHour = tvNotificationMuteHour;
    this.tvNotificationMuteToday = tvNotificationMuteToday;
    this.tvSetting = tvSetting;
    this.tvSiren = tvSiren;
    this.tvSirenMuteDayTime = tvSirenMuteDayTime;
    this.tvSirenMuteHour = tvSirenMuteHour;
    this.tvSirenMuteHourTime = tvSirenMuteHourTime;
    this.tvSirenMuteToday = tvSirenMuteToday;
    this.viewLineNotificationMuteHour = viewLineNotificationMuteHour;
    this.viewLineSirenMuteHour = viewLineSirenMuteHour;
    this.viewNotificationLineOff = viewNotificationLineOff;
    this.viewSirenLineOff = viewSirenLineOff;
    // appBar and cvRoot reuse arguments already stored, so they are the same objects as incAppBar
    // and rootView and cannot change afterwards.
    this.appBar = incAppBar;
    this.cvRoot = rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so nothing is attached. Because the inflater gets a null
   * root, the layout_ attributes on the layout's root element produce no layout params until the
   * view is added somewhere.
   */
  @NonNull
  public static SettingPetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only for layout params, and the view is attached by hand.
   * parent must be non-null whenever attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static SettingPetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_pet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that contains these ids, whether it was created by inflate or by other code.
   * Only the first missing view in lookup order is reported.
   */
  @NonNull
  public static SettingPetBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so the throw after the block names the view that was
    // not found.
    int id;
    // break missingId leaves this block, skipping the return and landing on the throw.
    missingId: {
      id = R.id.cvNotificaiton;
      // findChildViewById searches the root's descendants and returns null when no view carries
      // the id. The generic result is cast on assignment, so a view of a different class throws
      // ClassCastException rather than reaching the missing-view throw.
      ConstraintLayout cvNotification = ViewBindings.findChildViewById(rootView, id);
      if (cvNotification == null) {
        break missingId;
      }

      id = R.id.cvNotificationMuteHour;
      ConstraintLayout cvNotificationMuteHour = ViewBindings.findChildViewById(rootView, id);
      if (cvNotificationMuteHour == null) {
        break missingId;
      }

      id = R.id.cvNotificationMuteToday;
      ConstraintLayout cvNotificationMuteToday = ViewBindings.findChildViewById(rootView, id);
      if (cvNotificationMuteToday == null) {
        break missingId;
      }

      id = R.id.cvNotificationSetting;
      ConstraintLayout cvNotificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (cvNotificationSetting == null) {
        break missingId;
      }

      id = R.id.cvPetPerson;
      ConstraintLayout cvPetPerson = ViewBindings.findChildViewById(rootView, id);
      if (cvPetPerson == null) {
        break missingId;
      }

      // The root view itself serves as the cvSetting container.
      ConstraintLayout cvSetting = (ConstraintLayout) rootView;

      // The root cast just above needs no lookup and cannot break out. It runs only after the five
      // preceding views were found, and a root that is not a ConstraintLayout throws
      // ClassCastException at that point.
      id = R.id.cvSiren;
      ConstraintLayout cvSiren = ViewBindings.findChildViewById(rootView, id);
      if (cvSiren == null) {
        break missingId;
      }

      id = R.id.cvSirenMuteHour;
      ConstraintLayout cvSirenMuteHour = ViewBindings.findChildViewById(rootView, id);
      if (cvSirenMuteHour == null) {
        break missingId;
      }

      id = R.id.cvSirenMuteToday;
      ConstraintLayout cvSirenMuteToday = ViewBindings.findChildViewById(rootView, id);
      if (cvSirenMuteToday == null) {
        break missingId;
      }

      id = R.id.cvSirenSetting;
      ConstraintLayout cvSirenSetting = ViewBindings.findChildViewById(rootView, id);
      if (cvSirenSetting == null) {
        break missingId;
      }

      id = R.id.incAppBar;
      // This is fetched as a plain View because it is the root of an included layout.
      // OnlineToolbarBinding.bind then resolves the toolbar's own children, and whatever it throws
      // passes straight out of this method.
      View incAppBar = ViewBindings.findChildViewById(rootView, id);
      if (incAppBar == null) {
        break missingId;
      }
      OnlineToolbarBinding binding_incAppBar = OnlineToolbarBinding.bind(incAppBar);

      // The tick images are checked hour then today for notifications, then the same for the
      // siren. The order matters only for which missing id is reported first.
      id = R.id.ivNotificationTrueHour;
      ImageView ivNotificationTrueHour = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationTrueHour == null) {
        break missingId;
      }

      id = R.id.ivNotificationTrueToday;
      ImageView ivNotificationTrueToday = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationTrueToday == null) {
        break missingId;
      }

      id = R.id.ivSirenTrueHour;
      ImageView ivSirenTrueHour = ViewBindings.findChildViewById(rootView, id);
      if (ivSirenTrueHour == null) {
        break missingId;
      }

      id = R.id.ivSirenTrueToday;
      ImageView ivSirenTrueToday = ViewBindings.findChildViewById(rootView, id);
      if (ivSirenTrueToday == null) {
        break missingId;
      }

      id = R.id.switchNotification;
      Switch switchNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.switchSiren;
      Switch switchSiren = ViewBindings.findChildViewById(rootView, id);
      if (switchSiren == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tvNotificationMuteDayTime;
      TextView tvNotificationMuteDayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationMuteDayTime == null) {
        break missingId;
      }

      id = R.id.tvNotificationMuteHouTime;
      TextView tvNotificationMuteHouTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationMuteHouTime == null) {
        break missingId;
      }

      id = R.id.tvNotificationMuteHour;
      TextView tvNotificationMuteHour = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationMuteHour == null) {
        break missingId;
      }

      id = R.id.tvNotificationMuteToday;
      TextView tvNotificationMuteToday = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationMuteToday == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvSiren;
      TextView tvSiren = ViewBindings.findChildViewById(rootView, id);
      if (tvSiren == null) {
        break missingId;
      }

      id = R.id.tvSirenMuteDayTime;
      TextView tvSirenMuteDayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSirenMuteDayTime == null) {
        break missingId;
      }

      id = R.id.tvSirenMuteHour;
      TextView tvSirenMuteHour = ViewBindings.findChildViewById(rootView, id);
      if (tvSirenMuteHour == null) {
        break missingId;
      }

      id = R.id.tvSirenMuteHourTime;
      TextView tvSirenMuteHourTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSirenMuteHourTime == null) {
        break missingId;
      }

      id = R.id.tvSirenMuteToday;
      TextView tvSirenMuteToday = ViewBindings.findChildViewById(rootView, id);
      if (tvSirenMuteToday == null) {
        break missingId;
      }

      // The divider views come last, so they are reported missing only when every earlier view was
      // found.
      id = R.id.viewLineNotificationMuteHour;
      View viewLineNotificationMuteHour = ViewBindings.findChildViewById(rootView, id);
      if (viewLineNotificationMuteHour == null) {
        break missingId;
      }

      id = R.id.viewLineSirenMuteHour;
      View viewLineSirenMuteHour = ViewBindings.findChildViewById(rootView, id);
      if (viewLineSirenMuteHour == null) {
        break missingId;
      }

      id = R.id.viewNotificationLineOff;
      View viewNotificationLineOff = ViewBindings.findChildViewById(rootView, id);
      if (viewNotificationLineOff == null) {
        break missingId;
      }

      id = R.id.viewSirenLineOff;
      View viewSirenLineOff = ViewBindings.findChildViewById(rootView, id);
      if (viewSirenLineOff == null) {
        break missingId;
      }

      // cvSetting, the cast root, fills both the rootView and the cvSetting parameters, which is
      // why those fields and cvRoot refer to one view.
      return new SettingPetBinding(cvSetting, cvNotification,
          cvNotificationMuteHour, cvNotificationMuteToday, cvNotificationSetting, cvPetPerson,
          cvSetting, cvSiren, cvSirenMuteHour, cvSirenMuteToday, cvSirenSetting, binding_incAppBar,
          ivNotificationTrueHour, ivNotificationTrueToday, ivSirenTrueHour, ivSirenTrueToday,
          switchNotification, switchSiren, tvNotification, tvNotificationMuteDayTime,
          tvNotificationMuteHouTime, tvNotificationMuteHour, tvNotificationMuteToday, tvSetting,
          tvSiren, tvSirenMuteDayTime, tvSirenMuteHour, tvSirenMuteHourTime, tvSirenMuteToday,
          viewLineNotificationMuteHour, viewLineSirenMuteHour, viewNotificationLineOff,
          viewSirenLineOff);
    }
    // Example: with switchSiren absent, id holds R.id.switchSiren and getResourceName returns the
    // package:type/entry name ending in id/switchSiren. The exception message is the fixed prefix
    // followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // The report is carried by a NullPointerException, so a caller catching that type sees one
    // missing id per attempt even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
