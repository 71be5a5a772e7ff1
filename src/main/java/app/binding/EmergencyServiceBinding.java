/*
 * Holds direct references to the views of the R.layout.activity_emergency_service layout, so
 * callers use fields instead of id lookups. Either inflate overload inflates that layout and
 * passes the result to bind. bind looks up each required child in a fixed order and builds the
 * object only when every lookup succeeds. If a child is missing, bind throws a
 * NullPointerException naming that id, so it never returns a partly filled binding. The toolbar
 * child is wrapped by FilterToolbarBinding.bind, and the root layout fills both root and
 * container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synelin.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the same
 * view objects for its whole life.
 */
public final class EmergencyServiceBinding {
   /**
    * When built by bind this is the same object as root, because bind passes the root layout for
    * both.
    */
   @NonNull
   public final ConstraintLayout container;

   @NonNull
   public final Chronometer cmRecordedTime;

   /**
    * edtPhone1 to edtPhone5 come from five separate lookups, R.id.edtPhone1 to R.id.edtPhone5,
    * which bind checks in numeric order.
    */
   @NonNull
   public final TextInputEditText edtPhone1;

   @NonNull
   public final TextInputEditText edtPhone2;

   @NonNull
   public final TextInputEditText edtPhone3;

   @NonNull
   public final TextInputEditText edtPhone4;

   @NonNull
   public final TextInputEditText edtPhone5;

   @NonNull
   public final ImageView ivPlay;

   @NonNull
   public final ImageView ivRecord;

   @NonNull
   public final ProgressBar pbPlayPause;

   /**
    * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
    */
   @NonNull
   public final ConstraintLayout root;

   @NonNull
   public final AppCompatSeekBar sb;

   /**
    * Not a view but a nested binding, built from the view found under R.id.tbEmergencyService.
    */
   @NonNull
   public final FilterToolbarBinding tbEmergencyService;

   /**
    * tlPhone1 to tlPhone5 are looked up only after the toolbar, again in numeric order, separately
    * from the edit texts.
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
   public final TextView tvSeparate;

   @NonNull
   public final TextView tvServiceMobileNoTitle;

   @NonNull
   public final TextView tvServiceTitle;

   @NonNull
   public final TextView tvTotalDuration;

   @NonNull
   public final TextView tvTrackTime;

   public EmergencyServiceBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout container, @NonNull Chronometer cmRecordedTime,
         @NonNull TextInputEditText edtPhone1, @NonNull TextInputEditText edtPhone2, @NonNull TextInputEditText edtPhone3, @NonNull TextInputEditText edtPhone4,
         @NonNull TextInputEditText edtPhone5, @NonNull ImageView ivPlay, @NonNull ImageView ivRecord, @NonNull ProgressBar pbPlayPause, 
         @NonNull AppCompatSeekBar sb, @NonNull FilterToolbarBinding tbEmergencyService, @NonNull TextInputLayout tlPhone1, @NonNull TextInputLayout tlPhone2, 
         @NonNull TextInputLayout tlPhone3, @NonNull TextInputLayout tlPhone4, @NonNull TextInputLayout tlPhone5, @NonNull TextView tvSeparate, 
         @NonNull TextView tvServiceMobileNoTitle, @NonNull TextView tvServiceTitle, @NonNull TextView tvTotalDuration, @NonNull TextView tvTrackTime) {
      this.root = root;
      this.container = container;
      this.cmRecordedTime = cmRecordedTime;
      this.edtPhone1 = edtPhone1;
      this.edtPhone2 = edtPhone2;
      this.edtPhone3 = edtPhone3;
      this.edtPhone4 = edtPhone4;
      this.edtPhone5 = edtPhone5;
      this.ivPlay = ivPlay;
      this.ivRecord = ivRecord;
      this.pbPlayPause = pbPlayPause;
      this.sb = sb;
      this.tbEmergencyService = tbEmergencyService;
      this.tlPhone1 = tlPhone1;
      this.tlPhone2 = tlPhone2;
      this.tlPhone3 = tlPhone3;
      this.tlPhone4 = tlPhone4;
      this.tlPhone5 = tlPhone5;
      this.tvSeparate = tvSeparate;
      this.tvServiceMobileNoTitle = tvServiceMobileNoTitle;
      this.tvServiceTitle = tvServiceTitle;
      this.tvTotalDuration = tvTotalDuration;
      this.tvTrackTime = tvTrackTime;
   }

   @NonNull
   public static EmergencyServiceBinding bind(@NonNull View rootView) {
      ConstraintLayout layout;
      FilterToolbarBinding toolbar;
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-view message.
      layout = (ConstraintLayout)rootView;
      // id of the view being looked up, reported if it is missing
      int id = R.id.cmRecordedTime;
      // Each step sets id before its lookup, so a null result falls through to the throw with id
      // naming that view. For example, if edtPhone3 is absent, edtPhone1 and edtPhone2 are found,
      // id is R.id.edtPhone3, and the message names that resource.
      Chronometer recordedTime = (Chronometer)ViewBindings.findChildViewById(rootView, R.id.cmRecordedTime);
      if (recordedTime != null) {
         id = R.id.edtPhone1;
         TextInputEditText phone1 = (TextInputEditText)ViewBindings.findChildViewById(rootView, R.id.edtPhone1);
         if (phone1 != null) {
            id = R.id.edtPhone2;
            TextInputEditText phone2 = (TextInputEditText)ViewBindings.findChildViewById(rootView, R.id.edtPhone2);
            if (phone2 != null) {
               id = R.id.edtPhone3;
               TextInputEditText phone3 = (TextInputEditText)ViewBindings.findChildViewById(rootView, R.id.edtPhone3);
               if (phone3 != null) {
                  id = R.id.edtPhone4;
                  TextInputEditText phone4 = (TextInputEditText)ViewBindings.findChildViewById(rootView, R.id.edtPhone4);
                  if (phone4 != null) {
                     id = R.id.edtPhone5;
                     TextInputEditText phone5 = (TextInputEditText)ViewBindings.findChildViewById(rootView, R.id.edtPhone5);
                     if (phone5 != null) {
                        id = R.id.ivPlay;
                        ImageView play = (ImageView)ViewBindings.findChildViewById(rootView, R.id.ivPlay);
                        if (play != null) {
                           id = R.id.ivRecord;
                           ImageView record = (ImageView)ViewBindings.findChildViewById(rootView, R.id.ivRecord);
                           if (record != null) {
                              id = R.id.pbPlayPause;
                              ProgressBar playPause = (ProgressBar)ViewBindings.findChildViewById(rootView, R.id.pbPlayPause);
                              if (playPause != null) {
                                 id = R.id.sb;
                                 AppCompatSeekBar seekBar = (AppCompatSeekBar)ViewBindings.findChildViewById(rootView, R.id.sb);
                                 if (seekBar != null) {
                                    id = R.id.tbEmergencyService;
                                    View toolbarView = ViewBindings.findChildViewById(rootView, R.id.tbEmergencyService);
                                    if (toolbarView != null) {
                                       // The nested toolbar binding is built as soon as its view
                                       // is found; if a later lookup fails, it is dropped along
                                       // with everything else.
                                       toolbar = FilterToolbarBinding.bind(toolbarView);
                                       id = R.id.tlPhone1;
                                       TextInputLayout phoneLayout1 = (TextInputLayout)ViewBindings.findChildViewById(rootView, R.id.tlPhone1);
                                       if (phoneLayout1 != null) {
                                          id = R.id.tlPhone2;
                                          TextInputLayout phoneLayout2 = (TextInputLayout)ViewBindings.findChildViewById(rootView, R.id.tlPhone2);
                                          if (phoneLayout2 != null) {
                                             id = R.id.tlPhone3;
                                             TextInputLayout phoneLayout3 = (TextInputLayout)ViewBindings.findChildViewById(rootView, R.id.tlPhone3);
                                             if (phoneLayout3 != null) {
                                                id = R.id.tlPhone4;
                                                TextInputLayout phoneLayout4 = (TextInputLayout)ViewBindings.findChildViewById(rootView, R.id.tlPhone4);
                                                if (phoneLayout4 != null) {
                                                   id = R.id.tlPhone5;
                                                   TextInputLayout phoneLayout5 = (TextInputLayout)ViewBindings.findChildViewById(rootView, R.id.tlPhone5);
                                                   if (phoneLayout5 != null) {
                                                      id = R.id.tvSeparate;
                                                      TextView separate = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvSeparate);
                                                      if (separate != null) {
                                                         id = R.id.tvServiceMobileNoTitle;
                                                         TextView mobileNoTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvServiceMobileNoTitle);
                                                         if (mobileNoTitle != null) {
                                                            id = R.id.tvServiceTitle;
                                                            TextView serviceTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvServiceTitle);
                                                            if (serviceTitle != null) {
                                                               id = R.id.tvTotalDuration;
                                                               TextView totalDuration = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvTotalDuration);
                                                               if (totalDuration != null) {
                                                                  id = R.id.tvTrackTime;
                                                                  TextView trackTime = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvTrackTime);
                                                                  if (trackTime != null) {
                                                                     // layout fills both root and container, and the
                                                                     // argument order follows the constructor's
                                                                     // parameters, not the order of the field
                                                                     // declarations.
                                                                     return new EmergencyServiceBinding(layout, layout, recordedTime, phone1, phone2, phone3, phone4, phone5, play, record, playPause, seekBar, toolbar, phoneLayout1, phoneLayout2, phoneLayout3, phoneLayout4, phoneLayout5, separate, mobileNoTitle, serviceTitle, totalDuration, trackTime);
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null; getResourceName turns the int id into its
      // package:type/name string for the message.
      String resourceName = rootView.getResources().getResourceName(id);
      // A missing view is reported as a thrown NullPointerException naming the id, never as a null
      // return.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static EmergencyServiceBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent and no attach, so the root element gets no layout params from a
      // parent.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static EmergencyServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Attach is always false here; a non-null parent only supplies layout params. Attaching is
      // done by hand below, so bind receives the inflated layout root rather than the parent.
      View view = inflater.inflate(R.layout.activity_emergency_service, parent, false);
      // When attachToParent is true, the inflated view is added as the parent's last child before
      // binding.
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @NonNull
   public ConstraintLayout getRoot() {
      // Returns the same object as container.
      return this.root;
   }
}
