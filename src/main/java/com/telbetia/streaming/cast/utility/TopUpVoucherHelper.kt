package com.telbetia.streaming.cast.utility

import android.text.Editable

object TopUpVoucherHelper {
    private const val DIVIDER_POSITION = 4
    /**
     * Dividers sit at 0-based indices 4, 9 and 14, e.g. "1234-5678-9012-3456".
     */
    private const val DIVIDER_MODULO = DIVIDER_POSITION + 1 // means divider position is every 5th symbol beginning with 1
    private const val DIVIDER = '-'
    private const val TOTAL_DIGITS =
        16 // max number of digits in voucher number without dividers
    /**
     * 16 digits plus 3 dividers gives 19.
     */
    private const val TOTAL_SYMBOLS = TOTAL_DIGITS + 3 // max number of symbols in voucher number

    /**
     * Any non-digit off a divider slot, or a missing divider, makes the input incorrect.
     */
    fun isInputCorrect(s: Editable): Boolean {
        var isCorrect = s.length <= TOTAL_SYMBOLS // check size of entered string
        for (i in 0 until s.length) { // check that every element is right
            isCorrect = (isCorrect
                    and if (i > 0 && (i + 1) % DIVIDER_MODULO == 0) DIVIDER == s[i] else s[i].isDigit())
        }
        return isCorrect
    }

    /**
     * Zero chars are unfilled slots from getDigitArray and are skipped; a divider follows every
     * 4th digit except the last.
     */
    fun buildCorrectString(digits: CharArray): String {
        val formatted = StringBuilder()
        for (i in digits.indices) {
            if (digits[i].code == 0) continue
            formatted.append(digits[i])
            if (i > 0 && i < digits.size - 1 && (i + 1) % DIVIDER_POSITION == 0) {
                formatted.append(DIVIDER)
            }
        }
        return formatted.toString()
    }

    /**
     * Non-digits are dropped, digits past 16 ignored; unfilled slots stay zero.
     */
    fun getDigitArray(s: Editable): CharArray {
        val digits = CharArray(TOTAL_DIGITS)
        var index = 0
        var i = 0
        while (i < s.length && index < TOTAL_DIGITS) {
            val current = s[i]
            if (current.isDigit()) {
                digits[index] = current
                index++
            }
            i++
        }
        return digits
    }
}
