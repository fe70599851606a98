/*
 * Holds the account settings form fields as mutable properties, filled either directly or from a
 * User through the secondary constructor.
 */
package app.ui.list

import android.content.Context
import app.common.PhoneNumberFormatter
import com.atm.atm.shared.data.networking.models.User

data class AccountSettingsUserContentModel(
    var firstName: String?,
    var lastName: String?,
    var phoneNumber: String,
    var email: String,
    var password: String
) {
    /**
     * A null result from PhoneNumberFormatter.format becomes an empty string, so phoneNumber stays
     * non-null.
     */
    constructor(context: Context, user: User) :
        this(
            firstName = user.firstName,
            lastName = user.lastName,
            phoneNumber = PhoneNumberFormatter.format(context, user.phone) ?: "",
            email = user.email,
            password = "null"
        )
}
