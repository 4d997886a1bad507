/*
 * Checks the edge rules behind the home jobs: a packaged channel tapped without a plan, search
 * input handling including a language setting, and an empty notification history. Each test starts
 * at home with goHome and then waits on dialogs or views with AppHost.waitUntil. HomeSupport
 * supplies the search and stream helpers.
 */
package com.telbetia.streaming.cast.ui.home

import android.view.View
import com.telbetia.streaming.cast.AppHost
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.ui.home.HomeSupport.closeSearch
import com.telbetia.streaming.cast.AppHost.goHome
import com.telbetia.streaming.cast.ui.home.HomeSupport.openSearch
import com.telbetia.streaming.cast.ui.home.HomeSupport.search
import com.telbetia.streaming.cast.ui.home.HomeSupport.streamOf
import com.telbetia.streaming.cast.ui.notification.NotificationActivity
import com.telbetia.streaming.cast.ui.sale.purchase.PurchaseActivity
import com.telbetia.streaming.cast.ui.search.SearchResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The rules and error paths the home jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class HomeRulesTest {
    @Test
    fun aPackagedChannelWithoutAPlanOffersThePlansForThatChannel() {
        val main = goHome().get()
        // A channel is tapped only after streamOf gives a value.
        AppHost.waitUntil { streamOf(main) != null }
        // Without a plan, the tap must show a dialog with the subscription text and a buy button,
        // and the home screen must show the not-streaming image.
        AppHost.tap(main, "Star Sports HD")
        AppHost.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_buy)?.isShown == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(AppHost.visibleTexts(dialog.window!!.decorView).any { it.startsWith("This channel needs a subscription") })
        assertTrue(main.findViewById<View>(R.id.iv_not_streaming).isShown)

        dialog.findViewById<View>(R.id.btn_buy).performClick()
        val plans = AppHost.follow(PurchaseActivity::class.java)
        assertEquals("from_channel", plans.intent.getStringExtra("from"))
        // The plans screen receives from_channel and channel 3.
        assertEquals(3, plans.intent.getIntExtra("channel_id", 0))
    }

    @Test
    fun searchIgnoresAnEmptyQueryShowsNoMatchAndConvertsZawgyi() {
        val main = goHome().get()
        // Runs a search, then closes the search box. A result screen is followed only if the
        // search started an activity, so an ignored query returns null.
        fun find(query: String): SearchResultActivity? {
            search(openSearch(main), query)
            // peekNextStartedActivity leaves the started intent in place, so AppHost.follow can
            // still take it afterwards.
            val started = shadowOf(AppHost.app).peekNextStartedActivity() != null
            closeSearch(main)
            return if (started) AppHost.follow(SearchResultActivity::class.java).get() else null
        }
        fun nothingFound(results: SearchResultActivity) = AppHost.waitUntil {
            results.findViewById<View>(R.id.img_no_result).isShown && results.findViewById<View>(R.id.lbl_no_search_result).isShown
        }
        // An empty query starts no screen, while zzz opens results that show the no-result image
        // and label.
        assertNull(find(""))
        nothingFound(find("zzz")!!)

        // With the Zawgyi setting, a query typed in Zawgyi is searched (and titled) in Unicode.
        AppHost.app.dataManagerInterface.preference.saveSelectedLanguage(2)
        val burmese = find("\u103B\u1019\u1014\u1039\u1019\u102C")!!
        // The results title must be the converted text, not the typed one.
        assertEquals("\u1019\u103C\u1014\u103A\u1019\u102C", burmese.supportActionBar!!.title)
        nothingFound(burmese)
    }

    @Test
    fun notificationHistoryWithoutMessagesShowsTheEmptyPanel() {
        val main = goHome().get()
        // The user is given one topic, offers, on the backend before the history opens; with no
        // messages the empty panel must show.
        AppHost.backend.setTopics(AppHost.app.dataManagerInterface.preference.user, listOf("offers"))
        AppHost.tap(main, R.id.menu_noti)
        val history = AppHost.follow(NotificationActivity::class.java).get()
        AppHost.waitUntil { history.findViewById<View>(R.id.rl_message_not_found).isShown }
    }
}
