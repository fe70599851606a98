/*
 * Fixed set of singleton dividend and transaction categories, each mapped to a display label; the
 * when over this sealed class is exhaustive, so a new subtype needs its own label case.
 */
package app.offers.model

sealed class DividendType {
    object MonthlyFeeType : DividendType()
    object DataDatingDividend : DividendType()
    object ColonyDividend : DividendType()

    object GenericDividend : DividendType()
    object PlainDividend : DividendType()

    object RewardDividend : DividendType()
    object ReferralReward : DividendType()

    object CashWithdrawal : DividendType()

    object QuoteDividend : DividendType()
    object LinkEngagementDividend : DividendType()
    object TransactionDividend : DividendType()

    val label: String
        get() {
            return when (this) {
                MonthlyFeeType -> "Monthly Fee"

                DataDatingDividend -> "Data Dating\u00AE Dividends"
                ColonyDividend -> "Colony Dividends"

                // GenericDividend and PlainDividend share the plural label, while RewardDividend
                // below uses the singular.
                GenericDividend -> "Reward Dividends"
                PlainDividend -> "Reward Dividends"

                CashWithdrawal -> "Cash Withdrawal"

                // These labels contain a newline, so they render on two lines.
                QuoteDividend -> "Reward Dividend\nQuote"
                LinkEngagementDividend -> "Reward Dividend\nLink Engagement"
                TransactionDividend -> "Reward Dividend\nTransaction"

                RewardDividend -> "Reward Dividend"
                ReferralReward -> "Referral Reward"
            }
        }
}
