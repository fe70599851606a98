/*
 * Holds the nullable category, offer and chained partner bid from one bid response mutation.
 */
package app.earn.bids

import com.atm.atm.features.earn.models.PartnerBid

data class BidResponseContentModel(
  val categoryId: String?,
  val offerId: String?,
  val chainedPartnerBid: PartnerBid?
) {
  override fun toString(): String {
    return "BidResponseContentModel(categoryId=$categoryId, offerId=$offerId, chainedPartnerBid=$chainedPartnerBid)"
  }
}
