/*
 * Maps a metadata record whose JSON keys are human-readable labels with spaces and punctuation, so
 * each property needs its exact @SerializedName string. All properties are nullable and stay null
 * when a label is missing.
 */
package com.telbetia.streaming.cast.data.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MetaData {
    @SerializedName("Keywords - Emotion")
    var keywordsEmotion: String? = null
        private set

    @SerializedName("Keywords - Event")
    var keywordsEvent: String? = null
        private set

    @SerializedName("Keywords - Subject")
    var keywordsSubject: String? = null
        private set

    @SerializedName("Original filename")
    var originalFilename: String? = null
        private set

    @SerializedName("Testing for restrict")
    var testingForRestrict: String? = null
        private set

    @SerializedName("Title")
    @Expose
    var title: String? = null

    @SerializedName("Cast")
    @Expose
    var cast: String? = null

    @SerializedName("Production")
    @Expose
    var productionYear: String? = null

    @SerializedName("Description")
    @Expose
    var description: String? = null

    /**
     * Duration is the only numeric field and is read as a Double.
     */
    @SerializedName("Duration")
    @Expose
    var duration: Double? = null

    @SerializedName("Genres")
    @Expose
    var genres: String? = null

    @SerializedName("Sub-Genres")
    @Expose
    var subGenres: String? = null

    @SerializedName("Country")
    @Expose
    var country: String? = null

    @SerializedName("Short Info")
    @Expose
    var shortInfo: String? = null

    @SerializedName("Director")
    @Expose
    var director: String? = null
}
