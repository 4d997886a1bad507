/*
 * Tracks whether any Wi-Fi or cellular network is connected and tells listeners when connectivity
 * starts or ends. Construction registers a system network callback whose onAvailable and onLost
 * keep a list of connected networks, notifying listeners and flipping the availability flag only
 * on the first arrival and the last loss.
 */
package com.telbetia.streaming.cast.utility

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import java.util.concurrent.CopyOnWriteArrayList

class NetworkUtility(private val context: Context)
{
    interface NetworkChangeListener
    {
        fun onConnectionAvailable()
        {

        }

        fun onConnectionLost()
        {

        }
    }

    /**
     * Written only by the network callback, so it reads false until a network is first reported.
     */
    private var isNetworkAvailable: Boolean = false
    /**
     * Copy-on-write, so listeners can be added or removed while a callback iterates over them.
     */
    private var listeners: CopyOnWriteArrayList<NetworkChangeListener> = CopyOnWriteArrayList()

    init
    {
        listenNetworkChange()
    }

    fun isNetworkAvailable(): Boolean
    {
        return isNetworkAvailable
    }

    fun addListener(listener: NetworkChangeListener)
    {
        listeners.add(listener)
    }

    fun removeListener(listener: NetworkChangeListener)
    {
        listeners.remove(listener)
    }

    private fun listenNetworkChange()
    {
        val builder = NetworkRequest.Builder()
        // Two transport types let the request match either Wi-Fi or cellular networks.
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        val networkRequest = builder.build()
        // Connected networks; listeners are notified only when the first one appears or the last one is lost
        val availableNetworks = ArrayList<Network>()

        val connectivityManager: ConnectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val networkCallback = object : ConnectivityManager.NetworkCallback()
        {
            override fun onLost(network: Network)
            {
                super.onLost(network)
                availableNetworks.remove(network)
                if (!availableNetworks.isEmpty())
                    return
                // Listeners run before the flag clears, so isNetworkAvailable still returns true
                // inside onConnectionLost.
                for (listener in listeners)
                {
                    listener.onConnectionLost()
                }
                isNetworkAvailable = false
            }

            override fun onAvailable(network: Network)
            {
                super.onAvailable(network)
                // Example: Wi-Fi arrives and notifies; cellular then adds silently; losing Wi-Fi
                // leaves cellular listed, so nothing fires.
                if (availableNetworks.isEmpty())
                {
                    for (listener in listeners)
                    {
                        listener.onConnectionAvailable()
                    }
                    isNetworkAvailable = true
                }
                availableNetworks.add(network)
            }
        }

        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }
}
