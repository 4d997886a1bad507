/*
 * Shows the account-deletion confirmation screen with the user's email and a password field, then
 * hands a non-empty password to the presenter for checking. The presenter answers through
 * onDeleteAccountFail, which shows a dialog, or onDeleteAccountSuccess. On success, unless the
 * preferences already mark the user as logged out, the activity opens WelcomeActivity in a cleared
 * task and wipes cached and presenter-held data. Labels come from AppLocale's localized resources,
 * not the default ones.
 */
package com.telbetia.streaming.cast.ui.deleteaccount

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView

import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.databinding.ActivityDeleteAccountConfirmationBinding
import com.telbetia.streaming.cast.ui.base.BaseActivity
import com.telbetia.streaming.cast.ui.welcome.WelcomeActivity
import com.telbetia.streaming.cast.utility.AppLocale
import com.telbetia.streaming.cast.utility.FirebaseHelper
import com.google.firebase.analytics.FirebaseAnalytics

import javax.inject.Inject

class DeleteAccountActivity : BaseActivity(), DeleteAccountView {

    @Inject
    lateinit var presenter: DeleteAccountPresenter<DeleteAccountView>

    private lateinit var binding: ActivityDeleteAccountConfirmationBinding
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setUp, because setUp and the methods it calls use its
        // views.
        binding = ActivityDeleteAccountConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This is assigned before setUp because setUp logs an event with it.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        setUp()
    }

    override fun setUp() {
        val localized = AppLocale.getLocalizedResources(this)

        // Injection and attach come first, because setupObserver reads presenter.userEmail.
        activityComponent.inject(this)
        presenter.onAttach(this)
        setSupportActionBar(binding.toolbarDeleteAccount)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_background_white)
        title = localized.getString(R.string.account_deletion)

        FirebaseHelper.firebaseLogEvent(firebaseAnalytics, "account_deletion_view")
        setupObserver()
        initUI()
    }

    private fun initUI(){
        FirebaseHelper.firebaseLogEvent(FirebaseAnalytics.getInstance(this), "account_delete_view")
        val localized = AppLocale.getLocalizedResources(this)
        binding.run {
            txvConfirmAccount.text = localized.getString(R.string.confirm_this_is_your_account)
            txvUserId.text =  localized.getString(R.string.user_id)
            txvMessage.text = localized.getString(R.string.account_deletion_message)
            deleteButton.text = localized.getString(R.string.delete_account)
            edtPassword.hint = localized.getString(R.string.label_enter_password)
        }
    }

    private fun setupObserver() {
        binding.layoutProfile.findViewById<TextView>(R.id.txv_user_id_value).text =  presenter.userEmail
        binding.deleteButton.setOnClickListener {
            val password = binding.layoutProfile.findViewById<EditText>(R.id.edt_password).text.toString()
            // A password made only of spaces counts as non-empty and still goes to the presenter.
            // An empty one shows the failure dialog without any request.
            if (password.isNotEmpty()) {
                presenter.checkPassword(password)
            } else {
                onDeleteAccountFail("Password cannot be empty")
            }
        }
    }

    override fun onDeleteAccountFail(message: String) {
        showResponseDialog(message)
    }

    override fun onDeleteAccountSuccess() {
        FirebaseHelper.firebaseLogEvent(firebaseAnalytics, "account_deletion")
        // When the user is already logged out, both the restart and the data wipe are skipped.
        if (presenter.preferenceInterface.isUserLoggedOut) {
            return
        }
        // finish does not stop this method, so clearData still runs after the new activity is
        // started.
        restartApp()
        clearData()
    }

    private fun restartApp() {
        val intent = Intent(this, WelcomeActivity::class.java)
        // NEW_TASK with CLEAR_TOP, together with finishAffinity, leaves WelcomeActivity without
        // the screens that opened this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
        finishAffinity()
    }

    private fun clearData() {
        // The Boolean result is ignored, so a partial deletion goes unnoticed.
        cacheDir?.deleteRecursively()
        presenter.clearData()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }
}
