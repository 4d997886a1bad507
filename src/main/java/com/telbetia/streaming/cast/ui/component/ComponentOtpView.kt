/*
 * Turns an EditText into a single-line, centred, numeric code field whose length limit comes from
 * the layout, and checks every text change for a full code. Completion state lives in
 * completedOtp, so each change into or out of a complete code is reported once.
 */
package com.telbetia.streaming.cast.ui.component

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatEditText

/**
 * Entry field for a one-time code of digits (6 unless the layout sets android:maxLength). The
 * listener hears onOtpCompleted with the code once every digit is in, and onOtpUnCompleted when a
 * completed code loses a digit again.
 */
class ComponentOtpView : AppCompatEditText {

    companion object {
        private const val ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android"
        private const val DEFAULT_OTP_LENGTH = 6
        private const val LETTER_SPACING = 0.5f
    }

    private var otpLength = DEFAULT_OTP_LENGTH

    private var listener: OnOtpCompletionListener? = null

    /**
     * The code last reported as completed; null while the entry is incomplete.
     */
    private var completedOtp: String? = null

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // android:maxLength is read straight from the raw attributes; maxLength="4" gives a
        // 4-digit code, while a missing, 0 or negative value gives 6.
        otpLength = attrs?.getAttributeIntValue(ANDROID_NAMESPACE, "maxLength", DEFAULT_OTP_LENGTH)
            ?.takeIf { it > 0 } ?: DEFAULT_OTP_LENGTH

        inputType = InputType.TYPE_CLASS_NUMBER
        // This replaces every filter the layout set, keeping only a length limit equal to
        // otpLength.
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(otpLength))
        maxLines = 1
        isSingleLine = true
        gravity = Gravity.CENTER
        // Wide enough for the whole code even when laid out with wrap_content.
        setEms(otpLength + 1)
        letterSpacing = LETTER_SPACING

        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                checkCompletion(s?.toString() ?: "")
            }
        })
    }

    /**
     * A listener set after a code was completed hears nothing until the text changes again.
     */
    fun setOtpCompletionListener(listener: OnOtpCompletionListener?) {
        this.listener = listener
    }

    /**
     * A new complete code is reported even right after another one (the user retyped it); a
     * change that keeps the same complete code is not reported again.
     */
    private fun checkCompletion(text: String) {
        // Digits are checked again because setText can insert anything: "12a456" has six
        // characters but is not complete.
        val isComplete = text.length == otpLength && text.all { it.isDigit() }
        if (isComplete) {
            if (text != completedOtp) {
                completedOtp = text
                listener?.onOtpCompleted(text)
            }
        } else if (completedOtp != null) {
            completedOtp = null
            listener?.onOtpUnCompleted()
        }
    }
}
