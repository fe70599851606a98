package graph

import android.content.res.Resources
import com.atm.atm.prod.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The label over a graph's change value: the highlighted point's date (date only on the 1Y and 5Y
 * timelines, date and time on the others), or without one the timeline's change label, uppercased.
 */
fun String.formatSortDate(resources: Resources, date: Long?): String {
    return if (date != null) {
        val pattern = if (this == resources.getString(R.string.graph_timeline_1y) || this == resources.getString(R.string.graph_timeline_5y)) "MMM d, yyyy" else "MMM d, h:mm a"
        SimpleDateFormat(pattern, Locale.US).format(Date(date))
    } else when (this) {
        resources.getString(R.string.graph_timeline_1d) -> resources.getString(R.string.one_day_change)
        resources.getString(R.string.graph_timeline_1w) -> resources.getString(R.string.one_week_change)
        resources.getString(R.string.graph_timeline_1m) -> resources.getString(R.string.one_month_change)
        resources.getString(R.string.graph_timeline_6m) -> resources.getString(R.string.six_month_change)
        resources.getString(R.string.graph_timeline_1y) -> resources.getString(R.string.one_year_change)
        resources.getString(R.string.graph_timeline_5y) -> resources.getString(R.string.five_year_change)
        resources.getString(R.string.graph_timeline_all) -> resources.getString(R.string.lifetime_change)
        else -> resources.getString(R.string.change)
    }.uppercase(Locale.getDefault())
}
