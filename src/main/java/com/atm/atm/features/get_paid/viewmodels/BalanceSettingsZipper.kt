/*
 * Pairs the latest balance with the latest app settings so that combineLatest in GetPaidViewModel
 * can emit both as one value.
 */
package com.atm.atm.features.get_paid.viewmodels

import core.app.main.shared.models.AppSettings
import core.app.main.shared.models.Balance
import io.reactivex.functions.BiFunction

internal object BalanceSettingsZipper : BiFunction<
        Balance,
        AppSettings,
        Pair<Balance, AppSettings>
> {
    override fun apply(balance: Balance, appSettings: AppSettings)
            = Pair(balance, appSettings)
}
