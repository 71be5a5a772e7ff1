/*
 * Gives typed access to the views of the R.layout.activity_event layout: four chips in a
 * horizontal scroll view, an included app bar, an image, a progress bar, a RecyclerView, two text
 * views and a plain view. inflate reads that layout and passes the result to bind, which finds
 * each child in order and constructs the binding only after all of them are present. A missing
 * child raises a NullPointerException naming its id. The four chips are also stored under a second
 * field name, and the root layout fills root, container and clEvent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.synelin.R;
import com.google.android.material.chip.Chip;

import androidx.viewbinding.ViewBindings;

public final class EventBinding {
   @NonNull
   public final AppBarBinding appBar;

   @NonNull
   public final Chip chipFifteen;

   @NonNull
   public final Chip chipSevenDays;

   @NonNull
   public final Chip chipThirtyDays;

   @NonNull
   public final Chip chipTwoDays;

   /**
    * When built by bind this is the same object as root and clEvent.
    */
   @NonNull
   public final ConstraintLayout container;

   @NonNull
   public final HorizontalScrollView daysChipsScroll;

   @NonNull
   public final ImageView filterButton;

   /**
    * Typed as a plain View because bind looks it up without a cast.
    */
   @NonNull
   public final View filterActiveIndicator;

   @NonNull
   public final ProgressBar progressBar;

   @NonNull
   public final RecyclerView eventsList;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final TextView noSwimDataText;

   @NonNull
   public final ConstraintLayout root;

   // The same views under the names the screens use.
   public final ConstraintLayout clEvent;
   public final Chip fifteenDaysChip;
   public final Chip sevenDaysChip;
   public final Chip thirtyDaysChip;
   public final Chip twoDaysChip;

   /**
    * The parameter order differs from the field order: container comes sixth and appBar eighth, so
    * a direct caller must follow this signature, not the declarations.
    */
   public EventBinding(@NonNull ConstraintLayout root, @NonNull Chip chipFifteen, @NonNull Chip chipSevenDays, @NonNull Chip chipThirtyDays, @NonNull Chip chipTwoDays, 
         @NonNull ConstraintLayout container, @NonNull HorizontalScrollView daysChipsScroll, @NonNull AppBarBinding appBar, @NonNull ImageView filterButton, 
         @NonNull ProgressBar progressBar, @NonNull RecyclerView eventsList, @NonNull TextView titleText, @NonNull TextView noSwimDataText, @NonNull View filterActiveIndicator) {
      this.root = root;
      this.chipFifteen = chipFifteen;
      this.chipSevenDays = chipSevenDays;
      this.chipThirtyDays = chipThirtyDays;
      this.chipTwoDays = chipTwoDays;
      this.container = container;
      this.daysChipsScroll = daysChipsScroll;
      this.appBar = appBar;
      this.filterButton = filterButton;
      this.progressBar = progressBar;
      this.eventsList = eventsList;
      this.titleText = titleText;
      this.noSwimDataText = noSwimDataText;
      this.filterActiveIndicator = filterActiveIndicator;
      // clEvent receives root, the first argument.
      this.clEvent = root;
      this.fifteenDaysChip = chipFifteen;
      this.sevenDaysChip = chipSevenDays;
      this.thirtyDaysChip = chipThirtyDays;
      this.twoDaysChip = chipTwoDays;
   }

   @NonNull
   public static EventBinding bind(@NonNull View rootView) {
      // id of the view being looked up, reported if it is missing
      int id = R.id.chipFifteen;
      // Lookups run through the four chips, then the scroll view, the app bar, the filter image,
      // the progress bar, the list, the two texts and the indicator view; id follows the current
      // step for the error message.
      Chip fifteen = (Chip)ViewBindings.findChildViewById(rootView, R.id.chipFifteen);
      if (fifteen != null) {
         id = R.id.chipSevenDays;
         Chip sevenDays = (Chip)ViewBindings.findChildViewById(rootView, R.id.chipSevenDays);
         if (sevenDays != null) {
            id = R.id.chipThirtyDays;
            Chip thirtyDays = (Chip)ViewBindings.findChildViewById(rootView, R.id.chipThirtyDays);
            if (thirtyDays != null) {
               id = R.id.chipTwoDays;
               Chip twoDays = (Chip)ViewBindings.findChildViewById(rootView, R.id.chipTwoDays);
               if (twoDays != null) {
                  // The root is cast only after all four chips are found, so a layout missing a
                  // chip reports that chip by name before any ClassCastException can come from the
                  // root.
                  ConstraintLayout layout = (ConstraintLayout)rootView;
                  id = R.id.hslDaysChips;
                  HorizontalScrollView scroll = (HorizontalScrollView)ViewBindings.findChildViewById(rootView, R.id.hslDaysChips);
                  if (scroll != null) {
                     id = R.id.incAppBar;
                     View appBarView = ViewBindings.findChildViewById(rootView, R.id.incAppBar);
                     if (appBarView != null) {
                        // AppBarBinding.bind receives only the included view, not the whole root.
                        AppBarBinding appBarBinding = AppBarBinding.bind(appBarView);
                        id = R.id.ivFilter;
                        ImageView filter = (ImageView)ViewBindings.findChildViewById(rootView, R.id.ivFilter);
                        if (filter != null) {
                           id = R.id.progressBarEvent;
                           ProgressBar progress = (ProgressBar)ViewBindings.findChildViewById(rootView, R.id.progressBarEvent);
                           if (progress != null) {
                              id = R.id.ryEvents;
                              RecyclerView events = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.ryEvents);
                              if (events != null) {
                                 id = R.id.textView25;
                                 TextView title = (TextView)ViewBindings.findChildViewById(rootView, R.id.textView25);
                                 if (title != null) {
                                    id = R.id.tvNoSwimData;
                                    TextView noSwimData = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvNoSwimData);
                                    if (noSwimData != null) {
                                       id = R.id.viewFilterActive;
                                       View filterActive = ViewBindings.findChildViewById(rootView, R.id.viewFilterActive);
                                       if (filterActive != null) {
                                          // layout fills both root and container, and the
                                          // constructor's alias assignments make it clEvent too.
                                          return new EventBinding(layout, fifteen, sevenDays, thirtyDays, twoDays, layout, scroll, appBarBinding, filter, progress, events, title, noSwimData, filterActive);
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

      // For example, if R.id.ryEvents is absent, every earlier lookup has passed, id is
      // R.id.ryEvents, and the message ends with that resource's name.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static EventBinding inflate(@NonNull LayoutInflater inflater) {
      // Same as the three-argument form with a null parent and no attach.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static EventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Attach is false; a non-null parent only supplies layout params and attaching happens
      // below, so bind receives the layout root.
      View view = inflater.inflate(R.layout.activity_event, parent, false);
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
