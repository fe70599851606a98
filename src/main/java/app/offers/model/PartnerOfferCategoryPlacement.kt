/*
 * Pairs a placement id with a single partner offer category.
 */
package app.offers.model

class PartnerOfferCategoryPlacement(override val placementId: String,
                                    val partnerOfferCategory: PartnerOfferCategory) : Placement(placementId)
