/*
 * Builds the SearchHeaderBar view that AndroidView hosts in the search header, attaching the
 * optional HeaderBarListener at creation.
 */
package app.offers.rewards

import android.content.Context
import com.atm.sdk.shared.ui.views.search_bars.SearchHeaderBar
import listeners.HeaderBarListener

/**
 * Factory that creates and configures a `SearchHeaderBar` instance.
 */
class SearchHeaderBarFactory(
    private val headerBarListener: HeaderBarListener?
) : (Context) -> SearchHeaderBar {

    override fun invoke(context: Context): SearchHeaderBar {
        val bar = SearchHeaderBar(context)
        // With a null listener, the bar is returned with no listener set.
        if (headerBarListener != null) {
            bar.setHeaderBarListener(headerBarListener)
        }
        return bar
    }
}
