/*
 * Binds one row of the personal information settings list. The row shows a title, a subtitle, a
 * lock icon and an edit caret. bind sets the texts and a row click listener, and sets the
 * visibility of the lock icon from isLocked and of the caret from isEditable. The two flags are
 * independent of each other. A tap on a locked row opens an info modal on the host activity that
 * tells the user to contact support. A tap on an unlocked row runs the item's eventHandler, if
 * there is one.
 */
package features.settings.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.atm.atm.features.dashboard.fragments.ATMInfoModalContentModel
import com.atm.atm.features.dashboard.fragments.ATMInfoModalType
import com.atm.atm.features.dashboard.fragments.InfoModalFragment
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.ui.base.ViewMode
import app.ui.util.dpToPx
import app.ui.util.setViewsVisible
import adapter.delegate.ViewTypeDelegate
import adapter.delegate.ListItem
import databinding.ListItemPersonalInformationBinding
import listitems.PersonalInformationListItem

class PersonalInformationListItemDelegate :
    ViewTypeDelegate {
    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder =
        PersonalInformationListItemViewHolder(
            ListItemPersonalInformationBinding.inflate(
                LayoutInflater.from(parent?.context),
                parent,
                false
            )
        )

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, data: ListItem, position: Int) {
        holder as PersonalInformationListItemViewHolder
        // The casts throw ClassCastException if the adapter pairs this delegate with another
        // holder or item type.
        holder.bind(data as PersonalInformationListItem)
    }

    class PersonalInformationListItemViewHolder(private val binding: ListItemPersonalInformationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun onRowClicked(data: PersonalInformationListItem, holder: PersonalInformationListItemViewHolder, view: View) {
            // The modal is reached by casting the row's context to BaseActivity. That cast throws
            // ClassCastException if the view was inflated with any other context. The modal's
            // image is set to 86 by 160 dp, converted to pixels with the row's resources. It is
            // shown with the SlideInBottom transition in Compact mode under the tag
            // ATMInfoModalFragment.
            if (data.isLocked) {
                // Locked fields show an info modal pointing to customer support
                (holder.binding.root.context as BaseActivity).navigateAndPop(
                    fragment = InfoModalFragment.newInstance(
                        ATMInfoModalContentModel(
                            infoModalType = ATMInfoModalType.AccountSettingsFieldLocked,
                            headerText = holder.binding.root.resources.getString(R.string.field_is_locked),
                            bodyText = holder.binding.root.resources.getString(R.string.need_to_update_this_field_contact_customer_support),
                            ctaText = holder.binding.root.resources.getString(R.string.contact_support),
                            closeModalText = holder.binding.root.resources.getString(R.string.close),
                            imageResourceId = R.drawable.img_building_not_secure_turtle,
                            overrideImageWidthInPixels = 86f.dpToPx(holder.binding.root.resources),
                            overrideImageHeightInPixels = 160f.dpToPx(holder.binding.root.resources)
                        )
                    ),
                    tag = "ATMInfoModalFragment",
                    transition = FragmentTransition.SlideInBottom,
                    transactionBehavior = ViewMode.Compact
                )
            } else {
                // A null eventHandler makes the tap on an unlocked row do nothing.
                data.eventHandler?.invoke()
            }
        }

        fun bind(data: PersonalInformationListItem) {
            binding.tvHeader.text = data.title
            binding.tvCopy.text = data.subtitle
            // The listener captures the current item, and each rebind replaces it, so a recycled
            // row acts on the item it shows now.
            binding.clRow.setOnClickListener { onRowClicked(data, this, it) }
            // isLocked is passed for the lock icon and isEditable for the caret. The flags are set
            // separately, so a row can be in either state of each.
            setViewsVisible(data.isLocked, binding.ivLock)
            setViewsVisible(data.isEditable, binding.ivCarat)
        }
    }
}
