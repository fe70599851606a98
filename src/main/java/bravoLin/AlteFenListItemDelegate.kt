package bravoLin

import adapter.delegate.ListItem
import adapter.delegate.ViewTypeDelegate
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.PhoneNumberFormatter
import app.ui.binding.AlteFenItemBinding
import app.vault.items.AlteFenListItem

class AlteFenListItemDelegate : ViewTypeDelegate {

    companion object {
    }

    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        val binding = AlteFenItemBinding.inflate(inflater, parent, false)
        return AlteFenListItemViewHolder(binding)
    }

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder?,
        item: ListItem,
        position: Int
    ) {
        (holder as AlteFenListItemViewHolder).bind(item as AlteFenListItem)
    }

    /**
     * Only the last payload, the newest, is used, and it is treated as the new item. last() throws
     * NoSuchElementException if payloads is empty.
     */
    override fun bindViewHolderWithPayloads(
        holder: RecyclerView.ViewHolder?,
        item: ListItem,
        payloads: List<Any>,
        position: Int
    ) {
        (holder as AlteFenListItemViewHolder).bindChanges(
            item as AlteFenListItem,
            payloads.last() as AlteFenListItem
        )
    }

    class AlteFenListItemViewHolder(private val binding: AlteFenItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The parser and formatter are created once per holder and reused on every bind.
         */
        private val dateParser = PhoneNumberFormatter.inputDateFormat()
        private val dateFormatter = PhoneNumberFormatter.displayDateFormat()

        fun bind(item: AlteFenListItem) {
            // Listeners are set again on each bind, so a recycled holder acts on its current item.
            binding.editLayout.setOnClickListener { onLocationClick(item, it) }
            binding.date.text = PhoneNumberFormatter.formatDate(item.date)

            // Location items show placeholderText in place of the question.
            when (item.category) {
                "Location" -> binding.question.text = item.placeholderText
                else -> binding.question.text = item.question
            }

            // A null response clears the answer view. A response that parses
            // as a date is shown reformatted; otherwise True/False become Yes/No. In both cases
            // "|" separators become ", ".
            if (item.userResponse != null) {
                try {
                    binding.answer.text = dateFormatter.format(dateParser.parse(item.userResponse)).replace("|", ", ")
                } catch (e: Exception) {
                    binding.answer.text = item.userResponse.yesNoLabel().replace("|", ", ")
                }
            } else {
                binding.answer.text = ""
            }
        }

        fun bindChanges(oldItem: AlteFenListItem, newItem: AlteFenListItem) {
            // The adapter passes its current item as oldItem, the same item as the payload, so
            // date and question are set from newItem without comparing them.
            binding.date.text = PhoneNumberFormatter.formatDate(newItem.date)

            when (newItem.category) {
                "Location" -> binding.question.text = newItem.placeholderText
                else -> binding.question.text = newItem.question
            }

            newItem.userResponse?.let { answer ->
                binding.answer.text = try {
                    dateFormatter.format(dateParser.parse(answer)).replace("|", ", ")
                } catch (e: Exception) {
                    answer.yesNoLabel().replace("|", ", ")
                }
            }
        }

        /**
         * The match is exact and case-sensitive. Any other string is returned unchanged.
         */
        private fun String.yesNoLabel(): String {
            return when (this) {
                "True" -> "Yes"
                "False" -> "No"
                else -> this
            }
        }

        private fun onLocationClick(item: AlteFenListItem, view: View) {
            item.onEditSelected.invoke()
        }
    }
}
