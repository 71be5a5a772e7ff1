/*
 * Shows a timeline of events split under date headers from one list of ListItem. Each item's type
 * picks the row: 0 is a header, any other value creates an event row, and only 1 is bound as an
 * Event. Event rows get a label, an icon chosen from eventType and code, a time-of-day string and
 * a rounded thumbnail loaded with Coil. setEvents and setPremium both replace state and redraw the
 * whole list.
 */
package app.adapter

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.EventItemBinding
import app.binding.HeaderEventBinding
import coil.load
import com.synelin.R
import com.synelin.data.entity.event.Event
import com.synelin.data.entity.poolqye.DateItem
import com.synelin.data.entity.poolqye.ListItem
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import util.PoolUtils

class EventAdapter(
    val context: Context,
    private var eventArrayList: List<ListItem>,
    private val listener: EventClickListener,
    private var isPremium: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val tag = "EventAdapter"

    interface EventClickListener {
        fun onEventClick(pos: Int, event: Event)
    }

    fun setEvents(timeZoneArrayList: List<Any>) {
        // Every element is cast to ListItem, so a list holding anything else throws
        // ClassCastException here.
        eventArrayList = timeZoneArrayList.map { it as ListItem }
        notifyDataSetChanged()
    }

    fun setPremium(isPremium: Boolean) {
        this.isPremium = isPremium
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return eventArrayList.size
    }

    override fun getItemViewType(position: Int): Int {
        // This value is passed to onCreateViewHolder as viewType, so an item's type must match its
        // class: 0 for DateItem, 1 for Event.
        return eventArrayList[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Types other than 0 and 1 get an event row that is never bound. The is checks stop a
        // holder from being bound with the wrong data.
        when (holder.itemViewType) {

            0 -> if (holder is DateViewHolder) {
                holder.bind(eventArrayList[position] as DateItem)
            }

            1 -> if (holder is EventViewHolder) {
                holder.bind(eventArrayList[position] as Event)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding = HeaderEventBinding.inflate(LayoutInflater.from(context), parent, false)
            DateViewHolder(binding)
        } else {
            val binding = EventItemBinding.inflate(LayoutInflater.from(context), parent, false)
            EventViewHolder(binding)
        }
    }

    inner class DateViewHolder(val binding: HeaderEventBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {

        fun bind(eventArrayList: DateItem) {
            // The result is parsed below with the "EEEE MMMM dd, yyyy" pattern, so its text has to
            // start in that form. SimpleDateFormat.parse stops after the year, and the trailing
            // time part is ignored.
            val event = PoolUtils.convertDateFormat(eventArrayList.date, "MMMM dd, yyyy", "EEEE MMMM dd, yyyy hh:mm a")
            // Read the header date as UTC and show it as the same calendar day
            val sdf: DateFormat = SimpleDateFormat("EEEE MMMM dd, yyyy", Locale.ENGLISH)
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val value: Date = sdf.parse(event)
            // The same formatter is reused: it parses and formats in UTC, so the calendar day is
            // kept in every device zone.
            val dateFormatted: String = sdf.format(value)
            binding.tvHeadDate.setText(dateFormatted)
        }
    }

    inner class EventViewHolder(val binding: EventItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(event: Event) {
            // These two codes show a styled question label only until the user has updated the
            // code. After that the row falls through to the body text.
            if (event.code == "pool_pro_detected" && !event.isCodeUpdatedByUser) {
                val body = "Person: <u><b><font color=#00A9CE>Pool Pro?</font></b></u>"
                // Build N and later use the flag-taking fromHtml, older versions use the
                // single-argument form.
                binding.tvEventName.setText(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(body, Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or Html.FROM_HTML_MODE_LEGACY or Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(
                    body
                ))
            } else if (event.code == "toddler_detected" && !event.isCodeUpdatedByUser) {
                val body = "Person: <u><b><font color=#00A9CE>Toddler?</font></b></u>"
                binding.tvEventName.setText(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(body, Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or Html.FROM_HTML_MODE_LEGACY or Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(
                    body
                ))
            } else {
                // Capitalises the first letter of the body using the device locale. A null body
                // shows as empty text.
                val msg = event.body?.replaceFirstChar { it.uppercase(Locale.getDefault()) } ?: ""
                binding.tvEventName.setText(msg)
            }
            // Alert codes outside these four, and event types other than alert or alarm, leave the
            // icon set by the row's previous bind.
            if (event.eventType.equals("alert")) {
                when (event.code) {
                    "person_detected" -> {
                        binding.ivEventIcon.setImageResource(R.drawable.ic_swims_event)
                    }
                    "pet_detected" -> {
                        binding.ivEventIcon.setImageResource(R.drawable.ic_pet_event)
                    }
                    "pool_pro_detected" -> {
                        binding.ivEventIcon.setImageResource(R.drawable.ic_pool_pro_event)
                    }
                    "toddler_detected" -> {
                        binding.ivEventIcon.setImageResource(R.drawable.ic_toddler_event)
                    }
                }
            } else if (event.eventType.equals("alarm")) {
                binding.ivEventIcon.setImageResource(R.drawable.ic_distress_alarm_event)
            }

            val formattedDate = PoolUtils.formatDateString(event.date)

            tag.let { StringBuilder().append("setData: formatted Date =").append(formattedDate) }
            // The formatted date must match "MMM dd, yyyy hh:mm a" for this step to pull out just
            // the "hh:mm a" time.
            val time = PoolUtils.convertDateFormat(formattedDate.toString(), "MMM dd, yyyy hh:mm a", "hh:mm a")

            binding.tvEventTime.setText(time.toString())


            tag.let { StringBuilder().append("eventThumbNail: =").append(event.thumbnailLink).append(" event id =").append(event.id) }

            // Corners are rounded by 14 px. The same drawable is shown while loading and when the
            // load fails.
            binding.ivEventImage.load(event.thumbnailLink){
                transformations(coil.transform.RoundedCornersTransformation(14f))
                placeholder(R.drawable.img_home_device_rounded)
                error(R.drawable.img_home_device_rounded)
            }

            // The position is read when the tap happens and passed as is, together with the event
            // captured at bind time.
            binding.container.setOnClickListener(View.OnClickListener {
                listener.onEventClick(bindingAdapterPosition, event)
            })
        }
    }
}
