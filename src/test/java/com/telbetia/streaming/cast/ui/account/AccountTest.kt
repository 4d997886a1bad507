/*
 * Robolectric tests that start the app fresh, add an account on AppHost.backend and sign in
 * through AccountHost. They then use each item of the account tab: language, logout, guest view,
 * autoplay, dark mode, top-up, plan history, password change, account deletion and About. The
 * assertions check what the screens show and also the state left behind: preference, the stored
 * credential rows, and the backend's accounts, balances and passwords. AppHost.follow picks up the
 * next started screen, so the order of follow calls must match the order in which the app starts
 * its screens. The global night mode that one test sets is reset after each test.
 */
package com.telbetia.streaming.cast.ui.account

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.telbetia.streaming.cast.AppHost
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.ui.about.AboutUsActivity
import com.telbetia.streaming.cast.ui.content.detail.DetailActivity
import com.telbetia.streaming.cast.ui.deleteaccount.DeleteAccountActivity
import com.telbetia.streaming.cast.ui.email.PasswordActivity
import com.telbetia.streaming.cast.ui.home.MainActivity
import com.telbetia.streaming.cast.ui.login.LoginActivity
import com.telbetia.streaming.cast.ui.packages.PackageHistoryActivity
import com.telbetia.streaming.cast.ui.sale.purchase.PurchaseActivity
import com.telbetia.streaming.cast.ui.topup.TopUpActivity
import com.telbetia.streaming.cast.ui.welcome.WelcomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** J33, J34, J36-J39: the account tab and the screens it opens, from the app's start against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp") // Home shows its first rows without scrolling
class AccountTest {
    /**
     * A getter, so every use reads the app's current preference rather than a value captured when
     * the test class was built.
     */
    private val preference get() = AppHost.app.dataManagerInterface.preference
    /**
     * The tests compare the result with 0, waiting until logout or deletion has cleared the stored
     * credentials.
     */
    private fun credentials() = AppHost.query(AppHost.app.dataManagerInterface.localStorage.database().credentialDAO().validateCredential())

    /** The dark mode test leaves night mode on in AppCompat's static state; a fresh start has it off. */
    @After
    fun dayMode() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

    /** J33: profile and balance; language stored and applied on the restart; logout asks, clears and goes to the start. */
    @Test
    fun accountTabShowsTheProfileAppliesTheLanguageAndLogsOut() {
        AppHost.backend.addAccount("j33@example.com", "USER_MC", "pw33")
        AppHost.backend.setBalance("j33@example.com", 700)
        // main is a var because the language change restarts the app, and a new MainActivity
        // replaces the old one.
        var main = AccountHost.signedIn("j33@example.com", "pw33").requireActivity()
        // An account of type USER_MC sees its uid, its balance (700, as set above) and the change
        // password item.
        assertTrue(AppHost.visibleTexts(main).containsAll(listOf("j33@example.com", "700", main.getString(R.string.change_password))))

        AppHost.tap(main, R.id.txv_select_language)
        val languages = ShadowDialog.getLatestDialog() as AlertDialog
        // Selects the list item at index 1. The assertions below show that this stores language 1
        // and gives the locale "en" after the restart.
        languages.listView.performItemClick(languages.listView.getChildAt(1), 1, 1)
        languages.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the language gives a dialog that asks for a restart, and tapping OK on it
        // starts the app over.
        assertEquals(main.getString(R.string.label_restart_app), AccountHost.answer())
        assertEquals(1, preference.language)
        // The restart passes through WelcomeActivity, whose resources already carry the chosen
        // locale.
        val welcome = AppHost.follow(WelcomeActivity::class.java).get()
        assertEquals("en", welcome.resources.configuration.locales[0].language)
        main = AccountHost.tab(AppHost.follow(MainActivity::class.java).get()).requireActivity()

        AppHost.tap(main, R.id.txv_logout)
        val ask = AccountHost.dialog()
        // The cancel button shows that logout asks for confirmation before it acts.
        assertTrue(ask.findViewById<View>(R.id.btn_cancel).isShown)
        AccountHost.tap(ask, R.id.btn_ok)
        AppHost.follow(WelcomeActivity::class.java)
        // After logout the app starts Welcome and then Login, in that order.
        AppHost.follow(LoginActivity::class.java)
        // The user preference is empty as soon as Login shows. The credential rows are cleared
        // asynchronously, so the test waits for them.
        assertEquals("", preference.user)
        AppHost.waitUntil { credentials() == 0 }
    }

    /** J33: a guest gets Log in instead of the account items; autoplay off leaves a title to a tap; dark mode is applied with a restart. */
    @Test
    fun guestSeesLogInAutoplayAndDarkModeApply() {
        // The cast is needed because AccountHost.tab takes a MainActivity when the test returns to
        // the tab later on.
        val main = AccountHost.asGuest().requireActivity() as MainActivity
        val texts = AppHost.visibleTexts(main)
        assertTrue(main.getString(R.string.log_in) in texts)
        // None of the items that need a signed-in account may show for a guest.
        for (item in listOf(R.string.top_up, R.string.label_buy_star_plan, R.string.subscribed_package,
                R.string.change_password, R.string.delete_account, R.string.log_out)) {
            assertFalse(main.getString(item) in texts)
        }

        // A single tap turns autoplay off, so it starts out on.
        AppHost.tap(main, R.id.switch_video_auto_play)
        assertFalse(preference.isAutoPlay)
        AppHost.tap(main, R.id.navigation_home)
        AccountHost.tapRow(main, "The Long River")
        val detail = AppHost.follow(DetailActivity::class.java).get()
        // With autoplay off, the detail screen offers a manual play button instead of starting
        // playback.
        AppHost.waitUntil { detail.findViewById<View>(R.id.btn_manual_play).isShown }
        // Finishing the detail screen brings MainActivity back to the front for the tab lookup.
        detail.finish()

        AppHost.tap(AccountHost.tab(main).requireActivity(), R.id.switch_enable_dark_mode)
        assertTrue(preference.isDarkMode)
        // The preference is stored on the switch tap, while night mode and the restart follow only
        // after OK in the dialog that follows.
        AccountHost.tap(AccountHost.dialog(), R.id.btn_ok)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The restart is checked on the application's queue of started activities, without
        // following it into a new screen.
        assertEquals(WelcomeActivity::class.java.name, shadowOf(AppHost.app).nextStartedActivity.component!!.className)
    }

    /** J34: an unknown PIN gets the stand-in's refusal; a PIN the test made valid raises the balance the tab shows on return. */
    @Test
    fun topUpRaisesTheBalanceShownOnReturn() {
        AppHost.backend.addAccount("911000034", "USER_NET", "3434")
        val main = AccountHost.signedIn("911000034", "3434").requireActivity()
        // An account of type USER_NET has no change password item, unlike the USER_MC account in
        // J33.
        assertFalse(main.getString(R.string.change_password) in AppHost.visibleTexts(main))
        AppHost.tap(main, R.id.btn_top_up)
        val topUp = AppHost.follow(TopUpActivity::class.java).get()
        val pin = topUp.findViewById<EditText>(R.id.edt_pin_number)

        pin.setText("1111222233334444")
        // The PIN field shows the 16 digits as four dashed groups of four.
        assertEquals("1111-2222-3333-4444", pin.text.toString())
        AppHost.tap(topUp, R.id.btn_top_up)
        assertEquals("This PIN is not valid or has already been used.", AccountHost.answer())
        // The voucher is registered in the dashed form that the field shows.
        AppHost.backend.addVoucher("5555-6666-7777-8888", 2500)
        pin.setText("5555666677778888")
        AppHost.tap(topUp, R.id.btn_top_up)
        // The message gives the amount added and the new balance, which starts from 0 because no
        // balance was set.
        assertEquals("Top-up successful: 2500 added. Your balance is 2500.", AccountHost.answer())
        // A successful top-up finishes the top-up screen with a result.
        assertTrue(topUp.isFinishing)
        // Robolectric does not pass the result back by itself, so it is handed to main with the
        // top-up screen's result code. The tab then shows the new balance.
        shadowOf(main).receiveResult(topUp.intent, shadowOf(topUp).resultCode, null)
        AppHost.waitUntil { "2500" in AppHost.visibleTexts(main) }
    }

    /** J36: plans bought through the app, one of them since expired at the stand-in, under active and expired. */
    @Test
    fun planHistoryShowsActiveAndExpiredPlans() {
        val uid = "911000036"
        AppHost.backend.addAccount(uid, "USER_NET", "3636")
        AppHost.backend.setBalance(uid, 1500)
        val main = AccountHost.signedIn(uid, "3636").requireActivity()
        AppHost.tap(main, R.id.txv_buy_star_plan)
        val purchase = AppHost.follow(PurchaseActivity::class.java).get()
        // Plan 1, package 0 is bought first and then expired at the backend. Plan 0, package 0 is
        // bought second and stays active.
        AccountHost.buy(purchase, 1, 0)
        AccountHost.purchaseResult()
        AppHost.backend.expireSubscriptions(uid)
        AccountHost.buy(purchase, 0, 0)
        AccountHost.purchaseResult()
        // Finishing the purchase screen returns main to the front for the history item.
        purchase.finish()

        AppHost.tap(main, R.id.txv_plan_history)
        val history = AppHost.follow(PackageHistoryActivity::class.java).get()
        // Reads only the rows that are attached (childCount), which covers these short lists on
        // the tall screen this class uses.
        fun names(list: Int) = history.findViewById<RecyclerView>(list).let { rows ->
            (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.txv_plan_name).text.toString() }
        }
        // Waits for the expired list to fill before reading both lists.
        AppHost.waitUntil { names(R.id.phl_expired_plan).isNotEmpty() }
        assertEquals(listOf("Star 7 Days"), names(R.id.phl_active_plan))
        assertEquals(listOf("Night Market (3 days)"), names(R.id.phl_expired_plan))
    }

    /** J37: the stand-in's refusal of a wrong old password and a confirmation that differs show; after a change, login works with the new one. */
    @Test
    fun changedPasswordSignsIn() {
        val uid = "j37@example.com"
        AppHost.backend.addAccount(uid, "USER_MC", "old37")
        val main = AccountHost.signedIn(uid, "old37").requireActivity()
        AppHost.tap(main, R.id.txv_change_password)
        val screen = AppHost.follow(PasswordActivity::class.java).get()
        screen.findViewById<EditText>(R.id.edt_old_password).setText("wrong")
        screen.findViewById<EditText>(R.id.edt_new_password).setText("new37")
        screen.findViewById<EditText>(R.id.edt_confirm_password).setText("new37")
        AppHost.tap(screen, R.id.btn_change)
        // The backend checks the old password and refuses a wrong one.
        assertEquals("Your old password is not correct.", AccountHost.answer())
        screen.findViewById<EditText>(R.id.edt_old_password).setText("old37")
        screen.findViewById<EditText>(R.id.edt_confirm_password).setText("new73")
        AppHost.tap(screen, R.id.btn_change)
        assertEquals("The passwords do not match.", AccountHost.answer())
        // A mismatch is refused and the old password still holds.
        assertTrue(AppHost.backend.checkPassword(uid, "old37"))
        screen.findViewById<EditText>(R.id.edt_confirm_password).setText("new37")
        AppHost.tap(screen, R.id.btn_change)
        assertEquals("Your password has been changed.", AccountHost.answer())
        // Finishing the password screen returns main to the front so logout can be tapped.
        screen.finish()

        AppHost.tap(main, R.id.txv_logout)
        AccountHost.tap(AccountHost.dialog(), R.id.btn_ok)
        AppHost.follow(WelcomeActivity::class.java)
        // logOut leads to Welcome and then Login, and logIn follows that Login screen.
        AccountHost.logIn(uid, "new37")
        // preference.user holds the uid only after a login that succeeded.
        assertEquals(uid, preference.user)
    }

    /** J38: empty and wrong passwords are refused; the right one deletes the account, clears the stored data and goes to the start. */
    @Test
    fun deleteAccountChecksThePasswordAndClearsEverything() {
        val uid = "911000038"
        AppHost.backend.addAccount(uid, "USER_NET", "3838")
        val main = AccountHost.signedIn(uid, "3838").requireActivity()
        AppHost.tap(main, R.id.txv_delete_account)
        val screen = AppHost.follow(DeleteAccountActivity::class.java).get()
        assertTrue(uid in AppHost.visibleTexts(screen))
        AppHost.tap(screen, R.id.deleteButton)
        // An empty password is refused before any deletion happens.
        assertEquals("Password cannot be empty", AccountHost.answer())
        screen.findViewById<EditText>(R.id.edt_password).setText("wrong")
        AppHost.tap(screen, R.id.deleteButton)
        assertEquals("Incorrect Password \n Please Try Again", AccountHost.answer())
        // Both refusals leave the account in place at the backend.
        assertTrue(AppHost.backend.accountExists(uid))

        screen.findViewById<EditText>(R.id.edt_password).setText("3838")
        AppHost.tap(screen, R.id.deleteButton)
        // Deleting the account goes to the start screens like a logout does: Welcome, then Login.
        AppHost.follow(WelcomeActivity::class.java)
        assertFalse(AppHost.backend.accountExists(uid))
        assertEquals("", preference.user)
        AppHost.follow(LoginActivity::class.java)
        AppHost.waitUntil { credentials() == 0 }
    }

    /** Empty inputs: no PIN is sent; empty passwords get the stand-in's refusal and change nothing. */
    @Test
    fun emptyInputsAreRefused() {
        val uid = "empty@example.com"
        AppHost.backend.addAccount(uid, "USER_MC", "pw0")
        // A voucher exists, so a balance of 0 at the end shows that no top-up was made with it.
        AppHost.backend.addVoucher("1234123412341234", 100)
        val main = AccountHost.signedIn(uid, "pw0").requireActivity()
        AppHost.tap(main, R.id.btn_top_up)
        val topUp = AppHost.follow(TopUpActivity::class.java).get()
        AppHost.tap(topUp, R.id.btn_top_up)
        assertEquals(topUp.getString(R.string.field_can_not_be_empty), AccountHost.answer())
        // An empty PIN is refused on the screen itself, which stays open.
        assertFalse(topUp.isFinishing)
        topUp.finish()

        AppHost.tap(main, R.id.txv_change_password)
        val password = AppHost.follow(PasswordActivity::class.java).get()
        AppHost.tap(password, R.id.btn_change)
        // Empty old and new passwords get the same refusal as a wrong old password.
        assertEquals("Your old password is not correct.", AccountHost.answer())
        password.findViewById<EditText>(R.id.edt_old_password).setText("pw0")
        AppHost.tap(password, R.id.btn_change)
        // With the old password right, an empty new password gets its own message.
        assertEquals("Please fill in new password.", AccountHost.answer())
        assertTrue(AppHost.backend.checkPassword(uid, "pw0"))
        // The balance stays 0, so the voucher was never used.
        assertEquals(0, AppHost.backend.balance(uid))
    }

    /** J39: the app's name and version. */
    @Test
    fun aboutShowsTheNameAndVersion() {
        // The About item can be reached without signing in.
        AppHost.tap(AccountHost.asGuest().requireActivity(), R.id.txv_about_mm_cast)
        val about = AppHost.follow(AboutUsActivity::class.java).get()
        assertTrue(AppHost.visibleTexts(about).containsAll(listOf("Myanmar Cast", "Version 3.6.0")))
    }
}
