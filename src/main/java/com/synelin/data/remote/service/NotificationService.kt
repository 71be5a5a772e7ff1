/*
 * Receives Firebase Cloud Messaging callbacks: a new registration token is saved, and each
 * incoming message's data payload becomes a local notification. sendNotification does the work in
 * order: it picks a sound from the stored sound setting and plays it briefly, builds the tap
 * intent, sets the notified flag, makes sure a shared channel id exists, and then posts the
 * notification. Each step creates its own SettingsRepository, so every value is read fresh from
 * preferences.
 */
package com.synelin.data.remote.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri

import com.synelin.R
import com.synelin.data.respository.SettingsRepository
import com.synelin.ui.other.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

import logging.AppLogger

import kotlin.jvm.internal.Ref
import kotlin.random.Random

class NotificationService : FirebaseMessagingService() {

    @JvmField
    var notificationTag = "Notification"

    /**
     * Only the data payload is read, under the keys id, type, title and body; a missing key comes
     * back as null and is passed on as null.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val gson = Gson()
        gson.toJson(remoteMessage).toString()
        AppLogger.log("remoteMessage", remoteMessage.data.toString())
        AppLogger.log("remoteMessage", gson.toJson(remoteMessage))
        AppLogger.log("remoteMessage", remoteMessage.notification.toString())

        val id = remoteMessage.data["id"]
        val eventType = remoteMessage.data["type"]
        val title = remoteMessage.data["title"]
        val body = remoteMessage.data["body"]

        sendNotification(id, eventType, title, body)
    }

    /**
     * Overwrites the stored token, so getFcmToken and getDeviceToken return the newest one.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        AppLogger.log("fcmtoken", token)
        SettingsRepository(this).setFcmToken(token)
    }

    fun sendNotification(id: String?, eventType: String?, title: String?, body: String?) {

        val soundValue = SettingsRepository(this).notificationSound;
        AppLogger.log("soundValue", soundValue)
        var uri: Uri? = null;
        var soundUri: String? = null;

        if (soundValue.isNotEmpty()) {
            val packageName = applicationContext.packageName
            val resId = when (soundValue) {
                "Sound 1.mp3" -> R.raw.sound1
                "Sound 2.mp3" -> R.raw.sound2
                "Sound 3.mp3" -> R.raw.sound3
                "Sound 4.mp3" -> R.raw.sound4
                "Sound 5.mp3" -> R.raw.sound5
                else -> null
            }
            if (resId != null)
            {
                uri = "android.resource://$packageName/$resId".toUri()
                soundUri = "android.resource://$packageName/$resId"
            }
        }
        else{
            uri = "android.resource://${applicationContext.packageName}/${R.raw.sound5}".toUri()
        }
        val mHandler = Handler(Looper.getMainLooper())
        if (uri != null) {
            // The mutable holder lets the delayed runnable stop the ringtone and then drop its
            // reference.
            var rm = Ref.ObjectRef<Ringtone>()
            rm.element = RingtoneManager.getRingtone(this, uri)
            rm.element!!.play()
            // The stop runs on the main looper about 3000 ms later, which cuts longer sounds off
            // at three seconds.
            mHandler.postDelayed(Runnable { stopRingtone(rm) }, 3000)
        }

        var intent = Intent()
        // The intent targets SplashActivity only while a non-empty CSRF token is stored; otherwise
        // it names no component.
        if (SettingsRepository(this).hasBaseStationId()) {
            intent = Intent(this, SplashActivity::class.java)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("id", id);
        intent.putExtra("eventType", eventType)
        intent.putExtra("title", title);
        intent.putExtra("body", body);
        intent.putExtra("uri", soundUri);
        // This writes the eventType preference, so isNotified and isEventsEnabled report true
        // afterwards.
        SettingsRepository(this).setNotified(true)
        // nextInt(8999) yields 0..8998, so requestCode falls in 1000..9998. It serves as both the
        // PendingIntent request code and the notification id.
        val requestCode: Int = Random.nextInt(8999) + 1000
        val pendingIntent =
            PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_IMMUTABLE)

        // A channel id is built from the current time only when none is stored yet, so all
        // notifications share one channel.
        if (SettingsRepository(this).getChannelId().isNullOrEmpty()) {
            SettingsRepository(this).setChannelId(resources.getString(R.string.default_channel_id, System.currentTimeMillis().toString()))
        }
        val channelId = SettingsRepository(this).getChannelId()
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setAutoCancel(true)
            .setContentText(body)
            .setColor(
                ContextCompat.getColor(
                    this,
                    R.color.app_primary
                )
            )
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from API 26. The channel uses its id as its name and is registered
        // before notify.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                channelId, NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel)
        }
        notificationManager.notify(requestCode, notificationBuilder.build())


    }
    companion object {
        // Stops the notification sound that was started when the message arrived
        private fun stopRingtone(rm: Ref.ObjectRef<Ringtone>) {
            rm.element?.stop()
            // setLooping exists only from API 28. Nulling the element afterwards turns any later
            // call on this holder into a no-op.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                rm.element?.setLooping(false)
            rm.element = null
        }
    }

}
