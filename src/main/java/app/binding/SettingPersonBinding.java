/*
 * Holds typed references to the views of the activity_setting_person layout: cards, switches,
 * check images, labels and divider lines. inflate creates the view tree and passes its root to
 * bind. bind looks up each required child by id, wraps the included app bar in an
 * OnlineToolbarBinding, and hands everything to the constructor. The constructor also fills a
 * smaller set of alias fields that point at the same root, card and divider views under other
 * names. bind either returns a complete binding or throws, naming the first id it could not
 * resolve.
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

import com.synelin.R;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and set only in the constructor. The alias group points at views already
 * held in the primary fields, so it adds names but no further views.
 */
public final class SettingPersonBinding {
  /**
   * Root of the inflated layout. bind requires it to be a ConstraintLayout and reuses it, so
   * contentRoot and cvRoot hold this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Binding for the included toolbar. bind finds it under the id incAppBar rather than an id named
   * after this field, so a missing include is reported by that id.
   */
  @NonNull
  public final OnlineToolbarBinding appBar;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final ConstraintLayout cvNotificaiton;

  /**
   * Also reachable as notificationMuteHourCard; both names refer to one view.
   */
  @NonNull
  public final ConstraintLayout cvNotificationMuteHour;

  @NonNull
  public final ConstraintLayout cvNotificationMuteToday;

  @NonNull
  public final ConstraintLayout cvNotificationSetting;

  @NonNull
  public final ConstraintLayout cvPetPerson;

  @NonNull
  public final ConstraintLayout cvSiren;

  @NonNull
  public final ConstraintLayout cvSirenMuteHour;

  @NonNull
  public final ConstraintLayout cvSirenMuteToday;

  @NonNull
  public final ConstraintLayout cvSirenSetting;

  @NonNull
  public final ImageView ivNotificationTrueHour;

  @NonNull
  public final ImageView ivNotificationTrueToday;

  @NonNull
  public final ImageView ivSirenTrueHour;

  @NonNull
  public final ImageView ivSirenTrueToday;

  /**
   * Declared as android.widget.Switch, and bind casts to that class. The layout must therefore
   * provide this class or a subclass under the id, or the cast fails.
   */
  @NonNull
  public final Switch switchNotification;

  @NonNull
  public final Switch switchSiren;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvNotificationMuteDayTime;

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

  /**
   * The four line fields are plain Views with no cast in bind, and each can also be reached
   * through an alias field below.
   */
  @NonNull
  public final View viewLineNotificationMuteHour;

  @NonNull
  public final View viewLineSirenMuteHour;

  @NonNull
  public final View viewNotificationLineOff;

  @NonNull
  public final View viewSirenLineOff;

  // The same views under the names the screens use.
  public final ConstraintLayout cvRoot;
  public final ConstraintLayout notificationMuteHourCard;
  public final View notificationMuteHourLine;
  public final ConstraintLayout notificationMuteTodayCard;
  public final View notificationOffLine;
  public final ConstraintLayout sirenMuteHourCard;
  public final View sirenMuteHourLine;
  public final ConstraintLayout sirenMuteTodayCard;
  public final View sirenOffLine;

  /**
   * Parameter order differs from field order: contentRoot comes after cvPetPerson, and appBar
   * after cvSirenSetting. bind's call follows this list, and because many parameters share a type,
   * a reordering here that bind does not match still compiles but wires the wrong views.
   */
  public SettingPersonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvNotificaiton,
      @NonNull ConstraintLayout cvNotificationMuteHour,
      @NonNull ConstraintLayout cvNotificationMuteToday,
      @NonNull ConstraintLayout cvNotificationSetting, @NonNull ConstraintLayout cvPetPerson,
      @NonNull ConstraintLayout contentRoot,
      @NonNull ConstraintLayout cvSiren, @NonNull ConstraintLayout cvSirenMuteHour,
      @NonNull ConstraintLayout cvSirenMuteToday, @NonNull ConstraintLayout cvSirenSetting,
      @NonNull OnlineToolbarBinding appBar,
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
    // Assignments follow field order, not parameter order. That is harmless here because each one
    // is matched by name.
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentRoot = contentRoot;
    this.cvNotificaiton = cvNotificaiton;
    this.cvNotificationMuteHour = cvNotificationMuteHour;
    this.cvNotificationMuteToday = cvNotificationMuteToday;
    this.cvNotificationSetting = cvNotificationSetting;
    this.cvPetPerson = cvPetPerson;
    this.cvSiren = cvSiren;
    this.cvSirenMuteHour = cvSirenMuteHour;
    this.cvSirenMuteToday = cvSirenMuteToday;
    this.cvSirenSetting = cvSirenSetting;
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
    // cvRoot is the root layout itself. Together with rootView and contentRoot, that gives three
    // names for one object.
    this.cvRoot = rootView;
    this.notificationMuteHourCard = cvNotificationMuteHour;
    this.notificationMuteHourLine = viewLineNotificationMuteHour;
    this.notificationMuteTodayCard = cvNotificationMuteToday;
    this.notificationOffLine = viewNotificationLineOff;
    this.sirenMuteHourCard = cvSirenMuteHour;
    this.sirenMuteHourLine = viewLineSirenMuteHour;
    this.sirenMuteTodayCard = cvSirenMuteToday;
    this.sirenOffLine = viewSirenLineOff;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so nothing is attached and there is no parent to generate
    // layout params for the root from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent supply layout params, while
    // still returning the new root rather than the parent, which is the view bind must search.
    View root = inflater.inflate(R.layout.activity_setting_person, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must supply a parent
    // whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the new root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static SettingPersonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Any failed lookup breaks out of this labelled block past the return, to the throw below. id
    // then holds the id that was not found, because each step sets id before searching.
    missingId: {
      id = R.id.cvNotificaiton;
      // findChildViewById searches below rootView and returns null when no view has the id. A view
      // that is present but of another type makes the cast throw ClassCastException instead.
      ConstraintLayout cvNotificaiton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cvNotificaiton == null) {
        break missingId;
      }

      id = R.id.cvNotificationMuteHour;
      ConstraintLayout cvNotificationMuteHour = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cvNotificationMuteHour == null) {
        break missingId;
      }

      id = R.id.cvNotificationMuteToday;
      ConstraintLayout cvNotificationMuteToday = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cvNotificationMuteToday == null) {
        break missingId;
      }

      id = R.id.cvNotificationSetting;
      ConstraintLayout cvNotificationSetting = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cvNotificationSetting == null) {
        break missingId;
      }

      id = R.id.cvPetPerson;
      ConstraintLayout cvPetPerson = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cvPetPerson == null) {
        break missingId;
      }

      // The root is reused as contentRoot with no lookup. This cast fails with ClassCastException
      // for a non-ConstraintLayout root, but only once the five cards above have been found.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.cvSiren;
      ConstraintLayout cvSiren = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cvSiren == null) {
        break missingId;
      }

      id = R.id.cvSirenMuteHour;
      ConstraintLayout cvSirenMuteHour = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cvSirenMuteHour == null) {
        break missingId;
      }

      id = R.id.cvSirenMuteToday;
      ConstraintLayout cvSirenMuteToday = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cvSirenMuteToday == null) {
        break missingId;
      }

      id = R.id.cvSirenSetting;
      ConstraintLayout cvSirenSetting = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cvSirenSetting == null) {
        break missingId;
      }

      // The include's id, incAppBar, differs from the field name appBar, so an error message names
      // incAppBar.
      id = R.id.incAppBar;
      View incAppBar = ViewBindings.findChildViewById(rootView, id);
      if (incAppBar == null) {
        break missingId;
      }
      // Only the include's presence is checked here; OnlineToolbarBinding.bind then resolves the
      // toolbar's own children.
      OnlineToolbarBinding appBar = OnlineToolbarBinding.bind(incAppBar);

      id = R.id.ivNotificationTrueHour;
      ImageView ivNotificationTrueHour = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationTrueHour == null) {
        break missingId;
      }

      id = R.id.ivNotificationTrueToday;
      ImageView ivNotificationTrueToday = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationTrueToday == null) {
        break missingId;
      }

      id = R.id.ivSirenTrueHour;
      ImageView ivSirenTrueHour = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSirenTrueHour == null) {
        break missingId;
      }

      id = R.id.ivSirenTrueToday;
      ImageView ivSirenTrueToday = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSirenTrueToday == null) {
        break missingId;
      }

      id = R.id.switchNotification;
      // Cast to android.widget.Switch, so a view of an unrelated class under this id throws
      // ClassCastException rather than reaching the missing-id path.
      Switch switchNotification = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.switchSiren;
      Switch switchSiren = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (switchSiren == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      TextView tvNotification = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tvNotificationMuteDayTime;
      TextView tvNotificationMuteDayTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationMuteDayTime == null) {
        break missingId;
      }

      id = R.id.tvNotificationMuteHouTime;
      TextView tvNotificationMuteHouTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationMuteHouTime == null) {
        break missingId;
      }

      id = R.id.tvNotificationMuteHour;
      TextView tvNotificationMuteHour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationMuteHour == null) {
        break missingId;
      }

      id = R.id.tvNotificationMuteToday;
      TextView tvNotificationMuteToday = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationMuteToday == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvSiren;
      TextView tvSiren = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSiren == null) {
        break missingId;
      }

      id = R.id.tvSirenMuteDayTime;
      TextView tvSirenMuteDayTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSirenMuteDayTime == null) {
        break missingId;
      }

      id = R.id.tvSirenMuteHour;
      TextView tvSirenMuteHour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSirenMuteHour == null) {
        break missingId;
      }

      id = R.id.tvSirenMuteHourTime;
      TextView tvSirenMuteHourTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSirenMuteHourTime == null) {
        break missingId;
      }

      id = R.id.tvSirenMuteToday;
      TextView tvSirenMuteToday = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSirenMuteToday == null) {
        break missingId;
      }

      id = R.id.viewLineNotificationMuteHour;
      // No cast is applied to the four line views, so a view of any type under these ids is
      // accepted.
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

      // Arguments are listed in constructor parameter order, with contentRoot seventh and appBar
      // twelfth, which differs from the lookup order above.
      return new SettingPersonBinding((ConstraintLayout) rootView, cvNotificaiton,
          cvNotificationMuteHour, cvNotificationMuteToday, cvNotificationSetting, cvPetPerson,
          contentRoot, cvSiren, cvSirenMuteHour, cvSirenMuteToday, cvSirenSetting, appBar,
          ivNotificationTrueHour, ivNotificationTrueToday, ivSirenTrueHour, ivSirenTrueToday,
          switchNotification, switchSiren, tvNotification, tvNotificationMuteDayTime,
          tvNotificationMuteHouTime, tvNotificationMuteHour, tvNotificationMuteToday, tvSetting,
          tvSiren, tvSirenMuteDayTime, tvSirenMuteHour, tvSirenMuteHourTime, tvSirenMuteToday,
          viewLineNotificationMuteHour, viewLineSirenMuteHour, viewNotificationLineOff,
          viewSirenLineOff);
    }
    // For example, if tvSiren is missing, id equals R.id.tvSiren, getResourceName returns its full
    // name ending in id/tvSiren, and the message reports that view. Callers handling a missing
    // view must catch NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
