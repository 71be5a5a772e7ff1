/*
 * Shows settings sounds as rows labeled with their key, and marks each row whose value is Boolean
 * true with a check icon chosen for a light or dark theme. The click listener is set once per
 * holder in init and reports the key of the row at tap time through SoundClickListener.
 * updateSounds swaps the list, and the listener reads the new list as well.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SoundItemBinding
import com.synelin.R
import com.synelin.data.entity.settings.SoundKeyValue
import device.DeviceUtils

class SoundAdapter(
    private val context: Context,
    private var soundList: ArrayList<SoundKeyValue>,
    private val listener: SoundClickListener
) : RecyclerView.Adapter<SoundAdapter.SoundViewHolder>() {

    inner class SoundViewHolder(binding: SoundItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val label = binding.soundLabel
        val container = binding.innerRoot

        init {
            // Set once per holder. The key is looked up at tap time, so it follows the row's
            // current position; a tap on a row with no position is ignored.
            container.setOnClickListener { view ->
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                listener.onSoundSelected(soundList[position].key)
            }
        }

        /**
         * Reads the row's item through the holder's bindingAdapterPosition rather than through a
         * position passed in by the caller.
         */
        fun bind() {
            label.text = soundList[bindingAdapterPosition].key

            // Only a Boolean value counts. Any other type, or null, is treated as unchecked; for
            // example, the String "true" shows no check.
            val status: Boolean = if (soundList[bindingAdapterPosition].value is Boolean) {
                soundList[bindingAdapterPosition].value as Boolean
            } else {
                false
            }

            // The check goes in the end slot. A 0 in the other slots, or in the end slot for an
            // unchecked row, means no drawable, which clears a check left over from an earlier
            // bind.
            label.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                if (DeviceUtils.isDarkTheme(context)) {
                    if (status) R.drawable.ic_check_white else 0
                } else {
                    if (status) R.drawable.ic_check else 0
                },
                0
            )
        }
    }

    interface SoundClickListener {
        fun onSoundSelected(key: String)
    }

    override fun onBindViewHolder(holder: SoundViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SoundViewHolder {
        return SoundViewHolder(
            SoundItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    /**
     * Replaces the list reference, and notifyDataSetChanged rebinds every visible row against the
     * new list.
     */
    fun updateSounds(soundArrayList: ArrayList<SoundKeyValue>) {
        soundList = soundArrayList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = soundList.size
}
