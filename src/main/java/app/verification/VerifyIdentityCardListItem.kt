/*
 * Describes one row of an adapter list for the identity-card verification step. It carries a
 * stable id, an optional user, and the callbacks for the row's actions, with onContinue taking
 * four nullable strings. The adapter identifies the row by getStableKey and picks its layout by
 * getViewType. Equality and hashing cover every constructor value, so two rows match only when
 * they hold the same id, user and callback instances.
 */
package app.verification

import adapter.delegate.ListItem
import com.atm.atm.shared.data.networking.models.User

class VerifyIdentityCardListItem(
    private val id: String,
    val user: User?,
    val onBirthdayInputClicked: () -> Unit,
    val onBirthdayPickerClosed: () -> Unit,
    val onGenderInfoClicked: () -> Unit,
    val onBirthdayInfoClicked: () -> Unit,
    val onHelp: () -> Unit,
    val onContinue: (String?, String?, String?, String?) -> Unit
) : ListItem {

    override fun isSwipeable(): Boolean {
        return super.isSwipeable()
    }

    override fun getViewType(): Int {
        return 23
    }

    override fun getStableKey(): String {
        return id
    }

    override fun isContentSame(newItem: Any): Boolean {
        return super.isContentSame(newItem)
    }

    override fun getChangePayload(newItem: Any): Any? {
        return super.getChangePayload(newItem)
    }

    /**
     * Combines every field with the usual 31 multiplier, and a null user contributes 0, so the
     * hash stays consistent with equals.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (user?.hashCode() ?: 0)
        result = 31 * result + onBirthdayInputClicked.hashCode()
        result = 31 * result + onBirthdayPickerClosed.hashCode()
        result = 31 * result + onGenderInfoClicked.hashCode()
        result = 31 * result + onBirthdayInfoClicked.hashCode()
        result = 31 * result + onHelp.hashCode()
        result = 31 * result + onContinue.hashCode()
        return result
    }

    override fun toString(): String {
        return "VerifyIdentityCardListItem(id=$id, user=$user," +
                " onBirthdayInputClicked=$onBirthdayInputClicked," +
                " onBirthdayPickerClosed=$onBirthdayPickerClosed," +
                " onGenderInfoClicked=$onGenderInfoClicked," +
                " onBirthdayInfoClicked=$onBirthdayInfoClicked," +
                " onHelp=$onHelp, onContinue=$onContinue)"
    }

    /**
     * Kotlin lambdas compare by instance, so an item rebuilt with freshly created callbacks is
     * unequal to the previous one even when its id and user are the same.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerifyIdentityCardListItem) return false
        if (id != other.id) return false
        if (user != other.user) return false
        if (onBirthdayInputClicked != other.onBirthdayInputClicked) return false
        if (onBirthdayPickerClosed != other.onBirthdayPickerClosed) return false
        if (onGenderInfoClicked != other.onGenderInfoClicked) return false
        if (onBirthdayInfoClicked != other.onBirthdayInfoClicked) return false
        if (onHelp != other.onHelp) return false
        return onContinue == other.onContinue
    }

}
