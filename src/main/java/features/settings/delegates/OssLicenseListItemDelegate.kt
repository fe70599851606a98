package features.settings.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.atm.atm.prod.R
import adapter.delegate.ViewTypeDelegate
import adapter.delegate.ListItem
import app.ui.binding.OssLicenseItemBinding
import app.ui.list.OssLicenseListItem

class OssLicenseListItemDelegate :
    ViewTypeDelegate {
    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder =
        OssLicenseListItemViewHolder(
            OssLicenseItemBinding.inflate(
                LayoutInflater.from(parent?.context),
                parent,
                false
            )
        )

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, data: ListItem, position: Int) {
        // The casts throw ClassCastException on a mismatched holder or item.
        holder as OssLicenseListItemViewHolder
        holder.bind(data as OssLicenseListItem)
    }

    class OssLicenseListItemViewHolder(
        private val binding: OssLicenseItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private fun getLicenseText(
            data: OssLicenseListItem
        ) = when(data.type) {
            OssLicenseListItem.LicenseType.APACHE_2 ->
                binding.root.context.resources.getString(R.string.apache_license, data.year, data.copyrightHolderName)
            OssLicenseListItem.LicenseType.MIT ->
                binding.root.context.resources.getString(R.string.mit_license, data.year, data.copyrightHolderName)
            OssLicenseListItem.LicenseType.BSD ->
                binding.root.context.resources.getString(R.string.bsd_license, data.year, data.copyrightHolderName)
        }

        fun bind(data: OssLicenseListItem) {
            binding.tvLicenseName.text = data.title
            binding.tvLicenseCopy.text = getLicenseText(data)
        }
    }
}
