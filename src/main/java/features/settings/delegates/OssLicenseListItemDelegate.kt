package features.settings.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.atm.atm.prod.R
import adapter.delegate.ViewTypeDelegate
import adapter.delegate.ListItem
import databinding.ListItemOssLicenseBinding
import app.ui.list.OssLicenseListItem

class OssLicenseListItemDelegate :
    ViewTypeDelegate {
    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder =
        OssLicenseListItemViewHolder(
            ListItemOssLicenseBinding.inflate(
                LayoutInflater.from(parent?.context),
                parent,
                false
            )
        )

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, data: ListItem, position: Int) {
        holder as OssLicenseListItemViewHolder
        holder.bind(data as OssLicenseListItem)
    }

    class OssLicenseListItemViewHolder(
        private val binding: ListItemOssLicenseBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private fun getLicenseText(
            data: OssLicenseListItem
        ) = when(data.getType()) {
            OssLicenseListItem.LicenseType.APACHE_2 ->
                binding.root.context.resources.getString(R.string.apache_license, data.getYear(), data.getCopyrightHolderName())
            OssLicenseListItem.LicenseType.MIT ->
                binding.root.context.resources.getString(R.string.mit_license, data.getYear(), data.getCopyrightHolderName())
            OssLicenseListItem.LicenseType.BSD ->
                binding.root.context.resources.getString(R.string.bsd_license, data.getYear(), data.getCopyrightHolderName())
        }

        /**
         * The title is shown as is. The license body is rebuilt from its template on every bind.
         */
        fun bind(data: OssLicenseListItem) {
            binding.tvTitle.text = data.getTitle()
            binding.tvLicense.text = getLicenseText(data)
        }
    }
}
