/*
 * Shows each string of stepList as one text row. The list is fixed at construction, since no
 * method in the class replaces it.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemStepBinding

class StepAdapter(
    private val context: Context,
    private var stepList: ArrayList<String>,
) : RecyclerView.Adapter<StepAdapter.StepViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder {
        val binding = ItemStepBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StepViewHolder(binding)
    }

    override fun getItemCount(): Int = stepList.size

    override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
        val ele = stepList[position]
        holder.bind(ele)
    }

    inner class StepViewHolder(val binding: ItemStepBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets the row's only text, so a recycled row keeps nothing from the step it showed
         * before.
         */
        fun bind(ele: String) {
            binding.steps.text = ele
        }
    }
}
