/*
 * Holds the event name strings sent to Firebase Analytics for account, registration, ads,
 * purchase, top-up, theme, search, audio and player actions. Many actions have a matching "_view"
 * name. The values, not the constant names, are what reach analytics. ACCOUNT_PSW_CHANGE, for
 * example, sends "account_pwd_change".
 */
package com.telbetia.streaming.cast.utility

object FirebaseKeys {
    /**
     * Every value uses only lowercase letters and underscores and stays well under Firebase's
     * 40-character limit for event names; the longest has 31. Changing a value starts a new event
     * in analytics rather than renaming the old one.
     */
    const val ACCOUNT_DELETION = "account_deletion"
    const val ACCOUNT_DELETION_VIEW = "account_deletion_view"
    const val ACCOUNT_PSW_CHANGE = "account_pwd_change"
    const val ACCOUNT_PSW_CHANGE_VIEW = "account_pwd_change_view"
    const val ACCOUNT_LOGOUT = "account_logout"
    const val ACCOUNT_LOGOUT_AFTER_PWD_CHANGE = "account_logout_after_pwd_change"
    const val APP_VERSION_UPDATE = "app_version_update"
    const val ADD_TO_WATCH_LATER = "add_to_watch_later"
    const val GUEST_LOIN = "guest_login"
    const val EMAIL_REGISTER_VIEW = "email_register_view"
    const val EMAIL_REGISTER = "email_register"
    const val GUEST_REGISTER = "guest_register"
    const val PHONE_REGISTER_VIEW = "phone_register_view"
    const val PHONE_REGISTER = "phone_register"
    const val ADS_SHOW = "ads_show"
    const val ADS_NATIVE_SHOW = "ads_native_show"
    const val ADS_LOCAL_SHOW = "ads_local_show"
    const val IN_APP_PURCHASE = "in_app_purchase"
    const val CREATE_PREMIUM_ACCOUNT = "create_premium_account"
    const val PURCHASE = "purchase"
    const val BUTTON_SEARCH_CLICK = "button_search_click"
    const val SCREEN_CAPTURE_ALERT = "screen_capture_alert"
    const val TOP_UP_PIN = "top_up_pin"
    const val TOP_UP_PIN_VIEW = "top_up_pin_view"
    const val THEME_DARK_MODE = "theme_dark_mode"
    const val THEME_LIGHT_MODE = "theme_light_mode"
    const val FORGOT_EMAIL_PWD = "forgot_email_pwd"
    const val FORGOT_EMAIL_PWD_VIEW = "forgot_email_pwd_view"

    const val AUDIO_KARAOKE = "audio_karaoke"
    const val AUDIO_MUSIC = "audio_music"
    const val PLAYER_VIEW: String = "player_view"
    const val PLAYER_VIEW_FULL: String = "player_view_full"
    const val PLAYER_VIEW_LIVE: String = "player_view_live"
}
