/*
 * Shows a Stat as two lines of styled text inside one TextView. The title gets one text
 * appearance, and the value gets another plus a colour taken from the stat's resource id. showStat
 * builds these spans and replaces the view's text with them in a single assignment.
 */
package invest.content

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.invest.list.Stat
import com.atm.atm.prod.R
import androidx.core.content.ContextCompat

class InvestStatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Each part is styled before it is appended, so every span covers only that part's own
     * characters and never the newline between them.
     */
    private fun buildStatText(stat: Stat): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        with(builder) {
            val titleText = SpannableString(stat.title).apply {
                setSpan(
                    TextAppearanceSpan(context, R.style.titleTextAppearance),
                    0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            append(titleText)
            // The newline always puts the value on a second line, even when the title is empty.
            append("\n")

            val valueText = SpannableString(stat.value).apply {
                setSpan(
                    TextAppearanceSpan(context, R.style.valueTextAppearance),
                    0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // ContextCompat.getColor throws if stat.colorResourceId is not a valid colour
                // resource, so the whole stat fails to show.
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, stat.colorResourceId)),
                    0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            append(valueText)
        }
        return builder
    }

    fun showStat(stat: Stat) {
        // Each call fully replaces any earlier text.
        text = buildStatText(stat)
    }
}
