/*
 * Renders DelegatedRecyclerView and OfferDelegatedRecyclerView in a Robolectric activity and
 * checks them through their views. The first test submits a graph header and a text row. It waits
 * on the main looper until the adapter holds both, then finds the TextViews and the LineChart and
 * drives them with a click and touch events. The two paging tests share scrollToTheEnd, which
 * builds a list and lets a block turn paging on and submit 50 rows. It then waits for the rows and
 * scrolls far past the end, where each list must call onPaginate exactly once.
 */
package adapter.delegate

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.invest.list.DividerStyle
import app.invest.list.InvestGraphSetListItem
import app.invest.list.Performance
import app.invest.list.TextItem
import app.list.items.TextListItem
import com.atm.sdk.shared.ui.lists.base.OfferDelegatedRecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.pelsario.shared.ui.lists.base.DelegatedRecyclerView
import host.ProgramHost.views
import java.time.Duration
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DelegatedRecyclerViewRenderTest {


    @Test
    fun graphHeaderAndTextRowsRenderThroughTheirDelegatesAndReportRangeAndPoint() {
        // setup() takes the activity through create, start and resume, so the list is attached and
        // laid out once it is set as content.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = DelegatedRecyclerView(activity)
        activity.setContentView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // The graph's callbacks write into these two, so the assertions can see which range button
        // and which chart point were picked.
        var range: String? = null
        var point: Performance? = null
        val day = Date(0)
        // The second and last point; the tap at the chart's right edge must report a value equal
        // to it.
        val last = Performance(0.0, 0.0, day, 105.0, 0.0)

        list.submitItems(listOf(
            InvestGraphSetListItem(
                id = "graph", theme = DividerStyle.Primary, isMarketUp = true,
                balanceHeader = "Balance", balance = "$105.00", changeCopy = "Today", changeValueFormatted = "+$5.00",
                graphDataSet = listOf(Performance(0.0, 0.0, day, 100.0, 0.0), last),
                graphOnSelectedChange = { point = it }, graphOnDragListener = {},
                timelineButtonSelected = "1D", timelineButtonOptions = listOf("1D", "1W", "1M"), timelineButtonOnSelect = { range = it }
            ),
            TextItem(id = "about", text = "About", textStyle = android.R.style.TextAppearance_Small)
        ))
        // the diff runs on a background scheduler and is applied on the main looper
        val deadline = System.currentTimeMillis() + 5000
        // Polls for up to five seconds. Each pass drains the main looper and sleeps 10 ms so the
        // diff can finish, and the loop ends as soon as both items are in the adapter.
        while (list.adapter!!.itemCount < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // One more drain, so binding and layout queued by the last update run before the views are
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        val shown = views(list)
        val texts = shown.filterIsInstance<TextView>().map { it.text.toString() }
        // containsAll ignores order and extra texts, so other labels in the rows cannot fail the
        // check.
        assertTrue(texts.containsAll(listOf("Balance", "Today", "+$5.00", "About", "1D", "1W", "1M")))
        val week = shown.filterIsInstance<TextView>().first { it.text == "1W" }
        // The button named by timelineButtonSelected, 1D, starts out selected.
        assertTrue(shown.filterIsInstance<TextView>().first { it.text == "1D" }.isSelected)
        // Clicking 1W must reach timelineButtonOnSelect with its own label.
        week.performClick()
        assertEquals("1W", range)

        val chart = shown.filterIsInstance<LineChart>().single()
        // Two performances in graphDataSet give two entries in the chart's only data set.
        assertEquals(2, chart.data.dataSets.single().entries.size)
        val now = SystemClock.uptimeMillis()
        // A down and an up 50 ms apart at x = width − 1 make a tap at the right edge.
        // graphOnSelectedChange is expected to get the entry there, the last point.
        chart.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, chart.width - 1f, 10f, 0))
        chart.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, chart.width - 1f, 10f, 0))
        assertEquals(last, point)
    }

    /** Shows the list that [build] makes full screen, with the 50 rows that [fill] submits, and scrolls it down to its last row. */
    private fun <L : RecyclerView> scrollToTheEnd(build: (Activity) -> L, fill: L.() -> Unit) {
        // The same setup as the graph test: a resumed activity with the list as its full-screen
        // content.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = build(activity)
        activity.setContentView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        list.fill()
        val deadline = System.currentTimeMillis() + 5000
        // Waits as above, until all 50 rows are in the adapter or five seconds pass.
        while (list.adapter!!.itemCount < 50 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // the person reads the first rows for a moment, then scrolls down to the last
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // 100,000 px is far more than 50 rows can span, so the list stops at its end; the idle
        // after it runs what the scroll queued.
        list.scrollBy(0, 100_000)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aGridListThatIsToldToPaginateAfterItIsBuiltAsksForTheNextPageAtItsEnd() {
        // Counts onPaginate calls; exactly one is expected after the scroll.
        var pages = 0
        // The attribute set asks for a grid of 2 through layoutStyle and numRows, as an inflated
        // layout would.
        scrollToTheEnd({ DelegatedRecyclerView(it, Robolectric.buildAttributeSet().addAttribute(com.atm.atm.prod.R.attr.layoutStyle, "grid").addAttribute(com.atm.atm.prod.R.attr.numRows, "2").build()) }) {
            // a screen turns paging on once it has built its list
            canPaginate = true
            onPaginate = { pages++ }
            // The rows are submitted after paging was switched on, so the list must honour a flag
            // set after it was built.
            submitItems((1..50).map { TextItem(id = "row $it", text = "Row $it", textStyle = android.R.style.TextAppearance_Small) })
        }
        // One call, not zero and not one for every row scrolled past.
        assertEquals(1, pages)
    }

    @Test
    fun anOffersGridListThatIsToldToPaginateAfterItIsBuiltAsksForTheNextPageAtItsEnd() {
        var pages = 0
        scrollToTheEnd({
            // The offers list reads its grid from the offers module's layoutType and columnCount
            // attributes instead.
            OfferDelegatedRecyclerView(it, Robolectric.buildAttributeSet().addAttribute(offers.R.attr.layoutType, "grid").addAttribute(offers.R.attr.columnCount, "2").build())
        }) {
            canPaginate = true
            onPaginate = { pages++ }
            // TextListItem is the offers list's text row, with the same 50 ids and texts.
            submitItems((1..50).map { TextListItem(id = "row $it", style = android.R.style.TextAppearance_Small, text = "Row $it") })
        }
        // Again exactly one page request at the end.
        assertEquals(1, pages)
    }
}
