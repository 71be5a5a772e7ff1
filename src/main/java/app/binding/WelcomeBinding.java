/*
 * Binds R.layout.activity_welcome: a button, a DotsIndicator, a logo image, a text view and a
 * ViewPager under a ConstraintLayout root. inflate reads that layout and passes the result to
 * bind. bind checks the five children in order and builds the binding only when all exist;
 * otherwise it throws a NullPointerException naming the first missing id. The field names differ
 * from the ids they hold: skipText holds R.id.tvNotNow and introPager holds R.id.vpIntroSlider.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.synelin.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import androidx.viewbinding.ViewBindings;

public final class WelcomeBinding {
   @NonNull
   public final Button nextButton;

   @NonNull
   public final DotsIndicator dotsIndicator;

   @NonNull
   public final ImageView logoImage;

   @NonNull
   public final ConstraintLayout root;

   /**
    * Holds the view found under R.id.tvNotNow.
    */
   @NonNull
   public final TextView skipText;

   /**
    * Holds the view found under R.id.vpIntroSlider.
    */
   @NonNull
   public final ViewPager introPager;

   public WelcomeBinding(@NonNull ConstraintLayout root, @NonNull Button nextButton, @NonNull DotsIndicator dotsIndicator, @NonNull ImageView logoImage, 
         @NonNull TextView skipText, @NonNull ViewPager introPager) {
      this.root = root;
      this.nextButton = nextButton;
      this.dotsIndicator = dotsIndicator;
      this.logoImage = logoImage;
      this.skipText = skipText;
      this.introPager = introPager;
   }

   @NonNull
   public static WelcomeBinding bind(@NonNull View rootView) {
      // id of the view being looked up, reported if it is missing
      int id = R.id.btnNext;
      // id moves to each resource before its lookup, so the error message names the first view
      // found missing.
      Button next = (Button)ViewBindings.findChildViewById(rootView, R.id.btnNext);
      if (next != null) {
         id = R.id.dotIndicator;
         DotsIndicator dots = (DotsIndicator)ViewBindings.findChildViewById(rootView, R.id.dotIndicator);
         if (dots != null) {
            id = R.id.ivLogo;
            ImageView logo = (ImageView)ViewBindings.findChildViewById(rootView, R.id.ivLogo);
            if (logo != null) {
               id = R.id.tvNotNow;
               TextView notNow = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvNotNow);
               if (notNow != null) {
                  id = R.id.vpIntroSlider;
                  ViewPager slider = (ViewPager)ViewBindings.findChildViewById(rootView, R.id.vpIntroSlider);
                  if (slider != null) {
                     // The root is cast only after all five lookups succeed, so a missing child is
                     // reported before any ClassCastException.
                     return new WelcomeBinding((ConstraintLayout)rootView, next, dots, logo, notNow, slider);
                  }
               }
            }
         }
      }

      // For example, if btnNext and dotIndicator are found but ivLogo is not, id is R.id.ivLogo
      // when this line runs.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static WelcomeBinding inflate(@NonNull LayoutInflater inflater) {
      // Same as the three-argument form with a null parent and no attach.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static WelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Attach is false; a non-null parent only supplies layout params and attaching happens
      // below, so bind receives the layout root.
      View view = inflater.inflate(R.layout.activity_welcome, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return this.root;
   }
}
