/*
 * Holds one settings payload as an immutable value of Int limits and periods, display strings, a
 * Double payout amount and a category id, and every field is non-null, so each must be supplied
 * when it is built.
 */
package app.data.graphql

public data class AppSettingsFragment(
  public val sessionInactivityPeriod: Int,
  public val withdrawalMaxLimit: Int,
  public val withdrawalMinBalanceCopy: String,
  public val lifetimeEarningsInfoCopy: String,
  public val pendingBalanceInfoCopy: String,
  public val availableBalanceInfoCopy: String,
  public val withdrawalMinLimit: Int,
  public val depositMaxLimit: Int,
  public val depositMinLimit: Int,
  public val calroTraIncentiveCopy: String,
  public val calroTraCardHeaderCopy: String,
  public val locationCardHeaderTitle: String,
  public val locationCardHeaderSubtitle: String,
  public val locationPayoutAmount: Double,
  public val dataQuestionZeroStateCategoryId: String,
)
