/*
 * Shared non-null String callback whose invoke and accept both do nothing.
 */
package app.offers.rewards

internal object NoOpStringConsumer2 : (String) -> Unit {
    fun accept(value: String) = Unit

    override fun invoke(value: String) = accept(value)
}
