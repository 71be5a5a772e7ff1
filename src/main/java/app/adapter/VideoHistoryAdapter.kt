/*
 * Shows video history thumbnails loaded with Coil, outlines entries whose isSelected flag is set
 * with a thick stroke, and reports taps by position to an OnVideoClickListener. Selection state
 * lives on each VideoHistory item, and the adapter only reads it. setVideoHistories swaps the list
 * reference and rebinds all rows.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.synelin.R
import com.synelin.data.entity.videohistory.VideoHistory
import com.google.android.material.card.MaterialCardView
import app.binding.ItemVideoHistoryBinding

class VideoHistoryAdapter(
    val context: Context,
    private var videoHistoryArrayList: ArrayList<VideoHistory>,
    private val listener: OnVideoClickListener
) : RecyclerView.Adapter<VideoHistoryAdapter.VideoHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoHolder {
        val binding = ItemVideoHistoryBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return VideoHolder(binding = binding)
    }

    override fun onBindViewHolder(holder: VideoHolder, position: Int) {
        holder.bind()
    }

    fun setVideoHistories(videoHistoryArrayList: ArrayList<VideoHistory>) {
        this.videoHistoryArrayList = videoHistoryArrayList
        notifyDataSetChanged()
    }

    override fun getItemCount() = videoHistoryArrayList.size

    inner class VideoHolder(binding: ItemVideoHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
        val thumbnail: ImageView = binding.ivThumb
        val card: MaterialCardView = binding.cvVideo

        init {
            // Attached once per holder; adapterPosition is read at tap time, so the reported
            // position follows the holder as it is rebound to other items.
            card.setOnClickListener { listener.onVideoClick(adapterPosition) }
        }

        fun bind() {
            // The placeholder drawable is shown while Coil loads the thumbnail.
            thumbnail.load(videoHistoryArrayList[adapterPosition].videoThumb) {
                placeholder(R.drawable.common_full_open_on_phone)
            }
            if (videoHistoryArrayList[adapterPosition].isSelected) {
                // Stroke width is in pixels. The else branch resets it to 0 because a recycled
                // holder would otherwise keep a previous item's outline, and the colour can stay
                // as it is since a zero-width stroke is not drawn.
                card.strokeWidth = 10
                card.setStrokeColor(
                    ContextCompat.getColor(context, R.color.dark_sky_blue)
                )
            } else {
                card.strokeWidth = 0
            }
        }
    }

    interface OnVideoClickListener {
        fun onVideoClick(position: Int)
    }
}
