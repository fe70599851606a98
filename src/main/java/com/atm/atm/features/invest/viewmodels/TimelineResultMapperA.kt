/*
 * Tags fetched bars with the timeline that requested them, so later steps know their period; used
 * by loadStock.
 */
package com.atm.atm.features.invest.viewmodels

import portfolio.AddonInstrumentbar as PricePoint

internal class TimelineResultMapperA(private val selectedTimeline: String) :
    kotlin.jvm.functions.Function1<List<PricePoint>, Pair<String, List<PricePoint>>> {
    override fun invoke(t: List<PricePoint>): Pair<String, List<PricePoint>> {
        return Pair(selectedTimeline, t)
    }

}
