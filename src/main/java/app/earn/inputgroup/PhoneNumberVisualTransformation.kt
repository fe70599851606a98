/*
 * Formats up to ten typed characters as (XXX) XXX-XXXX for display. It also maps cursor offsets
 * between the raw and formatted text, so the cursor and selection land on the right character.
 */
package app.earn.inputgroup

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows typed digits as a US phone number, "2015550123" as "(201) 555-0123"; the text itself keeps
 * only what was typed.
 */
class PhoneNumberVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        // Only the first ten characters are formatted, and none are filtered out.
        val digits = text.text.take(10)
        val formatted = StringBuilder()
        digits.forEachIndexed { index, char ->
            when (index) {
                0 -> formatted.append('(')
                3 -> formatted.append(") ")
                6 -> formatted.append('-')
            }
            formatted.append(char)
        }
        val offsetMapping = object : OffsetMapping {
            // Each range adds the separators placed before it: original offset 4 maps to 7, after
            // "(201) 5", and 7 maps to 11, after "(201) 555-0".
            override fun originalToTransformed(offset: Int): Int = when {
                offset <= 0 -> 0
                offset <= 3 -> offset + 1
                offset <= 6 -> offset + 3
                else -> minOf(offset, 10) + 4
            }

            // Offsets inside a separator snap back, so 4 and 5 both map to 3; results never exceed
            // the length of digits.
            override fun transformedToOriginal(offset: Int): Int = when {
                offset <= 1 -> 0
                offset <= 5 -> minOf(offset - 1, 3)
                offset <= 9 -> minOf(offset - 3, 6)
                else -> minOf(offset - 4, digits.length)
            }.coerceAtMost(digits.length)
        }
        return TransformedText(AnnotatedString(formatted.toString()), offsetMapping)
    }
}
