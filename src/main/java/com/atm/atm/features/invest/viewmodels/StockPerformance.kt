package com.atm.atm.features.invest.viewmodels

import app.invest.list.Performance

/**
 * One stock's price history for a timeline, as the stock detail graph draws it: each point's
 * equity is the price at its date.
 */
data class StockPerformance(
    val timeline: String,
    val points: List<Performance>
)
