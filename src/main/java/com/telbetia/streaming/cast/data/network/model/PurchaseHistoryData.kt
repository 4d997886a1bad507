/*
 * Holds one purchase-history record read from JSON by Gson, with each property bound to the
 * snake_case key in its @SerializedName. Because every constructor parameter has a default, Kotlin
 * also emits a no-arg constructor, so keys missing from the payload keep their defaults.
 */
package com.telbetia.streaming.cast.data.network.model

import com.google.gson.annotations.SerializedName

data class PurchaseHistoryData (

    @SerializedName("quantity"                ) val quantity              : String?  = null,
    @SerializedName("package_id"              ) val packageId             : String?  = null,
    @SerializedName("expired_at"              ) val expiredAt             : String   = "",
    @SerializedName("modify_by"               ) val modifyBy              : Int?     = null,
    @SerializedName("package_type"            ) val packageType           : String?  = null,
    @SerializedName("package_name"            ) val packageName           : String   = "",
    @SerializedName("created_by"              ) val createdBy             : Int?     = null,
    @SerializedName("subscriber_id"           ) val subscriberId          : String?  = null,
    @SerializedName("user_id"                 ) val userId                : String?  = null,
    @SerializedName("vendor_id"               ) val vendorId              : Int?     = null,
    @SerializedName("subscription_info_id"    ) val subscriptionInfoId    : String?  = null,
    @SerializedName("voucher_id"              ) val voucherId             : String?  = null,
    @SerializedName("subscription_type_id"    ) val subscriptionTypeId    : Int?     = null,
    @SerializedName("id"                      ) val id                    : Int?     = null,
    @SerializedName("created_date"            ) val createdDate           : String?  = null,
    @SerializedName("modify_date"             ) val modifyDate            : String?  = null,
    @SerializedName("status"                  ) val status                : Int?     = null

)
