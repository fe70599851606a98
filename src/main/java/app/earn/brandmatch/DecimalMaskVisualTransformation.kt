/*
 * Formats a raw digit string as a decimal amount for display only, leaving the stored text
 * unchanged. The last digitCount characters become the zero-padded fraction, and the rest is
 * grouped in threes, using the default locale's separators and zero digit. filter builds the
 * masked string, keeps the span and paragraph styles, and attaches either an offset mapping that
 * pins the cursor to the end or one that maps positions digit by digit.
 */
package app.earn.brandmatch

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import java.text.DecimalFormat
import kotlin.math.max

class DecimalMaskVisualTransformation(
    private val useFixedOffset: Boolean = true,
    private val digitCount: Int = 2,
) : VisualTransformation {

    // Keeps the cursor at the end of the text in both directions
    private class FixedOffsetMapping(
        private val originalLength: Int,
        private val transformedLength: Int,
    ) : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int = transformedLength
        override fun transformedToOriginal(offset: Int): Int = originalLength
    }

    private class DigitOffsetMapping(
        private val unmaskedText: String,
        private val maskedText: String,
        private val maxDigits: Int,
    ) : OffsetMapping {

        /**
         * Counts the separators before the digit with zero-based index offset, or all separators
         * if offset is past the last digit; for "12,345.67" and offset 5 it passes ',' and '.' and
         * stops at '6', giving 2.
         */
        private fun countNonDigitsBefore(offset: Int, text: String): Int {
            var digitCount = 0
            var nonDigitCount = 0
            for (char in text) {
                if (char.isDigit()) {
                    digitCount++
                    if (digitCount > offset) return nonDigitCount
                } else {
                    ++nonDigitCount
                }
            }
            return nonDigitCount
        }

        override fun transformedToOriginal(offset: Int): Int {
            // Short input sits inside a zero-padded mask, so positions are measured from the end:
            // raw "5" masked "0.05" maps offset 4 to 1 and offset 3 to 0, with max clamping the
            // padding area to 0.
            return if (unmaskedText.length <= maxDigits) {
                // If unmaskedText.length is still less than or equal to maxDigits, it is still padding the zeros
                val zeroMaskLength = maskedText.length - offset

                // Non-negative number
                max(0, unmaskedText.length - zeroMaskLength)
            } else {
                offset - maskedText
                    .take(offset) // Take string until offset
                    .count { char -> !char.isDigit() } // Only remove separator length
            }
        }

        override fun originalToTransformed(offset: Int): Int {
            return if (unmaskedText.length <= maxDigits) {
                // If unmaskedText.length is still less than or equal to maxDigits, it is still padding the zeros
                val visibleExceptDecimal = unmaskedText.length - offset
                // Raw "5" at offset 0 gives 4 - 1 = 3, just before the 5 in "0.05".
                maskedText.length - visibleExceptDecimal
            } else {
                // Raw "1234567" at offset 5 becomes 5 + 2 = 7, just before the '6' in "12,345.67".
                offset + countNonDigitsBefore(offset, maskedText)
            }
        }
    }

    /**
     * Read once per instance from the default locale when the transformation is created.
     */
    private val decimalFormatSymbols = DecimalFormat().decimalFormatSymbols

    override fun filter(text: AnnotatedString): TransformedText {
        val group = decimalFormatSymbols.groupingSeparator
        val decimalSeparator = decimalFormatSymbols.decimalSeparator
        val zeroDigit = decimalFormatSymbols.zeroDigit

        val value = text.text

        // With ',' grouping and digitCount 2, "1234567" drops to "12345", is reversed to chunk
        // from the right, and comes back as "12,345"; two or fewer characters yield the zero
        // digit.
        val wholeNumber = value.dropLast(digitCount)
            .trim()
            .reversed()
            .chunked(3)
            .joinToString(separator = "$group")
            .reversed()
            .trim()
            .ifEmpty { "$zeroDigit" }

        // Raw "5" pads to "05", so the masked text is "0.05".
        val decimal = value.takeLast(digitCount).let {
            if (it.length != digitCount) {
                "${MutableList(digitCount - it.length) { zeroDigit }.joinToString(separator = "")}$it"
            } else {
                it
            }
        }
        val maskedText = "$wholeNumber$decimalSeparator$decimal"
        val formatted = AnnotatedString(
            text = maskedText,
            spanStyles = text.spanStyles,
            paragraphStyles = text.paragraphStyles,
        )
        return TransformedText(
            text = formatted,
            offsetMapping = if (useFixedOffset) {
                FixedOffsetMapping(
                    originalLength = value.length,
                    transformedLength = maskedText.length,
                )
            } else {
                DigitOffsetMapping(text.toString(), formatted.toString(), digitCount)
            },
        )
    }
}
