package com.atm.atm.features.settings.viewmodels

import adapter.delegate.ListItem
import com.atm.atm.features.self_funding.models.UserRecurringDepositConfiguration
import portfolio.InvestmentAccount

/** Builds the settings list. */
suspend fun AccountSettingsViewModel.initAccountSettingsItemsTask(
    failed: Boolean, account: InvestmentAccount?,
    hasInvestments: Boolean, hasConfiguration: Boolean,
    isAdmin: Boolean, email: String?,
    amount: Double, config: UserRecurringDepositConfiguration?
): List<ListItem> = buildAccountSettingsItemsOf(
    failed, account, hasInvestments, hasConfiguration, isAdmin,
    email, amount, config
)
