/*
 * Closed set of five card styles, each a stateless singleton object.
 */
package app.offers.model

sealed class CardStyle {
    object Standard : CardStyle()
    object Compact : CardStyle()
    object Large : CardStyle()
    object Banner : CardStyle()
    object Minimal : CardStyle()
}
