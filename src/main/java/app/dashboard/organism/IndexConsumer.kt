package app.dashboard.organism

/**
 * No-op default for an index callback.
 */
object IndexConsumer : (Int) -> Unit {
    fun onIndex(i: Int) {
    }

    /**
     * Forwards to onIndex, whose empty body ignores the index.
     */
    override fun invoke(i: Int) {
        onIndex(i)
    }

}
