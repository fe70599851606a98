/*
 * Process-wide mutable layout values, each zero until something assigns it.
 */
package app.config2

object LayoutConfig {
    var screenWidth = 0
    var padding = 0
    var density = 0
    var screenHeight = 0
}
