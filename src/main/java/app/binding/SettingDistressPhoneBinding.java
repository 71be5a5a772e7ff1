/*
 * Binds the activity_setting_distress_phone_new screen to typed fields. It has five numbered phone
 * rows, each with a ConstraintLayout, a TextInputLayout, an EditText and a name TextView. It also
 * has a Chronometer, a seek bar, three image views and an included app bar. inflate builds the
 * tree and hands the root to bind. bind resolves every child by id in a fixed order, binds the
 * included app bar through AppBarBinding.bind, and passes all 42 values to the constructor. The
 * first id not found stops binding with a NullPointerException naming it, so a binding exists only
 * when every looked-up view is present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synelin.R;
import com.google.android.material.textfield.TextInputLayout;

public final class SettingDistressPhoneBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * This field is filled from R.id.cmRecordedTime, so the field name drops the id's cm prefix.
   */
  @NonNull
  public final Chronometer recordedTime;

  @NonNull
  public final ConstraintLayout cvAddNumber;

  /**
   * Fields that share a number come from ids that share that number. For example, cvPhone3,
   * edtPhone3, tlPhone3 and tvPhoneName3 are looked up from R.id.cvPhone3, R.id.edtPhone3,
   * R.id.tlPhone3 and R.id.tvPhoneName3. Code that handles one row should take all four fields
   * with the same digit.
   */
  @NonNull
  public final ConstraintLayout cvPhone1;

  @NonNull
  public final ConstraintLayout cvPhone2;

  @NonNull
  public final ConstraintLayout cvPhone3;

  @NonNull
  public final ConstraintLayout cvPhone4;

  @NonNull
  public final ConstraintLayout cvPhone5;

  @NonNull
  public final ConstraintLayout cvRecordTime;

  @NonNull
  public final EditText edtPhone1;

  @NonNull
  public final EditText edtPhone2;

  @NonNull
  public final EditText edtPhone3;

  @NonNull
  public final EditText edtPhone4;

  @NonNull
  public final EditText edtPhone5;

  /**
   * This is not a view but a nested binding for the included layout at R.id.incAppBar, built by
   * AppBarBinding.bind. The app bar's own views are reached through this object, and its root view
   * comes from that binding.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final ImageView ivCircleAdd;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRecord;

  /**
   * This field is filled from the id R.id.sb, so the name seekBar appears only on the Java side.
   */
  @NonNull
  public final AppCompatSeekBar seekBar;

  /**
   * TextInputLayout comes from the Material Components library. The five tlPhone fields are bound
   * from ids tlPhone1 to tlPhone5 in ascending order.
   */
  @NonNull
  public final TextInputLayout tlPhone1;

  @NonNull
  public final TextInputLayout tlPhone2;

  @NonNull
  public final TextInputLayout tlPhone3;

  @NonNull
  public final TextInputLayout tlPhone4;

  @NonNull
  public final TextInputLayout tlPhone5;

  @NonNull
  public final TextView tvAddNumber;

  @NonNull
  public final TextView tvAddUpTo5;

  @NonNull
  public final TextView tvPhoneName1;

  @NonNull
  public final TextView tvPhoneName2;

  @NonNull
  public final TextView tvPhoneName3;

  @NonNull
  public final TextView tvPhoneName4;

  @NonNull
  public final TextView tvPhoneName5;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvSeparate;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTepRedDots;

  @NonNull
  public final TextView tvTotalDuration;

  @NonNull
  public final TextView tvTrackTime;

  /**
   * There are four plain View fields here. The first is named viewLine1 and the rest
   * viewLinePhone2 to viewLinePhone4, each matching its id exactly.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLinePhone2;

  @NonNull
  public final View viewLinePhone3;

  @NonNull
  public final View viewLinePhone4;

  /**
   * The constructor takes 42 arguments in the exact order bind supplies them. Nine parameters are
   * ConstraintLayout and thirteen are TextView, so reordering two of the same type still compiles
   * but binds the wrong view to a field.
   */
  public SettingDistressPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Chronometer recordedTime,
      @NonNull ConstraintLayout cvAddNumber, @NonNull ConstraintLayout cvPhone1,
      @NonNull ConstraintLayout cvPhone2, @NonNull ConstraintLayout cvPhone3,
      @NonNull ConstraintLayout cvPhone4, @NonNull ConstraintLayout cvPhone5,
      @NonNull ConstraintLayout cvRecordTime, @NonNull EditText edtPhone1,
      @NonNull EditText edtPhone2, @NonNull EditText edtPhone3, @NonNull EditText edtPhone4,
      @NonNull EditText edtPhone5, @NonNull AppBarBinding appBar, @NonNull ImageView ivCircleAdd,
      @NonNull ImageView ivPlay, @NonNull ImageView ivRecord, @NonNull AppCompatSeekBar seekBar,
      @NonNull TextInputLayout tlPhone1, @NonNull TextInputLayout tlPhone2,
      @NonNull TextInputLayout tlPhone3, @NonNull TextInputLayout tlPhone4,
      @NonNull TextInputLayout tlPhone5, @NonNull TextView tvAddNumber,
      @NonNull TextView tvAddUpTo5, @NonNull TextView tvPhoneName1, @NonNull TextView tvPhoneName2,
      @NonNull TextView tvPhoneName3, @NonNull TextView tvPhoneName4, @NonNull TextView tvPhoneName5,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvSeparate, @NonNull TextView tvSetting,
      @NonNull TextView tvTepRedDots, @NonNull TextView tvTotalDuration,
      @NonNull TextView tvTrackTime, @NonNull View viewLine1, @NonNull View viewLinePhone2,
      @NonNull View viewLinePhone3, @NonNull View viewLinePhone4) {
    this.rootView = rootView;
    this.container = container;
    this.recordedTime = recordedTime;
    this.cvAddNumber = cvAddNumber;
    this.cvPhone1 = cvPhone1;
    this.cvPhone2 = cvPhone2;
    this.cvPhone3 = cvPhone3;
    this.cvPhone4 = cvPhone4;
    this.cvPhone5 = cvPhone5;
    this.cvRecordTime = cvRecordTime;
    this.edtPhone1 = edtPhone1;
    this.edtPhone2 = edtPhone2;
    this.edtPhone3 = edtPhone3;
    this.edtPhone4 = edtPhone4;
    this.edtPhone5 = edtPhone5;
    this.appBar = appBar;
    this.ivCircleAdd = ivCircleAdd;
    this.ivPlay = ivPlay;
    this.ivRecord = ivRecord;
    this.seekBar = seekBar;
    this.tlPhone1 = tlPhone1;
    this.tlPhone2 = tlPhone2;
    this.tlPhone3 = tlPhone3;
    this.tlPhone4 = tlPhone4;
    this.tlPhone5 = tlPhone5;
    this.tvAddNumber = tvAddNumber;
    this.tvAddUpTo5 = tvAddUpTo5;
    this.tvPhoneName1 = tvPhoneName1;
    this.tvPhoneName2 = tvPhoneName2;
    this.tvPhoneName3 = tvPhoneName3;
    this.tvPhoneName4 = tvPhoneName4;
    this.tvPhoneName5 = tvPhoneName5;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvSeparate = tvSeparate;
    this.tvSetting = tvSetting;
    this.tvTepRedDots = tvTepRedDots;
    this.tvTotalDuration = tvTotalDuration;
    this.tvTrackTime = tvTrackTime;
    this.viewLine1 = viewLine1;
    this.viewLinePhone2 = viewLinePhone2;
    this.viewLinePhone3 = viewLinePhone3;
    this.viewLinePhone4 = viewLinePhone4;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDistressPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // This is equivalent to inflate(inflater, null, false). With no parent, the root gets no
    // parent-generated layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDistressPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params. The call always passes false,
    // so the returned view is the new root and never the parent.
    View root = inflater.inflate(R.layout.activity_setting_distress_phone_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDistressPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each break carries the id of the first missing view to the exception code below. Reaching
    // the return means all 40 lookups succeeded, including the app bar include.
    missingId: {
      // The root is cast rather than looked up, so a layout root that is not a ConstraintLayout
      // fails here with ClassCastException before any id is checked.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      // The lookup order decides which id is reported when several are absent. If both cvPhone2
      // and tvTrackTime are gone, only cvPhone2 is named, since it is checked first.
      id = R.id.cmRecordedTime;
      Chronometer cmRecordedTime = (Chronometer) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cmRecordedTime == null) {
        break missingId;
      }

      id = R.id.cvAddNumber;
      ConstraintLayout cvAddNumber = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cvAddNumber == null) {
        break missingId;
      }

      id = R.id.cvPhone1;
      // The five cvPhone lookups run in ascending order, so with cvPhone4 and cvPhone5 both absent
      // the message names cvPhone4.
      ConstraintLayout cvPhone1 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cvPhone1 == null) {
        break missingId;
      }

      id = R.id.cvPhone2;
      ConstraintLayout cvPhone2 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cvPhone2 == null) {
        break missingId;
      }

      id = R.id.cvPhone3;
      ConstraintLayout cvPhone3 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cvPhone3 == null) {
        break missingId;
      }

      id = R.id.cvPhone4;
      ConstraintLayout cvPhone4 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cvPhone4 == null) {
        break missingId;
      }

      id = R.id.cvPhone5;
      ConstraintLayout cvPhone5 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cvPhone5 == null) {
        break missingId;
      }

      id = R.id.cvRecordTime;
      ConstraintLayout cvRecordTime = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cvRecordTime == null) {
        break missingId;
      }

      id = R.id.edtPhone1;
      EditText edtPhone1 = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (edtPhone1 == null) {
        break missingId;
      }

      id = R.id.edtPhone2;
      EditText edtPhone2 = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (edtPhone2 == null) {
        break missingId;
      }

      id = R.id.edtPhone3;
      EditText edtPhone3 = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (edtPhone3 == null) {
        break missingId;
      }

      id = R.id.edtPhone4;
      EditText edtPhone4 = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (edtPhone4 == null) {
        break missingId;
      }

      id = R.id.edtPhone5;
      EditText edtPhone5 = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (edtPhone5 == null) {
        break missingId;
      }

      // The include is found as a plain View and passed whole to AppBarBinding.bind. The null
      // check must come first, because bind expects a non-null root.
      id = R.id.incAppBar;
      View incAppBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (incAppBar == null) {
        break missingId;
      }
      // This runs in the middle of the lookup chain. Any exception thrown by AppBarBinding.bind
      // propagates from here, before ivCircleAdd and the later ids are checked.
      AppBarBinding binding_appBar = AppBarBinding.bind(incAppBar);

      id = R.id.ivCircleAdd;
      ImageView ivCircleAdd = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivCircleAdd == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      ImageView ivRecord = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.sb;
      // The cast assumes the view under R.id.sb is an AppCompatSeekBar. A different widget type
      // under that id throws ClassCastException rather than the missing-view exception.
      AppCompatSeekBar sb = (AppCompatSeekBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sb == null) {
        break missingId;
      }

      id = R.id.tlPhone1;
      TextInputLayout tlPhone1 = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tlPhone1 == null) {
        break missingId;
      }

      id = R.id.tlPhone2;
      TextInputLayout tlPhone2 = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tlPhone2 == null) {
        break missingId;
      }

      id = R.id.tlPhone3;
      TextInputLayout tlPhone3 = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tlPhone3 == null) {
        break missingId;
      }

      id = R.id.tlPhone4;
      TextInputLayout tlPhone4 = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tlPhone4 == null) {
        break missingId;
      }

      id = R.id.tlPhone5;
      TextInputLayout tlPhone5 = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tlPhone5 == null) {
        break missingId;
      }

      id = R.id.tvAddNumber;
      TextView tvAddNumber = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvAddNumber == null) {
        break missingId;
      }

      id = R.id.tvAddUpTo5;
      TextView tvAddUpTo5 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvAddUpTo5 == null) {
        break missingId;
      }

      // The tvPhoneName lookups come after all five tlPhone lookups. So a layout missing both
      // edtPhone4 and tvPhoneName1 reports edtPhone4, which is checked earlier.
      id = R.id.tvPhoneName1;
      TextView tvPhoneName1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneName1 == null) {
        break missingId;
      }

      id = R.id.tvPhoneName2;
      TextView tvPhoneName2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneName2 == null) {
        break missingId;
      }

      id = R.id.tvPhoneName3;
      TextView tvPhoneName3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneName3 == null) {
        break missingId;
      }

      id = R.id.tvPhoneName4;
      TextView tvPhoneName4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneName4 == null) {
        break missingId;
      }

      id = R.id.tvPhoneName5;
      TextView tvPhoneName5 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneName5 == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvSeparate;
      TextView tvSeparate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSeparate == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvTepRedDots;
      TextView tvTepRedDots = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTepRedDots == null) {
        break missingId;
      }

      id = R.id.tvTotalDuration;
      TextView tvTotalDuration = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = R.id.tvTrackTime;
      TextView tvTrackTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTrackTime == null) {
        break missingId;
      }

      // These last four lookups end the chain. A failure here still discards every view found so
      // far, since nothing is stored until the constructor runs.
      id = R.id.viewLine1;
      View viewLine1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLinePhone2;
      View viewLinePhone2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewLinePhone2 == null) {
        break missingId;
      }

      id = R.id.viewLinePhone3;
      View viewLinePhone3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewLinePhone3 == null) {
        break missingId;
      }

      id = R.id.viewLinePhone4;
      View viewLinePhone4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewLinePhone4 == null) {
        break missingId;
      }

      // The root is passed twice, once cast as rootView and once as clParent for container, so
      // both fields refer to the same view.
      return new SettingDistressPhoneBinding((ConstraintLayout) rootView, clParent,
          cmRecordedTime, cvAddNumber, cvPhone1, cvPhone2, cvPhone3, cvPhone4, cvPhone5,
          cvRecordTime, edtPhone1, edtPhone2, edtPhone3, edtPhone4, edtPhone5, binding_appBar,
          ivCircleAdd, ivPlay, ivRecord, sb, tlPhone1, tlPhone2, tlPhone3, tlPhone4, tlPhone5,
          tvAddNumber, tvAddUpTo5, tvPhoneName1, tvPhoneName2, tvPhoneName3, tvPhoneName4,
          tvPhoneName5, tvPhoneNumber, tvSeparate, tvSetting, tvTepRedDots, tvTotalDuration,
          tvTrackTime, viewLine1, viewLinePhone2, viewLinePhone3, viewLinePhone4);
    }
    // getResourceName turns the integer id into its resource name for the message. It throws
    // Resources.NotFoundException itself if the id has no name in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
