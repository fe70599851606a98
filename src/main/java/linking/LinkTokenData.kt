package linking

/**
 * What Plaid Link is told about the user: email address, legal name and phone number.
 */
class LinkTokenData(
    val emailAddress: String? = null,
    val legalName: String? = null,
    val phoneNumber: String? = null
)
