/*
 * Holds the wallet balance, an optional withdrawal minimum and the tag list, all with defaults.
 */
package app.wallet.screens

import app.home.Balance

data class WalletContentModel constructor(
    val balance: Balance = Balance(),
    val withdrawalMinLimit: Int? = 20,
    val tags: List<WalletTag> = listOf()
)
