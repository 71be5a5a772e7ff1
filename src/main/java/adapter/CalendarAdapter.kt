/*
 * Shows each PoolProMonth as one page with a single-month calendar. The holder's bind turns the
 * month's visits into Swim records via PoolUtils and picks the month to show from the first swim.
 * It then fills the title, the total and the weekday header, and installs a VisitDayBinder built
 * from the swims and their count statistics. That binder draws each day cell, replacing the day
 * number with a dot sized between the month's minimum and maximum counts.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.CalendarBinding
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.daysOfWeek
import com.kizitonwose.calendar.core.firstDayOfWeekFromLocale
import com.kizitonwose.calendar.view.MonthDayBinder
import com.synelin.R
import com.synelin.data.entity.poolqye.CalMinMaxTotal
import com.synelin.data.entity.poolqye.Swim
import com.synelin.data.entity.poolqye.poolhealth.PoolProMonth
import util.PoolUtils
import java.time.Instant
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.TextStyle
import java.util.Locale

/**
 * The pool-pro visits calendar of the pool-health screen (item_calendar): one month per page, a
 * dot on each day with visits, sized by that day's count, and the month's visit total.
 */
class CalendarAdapter(
    val context: Context,
    private var months: ArrayList<PoolProMonth>,
    private val listener: CalendarListener
) : RecyclerView.Adapter<CalendarAdapter.CalendarHolder>() {

    /** The screen that shows the calendar; a tap on a month opens its pool-pro events. */
    interface CalendarListener {
        fun openFilterScreen()
    }

    fun setEvents(months: ArrayList<PoolProMonth>) {
        this.months = months
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CalendarHolder(CalendarBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CalendarHolder, position: Int) = holder.bind(months[position])

    override fun getItemCount() = months.size

    inner class CalendarHolder(private val binding: CalendarBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(month: PoolProMonth) {
            val visits = month.poolProVisit.orEmpty()
            binding.noSwimDataText.visibility = if (visits.isEmpty()) View.VISIBLE else View.GONE
            // If PoolUtils throws anything while building the list, the page shows a month with no
            // dots instead of crashing.
            val swims = try { PoolUtils.buildSwimList(ArrayList(visits)) } catch (e: Exception) { ArrayList() }
            // The page's month comes from the first swim's timestamp in the device's time zone.
            // With no swims it falls back to the current month, so an empty list viewed in March
            // shows March.
            val shown = swims.firstOrNull()?.let { YearMonth.from(Instant.ofEpochMilli(it.date.time).atZone(ZoneId.systemDefault())) }
                ?: YearMonth.now()
            binding.calendarTitle.text = context.getString(
                R.string.pool_pro_visit_value,
                shown.month.getDisplayName(TextStyle.FULL, Locale.ENGLISH)
            )
            val total = PoolUtils.getTotalVisits(ArrayList(visits))
            binding.totalSwimsText.text = total.toString()
            // The singular label is used only for exactly one visit, so zero reads as plural.
            binding.totalVisitsText.text = context.getString(if (total == 1) R.string.total_visit else R.string.total_visits)

            val days = daysOfWeek()
            val header = binding.daysHeader.contentLayout
            // The labels follow daysOfWeek() while the grid starts at firstDayOfWeekFromLocale(),
            // so both must give the same first day for labels to line up. Extra header children
            // keep their old text.
            for (i in 0 until minOf(header.childCount, days.size)) {
                (header.getChildAt(i) as? TextView)?.text = days[i].getDisplayName(TextStyle.NARROW, Locale.ENGLISH)
            }
            // A new binder on every bind keeps a recycled holder from drawing the previous month's
            // swims or scale.
            binding.calendarView.dayBinder = VisitDayBinder(swims, PoolUtils.getSwimCountStats(swims))
            binding.calendarView.setup(shown, shown, firstDayOfWeekFromLocale())
            binding.calendarView.scrollToMonth(shown)
            binding.root.setOnClickListener { listener.openFilterScreen() }
        }
    }

    private inner class VisitDayBinder(
        private val swims: ArrayList<Swim>,
        private val stats: CalMinMaxTotal
    ) : MonthDayBinder<PoolUtils.CalendarViewHolder> {

        override fun create(view: View) = PoolUtils.CalendarViewHolder(view)

        override fun bind(container: PoolUtils.CalendarViewHolder, data: CalendarDay) {
            // Only days inside the shown month are matched to a swim, so leading and trailing days
            // of neighbouring months never get a dot.
            val swim = if (data.position == DayPosition.MonthDate) PoolUtils.findSwimOnDate(data.date, swims) else null
            container.viewDay.text = data.date.dayOfMonth.toString()
            // INVISIBLE rather than GONE keeps every cell's space, so the grid does not shift. A
            // day with a swim shows its dot in place of its number.
            container.viewDay.visibility =
                if (data.position == DayPosition.MonthDate && swim == null) View.VISIBLE else View.INVISIBLE
            if (swim == null) {
                container.viewEvent.visibility = View.INVISIBLE
                return
            }
            // The dot size in dp comes from this day's count against the month's min and max, then
            // is turned into pixels. layoutParams is reassigned so the view lays out again at the
            // new size.
            val size = PoolUtils.dpToPx(PoolUtils.getEventDotSize(swim.swimsCount, stats.min, stats.max, true), context)
            container.viewEvent.layoutParams = container.viewEvent.layoutParams.apply { width = size; height = size }
            container.viewEvent.visibility = View.VISIBLE
        }
    }
}
