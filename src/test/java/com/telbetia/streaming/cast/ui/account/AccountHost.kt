/*
 * Drives the app as a person would under Robolectric: it reaches the account tab as a guest or
 * after a login, and it finds, reads and taps shown dialogs, list rows and plan cards. Every
 * lookup waits in AppHost.waitUntil until the view it needs is bound and filled, so callers get
 * populated views rather than ones still loading. signedIn goes through asGuest and then logIn,
 * and both end in tab. buy builds on card, which builds on plan and then dialog. Dialog lookups
 * read Robolectric's ShadowDialog record of shown dialogs.
 */
package com.telbetia.streaming.cast.ui.account

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telbetia.streaming.cast.AppHost
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.ui.home.MainActivity
import com.telbetia.streaming.cast.ui.login.LoginActivity
import com.telbetia.streaming.cast.ui.welcome.WelcomeActivity
import org.robolectric.shadows.ShadowDialog

/** The account tab as a person reaches it from the app's start (guest, or signed in through Login), and its dialogs. */
internal object AccountHost {
    /** Fresh install: guest signed in, guide done, a theme chosen, Home, then the "My account" tab. */
    fun asGuest(): AccountFragment {
        return tab(AppHost.goHome().get())
    }

    /** The guest's "Log in" on the account tab, then Login with this account, back to its account tab. */
    fun signedIn(uid: String, password: String): AccountFragment {
        // The login button exists only on the guest tab, so asGuest runs first. Its tap starts
        // WelcomeActivity, and logIn then follows the LoginActivity that comes after it.
        AppHost.tap(asGuest().requireActivity(), R.id.btn_login_acc)
        AppHost.follow(WelcomeActivity::class.java)
        return logIn(uid, password)
    }

    /** Login (the start after a logout) with this account, then its account tab. */
    fun logIn(uid: String, password: String): AccountFragment {
        val login = AppHost.follow(LoginActivity::class.java).get()
        login.findViewById<EditText>(R.id.edt_uid).setText(uid)
        login.findViewById<EditText>(R.id.edt_password).setText(password)
        AppHost.tap(login, R.id.btn_login)
        // A successful login starts a new MainActivity, and the account tab is reached again
        // through the bottom bar.
        return tab(AppHost.follow(MainActivity::class.java).get())
    }

    /** Taps "My account" in the bottom bar and waits for the balance the stand-in gives. */
    fun tab(main: MainActivity): AccountFragment {
        AppHost.tap(main, R.id.navigation_account)
        var tab: AccountFragment? = null
        AppHost.waitUntil {
            // Right after the tap the container may still hold another tab, so the safe cast gives
            // null and the wait keeps polling.
            tab = main.supportFragmentManager.findFragmentById(R.id.container_frame) as? AccountFragment
            tab?.view?.findViewById<TextView>(R.id.tv_balance)?.text?.isNotEmpty() == true
        }
        // The condition passes only when tab holds an AccountFragment with its balance shown, so
        // tab is set once the wait succeeds.
        return tab!!
    }

    /** The showing dialog that has a view with this id, once it shows. */
    fun dialog(id: Int = R.id.txv_message): Dialog {
        var found: Dialog? = null
        AppHost.waitUntil {
            // ShadowDialog keeps dialogs that have since been dismissed, so isShowing filters them
            // out. lastOrNull takes the most recent match when one dialog opens over another.
            found = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }
            found != null
        }
        return found!!
    }

    /**
     * The id must belong to a TextView in this dialog's layout.
     */
    fun text(dialog: Dialog, id: Int): String = dialog.findViewById<TextView>(id).text.toString()

    fun tap(dialog: Dialog, id: Int) {
        dialog.findViewById<View>(id).performClick()
    }

    /** The message of the response dialog once it shows; OK is tapped. */
    fun answer(): String {
        val dialog = dialog()
        // The text is read before OK closes the dialog, so the next dialog lookup cannot match
        // this one again.
        return text(dialog, R.id.txv_message).also { tap(dialog, R.id.btn_ok) }
    }

    /** A person's tap on the row that shows this text (the touch reaches its clickable parent). */
    fun tapRow(activity: Activity, text: String) {
        // Row texts arrive after an asynchronous load, so the text must be on screen before it is
        // searched for.
        AppHost.waitUntil { text in AppHost.visibleTexts(activity) }
        var view: View = AppHost.views(activity.window.decorView).first { it is TextView && it.isShown && it.text.toString() == text }
        // Climbs from the matching TextView to the nearest ancestor with a click listener, such as
        // the card around a title label.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    /** The names of the plans the purchase screen lists. */
    fun plans(purchase: Activity): List<String> {
        val list = purchase.findViewById<RecyclerView>(R.id.phl_plan_packages)
        // Plans load asynchronously, and itemCount stays 0 until they arrive.
        AppHost.waitUntil { list.adapter!!.itemCount > 0 }
        // Each row is fetched through plan(), which scrolls first, so rows below the screen are
        // bound too.
        return (0 until list.adapter!!.itemCount).map { plan(list, it).findViewById<TextView>(R.id.tv_title).text.toString() }
    }

    /** The card of the package at this place in the plan at this place, scrolled into view. */
    fun card(purchase: Activity, plan: Int, pkg: Int): View {
        val list = purchase.findViewById<RecyclerView>(R.id.phl_plan_packages)
        // plan is a zero-based index, so for example plan 1 needs at least two rows.
        AppHost.waitUntil { list.adapter!!.itemCount > plan }
        // plan() is used twice: once on the outer list to get the plan row, then on that row's
        // nested package list to get the card.
        return plan(plan(list, plan).findViewById(R.id.phl_packages), pkg)
    }

    private fun plan(list: RecyclerView, position: Int): View {
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // the list is scrolled there and then polled until the holder is bound.
        list.scrollToPosition(position)
        var row: View? = null
        AppHost.waitUntil { row = list.findViewHolderForAdapterPosition(position)?.itemView; row != null }
        return row!!
    }

    /** Buy on a package's card, then the buy button of the dialog that shows its details. */
    fun buy(purchase: Activity, plan: Int, pkg: Int, button: Int = R.id.btn_ok) {
        card(purchase, plan, pkg).findViewById<View>(R.id.btn_buy).performClick()
        // The details dialog is recognised by its poster image. button defaults to btn_ok, and
        // callers may pass btn_buy_with_autorenew instead.
        tap(dialog(R.id.img_poster), button)
    }

    /** Title and text of the purchase result dialog once it shows; OK is tapped. */
    fun purchaseResult(): String {
        // The result is joined as "title: description", for example "Purchase successful: Star 30
        // Days".
        val dialog = dialog(R.id.tv_title)
        return (text(dialog, R.id.tv_title) + ": " + text(dialog, R.id.tv_description)).also { tap(dialog, R.id.btn_ok) }
    }
}
