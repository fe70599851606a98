/*
 * Builds and binds the list row for an investment document. The row shows the item's copy as its
 * header and has a download area that reveals an options panel. bindViewHolder casts the holder
 * and the item to their concrete types and hands the item to bind, which sets the header and
 * attaches three click listeners. Tapping the download area shows the panel. Tapping open or share
 * hides the panel again and calls the item's onClick with true or false.
 */
package features.settings.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.InvestmentDocumentItemBinding
import app.ui.list.InvestmentDocumentListItem
import adapter.delegate.ViewTypeDelegate
import adapter.delegate.ListItem

class InvestmentDocumentListItemDelegate :
    ViewTypeDelegate {
    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder =
        InvestmentDocumentListItemViewHolder(
            InvestmentDocumentItemBinding.inflate(
                LayoutInflater.from(parent?.context),
                parent,
                false
            )
        )

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, data: ListItem, position: Int) {
        // Both casts throw ClassCastException if the adapter sends this delegate another holder or
        // item type.
        holder as InvestmentDocumentListItemViewHolder
        holder.bind(data as InvestmentDocumentListItem)
    }

    class InvestmentDocumentListItemViewHolder(private val binding: InvestmentDocumentItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: InvestmentDocumentListItem) {
            binding.tvInvestmentDocumentHeader.text = data.copy
            // The listeners are attached again on every bind, so a recycled holder calls back with
            // the current item and not an earlier one.
            binding.flPdfDownload.setOnClickListener { showPanel(this) }
            binding.tvOpen.setOnClickListener { onYesClicked(this, data) }
            binding.tvShare.setOnClickListener { onNoClicked(this, data) }
        }

        private fun showPanel(holder: InvestmentDocumentListItemViewHolder) {
            holder.binding.llPdfOptions.visibility = View.VISIBLE
        }

        /**
         * Bound to the open label. The panel is hidden before onClick(true) runs.
         */
        private fun onYesClicked(holder: InvestmentDocumentListItemViewHolder, data: InvestmentDocumentListItem) {
            holder.binding.llPdfOptions.visibility = View.GONE
            data.onClick.invoke(true)
        }

        /**
         * Bound to the share label. It hides the panel the same way, then reports false.
         */
        private fun onNoClicked(holder: InvestmentDocumentListItemViewHolder, data: InvestmentDocumentListItem) {
            holder.binding.llPdfOptions.visibility = View.GONE
            data.onClick.invoke(false)
        }
    }
}
