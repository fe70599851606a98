/*
 * Provides the list row for AlteFenVerifyPhoneListItem, where the user enters a six-digit code
 * sent to a phone number. bind wires the resend, change-phone and verify clicks to the item's
 * callbacks and fills the blurb with the formatted number. The verify click reads the code from
 * codeInput and passes it to onUpdate. Holder and item are cast back from the adapter's types, so
 * the adapter must pair them with this delegate.
 */
package bravoLin

import adapter.delegate.ListItem
import adapter.delegate.ViewTypeDelegate
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.PhoneNumberFormatter
import app.ui.binding.VerifyPhoneItemBinding
import app.vault.items.AlteFenVerifyPhoneListItem
import com.atm.atm.prod.R

class AlteFenVerifyPhoneListItemDelegate : ViewTypeDelegate {

    companion object {
    }

    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        val binding = VerifyPhoneItemBinding.inflate(inflater, parent, false)
        return AlteFenVerifyPhoneListItemViewHolder(binding)
    }

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder?,
        item: ListItem,
        position: Int
    ) {
        (holder as AlteFenVerifyPhoneListItemViewHolder).bind(item as AlteFenVerifyPhoneListItem)
    }

    class AlteFenVerifyPhoneListItemViewHolder(private val binding: VerifyPhoneItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AlteFenVerifyPhoneListItem) {
            binding.resendText.setOnClickListener { onResendClick(item, it) }
            binding.changeEmailText.setOnClickListener { onChangePhoneClick(item, it) }

            // The button is marked activated on every bind, whatever the code input holds.
            binding.verifyButton.isActivated = true
            binding.verifyButton.setOnClickListener { onSubmitClick(this, item, it) }

            // The formatted number is prefixed with a newline so that it begins its own line
            // inside the resource's format argument.
            binding.verifyBlurbText.text = binding.root.context.resources.getString(
                R.string.enter_the_six_digit_blurb,
                "\n${PhoneNumberFormatter.formatPhoneNumber(
                    binding.root.context,
                    item.countryCode,
                    item.phoneNumber
                )}"
            )
        }

        private fun onResendClick(item: AlteFenVerifyPhoneListItem, view: View) {
            item.onResend.invoke()
        }

        private fun onChangePhoneClick(item: AlteFenVerifyPhoneListItem, view: View) {
            item.onChangePhone.invoke()
        }

        private fun onSubmitClick(
            holder: AlteFenVerifyPhoneListItemViewHolder,
            item: AlteFenVerifyPhoneListItem,
            view: View
        ) {
            // When getCode() returns null, onUpdate is not called and the click does nothing.
            holder.binding.codeInput.getCode()?.let { item.onUpdate.invoke(it) }
        }
    }
}
