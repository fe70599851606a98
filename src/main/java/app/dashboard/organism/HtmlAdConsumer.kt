package app.dashboard.organism

import com.atm.sdk.shared.data.repositories.HTMLAdModel

/**
 * No-op default for the HTML ad callback.
 */
object HtmlAdConsumer : (HTMLAdModel) -> Unit {
    fun onHtmlAd(it: HTMLAdModel) {
    }

    /**
     * Forwards to onHtmlAd, which does nothing with the ad model.
     */
    override fun invoke(it: HTMLAdModel) {
        onHtmlAd(it)
    }

}
