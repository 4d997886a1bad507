/*
 * Shows the account screen and sends each of its rows to another screen or to a preference change.
 * The fragment is injected with a presenter when its view is created and then attaches itself to
 * that presenter as the view. The presenter's preference store decides which rows guests and
 * signed-in users see. onResume and a successful top-up result ask the presenter for user info,
 * and the balance comes back through onReceiveUserBalance. Theme change, language change, logout
 * and guest login all end in restartApp, which relaunches WelcomeActivity.
 */
package com.telbetia.streaming.cast.ui.account

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.databinding.FragmentAccountBinding
import com.telbetia.streaming.cast.ui.about.AboutUsActivity
import com.telbetia.streaming.cast.ui.base.BaseFragment
import com.telbetia.streaming.cast.ui.deleteaccount.DeleteAccountActivity
import com.telbetia.streaming.cast.ui.dialog.ResponseDialog
import com.telbetia.streaming.cast.ui.download.DownloadVideoActivity
import com.telbetia.streaming.cast.ui.email.PasswordActivity
import com.telbetia.streaming.cast.ui.packages.PackageHistoryActivity
import com.telbetia.streaming.cast.ui.sale.purchase.PurchaseActivity
import com.telbetia.streaming.cast.ui.topup.TopUpActivity
import com.telbetia.streaming.cast.ui.userguide.UserGuideActivity
import com.telbetia.streaming.cast.ui.welcome.WelcomeActivity
import com.telbetia.streaming.cast.utility.FirebaseHelper
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject

class AccountFragment : BaseFragment(), AccountFragmentView {

    companion object {
        /**
         * Request code passed to startActivityForResult for TopUpActivity; onActivityResult
         * matches on it to refresh the balance.
         */
        private const val FROM_TOP_UP_SCREEN = 7

        fun newInstance(): AccountFragment {
            return AccountFragment()
        }
    }

    private var _binding: FragmentAccountBinding? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Non-null access to the binding, valid only between onCreateView and onDestroyView; outside
     * that window it throws NullPointerException, so callbacks must not touch it after the view is
     * gone.
     */
    private val binding get() = _binding!!

    /**
     * Both read the presenter's preference store on every access, so they can only be used after
     * injection.
     */
    private val isAutoPlay: Boolean get() = presenter.preferenceInterface.isAutoPlay
    private val accountType: String get() = presenter.preferenceInterface.accountType

    @Inject
    lateinit var presenter: AccountFragmentPresenter<AccountFragmentView>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAccountBinding.inflate(inflater, container, false)
        // Injection must run before onAttach and before setUp in onViewCreated, because both use
        // presenter; if no component is returned, the lateinit presenter stays unset and the next
        // line throws.
        getActivityComponent()?.inject(this)
        presenter.onAttach(this)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding releases the destroyed view hierarchy, since the fragment can
        // outlive its view.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        setUp()
    }

    override fun onResume() {
        super.onResume()
        // Runs every time the screen returns to the foreground, so the balance is fetched again
        // after any other screen closes.
        presenter.getUserInfo()
    }

    /**
     * Guests see the logo, welcome text and login button, while signed-in users see the picture,
     * name, UID, top-up, plan buying and history. INVISIBLE keeps header space for the swapped
     * views, and GONE collapses whole rows.
     */
    fun setUp() {
        initListener()
        binding.ivProfilePicture.visibility = if (presenter.preferenceInterface.guestMode) View.INVISIBLE else View.VISIBLE
        binding.ivMcLogo.visibility = if (presenter.preferenceInterface.guestMode) View.VISIBLE else View.INVISIBLE
        binding.txvUsername.visibility = if (presenter.preferenceInterface.guestMode) View.INVISIBLE else View.VISIBLE
        binding.txvWelcomeMc.visibility = if (presenter.preferenceInterface.guestMode) View.VISIBLE else View.INVISIBLE
        binding.btnLoginAcc.visibility = if (presenter.preferenceInterface.guestMode) View.VISIBLE else View.INVISIBLE
        // Set User ID
        binding.txvUid.apply {
            text = presenter.preferenceInterface.displayUID
            visibility = if (presenter.preferenceInterface.guestMode) View.INVISIBLE else View.VISIBLE
        }
        // Shown only when both hold; for example, isDeletable true with guest mode on gives GONE.
        binding.txvChangePassword.visibility = if ((presenter.isDeletable && !presenter.preferenceInterface.guestMode)) View.VISIBLE else View.GONE
        binding.layoutIntroFour.visibility = if ((presenter.isDeletable && !presenter.preferenceInterface.guestMode)) View.VISIBLE else View.GONE
        binding.txvBuyStarPlan.visibility = if (presenter.preferenceInterface.guestMode) View.GONE else View.VISIBLE
        binding.layoutTopUp.visibility = if (presenter.preferenceInterface.guestMode) View.GONE else View.VISIBLE
        binding.txvPlanHistory.visibility = if (presenter.preferenceInterface.guestMode) View.GONE else View.VISIBLE
        binding.layoutIntroTwo.visibility = if (presenter.preferenceInterface.guestMode) View.GONE else View.VISIBLE
        binding.switchEnableDarkMode.apply {
            // The stored state is set before the listener is attached, so restoring it does not
            // start the save-and-restart path.
            isChecked = presenter.preferenceInterface.isDarkMode
            setOnCheckedChangeListener { _, isChecked ->
                presenter.preferenceInterface.saveDarkModeState(isChecked)
                // The new state is saved at once, but night mode is applied only when the dialog
                // is confirmed, and it then reads the saved preference rather than the isChecked
                // argument.
                showResponseDialog(getString(R.string.label_restart_app)) {
                    if (presenter.preferenceInterface.isDarkMode) {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                        FirebaseHelper.firebaseLogEvent(firebaseAnalytics, "theme_light_mode")
                    } else {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                        FirebaseHelper.firebaseLogEvent(firebaseAnalytics, "theme_dark_mode")
                    }
                    activity?.recreate()
                    restartApp()
                }
            }
        }
    }

    private fun askLocale() {
        // The language is kept as an index into pref_language_list_titles and preselects that
        // item; tapping an item only changes this local value, only OK persists it, and Cancel
        // leaves the stored index as it was.
        var selectedLanguage = presenter.preferenceInterface.language
        // context!! throws if the fragment is no longer attached when this runs.
        val dialog = AlertDialog.Builder(context!!, R.style.AlertDialogStyle)
            .setCancelable(false)
            .setTitle("Choose Language!")
            .setSingleChoiceItems(R.array.pref_language_list_titles, selectedLanguage) { _, which ->
                selectedLanguage = which
            }
            .setPositiveButton(R.string.label_ok) { _, _ ->
                presenter.updateLanguagePreference(selectedLanguage)
                showResponseDialog(getString(R.string.label_restart_app)){
                    restartApp()
                }
            }
            .setNegativeButton(R.string.label_cancel) { _, _ ->

            }
            .create()
        dialog.show()
    }

    /**
     * Presenter callback; the text is shown exactly as received.
     */
    override fun onReceiveUserBalance(balance: String) {
        binding.tvBalance.text = balance
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful top-up result triggers a refresh; onResume fetches user info as well.
        if (requestCode == FROM_TOP_UP_SCREEN && resultCode == Activity.RESULT_OK) {
            presenter.getUserInfo()
        }
    }

    private fun initListener() {
        binding.btnLoginAcc.setOnClickListener {
            logoutGuest()
        }
        binding.switchVideoAutoPlay.apply {
            // As with dark mode, the checked state is restored before the listener is set, so
            // restoring it does not write the preference.
            isChecked = isAutoPlay
            setOnCheckedChangeListener { buttonView, isChecked ->
                presenter.preferenceInterface.saveAutoPlayState(isChecked)
            }
        }
        binding.txvSelectLanguage.setOnClickListener {
            askLocale()
        }
        binding.txvUserGuide.setOnClickListener {
            UserGuideActivity.start(context!!, false, true)
        }
        binding.txvAboutMmCast.setOnClickListener {
            startActivity(Intent(context, AboutUsActivity::class.java))
        }
        binding.txvDownloadVideos.setOnClickListener {
            startActivity(Intent(context, DownloadVideoActivity::class.java))
        }
        binding.txvLogout.setOnClickListener {
            logout()
        }
        binding.btnTopUp.setOnClickListener {
            val intent = Intent(context, TopUpActivity::class.java)
            // Pairs with FROM_TOP_UP_SCREEN in onActivityResult.
            startActivityForResult(intent, FROM_TOP_UP_SCREEN)
        }
        binding.txvBuyStarPlan.setOnClickListener {
            // For guests, a warning dialog is shown whose confirm action calls logoutGuest; the
            // purchase intent below is built after this check.
            if (presenter.preferenceInterface.guestMode) {
                showResponseDialog("Subcription required to view this content.Please create an account or Log In.", ResponseDialog.Status.WARNING) {
                    logoutGuest()
                }
            }
            val intent = Intent(context,PurchaseActivity::class.java)
            // Tags the launch with the key "from" and the value "from_account"; the receiving
            // screen must read the same key.
            intent.putExtra("from", "from_account")
            startActivity(intent)
        }
        binding.txvPlanHistory.setOnClickListener {
            startActivity(Intent(context, PackageHistoryActivity::class.java))
        }
        binding.txvDeleteAccount.setOnClickListener {
            FirebaseHelper.firebaseLogEvent(firebaseAnalytics, "account_deletion")
            startActivity(Intent(context, DeleteAccountActivity::class.java))
        }
        binding.txvChangePassword.setOnClickListener {
            FirebaseHelper.firebaseLogEvent(firebaseAnalytics, "account_pwd_change")
            startActivity(Intent(context, PasswordActivity::class.java))
        }
    }

    /**
     * Relaunches the welcome screen, wipes the cache and presenter data, then stores guest mode as
     * true through the presenter.
     */
    fun logoutGuest(){
        restartApp()
        clearData()
        presenter.saveGuestMode(true)
    }

    private fun logout() {
        // Guest mode is written as false as soon as logout is tapped, before the confirmation
        // dialog appears.
        presenter.saveGuestMode(false)
        ResponseDialog(requireContext()).apply {
            setMessage(getString(R.string.label_confirm_logout_msg))
            setStatus(ResponseDialog.Status.WARNING)
            whenOkClick {
                // If the preferences already mark the user as logged out, OK does nothing further.
                if (presenter.preferenceInterface.isUserLoggedOut) return@whenOkClick
                restartApp()
                clearData()
            }
            whenCancelClick {

            }
            show()
        }
    }

    /**
     * getLaunchIntentForPackage returns null when the package is not installed, so startActivity
     * throws and the outer catch opens play_store plus the package name. If no app handles that
     * URI, go_play_store plus the package name is tried instead.
     */
    override fun goToNetUp() {
        val pkg = getString(R.string.net_up_pkg_name)
        try {
            startActivity(context!!.packageManager.getLaunchIntentForPackage(pkg))
        } catch (e: Exception) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.play_store) + pkg)))
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.go_play_store) + pkg)))
            }
        }
    }

    fun restartApp(){
        val intent = Intent(context,WelcomeActivity::class.java)
        // The flags start WelcomeActivity at the root of a task. finish and finishAffinity then
        // close this activity and those below it with the same affinity, so Back cannot return to
        // the account screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        activity?.finish()
        activity?.finishAffinity()
    }

    private fun clearData(){
        // Deletes the app cache directory and its contents, ignoring the returned success flag;
        // presenter.clearData handles the data the presenter owns.
        context?.cacheDir?.deleteRecursively()
        presenter.clearData()
    }
}
