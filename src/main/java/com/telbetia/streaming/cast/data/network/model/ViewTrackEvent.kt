/*
 * Wraps a list of ViewTrack database entities under the events key, so stored view records map to
 * one JSON object.
 */
package com.telbetia.streaming.cast.data.network.model

import com.telbetia.streaming.cast.data.database.entity.ViewTrack
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ViewTrackEvent {

    @SerializedName("events")
    @Expose
    var events: MutableList<ViewTrack>? = null

}
