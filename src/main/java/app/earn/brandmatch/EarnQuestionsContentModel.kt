/*
 * Holds question progress counts together with the current AddDataResponse earn state.
 */
package app.earn.brandmatch

import com.atm.atm.features.earn.viewmodels.AddDataResponse

data class EarnQuestionsContentModel(
    val totalCount: Int,
    val numberQuestionsSkippedOrAnswered: Int,
    val earnState: AddDataResponse,
)
