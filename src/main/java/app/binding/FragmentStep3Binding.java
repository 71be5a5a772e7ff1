/*
 * Binds the views of R.layout.fragment_step3: a button, an image, an included toolbar and ten text
 * views under a ConstraintLayout root. inflate reads that layout and passes the result to bind.
 * bind checks each child in a fixed order and constructs the binding only when all are present;
 * otherwise it throws a NullPointerException naming the first missing id. Only the three-argument
 * inflate exists, so callers always supply the parent and the attach flag.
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

import com.synelin.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentStep3Binding {
   @NonNull
   public final Button btnContinue;

   @NonNull
   public final ImageView imageView4;

   @NonNull
   public final ConstraintLayout root;

   /**
    * A nested ToolbarBinding rather than a view, built from the view found under R.id.tbLogin.
    */
   @NonNull
   public final ToolbarBinding tbLogin;

   @NonNull
   public final TextView textView;

   @NonNull
   public final TextView textView17;

   @NonNull
   public final TextView textView18;

   @NonNull
   public final TextView textView19;

   @NonNull
   public final TextView textView2;

   @NonNull
   public final TextView textView20;

   @NonNull
   public final TextView textView21;

   @NonNull
   public final TextView textView22;

   @NonNull
   public final TextView textView8;

   @NonNull
   public final TextView tvWidth;

   /**
    * Stores the arguments as given; root is neither checked nor cast here.
    */
   public FragmentStep3Binding(@NonNull ConstraintLayout root, @NonNull Button btnContinue, @NonNull ImageView imageView4, @NonNull ToolbarBinding tbLogin, 
         @NonNull TextView textView, @NonNull TextView textView17, @NonNull TextView textView18, @NonNull TextView textView19, @NonNull TextView textView2, 
         @NonNull TextView textView20, @NonNull TextView textView21, @NonNull TextView textView22, @NonNull TextView textView8, @NonNull TextView tvWidth) {
      this.root = root;
      this.btnContinue = btnContinue;
      this.imageView4 = imageView4;
      this.tbLogin = tbLogin;
      this.textView = textView;
      this.textView17 = textView17;
      this.textView18 = textView18;
      this.textView19 = textView19;
      this.textView2 = textView2;
      this.textView20 = textView20;
      this.textView21 = textView21;
      this.textView22 = textView22;
      this.textView8 = textView8;
      this.tvWidth = tvWidth;
   }

   @NonNull
   public static FragmentStep3Binding bind(@NonNull View rootView) {
      // id of the view being looked up, reported if it is missing
      int id = R.id.btnContinue;
      // id starts at R.id.btnContinue and is moved on before each lookup, so the throw below names
      // the lookup that failed.
      Button continueButton = (Button)ViewBindings.findChildViewById(rootView, R.id.btnContinue);
      if (continueButton != null) {
         id = R.id.imageView4;
         ImageView image = (ImageView)ViewBindings.findChildViewById(rootView, R.id.imageView4);
         if (image != null) {
            id = R.id.tbLogin;
            View toolbarView = ViewBindings.findChildViewById(rootView, R.id.tbLogin);
            if (toolbarView != null) {
               // ToolbarBinding.bind runs on the included view as soon as it is found, before any
               // text view is checked.
               ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
               id = R.id.textView;
               TextView text = (TextView)ViewBindings.findChildViewById(rootView, R.id.textView);
               if (text != null) {
                  id = R.id.textView17;
                  TextView text17 = (TextView)ViewBindings.findChildViewById(rootView, R.id.textView17);
                  if (text17 != null) {
                     id = R.id.textView18;
                     TextView text18 = (TextView)ViewBindings.findChildViewById(rootView, R.id.textView18);
                     if (text18 != null) {
                        id = R.id.textView19;
                        TextView text19 = (TextView)ViewBindings.findChildViewById(rootView, R.id.textView19);
                        if (text19 != null) {
                           id = R.id.textView2;
                           // Lookups follow the written order, not numeric order. When several
                           // views are missing, only the first in this order is reported: with
                           // both textView2 and textView8 absent, the message names textView2.
                           TextView text2 = (TextView)ViewBindings.findChildViewById(rootView, R.id.textView2);
                           if (text2 != null) {
                              id = R.id.textView20;
                              TextView text20 = (TextView)ViewBindings.findChildViewById(rootView, R.id.textView20);
                              if (text20 != null) {
                                 id = R.id.textView21;
                                 TextView text21 = (TextView)ViewBindings.findChildViewById(rootView, R.id.textView21);
                                 if (text21 != null) {
                                    id = R.id.textView22;
                                    TextView text22 = (TextView)ViewBindings.findChildViewById(rootView, R.id.textView22);
                                    if (text22 != null) {
                                       id = R.id.textView8;
                                       TextView text8 = (TextView)ViewBindings.findChildViewById(rootView, R.id.textView8);
                                       if (text8 != null) {
                                          id = R.id.tvWidth;
                                          TextView width = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvWidth);
                                          if (width != null) {
                                             // The root cast happens only here, after every lookup
                                             // has succeeded, so a root that is not a
                                             // ConstraintLayout fails with ClassCastException at
                                             // this point.
                                             return new FragmentStep3Binding((ConstraintLayout)rootView, continueButton, image, toolbarBinding, text, text17, text18, text19, text2, text20, text21, text22, text8, width);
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

      // Reached when any lookup returns null, with id still set to that lookup's resource.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static FragmentStep3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Attach is always false in this call; a non-null parent only supplies layout params. The
      // view is added by hand when requested, so bind receives the layout root.
      View view = inflater.inflate(R.layout.fragment_step3, parent, false);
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
