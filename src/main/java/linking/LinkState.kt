package linking

/**
 * Outcome of linking a bank account through Plaid: whether it worked, the bank's institution id,
 * and whether the link still needs the user to re-authenticate.
 */
data class LinkState(
    val isSuccessful: Boolean,
    val institutionId: String?,
    val reauthRequired: Boolean?
)
