/*
 * Models the outcomes of responding to a bid as a closed set: two variants carry data (a partner
 * bid or question containers), and three are payload-free singletons.
 */
package app.earn.bids

import app.survey.QuestionContainer
import com.atm.atm.features.earn.models.PartnerBid

sealed class BidResponse {

  class PartnerBidResponse(val partnerBid: PartnerBid) : BidResponse()

  class ChainedQuestionResponse(val questionContainers: List<QuestionContainer>) :
      BidResponse()

  object FetchQuestionResponse : BidResponse()

  object EmptyAddData : BidResponse()

  object CompleteAddData : BidResponse()

  override fun toString(): String {
    /**
     * The when is exhaustive over the sealed subclasses, so a new variant needs a new branch here.
     */
    return when (this) {
      is ChainedQuestionResponse -> "Chained Question, Containers: $questionContainers"
      is PartnerBidResponse -> "Chained Partner Bid, Partner Bid: $partnerBid"
      FetchQuestionResponse -> "Response Type: Fetch Question"
      CompleteAddData -> "Response Type: Complete Add Data"
      EmptyAddData -> "Response Type: Empty State Add Data"
    }
  }
}
