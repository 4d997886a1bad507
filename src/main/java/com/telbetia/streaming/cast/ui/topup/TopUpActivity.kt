/*
 * onCreate inflates the layout, injects and attaches the presenter, then setUp wires the toolbar,
 * the locked account field and the PIN field. A TextWatcher regroups the PIN on each edit.
 * submitPin strips the PIN back to digits before calling the presenter. The presenter answers
 * through topUpSuccess or topUpFail, and both close the loading dialog and show a ResponseDialog.
 */
package com.telbetia.streaming.cast.ui.topup

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.View
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.databinding.ActivityTopUpBinding
import com.telbetia.streaming.cast.ui.base.BaseActivity
import com.telbetia.streaming.cast.ui.dialog.ResponseDialog
import com.telbetia.streaming.cast.utility.TopUpVoucherHelper
import javax.inject.Inject

/**
 * Tops up the signed-in account's wallet with a voucher PIN. It is started for a result: after a
 * successful top-up it finishes with RESULT_OK so the caller refreshes the balance.
 */
class TopUpActivity : BaseActivity(), TopUpView {

    /**
     * Set by getActivityComponent().inject in onCreate. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: TopUpPresenterInterface<TopUpView>

    private lateinit var binding: ActivityTopUpBinding

    /**
     * Keeps the PIN field in the voucher form "1234-5678-9012-3456" while the user types or
     * pastes; only the digits are sent.
     */
    private val pinFormatter = object : TextWatcher {
        private var isFormatting = false

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // The replace below calls back in here; that nested call is skipped.
            if (isFormatting || s == null || TopUpVoucherHelper.isInputCorrect(s)) return
            isFormatting = true
            // The whole text is replaced with a string rebuilt from its digits. Text that
            // isInputCorrect already accepts has returned earlier, so ordinary typing that keeps
            // the grouping is never rewritten.
            s.replace(0, s.length, TopUpVoucherHelper.buildCorrectString(TopUpVoucherHelper.getDigitArray(s)))
            isFormatting = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTopUpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Injection has to come before onAttach and setUp, because both read presenter.
        getActivityComponent().inject(this)
        presenter.onAttach(this)

        setUp()
    }

    override fun setUp() {
        setSupportActionBar(binding.toolbarTopUp)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_background_white)

        // The top-up always goes to the signed-in account, so its number is shown, not edited.
        binding.edtAccountNumber.setText(presenter.preferenceInterface.displayUID)
        binding.edtAccountNumber.isEnabled = false
        // There is no scanner in the app; PINs are typed.
        binding.imgQrScanner.visibility = View.GONE

        // Digits and the voucher's dividers are accepted, on the number keyboard, and shown
        // unmasked so the grouping can be read back.
        binding.edtPinNumber.keyListener = DigitsKeyListener.getInstance("0123456789-")
        // setRawInputType changes only which keyboard is shown. The DigitsKeyListener set above
        // still decides which characters are accepted.
        binding.edtPinNumber.setRawInputType(InputType.TYPE_CLASS_NUMBER)
        binding.edtPinNumber.transformationMethod = null
        binding.edtPinNumber.addTextChangedListener(pinFormatter)
        binding.btnTopUp.setOnClickListener { submitPin() }
    }

    private fun submitPin() {
        // Dashes and any other non-digits are dropped, so "1234-5678" is sent as "12345678". A
        // null text becomes an empty string.
        val pin = binding.edtPinNumber.text?.toString()?.filter { it.isDigit() } ?: ""
        // A field that holds only dashes is empty here too, so it is refused before any request is
        // made.
        if (pin.isEmpty()) {
            showResponseDialog(getString(R.string.field_can_not_be_empty))
            return
        }
        presenter.getTopUp(pin)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    /**
     * The presenter leaves the loading dialog up on success, so it is hidden here. The result is
     * set at once, so leaving by back also refreshes the balance.
     */
    override fun topUpSuccess(message: String) {
        hideLoading()
        setResult(RESULT_OK)
        // The field is cleared before the dialog, so the PIN already used cannot be submitted a
        // second time.
        binding.edtPinNumber.text?.clear()
        showResponseDialog(message, ResponseDialog.Status.SUCCESS) {
            finish()
        }
    }

    override fun topUpFail(message: String) {
        // On failure the PIN stays in the field, so it can be corrected and sent again.
        hideLoading()
        showResponseDialog(message, ResponseDialog.Status.FAIL)
    }
}
