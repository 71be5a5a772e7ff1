/*
 * Gives typed access to the views of the item_swim_calendar layout: a calendar view, an included
 * days header, a container layout and text views for totals, title and an empty-data note. inflate
 * creates the tree unattached and passes it to bind. bind finds each child in a fixed order and
 * returns the holder, or throws a NullPointerException naming the first absent id. The alias
 * fields only repeat references already held, so either name reaches the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.synelin.R;
import com.kizitonwose.calendar.view.CalendarView;

public final class SwimCalendarItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * The days header is an included layout held as a RootLinearLayoutBinding built in bind, not as
   * a raw view.
   */
  @NonNull
  public final RootLinearLayoutBinding daysHeaderLayout;

  @NonNull
  public final LinearLayout lvCalendar;

  @NonNull
  public final TextView textViewTotalSwims;

  @NonNull
  public final TextView tvNoSwimData;

  @NonNull
  public final TextView tvTitleCalendar;

  @NonNull
  public final TextView tvTotalSwims;

  // The same views under the names the screens use.
  public final RootLinearLayoutBinding daysHeader;
  public final TextView noSwimDataLabel;
  public final TextView titleLabel;
  /**
   * totalSwimsLabel points at textViewTotalSwims, while totalSwimsValue points at tvTotalSwims.
   * These are two distinct views found by separate ids, so swapping the assignments would send
   * text to the other view.
   */
  public final TextView totalSwimsLabel;
  public final TextView totalSwimsValue;

  public SwimCalendarItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ConstraintLayout rootContainer,
      @NonNull RootLinearLayoutBinding daysHeaderLayout, @NonNull LinearLayout lvCalendar,
      @NonNull TextView textViewTotalSwims, @NonNull TextView tvNoSwimData,
      @NonNull TextView tvTitleCalendar, @NonNull TextView tvTotalSwims) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.rootContainer = rootContainer;
    this.daysHeaderLayout = daysHeaderLayout;
    this.lvCalendar = lvCalendar;
    this.textViewTotalSwims = textViewTotalSwims;
    this.tvNoSwimData = tvNoSwimData;
    this.tvTitleCalendar = tvTitleCalendar;
    this.tvTotalSwims = tvTotalSwims;
    this.daysHeader = daysHeaderLayout;
    this.noSwimDataLabel = tvNoSwimData;
    this.titleLabel = tvTitleCalendar;
    this.totalSwimsLabel = textViewTotalSwims;
    this.totalSwimsValue = tvTotalSwims;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwimCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since the root is added to it by hand
    // after an unattached inflate.
    View root = inflater.inflate(R.layout.item_swim_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwimCalendarItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, R.id.calendarView);
      if (calendarView == null) {
        break missingId;
      }

      // The root is cast only after calendarView is found. A missing calendar is therefore
      // reported first, and a root of the wrong type then fails here with ClassCastException.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.daysHeaderLayout;
      View daysHeaderLayout = ViewBindings.findChildViewById(rootView, R.id.daysHeaderLayout);
      if (daysHeaderLayout == null) {
        break missingId;
      }
      // The header view found by id is wrapped with RootLinearLayoutBinding.bind, and that holder
      // is kept as both daysHeaderLayout and daysHeader.
      RootLinearLayoutBinding binding_daysHeaderLayout = RootLinearLayoutBinding.bind(daysHeaderLayout);

      id = R.id.lvCalendar;
      LinearLayout lvCalendar = ViewBindings.findChildViewById(rootView, R.id.lvCalendar);
      if (lvCalendar == null) {
        break missingId;
      }

      id = R.id.textViewTotalSwims;
      TextView textViewTotalSwims = ViewBindings.findChildViewById(rootView, R.id.textViewTotalSwims);
      if (textViewTotalSwims == null) {
        break missingId;
      }

      id = R.id.tvNoSwimData;
      TextView tvNoSwimData = ViewBindings.findChildViewById(rootView, R.id.tvNoSwimData);
      if (tvNoSwimData == null) {
        break missingId;
      }

      id = R.id.tvTitleCalendar;
      TextView tvTitleCalendar = ViewBindings.findChildViewById(rootView, R.id.tvTitleCalendar);
      if (tvTitleCalendar == null) {
        break missingId;
      }

      id = R.id.tvTotalSwims;
      TextView tvTotalSwims = ViewBindings.findChildViewById(rootView, R.id.tvTotalSwims);
      if (tvTotalSwims == null) {
        break missingId;
      }

      // The same rootContainer fills the rootView and rootContainer parameters, so both fields
      // hold the layout root.
      return new SwimCalendarItemBinding(rootContainer, calendarView, rootContainer,
          binding_daysHeaderLayout, lvCalendar, textViewTotalSwims, tvNoSwimData, tvTitleCalendar,
          tvTotalSwims);
    }
    // For example, if every view through tvNoSwimData is present but tvTitleCalendar is not, id is
    // R.id.tvTitleCalendar and its resource name is placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
