/*
 * Lists four kinds of button for an investment header.
 */
package invest.content

enum class InvestHeaderButtonType { SETTINGS, FAVORITES, NOTIFICATIONS, SEARCH }
