/*
 * Shows a horizontal-width list of camera cards, where each row is either a real camera or a
 * single "add camera" tile, picked by the item's isAddCamera value (0 or 1). Binding sizes every
 * card to the screen width divided by 1.15, looks up a stored picture for the camera by its device
 * serial in AppPreferences and loads it with Glide. Taps are forwarded to CameraClickListener.
 * QueryList is a public var, and the adapter never calls a notify method itself, so whoever
 * replaces it must refresh the list.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCameraListBinding
import app.prefs.AppPreferences
import com.bumptech.glide.Glide
import com.synelin.R
import com.synelin.data.entity.camera.Camera

class CameraAdapter(
    var QueryList: List<Camera>,
    private val context: Context,
    private val listener: CameraClickListener
) : RecyclerView.Adapter<CameraAdapter.CameraViewHolder>() {
    private val tag = "CameraAdapter"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CameraViewHolder {
        val binding = ItemCameraListBinding.inflate(LayoutInflater.from(context), parent, false)
        return CameraViewHolder(binding)
    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: CameraViewHolder, position: Int) {
        // Uses the whole physical screen width, not the parent's. For example, 1080 px / 1.15 =
        // 939.13, which toInt truncates to 939 px.
        val width = Resources.getSystem().displayMetrics.widthPixels / 1.15
        holder.cvRoot.layoutParams.width = width.toInt()
        // Items with any other isAddCamera value match neither branch, so a recycled holder keeps
        // whatever visibility and listeners it had from its last bind.
        if (QueryList[position].isAddCamera == 0) {
            holder.tvName.visibility = View.VISIBLE
            holder.ivThumbnail.visibility = View.VISIBLE
            holder.ivFence.visibility = View.VISIBLE
            holder.ivSetting.visibility = View.VISIBLE
            holder.tvAddCamera.visibility = View.INVISIBLE
            holder.ivAddCamera.visibility = View.INVISIBLE
            holder.tvName.text = QueryList[position].name
            val cameraImage = AppPreferences(context).getValue(
                QueryList[position].ezviz_payload.deviceSerial.toString()
            )
            tag.let { StringBuilder().append("onBindViewHolder: Pic= ").append(cameraImage) }
            // When no picture is stored, the thumbnail view shows the default device image.
            if (cameraImage != "null") {
                Glide.with(context).load(cameraImage)
                    .placeholder(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.img_homedevice))
                    .into(holder.ivThumbnail)
            } else {
                // Clearing cancels any Glide request still pending on this recycled view, so an
                // earlier camera's picture cannot arrive later and replace the default image.
                Glide.with(context).clear(holder.ivThumbnail)
                holder.ivThumbnail.setImageResource(R.drawable.img_homedevice)
            }
            // The position is read when the tap happens, not captured at bind time, so later
            // inserts or moves are reflected. NO_POSITION means the row is being removed or laid
            // out, and the tap is dropped.
            holder.ivSetting.setOnClickListener {

                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) listener.onSettingClick(holder.bindingAdapterPosition)
            }
            holder.ivFence.setOnClickListener {

                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) listener.onFenceClick(holder.bindingAdapterPosition)
            }
            holder.ivThumbnail.setOnClickListener {

                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) listener.onThumbnailClick(holder.bindingAdapterPosition)
            }
        } else if (QueryList[position].isAddCamera == 1) {
            holder.tvName.visibility = View.INVISIBLE
            holder.ivFence.visibility = View.INVISIBLE
            holder.ivSetting.visibility = View.INVISIBLE
            holder.ivThumbnail.visibility = View.INVISIBLE
            holder.tvAddCamera.visibility = View.VISIBLE
            holder.ivAddCamera.visibility = View.VISIBLE
            // The whole card is the tap target here, because the add tile has no separate button.
            holder.cvRoot.setOnClickListener {
                listener.onAddCameraClick()
            }
        }
    }

    override fun getItemCount(): Int {
        return QueryList.size
    }

    /**
     * Caches the binding's views once per holder, so binding never repeats the lookups.
     */
    inner class CameraViewHolder(binding: ItemCameraListBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        var tvName: TextView
        var ivSetting: ImageView
        var ivFence: ImageView
        var ivThumbnail: ImageView
        var clParent: ConstraintLayout
        var cvRoot: ConstraintLayout
        var ivAddCamera: ImageView
        var tvAddCamera: TextView

        init {
            tvName = binding.tvCameraName
            ivSetting = binding.ivCameraSetting
            ivFence = binding.ivFence
            ivThumbnail = binding.ivThumbnail
            clParent = binding.clPArent
            cvRoot = binding.cvRoot
            ivAddCamera = binding.ivAddCamera
            tvAddCamera = binding.tvAddCamera
        }
    }

    /**
     * Each position is the adapter position of the tapped row, to be used as an index into
     * QueryList.
     */
    interface CameraClickListener {
        fun onFenceClick(pos: Int)
        fun onSettingClick(pos: Int)
        fun onThumbnailClick(pos: Int)
        fun onAddCameraClick()
    }
}
