/*
 * Holds the app settings read from a GraphQL AppSettingsFragment as a Parcelable value that can be
 * passed through Android bundles. Every setting is nullable, so a missing fragment or missing
 * fields simply carry through as null.
 */
package com.atm.atm.shared.models

import android.os.Parcelable
import app.data.graphql.AppSettingsFragment
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppSettingsModel (
    val id: String,
    val sessionInactivityPeriod: Int?,
    val withdrawalMaxLimit: Int?,
    val withdrawalMinBalanceCopy: String?,
    val withdrawalMinLimit: Int?,
    val depositMinLimit: Int?,
    val depositMaxLimit: Int?,
    val lifetimeEarningsInfoCopy: String?,
    val pendingBalanceInfoCopy: String?,
    val availableBalanceInfoCopy: String?,
    val calroTraIncentiveCopy: String?,
    val calroTraCardHeaderCopy: String?,
    val locationCardHeaderTitle: String?,
    val locationCardHeaderSubtitle: String?,
    val locationPayoutAmount: Double?,
    val dataQuestionZeroStateCategoryId: String?
) : Parcelable {
    /**
     * The id is always the same fixed string whatever the fragment holds, so every instance has
     * the same id; passing null gives an instance whose settings are all null.
     */
    constructor(f: AppSettingsFragment?) : this(
        id = "current_app_settings_id",
        sessionInactivityPeriod = f?.sessionInactivityPeriod,
        withdrawalMaxLimit = f?.withdrawalMaxLimit,
        withdrawalMinBalanceCopy = f?.withdrawalMinBalanceCopy,
        withdrawalMinLimit = f?.withdrawalMinLimit,
        depositMinLimit = f?.depositMinLimit,
        depositMaxLimit = f?.depositMaxLimit,
        lifetimeEarningsInfoCopy = f?.lifetimeEarningsInfoCopy,
        pendingBalanceInfoCopy = f?.pendingBalanceInfoCopy,
        availableBalanceInfoCopy = f?.availableBalanceInfoCopy,
        calroTraIncentiveCopy = f?.calroTraIncentiveCopy,
        calroTraCardHeaderCopy = f?.calroTraCardHeaderCopy,
        locationCardHeaderTitle = f?.locationCardHeaderTitle,
        locationCardHeaderSubtitle = f?.locationCardHeaderSubtitle,
        locationPayoutAmount = f?.locationPayoutAmount,
        dataQuestionZeroStateCategoryId = f?.dataQuestionZeroStateCategoryId
    )

    /**
     * The empty companion adds no members here, but it lets other code declare extension functions
     * on AppSettingsModel.Companion.
     */
    companion object
}
