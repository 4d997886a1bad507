/*
 * Robolectric tests of plan buying, reached through a 402 when a channel or title is opened, or
 * from the account tab. They drive PurchaseActivity with AccountHost.plans, card, buy and
 * purchaseResult, and then check the backend's subscription and auto-renew lists. Which plans show
 * depends on how the screen was reached and on the account: two for the channel, three from the
 * account tab, two for the title. Play plans end in the billing flow without payment and foreign
 * plans give a notice, so neither adds a subscription.
 */
package com.telbetia.streaming.cast.ui.account

import android.view.View
import android.widget.Switch
import com.telbetia.streaming.cast.AppHost
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.ui.content.detail.DetailHost
import com.telbetia.streaming.cast.ui.home.MainActivity
import com.telbetia.streaming.cast.ui.sale.purchase.PurchaseActivity
import com.telbetia.streaming.cast.ui.view.AWaKyiPlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J35: plans from a 402 and from the account tab, the wallet, auto-renew, and Play purchases (never sold here). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp") // Home shows its rows, Premium too, without scrolling
class PlansTest {
    /**
     * Signing in leaves the account tab showing, so each test that opens a home row comes back to
     * the home tab first.
     */
    private fun home(main: MainActivity) = AppHost.tap(main, R.id.navigation_home)

    /** A postpaid account: a channel's 402 leads to its plans; the wallet refuses without balance, then buys with auto-renew and the title plays. */
    @Test
    fun channel402PlanBoughtWithTheWalletPlaysTheTitle() {
        val uid = "95100035"
        AppHost.backend.addAccount(uid, "postpaid", "3535")
        val main = AccountHost.signedIn(uid, "3535").requireActivity() as MainActivity
        home(main)
        AccountHost.tapRow(main, "Star Sports HD")
        // The subscription dialog is recognised by its buy button.
        val subscribe = AccountHost.dialog(R.id.btn_buy)
        assertEquals("This channel needs a subscription. Subscribe to watch it.", AccountHost.text(subscribe, R.id.tv_description))
        AccountHost.tap(subscribe, R.id.btn_buy)
        val purchase = AppHost.follow(PurchaseActivity::class.java).get()
        assertEquals(listOf("Star Plan", "Channel Pack"), AccountHost.plans(purchase))

        // No balance has been set yet, so the wallet refuses package 1 of plan 0.
        AccountHost.buy(purchase, 0, 1, R.id.btn_buy_with_autorenew)
        assertEquals("Purchase failed: Your balance is too low for this package. Please top up first.", AccountHost.purchaseResult())
        // With a balance of 3000 the same package, Star 30 Days with the id STAR_30, goes through.
        AppHost.backend.setBalance(uid, 3000)
        AccountHost.buy(purchase, 0, 1, R.id.btn_buy_with_autorenew)
        assertEquals("Purchase successful: Star 30 Days", AccountHost.purchaseResult())
        // Auto-renew is recorded asynchronously after the purchase, so the test waits for it.
        AppHost.waitUntil { AppHost.backend.autoRenew(uid) == listOf("STAR_30") }
        assertEquals(listOf("STAR_30"), AppHost.backend.subscriptions(uid))
        purchase.finish()

        // With the subscription active the title plays (its duration becomes positive), and the
        // buy button is hidden.
        val detail = DetailHost.openTitle(main, "Night Market").get()
        AppHost.waitUntil { detail.findViewById<AWaKyiPlayerView>(R.id.player_a_wa_kyi).duration() > 0 }
        assertFalse(detail.findViewById<View>(R.id.btn_buy_star_plan).isShown)
    }

    /** All plans from the account tab; auto-renew: closing the confirm changes nothing, confirming turns it on and off; its info. */
    @Test
    fun autoRenewTurnsOnAndOffWithItsDialogs() {
        val uid = "911000035"
        AppHost.backend.addAccount(uid, "USER_NET", "3535")
        val main = AccountHost.signedIn(uid, "3535").requireActivity()
        AppHost.tap(main, R.id.txv_buy_star_plan)
        val purchase = AppHost.follow(PurchaseActivity::class.java).get()
        assertEquals(listOf("Star Plan", "Single Title", "Channel Pack"), AccountHost.plans(purchase))
        // The card is looked up again on every call, because scrolling and rebinding can reuse an
        // older view.
        fun switch() = AccountHost.card(purchase, 0, 1).findViewById<Switch>(R.id.switch_auto_renew)

        switch().performClick()
        // Closing the confirmation with iv_close leaves the switch off and sends nothing.
        AccountHost.tap(AccountHost.dialog(R.id.iv_close), R.id.iv_close)
        assertFalse(switch().isChecked)
        switch().performClick()
        // Confirming with OK turns auto-renew on at the backend for STAR_30.
        AccountHost.tap(AccountHost.dialog(R.id.iv_close), R.id.btn_ok)
        assertEquals("Auto renew is on for Star 30 Days.", AccountHost.answer())
        assertEquals(listOf("STAR_30"), AppHost.backend.autoRenew(uid))
        // The switch shows on only after the reply arrives, so the test waits for it.
        AppHost.waitUntil { switch().isChecked }
        switch().performClick()
        AccountHost.tap(AccountHost.dialog(R.id.iv_close), R.id.btn_ok)
        assertEquals("Auto renew is off.", AccountHost.answer())
        // Turning it off empties the backend's auto-renew list.
        assertEquals(listOf<String>(), AppHost.backend.autoRenew(uid))

        AccountHost.card(purchase, 0, 1).findViewById<View>(R.id.tv_auto_renew_more_info).performClick()
        // The more-info dialog is recognised by its title and shows the app's auto-renew text.
        assertEquals(purchase.getString(R.string.auto_renew_info), AccountHost.text(AccountHost.dialog(R.id.tv_title), R.id.tv_description))
    }

    /** A title's 402 leads to its plans; the plain info dialog; a Play plan goes to billing and ends unpaid; a foreign plan is a notice. */
    @Test
    fun title402PlansAndPlayOrForeignPlansNeverSell() {
        val uid = "911000135"
        AppHost.backend.addAccount(uid, "USER_NET", "3535")
        val main = AccountHost.signedIn(uid, "3535").requireActivity() as MainActivity
        home(main)
        val detail = DetailHost.openTitle(main, "Night Market").get()
        // Opening the title alone brings the 402 message, before any tap.
        assertEquals("This title is part of a Star plan. Subscribe to watch it.", AccountHost.answer())
        AppHost.tap(detail, R.id.btn_buy_star_plan)
        val purchase = AppHost.follow(PurchaseActivity::class.java).get()
        assertEquals(listOf("Star Plan", "Single Title"), AccountHost.plans(purchase))

        AccountHost.card(purchase, 0, 0).findViewById<View>(R.id.btn_buy).performClick()
        val info = AccountHost.dialog(R.id.img_poster)
        assertEquals("All premium films and Star Sports HD for 7 days.", AccountHost.text(info, R.id.tv_description))
        // Closing the info dialog with iv_close buys nothing.
        AccountHost.tap(info, R.id.iv_close)
        // Package 2 is a Play plan: the billing flow ends unpaid, and the billing service keeps
        // STAR_MONTHLY as its plan package.
        AccountHost.buy(purchase, 0, 2)
        assertEquals("Please Try Again!", AccountHost.answer())
        assertEquals("STAR_MONTHLY", AppHost.app.dataManagerInterface.billingService.planPackage?.packageId)
        // Package 3 is a foreign plan, which gives a notice instead of a sale.
        AccountHost.buy(purchase, 0, 3)
        assertEquals(purchase.getString(R.string.foregin_pack), AccountHost.answer())
        // None of these steps produced a subscription.
        assertTrue(AppHost.backend.subscriptions(uid).isEmpty())
    }
}
