/*
 * Status of one add-on instrument in an account, as the screens see it.
 */
package portfolio

sealed class AccountStatus {
    object Owned : AccountStatus()
    object PendingBuy : AccountStatus()
    object PendingSell : AccountStatus()
    object Unknown : AccountStatus()
}
