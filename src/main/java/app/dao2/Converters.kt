package app.dao2

/**
 * The offers database's type-converter holder; it declares no converters.
 */
interface Converters
