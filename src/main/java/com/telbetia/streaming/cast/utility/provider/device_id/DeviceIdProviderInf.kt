/*
 * Contract for three string identifiers: device id, Gsf id and Android id.
 */
package com.telbetia.streaming.cast.utility.provider.device_id

interface DeviceIdProviderInf {

    fun getDeviceId(): String

    fun getGsfId(): String

    fun getAndroidId(): String
}
