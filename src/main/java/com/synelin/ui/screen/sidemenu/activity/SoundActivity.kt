/*
 * Lets the user pick one alarm sound from a list, plays a preview of each choice and saves the
 * final pick. setupViews wires the adapter and loads the sounds through the view model. Taps come
 * back through onSoundSelected, which flags one entry, plays it through the shared player mp and
 * refreshes the list. Done stores the choice, returns it to the caller and, when the network is
 * available, removes the current notification channel. Both toolbar buttons close the screen.
 */
package com.synelin.ui.screen.sidemenu.activity

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.synelin.data.entity.APIResult
import com.synelin.data.entity.settings.SoundKeyValue
import com.synelin.data.respository.SettingsRepository
import com.synelin.ui.customview.BaseActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.adapter.SoundAdapter
import app.binding.ActivitySoundBinding
import util.PoolUtils

class SoundActivity : BaseActivity(), SoundAdapter.SoundClickListener, View.OnClickListener {
    lateinit var binding: ActivitySoundBinding
    lateinit var soundAdapter: SoundAdapter
    lateinit var settingsViewModel: SettingsViewModel
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * The same list the adapter shows; after a tap, each entry's value is true only for the chosen
     * key.
     */
    private var sounds: ArrayList<SoundKeyValue> = arrayListOf()
    /**
     * Key of the chosen sound. Done saves it with ".mp3" added and returns it to the caller
     * unchanged.
     */
    private var selectedSound: String = ""
    /**
     * Starts as a blank player; playSound replaces it with a new player on every preview.
     */
    private var mp: MediaPlayer = MediaPlayer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySoundBinding.inflate(layoutInflater)
        setContentView(binding.root)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        setupViews()
        initClickListeners()
    }

    private fun initClickListeners() {
        // Both listeners point at the activity, and onClick tells the two views apart.
        with(binding.toolbar) {
            ivBack.setOnClickListener(this@SoundActivity)
            tvDone.setOnClickListener(this@SoundActivity)
        }
    }

    private fun setupViews() {
        settingsViewModel = ViewModelProvider(this)[SettingsViewModel::class.java]

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        soundAdapter = SoundAdapter(this, arrayListOf(), this)
        binding.recyclerView.adapter = soundAdapter

        observeSounds()
    }

    fun observeSounds() {
        // Only a Success result updates the list; InProgress and Failure leave it as it is.
        settingsViewModel.getSound {
            when (it) {
                is APIResult.Success -> {
                    sounds = it.data
                    // Marks the key passed in by the caller as selected so the list opens with it
                    // checked; selectedSound takes that key until the user taps one.
                    if (intent.hasExtra("sound")) {
                        it.data.forEach { soundKeyValue ->
                            if (soundKeyValue.key == "${intent.getStringExtra("sound")}") {
                                soundKeyValue.value = true
                                // The isEmpty check stops the passed-in key from overwriting a
                                // choice the user has already tapped if the result arrives again.
                                if (selectedSound.isEmpty()) selectedSound = soundKeyValue.key
                            }
                        }
                    }
                    soundAdapter.updateSounds(sounds)
                }
                is APIResult.InProgress -> {}
                is APIResult.Failure -> {}
            }
        }
    }

    override fun onPause() {
        // Halts any preview when the screen leaves the foreground.
        super.onPause()
        mp.pause()
        mp.stop()
    }

    override fun onResume() {
        PoolUtils.logScreenView("AlarmTuneChange", this)
        super.onResume()
    }

    /**
     * The resource name drops its underscores, so "sound_1" looks up the raw resource "sound1" in
     * this package.
     */
    fun playSound(sound: String) {
        mp = MediaPlayer.create(
            this,
            resources.getIdentifier(sound.replace("_", ""), "raw", packageName)
        )
        if (mp.isPlaying || mp.isLooping) {
            mp.stop()
        }
        mp.start()
    }

    /**
     * Example: tapping "Sound 3" sets value true only on the entry keyed "Sound 3", stops the old
     * player and plays "sound_3". Keys outside the five listed are selected but get no preview.
     */
    override fun onSoundSelected(sound: String) {
        sounds.forEach {
            it.value = it.key == sound
        }
        selectedSound = sound
        when (sound) {
            "Sound 1" -> {
                // Stops the current player before playSound replaces mp, so the earlier preview
                // doesn't keep sounding.
                mp.stop()
                playSound("sound_1")
            }
            "Sound 2" -> {
                mp.stop()
                playSound("sound_2")
            }
            "Sound 3" -> {
                mp.stop()
                playSound("sound_3")
            }
            "Sound 4" -> {
                mp.stop()
                playSound("sound_4")
            }
            "Sound 5" -> {
                mp.stop()
                playSound("sound_5")
            }
        }
        // Refreshes the list so only the new choice shows as checked.
        soundAdapter.updateSounds(sounds)
    }


    override fun onClick(view: View?) {
        when(view) {
            // Back sets no result and falls through to finish().
            binding.toolbar.ivBack -> {

            }
            binding.toolbar.tvDone -> {
                firebaseAnalytics.logEvent("sound_done_click", null)
                val resultIntent = Intent()
                resultIntent.putExtra("sound", selectedSound)
                // Example: a selectedSound of "Sound 2" is stored as "Sound 2.mp3".
                SettingsRepository(this).setHighPrioritySound("$selectedSound.mp3")
                setResult(Activity.RESULT_OK, resultIntent)

                if (PoolUtils.isNetworkAvailable(this)) {

                    val notificationManager: NotificationManager =
                        getSystemService(NOTIFICATION_SERVICE) as NotificationManager

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // A channel's sound is fixed once the channel is created, so the channel
                        // whose ID is stored in SettingsRepository is removed.
                        notificationManager.deleteNotificationChannel(
                            SettingsRepository(this).getChannelId()
                        )
                        // The next notification then builds a new channel instead of restoring this one.
                        SettingsRepository(this).setChannelId("")
                    }

                }
            }
            else -> return
        }

        // Reached by both toolbar buttons; any other view has already returned.
        finish()
    }
}
