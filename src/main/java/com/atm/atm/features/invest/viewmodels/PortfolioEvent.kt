/*
 * Closed set of portfolio events: only Toggled and Select carry data, and the rest are stateless
 * singletons.
 */
package com.atm.atm.features.invest.viewmodels

sealed class PortfolioEvent {
  class Toggled(val member: Boolean) : PortfolioEvent()
  object Refresh : PortfolioEvent()
  object Back : PortfolioEvent()
  object Dismiss : PortfolioEvent()
  object Confirm : PortfolioEvent()
  class Select(val id: String) : PortfolioEvent()
  object Reset : PortfolioEvent()
}
