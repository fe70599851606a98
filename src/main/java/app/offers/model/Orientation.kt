/*
 * Closed set of two orientations, portrait and landscape, as singleton objects.
 */
package app.offers.model

sealed class Orientation {
    object Portrait : Orientation()
    object Landscape : Orientation()
}
