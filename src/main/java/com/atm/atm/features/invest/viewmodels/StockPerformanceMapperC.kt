/*
 * Maps a (timeline, bars) pair to a StockPerformance, keeping the timeline and building each
 * GraphPoint from a bar's timestamp and close, other values 0.0; used by selectPoint.
 */
package com.atm.atm.features.invest.viewmodels

import portfolio.AddonInstrumentbar as PricePoint
import app.invest.list.Performance as GraphPoint

internal object StockPerformanceMapperC :
    kotlin.jvm.functions.Function1<Pair<String, List<PricePoint>>, StockPerformance> {
    override fun invoke(pair: Pair<String, List<PricePoint>>): StockPerformance {
        return StockPerformance(
            pair.first,
            pair.second.map {
                GraphPoint(0.0, 0.0, it.timestamp, it.close, 0.0)
            }
        )
    }
}
