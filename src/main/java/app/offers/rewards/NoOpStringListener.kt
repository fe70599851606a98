/*
 * Nullable String callback that accepts and discards any value, null included.
 */
package app.offers.rewards

internal object NoOpStringListener : (String?) -> Unit {
    fun accept(value: String?) = Unit

    override fun invoke(value: String?) = accept(value)
}
