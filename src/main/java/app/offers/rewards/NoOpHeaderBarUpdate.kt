package app.offers.rewards

import com.atm.sdk.shared.ui.views.search_bars.SearchHeaderBar

/**
 * Update block for AndroidView that performs no action
 */
object NoOpHeaderBarUpdate : (SearchHeaderBar) -> Unit {

    /**
     * The bar is fully set up in the factory, so recomposition changes nothing.
     */
    override fun invoke(view: SearchHeaderBar) {}
}
