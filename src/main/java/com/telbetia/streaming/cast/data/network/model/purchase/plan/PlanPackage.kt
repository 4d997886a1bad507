/*
 * Holds one plan package read from JSON, with each annotated field taking the key named in its
 * annotation and staying nullable when that key is absent. Two properties are computed on every
 * read rather than stored: serviceType turns the raw service_type code into a ServiceType, and
 * iapProductId lowercases packageId. isAutoRenewOn is the only mutable field and has no key
 * annotation.
 */
package com.telbetia.streaming.cast.data.network.model.purchase.plan

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale

data class PlanPackage(
    @SerializedName("stb_landscape_image")
    val stbLandscapeImage: String? = null,
    @SerializedName("short_description")
    val shortDescription: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("stb_image")
    val stbImage: String? = null,
    @SerializedName("item_id")
    val itemId: Int? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("allow_multiple")
    val allowMultiple: Int? = null,
    @SerializedName("package_id")
    val packageId: String? = null,
    @SerializedName("package_type")
    val packageType: String? = null,
    @SerializedName("price")
    val price: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("expiry_in_days")
    val expiryInDays: Int? = null,
    @SerializedName("landscape_image")
    val landscapeImage: String? = null,
    @SerializedName("service_type")
    val serviceTypeInt: Int? = null,
    var isAutoRenewOn: Boolean = false
) : Serializable {

    /**
     * Codes 1 to 3 map to the constant with the same value; null, 4 or any other code, such as 7,
     * all yield PlayStoreProduct.
     */
    val serviceType: ServiceType
        get() = when (serviceTypeInt) {
            1 -> ServiceType.Local
            2 -> ServiceType.PlayStoreSubscription
            3 -> ServiceType.Foreign
            else -> ServiceType.PlayStoreProduct   // default to Play Store Product
        }

    /**
     * Returns the package id lowercased, used as the in-app product id.
     * Falls back to an empty string when there is no package id.
     */
    val iapProductId: String
        get() = packageId?.lowercase(Locale.US) ?: ""
}
