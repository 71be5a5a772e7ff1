/*
 * Wraps a layout whose ConstraintLayout root holds one required TextView under R.id.tvThumb,
 * exposed under two field names. bind is the only factory and there is no inflate, so the caller
 * must already have the inflated view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synelin.R;

import androidx.viewbinding.ViewBindings;

public final class ThumbBinding {
   @NonNull
   public final ConstraintLayout root;

   @NonNull
   public final TextView tvThumb;

   /** The same view as tvThumb, under the name the screens use. */
   @NonNull
   public final TextView thumbText;

   public ThumbBinding(@NonNull ConstraintLayout root, @NonNull TextView tvThumb) {
      this.root = root;
      this.tvThumb = tvThumb;
      this.thumbText = tvThumb;
   }

   @NonNull
   public static ThumbBinding bind(@NonNull View rootView) {
      // With a single lookup there is no running id; the missing-view branch names R.id.tvThumb
      // directly.
      TextView thumb = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvThumb);
      if (thumb != null) {
         return new ThumbBinding((ConstraintLayout)rootView, thumb);
      } else {
         String resourceName = rootView.getResources().getResourceName(R.id.tvThumb);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }
}
