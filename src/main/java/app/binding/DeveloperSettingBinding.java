/*
 * Gives typed, final references to the views of the fragment_developer_setting layout: buttons,
 * text fields, a spinner, a progress bar, radio controls and many switches. inflate builds the
 * view tree from that layout, may add it to a parent, and hands it to bind. bind looks up every
 * required child by its id and passes them all to the constructor, which only stores them. If an
 * id is not found, bind stops at the first gap and throws a NullPointerException naming that id.
 * When the binding is built through bind, root, container and cvRoot all hold the same layout
 * object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synelin.R;

import androidx.viewbinding.ViewBindings;

public final class DeveloperSettingBinding {
  /**
   * Top view of the inflated layout. bind sets it to the view it was given, and getRoot returns
   * this same reference.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button btnPostEvent;

  @NonNull
  public final Button btnSavePersonBather;

  @NonNull
  public final Button btnSavePetData;

  @NonNull
  public final Button btnSavePoolTimeData;

  /**
   * When built by bind this is the root view itself, not a separate child, so container and root
   * are the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText edtBatherDuration;

  @NonNull
  public final EditText edtBatherTotalFrame;

  @NonNull
  public final EditText edtEndDate;

  @NonNull
  public final EditText edtHealthScore;

  @NonNull
  public final EditText edtPetDate;

  @NonNull
  public final EditText edtPoolTime;

  @NonNull
  public final EditText edtStartDate;

  @NonNull
  public final LinearLayout lvLayout;

  @NonNull
  public final LinearLayout lyDummyPoolHealth;

  @NonNull
  public final ProgressBar pbLiveView;

  @NonNull
  public final RadioButton rbClean;

  @NonNull
  public final RadioButton rbDirty;

  /**
   * The group and its two buttons rbClean and rbDirty are each found by id from the root, not
   * through one another. Each of them must exist on its own for bind to succeed.
   */
  @NonNull
  public final RadioGroup rgCleanDirty;

  @NonNull
  public final Spinner spinnerEvent;

  @NonNull
  public final Switch switchCalPoolHealth;

  @NonNull
  public final Switch switchEventHome;

  @NonNull
  public final Switch switchEventPerson;

  @NonNull
  public final Switch switchEventPoolHealth;

  @NonNull
  public final Switch switchGraphPoolHealth;

  @NonNull
  public final Switch switchPersonSwimHome;

  @NonNull
  public final Switch switchPetSwimHome;

  @NonNull
  public final Switch switchPoolProHome;

  @NonNull
  public final Switch switchPremium;

  @NonNull
  public final Switch switchStatusPoolHealth;

  @NonNull
  public final Switch switchSwimCalPerson;

  @NonNull
  public final Switch switchSwimGraphPerson;

  @NonNull
  public final Switch switchSwimOverViewPerson;

  // The same views under the names the screens use.
  public final ConstraintLayout cvRoot;

  public DeveloperSettingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPostEvent,
      @NonNull Button btnSavePersonBather, @NonNull Button btnSavePetData,
      @NonNull Button btnSavePoolTimeData, @NonNull ConstraintLayout container,
      @NonNull EditText edtBatherDuration, @NonNull EditText edtBatherTotalFrame,
      @NonNull EditText edtEndDate, @NonNull EditText edtHealthScore, @NonNull EditText edtPetDate,
      @NonNull EditText edtPoolTime, @NonNull EditText edtStartDate, @NonNull LinearLayout lvLayout,
      @NonNull LinearLayout lyDummyPoolHealth, @NonNull ProgressBar pbLiveView,
      @NonNull RadioButton rbClean, @NonNull RadioButton rbDirty, @NonNull RadioGroup rgCleanDirty,
      @NonNull Spinner spinnerEvent, @NonNull Switch switchCalPoolHealth,
      @NonNull Switch switchEventHome, @NonNull Switch switchEventPerson,
      @NonNull Switch switchEventPoolHealth, @NonNull Switch switchGraphPoolHealth,
      @NonNull Switch switchPersonSwimHome, @NonNull Switch switchPetSwimHome,
      @NonNull Switch switchPoolProHome, @NonNull Switch switchPremium,
      @NonNull Switch switchStatusPoolHealth, @NonNull Switch switchSwimCalPerson,
      @NonNull Switch switchSwimGraphPerson, @NonNull Switch switchSwimOverViewPerson) {
    this.root = rootView;
    this.btnPostEvent = btnPostEvent;
    this.btnSavePersonBather = btnSavePersonBather;
    this.btnSavePetData = btnSavePetData;
    this.btnSavePoolTimeData = btnSavePoolTimeData;
    this.container = container;
    this.edtBatherDuration = edtBatherDuration;
    this.edtBatherTotalFrame = edtBatherTotalFrame;
    this.edtEndDate = edtEndDate;
    this.edtHealthScore = edtHealthScore;
    this.edtPetDate = edtPetDate;
    this.edtPoolTime = edtPoolTime;
    this.edtStartDate = edtStartDate;
    this.lvLayout = lvLayout;
    this.lyDummyPoolHealth = lyDummyPoolHealth;
    this.pbLiveView = pbLiveView;
    this.rbClean = rbClean;
    this.rbDirty = rbDirty;
    this.rgCleanDirty = rgCleanDirty;
    this.spinnerEvent = spinnerEvent;
    this.switchCalPoolHealth = switchCalPoolHealth;
    this.switchEventHome = switchEventHome;
    this.switchEventPerson = switchEventPerson;
    this.switchEventPoolHealth = switchEventPoolHealth;
    this.switchGraphPoolHealth = switchGraphPoolHealth;
    this.switchPersonSwimHome = switchPersonSwimHome;
    this.switchPetSwimHome = switchPetSwimHome;
    this.switchPoolProHome = switchPoolProHome;
    this.switchPremium = switchPremium;
    this.switchStatusPoolHealth = switchStatusPoolHealth;
    this.switchSwimCalPerson = switchSwimCalPerson;
    this.switchSwimGraphPerson = switchSwimGraphPerson;
    this.switchSwimOverViewPerson = switchSwimOverViewPerson;
    // Reads the root field set by the first assignment, so cvRoot and root name the same layout.
    // Java rejects reading a blank final field by its simple name before it is definitely
    // assigned, so this line must come after that assignment.
    this.cvRoot = root;
  }

  /**
   * Returns the stored root without any lookup. This is the same object as cvRoot and, when built
   * through bind, as container.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Builds a fresh view tree from fragment_developer_setting on each call and binds it. A missing
   * id surfaces here as the exception thrown by bind.
   */
  @NonNull
  public static DeveloperSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. parent then only supplies
    // layout params, and the call returns the new root rather than parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_developer_setting, parent, false);
    // Attaching is done by hand here, and addView is called on parent directly. parent must
    // therefore be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and casts each result to its declared widget
   * type. If a view is found but has another type, the cast throws ClassCastException instead of
   * producing the missing-id message.
   */
  @NonNull
  public static DeveloperSettingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    // Every null check breaks out of this block, and the block itself ends in a return. Code after
    // the block is therefore reached only when a required view was missing.
    missingId: {
      // The id is written before each lookup, so if the lookup returns null the error path reports
      // exactly this id.
      id = R.id.btnPostEvent;
      // findChildViewById returns null when no view with this id is found under rootView. The
      // check below turns that null into a break.
      Button btnPostEvent = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnPostEvent == null) {
        break missingId;
      }

      id = R.id.btnSavePersonBather;
      Button btnSavePersonBather = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSavePersonBather == null) {
        break missingId;
      }

      id = R.id.btnSavePetData;
      Button btnSavePetData = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSavePetData == null) {
        break missingId;
      }

      id = R.id.btnSavePoolTimeData;
      Button btnSavePoolTimeData = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSavePoolTimeData == null) {
        break missingId;
      }

      // No lookup happens here because the root itself is used, so there is no null check. The
      // cast throws ClassCastException if the root is not a ConstraintLayout, and it runs only
      // after the four button checks have passed.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.edtBatherDuration;
      EditText edtBatherDuration = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtBatherDuration == null) {
        break missingId;
      }

      id = R.id.edtBatherTotalFrame;
      EditText edtBatherTotalFrame = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtBatherTotalFrame == null) {
        break missingId;
      }

      id = R.id.edtEndDate;
      EditText edtEndDate = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtEndDate == null) {
        break missingId;
      }

      id = R.id.edtHealthScore;
      EditText edtHealthScore = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtHealthScore == null) {
        break missingId;
      }

      id = R.id.edtPetDate;
      EditText edtPetDate = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtPetDate == null) {
        break missingId;
      }

      id = R.id.edtPoolTime;
      EditText edtPoolTime = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtPoolTime == null) {
        break missingId;
      }

      id = R.id.edtStartDate;
      EditText edtStartDate = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtStartDate == null) {
        break missingId;
      }

      id = R.id.lvLayout;
      LinearLayout lvLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lvLayout == null) {
        break missingId;
      }

      id = R.id.lyDummyPoolHealth;
      LinearLayout lyDummyPoolHealth = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyDummyPoolHealth == null) {
        break missingId;
      }

      id = R.id.pbLiveView;
      ProgressBar pbLiveView = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbLiveView == null) {
        break missingId;
      }

      id = R.id.rbClean;
      RadioButton rbClean = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbClean == null) {
        break missingId;
      }

      id = R.id.rbDirty;
      RadioButton rbDirty = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbDirty == null) {
        break missingId;
      }

      id = R.id.rgCleanDirty;
      RadioGroup rgCleanDirty = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgCleanDirty == null) {
        break missingId;
      }

      id = R.id.spinnerEvent;
      Spinner spinnerEvent = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerEvent == null) {
        break missingId;
      }

      id = R.id.switchCalPoolHealth;
      Switch switchCalPoolHealth = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (switchCalPoolHealth == null) {
        break missingId;
      }

      id = R.id.switchEventHome;
      Switch switchEventHome = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (switchEventHome == null) {
        break missingId;
      }

      id = R.id.switchEventPerson;
      Switch switchEventPerson = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (switchEventPerson == null) {
        break missingId;
      }

      id = R.id.switchEventPoolHealth;
      Switch switchEventPoolHealth = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (switchEventPoolHealth == null) {
        break missingId;
      }

      id = R.id.switchGraphPoolHealth;
      Switch switchGraphPoolHealth = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (switchGraphPoolHealth == null) {
        break missingId;
      }

      id = R.id.switchPersonSwimHome;
      Switch switchPersonSwimHome = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (switchPersonSwimHome == null) {
        break missingId;
      }

      id = R.id.switchPetSwimHome;
      Switch switchPetSwimHome = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (switchPetSwimHome == null) {
        break missingId;
      }

      id = R.id.switchPoolProHome;
      Switch switchPoolProHome = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (switchPoolProHome == null) {
        break missingId;
      }

      id = R.id.switchPremium;
      Switch switchPremium = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (switchPremium == null) {
        break missingId;
      }

      id = R.id.switchStatusPoolHealth;
      Switch switchStatusPoolHealth = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (switchStatusPoolHealth == null) {
        break missingId;
      }

      id = R.id.switchSwimCalPerson;
      Switch switchSwimCalPerson = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (switchSwimCalPerson == null) {
        break missingId;
      }

      id = R.id.switchSwimGraphPerson;
      Switch switchSwimGraphPerson = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (switchSwimGraphPerson == null) {
        break missingId;
      }

      // This is the last lookup. The order matters for the report: when several views are missing,
      // the message names the first one in this sequence. For example, a layout lacking both
      // btnSavePetData and edtPoolTime reports btnSavePetData.
      id = R.id.switchSwimOverViewPerson;
      Switch switchSwimOverViewPerson = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (switchSwimOverViewPerson == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. rootView is cast again here, which
      // gives the same object already held in container.
      return new DeveloperSettingBinding((ConstraintLayout) rootView, btnPostEvent,
          btnSavePersonBather, btnSavePetData, btnSavePoolTimeData, container, edtBatherDuration,
          edtBatherTotalFrame, edtEndDate, edtHealthScore, edtPetDate, edtPoolTime, edtStartDate,
          lvLayout, lyDummyPoolHealth, pbLiveView, rbClean, rbDirty, rgCleanDirty, spinnerEvent,
          switchCalPoolHealth, switchEventHome, switchEventPerson, switchEventPoolHealth,
          switchGraphPoolHealth, switchPersonSwimHome, switchPetSwimHome, switchPoolProHome,
          switchPremium, switchStatusPoolHealth, switchSwimCalPerson, switchSwimGraphPerson,
          switchSwimOverViewPerson);
    }
    // Runs only after a break. getResourceName turns the numeric id into a readable name of the
    // form package:id/entry; for example, it ends in id/spinnerEvent if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced. Callers
    // that want to handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
