/*
 * Holds one bid response, meaning an action choice and three timestamps, and builds it from a
 * response fragment, from a deal's own response, or from a slim deal fragment. Any value missing
 * from the source is filled with a random UUID id, UNKNOWN__ choice or the current time, so
 * results built from null inputs differ from each other. Equality and hashing cover all five
 * fields.
 */
package app.offers.model

import app.graphql.types.ActionChoice
import app.graphql2.SlimDealFragment
import app.graphql2.UserPartnerBidResponseFragment
import java.util.Date
import java.util.UUID

class BidResponse(
    val id: String,
    val actionChoice: ActionChoice,
    val actionTakenAt: Date,
    val createdAt: Date,
    val updatedAt: Date
) {
    /**
     * Default instance: fixed id, UNKNOWN__ choice and all three dates set to the moment of
     * construction.
     */
    constructor() : this(
        "",
        ActionChoice.UNKNOWN__,
        Date(),
        Date(),
        Date()
    )

    /**
     * Each field falls back on its own, so a null fragment gives a random id, UNKNOWN__ and dates
     * taken at construction time.
     */
    constructor(userPartnerID: UserPartnerBidResponseFragment?) : this(
        id = userPartnerID?.id ?: UUID.randomUUID().toString(),
        actionChoice = userPartnerID?.actionChoice ?: ActionChoice.UNKNOWN__,
        actionTakenAt = userPartnerID?.actionTakenAt ?: Date(),
        createdAt = userPartnerID?.createdAt ?: Date(),
        updatedAt = userPartnerID?.updatedAt ?: Date()
    )

    /**
     * The id comes from the deal itself, but the choice and dates come from deal.myResponse; a
     * deal without myResponse keeps its id with UNKNOWN__ and current dates.
     */
    constructor(deal: Deal?) : this(
        id = deal?.id ?: UUID.randomUUID().toString(),
        actionChoice = deal?.myResponse?.actionChoice ?: ActionChoice.UNKNOWN__,
        actionTakenAt = deal?.myResponse?.actionTakenAt ?: Date(),
        createdAt = deal?.myResponse?.createdAt ?: Date(),
        updatedAt = deal?.myResponse?.updatedAt ?: Date()
    )

    /**
     * Only the id is read from the fragment; the choice is always UNKNOWN__.
     */
    constructor(partnerDealFragment: SlimDealFragment?) : this(
        id = partnerDealFragment?.id ?: UUID.randomUUID().toString(),
        actionChoice = ActionChoice.UNKNOWN__,
        actionTakenAt = Date(),
        createdAt = Date(),
        updatedAt = Date()
    )

    /**
     * Only YES counts; UNKNOWN__ and every other choice give false.
     */
    val isAccepted: Boolean
        get() = actionChoice == ActionChoice.YES

    /**
     * Timestamps are compared exactly, so two fallbacks created at different milliseconds are not
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BidResponse) return false

        if (id != other.id) return false
        if (actionChoice != other.actionChoice) return false
        if (actionTakenAt != other.actionTakenAt) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + actionChoice.hashCode()
        result = 31 * result + actionTakenAt.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        return result
    }

    /**
     * The output prefix is UserPartnerBidResponse rather than the class name.
     */
    override fun toString(): String {
        return "UserPartnerBidResponse(" +
                "id=$id, " +
                "actionChoice=$actionChoice, " +
                "actionTakenAt=$actionTakenAt, " +
                "createdAt=$createdAt, " +
                "updatedAt=$updatedAt)"
    }
}
