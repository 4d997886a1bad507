/*
 * Holds the account record that UserInfo carries under its data key, with one property per JSON
 * key named in each SerializedName annotation. Text fields start as empty strings, flags as false
 * and lists as null. A reader can therefore tell an absent list from an empty one, but cannot tell
 * an absent string from an empty one.
 */
package com.telbetia.streaming.cast.data.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class User {

    @SerializedName("uuid")
    @Expose
    var uuid: String = ""

    @SerializedName("firstname")
    @Expose
    var firstname: String = ""

    @SerializedName("email")
    @Expose
    var email: String = ""

    @SerializedName("mobilephone")
    @Expose
    var mobilephone: String = ""

    /**
     * The list properties here and below use element type Any, so their entries come back as
     * whatever generic structure the JSON parser builds, and callers must cast them before use.
     */
    @SerializedName("active_packs")
    @Expose
    var activePacks: List<Any>? = null

    @SerializedName("group_member")
    @Expose
    var groupMember: List<Any>? = null

    @SerializedName("address")
    @Expose
    var address: String = ""

    @SerializedName("day_limit")
    @Expose
    var dayLimit: String = ""

    @SerializedName("day_throttled")
    @Expose
    var dayThrottled: String = ""

    @SerializedName("mac")
    @Expose
    var mac: String = ""

    @SerializedName("finance_money")
    @Expose
    var financeMoney: String = ""

    @SerializedName("minimum_speed")
    @Expose
    var minimumSpeed: String = ""

    @SerializedName("mode")
    @Expose
    var mode: String = ""

    @SerializedName("default_pack")
    @Expose
    var defaultPack: String = ""

    /**
     * Unlike the other speed and limit values, which are kept as text, this one is numeric and
     * starts at 1.0 rather than zero.
     */
    @SerializedName("maximum_speed")
    @Expose
    var maximumSpeed: Double = 1.0

    @SerializedName("group_speed")
    @Expose
    var groupSpeed: String = ""

    @SerializedName("accounts")
    @Expose
    var accounts: List<Any>? = null

    @SerializedName("user_accounts")
    @Expose
    var userAccounts: List<Any>? = null

    @SerializedName("group_ref_id")
    @Expose
    var groupRefId: String = ""

    @SerializedName("is_bonus_speed")
    @Expose
    var isBonusSpeed: Boolean = false

    @SerializedName("prepaid_speed_info")
    @Expose
    var prepaidSpeedInfo: String = ""

    @SerializedName("is_in_group")
    @Expose
    var isInGroup: Boolean = false

    @SerializedName("is_group_owner")
    @Expose
    var isGroupOwner: Boolean = false

    @SerializedName("relevant_group_id")
    @Expose
    var relevantGroupId: String = ""

    @SerializedName("show_media")
    @Expose
    var showMedia: Boolean = false

}
