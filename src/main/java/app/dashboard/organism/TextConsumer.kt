package app.dashboard.organism

/**
 * No-op default for a text callback.
 */
object TextConsumer : (String) -> Unit {
    fun onText(it: String) {
    }

    /**
     * Forwards to onText, whose empty body discards the text.
     */
    override fun invoke(it: String) {
        onText(it)
    }

}
