/*
 * Models an investment account built from the GraphQL account fragment. Queries over its
 * aggregated add-on instruments and core portfolio answer per-symbol status, presence and count
 * questions. The mock factory builds a placeholder account, and isMock recognises it afterwards by
 * its id. Nothing here is mutable, so each query reads the same snapshot.
 */
package portfolio

import app.data.graphql.InvestmentAccountFragment
import app.graphql.input.AggregatedAddonInstrumentStatusEnum
import app.graphql.input.AggregatedCorePortfolioStatusEnum
import app.graphql.input.InvestmentAccountStatus

data class InvestmentAccount(
    val id: String,
    val accountStatus: InvestmentAccountStatus?,
    val aggregated: InvestmentAccountAggregated,
    val targetCashPercentage: Int?
) {
    /**
     * A null fragment still yields an account: the id becomes empty, the status UNKNOWN__, and the
     * aggregate has no instruments.
     */
    constructor(fragment: InvestmentAccountFragment?, targetCashPercentage: Int?): this(
        id = fragment?.id ?: "",
        accountStatus = fragment?.status ?: InvestmentAccountStatus.UNKNOWN__,
        aggregated = InvestmentAccountAggregated(fragment?.aggregated?.investmentAccountAggregatedFragment),
        targetCashPercentage = targetCashPercentage
    )

    /**
     * Builds a zeroed placeholder whose id "id_mock" is the value isMock checks, so the two must
     * change together.
     */
    companion object MockFactory {
        fun mock(): InvestmentAccount {
            val aggregatedCorePortfolio = AggregatedCorePortfolio(
                equityPositions = emptyList(),
                marketValue = 0.0,
                name = "Core Portfolio",
                status = AggregatedCorePortfolioStatusEnum.UNKNOWN__,
                unrealizedDayPL = 0.0,
                unrealizedDayPLPercent = 0.0,
                unrealizedPL = 0.0,
                unrealizedPLPercent = 0.0
            )

            val aggregated = InvestmentAccountAggregated(
                aggregatedAddonInstruments = emptyList(),
                aggregatedCorePortfolio = aggregatedCorePortfolio
            )

            return InvestmentAccount(
                id = "id_mock",
                accountStatus = InvestmentAccountStatus.UNKNOWN__,
                aggregated = aggregated,
                targetCashPercentage = null
            )
        }
    }

    /**
     * Uses the first add-on whose symbol matches. A symbol that is not held gives null, which maps
     * to Unknown just as UNKNOWN__ does.
     */
    fun statusForSymbol(symbol: String): AccountStatus {
        val status =
            aggregated.aggregatedAddonInstruments.firstOrNull { it.addonInstrument.symbol == symbol }
                ?.status

        return when (status) {
            AggregatedAddonInstrumentStatusEnum.OWNED -> AccountStatus.Owned
            AggregatedAddonInstrumentStatusEnum.PENDING_BUY -> AccountStatus.PendingBuy
            AggregatedAddonInstrumentStatusEnum.PENDING_SELL -> AccountStatus.PendingSell
            AggregatedAddonInstrumentStatusEnum.UNKNOWN__ -> AccountStatus.Unknown
            null -> AccountStatus.Unknown
        }
    }

    /**
     * True when no add-on instrument has this symbol, including when the list is empty. The core
     * portfolio is not checked.
     */
    fun lacksInstrument(symbol: String): Boolean {
        return aggregated.aggregatedAddonInstruments.none { it.addonInstrument.symbol == symbol }
    }

    /**
     * Looks only at equity positions in the core portfolio, not at add-on instruments.
     */
    fun holdsCoreSymbol(symbol: String): Boolean {
        return aggregated.aggregatedCorePortfolio.equityPositions.any { it.symbol == symbol }
    }

    /**
     * True only for the account returned by mock(), or any account given that same id.
     */
    val isMock: Boolean get() = id == "id_mock"

    /** An open account that may not trade (the KYC screens call it InvestmentAccountLocked). */
    val isLocked: Boolean get() = accountStatus == InvestmentAccountStatus.open_no_trades

    /**
     * With three add-ons, passing true returns 3 and passing false returns 2.
     */
    fun countInstruments(ignoreCoreInstrument: Boolean): Int {
        val size = aggregated.aggregatedAddonInstruments.size
        return if (ignoreCoreInstrument) size else size - 1
    }

    fun hasInstruments(): Boolean = aggregated.aggregatedAddonInstruments.size > 0

    /**
     * Ten or more add-on instruments counts as many; nine does not.
     */
    fun hasManyInstruments(): Boolean = aggregated.aggregatedAddonInstruments.size >= 10
}
