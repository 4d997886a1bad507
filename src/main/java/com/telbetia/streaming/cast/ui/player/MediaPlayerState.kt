/*
 * Lists the same thirteen states, in the same order, as LocalAdsMediaPlayerState, but as a
 * distinct type that cannot be used in its place.
 */
package com.telbetia.streaming.cast.ui.player

enum class MediaPlayerState {
    BUFFERING,
    READY,
    COMPLETED,
    VIDEO_PLAYING,
    VIDEO_PAUSE,
    AD_PLAYING,
    AD_NOT_PLAYING,
    AD_LOAD_FAILED,
    ERROR_UNSPECIFIED,
    ERROR_BEHIND_LIVE_WINDOW,
    ERROR_FILE_DECRYPT,
    ERROR_NOT_STREAMING,
    ERROR_UNABLE_TO_CONNECT
}
