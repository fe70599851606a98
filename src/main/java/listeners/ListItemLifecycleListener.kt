package listeners

import androidx.recyclerview.widget.RecyclerView
import app.offers.model.ImpressionAnalyticsModel

/**
 * Told when an offer or survey row is bound, so that its screen can track the row's impression
 * for as long as the holder shows it. Delegates report it as onBind or onImpression.
 */
interface ListItemLifecycleListener {
    fun onImpressionTracked(impressionAnalyticsModel: ImpressionAnalyticsModel, viewHolder: RecyclerView.ViewHolder)

    fun onImpression(impressionAnalyticsModel: ImpressionAnalyticsModel, viewHolder: RecyclerView.ViewHolder) =
        onImpressionTracked(impressionAnalyticsModel, viewHolder)

    fun onBind(impressionAnalyticsModel: ImpressionAnalyticsModel, viewHolder: RecyclerView.ViewHolder) =
        onImpressionTracked(impressionAnalyticsModel, viewHolder)
}
