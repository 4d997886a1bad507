/*
 * Derives a device identifier, screen-based layout sizes, a grid column count, a device label and
 * the advertising ID from Android's Build constants and display metrics. getDeviceIdentifier feeds
 * the pseudo ID and the serial into Hash.calculate, and the pseudo ID also reads the serial, so
 * Build.SERIAL shapes both inputs. The height helpers all scale from display width in pixels.
 * Every member sits in a companion object, so callers use the class without an instance.
 */
package com.telbetia.streaming.cast.utility

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import java.io.IOException
import java.util.Locale
import java.util.UUID

class AndroidUtility {

    companion object {


    /**
     * Returns the lowercase hex HMAC-SHA256 of the pseudo ID, keyed by the serial, so the result
     * is 64 hex characters.
     */
    fun getDeviceIdentifier(): String =
        Hash.calculate(
            uniquePseudoID,
            serial
        )

    /**
     * Builds "35" followed by seven digits, each a Build field's length mod 10; a BRAND of
     * "google" (6 characters) adds the digit 6. The string's hashCode becomes the UUID's high 64
     * bits.
     */
    private val uniquePseudoID: String
        get() { val m_szDevIDShort =
                "35" +
                        Build.BOARD.length % 10 +
                        Build.BRAND.length % 10 +
                        Build.SUPPORTED_ABIS[0].length % 10 +
                        Build.DEVICE.length % 10 +
                        Build.MANUFACTURER.length % 10 +
                        Build.MODEL.length % 10 +
                        Build.PRODUCT.length % 10
            var serial: String
            try {
                serial = AndroidUtility.serial

                return UUID(
                    m_szDevIDShort.hashCode().toLong(),
                    serial.hashCode().toLong()
                ).toString()
            } catch (e: Exception) {
                return UUID(
                    m_szDevIDShort.hashCode().toLong(),
                    -905839116L
                ).toString()
            }
        }

    @Suppress("DEPRECATION")
    private val serial: String
        get() = Build.SERIAL

    fun getScreenHeight(context: Context): Int { return context.resources.displayMetrics.heightPixels}

    fun getScreenWidth(context: Context): Int { return context.resources.displayMetrics.widthPixels }

    /**
     * A 16:10 ratio: a 1080 px wide screen gives 675 px, with integer division truncating.
     */
    fun getPlayerHeight(context: Context): Int { return getScreenWidth(context) * 10 / 16 }

    fun getAdsHeight(context: Context): Int { return getScreenWidth(context) * 9 / 10 }

    fun getProviderCardHeight(context: Context): Int { return getScreenWidth(context) * 3 / 16 }

    /**
     * Converts width to dp and counts whole 110 dp columns; 1080 px at density 2.75 is about 392.7
     * dp, giving 3. Screens narrower than 110 dp give 0.
     */
    fun gridSpan(context: Context): Int {
        val displayMetrics: DisplayMetrics =
            context.resources.displayMetrics
        val dpWidth = displayMetrics.widthPixels / displayMetrics.density
        val columnWidth = 110
        return Math.floor((dpWidth / columnWidth).toDouble()).toInt()
    }

    fun getDevice(): String {
        val manufacturer = Build.BRAND
        val model = Build.MODEL
        // BRAND "Google" and MODEL "Pixel 7" give "google-pixel-7".
        return (manufacturer + "-" + model).lowercase(
            Locale.ROOT
        ).replace(" ", "-")
    }

    @Throws(
        IOException::class,
        GooglePlayServicesNotAvailableException::class,
        GooglePlayServicesRepairableException::class
    )
    /**
     * This is a blocking Play services call that throws when run on the main thread. The !! throws
     * NullPointerException if the id is null.
     */
    fun getAdvertisingID(context: Context): String {
        return AdvertisingIdClient.getAdvertisingIdInfo(context).id!!
    }

    }


}
