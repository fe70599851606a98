/*
 * Open offer model whose fields are all nullable and default to null, filled either directly or
 * from a transaction fragment plus a category.
 */
package app.offers.model

import app.graphql.types.TransactionStatus
import app.graphql2.TransactionFragment
import java.util.Date

open class PartnerOffer2(
    val amount: Double? = null,
    val date: Date? = null,
    val title: String? = null,
    val description: String? = null,
    val imageUrl: String? = null,
    val ctaLabel: String? = null,
    val partner: TransactionStatus? = null,
    val link: String? = null,
    val endDate: Date? = null,
    val category: DividendType? = null
) {
    /**
     * Amount is parsed from text, so a non-numeric value gives null; description takes the
     * fragment id, ctaLabel its source, partner its status, link its title and endDate its
     * updatedAt. A null fragment leaves every field null except category.
     */
    constructor(fragment: TransactionFragment?, category: DividendType?) : this(
        amount = fragment?.amount?.toDoubleOrNull(),
        date = fragment?.createdAt,
        title = fragment?.criteria,
        imageUrl = fragment?.iconImageUrl,
        description = fragment?.id,
        ctaLabel = fragment?.source,
        partner = fragment?.status,
        link = fragment?.title,
        endDate = fragment?.updatedAt,
        category = category
    )
}
