/*
 * Dashboard state made of a balance, three counters and several feature flags, with defaults that
 * describe a placeholder model.
 */
package app.dashboard.content

import androidx.compose.runtime.Immutable

/**
 * Compose can skip recomposition when it is handed an equal instance.
 */
@Immutable
data class DashboardContentModel(
    val balance: Double = 0.0,
    val earnMoneyCount: Int = 0,
    val addDataCount: Int = 0,
    val withdrawFundsCount: Int = 0,
    val isInvestmentAccountMock: Boolean = true,
    val isLocationRestoreEnabled: Boolean = false,
    val isHomeHeaderFavorites: Boolean = false,
    val isDefaultModel: Boolean = true
)
