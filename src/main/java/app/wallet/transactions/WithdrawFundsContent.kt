package app.wallet.transactions

import com.atm.atm.features.banklink.models.BankAccount
import com.atm.atm.shared.models.AppSettingsModel

/**
 * What the withdraw screen shows: the bank account the money goes to, the withdrawal limits of
 * the app settings, and whether the user has an investment account (then a withdrawal first asks
 * to confirm selling stocks).
 */
class WithdrawFundsContent(
    val bankAccount: BankAccount,
    appSettings: AppSettingsModel,
    private val hasInvestment: Boolean,
) {
    val minimumWithdrawAmount: Double? = appSettings.withdrawalMinLimit?.toDouble()
    val maximumWithdrawAmount: Double? = appSettings.withdrawalMaxLimit?.toDouble()

    fun hasInvestmentAccount(): Boolean = hasInvestment
}
