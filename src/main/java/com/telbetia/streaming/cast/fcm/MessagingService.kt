/*
 * Turns incoming Firebase pushes into system notifications. handleIntent reads the sender and
 * three custom extras into fields, and when title and message are both present calls
 * showNotification. That method picks a channel from the sender topic, builds a notification that
 * opens WelcomeActivity with the same extras, then asks Glide for the icon; whichever Glide
 * callback fires posts it, with the picture only when loading succeeded. The other callbacks only
 * log.
 */
package com.telbetia.streaming.cast.fcm

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.ui.welcome.WelcomeActivity
import com.telbetia.streaming.cast.utility.GlideApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import kotlin.random.Random

import timber.log.Timber

class MessagingService : FirebaseMessagingService() {

    /**
     * Written by handleIntent and read by showNotification to choose the channel, so it must be
     * set before that call.
     */
    private var fromTopic: String = ""
    /**
     * Overwritten on each intent; an absent extra becomes an empty string rather than null.
     */
    private var title: String = ""
    private var message: String = ""
    private var icon: String = ""


    /**
     * Overrides the library's own dispatch without calling super, so push data is read straight
     * from the raw intent's extras rather than through a RemoteMessage.
     */
    override fun handleIntent(intent: Intent) {

        // Topic pushes arrive with "from" like "/topics/news"; stripping the prefix leaves "news",
        // later used as the channel id. Any other push (sent to this device's token, or with no
        // sender) leaves it empty.
        fromTopic = (intent.getStringExtra("from") ?: "").substringAfter("/topics/", "")
        title = intent.getStringExtra("fr_fcm_title").orEmpty()
        message = intent.getStringExtra("fr_fcm_message").orEmpty()
        icon = intent.getStringExtra("fr_fcm_icon").orEmpty()

        Timber.d("onMessageReceived: title=>${title}, message=>${message}, icon=>${icon}")

        // A push lacking a title or a message shows nothing; an empty icon is allowed.
        if (title.isNotEmpty() && message.isNotEmpty()) {
            showNotification(title, message, icon)
        }



    }

    override fun onDeletedMessages() {
        super.onDeletedMessages()
        Timber.d("onDeletedMessages: ")
    }

    override fun onMessageSent(msgId: String) {
        super.onMessageSent(msgId)
        Timber.d("onMessageSent: $msgId")
    }

    override fun onSendError(msgId: String, error: Exception) {
        super.onSendError(msgId, error)
        Timber.d("onSendError: $msgId, $error")
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.d("onNewToken: ")
    }

    private fun sendUpstream(senderId: String, messageId: String) {

        Timber.d("sendUpstream: senderId=>${senderId}")
        Timber.d("sendUpstream: messageId=>${messageId}")

        // Addresses the message to the sender's upstream address built from senderId; the outcome
        // arrives later through onMessageSent or onSendError.
        FirebaseMessaging.getInstance()
            .send(
                RemoteMessage.Builder("${senderId}@fcm.googleapis.com")
                    .setMessageId(messageId)
                    .addData("my_message", "Hello World")
                    .addData("my_action","SAY_HELLO")
                    .build())
    }

    private fun showNotification(title: String, desc: String, icon: String){

        val intent = Intent(this,WelcomeActivity::class.java).apply {
            // NEW_TASK is required to start an activity from a service; CLEAR_TASK clears the
            // existing task so the welcome screen starts fresh.
            this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            this.putExtra("fr_fcm_title",title)
            this.putExtra("fr_fcm_message",desc)
            this.putExtra("fr_fcm_icon",icon)
        }
        // A random request code keeps each notification's PendingIntent distinct, so one tap does
        // not reuse another's extras. Android 12+ refuses one that is neither immutable nor mutable.
        val pendingIntent = PendingIntent.getActivity(this, Random.nextInt(), intent, PendingIntent.FLAG_IMMUTABLE)

        // The channel id is the topic name. A push from no topic goes to the app's own channel,
        // made here, since Android 8+ drops a notification whose channel does not exist.
        val channelId = fromTopic.ifEmpty {
            packageName.also {
                NotificationManagerCompat.from(this).createNotificationChannel(
                    NotificationChannelCompat.Builder(it, NotificationManagerCompat.IMPORTANCE_HIGH).setName(getString(R.string.app_name)).build())
            }
        }
        // From Android 8 the channel's importance overrides this priority; auto cancel removes the
        // notification once tapped.
        val builder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_logo_transparent)
            .setContentTitle(title)
            .setContentText(desc)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        // submit() loads into a future with no view, so the notification is posted from the
        // listener; only one callback runs per request, and both share the builder. Returning
        // false lets Glide finish the request as usual.
        GlideApp.with(applicationContext)
            .asBitmap()
            .load(icon)
            .listener(object: RequestListener<Bitmap>{
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    with(NotificationManagerCompat.from(applicationContext)){
                        // A random id gives each push its own notification instead of replacing
                        // the previous one.
                        notify(Random.nextInt(),builder.build())
                    }
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    resource?.let {
                        builder.setLargeIcon(it)
                            .setStyle(NotificationCompat.BigPictureStyle()
                                .bigPicture(it)
                                .bigLargeIcon(null)
                            )
                    }
                    with(NotificationManagerCompat.from(applicationContext)){
                        notify(Random.nextInt(),builder.build())
                    }
                    return false
                }

            })
            .submit()
    }

}
