/*
 * Checks first launch and relaunch. Signing in as a guest registers exactly this device with the
 * backend, and going home afterwards reuses that session, as the unchanged stored token shows.
 */
package com.telbetia.streaming.cast

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telbetia.streaming.cast.ui.home.main.MainScreenFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J1, J3, J4: the launcher on a fresh install, and again with the stored session. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun freshInstallSignsInAGuestThenTheStoredSessionGoesHome() {
        val guide = AppHost.signInAsGuest()
        val preference = AppHost.app.dataManagerInterface.preference
        assertTrue(preference.guestMode)
        // A guest's user id is the device id itself. single() fails unless exactly one device is
        // registered under it.
        assertEquals(preference.user, AppHost.backend.devices(preference.user).single())
        val token = AppHost.storedToken()

        val main = AppHost.goHome(guide).get()

        assertEquals(3, main.findViewById<BottomNavigationView>(R.id.bot_nav_view).menu.size())
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container_frame) is MainScreenFragment)
        assertEquals(token, AppHost.storedToken())
    }
}
