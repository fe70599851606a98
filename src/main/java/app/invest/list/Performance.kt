package app.invest.list

import java.util.Date

data class Performance(
    val cash: Double,//cash value
    val deposits: Double,//Deposits value
    val date: Date,
    val equity: Double,
    val withdrawals: Double,
) {
    val totalValue: Double
        get() = cash + equity

    /**
     * Withdrawals reduce the deposits counted, as they already left the value. For example, cash 20,
     * equity 130, deposits 100 and withdrawals 10 give 60.
     */
    val profit: Double
        get() = equity + cash - (deposits - withdrawals)

    companion object {
        fun empty(date: Date): Performance {
            return Performance(0.0, 0.0, date, 0.0, 0.0)
        }
    }
}
