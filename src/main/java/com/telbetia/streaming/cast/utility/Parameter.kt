/*
 * Holds shared constants: HTTP header names and their fixed values, keys for extras and saved
 * state, and small Int codes. All are compile-time constants, so each use is inlined at the
 * caller. Several names share one string value, so they address the same entry wherever they are
 * used as keys.
 */
package com.telbetia.streaming.cast.utility

object Parameter {
    /**
     * Matches the fully qualified class name of EOFException, so it can be compared against an
     * exception's class name.
     */
    const val EOF_EXCEPTION = "java.io.EOFException"
    const val IDENTITY_API = "IDENTITY_API"
    const val PUBLIC_API = "PUBLIC_API"
    const val PROTECTED_API = "PROTECTED_API"
    const val API_AUTH_TYPE = "API_AUTH_TYPE"
    const val COMPANY_NAME = "myanmar_cast"
    const val ACCOUNT_TYPE = "GROUP_SPEED"

    /**
     * "Authorization" and "User-Agent" are standard HTTP header names. The X- entries here are
     * custom header names.
     */
    const val AUTHORIZATION = "Authorization"
    const val DEVICE = "X-Telbetia-Device"
    const val APP_VERSION = "3.6.0"
    const val APP_ID = "X-Telbetia-APP"
    /**
     * Built at compile time from APP_VERSION, so changing APP_VERSION also changes the agent
     * string.
     */
    const val APP_AGENT = "Telbetia/1.2.0 MyanmarNet/" + APP_VERSION + " Droid"
    const val AGENT = "User-Agent"
    const val LANGUAGE = "X-Telbetia-Lang"
    const val APP_IDENTITY = "X-Telbetia-Identity"
    const val APP_IDENTIFIER = "X-Telbetia-Identifier"
    const val STATUS = "status"
    const val FROM = "from"
    const val CONTENT = "content"
    const val MESSAGE = "message"
    const val KEY = "key"


    const val FROM_RECENT_PLAY = "from_recent_play"
    const val CHANNEL_ID = "channel_id"
    const val PROVIDER_ID = "provider_id"
    const val URL_PATH = "urlPath"
    const val URL = "url"
    const val USER = "user"
    const val UID = "uid"
    const val SESSION_ID = "session_id"
    const val CASTS = "casts"
    const val QUERY = "query"
    const val QUERY_LANG = "lang"

    /**
     * Language codes are Ints, not strings.
     */
    const val LANGUAGE_MYANMAR_UNICODE = 0
    const val LANGUAGE_ENGLISH = 1
    const val LANGUAGE_MYANMAR_ZAWGYI = 2
    const val IS_FORGOT_PASSWORD = "is_forgot_password"
    const val MUST_GO_BACK = "must_go_back"
    const val SHOW_CHOOSE_MODE = "show_choose_mode"
    const val CATEGORY_NAME = "category_name"
    const val PROVIDER_NAME = "provider_name"
    const val DIRECTOR = "director"
    const val EPISODE_LISTING_URL = "episode_url"
    const val POSTER_IMAGE_URL = "poster_image_url"
    const val LANDSCAPE_POSTER_IMAGE_URL = "landscape_poster_image_url"
    const val NAME = "name"
    const val VIDEO_TITLE = "video_title"
    const val VIDEO_TYPE = "video_type"
    /**
     * Same string as VIDEO_TYPE, so both names read and write the same extra.
     */
    const val EPISODE_TYPE = "video_type"
    const val CONTENT_DESCRIPTION = "content_description"
    const val CONTENT_ID = "content_id"


    /**
     * Same string as FROM.
     */
    const val FCM_FROM = "from"
    const val FCM_ICON = "fr_fcm_icon"
    const val FCM_TITLE = "fr_fcm_title"
    const val FCM_MESSAGE = "fr_fcm_message"
    /**
     * Video type codes run from 1 to 3. These are plain Ints, separate from the string keys of the
     * same name above.
     */
    const val VIDEO_TYPE_DEFAULT = 1
    const val VIDEO_TYPE_EPISODE = 2
    const val VIDEO_TYPE_CHANNEL = 3

    const val PLAY_EXTRA_ITEM_TITLE = "title"
    const val PLAY_EXTRA_ITEM_LOCATION = "item_location"
    const val PLAY_EXTRA_RESUME_TIME = "position"

    //Cast video extras
    const val PLAY_CONTENT_TYPE = "play_content_type"
    const val PLAY_VIDEO_ID = "play_video_id"

    //Deep link extras
    const val DEEP_LINK_DATA = "deep_link_data"

    //notification data
    const val NOTIFICATION="WATCH_LATER_VIDEO_ID"
    const val KEY_VALUE = "WatchLaterActivity"

    const val DOWNLOAD_STATE = "download_state"
    /**
     * STATE_BUFFER, STATE_START and STATE_END are Ints. The other STATE_ entries beside them are
     * string keys.
     */
    const val STATE_START = 3
    const val STATE_END = 4
    const val STATE_RESUME_POSITION = "resumePosition"
    const val STATE_BUFFER = 2
    const val STATE_PLAYER_FULLSCREEN = "playerFullscreen"
    const val SHOULD_AUTO_PLAY = "should_auto_play"
    const val ON_RESUME_COUNT = "on_resume_count"
    const val SHOULD_SAVE = "should_save"


    const val POSTPAID_MC_PACK_ID="postpaid_mc_id"


    //APP UPDATE
    const val APP_UPDATE_URL = "app_update_url"


}
