/*
 * Models a video lookup response as a status, an error list and a nested Data record. Data holds
 * the stream's addresses, ports, posters, bookkeeping ids and ad settings. Data and AdInfo are
 * inner classes, so each instance is tied to an enclosing Video, and code that creates one
 * directly needs a Video instance to call the constructor on. Every property is a read-only val,
 * so its value is fixed when the object is built.
 */
package com.telbetia.streaming.cast.data.network.model

import com.google.gson.annotations.SerializedName

class Video {

    /**
     * Null when the response has no data key, so callers must check it before reading any stream
     * path.
     */
    @SerializedName("data")
    val data: Data? = null

    @SerializedName("status")
    val status: Int? = null

    @SerializedName("error")
    val error: List<Any>? = null

    /**
     * Streaming paths come in three families, plain, hls_ and dash_, each with org, hd, md and sd
     * variants. Nothing here chooses among them, so a caller picks one and must handle null,
     * because every path defaults to null. The video, audio and subtitle ports are kept as strings
     * rather than numbers.
     */
    inner class Data(@SerializedName("dest_streaming_url")
                     val destStreamingUrl: String? = null,
                     @SerializedName("proxy_path")
                     val proxyPath: String? = null,
                     @SerializedName("md_streaming_path")
                     val mdStreamingPath: String? = null,
                     @SerializedName("poster_image_url")
                     val posterImageUrl: String? = null,
                     @SerializedName("modify_by")
                     val modifyBy: Int? = null,
                     @SerializedName("source_streaming_url")
                     val sourceStreamingUrl: String? = null,
                     @SerializedName("secret_key")
                     val secretKey: String? = null,
                     @SerializedName("ref")
                     val ref: Int? = null,
                     @SerializedName("hls_sd_streaming_path")
                     val hlsSdStreamingPath: String? = null,
                     @SerializedName("org_streaming_path")
                     val orgStreamingPath: String? = null,
                     @SerializedName("id")
                     val id: Int? = null,
                     @SerializedName("landscape_poster_image_url")
                     val landscapePosterImageUrl: String? = null,
                     @SerializedName("dash_sd_streaming_path")
                     val dashSdStreamingPath: String? = null,
                     @SerializedName("dash_md_streaming_path")
                     val dashMdStreamingPath: String? = null,
                     @SerializedName("dest_streaming_subtitle_port")
                     val destStreamingSubtitlePort: String? = null,
                     @SerializedName("hls_md_streaming_path")
                     val hlsMdStreamingPath: String? = null,
                     @SerializedName("dest_streaming_video_port")
                     val destStreamingVideoPort: String? = null,
                     @SerializedName("dest_streaming_audio_port")
                     val destStreamingAudioPort: String? = null,
                     @SerializedName("synced")
                     val synced: Int? = null,
                     @SerializedName("dash_hd_streaming_path")
                     val dashHdStreamingPath: String? = null,
                     @SerializedName("dash_org_streaming_path")
                     val dashOrgStreamingPath: String? = null,
                     @SerializedName("created_by")
                     val createdBy: Int? = null,
                     @SerializedName("resource_category_id")
                     val resourceCategoryId: Int? = null,
                     @SerializedName("sd_streaming_path")
                     val sdStreamingPath: String? = null,
                     @SerializedName("hd_streaming_path")
                     val hdStreamingPath: String? = null,
                     @SerializedName("online_date")
                     val onlineDate: String? = null,
                     @SerializedName("hls_org_streaming_path")
                     val hlsOrgStreamingPath: String? = null,
                     @SerializedName("created_date")
                     val createdDate: String? = null,
                     @SerializedName("hls_hd_streaming_path")
                     val hlsHdStreamingPath: String? = null,
                     @SerializedName("required_reprocess")
                     val requiredReprocess: Int? = null,
                     @SerializedName("modify_date")
                     val modifyDate: String? = null,
                     @SerializedName("http_streaming_domain")
                     val httpStreamingDomain: String? = null,
                     @SerializedName("has_ads")
                     val hasAds: Boolean? = true,
                     @SerializedName("ads_frequency")
                     val adsFrequency: Int? = 1,
                     @SerializedName("ads_interval")
                     val adsInterval: Int? = 1,
                     @SerializedName("ads_show_at")
                     val adsShowAt: Map<String, AdInfo>? = null
    )

    /**
     * Describes one entry of the adsShowAt map in Data, which is keyed by string. Here time
     * defaults to 0 and url to null. The ad settings in Data default to hasAds true with frequency
     * and interval of 1, while the other Data fields default to null. These defaults apply when
     * Data is built through its constructor.
     */
    inner class AdInfo(
        @SerializedName("time")
        val time: Int? = 0,
        @SerializedName("url")
        val url: String? = null
    )

}
