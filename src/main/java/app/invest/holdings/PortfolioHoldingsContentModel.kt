/*
 * Carries the copy and the optional footer and graph data for holdings content.
 */
package app.invest.holdings

import invest.intro.GraphsMetaData

data class PortfolioHoldingsContentModel(
    val headerCopy: String,
    val blurbCopy: String,
    val footerCopy: String?,
    val graphsMetaDatas: List<GraphsMetaData>?,
    val buttonCtaCopy: String
)
