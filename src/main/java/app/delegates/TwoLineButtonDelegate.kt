/*
 * Shows a button whose label has two styled parts. buildText joins the title, a two-newline spacer
 * and the subtitle into one SpannableStringBuilder. Each part gets its own TextAppearanceSpan that
 * covers only that part. bind sets this text on the button, routes clicks to item.onClick and sets
 * the optional icon drawable.
 */
package app.delegates

import adapter.delegate.ListItem
import adapter.delegate.ViewTypeDelegate
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.TwoLineButtonItemBinding
import app.invest.list.TwoLineButtonItem

class TwoLineButtonDelegate : ViewTypeDelegate {
    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        return ViewHolder(
            TwoLineButtonItemBinding.inflate(
                LayoutInflater.from(
                    parent?.context
                ), parent, false
            )
        )
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int) {
        // This bare cast throws if the holder has a different type, and it smart-casts holder to
        // ViewHolder for the next line.
        holder as ViewHolder
        holder.bind(item as TwoLineButtonItem)
    }

    class ViewHolder(val binding: TwoLineButtonItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // title, spacer and subtitle, each with its own text appearance
        private fun buildText(item: TwoLineButtonItem): SpannableStringBuilder {
            val B = SpannableStringBuilder()
            // The span covers 0 to the title's length. SPAN_EXCLUSIVE_EXCLUSIVE means text
            // inserted at either edge does not take this style. For the title "Buy", the span
            // covers 0 to 3.
            SpannableString(item.title).also { string: SpannableString ->
                string.setSpan(
                    TextAppearanceSpan(
                        binding.root.context,
                        R.style.TwoLineButton_Title
                    ), 0, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                B.append(string)
            }

            // The spacer has its own appearance, so the style controls how tall the gap between
            // the two lines is. After "Buy", the spacer occupies positions 3 to 5.
            SpannableString("\n\n").also { string: SpannableString ->
                string.setSpan(
                    TextAppearanceSpan(
                        binding.root.context,
                        R.style.TwoLineButton_Spacer
                    ), 0, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                B.append(string)
            }

            // The subtitle is appended last. It starts after the title and spacer, at position 5
            // in the "Buy" example, and its span keeps the subtitle style to its own text.
            SpannableString(item.subtitle).also { string: SpannableString ->
                string.setSpan(
                    TextAppearanceSpan(
                        binding.root.context,
                        R.style.TwoLineButton_Subtitle
                    ), 0, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                B.append(string)
            }

            return B
        }

        fun bind(item: TwoLineButtonItem) {
            // The whole spannable replaces the label on each bind, so no style from an earlier
            // item remains.
            binding.btnTwoLine.text = buildText(item)
            binding.btnTwoLine.setOnClickListener {
                item.onClick.invoke()
            }
            // A null icon resource gives a null drawable, which clears any icon left on a recycled
            // button.
            binding.btnTwoLine.icon =
                (item.icon?.let { resId: Int ->
                    ContextCompat.getDrawable(
                        binding.root.context,
                        resId
                    )
                })
        }
    }

}
