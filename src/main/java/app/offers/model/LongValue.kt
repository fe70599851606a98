/*
 * Carries a Long whose kind is told apart only by which variant wraps it.
 */
package app.offers.model

sealed class LongValue(val value: Long) {
    class FirstVariant(value: Long) : LongValue(value)
    class SecondVariant(value: Long) : LongValue(value)
}
