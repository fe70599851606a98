/*
 * Holds six account amounts as doubles, parsed from an optional GraphQL balance fragment whose
 * fields are strings; toString prints only three of them.
 */
package app.home

import app.data.graphql.BalanceFragment

class Balance(
    private val availableBalance: Double,
    val withdrawableBalance: Double,
    val totalBalance: Double,
    val lifetimeEarnings: Double,
    val lockedBalance: Double,
    val pendingBalance: Double
) {

    companion object {}

    /**
     * Each null or non-numeric field becomes 0.0, so a null fragment gives all zeros;
     * lockedBalance is filled from cashTotal and lifetimeEarnings from cumulativeEarned.
     */
    constructor(data: BalanceFragment? = null) : this(
        data?.available?.toDoubleOrNull() ?: 0.0,
        data?.availableToWithdraw?.toDoubleOrNull() ?: 0.0,
        data?.total?.toDoubleOrNull() ?: 0.0,
        data?.cumulativeEarned?.toDoubleOrNull() ?: 0.0,
        data?.cashTotal?.toDoubleOrNull() ?: 0.0,
        data?.pending?.toDoubleOrNull() ?: 0.0
    )


    override fun toString(): String {
        return (("""
             availableBalance: $availableBalance
             availableToWithdraw: $withdrawableBalance
             totalBalance: $totalBalance""".trimIndent()))
    }
}
