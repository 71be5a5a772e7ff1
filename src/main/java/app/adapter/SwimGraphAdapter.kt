/*
 * Draws one monthly line chart per SwimDetailMonth in a RecyclerView. bind titles the row with the
 * month name. For a month with swim data, it runs the data through
 * PoolUtils.buildPetPersonChartData, hands the weeks, y-axis ceiling, two entry lists and marker
 * texts to bindChart, and fills a label with the swim count and time in hours. bindChart
 * configures an MPAndroidChart LineChart with only a left axis, no zoom or drag, and a tap marker,
 * then plots a linear series of daily swims together with a stepped, filled hibernation series. An
 * empty month instead resets the chart and shows a no-data label.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.synelin.R
import com.synelin.data.entity.poolqye.profile.SwimDetailMonth
import com.synelin.util.CustomMarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import app.binding.SwimGraphItemBinding
import util.PoolUtils

class SwimGraphAdapter(
    val context: Context,
    private var swimsList: ArrayList<SwimDetailMonth>
) : RecyclerView.Adapter<SwimGraphAdapter.SwimGraphHolder>() {
    private val tag = "swimGraphAdapter"
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwimGraphHolder {
        val binding = SwimGraphItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SwimGraphHolder(binding = binding)
    }

    override fun onBindViewHolder(holder: SwimGraphHolder, position: Int) {
        val swimMonth = swimsList[position]
        holder.bind(swimDetail = swimMonth)
    }

    /**
     * Replaces the list reference and rebinds every row; there is no item-level diffing.
     */
    fun setSwimsList(swimsList: ArrayList<SwimDetailMonth>) {
        this.swimsList = swimsList
        notifyDataSetChanged()
    }

    override fun getItemCount() = swimsList.size


    inner class SwimGraphHolder(private val binding: SwimGraphItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private fun bindChart(
            weekList: ArrayList<String>,
            yAxisMaxValue: Int,
            entries: List<Entry>,
            entriesHibernation: List<Entry>,
            markerList: ArrayList<String>
        ) {
            //Hide right y axis
            binding.lineChart.axisRight?.isEnabled = false
            //Disable drag and zoom
            binding.lineChart.isDragEnabled = false
            // With drag and pinch also disabled, the chart stays at the fixed axis ranges set
            // below; the animateX call that follows replays on every bind, including recycled
            // rows.
            binding.lineChart.isDoubleTapToZoomEnabled = false
            binding.lineChart.setPinchZoom(false)
            //Setting Animation
            binding.lineChart.animateX(2000)
            //Hiding Legend
            binding.lineChart.legend?.isEnabled = false
            //Hiding Description title of the chart
            binding.lineChart.description?.isEnabled = false
            //Making touch on value of chart
            binding.lineChart.isHighlightPerTapEnabled = true
            //Decorate axis line and label of y axis
            binding.lineChart.axisLeft?.run {
                // The left axis is fixed from 0 to yAxisMaxValue, and setLabelCount with force
                // true places exactly entries.size labels evenly between those bounds: 5 entries
                // on a 0 to 20 axis give labels at 0, 5, 10, 15 and 20.
                axisMinimum = 0f
                axisMaximum = yAxisMaxValue.toFloat()
                axisLineColor =
                    ContextCompat.getColor(context, R.color.event_background)
                setLabelCount(entries.size, true)
                typeface =
                    ResourcesCompat.getFont(context, R.font.open_sans_regular)
                textColor =
                    ContextCompat.getColor(context, R.color.fence_divider)
                setDrawAxisLine(false)
            }
            //Decorate axis line and label of X axis
            binding.lineChart.xAxis?.run {
                position = XAxis.XAxisPosition.BOTTOM
                // X positions are indexes into weekList: with 4 weeks the axis ends at 3, four
                // forced labels are drawn, and IndexAxisValueFormatter prints weekList[i] at index
                // i.
                axisMaximum = (weekList.size - 1).toFloat()
                typeface =
                    ResourcesCompat.getFont(context, R.font.open_sans_regular)
                setLabelCount(weekList.size, true)
                textColor =
                    ContextCompat.getColor(context, R.color.fence_divider)
                valueFormatter = IndexAxisValueFormatter(weekList)
            }

            //Set value of marker on touch of line chart X
            val pet = CustomMarkerView(
                context = context,
                layoutResource = R.layout.custom_marker_view,
                markerList = markerList
            )
            // The marker appears when a value is tap-highlighted, which isHighlightPerTapEnabled
            // allows above; it is given markerList for its text.
            binding.lineChart.marker = pet

            //Daily swims
            val dailySwimDataSet = LineDataSet(entries, "")
            dailySwimDataSet.lineWidth = 1f
            dailySwimDataSet.color = ContextCompat.getColor(context, R.color.aqua_dark)
            dailySwimDataSet.mode = LineDataSet.Mode.LINEAR
            dailySwimDataSet.circleRadius = 3f
            dailySwimDataSet.circleHoleRadius = 4f
            dailySwimDataSet.setCircleColor(ContextCompat.getColor(context, R.color.aqua_dark))
            dailySwimDataSet.circleHoleColor = ContextCompat.getColor(context, R.color.white)
            // Value labels are turned off on both series, so numbers appear only through the
            // marker.
            dailySwimDataSet.setDrawValues(false)

            //For hibernation
            val hibernationSwimDataSet = LineDataSet(entriesHibernation, "")
            // Zero line width plus circle colours of 0 (fully transparent) leave only this series'
            // stepped fill, drawn with the img_graph_empty drawable, visible on the chart.
            hibernationSwimDataSet.lineWidth = 0f
            hibernationSwimDataSet.setDrawFilled(true)
            hibernationSwimDataSet.fillDrawable =
                ContextCompat.getDrawable(context, R.drawable.img_graph_empty)
            hibernationSwimDataSet.mode = LineDataSet.Mode.STEPPED
            hibernationSwimDataSet.color =
                ContextCompat.getColor(context, R.color.aqua_dark_transparent)
            hibernationSwimDataSet.setCircleColor(0)
            hibernationSwimDataSet.circleHoleColor = 0
            hibernationSwimDataSet.setDrawValues(false)


            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(dailySwimDataSet)
            // Both series go into one LineData and so share the same axes.
            dataSets.add(hibernationSwimDataSet)

            val lineData = LineData(dataSets)
            // Assigning data replaces whatever the recycled holder's chart showed before.
            binding.lineChart.data = lineData
        }
        @SuppressLint("SetTextI18n")
        fun bind(swimDetail: SwimDetailMonth) {
            // The month title is set before the empty check, so it is correct in both branches.
            binding.monthSwimLabel.text = context.resources.getString(
                R.string.month_swim_dynamic,
                PoolUtils.getMonthNameFromIndex(swimDetail.month)
            )
            if (swimDetail.petPersonSwims.isNullOrEmpty()) {
                // Resets the chart for an empty month so a recycled holder does not keep the
                // previous month's lines or total hour label.
                PoolUtils.showEmptyChart(context, binding.lineChart)
                binding.swimTotalHourLabel.text = ""
                binding.noSwimDataLabel.visibility = View.VISIBLE
            } else {
                binding.noSwimDataLabel.visibility = View.GONE
                // The !! is covered by the isNullOrEmpty check; the builder supplies every series,
                // label list and total used below.
                val swimDetails = PoolUtils.buildPetPersonChartData(swimDetail.petPersonSwims!!)
                bindChart(
                    weekList = swimDetails.weekList,
                    yAxisMaxValue = swimDetails.yAxisMaxValue,
                    entries = swimDetails.entries,
                    entriesHibernation = swimDetails.entriesHibernation,
                    markerList = swimDetails.markerList
                )
                // hour_display receives the swim count as text and the total minutes turned into
                // hours by PoolUtils.formatMinutesAsHours.
                binding.swimTotalHourLabel.text = context.resources.getString(
                    R.string.hour_display,
                    swimDetails.totalSwimCount.toString(),
                    PoolUtils.formatMinutesAsHours(swimDetails.totalSwimMinute)
                )

            }
        }
    }
}
