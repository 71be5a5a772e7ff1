/*
 * Shows one line chart per month in a list, pairing the swim list and the pool-health list by
 * position. Each bind sets the month title. It then either shows an empty chart with a no-data
 * message, or passes both months' data to PoolUtils.buildDoubleGraphData. drawChart turns that
 * result into three overlaid data sets: a health line, a filled swim curve and a stepped
 * hibernation fill. updateData swaps both lists together, so the pairing by position stays
 * aligned.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PoolGraphBinding
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.synelin.R
import com.synelin.data.entity.poolqye.MarkerWithIndex
import com.synelin.data.entity.poolqye.poolhealth.PoolHealthMonth
import com.synelin.data.entity.poolqye.profile.SwimDetailMonth
import com.github.mikephil.charting.data.Entry
import com.google.gson.Gson
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import util.PoolUtils
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter

class PoolGraphAdapter(
    val context: Context,
    private var swimsList: ArrayList<SwimDetailMonth>,
    private var poolHealthList: ArrayList<PoolHealthMonth>,
) : RecyclerView.Adapter<PoolGraphAdapter.PoolGraphViewHolder>() {

    val tag = "PoolGraphAdapter"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PoolGraphViewHolder {
        val binding = PoolGraphBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PoolGraphViewHolder(binding)
    }

    /**
     * The row count comes from swimsList only, so poolHealthList must hold at least as many
     * entries as swimsList. For example, row 3 reads index 3 of both lists.
     */
    override fun onBindViewHolder(holder: PoolGraphViewHolder, position: Int) {
        val swimDetail = swimsList[position]
        val poolHealth = poolHealthList[position]
        holder.bind(swimDetail, poolHealth)
    }

    /**
     * Replaces both list references at once instead of editing them in place. notifyDataSetChanged
     * then makes every visible row rebind against the new pair of lists.
     */
    fun updateData(
        swimsList: ArrayList<SwimDetailMonth>,
        poolHealthList: ArrayList<PoolHealthMonth>,
    ) {
        this.swimsList = swimsList
        this.poolHealthList = poolHealthList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = swimsList.size

    inner class PoolGraphViewHolder(val binding: PoolGraphBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs on every bind, including when a recycled holder is reused. This is why both
         * branches below set the no-data label's visibility explicitly.
         */
        fun bind(swimDetail: SwimDetailMonth, poolHealthMonth: PoolHealthMonth) {
            // PoolUtils turns the month index from swimDetail into a month name, which is then
            // inserted into the formatted string resource.
            binding.tvMonthSwim.text =
                context.resources.getString(
                    R.string.pool_health_month_name,
                    PoolUtils.getMonthNameFromIndex(swimDetail.month)
                )

            // The empty state needs both lists to be null or empty; if either has entries, the
            // chart is drawn. The early return skips the chart setup and the click listener below.
            if ((swimDetail.petPersonSwims.isNullOrEmpty()) &&
                (poolHealthMonth.poolHealth.isNullOrEmpty())
            ) {
                PoolUtils.showEmptyChart(context, binding.lineChart)
                binding.tvNoSwimData.visibility = View.VISIBLE
                return
            } else {
                binding.tvNoSwimData.visibility = View.GONE
            }

            // Reached when at least one list has data, so petPersonSwims can still be null here if
            // only health data exists, and an empty swim list is then used in its place.
            val buildDoubleGraphData = PoolUtils.buildDoubleGraphData(
                poolHealthMonth.poolHealth,
                swimDetail.petPersonSwims ?: arrayListOf()
            )

            drawChart(
                buildDoubleGraphData.weekList,
                buildDoubleGraphData.entries,
                buildDoubleGraphData.markerIndexValueList,
                buildDoubleGraphData.entriesSwims,
                buildDoubleGraphData.markerSwimsList,
                buildDoubleGraphData.yAxisMaxValue,
                buildDoubleGraphData.entriesHibernation
            )

            // The total-hours text is cleared on every bind that draws a chart.
            binding.tvSwimTotalHour.text = ""

            binding.container.setOnClickListener {
                // The marker list is serialized, but the result is not used further
                val markerListMessage =
                    "setPoolDetail: markerlist = ${Gson().toJson(buildDoubleGraphData.markerIndexValueList)}"
            }
        }

        /**
         * Configures the chart view and replaces its data with three data sets built from the
         * given entry lists. yAxisMaxValue sets the top of the left axis, and weekList supplies
         * one bottom label per index.
         */
        private fun drawChart(
            weekList: ArrayList<String>,
            entries: List<Entry>,
            markerList: ArrayList<MarkerWithIndex>,
            entriesSwims: List<Entry>,
            markerSwimsList: ArrayList<String>,
            yAxisMaxValue: Int,
            entriesHibernation: List<Entry>
        ) {

            // Builds one label for each integer from 0 to yAxisMaxValue, with text only at the two
            // ends. For yAxisMaxValue = 4 this gives Clean, three blanks, then Dirty. If
            // yAxisMaxValue is 0, the 0 branch is checked first, so the list is just Clean.
            val yAxis = arrayListOf<String>()
            for (i in 0..yAxisMaxValue) {
                when (i) {
                    0 -> {
                        yAxis.add("Clean")
                    }

                    yAxisMaxValue -> {
                        yAxis.add("Dirty")
                    }

                    else -> {
                        yAxis.add("")
                    }
                }
            }

            // Turns off the right axis, dragging and zoom, so the chart stays fixed at its full
            // range. animateX plays a 2000 ms reveal along the x axis on every bind.
            binding.lineChart.axisRight?.setEnabled(false)
            binding.lineChart.isDragEnabled = false
            binding.lineChart.isDoubleTapToZoomEnabled = false
            binding.lineChart.setPinchZoom(false)
            binding.lineChart.animateX(2000)

            // The legend and description are hidden, while tapping still highlights a value.
            val legend = binding.lineChart.legend
            legend?.setEnabled(false)
            binding.lineChart.description?.setEnabled(false)
            binding.lineChart.setHighlightPerTapEnabled(true)

            // The left axis runs from 0 to yAxisMaxValue. setLabelCount(2, true) forces exactly
            // two labels at the ends, which the formatter maps to indices 0 and yAxisMaxValue,
            // that is, Clean and Dirty.
            val leftAxis = binding.lineChart.axisLeft
            leftAxis?.setAxisMinimum(0f)
            leftAxis?.setAxisMaximum(yAxisMaxValue.toFloat())
            leftAxis?.setAxisLineColor(ContextCompat.getColor(context, R.color.event_background))
            leftAxis?.setLabelCount(2, true)
            leftAxis?.setTypeface(ResourcesCompat.getFont(context, R.font.open_sans_regular))
            leftAxis?.setTextColor(ContextCompat.getColor(context, R.color.fence_divider))
            leftAxis?.setValueFormatter(IndexAxisValueFormatter(yAxis))
            leftAxis?.setDrawAxisLine(false)

            // The bottom axis ends at the last week index and forces one label per week. With 5
            // weeks the maximum is 4, and labels 0 to 4 map to weekList[0] through weekList[4].
            val bottomAxis = binding.lineChart.xAxis
            bottomAxis?.setPosition(XAxis.XAxisPosition.BOTTOM)
            bottomAxis?.setAxisMaximum((weekList.size - 1).toFloat())
            bottomAxis?.setTypeface(ResourcesCompat.getFont(context, R.font.open_sans_regular))
            bottomAxis?.setLabelCount(weekList.size, true)
            bottomAxis?.setTextColor(ContextCompat.getColor(context, R.color.fence_divider))
            bottomAxis?.setValueFormatter(IndexAxisValueFormatter(weekList))

            // Health readings: a thin straight line with zero-radius, transparent circles and no
            // value text, so only the line itself shows.
            val set1 = LineDataSet(entries, "")
            set1.setLineWidth(1f)
            set1.setColor(ContextCompat.getColor(context, R.color.aqua_dark))
            set1.setMode(LineDataSet.Mode.LINEAR)
            set1.setCircleRadius(0f)
            set1.setCircleHoleRadius(0f)
            set1.setCircleColor(ContextCompat.getColor(context, R.color.transparent))
            set1.setCircleHoleColor(ContextCompat.getColor(context, R.color.transparent))
            set1.setDrawValues(false)


            // Swim entries: zero line width with a fill, so they appear as a smoothed filled area
            // in the same color as the health line.
            val set2 = LineDataSet(entriesSwims, "")
            set2.setLineWidth(0f)
            set2.setDrawFilled(true)
            set2.setFillColor(ContextCompat.getColor(context, R.color.aqua_dark))
            set2.setMode(LineDataSet.Mode.CUBIC_BEZIER)
            set2.setColor(ContextCompat.getColor(context, R.color.aqua_dark_transparent))
            set2.setCircleColor(0)
            set2.setCircleHoleColor(0)
            set2.setDrawValues(false)

            // Hibernation entries: a stepped fill painted with a drawable instead of a color,
            // which gives flat blocks between points.
            val set3 = LineDataSet(entriesHibernation, "")
            set3.setLineWidth(0f)
            set3.setDrawFilled(true)
            set3.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.img_graph_empty))
            set3.setMode(LineDataSet.Mode.STEPPED)
            set3.setColor(ContextCompat.getColor(context, R.color.aqua_dark_transparent))
            set3.setCircleColor(0)
            set3.setCircleHoleColor(0)
            set3.setDrawValues(false)

            // The data sets are added in the order health, swims, hibernation. Assigning the chart
            // data replaces whatever a recycled chart showed before.
            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set1)
            dataSets.add(set2)
            dataSets.add(set3)

            val data = LineData(dataSets)

            binding.lineChart.data = data
        }
    }
}
