/*
 * Returns null for any transaction; LazyColumnContent uses it for null content types.
 */
package app.wallet.screens

import app.wallet.transactions.Transaction

object NullKeyFnC : (Transaction) -> Any? {

    override fun invoke(transaction: Transaction): Any? = null
}
