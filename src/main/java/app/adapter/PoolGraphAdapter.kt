package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PoolGraphBinding
import b5.f_2
import com.synelin.R
import com.synelin.data.entity.poolqye.MarkerWithIndex
import com.synelin.data.entity.poolqye.poolhealth.PoolHealthMonth
import com.synelin.data.entity.poolqye.profile.SwimDetailMonth
import com.github.mikephil.charting.data.Entry
import com.google.gson.Gson
import g0.h_2
import util.PoolUtils
import x4.k_2
import x4.l_2
import y4.e_2

/**
 * Binds one month per row, pairing swimsList and poolHealthList by position. Both lists must have
 * at least swimsList.size entries, since the row count comes from swimsList alone and a shorter
 * poolHealthList throws on bind.
 */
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

    override fun onBindViewHolder(holder: PoolGraphViewHolder, position: Int) {
        val swimDetail = swimsList[position]
        val poolHealth = poolHealthList[position]
        holder.bind(swimDetail, poolHealth)
    }

    /**
     * Replaces both lists together so the positional pairing holds, then redraws every row;
     * callers must pass lists of matching length.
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

        fun bind(swimDetail: SwimDetailMonth, poolHealthMonth: PoolHealthMonth) {
            binding.tvMonthSwim.text =
                context.resources.getString(
                    R.string.pool_health_month_name,
                    PoolUtils.getMonthNameFromIndex(swimDetail.month)
                )

            // A month counts as empty only when both swims and health are missing or empty; then
            // the chart is reset to its base setup and the message shown, and no data set is
            // built.
            if ((swimDetail.petPersonSwims.isNullOrEmpty()) &&
                (poolHealthMonth.poolHealth.isNullOrEmpty())
            ) {
                PoolUtils.setupPoolProChart(context, binding.lineChart)
                binding.tvNoSwimData.visibility = View.VISIBLE
                return
            } else {
                binding.tvNoSwimData.visibility = View.GONE
            }

            // Reached when at least one list has data, so petPersonSwims can still be null here if
            // only health data exists, and the !! then throws.
            val buildDoubleGraphData = PoolUtils.buildDoubleGraphData(
                poolHealthMonth.poolHealth,
                swimDetail.petPersonSwims!!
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

            // Cleared on every bind because recycled holders keep text from the row they showed
            // before.
            binding.tvSwimTotalHour.text = ""

            binding.container.setOnClickListener {
                // The marker list is serialized, but the result is not used further
                val markerListMessage =
                    "setPoolDetail: markerlist = ${Gson().toJson(buildDoubleGraphData.markerIndexValueList)}"
            }
        }

        private fun drawChart(
            weekList: ArrayList<String>,
            entries: List<Entry>,
            markerList: ArrayList<MarkerWithIndex>,
            entriesSwims: List<Entry>,
            markerSwimsList: ArrayList<String>,
            yAxisMaxValue: Int,
            entriesHibernation: List<Entry>
        ) {

            // Builds one label per step from 0 to yAxisMaxValue inclusive, with only the ends
            // named. For a max of 4 the labels are Clean, "", "", "", Dirty. When the max is 0 the
            // first branch wins and the only label is Clean.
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

            binding.lineChart.axisRight?.g(false)
            binding.lineChart.isDragEnabled = false
            binding.lineChart.isDoubleTapToZoomEnabled = false
            binding.lineChart.setPinchZoom(false)
            binding.lineChart.f(2000)

            val legend = binding.lineChart.legend
            legend?.g(false)
            binding.lineChart.description?.g(false)
            binding.lineChart.setHighlightPerTapEnabled(true)

            val leftAxis = binding.lineChart.axisLeft
            leftAxis?.G(0f)
            leftAxis?.F(yAxisMaxValue.toFloat())
            leftAxis?.E(f0.a_2.c(context, R.color.event_background))
            leftAxis?.J(2, true)
            leftAxis?.i(h_2.g(context, R.font.open_sans_regular))
            leftAxis?.h(f0.a_2.c(context, R.color.fence_divider))
            leftAxis?.M(e_2(yAxis))
            leftAxis?.H(false)

            val bottomAxis = binding.lineChart.xAxis
            bottomAxis?.Q(w4.h_2.a_2.BOTTOM)
            // The x range runs from index 0 to size - 1, so each week label sits on one
            // whole-number position; an empty weekList gives a maximum of -1.
            bottomAxis?.F((weekList.size - 1).toFloat())
            bottomAxis?.i(h_2.g(context, R.font.open_sans_regular))
            bottomAxis?.J(weekList.size, true)
            bottomAxis?.h(f0.a_2.c(context, R.color.fence_divider))
            bottomAxis?.M(e_2(weekList))

            val set1 = l_2(entries, "")
            set1.e1(1f)
            set1.T0(f0.a_2.c(context, R.color.aqua_dark))
            set1.k1(l_2.a_2.LINEAR)
            set1.i1(0f)
            set1.j1(0f)
            set1.g1(f0.a_2.c(context, R.color.transparent))
            set1.h1(f0.a_2.c(context, R.color.transparent))
            set1.U0(false)


            val set2 = l_2(entriesSwims, "")
            set2.e1(0f)
            set2.b1(true)
            set2.c1(f0.a_2.c(context, R.color.aqua_dark))
            set2.k1(l_2.a_2.CUBIC_BEZIER)
            set2.T0(f0.a_2.c(context, R.color.aqua_dark_transparent))
            set2.g1(0)
            set2.h1(0)
            set2.U0(false)

            val set3 = l_2(entriesHibernation, "")
            set3.e1(0f)
            set3.b1(true)
            set3.d1(f0.a_2.e(context, R.drawable.img_graph_empty))
            set3.k1(l_2.a_2.STEPPED)
            set3.T0(f0.a_2.c(context, R.color.aqua_dark_transparent))
            set3.g1(0)
            set3.h1(0)
            set3.U0(false)

            // Order sets the draw order: the health line first, then the filled swim curve, then
            // the stepped hibernation fill on top.
            val dataSets = ArrayList<f_2>()
            dataSets.add(set1)
            dataSets.add(set2)
            dataSets.add(set3)

            val data = k_2(dataSets)

            binding.lineChart.data = data
        }
    }
}
