/*
 * Stores app settings and the session user in one private SharedPreferences file named by preName,
 * implementing PreferenceInterface. Each getter reads its key directly from mPrefs with a fixed
 * default. Each setter writes one key through apply(), which updates memory at once and writes to
 * disk in the background. FCM topics are kept as one string in which every topic ends with a
 * comma. saveFcmTopic and deleteFcmTopic edit that string, and the two topic getters strip the
 * final comma.
 */
package com.telbetia.streaming.cast.data.preference

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FlowPreferenceInterface
@Inject constructor(context: Context, preName: String) : PreferenceInterface {

    private val mPrefs: SharedPreferences = context.getSharedPreferences(preName, Context.MODE_PRIVATE)


    // These keys are persisted strings, so renaming one leaves values saved under the old key
    // unread. PREF_LANGUAGE is public so other code can refer to the language key.
    companion object {
        private const val PREF_APP_INTRO_SHOWN = "pref_app_intro_shown"
        private const val PREF_ACTIVE_USER = "pref_active_user"
        private const val PREF_DISPLAY_UID = "pref_display_uid"
        private const val PREF_PLAYING_CHANNEL = "pref_playing_id"
        const val PREF_LANGUAGE = "pref_language"
        private const val PREF_ASPECT_RATIO = "pref_aspect_ratio"
        private const val PREF_DARK_MODE_ENABLE = "pref_dark_mode_enable"
        private const val PREF_USER_LOGGED_OUT = "pref_user_logged_out"
        private const val PREF_VIDEO_AUTO_PLAY = "pref_video_auto_play"
        private const val PREF_SCREEN_AUTO_ROTATE = "pref_screen_auto_rotate"
        private const val PREF_PRODUCT_ID = "pref_product_id"
        private const val PREF_ACCOUNT_TYPE = "pref_account_type"
        private const val PREF_FCM_TOPICS = "pref_fcm_topics"
        private const val PREF_GUEST_MODE = "pref_guest_mode"
        private const val PREF_SOUND_MUTE = "pref_sound_mute"
    }


    override val isAppIntroShown: Boolean
        get() = mPrefs.getBoolean(PREF_APP_INTRO_SHOWN, false)

    // Returns an empty string when no user is saved. TokenHelper sends this value as the uid in
    // refresh requests.
    override val user: String
        get() = mPrefs.getString(PREF_ACTIVE_USER, "") ?: ""


    override fun setAppIntroShown(shown: Boolean) {
        mPrefs.edit().putBoolean(PREF_APP_INTRO_SHOWN, shown).apply()
    }

    override fun saveCurrentUserId(uid: String) {
        mPrefs.edit().putString(PREF_ACTIVE_USER, uid).apply()
    }

    override fun saveDisplayUID(uid: String) {
        mPrefs.edit().putString(PREF_DISPLAY_UID, uid).apply()
    }
    override fun saveAccountType(accountType: String) {
        mPrefs.edit().putString(PREF_ACCOUNT_TYPE, accountType).apply()
    }

    override val displayUID: String
        get() = mPrefs.getString(PREF_DISPLAY_UID, "") ?: ""


    override fun savePlayingChannel(playingChannel: Int) {
        mPrefs.edit().putInt(PREF_PLAYING_CHANNEL, playingChannel).apply()
    }

    override val playingChannel: Int
        get() = mPrefs.getInt(PREF_PLAYING_CHANNEL, 0)

    override val language: Int
        get() = mPrefs.getInt(PREF_LANGUAGE, 0)

    // With nothing saved, aspect ratio reads as 2, while language and playingChannel read as 0.
    override val aspectRatio: Int
        get() = mPrefs.getInt(PREF_ASPECT_RATIO, 2)

    override fun saveSelectedLanguage(language: Int) {
        mPrefs.edit().putInt(PREF_LANGUAGE, language).apply()
    }

    override fun saveSelectedAspectRatio(aspectRatio: Int) {
        mPrefs.edit().putInt(PREF_ASPECT_RATIO, aspectRatio).apply()
    }

    override fun saveDarkModeState(enable: Boolean) {
        mPrefs.edit().putBoolean(PREF_DARK_MODE_ENABLE, enable).apply()
    }

    override fun saveUserLoggedOut(logout: Boolean) {
        mPrefs.edit().putBoolean(PREF_USER_LOGGED_OUT, logout).apply()
    }

    override fun saveAutoPlayState(enable: Boolean) {
        mPrefs.edit().putBoolean(PREF_VIDEO_AUTO_PLAY, enable).apply()
    }

    override fun saveScreenAutoRotate(enable: Boolean) {
        mPrefs.edit().putBoolean(PREF_SCREEN_AUTO_ROTATE, enable).apply()
    }



    override fun saveProductId(productId :String) {
        mPrefs.edit().putString(PREF_PRODUCT_ID, productId).apply()
    }
    override fun saveSoundState(mute : Boolean) {
        mPrefs.edit().putBoolean(PREF_SOUND_MUTE, mute).apply()
    }

    // Appends the topic with a trailing comma unless "$topic," already occurs anywhere in the
    // stored string. For example, "news," plus "sports" gives "news,sports,", and saving "sports"
    // again leaves it unchanged.
    override fun saveFcmTopic(topic: String) {
        val fcmTopics = mPrefs.getString(PREF_FCM_TOPICS, "") ?: ""
        val newFcmTopics = if (fcmTopics.contains("$topic,").not()) {
            "$fcmTopics$topic,"
        } else {
            fcmTopics
        }
        mPrefs.edit().putString(PREF_FCM_TOPICS, newFcmTopics).apply()
    }
    // Removes every occurrence of "$topic,". For example, deleting "sports" from "news,sports,"
    // leaves "news,".
    override fun deleteFcmTopic(topic: String) {
        val fcmTopics = mPrefs.getString(PREF_FCM_TOPICS, "") ?: ""
        val newFcmTopics = fcmTopics.replace("$topic,","")
        mPrefs.edit().putString(PREF_FCM_TOPICS, newFcmTopics).apply()
    }

    override fun getFcmTopics(): List<String> {
        val fcmTopics = mPrefs.getString(PREF_FCM_TOPICS, "") ?: ""
        return try {
            // Drops the trailing comma before splitting, so "news,sports," yields [news, sports].
            // On an empty string, substring(0, -1) throws, and the catch returns an empty list.
            val topicsString = fcmTopics.substring(0, fcmTopics.length - 1)
            topicsString.split(",")
        }catch (ex : Exception){
            emptyList()
        }
    }
    override fun getFcmTopicsForHistory(): String {
        val fcmTopics = mPrefs.getString(PREF_FCM_TOPICS, "") ?: ""
        return try {
            // Returns the stored string without its last comma, for example "news,sports". Empty
            // storage makes substring throw, so "" is returned.
            fcmTopics.substring(0, fcmTopics.length - 1)
        }catch (ex : Exception){
            ""
        }
    }
    override fun clearFcmTopics() {
        mPrefs.edit().putString(PREF_FCM_TOPICS, "").apply()
    }

    override fun saveGuestMode(state: Boolean) {
        mPrefs.edit().putBoolean(PREF_GUEST_MODE, state).apply()
    }

    override val guestMode: Boolean
        get() =  mPrefs.getBoolean(PREF_GUEST_MODE, false)

    override val productId: String
        get() = mPrefs.getString(PREF_PRODUCT_ID, "") ?: ""

    // The getter always reads the preference, so assigning this property never changes what it
    // returns. saveAccountType is the write that persists the value.
    override var accountType: String = ""
        get() = mPrefs.getString(PREF_ACCOUNT_TYPE, "") ?: ""

    override val isDarkMode: Boolean
        get() = mPrefs.getBoolean(PREF_DARK_MODE_ENABLE, false)

    override val isUserLoggedOut: Boolean
        get() = mPrefs.getBoolean(PREF_USER_LOGGED_OUT, false)

    // Auto-play and auto-rotate default to true when unset. The other boolean flags default to
    // false.
    override val isAutoPlay: Boolean
        get() = mPrefs.getBoolean(PREF_VIDEO_AUTO_PLAY, true)

    override val isScreenAutoRotate: Boolean
        get() = mPrefs.getBoolean(PREF_SCREEN_AUTO_ROTATE, true)

    override val isSoundMute: Boolean
        get() = mPrefs.getBoolean(PREF_SOUND_MUTE, false)


}
