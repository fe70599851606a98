/*
 * Provides the list row for AlteFenVerifyEmailListItem, which offers resending a verification
 * email or changing the address. createViewHolder inflates the row binding, bindViewHolder casts
 * holder and item back to these types, and the holder's bind routes the two buttons to the item's
 * onResend and onChangeEmail callbacks.
 */
package bravoLin

import adapter.delegate.ListItem
import adapter.delegate.ViewTypeDelegate
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AlteFenVerifyEmailItemBinding
import app.vault.items.AlteFenVerifyEmailListItem

class AlteFenVerifyEmailListItemDelegate : ViewTypeDelegate {

    companion object {
    }

    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        val binding = AlteFenVerifyEmailItemBinding.inflate(inflater, parent, false)
        return AlteFenVerifyEmailListItemViewHolder(binding)
    }

    /**
     * The casts throw ClassCastException unless the adapter sends this delegate only holders made
     * here and AlteFenVerifyEmailListItem items.
     */
    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder?,
        item: ListItem,
        position: Int
    ) {
        (holder as AlteFenVerifyEmailListItemViewHolder).bind(item as AlteFenVerifyEmailListItem)
    }

    class AlteFenVerifyEmailListItemViewHolder(private val binding: AlteFenVerifyEmailItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners are set again on every bind, replacing the previous ones, so a recycled holder
         * calls the callbacks of the item it now shows.
         */
        fun bind(item: AlteFenVerifyEmailListItem) {
            binding.resend.setOnClickListener { onResendClick(item, it) }
            binding.changeEmail.setOnClickListener { onChangeClick(item, it) }
        }

        private fun onResendClick(item: AlteFenVerifyEmailListItem, view: View) {
            item.onResend.invoke()
        }

        private fun onChangeClick(item: AlteFenVerifyEmailListItem, view: View) {
            item.onChangeEmail.invoke()
        }
    }
}
