package app.dashboard.organism

/**
 * No-op default for the URL callback.
 */
object UrlConsumer : (String?) -> Unit {
    fun onUrl(url: String?) {
    }

    /**
     * Forwards to onUrl, which does nothing, even for a null url.
     */
    override fun invoke(url: String?) {
        onUrl(url)
    }

}
