/*
 * Declares the settings and session values the app reads and saves, mostly as a read-only property
 * paired with a save method. FlowPreferenceInterface implements it with SharedPreferences, so a
 * value saved through one method is read back through the matching property.
 */
package com.telbetia.streaming.cast.data.preference

interface PreferenceInterface {
    val isAppIntroShown: Boolean
    fun setAppIntroShown(shown: Boolean)


    val user: String
    fun saveCurrentUserId(uid: String)


    val displayUID: String
    fun saveDisplayUID(uid: String)

    fun savePlayingChannel(playingChannel : Int)
    val playingChannel: Int

    fun saveProductId(productId :String)
    val productId: String

    val language: Int
    val aspectRatio : Int

    fun saveSoundState(mute: Boolean)
    val isSoundMute: Boolean

    fun saveSelectedLanguage(language: Int)
    fun saveSelectedAspectRatio(aspectRatio: Int)

    val isDarkMode: Boolean
    fun saveDarkModeState(enable: Boolean)


    val isUserLoggedOut: Boolean
    fun saveUserLoggedOut(logout: Boolean)

    val isAutoPlay: Boolean
    fun saveAutoPlayState(enable: Boolean)

    val isScreenAutoRotate: Boolean
    fun saveScreenAutoRotate(enable: Boolean)


    fun saveAccountType(accountType : String)
    var accountType: String

    /**
     * In the shown implementation, getFcmTopics returns the saved topics in saving order.
     * getFcmTopicsForHistory returns the same names joined by commas with no trailing comma.
     */
    fun saveFcmTopic(topic:String)
    fun deleteFcmTopic(topic:String)
    fun getFcmTopics(): List<String>
    fun getFcmTopicsForHistory(): String
    fun clearFcmTopics()

    fun saveGuestMode(state : Boolean)
    val guestMode: Boolean
}
