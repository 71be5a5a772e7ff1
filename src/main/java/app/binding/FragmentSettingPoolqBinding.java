/*
 * Holds the root and thirty-nine descendants of the fragment_setting_poolq layout: seven card
 * ConstraintLayouts, ten ImageViews, a NestedScrollView, fifteen TextViews and six plain Views.
 * inflate builds the root unattached and calls bind. bind casts the root, looks up the descendants
 * by id in a fixed order and stops at the first null. It then passes everything positionally to
 * the constructor. Most field names differ from their ids, so the id behind each is given beside
 * it below.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.synelin.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentSettingPoolqBinding {
  /**
   * The root ConstraintLayout; layoutRoot holds the same reference.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Cards are looked up by cv ids: cardAlertSettings is R.id.cvAlertSettings, cardDistressAlarm is
   * cvDistressAlarm, cardHibernationMode is cvHibernationMode, cardHibernationSetup is
   * cvHibernationSetup, cardPerson is cvPerson and cardPet is cvPet.
   */
  @NonNull
  public final ConstraintLayout cardAlertSettings;

  @NonNull
  public final ConstraintLayout cardDistressAlarm;

  @NonNull
  public final ConstraintLayout cardHibernationMode;

  @NonNull
  public final ConstraintLayout cardHibernationSetup;

  @NonNull
  public final ConstraintLayout cardPerson;

  @NonNull
  public final ConstraintLayout cardPet;

  /**
   * Not looked up: bind assigns the cast root, so this always equals rootView.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  /**
   * Found as R.id.cvSmartAlaram, with the id spelled exactly that way.
   */
  @NonNull
  public final ConstraintLayout cardSmartAlarm;

  /**
   * Icons map to iv ids: distressIcon is ivDistress, hibernationIcon is ivHibernation, personIcon
   * is ivPerson and petIcon is ivPet, and each right icon field is the matching ivRight id.
   */
  @NonNull
  public final ImageView distressIcon;

  @NonNull
  public final ImageView hibernationIcon;

  @NonNull
  public final ImageView personIcon;

  @NonNull
  public final ImageView petIcon;

  @NonNull
  public final ImageView rightDistressIcon;

  @NonNull
  public final ImageView rightHibernationIcon;

  @NonNull
  public final ImageView rightPersonIcon;

  @NonNull
  public final ImageView rightPetIcon;

  @NonNull
  public final ImageView rightSmartAlarmIcon;

  /**
   * Found as R.id.ivSmartAlarm; it is looked up last among the icons, after ivRightSmartAlarm.
   */
  @NonNull
  public final ImageView smartAlarmIcon;

  /**
   * Found as R.id.nvScroll.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Text fields map to tv ids: alertSettingsTitle is tvAlertSettings, distressAlarmTitle is
   * tvDistressAlarm, distressAlarmSubtitle is tvDistressAlarmSub, hibernationTitle is
   * tvHibernation and hibernationValue is tvHibernationValue.
   */
  @NonNull
  public final TextView alertSettingsTitle;

  @NonNull
  public final TextView distressAlarmTitle;

  @NonNull
  public final TextView distressAlarmSubtitle;

  @NonNull
  public final TextView hibernationTitle;

  /**
   * Found as R.id.tvHibernationSusbtitle.
   */
  @NonNull
  public final TextView hibernationSubtitle;

  @NonNull
  public final TextView hibernationValue;

  /**
   * petTitle is tvPet, petSubtitle is tvPetSub, phoneNumberTitle is tvPhoneNumber,
   * phoneNumberSubtitle is tvPhoneNumberSub and settingTitle is tvSetting.
   */
  @NonNull
  public final TextView petTitle;

  @NonNull
  public final TextView petSubtitle;

  @NonNull
  public final TextView phoneNumberTitle;

  @NonNull
  public final TextView phoneNumberSubtitle;

  @NonNull
  public final TextView settingTitle;

  /**
   * smartAlarmTitle is tvSmartAlarm, smartAlarmSubtitle is tvSmartAlarmSub, smartAlarmValue is
   * tvSmartAlarmValue and turnOnText is tvTurnOn.
   */
  @NonNull
  public final TextView smartAlarmTitle;

  @NonNull
  public final TextView smartAlarmSubtitle;

  @NonNull
  public final TextView smartAlarmValue;

  @NonNull
  public final TextView turnOnText;

  /**
   * Plain View fields accept any widget class with the right id. dividerLine1 is viewLine1,
   * dividerLine2 is viewLine2, alertDivider is viewLineAlert and hibernationDivider is
   * viewLineHibernation.
   */
  @NonNull
  public final View dividerLine1;

  @NonNull
  public final View dividerLine2;

  @NonNull
  public final View alertDivider;

  @NonNull
  public final View hibernationDivider;

  /**
   * Found as R.id.viewLinePe3.
   */
  @NonNull
  public final View dividerLine3;

  /**
   * Found as R.id.viewSmartAlaramOn.
   */
  @NonNull
  public final View smartAlarmOnIndicator;

  /**
   * Arguments are purely positional and many share a type. Swapping two TextViews or two
   * ConstraintLayouts still compiles but wires the wrong views, so the call in bind must list all
   * forty-one in field order.
   */
  public FragmentSettingPoolqBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardAlertSettings, @NonNull ConstraintLayout cardDistressAlarm,
      @NonNull ConstraintLayout cardHibernationMode,
      @NonNull ConstraintLayout cardHibernationSetup, @NonNull ConstraintLayout cardPerson,
      @NonNull ConstraintLayout cardPet, @NonNull ConstraintLayout layoutRoot,
      @NonNull ConstraintLayout cardSmartAlarm, @NonNull ImageView distressIcon,
      @NonNull ImageView hibernationIcon, @NonNull ImageView personIcon,
      @NonNull ImageView petIcon, @NonNull ImageView rightDistressIcon,
      @NonNull ImageView rightHibernationIcon, @NonNull ImageView rightPersonIcon,
      @NonNull ImageView rightPetIcon, @NonNull ImageView rightSmartAlarmIcon,
      @NonNull ImageView smartAlarmIcon, @NonNull NestedScrollView scrollView,
      @NonNull TextView alertSettingsTitle, @NonNull TextView distressAlarmTitle,
      @NonNull TextView distressAlarmSubtitle, @NonNull TextView hibernationTitle,
      @NonNull TextView hibernationSubtitle, @NonNull TextView hibernationValue,
      @NonNull TextView petTitle, @NonNull TextView petSubtitle,
      @NonNull TextView phoneNumberTitle, @NonNull TextView phoneNumberSubtitle,
      @NonNull TextView settingTitle, @NonNull TextView smartAlarmTitle,
      @NonNull TextView smartAlarmSubtitle, @NonNull TextView smartAlarmValue,
      @NonNull TextView turnOnText, @NonNull View dividerLine1, @NonNull View dividerLine2,
      @NonNull View alertDivider, @NonNull View hibernationDivider, @NonNull View dividerLine3,
      @NonNull View smartAlarmOnIndicator) {
    this.rootView = rootView;
    this.cardAlertSettings = cardAlertSettings;
    this.cardDistressAlarm = cardDistressAlarm;
    this.cardHibernationMode = cardHibernationMode;
    this.cardHibernationSetup = cardHibernationSetup;
    this.cardPerson = cardPerson;
    this.cardPet = cardPet;
    this.layoutRoot = layoutRoot;
    this.cardSmartAlarm = cardSmartAlarm;
    this.distressIcon = distressIcon;
    this.hibernationIcon = hibernationIcon;
    this.personIcon = personIcon;
    this.petIcon = petIcon;
    this.rightDistressIcon = rightDistressIcon;
    this.rightHibernationIcon = rightHibernationIcon;
    this.rightPersonIcon = rightPersonIcon;
    this.rightPetIcon = rightPetIcon;
    this.rightSmartAlarmIcon = rightSmartAlarmIcon;
    this.smartAlarmIcon = smartAlarmIcon;
    this.scrollView = scrollView;
    this.alertSettingsTitle = alertSettingsTitle;
    this.distressAlarmTitle = distressAlarmTitle;
    this.distressAlarmSubtitle = distressAlarmSubtitle;
    this.hibernationTitle = hibernationTitle;
    this.hibernationSubtitle = hibernationSubtitle;
    this.hibernationValue = hibernationValue;
    this.petTitle = petTitle;
    this.petSubtitle = petSubtitle;
    this.phoneNumberTitle = phoneNumberTitle;
    this.phoneNumberSubtitle = phoneNumberSubtitle;
    this.settingTitle = settingTitle;
    this.smartAlarmTitle = smartAlarmTitle;
    this.smartAlarmSubtitle = smartAlarmSubtitle;
    this.smartAlarmValue = smartAlarmValue;
    this.turnOnText = turnOnText;
    this.dividerLine1 = dividerLine1;
    this.dividerLine2 = dividerLine2;
    this.alertDivider = alertDivider;
    this.hibernationDivider = hibernationDivider;
    this.dividerLine3 = dividerLine3;
    this.smartAlarmOnIndicator = smartAlarmOnIndicator;
  }

  /**
   * Returns the same object as layoutRoot; no lookup happens here.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses parent only as the source of layout parameters, then adds the root by hand when asked. A
   * null parent with attachToParent true throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentSettingPoolqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setting_poolq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingPoolqBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // Lookups run in constructor parameter order. Reordering them changes only which missing id
      // is reported when several are absent.
      id = R.id.cvAlertSettings;
      ConstraintLayout cvAlertSettings = ViewBindings.findChildViewById(rootView, id);
      if (cvAlertSettings == null) {
        break missingId;
      }

      id = R.id.cvDistressAlarm;
      ConstraintLayout cvDistressAlarm = ViewBindings.findChildViewById(rootView, id);
      if (cvDistressAlarm == null) {
        break missingId;
      }

      id = R.id.cvHibernationMode;
      ConstraintLayout cvHibernationMode = ViewBindings.findChildViewById(rootView, id);
      if (cvHibernationMode == null) {
        break missingId;
      }

      id = R.id.cvHibernationSetup;
      ConstraintLayout cvHibernationSetup = ViewBindings.findChildViewById(rootView, id);
      if (cvHibernationSetup == null) {
        break missingId;
      }

      id = R.id.cvPerson;
      ConstraintLayout cvPerson = ViewBindings.findChildViewById(rootView, id);
      if (cvPerson == null) {
        break missingId;
      }

      id = R.id.cvPet;
      ConstraintLayout cvPet = ViewBindings.findChildViewById(rootView, id);
      if (cvPet == null) {
        break missingId;
      }

      // The root is cast here, between cvPet and cvSmartAlaram, matching its constructor position.
      // A root of another class therefore fails only after the six card lookups before it have
      // passed.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.cvSmartAlaram;
      ConstraintLayout cvSmartAlaram = ViewBindings.findChildViewById(rootView, id);
      if (cvSmartAlaram == null) {
        break missingId;
      }

      // Example: if ivDistress is missing, id is R.id.ivDistress at the break. The thrown message
      // names that resource, and no further lookups are done.
      id = R.id.ivDistress;
      ImageView ivDistress = ViewBindings.findChildViewById(rootView, id);
      if (ivDistress == null) {
        break missingId;
      }

      id = R.id.ivHibernation;
      ImageView ivHibernation = ViewBindings.findChildViewById(rootView, id);
      if (ivHibernation == null) {
        break missingId;
      }

      id = R.id.ivPerson;
      ImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.ivPet;
      ImageView ivPet = ViewBindings.findChildViewById(rootView, id);
      if (ivPet == null) {
        break missingId;
      }

      id = R.id.ivRightDistress;
      ImageView ivRightDistress = ViewBindings.findChildViewById(rootView, id);
      if (ivRightDistress == null) {
        break missingId;
      }

      id = R.id.ivRightHibernation;
      ImageView ivRightHibernation = ViewBindings.findChildViewById(rootView, id);
      if (ivRightHibernation == null) {
        break missingId;
      }

      id = R.id.ivRightPerson;
      ImageView ivRightPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivRightPerson == null) {
        break missingId;
      }

      id = R.id.ivRightPet;
      ImageView ivRightPet = ViewBindings.findChildViewById(rootView, id);
      if (ivRightPet == null) {
        break missingId;
      }

      id = R.id.ivRightSmartAlarm;
      ImageView ivRightSmartAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivRightSmartAlarm == null) {
        break missingId;
      }

      id = R.id.ivSmartAlarm;
      ImageView ivSmartAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartAlarm == null) {
        break missingId;
      }

      // Each assignment casts the generic lookup result. A layout element of a different class
      // under one of these ids, such as a plain ScrollView here, throws ClassCastException at that
      // line instead of the missing-view error.
      id = R.id.nvScroll;
      NestedScrollView nvScroll = ViewBindings.findChildViewById(rootView, id);
      if (nvScroll == null) {
        break missingId;
      }

      id = R.id.tvAlertSettings;
      TextView tvAlertSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertSettings == null) {
        break missingId;
      }

      id = R.id.tvDistressAlarm;
      TextView tvDistressAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvDistressAlarm == null) {
        break missingId;
      }

      id = R.id.tvDistressAlarmSub;
      TextView tvDistressAlarmSub = ViewBindings.findChildViewById(rootView, id);
      if (tvDistressAlarmSub == null) {
        break missingId;
      }

      id = R.id.tvHibernation;
      TextView tvHibernation = ViewBindings.findChildViewById(rootView, id);
      if (tvHibernation == null) {
        break missingId;
      }

      // The Susbtitle spelling comes from R.id, so renaming the layout id without this line stops
      // compilation rather than failing at runtime.
      id = R.id.tvHibernationSusbtitle;
      TextView tvHibernationSusbtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHibernationSusbtitle == null) {
        break missingId;
      }

      id = R.id.tvHibernationValue;
      TextView tvHibernationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHibernationValue == null) {
        break missingId;
      }

      id = R.id.tvPet;
      TextView tvPet = ViewBindings.findChildViewById(rootView, id);
      if (tvPet == null) {
        break missingId;
      }

      id = R.id.tvPetSub;
      TextView tvPetSub = ViewBindings.findChildViewById(rootView, id);
      if (tvPetSub == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumberSub;
      TextView tvPhoneNumberSub = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumberSub == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvSmartAlarm;
      TextView tvSmartAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartAlarm == null) {
        break missingId;
      }

      id = R.id.tvSmartAlarmSub;
      TextView tvSmartAlarmSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartAlarmSub == null) {
        break missingId;
      }

      id = R.id.tvSmartAlarmValue;
      TextView tvSmartAlarmValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartAlarmValue == null) {
        break missingId;
      }

      id = R.id.tvTurnOn;
      TextView tvTurnOn = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnOn == null) {
        break missingId;
      }

      // The six divider and indicator lookups check only that the view is present; the type is
      // never narrowed past View.
      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.viewLineAlert;
      View viewLineAlert = ViewBindings.findChildViewById(rootView, id);
      if (viewLineAlert == null) {
        break missingId;
      }

      id = R.id.viewLineHibernation;
      View viewLineHibernation = ViewBindings.findChildViewById(rootView, id);
      if (viewLineHibernation == null) {
        break missingId;
      }

      id = R.id.viewLinePe3;
      View viewLinePe3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLinePe3 == null) {
        break missingId;
      }

      // Looked up last: if every other view exists but this one is missing, the message names
      // viewSmartAlaramOn after thirty-eight successful lookups.
      id = R.id.viewSmartAlaramOn;
      View viewSmartAlaramOn = ViewBindings.findChildViewById(rootView, id);
      if (viewSmartAlaramOn == null) {
        break missingId;
      }

      // All thirty-nine lookups have succeeded by here, so every field is non-null when the
      // constructor returns; a partly filled holder is never built.
      return new FragmentSettingPoolqBinding((ConstraintLayout) rootView, cvAlertSettings,
          cvDistressAlarm, cvHibernationMode, cvHibernationSetup, cvPerson, cvPet, layoutRoot,
          cvSmartAlaram, ivDistress, ivHibernation, ivPerson, ivPet, ivRightDistress,
          ivRightHibernation, ivRightPerson, ivRightPet, ivRightSmartAlarm, ivSmartAlarm, nvScroll,
          tvAlertSettings, tvDistressAlarm, tvDistressAlarmSub, tvHibernation, tvHibernationSusbtitle,
          tvHibernationValue, tvPet, tvPetSub, tvPhoneNumber, tvPhoneNumberSub, tvSetting,
          tvSmartAlarm, tvSmartAlarmSub, tvSmartAlarmValue, tvTurnOn, viewLine1, viewLine2,
          viewLineAlert, viewLineHibernation, viewLinePe3, viewSmartAlaramOn);
    }
    // Reached only through a break, with id holding the last id tried; getResourceName turns it
    // into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
