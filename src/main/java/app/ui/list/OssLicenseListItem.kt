/*
 * One open-source license entry for a list, typed by the nested LicenseType enum.
 */
package app.ui.list

import adapter.delegate.ListItem

data class OssLicenseListItem(
    val title: String,
    val copyrightHolderName: String,
    val year: String,
    val type: LicenseType
) : ListItem {

    override fun isSwipeable() = true

    override fun isContentSame(newItem: Any) = this == newItem

    override fun getChangePayload(newItem: Any) = newItem

    /**
     * Joins the fields with no separator: year "2020", title "Lib", holder "Ann" give
     * "2020LibAnn".
     */
    override fun getStableKey() = year + title + copyrightHolderName

    override fun getViewType() = 4

    enum class LicenseType {
        APACHE_2, MIT, BSD
    }
}
