/*
 * Pairs a placement id with a list of base ad models.
 */
package app.offers.model

import com.atm.sdk.shared.data.repositories.BaseAdModel

class BaseAdPlacement(override val placementId: String,
                      val baseAdModels: List<BaseAdModel>) : Placement(placementId)
