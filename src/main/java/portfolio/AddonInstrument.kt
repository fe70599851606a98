/*
 * Builds one add-on instrument model from three fragment shapes of differing detail. Only the full
 * shape supplies fundamentals. The partial shape carries no labels, so its label list is empty.
 */
package portfolio

import app.data.graphql.AddonInstrumentFragment
import app.data.graphql.FullAddonInstrumentFragment
import app.data.graphql.PartialAddonInstrumentFragment

data class AddonInstrument(
    val label: List<String>,
    val logo: String?,
    val name: String,
    val symbol: String,
    val isInactive: Boolean,
    val fundamentals: InstrumentFundamentals?
) {
    /**
     * Each label becomes its emoji, three spaces, then its text; for example, emoji "*" with label
     * "Growth" gives "*   Growth".
     */
    constructor(data: FullAddonInstrumentFragment) : this(
        label = data.labels.map { "${it.emoji}   ${it.label}" },
        logo = data.logo,
        name = data.name,
        symbol = data.symbol,
        isInactive = data.inactive,
        fundamentals = InstrumentFundamentals(data.fundamentals.instrumentFundamentalsFragment)
    )

    constructor(data: AddonInstrumentFragment) : this(
        label = data.labels.map { "${it.emoji}   ${it.label}" },
        logo = data.logo,
        name = data.name,
        symbol = data.symbol,
        isInactive = data.inactive,
        fundamentals = null
    )

    constructor(data: PartialAddonInstrumentFragment) : this(
        label = listOf(),
        logo = data.logo,
        name = data.name,
        symbol = data.symbol,
        isInactive = data.inactive,
        fundamentals = null
    )
}
