/*
 * Handles Firebase Cloud Messaging callbacks. On a token refresh it fetches the current token and
 * sends it to the backend through an AuthRepository taken from a Hilt entry point, then subscribes
 * to a topic. An incoming message's data map becomes a high-priority notification that opens
 * MainActivity, with title, text and an optional image path read from the "title", "text" and
 * "url" keys. Token work runs in a service-owned IO scope, while notification building runs on the
 * thread that delivered the message.
 */
package com.fenrelia.consumer.presentation.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.fenrelia.consumer.MainActivity
import com.fenrelia.consumer.R
import com.fenrelia.consumer.data.remote.requests.AppTokenForm
import com.fenrelia.consumer.repository.AuthRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

import java.io.IOException
import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

class MyFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        private const val TAG = "MyFirebaseMsgService"
        private const val CHANNEL_ID = "htrdefault"

    }

    // The service is not an Android entry point: it takes the repository from the app's component.
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AppTokenEntryPoint {
        fun authRepository(): AuthRepository
    }

    /**
     * SupervisorJob keeps one failed token upload from cancelling the scope for later uploads.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Called when the FCM registration token is updated; fetches the current token
     * and hands it to [sendRegistrationToServer].
     */
    override fun onNewToken(s: String) {
        super.onNewToken(s)
        Timber.d("Refreshed token:: onNewToken: $s")

        // Asks for the current token asynchronously. On failure it logs the exception and sends
        // nothing.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Timber.d( "Fetching FCM registration token failed " + task.exception)
                return@addOnCompleteListener
            }
            val token = task.result
            Timber.d( "Refreshed token: $token")
            sendRegistrationToServer(token!!)
        }
    }


    override fun onMessageReceived(message: RemoteMessage) {

        Timber.d("From: ${message.from}")

        sendNotification(message.data)
    }

    private fun sendRegistrationToServer(token: String) {
        // The call CommonViewModel.registerAppToken makes: the token goes to the backend for the
        // signed-in user, then the app's topic is subscribed.
        val authRepository = EntryPointAccessors
            .fromApplication(applicationContext, AppTokenEntryPoint::class.java)
            .authRepository()
        serviceScope.launch {
            authRepository.registerAppToken(AppTokenForm(token)).collect {
                // Runs for every value the registerAppToken flow emits, whatever that value holds.
                FirebaseMessaging.getInstance().subscribeToTopic("com.fenrelia.consumer")
            }
        }
    }


    /**
     * FirebaseMessagingService delivers onMessageReceived off the main thread, so the blocking
     * image download below does not stall the UI.
     */
    private fun sendNotification(data: Map<String, String>?) {
        val intent = Intent(this, MainActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // Request code 0 and an identical intent give every notification the same PendingIntent.
        // FLAG_IMMUTABLE is required from Android 12 on.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        var title: String? = ""
        var text: String? = ""
        var imageUrl: String? = ""

        // A missing key yields null for that field, so a notification can have no title or text.
        if (data != null) {
             title = data["title"]
             text = data["text"]
             imageUrl = data["url"]
        }

        val notificationIcon = BitmapFactory.decodeResource(resources, R.mipmap.ic_htr_logo)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val color = ContextCompat.getColor(applicationContext,R.color.md_theme_light_primary)
        // Delay, vibrate, pause, vibrate, pause: the device waits 1000 ms and then vibrates twice
        // for 1000 ms each.
        val pattern = longArrayOf(1000, 1000, 1000, 1000,1000)
            val notificationBuilder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setLargeIcon(notificationIcon)
            .setSmallIcon(R.mipmap.ic_htr_logo)
                .setColor(ContextCompat.getColor(applicationContext,R.color.md_theme_dark_outline))
                .setContentTitle(title)
                .setContentText(text)
            .setChannelId(CHANNEL_ID)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .setColor(color)
                .setSound(defaultSoundUri)
                .setVibrate(pattern)
                .setAutoCancel(true)

        // The path is appended straight to a fixed https origin, so a value such as /promo.png
        // becomes a path on that host.
        if(!imageUrl.isNullOrEmpty()){
            // MalformedURLException is an IOException, so a bad path also falls back to the
            // big-text style. Other exceptions propagate.
            try {
                val url = URL("https://www.shop.example$imageUrl");
                val image = BitmapFactory.decodeStream(url.openConnection().getInputStream());
                notificationBuilder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(image)
                    .setBigContentTitle(title));
            } catch (e: IOException) {
                println(e)
                val image = BitmapFactory.decodeResource(resources, R.mipmap.ic_htr_logo)
                notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(text))
            }
        }
        else{
            notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(text))
        }




        // Since android Oreo notification channel is needed.
        val name = getString(R.string.channel_name)
        val description = getString(R.string.channel_description)
        val importance = NotificationManager.IMPORTANCE_HIGH
        val audioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
            .build()
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O. Once a channel exists, recreating it updates only
        // its name and description, so its sound, vibration and importance stay as first set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, name, importance)
            channel.description = description
            channel.setSound(defaultSoundUri, audioAttributes)
            channel.lightColor = color
            channel.vibrationPattern = pattern
            notificationManager.createNotificationChannel(channel)
        }

        // The truncated millisecond time serves as the id, so a new message usually posts a
        // separate notification instead of replacing the previous one.
        notificationManager.notify(
            System.currentTimeMillis().toInt(),
            notificationBuilder.build()
        )
    }
}
