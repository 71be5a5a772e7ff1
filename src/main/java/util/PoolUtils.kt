/*
 * Stateless helpers shared by the app's screens. The swim and pool-health helpers turn server
 * lists into display data: timestamps become epoch milliseconds through parseTimestampToMillis,
 * and localDate turns those into days of the device zone. Those days then fill day and month
 * fields, group entries by month, and feed chart entries and markers. Dialogs are built with
 * MaterialAlertDialogBuilder and report the user's choice through a callback. Analytics calls do
 * nothing until Firebase is initialised.
 */
package util

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Environment
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.kizitonwose.calendar.view.ViewContainer
import com.synelin.R
import com.synelin.data.entity.event.Event
import com.synelin.data.entity.poolqye.CalMinMaxTotal
import com.synelin.data.entity.poolqye.EventFilterSelected
import com.synelin.data.entity.poolqye.MarkerWithIndex
import com.synelin.data.entity.poolqye.SpinnerData
import com.synelin.data.entity.poolqye.Swim
import com.synelin.data.entity.poolqye.poolhealth.MonthYear
import com.synelin.data.entity.poolqye.poolhealth.PoolHealth
import com.synelin.data.entity.poolqye.poolhealth.PoolHealthMonth
import com.synelin.data.entity.poolqye.poolhealth.PoolHealthResponse
import com.synelin.data.entity.poolqye.poolhealth.PoolProMonth
import com.synelin.data.entity.poolqye.profile.PetPersonCalculate
import com.synelin.data.entity.poolqye.profile.PetPersonSwim
import com.synelin.data.entity.poolqye.profile.PoolProVisit
import com.synelin.data.entity.poolqye.profile.SwimDetailMonth
import com.synelin.data.entity.poolqye.swim.SwimDetailResponse
import com.synelin.data.enum_.EventCode
import java.io.File
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * The app's shared helpers: network check, snackbar and dialogs, date and time formatting, swim and
 * pool-health statistics, chart and filter-list set-up, the documents folders and analytics.
 * Timestamps from the server without a zone are read as UTC; days and months are those of the
 * device's time zone.
 */
object PoolUtils {

    /**
     * The dot sizes in dp that getEventDotSize scales between.
     */
    private const val MIN_DOT_DP = 6
    private const val MAX_DOT_DP = 20

    // ---- network -------------------------------------------------------------------------------

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        // A missing manager or no active network both read as offline.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }

    // ---- analytics -----------------------------------------------------------------------------

    /** Firebase is used only once the app has initialised it (no google-services set-up, no log). */
    private fun analyticsReady(context: Context): Boolean = FirebaseApp.getApps(context).isNotEmpty()

    /**
     * Logs the event with its description as a single parameter. It returns without error when
     * Firebase is not set up.
     */
    fun logAnalyticsEvent(event: String, description: String, context: Context) {
        if (!analyticsReady(context)) return
        Firebase.analytics.logEvent(event) { param("description", description) }
    }

    fun logScreenView(screen: String, context: Context) {
        if (!analyticsReady(context)) return
        // Reports the screen as both the name and the class of a screen_view event.
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, screen)
            param(FirebaseAnalytics.Param.SCREEN_CLASS, screen)
        }
    }

    // ---- snackbar and dialogs ------------------------------------------------------------------

    /** A long snackbar on [anchor]; a success one is tinted and carries a tick. */
    fun showSnackbar(anchor: View, message: String, context: Context?, isSuccess: Boolean) {
        // A null context falls back to the anchor's own.
        val context = context ?: anchor.context
        val snackbar = Snackbar.make(anchor, message, Snackbar.LENGTH_LONG)
        val text = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        // Up to five lines are allowed, so longer messages are not cut to the default line count.
        text.maxLines = 5
        if (isSuccess) {
            snackbar.view.setBackgroundColor(ContextCompat.getColor(context, R.color.aqua_dark))
            text.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_check_white, 0)
            // The 8 dp gap is converted for the current density, so the tick sits at the same
            // visual distance on every screen.
            text.compoundDrawablePadding = dpToPx(8, context)
        }
        snackbar.show()
    }

    /** A non-cancelable spinner dialog with an optional message; created, not shown. */
    fun showProgressDialogDefault(context: Context, message: String? = null): Dialog {
        // The caller must show the dialog and later dismiss it. Because it is not cancelable, back
        // and outside touches leave it open.
        val dialog = Dialog(context)
        val padding = dpToPx(20, context)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(context))
            if (!message.isNullOrEmpty()) {
                addView(TextView(context).apply {
                    text = message
                    setTextColor(Color.WHITE)
                    gravity = Gravity.CENTER
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                })
            }
        }
        dialog.setContentView(content)
        dialog.setCancelable(false)
        // A transparent window background leaves only the spinner and text visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    /**
     * Shared by the yes/no dialogs. Either button dismisses first, then reports true for positive
     * and false for negative. The dialog is not cancelable, so one of the two buttons must be
     * pressed and the callback always runs once.
     */
    private fun yesNoDialog(
        context: Context, title: String?, message: String?, positive: Int, negative: Int,
        callback: (Boolean) -> Unit
    ) {
        MaterialAlertDialogBuilder(context, R.style.AlertDialog)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(positive) { dialog, _ -> dialog.dismiss(); callback(true) }
            .setNegativeButton(negative) { dialog, _ -> dialog.dismiss(); callback(false) }
            .show()
    }

    fun showConfirmDialog(message: String, context: Context, callback: (Boolean) -> Unit) =
        yesNoDialog(context, null, message, R.string.dialog_yes, R.string.dialog_no, callback)

    /** Asks to open the plans; true means the user chose Subscribe. */
    fun showSubscribeDialog(context: Context, callback: (Boolean) -> Unit) = yesNoDialog(
        context, context.getString(R.string.dialog_subscribe_title),
        context.getString(R.string.dialog_subscribe_message), R.string.dialog_subscribe,
        R.string.dialog_not_now, callback
    )

    /**
     * A single OK button. Unlike the yes/no dialogs this one stays cancelable, and closing it with
     * back does not run the callback.
     */
    fun showInfoDialog(message: String, context: Context, callback: () -> Unit) {
        MaterialAlertDialogBuilder(context, R.style.AlertDialog)
            .setMessage(message)
            .setPositiveButton(R.string.dialog_ok) { dialog, _ -> dialog.dismiss(); callback() }
            .show()
    }

    fun showSubtitleDialog(title: String, subtitle: String, context: Context, callback: (Boolean) -> Unit) =
        yesNoDialog(context, title, subtitle, R.string.dialog_yes, R.string.dialog_no, callback)

    fun showUrlChangeDialog(title: String, context: Context, callback: (Boolean) -> Unit) =
        yesNoDialog(context, title, null, R.string.dialog_yes, R.string.dialog_cancel, callback)

    /**
     * The body and the description are shown as one message, separated by a blank line.
     */
    fun showEmergencyDialog(
        title: String, body: String, description: String, context: Context, callback: (Boolean) -> Unit
    ) = yesNoDialog(context, title, "$body\n\n$description", R.string.dialog_yes, R.string.dialog_no, callback)

    // ---- dates and times -----------------------------------------------------------------------

    /** Re-formats [date] from one pattern to another (English names); null when it does not parse. */
    fun convertDateFormat(date: String?, fromPattern: String, toPattern: String): String? {
        // Both patterns use English month and day names whatever the device locale. Empty input
        // gives null before any parsing.
        if (date.isNullOrEmpty()) return null
        return try {
            val parsed = SimpleDateFormat(fromPattern, Locale.ENGLISH).parse(date) ?: return null
            SimpleDateFormat(toPattern, Locale.ENGLISH).format(parsed)
        } catch (e: Exception) {
            null
        }
    }

    /** A server ISO timestamp as local "MMM dd, yyyy hh:mm a"; null when it does not parse. */
    fun formatDateString(iso: String?): String? {
        if (iso.isNullOrEmpty()) return null
        return try {
            // Accepts every form parseTimestampToMillis accepts, then shows it in the device zone.
            // hh with a gives a 12-hour clock with AM or PM.
            formatMillis(parseTimestampToMillis(iso), "MMM dd, yyyy hh:mm a")
        } catch (e: Exception) {
            null
        }
    }

    /** Minutes as "h:mm" hours, e.g. 90 -> "1:30". */
    fun formatMinutesAsHours(minutes: Int): String = "%d:%02d".format(minutes / 60, minutes % 60)

    /** A duration in minutes as text, e.g. 45 -> "45 min", 90 -> "1 hr 30 min". */
    fun formatMinuteToTime(minutes: Int): String = when {
        minutes < 60 -> "$minutes min"
        // Whole hours drop the minutes, for example 120 -> "2 hr".
        minutes % 60 == 0 -> "${minutes / 60} hr"
        else -> "${minutes / 60} hr ${minutes % 60} min"
    }

    /**
     * Formatted in the device's default time zone.
     */
    fun formatMillis(millis: Long, pattern: String): String? =
        SimpleDateFormat(pattern, Locale.ENGLISH).format(Date(millis))

    fun getCurrentDate(pattern: String): String =
        SimpleDateFormat(pattern, Locale.ENGLISH).format(Date())

    private fun parseInto(text: String, pattern: String, calendar: Calendar) {
        // A null parse leaves the calendar unchanged. Unparseable text throws ParseException to
        // the caller instead.
        val parsed = SimpleDateFormat(pattern, Locale.ENGLISH).parse(text) ?: return
        calendar.time = parsed
    }

    /** Sets [calendar] to the start of the day written "d-M-yyyy". */
    fun parseDayMonthYear(text: String, calendar: Calendar) = parseInto(text, "d-M-yyyy", calendar)

    /** Sets [calendar] to the start of the day written "M-d-yyyy". */
    fun parseMonthDayYear(text: String, calendar: Calendar) = parseInto(text, "M-d-yyyy", calendar)

    /** Days since the 1st of January of this year (0 on that day): the year-to-date range. */
    fun getDayOfYear(): Long = (LocalDate.now().dayOfYear - 1).toLong()

    /** Days since this date a year ago: the last-twelve-months range. */
    fun getDaysSinceLastYear(): Long = LocalDate.now().let { ChronoUnit.DAYS.between(it.minusYears(1), it) }

    /** Milliseconds of a server timestamp (ISO, with or without zone: none means UTC; a date alone is local midnight). */
    fun parseTimestampToMillis(timestamp: String): Long {
        // Forms are tried in order, and the first success wins: with an offset, then with Z, then
        // without a zone read as UTC, then the first 10 characters read as a local date. Only the
        // last try's failure reaches the caller, as a DateTimeParseException. For example, a value
        // ending in T10:00 with no zone counts as 10:00 UTC.
        val text = timestamp.trim()
        // A return inside runCatching leaves the function on success. A failure is swallowed and
        // falls through to the next form.
        runCatching { return OffsetDateTime.parse(text).toInstant().toEpochMilli() }
        runCatching { return Instant.parse(text).toEpochMilli() }
        runCatching { return LocalDateTime.parse(text).toInstant(ZoneOffset.UTC).toEpochMilli() }
        return LocalDate.parse(text.take(10)).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
    }

    /** The month's full English name for [millis], e.g. "March". */
    fun getMonthName(millis: Long): String = formatMillis(millis, "MMMM")!!

    /** "1".."12" -> "January".."December"; any other text is returned as given. */
    fun getMonthNameFromIndex(month: String): String {
        // Surrounding spaces are ignored. For example, " 3" -> "March", while "13" or "Mar" come
        // back as given.
        val index = month.trim().toIntOrNull() ?: return month
        if (index !in 1..12) return month
        return java.time.Month.of(index).getDisplayName(java.time.format.TextStyle.FULL, Locale.ENGLISH)
    }

    /**
     * Days are taken in the device's zone, so a timestamp at UTC midnight falls on the previous
     * day in zones west of UTC.
     */
    private fun localDate(millis: Long): LocalDate =
        Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate()

    // ---- swims and visits ----------------------------------------------------------------------

    /** One Swim per day with visits, counting that day's visits (an entry's totalVisit, at least 1), in date order. */
    fun buildSwimList(visits: ArrayList<PoolProVisit>?): ArrayList<Swim> {
        // A sorted map keyed by local day gives the result in date order and merges visits on the
        // same day.
        val perDay = sortedMapOf<LocalDate, Int>()
        // A stored non-zero miliSecond is used as it is; otherwise the visit's timestamp is
        // parsed.
        visits.orEmpty().forEach { visit ->
            val millis = if (visit.miliSecond != 0L) visit.miliSecond else parseTimestampToMillis(visit.timestamp)
            val day = localDate(millis)
            // A totalVisit of 0 or less still counts as one visit. For example, entries of 3 and 0
            // on one day give 4.
            perDay[day] = (perDay[day] ?: 0) + visit.totalVisit.coerceAtLeast(1)
        }
        // Each Swim is dated at local midnight of its day.
        return perDay.mapTo(ArrayList()) { (day, count) ->
            Swim(Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant()), count)
        }
    }

    /** The smallest and largest day count and their total; all 0 for no days. */
    fun getSwimCountStats(swims: ArrayList<Swim>): CalMinMaxTotal {
        // Empty input would make minOf throw, hence the zero result.
        if (swims.isEmpty()) return CalMinMaxTotal(0, 0, 0)
        return CalMinMaxTotal(swims.minOf { it.swimsCount }, swims.maxOf { it.swimsCount }, swims.sumOf { it.swimsCount })
    }

    /**
     * Uses the same at-least-one rule as buildSwimList, so it equals the sum of that list's day
     * counts.
     */
    fun getTotalVisits(visits: ArrayList<PoolProVisit>): Int = visits.sumOf { it.totalVisit.coerceAtLeast(1) }

    /**
     * Compared by local day, so the time within the day does not matter. The first match wins.
     */
    fun findSwimOnDate(date: LocalDate, swims: ArrayList<Swim>): Swim? =
        swims.firstOrNull { localDate(it.date.time) == date }

    /**
     * The calendar dot's size in dp: from 6 for the month's smallest count to 20 for its largest
     * when [scaled]; a month whose days all count the same gets the largest. Unscaled dots are 6.
     */
    fun getEventDotSize(count: Int, min: Int, max: Int, scaled: Boolean): Int {
        if (!scaled) return MIN_DOT_DP
        // Equal min and max would divide by zero below, so such a month gets the largest dot.
        if (max <= min) return MAX_DOT_DP
        val clamped = count.coerceIn(min, max)
        // A linear scale rounded to the nearest dp: half the range is added before the integer
        // division. For example, min 1, max 5, count 3 gives 6 + (2*14 + 2)/4 = 6 + 7 = 13.
        return MIN_DOT_DP + ((clamped - min) * (MAX_DOT_DP - MIN_DOT_DP) + (max - min) / 2) / (max - min)
    }

    /**
     * Rounded to the nearest pixel, for example 8 dp at density 2.75 gives 22 px.
     */
    fun dpToPx(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density).roundToInt()

    /** The calendar day cell: its day label (@id/viewDay) and its swim dot (@id/viewEvent). */
    class CalendarViewHolder(view: View) : ViewContainer(view) {
        val viewDay: TextView = view.findViewById(R.id.viewDay)
        val viewEvent: View = view.findViewById(R.id.viewEvent)
    }

    /**
     * For example, 3 swims over 95 minutes read "3 swims\n1:35 hrs".
     */
    private fun swimMarker(swim: PetPersonSwim): String =
        "${swim.numSwims} swims\n${formatMinutesAsHours(swim.swimDurationInMinutes)} hrs"

    /** A y maximum of at least [value] that splits into [steps] whole steps. */
    private fun niceMax(value: Int, steps: Int): Int {
        val parts = steps.coerceAtLeast(1)
        // Rounds the value up to a multiple of steps. For example, value 7 with 3 steps gives
        // ceil(7/3)*3 = 9. A value or step count below 1 counts as 1, so the result is at least 1.
        return (ceil(value.coerceAtLeast(1) / parts.toDouble()).toInt()) * parts
    }

    /**
     * Chart data for one month of weekly swims: the swim counts by week ("Wk n" labels), a stepped
     * full-height band for weeks in hibernation, a marker text per week and the month's totals.
     */
    fun buildPetPersonChartData(swims: ArrayList<PetPersonSwim>): PetPersonCalculate {
        val weekList = swims.mapTo(ArrayList()) { "Wk ${it.week}" }
        // The step count is the number of weeks minus one. For example, 5 weeks with at most 7
        // swims give ceil(7/4)*4 = 8. A single week makes 0 steps, which niceMax raises to 1.
        val yMax = niceMax(swims.maxOfOrNull { it.numSwims } ?: 0, swims.size - 1)
        val entries = swims.mapIndexed { i, s -> Entry(i.toFloat(), s.numSwims.toFloat()) }
        // Hibernating weeks sit at yMax and all others at 0, which draws the full-height band.
        val hibernation = swims.mapIndexed { i, s -> Entry(i.toFloat(), if (s.inHibernation) yMax.toFloat() else 0f) }
        val markers = swims.mapTo(ArrayList()) { swimMarker(it) }
        // The same entries and a copy of the markers fill the later slots. buildDoubleGraphData
        // fills those slots with its swim series and swim markers.
        return PetPersonCalculate(
            weekList, yMax, entries, hibernation, markers,
            swims.sumOf { it.swimDurationInMinutes }, swims.sumOf { it.numSwims },
            entries, ArrayList(markers),
            markers.mapIndexedTo(ArrayList()) { i, m -> MarkerWithIndex(i.toFloat(), m) }
        )
    }

    /**
     * Chart data for one month of pool health and swims on one 0..100 axis: the health score by
     * day (x = week position), the weekly swims scaled to the axis, and a stepped band where the
     * pool was in hibernation.
     */
    fun buildDoubleGraphData(poolHealth: ArrayList<PoolHealth>?, swims: ArrayList<PetPersonSwim>): PetPersonCalculate {
        val health = poolHealth.orEmpty()
        // The weeks the health data spans, counted from the day of month: days 1-7 are week 1 and
        // day 8 is week 2. A day below 1 counts as 1, and no health data gives 0.
        val healthWeeks = health.maxOfOrNull { ceil(it.day.coerceAtLeast(1) / 7.0).toInt() } ?: 0
        val weekCount = maxOf(swims.size, healthWeeks)
        val weekList = ArrayList<String>()
        // Weeks beyond the swim list are labelled by position, so a fourth week with three swim
        // weeks reads "Wk 4".
        for (i in 0 until weekCount) weekList.add(if (i < swims.size) "Wk ${swims[i].week}" else "Wk ${i + 1}")
        // The axis is at least 100 and grows to the highest health score, rounded up.
        val yMax = maxOf(100, ceil(health.maxOfOrNull { it.healthScore } ?: 0.0).toInt())
        val lastX = (weekCount - 1).coerceAtLeast(0).toFloat()
        // x is the week position with a fraction for the day within it: day 1 is at 0, day 8 at 1,
        // and day 11 at 10/7 ≈ 1.43. It is clamped to the last week so no point lies past the
        // labels.
        val entries = health.map { Entry(((it.day.coerceAtLeast(1) - 1) / 7f).coerceAtMost(lastX), it.healthScore.toFloat()) }
        // Each health marker takes its point's x, so marker i belongs to entry i.
        val healthMarkers = health.mapIndexedTo(ArrayList()) { i, h -> MarkerWithIndex(entries[i].x, "Health ${h.healthScore.roundToInt()}") }
        val maxSwims = swims.maxOfOrNull { it.numSwims } ?: 0
        // Swims are scaled so the busiest week reaches yMax. For example, with yMax 100 and a best
        // week of 8, a week of 4 plots at 50. With no swims at all, every point is 0, which avoids
        // dividing by zero.
        val entriesSwims = swims.mapIndexed { i, s ->
            Entry(i.toFloat(), if (maxSwims == 0) 0f else s.numSwims * yMax.toFloat() / maxSwims)
        }
        // A week is resting if its swim entry says so, or if any hibernating health entry falls in
        // it (days 1-7 are week 0 here).
        val hibernation = (0 until weekCount).map { week ->
            val resting = swims.getOrNull(week)?.inHibernation == true ||
                    health.any { it.inHibernation && (it.day.coerceAtLeast(1) - 1) / 7 == week }
            Entry(week.toFloat(), if (resting) yMax.toFloat() else 0f)
        }
        // The health marker texts take the marker slot, and the swim series and swim marker texts
        // take the later slots.
        return PetPersonCalculate(
            weekList, yMax, entries, hibernation, healthMarkers.mapTo(ArrayList()) { it.value },
            swims.sumOf { it.swimDurationInMinutes }, swims.sumOf { it.numSwims },
            entriesSwims, swims.mapTo(ArrayList()) { swimMarker(it) }, healthMarkers
        )
    }

    /** Resets a chart to its empty look: no data, no axes, legend or description. */
    fun showEmptyChart(context: Context, chart: LineChart) {
        // clear drops the data, and the empty no-data text keeps the chart blank rather than
        // showing a message.
        chart.clear()
        chart.setNoDataText("")
        chart.axisRight.isEnabled = false
        chart.axisLeft.isEnabled = false
        chart.xAxis.isEnabled = false
        chart.legend.isEnabled = false
        chart.description.isEnabled = false
        chart.invalidate()
    }

    // ---- filters -------------------------------------------------------------------------------

    /** Fills [filters] with one unselected entry per event code, in EventCode order (7 entries). */
    fun populateEventFilters(filters: ArrayList<EventFilterSelected>) {
        // Cleared first, so repeated calls do not duplicate entries.
        filters.clear()
        // The entries are labelled with each code's nameValue, all unselected.
        EventCode.values().forEach { filters.add(EventFilterSelected(it.nameValue, false)) }
    }

    /** Fills [items] with the event types a user may pick: person, pool pro, pet, toddler. */
    fun populateSpinnerData(items: ArrayList<SpinnerData>) {
        items.clear()
        // Each entry pairs an event icon with a white icon, the code's nameValue and its enum
        // name, unselected. The list is cleared first.
        items.add(SpinnerData(R.drawable.ic_swims_event, R.drawable.ic_white_person, EventCode.person_detected.nameValue, EventCode.person_detected.name, false))
        items.add(SpinnerData(R.drawable.ic_pool_pro_event, R.drawable.ic_white_pool_pro, EventCode.pool_pro_selected.nameValue, EventCode.pool_pro_selected.name, false))
        items.add(SpinnerData(R.drawable.ic_pet_event, R.drawable.ic_white_pets, EventCode.pet_detected.nameValue, EventCode.pet_detected.name, false))
        items.add(SpinnerData(R.drawable.ic_toddler_event, R.drawable.ic_white_toodler, EventCode.toddler_selected.nameValue, EventCode.toddler_selected.name, false))
    }

    /**
     * Compares the event's code with the enum names, not with nameValue. Either the detected or
     * the selected pool-pro code counts.
     */
    fun hasPoolProEvent(events: ArrayList<Event>): Boolean = events.any {
        it.code == EventCode.pool_pro_detected.name || it.code == EventCode.pool_pro_selected.name
    }

    // ---- responses -----------------------------------------------------------------------------

    private fun monthOf(millis: Long): MonthYear = localDate(millis).let { MonthYear(it.monthValue.toString(), it.year.toString()) }

    /**
     * Month and year are compared as text, in the unpadded form monthOf produces, for example "3"
     * rather than "03".
     */
    private fun sameMonth(a: MonthYear, month: String, year: String) = a.month == month && a.year == year

    /** Adds times to the visits and groups them by month, in order of first appearance. */
    private fun visitsByMonth(visits: List<PoolProVisit>): ArrayList<PoolProMonth> {
        // Each visit is changed in place: miliSecond, day, month and year are overwritten from its
        // timestamp, even when they are already set.
        val months = ArrayList<PoolProMonth>()
        visits.forEach { visit ->
            visit.miliSecond = parseTimestampToMillis(visit.timestamp)
            val day = localDate(visit.miliSecond)
            visit.day = day.dayOfMonth.toString()
            visit.month = day.monthValue.toString()
            visit.year = day.year.toString()
            // A linear search over the months found so far. A new month takes the time of its
            // first visit.
            val month = months.firstOrNull { it.month == visit.month && it.year == visit.year }
                ?: PoolProMonth(visit.month, visit.year, ArrayList(), visit.miliSecond).also { months.add(it) }
            // The !! holds because every PoolProMonth here is created with a list.
            month.poolProVisit!!.add(visit)
        }
        return months
    }

    private fun swimsByMonth(swims: List<PetPersonSwim>): ArrayList<SwimDetailMonth> {
        val months = ArrayList<SwimDetailMonth>()
        // Grouped by each swim's own month and year text as received, matched as text, in order of
        // first appearance.
        swims.forEach { swim ->
            val month = months.firstOrNull { it.month == swim.month && it.year == swim.year }
                ?: SwimDetailMonth(swim.month, swim.year, ArrayList()).also { months.add(it) }
            month.petPersonSwims.add(swim)
        }
        return months
    }

    /** Fills the display lists of a swims response: months of weekly swims and of visits. */
    fun setSwimDetailData(response: SwimDetailResponse) {
        // A null list gives no months.
        response.monthSwimData = swimsByMonth(response.weeklySwimsData.orEmpty())
        response.monthlyCalData = visitsByMonth(response.dailySwimData.orEmpty())
        response.swimDurationHourMinute = formatMinutesAsHours(response.totalSwimDurationMinute)
    }

    /**
     * Fills the display lists of a pool-health response: months of swims, of health and of pool-pro
     * visits, and the two final lists aligned month by month (a month missing on one side gets an
     * empty entry) in calendar order.
     */
    fun setDataPoolHealthResponse(response: PoolHealthResponse) {
        val swimMonths = swimsByMonth(response.swims.orEmpty())
        val healthMonths = ArrayList<PoolHealthMonth>()
        response.poolHealthInfo.orEmpty().forEach { health ->
            health.miliSecond = parseTimestampToMillis(health.timestamp)
            // Each health entry gets its time and its day of month in the device zone. That day
            // later places it on the chart in buildDoubleGraphData.
            val when_ = monthOf(health.miliSecond)
            health.day = localDate(health.miliSecond).dayOfMonth
            val month = healthMonths.firstOrNull { sameMonth(when_, it.month, it.year) }
                ?: PoolHealthMonth(when_.month, when_.year, ArrayList()).also { healthMonths.add(it) }
            month.poolHealth!!.add(health)
        }
        response.monthSwimData = swimMonths
        response.monthPoolHealth = healthMonths
        response.poolProMonth = visitsByMonth(response.poolProVisit.orEmpty())
        // Months from both sides, each once, ordered by year and then month as numbers, so "10"
        // sorts after "9". Text that is not a number sorts as 0.
        val common = (swimMonths.map { MonthYear(it.month, it.year) } + healthMonths.map { MonthYear(it.month, it.year) })
            .distinctBy { it.year to it.month }
            .sortedWith(compareBy({ it.year.toIntOrNull() ?: 0 }, { it.month.toIntOrNull() ?: 0 }))
        response.commonMonthYearList = ArrayList(common)
        // Both final lists hold one entry per common month at the same index, so index i in each
        // refers to the same month.
        response.finalMonthSwimData = common.mapTo(ArrayList()) { my ->
            swimMonths.firstOrNull { sameMonth(my, it.month, it.year) } ?: SwimDetailMonth(my.month, my.year, ArrayList())
        }
        response.finalMonthPoolHealth = common.mapTo(ArrayList()) { my ->
            healthMonths.firstOrNull { sameMonth(my, it.month, it.year) } ?: PoolHealthMonth(my.month, my.year, ArrayList())
        }
    }

    // ---- documents folders ---------------------------------------------------------------------

    /** The folder [dir] under the shared Documents folder, created if missing. */
    @Suppress("DEPRECATION")
    fun getDocumentsFilePath(dir: String): String {
        // The path is returned whether or not the folder could be made.
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), dir)
        if (!folder.exists()) folder.mkdirs()
        return folder.path
    }

    /** Deletes the files directly inside the Documents folder [dir]. */
    fun deleteFilesInDirectory(dir: String) {
        // Only plain files at the top level are deleted; subfolders and their contents stay. If
        // listFiles gives null, nothing is deleted.
        File(getDocumentsFilePath(dir)).listFiles()?.filter { it.isFile }?.forEach { it.delete() }
    }
}
