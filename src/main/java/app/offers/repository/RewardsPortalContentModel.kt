/*
 * Holds one screen of rewards-portal content: partner categories, the tag list, the offers for the
 * selected tag, the selected tag and page info. The secondary constructors build new models from
 * old ones, either narrowing to a single merged category or appending a further page. Value-based
 * equals and hashCode let callers tell whether the content changed.
 */
package app.offers.repository

import app.offers.model.CategoryInfo
import app.offers.model.PartnerOffer
import app.offers.model.PartnerOfferCategory
import com.atm.sdk.shared.models.PartnerOfferTag

class RewardsPortalContentModel(
    val partnerCategories: List<PartnerOfferCategory>,
    val partnerOfferTags: List<PartnerOfferTag> = emptyList(),
    val offersForTag: List<PartnerOffer> = emptyList(),
    val tagSelected: PartnerOfferTag? = PartnerOfferTag.FACTORY.createDefault(),
    val pageInfo: CategoryInfo? = null
) {

    /**
     * Computed on each read, so it always follows offersForTag and is false for an empty list.
     */
    val hasOffersForTag get() = offersForTag.isNotEmpty()

    /**
     * All other properties take their defaults, including the tag created by
     * PartnerOfferTag.FACTORY.
     */
    constructor(list: List<PartnerOfferCategory>) : this(partnerCategories = list)

    /**
     * Keeps a single category: the first one with a non-empty name, combined with the last of the
     * given partnerCategories.
     */
    constructor(data: RewardsPortalContentModel, partnerCategories: List<PartnerOfferCategory>) : this(
        partnerCategories = listOf(
            PartnerOfferCategory(
                data.partnerCategories.first { it.name.isNotEmpty() },
                partnerCategories.last()
            )
        )
    )

    /**
     * Original categories come first and distinctBy keeps the first of each myPartnerOffers value,
     * so original [A, B] plus new [B2, C], with B2 sharing B's offers, gives [A, B, C]; tags,
     * offers, selected tag and page info come only from the new model.
     */
    constructor(originalContentModel: RewardsPortalContentModel, newContentModel: RewardsPortalContentModel) : this(
        partnerCategories = originalContentModel.partnerCategories
            .plus(newContentModel.partnerCategories)
            .distinctBy { it.myPartnerOffers },
        partnerOfferTags = newContentModel.partnerOfferTags,
        offersForTag = newContentModel.offersForTag,
        tagSelected = newContentModel.tagSelected,
        pageInfo = newContentModel.pageInfo
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RewardsPortalContentModel) return false

        if (partnerCategories != other.partnerCategories) return false
        if (partnerOfferTags != other.partnerOfferTags) return false
        if (offersForTag != other.offersForTag) return false
        if (tagSelected != other.tagSelected) return false
        if (pageInfo != other.pageInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = partnerCategories.hashCode()
        result = 31 * result + partnerOfferTags.hashCode()
        result = 31 * result + offersForTag.hashCode()
        result = 31 * result + (tagSelected?.hashCode() ?: 0)
        result = 31 * result + (pageInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RewardsPortalContentModel(partnerCategories=$partnerCategories, partnerOfferTags=$partnerOfferTags, offersForTag=$offersForTag, tagSelected=$tagSelected, pageInfo=$pageInfo)"
    }

}
