/*
 * Runs a sign-up and password-reset screen as the View for a RegisterPresenter. It shows one panel
 * at a time, checks typed input and hands it to the presenter, which answers by calling
 * updateView, showMessage, goToUserGuide, goToLogin or registerFcmToken. The intent flag
 * is_forgot_password picks the first panel: password reset or phone sign-up. The VerifyOTP state
 * stores whether the code is for registration and where it was sent, then starts a three-minute
 * countdown. The OTP, resend and confirm handlers read those stored values, so they depend on that
 * state having been shown first.
 */
package com.telbetia.streaming.cast.ui.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.databinding.ActivityRegisterBinding
import com.telbetia.streaming.cast.ui.WebViewDisplay
import com.telbetia.streaming.cast.ui.base.BaseActivity
import com.telbetia.streaming.cast.ui.component.OnOtpCompletionListener
import com.telbetia.streaming.cast.ui.userguide.UserGuideActivity
import com.telbetia.streaming.cast.utility.AppLocale
import com.telbetia.streaming.cast.utility.FirebaseHelper
import com.telbetia.streaming.cast.utility.StringFormatUtility
import com.telbetia.streaming.cast.utility.extensions.gone
import com.telbetia.streaming.cast.utility.extensions.invisible
import com.telbetia.streaming.cast.utility.extensions.visible
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Inject
import timber.log.Timber

class RegisterActivity : BaseActivity(), RegisterContract.View {

    @Inject
    lateinit var presenter: RegisterPresenter<RegisterContract.View>

    /**
     * Inflated in onCreate before setContentView, so every binding access in setUp and the
     * listeners happens after it is assigned.
     */
    lateinit var binding: ActivityRegisterBinding

    private lateinit var context : Context
        /**
         * Set only by the VerifyOTP state. A value containing "@" routes the OTP, resend and
         * confirm actions to the email calls; any other value routes them to the phone calls.
         */
        var type:String? = null
    private var user:String? = null

    @JvmField
    var isRegisterOTP = true
    lateinit var firebaseAnalytics : FirebaseAnalytics

    /**
     * Counts down 3 * 60 * 1000 = 180000 ms and ticks every 1000 ms, so the label goes from about
     * 3:00 down to 0:01 before onFinish reveals the resend button. It is started by the VerifyOTP
     * state and by resend, and cancelled once the OTP is complete.
     */
    private val countDownTimer = object : CountDownTimer(3 * 60 * 1000 ,1000){
        override fun onTick(millisUntilFinished: Long) {
            binding.txvDuration.text = StringFormatUtility.milliSecToMinSec(millisUntilFinished)
        }

        override fun onFinish() {
            binding.btnResend.visible()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRegisterBinding.inflate(layoutInflater)

        // FLAG_SECURE makes the window blank in screenshots, screen recordings and the recent-apps
        // preview while passwords and codes are on screen.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(binding.root)
        // Injection must come before onAttach, because the presenter field is lateinit and is
        // filled here.
        activityComponent.inject(this)
        presenter.onAttach(this)
        context = this
        // Assigned before setUp because setUp logs analytics events, and the terms link uses
        // context when it is tapped.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        setUp()
    }

    override fun setUp() {
        initUI()
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_background_white)


        // A forgot-password launch logs its own view event and opens the reset panel. Any other
        // launch opens phone sign-up, whose event is logged inside updateView.
        if(intent.getBooleanExtra("is_forgot_password",false)) {
            supportActionBar?.setTitle( "Forgot Password?")
            FirebaseHelper.firebaseLogEvent(firebaseAnalytics,"forgot_email_pwd_view")
            updateView(RegisterContract.ViewState.ResetPassword)
        }else {
            supportActionBar?.setTitle( "Sign Up")
            updateView(RegisterContract.ViewState.RegisterPhone)
        }
        initListener()
        setActionForTermsAndCondition()
    }

    /**
     * Reads labels and hints from AppLocale's localized resources instead of the activity's
     * default resources, so the screen follows the app's chosen language.
     */
    private fun initUI(){
        val resource= AppLocale.getLocalizedResources(this)

        binding.lblPhoneNo.text =resource.getString(R.string.phone_number)

        binding.lblEmailAddress.text = resource.getString(R.string.email_address)

        binding.txvSingUpWithEmail.text = resource.getString(R.string.sign_up_with_email_address_link)

        binding.txvSingUpWithPhone.text = resource.getString(R.string.sign_up_with_phone_address)

        binding.lblCreatePassword.text = resource.getString(R.string.create_password)

        binding.txvAlert.text = resource.getString(R.string.txv_alert)

        binding.edtRegisterPassword.hint = resource.getString(R.string.create_4_digit_password_for_security)

        binding.lblConfirmPassword.text = resource.getString(R.string.confirm_password)

        binding.edtConfirmPassword.hint = resource.getString(R.string.type_password_again)

        binding.lblCreateNewPassword.text = resource.getString(R.string.create_new_password)

        binding.lblConfirmNewPassword.text = resource.getString(R.string.confirm_password)

    }
    private fun initListener() {
        binding.btnRegisterEmail.setOnClickListener {
            FirebaseHelper.firebaseLogEvent(firebaseAnalytics,"email_register")
            registerEmail()
        }

        binding.txvSingUpWithPhone.setOnClickListener{
            updateView(RegisterContract.ViewState.RegisterPhone)
        }

        binding.txvSingUpWithEmail.setOnClickListener{
            updateView(RegisterContract.ViewState.RegisterEmail)
        }
        // When every OTP digit is entered, the countdown stops and the code goes to one of three
        // presenter calls after 300 ms on the main thread. Registration with an email type calls
        // verify, registration with a phone type calls verifyPhoneNumber, and reset calls
        // pwdVerify. A null otp is sent as an empty string.
        binding.compOtp.setOtpCompletionListener(object: OnOtpCompletionListener {
            override fun onOtpCompleted(otp: String?) {
                countDownTimer.cancel()
                Handler(Looper.getMainLooper()).postDelayed({
                    if (isRegisterOTP) {
                        if (type!!.contains("@")) {
                            presenter.verify(binding.edtRegisterEmail.text.toString(), otp ?: "")
                        }
                        else {
                            presenter.verifyPhoneNumber(binding.edtPhone.text.toString(), otp ?: "")
                        }
                    } else {
                        presenter.pwdVerify(binding.edtResetEmail.text.toString(), otp ?: "")
                    }
                }, 300)
            }

            override fun onOtpUnCompleted() {

            }
        })

        binding.btnResetPassword.setOnClickListener {
            FirebaseHelper.firebaseLogEvent(firebaseAnalytics,"account_pwd_change")
            presenter.pwdForgot(binding.edtResetEmail.text.toString())
        }

        binding.btnConfirmPassword.setOnClickListener{
            // Mismatch is checked first, so two empty fields count as matching and reach the
            // empty-field check. An email type resets the password through the reset email field;
            // otherwise setPassword sends only the new password.
            if(binding.edtNewPassword.text.toString() != binding.edtConfirmNewPassword.text.toString()){
                showResponseDialog(getString(R.string.password_does_not_match))
            }
            else if(binding.edtNewPassword.text.toString().isEmpty()||binding.edtConfirmNewPassword.text.toString().isEmpty()){
                showResponseDialog(getString(R.string.field_can_not_be_empty))
            }
            else {
                if(type!!.contains("@")) {
                    presenter.pwdReset(binding.edtResetEmail.text.toString(),binding.edtNewPassword.text.toString())
                }
                else {
                    presenter.setPassword(binding.edtNewPassword.text.toString())
                }
            }
        }

        // Restarts the three-minute countdown, hides the button until it ends, and repeats the
        // request that sent the first code. Phone registration reuses the number saved in user by
        // the Next button.
        binding.btnResend.setOnClickListener {
            countDownTimer.start()
            binding.btnResend.invisible()
            if(isRegisterOTP) {
                if(type!!.contains("@")) {
                    presenter.register(binding.edtRegisterEmail.text.toString(), binding.edtRegisterPassword.text.toString())
                }
                else {
                    FirebaseHelper.firebaseLogEvent(firebaseAnalytics,"phone_register")
                    presenter.registerWithPhone(user!!)
                }
            }
            else {
                presenter.pwdForgot(binding.edtResetEmail.text.toString())
            }
        }

        binding.btnNext.setOnClickListener {
            // An 11-digit number has its first two digits dropped
            user = if(binding.edtPhone.text.toString().length == 11) {
                binding.edtPhone.text.toString().substring(2)
            } else {
                binding.edtPhone.text.toString()
            }

            Timber.d("Phone: " + user)
            presenter.userInfo(user!!)

        }
    }

    private fun setActionForTermsAndCondition() {
        // "~" and "^" mark the clickable part of the text
        val termsAndPolicyText = getString(R.string.lbl_agree_terms_and_policy)
        val spannableStringTermsAndPolicy=  SpannableString(
            termsAndPolicyText.replace("~","")
                .replace("^","")
        )
        val termsAndPolicyClickable : ClickableSpan = object:ClickableSpan(){
            override fun onClick(widget: View) {
                startActivity(
                    Intent(
                        context,
                        WebViewDisplay::class.java
                    ).putExtra(WebViewDisplay.urlKey, "https://app-portal.example/privacy-policy/")
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText=true
            }
        }
        spannableStringTermsAndPolicy.setSpan(
            termsAndPolicyClickable,
            termsAndPolicyText.indexOf("~"),
            (termsAndPolicyText.indexOf("^")-1),
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringTermsAndPolicy.setSpan(
            ForegroundColorSpan(getColor(R.color.colorPrimaryLight)),
            termsAndPolicyText.indexOf("~"),
            (termsAndPolicyText.indexOf("^")-1),
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the link is
        // only coloured and underlined.
        binding.tvAgreeTermsAndPolicy.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreeTermsAndPolicy.text = spannableStringTermsAndPolicy
    }

    private fun registerEmail() {
        // Checks run in order: passwords must match, then no field may be empty, then the terms
        // checkbox must be ticked. Only after all three does presenter.register get the email and
        // password.
        if (binding.edtRegisterPassword.text.toString() != binding.edtConfirmPassword.text.toString()) {
            showResponseDialog("Password doesn't match")
        } else if (binding.edtRegisterEmail.text.toString().isEmpty() || binding.edtRegisterPassword.text.toString().isEmpty() || binding.edtConfirmPassword.text.toString().isEmpty()
        ) {
            showResponseDialog("Fields can't be empty!")
        } else if (!findViewById<MaterialCheckBox>(R.id.cb_agree_terms_and_policy).isChecked) {
            showResponseDialog("Fields can't be empty!")
        } else {
            presenter.register(binding.edtRegisterEmail.text.toString(), binding.edtRegisterPassword.text.toString())
        }
    }

    override fun showMessage(message: String) {
        showResponseDialog(message)
    }

    /**
     * hideAll first hides the four main panels, so only the chosen panel shows. The phone layout
     * and the sign-up switch links are not covered by hideAll, so each branch sets them itself.
     */
    override fun updateView(state: RegisterContract.ViewState) {
        hideAll()
        if (state == RegisterContract.ViewState.RegisterPhone) {
            FirebaseHelper.firebaseLogEvent(firebaseAnalytics, "phone_register_view")
            binding.lytPhoneRegister.visible()
            binding.txvSingUpWithPhone.gone()
            binding.txvAlert.visible()
            binding.txvSingUpWithEmail.visible()
        }
        else if(state == RegisterContract.ViewState.RegisterEmail) {
            FirebaseHelper.firebaseLogEvent(firebaseAnalytics, "email_register_view")
            binding.viewRegisterEmail.visible()
            binding.txvAlert.gone()
            binding.txvSingUpWithPhone.visible()
            binding.txvSingUpWithEmail.gone()
        }
        else if (state == RegisterContract.ViewState.ResetPassword) {
            binding.txvAlert.gone()
            binding.viewResetPassword.visible()
            // Invisible rather than gone, so the phone layout still takes its space while hidden.
            binding.lytPhoneRegister.invisible()
        }
        else if (state == RegisterContract.ViewState.SetNewPassword) {
            binding.viewSetNewPassword.visible()
        }
        else if (state is RegisterContract.ViewState.VerifyOTP) {
            isRegisterOTP = state.isRegister
            type = state.type
            Timber.d("Verifytype: " + state.type)
            binding.viewVerifyOtp.visible()
            binding.lytPhoneRegister.invisible()
            binding.txvSingUpWithEmail.gone()
            binding.txvSingUpWithPhone.gone()
            // The receiver label shows the address the code went to. For an email type it shows
            // the register email during registration and the reset email otherwise. For a phone
            // type it shows the phone field during registration and the reset email otherwise.
            if(type!!.contains("@")) {
                binding.txvReceiverEmail.text = if(isRegisterOTP) binding.edtRegisterEmail.text else binding.edtResetEmail.text
            }
            else {
                binding.txvReceiverEmail.text= if (isRegisterOTP) binding.edtPhone.text else binding.edtResetEmail.text
            }
            countDownTimer.start()
        }

    }



    /**
     * Closes this screen and opens the user guide with a fade transition, so going back does not
     * return to sign-up.
     */
    override fun goToUserGuide() {
        finish()
        UserGuideActivity.start(this,true, false)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun goToLogin() {
      finish()
    }

    /**
     * Fetches the messaging token asynchronously. Only a successful result is sent to the
     * presenter, with the app's package name, and a null token becomes an empty string.
     */
    override fun registerFcmToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(object: OnCompleteListener<String> {
            override fun onComplete(task: Task<String>) {
                Timber.d("registerFcmToken: isSuccessful => " + task.isSuccessful())
                if (task.isSuccessful()) {
                    val token: String = task.getResult() ?: ""
                    presenter.sendFcmDeviceId(token, applicationContext.packageName)
                }
            }
        })
    }

    /**
     * Unlike showMessage, pressing OK here also closes the activity through goToLogin.
     */
    override fun showMessageForAccountResponse(message: String) {
        showResponseDialog(message,onOkClick = { goToLogin() } )
    }

    /**
     * Leaves the labels and the phone layout as they are; updateView adjusts those per state.
     */
    private fun hideAll() {
        binding.viewRegisterEmail.gone()
        binding.viewResetPassword.gone()
        binding.viewSetNewPassword.gone()
        binding.viewVerifyOtp.gone()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
}
}
