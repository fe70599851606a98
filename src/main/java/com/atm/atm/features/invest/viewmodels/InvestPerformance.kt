/*
 * Pairs a timeline label with the list of Performance entries for it.
 */
package com.atm.atm.features.invest.viewmodels

import app.invest.list.Performance

internal class InvestPerformance(val timeline: String, val performance: List<Performance>)
