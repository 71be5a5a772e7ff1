/*
 * Renders one single-month calendar per PoolProMonth item in a RecyclerView, marking each day that
 * has swims with a dot whose size reflects that day's swim count. For each row, bind converts the
 * month's visits to millisecond times in place and builds the Swim list and min/max/total stats
 * through PoolUtils. It then fills the total and title labels, and bindCalendar configures the
 * calendar view and installs a SwimDayBinder. The calendar library then calls SwimDayBinder.bind
 * for every cell, which looks up the swim for that date and shows either the sized dot or the day
 * number.
 */
package app.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.synelin.R
import com.synelin.data.entity.poolqye.CalMinMaxTotal
import com.synelin.data.entity.poolqye.Swim
import com.synelin.data.entity.poolqye.poolhealth.PoolProMonth
import com.synelin.data.entity.poolqye.profile.PoolProVisit
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.daysOfWeek
import com.kizitonwose.calendar.core.firstDayOfWeekFromLocale
import com.kizitonwose.calendar.view.MonthDayBinder
import app.binding.SwimCalendarItemBinding
import util.PoolUtils
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Locale

class SwimCalendarAdapter(
    val context: Context,
    private var swimDataMonthly: ArrayList<PoolProMonth>
) : RecyclerView.Adapter<SwimCalendarAdapter.SwimCalendarHolder>() {

    private val tag = "SwimCalendarData"
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwimCalendarHolder {
        val binding = SwimCalendarItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SwimCalendarHolder(binding = binding)
    }

    override fun onBindViewHolder(holder: SwimCalendarHolder, position: Int) {
        // Each adapter position maps to one PoolProMonth, and the holder rebuilds the whole
        // calendar from it on every bind.
        val swimMonth = swimDataMonthly[position]
        holder.bind(calMonth = swimMonth)
    }

    /**
     * Replaces the list reference rather than copying it, then notifyDataSetChanged rebinds every
     * visible row, so each calendar is rebuilt from the new months.
     */
    fun setMonthlyData(swimDataMonthly: ArrayList<PoolProMonth>) {
        this.swimDataMonthly = swimDataMonthly
        notifyDataSetChanged()
    }

    override fun getItemCount() = swimDataMonthly.size

    inner class SwimCalendarHolder(private val binding: SwimCalendarItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun bindCalendar(swims: ArrayList<Swim>, calMinMaxTotal: CalMinMaxTotal) {
            val daysOfWeek = daysOfWeek()
            // Defaults to the current month when there are no swims, so an empty row still shows a
            // calendar page.
            var currentMonth: YearMonth = YearMonth.now()
            if (swims.isNotEmpty()) {
                val calendar = Calendar.getInstance()
                // The month comes from the first swim's date only; the other swims' dates are not
                // consulted. Calendar.MONTH is zero-based, hence the +1: a date in March gives 2,
                // so YearMonth.of(year, 3).
                calendar.timeInMillis = swims[0].date.time
                currentMonth = YearMonth.of(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1
                )
            }

            val firstDayOfWeek = firstDayOfWeekFromLocale()
            // Label the header's day views with the narrow names of the week's days.
            val childCount = binding.daysHeader.container.childCount
            // daysOfWeek() with no argument starts from the locale's first day, the same value
            // passed to setup below, so header labels line up with the grid columns. The loop
            // indexes daysOfWeek by child position, so the header container must hold no more than
            // seven children, and names are always English whatever the device locale.
            for (i in 0 until childCount) {
                (binding.daysHeader.container.getChildAt(i) as TextView).text =
                    daysOfWeek[i].getDisplayName(
                        TextStyle.NARROW,
                        Locale.ENGLISH,
                    ).toString()
            }
            // Define day binder
            binding.calendarView.dayBinder =
                SwimDayBinder(
                    swims,
                    calMinMaxTotal,
                    this@SwimCalendarAdapter
                )
            // Set data's range for the calendar and set it to current page
            binding.calendarView.setup(currentMonth, currentMonth, firstDayOfWeek)
            // Start and end are the same month, so setup yields a one-page calendar and the scroll
            // shows that page; the SwimDayBinder installed just before carries this row's swims
            // and stats, so the cells are drawn from current data.
            binding.calendarView.scrollToMonth(currentMonth)
        }

        fun bind(calMonth: PoolProMonth) {
            // A null or empty visit list skips PoolUtils entirely and shows an empty current-month
            // calendar with zero totals; each label is still assigned because a recycled holder
            // may carry text from a previous row.
            if (calMonth.poolProVisit.isNullOrEmpty()) {
                bindCalendar(swims = arrayListOf(), calMinMaxTotal = CalMinMaxTotal(0, 0, 0))
                binding.noSwimDataLabel.visibility = View.VISIBLE
                binding.titleLabel.text = ""
                binding.totalSwimsValue.text =
                    context.resources.getString(R.string.total_swim)
                binding.totalSwimsLabel.text = "0"
                return
            }
            binding.noSwimDataLabel.visibility = View.GONE
            // The isNullOrEmpty check above guarantees the list is non-null here.
            bindVisits(calMonth.poolProVisit!!)
            // The title is set from the first visit's miliSecond after bindVisits fills it in.
            binding.titleLabel.text =
                context.resources.getString(
                    R.string.swims_data,
                    PoolUtils.getMonthName(calMonth.poolProVisit!![0].miliSecond),
                )

        }

        private fun bindVisits(swimsVisits: ArrayList<PoolProVisit>) {
            try {
                // Convert each visit's timestamp to milliseconds.
                for (i in swimsVisits.indices) {
                    // apply mutates the visit objects themselves, so the caller's PoolProVisit
                    // list keeps the parsed miliSecond values that bind later reads for the title.
                    swimsVisits[i].apply { miliSecond = PoolUtils.parseTimestampToMillis(swimsVisits[i].timestamp) }
                }

                val swims = PoolUtils.buildSwimList(swimsVisits)

                // The min and max returned here are what SwimDayBinder uses to scale each day's
                // dot size.
                val calMinMaxTotal = PoolUtils.getSwimCountStats(swims)

                val totalSwims = PoolUtils.getTotalVisits(swimsVisits)

                // A total below 1 uses R.string.total_swim and any total of 1 or more uses
                // R.string.total_swims; the number itself goes in the separate totalSwimsLabel
                // view.
                if (totalSwims < 1) {
                    binding.totalSwimsValue.text =
                        context.resources.getString(R.string.total_swim)

                } else {
                    binding.totalSwimsValue.text =
                        context.resources.getString(R.string.total_swims)
                }
                binding.totalSwimsLabel.text = totalSwims.toString()
                bindCalendar(swims, calMinMaxTotal)
            } catch (exception: Exception) {
                // Any exception from parsing or building the lists falls back to an empty
                // current-month calendar and is only logged; labels already assigned earlier in
                // the try keep their values.
                bindCalendar(swims = arrayListOf(), calMinMaxTotal = CalMinMaxTotal(0, 0, 0))
                Log.d(tag, "setCalendar: exception=$exception")
            }
        }
    }

    /**
     * Created anew on every row bind, so each calendar's cells read only that row's swims and
     * stats; adapter is held for its context, which the dp-to-pixel conversion needs.
     */
    class SwimDayBinder(
        private val swims: ArrayList<Swim>,
        private val calMinMaxTotal: CalMinMaxTotal,
        private val adapter: SwimCalendarAdapter
    ) :
        MonthDayBinder<PoolUtils.CalendarViewHolder> {

        override fun bind(container: PoolUtils.CalendarViewHolder, calendarDay: CalendarDay) {
            // This property can be either TextView or View depending on
            // a day's position and if it represents an event.
            val view: View
            // Only cells inside the displayed month can show data; leading and trailing days from
            // neighbouring months fall to the else branch and are blanked.
            if (calendarDay.position == DayPosition.MonthDate) {
                val swim = PoolUtils.findSwimOnDate(calendarDay.date, swims)
                // Check if there are any events on this date
                if (swim != null) {
                    view = container.viewEvent // Event Dot View.
                    // Hide the day label because there is an event.
                    container.viewDay.visibility = View.INVISIBLE
                    view.visibility = View.VISIBLE
                    "${
                        PoolUtils.getEventDotSize(
                            swim.swimsCount,
                            calMinMaxTotal.min,
                            calMinMaxTotal.max,
                            true
                        )
                    } ${
                        PoolUtils.dpToPx(
                            PoolUtils.getEventDotSize(
                                swim.swimsCount,
                                calMinMaxTotal.min,
                                calMinMaxTotal.max,
                                true
                            ),
                            adapter.context
                        )
                    }"

                    // Width and height get the same pixel size: getEventDotSize rates the day's
                    // swimsCount against the month's min and max, and dpToPx converts it.
                    // Reassigning layoutParams makes the view lay out again at that size.
                    view.apply {
                        val layoutParams = view.layoutParams
                        layoutParams.width = PoolUtils.dpToPx(
                            PoolUtils.getEventDotSize(
                                swim.swimsCount,
                                calMinMaxTotal.min,
                                calMinMaxTotal.max,
                                true
                            ),
                            adapter.context
                        )
                        layoutParams.height = PoolUtils.dpToPx(
                            PoolUtils.getEventDotSize(
                                swim.swimsCount,
                                calMinMaxTotal.min,
                                calMinMaxTotal.max,
                                true
                            ),
                            adapter.context
                        )
                        view.layoutParams = layoutParams
                    }
                    // Returning here skips the final line that hides the dot, which would
                    // otherwise undo the VISIBLE just set.
                    return
                } else {
                    view = container.viewDay // Day Label TextView.
                    // Show the day label, there are no events.
                    view.visibility = View.VISIBLE
                    // Cell containers are reused across dates, so every path sets both views'
                    // visibility to clear state left by an earlier day.
                    container.viewDay.text = calendarDay.date.dayOfMonth.toString()
                }
            } else {
                // Days that don't belong to the month will be hidden.
                view = container.viewDay
                view.visibility = View.INVISIBLE
            }
            // Hide the dot view since there is no event to show.
            container.viewEvent.visibility = View.INVISIBLE
        }

        /**
         * Called by the calendar library once per cell view to wrap it; bind then receives that
         * holder for whichever date the cell shows.
         */
        override fun create(view: View) =
            PoolUtils.CalendarViewHolder(view)
    }
}
