/*
 * Pairs a placement id with its partner offer tags, as a Placement subtype.
 */
package app.offers.model

import com.atm.sdk.shared.models.PartnerOfferTag

class PlacementTags(override val placementId: String, val tagsList: List<PartnerOfferTag>): Placement(placementId)
