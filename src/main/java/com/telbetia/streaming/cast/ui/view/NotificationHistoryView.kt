/*
 * Binds one received push message to a history row: once the list inflates the layout and injects
 * the two views, the resolve callback puts the message text into the label and loads the message
 * icon into the image.
 */
package com.telbetia.streaming.cast.ui.view

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.data.network.model.fcm.FcmMessage
import com.telbetia.streaming.cast.utility.GlideApp
import com.mindorks.placeholderview.annotations.Layout
import com.mindorks.placeholderview.annotations.Resolve
import com.mindorks.placeholderview.annotations.View

@Layout(R.layout.layout_message_history_view)
class NotificationHistoryView(
    private val context: Context,
    private val fcmMessage: FcmMessage
) {

    @View(R.id.txv_noti_message)
    private var tvMessage: TextView? = null

    @View(R.id.img_noti_message)
    private var ivPoster: ImageView? = null

    @Resolve
    private fun onResolved() {
        tvMessage?.text = fcmMessage.message

        // The image load is skipped if the image view was not injected, and the logo placeholder
        // shows until the icon arrives.
        ivPoster?.let {
            GlideApp.with(context)
                .load(fcmMessage.icon)
                .fitCenter()
                .placeholder(R.drawable.ic_mc_logo)
                .into(it)
        }

    }


}
