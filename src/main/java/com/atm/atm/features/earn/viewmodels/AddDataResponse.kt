package com.atm.atm.features.earn.viewmodels

import app.offers.model.PartnerOfferCategory
import app.survey.QuestionContainer
import com.atm.atm.features.earn.models.PartnerBid

/**
 * Each subclass is one outcome of adding data; the earn page branches on which one it receives.
 */
sealed class AddDataResponse {

    // UI is ready to launch chained UI for a question container
    class ChainedQuestion(val questionContainer: QuestionContainer, val showContainers: Boolean) : AddDataResponse()

    // UI is ready to launch chained UI for a single partner bid offer
    class ChainedPartnerBid(val partnerBid: PartnerBid) : AddDataResponse()

    // Means the earn page should display the empty state
    class EmptyStateAddData(val data: PartnerOfferCategory?): AddDataResponse()

    // Means adding data has completed with the given amount
    class CompleteAddData(val amount: Double) : AddDataResponse()

    /**
     * The when has no else branch, so adding a subclass fails to compile until it is handled here.
     * The empty-state and complete cases leave their payloads out of the string.
     */
    override fun toString(): String {
        return when (this) {
            is ChainedQuestion -> "Chained Question, Containers: ${this.questionContainer}"
            is ChainedPartnerBid -> "Chained Partner Bid, Partner Bid: ${this.partnerBid}"
            is EmptyStateAddData -> "Response Type: Empty State Add Data"
            is CompleteAddData -> "Response Type: Complete Add Data"
        }
    }
}
