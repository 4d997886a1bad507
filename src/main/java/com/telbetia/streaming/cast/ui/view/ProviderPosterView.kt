/*
 * Shows one provider as a tappable poster card and passes taps to a ProviderViewListener. On
 * resolve it builds the poster address and sizes the image to full width, taking the height from
 * AndroidUtility. It then loads the poster with a landscape placeholder.
 */
package com.telbetia.streaming.cast.ui.view

import android.content.Context
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.data.network.ServerSetting
import com.telbetia.streaming.cast.data.network.model.Provider
import com.telbetia.streaming.cast.utility.AndroidUtility
import com.telbetia.streaming.cast.utility.GlideApp
import com.mindorks.placeholderview.annotations.Click
import com.mindorks.placeholderview.annotations.Layout
import com.mindorks.placeholderview.annotations.NonReusable
import com.mindorks.placeholderview.annotations.Resolve
import com.mindorks.placeholderview.annotations.View

import java.util.Locale

@Layout(R.layout.row_provider)
@NonReusable
class ProviderPosterView(
    private val context: Context,
    private val listener: ProviderViewListener,
    private val provider: Provider
) {

    @View(R.id.img_provider_poster)
    private var imgProviderPoster: ImageView? = null

    @Resolve
    private fun onResolved() {
        val posterUrl: String

        // posterImageUrl must be non-null, and name must also be non-null when posterImageUrl is
        // empty, or the !! throws. A non-empty posterImageUrl is appended as given to the image
        // root.
        if (provider.posterImageUrl!!.isNotEmpty()) {
            posterUrl = ServerSetting.imageRoot("https://cdn.provider.example/iptv/") + provider.posterImageUrl
        } else {
            // The fallback path is built from the name, lowercased with Locale.ROOT so the device
            // locale has no effect and with spaces turned into underscores; for example, "Sky
            // News" becomes provider/sky_news.jpg under the image root.
            posterUrl = ServerSetting.imageRoot("https://cdn.provider.example/iptv/") + "provider/${
                provider.name!!.lowercase(
                    Locale.ROOT
                ).replace(" ", "_")
            }.jpg"
        }

        imgProviderPoster?.apply {
            // The height comes from AndroidUtility.getProviderCardHeight instead of the layout,
            // and the image's params are replaced with ConstraintLayout ones at full parent width.
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                AndroidUtility.getProviderCardHeight(context)
            )
        }

        GlideApp.with(context)
            .load(posterUrl)
            .placeholder(R.drawable.placeholder_landscape)
            .into(imgProviderPoster!!)

        val poster = if (provider.posterImageUrl!!.isNotEmpty()) {
            ServerSetting.imageRoot("https://cdn.provider.example/iptv/") + provider.posterImageUrl
        } else {
            ServerSetting.imageRoot("https://cdn.provider.example/iptv/") + "provider/${provider.name!!.lowercase(Locale.ROOT).replace(" ", "_")}.jpg"
        }
        imgProviderPoster?.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            AndroidUtility.getProviderCardHeight(context)
        )
        GlideApp.with(context)
            .load(poster)
            .placeholder(R.drawable.placeholder_landscape)
            .into(imgProviderPoster!!)



    }


    /**
     * A tap anywhere on the card hands the bound provider to the listener.
     */
    @Click(R.id.cv_provider)
    private fun onHit() {
        listener.goToDetail(provider)

    }


    interface ProviderViewListener {
        fun goToDetail(provider: Provider)
    }

}
