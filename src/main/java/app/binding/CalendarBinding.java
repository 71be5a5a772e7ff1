/*
 * Holds typed references to the views of the calendar item layout, so callers can reach them
 * without repeated lookups. inflate builds the tree from R.layout.item_calendar, optionally adds
 * it to a parent, and hands it to bind. bind finds each required child by id and wraps the days
 * header in its own RootLinearLayoutBinding. It then either returns a fully filled binding or
 * throws, naming the first view it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synelin.R;
import com.kizitonwose.calendar.view.CalendarView;

import androidx.viewbinding.ViewBindings;

public final class CalendarBinding {
  public final ConstraintLayout rootView;

  public final CalendarView calendarView;

  /**
   * Points at the same object as rootView whenever bind builds the binding, because bind fills it
   * by casting the root rather than by an id lookup.
   */
  public final ConstraintLayout rootContainer;

  /**
   * Holds the header subtree wrapped by RootLinearLayoutBinding.bind, not the bare view.
   */
  public final RootLinearLayoutBinding daysHeader;

  public final LinearLayout calendarList;

  public final TextView totalSwimsText;

  public final TextView noSwimDataText;

  public final TextView calendarTitle;

  public final TextView totalVisitsText;

  public CalendarBinding(ConstraintLayout rootView, CalendarView calendarView,
      ConstraintLayout rootContainer, RootLinearLayoutBinding daysHeader,
      LinearLayout calendarList, TextView totalSwimsText,
      TextView noSwimDataText, TextView calendarTitle,
      TextView totalVisitsText) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.rootContainer = rootContainer;
    this.daysHeader = daysHeader;
    this.calendarList = calendarList;
    this.totalSwimsText = totalSwimsText;
    this.noSwimDataText = noSwimDataText;
    this.calendarTitle = calendarTitle;
    this.totalVisitsText = totalVisitsText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CalendarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view separately means bind always receives
    // the layout's own root. Passing true to inflate would return the parent instead. When
    // attachToParent is true, parent must be non-null for addView to work.
    View root = inflater.inflate(R.layout.item_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CalendarBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // A null lookup breaks out of this labeled block, which skips the constructor and falls
    // through to the throw below. Checks run in the order written. If calendarView and lvCalendar
    // were both absent, the message would name calendarView's id.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // This cast runs after the first lookup. A root that is not a ConstraintLayout therefore
      // fails with ClassCastException only once calendarView has been found.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.daysHeaderLayout;
      View daysHeader = ViewBindings.findChildViewById(rootView, id);
      if (daysHeader == null) {
        break missingId;
      }
      RootLinearLayoutBinding daysHeaderBinding = RootLinearLayoutBinding.bind(daysHeader);

      id = R.id.lvCalendar;
      LinearLayout calendarList = ViewBindings.findChildViewById(rootView, id);
      if (calendarList == null) {
        break missingId;
      }

      id = R.id.textViewTotalSwims;
      TextView totalSwimsText = ViewBindings.findChildViewById(rootView, id);
      if (totalSwimsText == null) {
        break missingId;
      }

      id = R.id.tvNoSwimData;
      TextView noSwimDataText = ViewBindings.findChildViewById(rootView, id);
      if (noSwimDataText == null) {
        break missingId;
      }

      id = R.id.tvTitleCalendar;
      TextView calendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (calendarTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalVisits;
      TextView totalVisitsText = ViewBindings.findChildViewById(rootView, id);
      if (totalVisitsText == null) {
        break missingId;
      }

      return new CalendarBinding((ConstraintLayout) rootView, calendarView, rootContainer,
          daysHeaderBinding, calendarList, totalSwimsText, noSwimDataText, calendarTitle,
          totalVisitsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
