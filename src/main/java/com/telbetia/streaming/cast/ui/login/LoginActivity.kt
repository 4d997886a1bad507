/*
 * Login screen that takes a user ID and password, checks them locally, records an account type and
 * hands the credentials to the injected presenter. The presenter answers through the LoginView
 * callbacks: goToHome, goToUserGuide, goToDevice, onLoginFailed and registerFcmToken. onCreate
 * must inflate the binding, inject and attach the presenter before setUp runs, because setUp reads
 * the presenter's preferences. Choosing a language saves it and recreates the activity, so setUp
 * runs again and highlights the new choice.
 */
package com.telbetia.streaming.cast.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.databinding.ActivityLoginBinding
import com.telbetia.streaming.cast.ui.base.BaseActivity
import com.telbetia.streaming.cast.ui.device.DeviceActivity
import com.telbetia.streaming.cast.ui.dialog.LoginHelpDialog
import com.telbetia.streaming.cast.ui.home.MainActivity
import com.telbetia.streaming.cast.ui.register.RegisterActivity
import com.telbetia.streaming.cast.ui.userguide.UserGuideActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Inject
import timber.log.Timber

class LoginActivity : BaseActivity(), LoginView {

    @Inject
    lateinit var presenter: LoginPresenterInterface<LoginView>

    private lateinit var binding: ActivityLoginBinding

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLoginBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Injection has to come before presenter.onAttach and setUp; touching the lateinit
        // presenter earlier throws UninitializedPropertyAccessException.
        activityComponent.inject(this)

        presenter.onAttach(this)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // Lets the layout draw behind the system bars while keeping insets stable.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        setUp()
    }

    override fun setUp() {

        // The guest-login link stays visible only when the guestMode preference is true.
        if(!presenter.preferenceInterface.guestMode){
            findViewById<TextView>(R.id.txv_login_with_guest).visibility = View.GONE
        }

        initListener()

        // Fills the ID field from the "uid" extra when the caller sent one, otherwise leaves it
        // empty.
        binding.edtUid.setText(intent.getStringExtra("uid") ?: "")

        // 0 = Myanmar Unicode, 1 = English, 2 = Myanmar Zawgyi
        when (presenter.preferenceInterface.language){
            // Only the icon matching the stored code gets the circle background; any other code
            // leaves none highlighted.
            0 -> {
                binding.apply {
                    ivMmUni.setBackgroundResource(R.drawable.bg_circle)
                }
            }
            1 -> {
                binding.apply {
                    ivEng.setBackgroundResource(R.drawable.bg_circle)
                }
            }
            2 -> {
                binding.apply {
                    ivMmZgy.setBackgroundResource(R.drawable.bg_circle)
                }
            }
        }
    }

    private fun initListener() {
        binding.btnLogin.setOnClickListener {
            if (validate()) {
                showLoading()
                val uid = binding.edtUid.text
                if(uid.contains("@")){
                    presenter.preferenceInterface.saveAccountType("email")
                    presenter.preferenceInterface.saveAccountType("USER_MC")
                }else{
                    presenter.preferenceInterface.saveAccountType("USER_NET")
                }
                presenter.login(binding.edtUid.text.toString(), binding.edtPassword.text.toString())
            }
        }

        binding.ivEng.setOnClickListener {
            // recreate() rebuilds the activity, so onCreate and setUp run again with the new code;
            // these codes match the ones setUp checks.
            presenter.updateLanguagePreference(1)
            recreate()
        }


        binding.ivMmZgy.setOnClickListener {
            presenter.updateLanguagePreference(2)
            recreate()
        }

        binding.ivMmUni.setOnClickListener {
            presenter.updateLanguagePreference(0)
            recreate()
        }

        // Sign-up and forgot-password both open RegisterActivity, told apart only by the
        // is_forgot_password extra.
        binding.txvSignUp.setOnClickListener {
             goToRegister(false)
        }

        binding.txvForgotPassword.setOnClickListener {
            goToRegister(true)
        }

        binding.txvLoginWithGuest.setOnClickListener {
            firebaseAnalytics.logEvent("guest_login", null)
            presenter.loginWithGuest()
        }

    }

    override fun goToHome() {
        // Finishing first keeps the login screen off the back stack once the user reaches home.
        finish()
        startActivity(Intent(this, MainActivity::class.java))
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun onLoginFailed(checkDevice: Boolean, message: String) {
        // The dialog's OK button moves on to the device screen only when checkDevice is true;
        // otherwise it just closes the dialog.
        showResponseDialog(
            message,
            onOkClick = {
                if (checkDevice) {
                    this.goToDevice()
                }
            }
        )
    }

    override fun goToUserGuide() {
        finish()
        UserGuideActivity.start(this, true, false)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    private fun goToRegister(isForgotPassword : Boolean) {
        val intent = Intent(this, RegisterActivity::class.java)
        intent.putExtra("is_forgot_password", isForgotPassword)
        startActivity(intent)
    }

    private fun showLoginDialog(){
        val loginDialog = LoginHelpDialog()
        loginDialog.show(supportFragmentManager, "")
    }

    override fun onBackPressed() {
        // Back navigation is disabled on the login screen
    }

    private fun validate(): Boolean {
        // The ID is checked before the password, so when both are empty only the ID toast shows;
        // whitespace-only input counts as filled.
        if (binding.edtUid.text.isEmpty()) {
            Toast.makeText(
                this,
                getString(R.string.uid_cannot_be_empty),
                Toast.LENGTH_SHORT
            )
                .show()
        } else if (binding.edtPassword.text.isEmpty()) {
            Toast.makeText(
                this,
                getString(R.string.password_cannot_be_empty),
                Toast.LENGTH_SHORT
            )
                .show()
        } else {
            // True only when both fields are non-empty; every other path shows one toast and falls
            // through to false.
            return true
        }

        return false
    }

    override fun goToDevice() {
        // Passes the ID currently typed in the field; unlike goToHome, this does not finish the
        // login screen, so it stays underneath.
        DeviceActivity.start(this, binding.edtUid.text.toString())
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun registerFcmToken() {
        // Fetching the token is asynchronous; the presenter gets the token and package name only
        // when the task succeeds, and a failure is only logged.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            Timber.d("registerFcmToken: isSuccessful => ${task.isSuccessful}")
            if (task.isSuccessful) {
                presenter.sendFcmDeviceId(task.result ?: "", applicationContext.packageName)
            }
        }
    }
}
