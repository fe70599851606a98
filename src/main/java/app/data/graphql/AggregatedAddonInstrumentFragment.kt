/*
 * Holds one aggregated add-on instrument result: a required instrument and status, an optional
 * equity position, and nullable market value and profit-and-loss figures, with each nested type
 * pairing __typename with a reusable fragment.
 */
package app.data.graphql

import app.graphql.input.AggregatedAddonInstrumentStatusEnum

data class AggregatedAddonInstrumentFragment(
  val addonInstrument: AddonInstrument,
  val equityPosition: EquityPosition?,
  val marketValue: Double?,
  val status: AggregatedAddonInstrumentStatusEnum,
  val unrealizedDayPL: Double?,
  val unrealizedDayPLPercent: Double?,
  val unrealizedPL: Double?,
  val unrealizedPLPercent: Double?
) {
  data class AddonInstrument(
    val __typename: String,
    val partialAddonInstrumentFragment: PartialAddonInstrumentFragment
  )

  data class EquityPosition(
    val __typename: String,
    val equityPositionFragment: EquityPositionFragment
  )
}
