/*
 * Holds typed references to the views of the activity_setting_distress_alarm layout, whose root
 * must be a ConstraintLayout. inflate creates the layout and passes its root to bind. bind finds
 * each required view below the root in a fixed order and turns the incAppBar view into an
 * OnlineToolbarBinding, then hands everything to the constructor; otherwise it throws
 * NullPointerException naming the first missing id. The constructor stores each view under its
 * id-based field and again under a set of alias fields, so one view object can be reached by two
 * names, or three for the root, and a change made through either is seen by both.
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
 * It is immutable after construction: every field is final and set once in the constructor, and
 * the object holds no other state.
 */
public final class SettingDistressAlarmBinding {
  /**
   * This is the root passed to bind. mainLayout and cvRoot hold this same object, and getRoot
   * returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cvDistress;

  @NonNull
  public final ConstraintLayout cvDistressMuteHour;

  @NonNull
  public final ConstraintLayout cvDistressMuteToday;

  @NonNull
  public final ConstraintLayout cvDistressNew;

  @NonNull
  public final ConstraintLayout cvDistressSetting;

  /**
   * This field is filled from the id R.id.cvNotificaiton, not from an id spelled like the field,
   * so searching bind for the field's name will not find its lookup.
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
  public final ConstraintLayout cvPhoneCallSms;

  /**
   * It is not looked up by id: bind passes the cast root itself, so it is always the same object
   * as rootView.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout cvSiren;

  @NonNull
  public final ConstraintLayout cvSirenMuteHour;

  @NonNull
  public final ConstraintLayout cvSirenMuteToday;

  @NonNull
  public final ConstraintLayout cvSirenResume;

  @NonNull
  public final ConstraintLayout cvSirenSetting;

  /**
   * This is a nested binding rather than a view. bind builds it from the incAppBar view with
   * OnlineToolbarBinding.bind, and header refers to the same binding object.
   */
  @NonNull
  public final OnlineToolbarBinding incAppBar;

  /**
   * The image views and switches get no alias. The twenty alias fields cover the root, the toolbar
   * binding and some of the rows, texts and plain views.
   */
  @NonNull
  public final ImageView ivDistressTrue;

  @NonNull
  public final ImageView ivDistressTrueHour;

  @NonNull
  public final ImageView ivDistressTrueToday;

  @NonNull
  public final ImageView ivNotificationTrueHour;

  @NonNull
  public final ImageView ivNotificationTrueToday;

  @NonNull
  public final ImageView ivSirenTrueHour;

  @NonNull
  public final ImageView ivSirenTrueToday;

  /**
   * This is android.widget.Switch, so the view under this id in the layout must be castable to
   * Switch, or bind fails with ClassCastException.
   */
  @NonNull
  public final Switch switchNotification;

  @NonNull
  public final Switch switchPhoneCallSms;

  @NonNull
  public final TextView tvAlwaysOn;

  @NonNull
  public final TextView tvDistress;

  @NonNull
  public final TextView tvDistressMuteDayTime;

  @NonNull
  public final TextView tvDistressMuteHour;

  @NonNull
  public final TextView tvDistressMuteHourTime;

  @NonNull
  public final TextView tvDistressMuteToday;

  @NonNull
  public final TextView tvDistressPremium;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvNotificationMuteDayTime;

  /**
   * This is a separate view from tvNotificationMuteHour. bind looks the two up one after the
   * other, this one under R.id.tvNotificationMuteHouTime.
   */
  @NonNull
  public final TextView tvNotificationMuteHouTime;

  @NonNull
  public final TextView tvNotificationMuteHour;

  @NonNull
  public final TextView tvNotificationMuteToday;

  @NonNull
  public final TextView tvPhoneCall;

  @NonNull
  public final TextView tvPushSubtitle;

  @NonNull
  public final TextView tvSettingDistress;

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
  public final TextView tvSirenResume;

  /**
   * This field and those below it are typed as plain View, so bind does no cast for them and
   * accepts any view class under these ids.
   */
  @NonNull
  public final View viewDistressLineOff;

  @NonNull
  public final View viewDistressSettingOff;

  @NonNull
  public final View viewLineDistressMuteHour;

  @NonNull
  public final View viewLineNotificationMuteHour;

  @NonNull
  public final View viewLineSirenMuteHour;

  @NonNull
  public final View viewLineSirenResume;

  @NonNull
  public final View viewNotSetup;

  @NonNull
  public final View viewNotificationLineOff;

  @NonNull
  public final View viewPhoneSms;

  @NonNull
  public final View viewSirenLineOff;

  // The same views under the names the screens use.
  public final ConstraintLayout cvRoot;
  /**
   * header and incAppBar are one OnlineToolbarBinding object, so the toolbar's views are the same
   * whichever name is used.
   */
  public final OnlineToolbarBinding header;
  /**
   * Alias names do not follow the id names, so check the constructor's mapping before using one.
   * For example, muteDayOption is cvSirenMuteToday and phoneMuteHourOption is cvDistressMuteHour.
   */
  public final ConstraintLayout muteDayOption;
  public final ConstraintLayout muteHourOption;
  public final ConstraintLayout pushMuteDayOption;
  public final ConstraintLayout pushMuteHourOption;
  public final TextView premiumBanner;
  public final TextView pushStatusText;
  public final ConstraintLayout phoneAlertSection;
  public final TextView phoneNumbersText;
  public final ConstraintLayout distressOptionsSection;
  public final ConstraintLayout pushTimingSection;
  public final ConstraintLayout phoneMuteHourOption;
  public final ConstraintLayout phoneMuteDayOption;
  public final ConstraintLayout phoneMuteSection;
  public final ConstraintLayout voiceAlertRow;
  public final ConstraintLayout sirenMuteRow;
  /**
   * It is typed as View, like viewNotSetup, which it aliases, so button-specific methods need a
   * cast.
   */
  public final View addPhoneButton;
  public final View phoneSmsDisabledHint;
  public final View notificationHint;

  /**
   * Stores the given views without any runtime check, so a null passed here is kept as it is. bind
   * is the path that ensures every argument is non-null.
   */
  public SettingDistressAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvDistress, @NonNull ConstraintLayout cvDistressMuteHour,
      @NonNull ConstraintLayout cvDistressMuteToday, @NonNull ConstraintLayout cvDistressNew,
      @NonNull ConstraintLayout cvDistressSetting, @NonNull ConstraintLayout cvNotification,
      @NonNull ConstraintLayout cvNotificationMuteHour,
      @NonNull ConstraintLayout cvNotificationMuteToday,
      @NonNull ConstraintLayout cvNotificationSetting, @NonNull ConstraintLayout cvPhoneCallSms,
      @NonNull ConstraintLayout mainLayout,
      @NonNull ConstraintLayout cvSiren, @NonNull ConstraintLayout cvSirenMuteHour,
      @NonNull ConstraintLayout cvSirenMuteToday, @NonNull ConstraintLayout cvSirenResume,
      @NonNull ConstraintLayout cvSirenSetting, @NonNull OnlineToolbarBinding incAppBar,
      @NonNull ImageView ivDistressTrue, @NonNull ImageView ivDistressTrueHour,
      @NonNull ImageView ivDistressTrueToday, @NonNull ImageView ivNotificationTrueHour,
      @NonNull ImageView ivNotificationTrueToday, @NonNull ImageView ivSirenTrueHour,
      @NonNull ImageView ivSirenTrueToday, @NonNull Switch switchNotification,
      @NonNull Switch switchPhoneCallSms, @NonNull TextView tvAlwaysOn, @NonNull TextView tvDistress,
      @NonNull TextView tvDistressMuteDayTime, @NonNull TextView tvDistressMuteHour,
      @NonNull TextView tvDistressMuteHourTime, @NonNull TextView tvDistressMuteToday,
      @NonNull TextView tvDistressPremium, @NonNull TextView tvNotification,
      @NonNull TextView tvNotificationMuteDayTime, @NonNull TextView tvNotificationMuteHouTime,
      @NonNull TextView tvNotificationMuteHour, @NonNull TextView tvNotificationMuteToday,
      @NonNull TextView tvPhoneCall, @NonNull TextView tvPushSubtitle,
      @NonNull TextView tvSettingDistress, @NonNull TextView tvSiren,
      @NonNull TextView tvSirenMuteDayTime, @NonNull TextView tvSirenMuteHour,
      @NonNull TextView tvSirenMuteHourTime, @NonNull TextView tvSirenMuteToday,
      @NonNull TextView tvSirenResume, @NonNull View viewDistressLineOff,
      @NonNull View viewDistressSettingOff, @NonNull View viewLineDistressMuteHour,
      @NonNull View viewLineNotificationMuteHour, @NonNull View viewLineSirenMuteHour,
      @NonNull View viewLineSirenResume, @NonNull View viewNotSetup,
      @NonNull View viewNotificationLineOff, @NonNull View viewPhoneSms,
      @NonNull View viewSirenLineOff) {
    this.rootView = rootView;
    this.cvDistress = cvDistress;
    this.cvDistressMuteHour = cvDistressMuteHour;
    this.cvDistressMuteToday = cvDistressMuteToday;
    this.cvDistressNew = cvDistressNew;
    this.cvDistressSetting = cvDistressSetting;
    this.cvNotification = cvNotification;
    this.cvNotificationMuteHour = cvNotificationMuteHour;
    this.cvNotificationMuteToday = cvNotificationMuteToday;
    this.cvNotificationSetting = cvNotificationSetting;
    this.cvPhoneCallSms = cvPhoneCallSms;
    this.mainLayout = mainLayout;
    this.cvSiren = cvSiren;
    this.cvSirenMuteHour = cvSirenMuteHour;
    this.cvSirenMuteToday = cvSirenMuteToday;
    this.cvSirenResume = cvSirenResume;
    this.cvSirenSetting = cvSirenSetting;
    this.incAppBar = incAppBar;
    this.ivDistressTrue = ivDistressTrue;
    this.ivDistressTrueHour = ivDistressTrueHour;
    this.ivDistressTrueToday = ivDistressTrueToday;
    this.ivNotificationTrueHour = ivNotificationTrueHour;
    this.ivNotificationTrueToday = ivNotificationTrueToday;
    this.ivSirenTrueHour = ivSirenTrueHour;
    this.ivSirenTrueToday = ivSirenTrueToday;
    this.switchNotification = switchNotification;
    this.switchPhoneCallSms = switchPhoneCallSms;
    this.tvAlwaysOn = tvAlwaysOn;
    this.tvDistress = tvDistress;
    this.tvDistressMuteDayTime = tvDistressMuteDayTime;
    this.tvDistressMuteHour = tvDistressMuteHour;
    this.tvDistressMuteHourTime = tvDistressMuteHourTime;
    this.tvDistressMuteToday = tvDistressMuteToday;
    this.tvDistressPremium = tvDistressPremium;
    this.tvNotification = tvNotification;
    this.tvNotificationMuteDayTime = tvNotificationMuteDayTime;
    this.tvNotificationMuteHouTime = tvNotificationMuteHouTime;
    this.tvNotificationMuteHour = tvNotificationMuteHour;
    this.tvNotificationMuteToday = tvNotificationMuteToday;
    this.tvPhoneCall = tvPhoneCall;
    this.tvPushSubtitle = tvPushSubtitle;
    this.tvSettingDistress = tvSettingDistress;
    this.tvSiren = tvSiren;
    this.tvSirenMuteDayTime = tvSirenMuteDayTime;
    this.tvSirenMuteHour = tvSirenMuteHour;
    this.tvSirenMuteHourTime = tvSirenMuteHourTime;
    this.tvSirenMuteToday = tvSirenMuteToday;
    this.tvSirenResume = tvSirenResume;
    this.viewDistressLineOff = viewDistressLineOff;
    this.viewDistressSettingOff = viewDistressSettingOff;
    this.viewLineDistressMuteHour = viewLineDistressMuteHour;
    this.viewLineNotificationMuteHour = viewLineNotificationMuteHour;
    this.viewLineSirenMuteHour = viewLineSirenMuteHour;
    this.viewLineSirenResume = viewLineSirenResume;
    this.viewNotSetup = viewNotSetup;
    this.viewNotificationLineOff = viewNotificationLineOff;
    this.viewPhoneSms = viewPhoneSms;
    this.viewSirenLineOff = viewSirenLineOff;
    // From here on, each alias takes the same parameter as an id-based field above. The
    // assignments read parameters rather than fields, so their order does not matter, but every
    // new alias must name the parameter of the view it stands for.
    this.cvRoot = rootView;
    this.header = incAppBar;
    // The siren mute rows feed the generic mute names: muteDayOption is cvSirenMuteToday and
    // muteHourOption is cvSirenMuteHour.
    this.muteDayOption = cvSirenMuteToday;
    this.muteHourOption = cvSirenMuteHour;
    // The notification mute rows feed the push aliases, with today for day and hour for hour.
    this.pushMuteDayOption = cvNotificationMuteToday;
    this.pushMuteHourOption = cvNotificationMuteHour;
    this.premiumBanner = tvDistressPremium;
    this.pushStatusText = tvPushSubtitle;
    this.phoneAlertSection = cvPhoneCallSms;
    this.phoneNumbersText = tvPhoneCall;
    this.distressOptionsSection = cvDistress;
    this.pushTimingSection = cvNotificationSetting;
    // The distress rows feed the phone aliases: the hour and today rows, and cvDistressSetting as
    // phoneMuteSection.
    this.phoneMuteHourOption = cvDistressMuteHour;
    this.phoneMuteDayOption = cvDistressMuteToday;
    this.phoneMuteSection = cvDistressSetting;
    this.voiceAlertRow = cvDistressNew;
    this.sirenMuteRow = cvSirenResume;
    // These are plain View aliases: viewNotSetup becomes addPhoneButton, viewDistressSettingOff
    // becomes phoneSmsDisabledHint and viewNotificationLineOff becomes notificationHint.
    this.addPhoneButton = viewNotSetup;
    this.phoneSmsDisabledHint = viewDistressSettingOff;
    this.notificationHint = viewNotificationLineOff;
  }

  /**
   * Returns the single root object that rootView, mainLayout and cvRoot all hold.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A shorthand for inflating with no parent and without attaching. With no parent, the root's
   * layout attributes from the XML are not turned into parent-specific LayoutParams.
   */
  @NonNull
  public static SettingDistressAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static SettingDistressAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // It inflates with attachToRoot set to false even when attaching. The call then returns the
    // layout's own root rather than parent, which is what bind needs, while a given parent still
    // shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_setting_distress_alarm, parent, false);
    // Attaching by hand after inflation has the same effect as letting the inflater attach, but
    // keeps root pointing at the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, bind throws after the root may already have been added to parent, when
    // attachToParent was true.
    return bind(root);
  }

  /**
   * Resolves views in a fixed order: ten container rows, the root cast, five siren rows, the
   * toolbar, seven image views, two switches, twenty-one text views and ten plain views. The first
   * absent id ends the search and later ids are never looked up. A view whose class does not match
   * its cast throws ClassCastException, which the missing-id message does not cover.
   */
  @NonNull
  public static SettingDistressAlarmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup leave by break and reach the shared throw below,
    // with id still set to the failing id.
    missingId: {
      id = R.id.cvDistress;
      ConstraintLayout cvDistress = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cvDistress == null) {
        break missingId;
      }

      id = R.id.cvDistressMuteHour;
      ConstraintLayout cvDistressMuteHour = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cvDistressMuteHour == null) {
        break missingId;
      }

      id = R.id.cvDistressMuteToday;
      ConstraintLayout cvDistressMuteToday = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cvDistressMuteToday == null) {
        break missingId;
      }

      id = R.id.cvDistressNew;
      ConstraintLayout cvDistressNew = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cvDistressNew == null) {
        break missingId;
      }

      id = R.id.cvDistressSetting;
      ConstraintLayout cvDistressSetting = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cvDistressSetting == null) {
        break missingId;
      }

      // The id constant here is R.id.cvNotificaiton, so a missing view reports that resource name,
      // not cvNotification.
      id = R.id.cvNotificaiton;
      ConstraintLayout cvNotification = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cvNotification == null) {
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

      id = R.id.cvPhoneCallSms;
      ConstraintLayout cvPhoneCallSms = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cvPhoneCallSms == null) {
        break missingId;
      }

      // The root is cast only after the first ten lookups. A root that is not a ConstraintLayout,
      // with all ten rows present, fails with ClassCastException here; if an earlier row is
      // missing, the NullPointerException comes first.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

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

      id = R.id.cvSirenResume;
      ConstraintLayout cvSirenResume = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cvSirenResume == null) {
        break missingId;
      }

      id = R.id.cvSirenSetting;
      ConstraintLayout cvSirenSetting = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cvSirenSetting == null) {
        break missingId;
      }

      // Only the raw incAppBar view is checked here. Its inner views are left to
      // OnlineToolbarBinding.bind, and any exception from that call passes straight out of this
      // method.
      id = R.id.incAppBar;
      View incAppBar = ViewBindings.findChildViewById(rootView, id);
      if (incAppBar == null) {
        break missingId;
      }
      OnlineToolbarBinding binding_incAppBar = OnlineToolbarBinding.bind(incAppBar);

      id = R.id.ivDistressTrue;
      ImageView ivDistressTrue = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDistressTrue == null) {
        break missingId;
      }

      id = R.id.ivDistressTrueHour;
      ImageView ivDistressTrueHour = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDistressTrueHour == null) {
        break missingId;
      }

      id = R.id.ivDistressTrueToday;
      ImageView ivDistressTrueToday = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDistressTrueToday == null) {
        break missingId;
      }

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
      Switch switchNotification = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.switchPhoneCallSms;
      Switch switchPhoneCallSms = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (switchPhoneCallSms == null) {
        break missingId;
      }

      id = R.id.tvAlwaysOn;
      TextView tvAlwaysOn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlwaysOn == null) {
        break missingId;
      }

      id = R.id.tvDistress;
      TextView tvDistress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDistress == null) {
        break missingId;
      }

      id = R.id.tvDistressMuteDayTime;
      TextView tvDistressMuteDayTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDistressMuteDayTime == null) {
        break missingId;
      }

      id = R.id.tvDistressMuteHour;
      TextView tvDistressMuteHour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDistressMuteHour == null) {
        break missingId;
      }

      id = R.id.tvDistressMuteHourTime;
      TextView tvDistressMuteHourTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDistressMuteHourTime == null) {
        break missingId;
      }

      id = R.id.tvDistressMuteToday;
      TextView tvDistressMuteToday = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDistressMuteToday == null) {
        break missingId;
      }

      id = R.id.tvDistressPremium;
      TextView tvDistressPremium = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDistressPremium == null) {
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

      id = R.id.tvPhoneCall;
      TextView tvPhoneCall = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCall == null) {
        break missingId;
      }

      id = R.id.tvPushSubtitle;
      TextView tvPushSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPushSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSettingDistress;
      TextView tvSettingDistress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSettingDistress == null) {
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

      id = R.id.tvSirenResume;
      TextView tvSirenResume = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSirenResume == null) {
        break missingId;
      }

      // From here to the end, views are kept as plain View, so only their presence is checked and
      // not their class.
      id = R.id.viewDistressLineOff;
      View viewDistressLineOff = ViewBindings.findChildViewById(rootView, id);
      if (viewDistressLineOff == null) {
        break missingId;
      }

      id = R.id.viewDistressSettingOff;
      View viewDistressSettingOff = ViewBindings.findChildViewById(rootView, id);
      if (viewDistressSettingOff == null) {
        break missingId;
      }

      id = R.id.viewLineDistressMuteHour;
      View viewLineDistressMuteHour = ViewBindings.findChildViewById(rootView, id);
      if (viewLineDistressMuteHour == null) {
        break missingId;
      }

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

      id = R.id.viewLineSirenResume;
      View viewLineSirenResume = ViewBindings.findChildViewById(rootView, id);
      if (viewLineSirenResume == null) {
        break missingId;
      }

      id = R.id.viewNotSetup;
      View viewNotSetup = ViewBindings.findChildViewById(rootView, id);
      if (viewNotSetup == null) {
        break missingId;
      }

      id = R.id.viewNotificationLineOff;
      View viewNotificationLineOff = ViewBindings.findChildViewById(rootView, id);
      if (viewNotificationLineOff == null) {
        break missingId;
      }

      id = R.id.viewPhoneSms;
      View viewPhoneSms = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneSms == null) {
        break missingId;
      }

      id = R.id.viewSirenLineOff;
      View viewSirenLineOff = ViewBindings.findChildViewById(rootView, id);
      if (viewSirenLineOff == null) {
        break missingId;
      }

      // Arguments are positional and most share a type, so swapping two of them still compiles but
      // fills the wrong fields. This list must follow the constructor's parameter order exactly.
      // The root goes in twice: cast as rootView, and as rootView2 for mainLayout.
      return new SettingDistressAlarmBinding((ConstraintLayout) rootView, cvDistress,
          cvDistressMuteHour, cvDistressMuteToday, cvDistressNew, cvDistressSetting,
          cvNotification, cvNotificationMuteHour, cvNotificationMuteToday, cvNotificationSetting,
          cvPhoneCallSms, rootView2, cvSiren, cvSirenMuteHour, cvSirenMuteToday, cvSirenResume,
          cvSirenSetting, binding_incAppBar, ivDistressTrue, ivDistressTrueHour, ivDistressTrueToday,
          ivNotificationTrueHour, ivNotificationTrueToday, ivSirenTrueHour, ivSirenTrueToday,
          switchNotification, switchPhoneCallSms, tvAlwaysOn, tvDistress, tvDistressMuteDayTime,
          tvDistressMuteHour, tvDistressMuteHourTime, tvDistressMuteToday, tvDistressPremium,
          tvNotification, tvNotificationMuteDayTime, tvNotificationMuteHouTime,
          tvNotificationMuteHour, tvNotificationMuteToday, tvPhoneCall, tvPushSubtitle,
          tvSettingDistress, tvSiren, tvSirenMuteDayTime, tvSirenMuteHour, tvSirenMuteHourTime,
          tvSirenMuteToday, tvSirenResume, viewDistressLineOff, viewDistressSettingOff,
          viewLineDistressMuteHour, viewLineNotificationMuteHour, viewLineSirenMuteHour,
          viewLineSirenResume, viewNotSetup, viewNotificationLineOff, viewPhoneSms,
          viewSirenLineOff);
    }
    // This line is reached only through a break. For example, if every lookup up to cvSirenSetting
    // succeeds and incAppBar is absent, id is R.id.incAppBar and OnlineToolbarBinding.bind is
    // never called. The message then ends with the resource name in the form package:id/incAppBar.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing null was dereferenced, so callers see a
    // missing layout view as this exception from bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
