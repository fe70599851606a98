/*
 * Base for placements; subclasses override placementId with their own property.
 */
package app.offers.model

open class Placement(open val placementId: String)
