/*
 * Nullable String callback; invoke delegates to accept, which ignores the value.
 */
package app.offers.rewards

internal object NoOpStringHandler : (String?) -> Unit {
    fun accept(value: String?) = Unit

    override fun invoke(value: String?) = accept(value)
}
