/*
 * User record carried in UserInfoV2.data, with account flags, default packs and a nested
 * UserProfile; Gson writes fields directly, so the private setters block only app code.
 */
package com.telbetia.streaming.cast.data.network.model.account

import com.google.gson.annotations.SerializedName

class UserV2 {

    @SerializedName("account_type")
    var accountType: String? = null
        private set

    @SerializedName("ais")
    var ais: Boolean? = null
        private set

    @SerializedName("default_pack")
    var defaultPack: List<String>? = null
        private set

    @SerializedName("profile")
    var profile: UserProfile? = null
        private set

    @SerializedName("uid")
    var uid: String? = null
        private set

    @SerializedName("verified")
    var verified: Boolean? = null
        private set

    @SerializedName("verified_device")
    var verifiedDevice: Boolean? = null
        private set

    /**
     * Unlike the nullable fields above, gid and financeMoney start as an empty string rather than
     * null.
     */
    @SerializedName("gid")
     val gid: String = ""


    @SerializedName("finance_money")
    val financeMoney: String = ""
}
