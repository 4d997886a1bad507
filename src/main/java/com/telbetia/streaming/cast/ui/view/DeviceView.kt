/*
 * A list row for one Device, with its name, OS version, creation time and a revoke button. When
 * the row is bound, onResolved fills the texts, takes the button label from AppLocale's localized
 * resources, and hides the button when the device's allow value is exactly 0. A tap on the button
 * passes the device id to DeviceViewListener.onRevoke.
 */
package com.telbetia.streaming.cast.ui.view

import android.content.Context
import android.content.res.Resources
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.TextView
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.data.network.model.Device
import com.telbetia.streaming.cast.utility.AppLocale
import com.mindorks.placeholderview.annotations.Click
import com.mindorks.placeholderview.annotations.Layout
import com.mindorks.placeholderview.annotations.NonReusable
import com.mindorks.placeholderview.annotations.Resolve
import com.mindorks.placeholderview.annotations.View

@Layout(R.layout.device_list_row)
@NonReusable
class DeviceView(
    private val context: Context,
    private val device: Device,
    private val listener: DeviceViewListener
) {

    @View(R.id.btn_revoke_device)
    private var btnRevokeDevice: Button? = null

    @View(R.id.txv_device_name)
    private var txtDeviceName: TextView? = null

    @View(R.id.txv_os_version)
    private var txtOsVersion: TextView? = null

    @View(R.id.txv_created_date)
    private var txtCreatedDate: TextView? = null

    /**
     * Set only in onResolved, so reading it before the row is resolved throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var localeResources:Resources

    @Resolve
    private fun onResolved() {
        txtDeviceName?.text = device.name
        // The "Version : " prefix is a literal, unlike the button label, which comes from
        // localized resources.
        txtOsVersion?.text = "Version : " + device.osVersion
        txtCreatedDate?.text = device.createdAt
        localeResources = AppLocale.getLocalizedResources(context)
        btnRevokeDevice?.text = localeResources.getString(R.string.label_revoke)
        // A null allow, or any nonzero value, shows the button, and only 0 hides it.
        if (device.allow == null || device.allow != 0) {

            btnRevokeDevice?.visibility = VISIBLE

        } else {
            btnRevokeDevice?.visibility = GONE
        }
    }

    @Click(R.id.btn_revoke_device)
    private fun onHit() {
        // This needs a non-null device id, because the !! throws if the id is missing.
        listener.onRevoke(device.id!!)
    }

    interface DeviceViewListener {
        fun onRevoke(deviceId: Int)
    }
}
