/*
 * Screen for changing the account password. onCreate inflates the layout, injects the presenter
 * and attaches itself as the presenter's view, then setUp fills in localized labels and wires the
 * change button. On click, the new and confirmation fields are compared: a mismatch shows a dialog
 * here, while a match hands the old and new values to the presenter, which reports back through
 * the view's loading and dialog methods. The toolbar's up arrow behaves like a back press.
 */
package com.telbetia.streaming.cast.ui.email

import android.os.Bundle
import android.widget.EditText
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.databinding.ActivityChangePswBinding
import com.telbetia.streaming.cast.ui.base.BaseActivity
import com.telbetia.streaming.cast.utility.AppLocale
import com.telbetia.streaming.cast.utility.FirebaseHelper
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject

class PasswordActivity : BaseActivity(), PasswordContract.View {

    private lateinit var binding: ActivityChangePswBinding

    @Inject
    lateinit var presenter: PasswordPresenter<PasswordContract.View>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePswBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Injection must come before onAttach, because reading the lateinit presenter before it is
        // injected throws.
        getActivityComponent().inject(this)
        presenter.onAttach(this)

        setUp()

    }

    override fun setUp() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_background_white)

        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        FirebaseHelper.firebaseLogEvent(firebaseAnalytics, "account_pwd_change_view")

        // All visible texts come from the Resources that AppLocale returns, not from the
        // activity's own getString.
        val localizedResources = AppLocale.getLocalizedResources(this)
        binding.toolbar.setTitle(localizedResources.getString(R.string.change_password))
        binding.lblOldPassword.setText(localizedResources.getString(R.string.enter_old_password))
        binding.lblNewPassword.setText(localizedResources.getString(R.string.enter_new_password))
        binding.lblConfirmPassword.setText(localizedResources.getString(R.string.enter_confirm_password))

        binding.edtNewPassword.setHint(localizedResources.getString(R.string.create_4_digit_password_for_security))
        binding.edtConfirmPassword.setHint(localizedResources.getString(R.string.type_password_again))
        binding.edtOldPassword.setHint(localizedResources.getString(R.string.enter_old_password))

        binding.btnChange.setText(localizedResources.getString(R.string.change))
        // The listener is attached only after the binding exists, since it is set on
        // binding.btnChange.
        initListener();
    }

    private fun initListener() {
        binding.btnChange.setOnClickListener {
            // The new password must match the confirmation before the old and new password fields
            // are passed to the presenter.
            if (binding.edtNewPassword.text.toString() != binding.edtConfirmPassword.text.toString()) {
                showResponseDialog(AppLocale.getLocalizedResources(this@PasswordActivity)
                        .getString(R.string.password_does_not_match))
                return@setOnClickListener
            }
            // View binding names the ids edt_old_password and edt_new_password as edtOldPassword
            // and edtNewPassword, so these lookups read the same fields the binding exposes.
            presenter.changePassword(findViewById<EditText>(R.id.edt_old_password).text.toString(),
                    findViewById<EditText>(R.id.edt_new_password).text.toString())
        }
    }

    /**
     * Returning true marks the up navigation as handled after the back press.
     */
    override fun onSupportNavigateUp(): Boolean {
        super.onBackPressed()
        return true
    }

}
