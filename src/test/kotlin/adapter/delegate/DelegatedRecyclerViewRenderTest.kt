package adapter.delegate

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.invest.list.DividerStyle
import app.invest.list.InvestGraphSetListItem
import app.invest.list.Performance
import app.invest.list.TextItem
import com.github.mikephil.charting.charts.LineChart
import com.pelsario.shared.ui.lists.base.DelegatedRecyclerView
import host.ProgramHost.views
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
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = DelegatedRecyclerView(activity)
        activity.setContentView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        var range: String? = null
        var point: Performance? = null
        val day = Date(0)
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
        while (list.adapter!!.itemCount < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()

        val shown = views(list)
        val texts = shown.filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(texts.containsAll(listOf("Balance", "Today", "+$5.00", "About", "1D", "1W", "1M")))
        val week = shown.filterIsInstance<TextView>().first { it.text == "1W" }
        assertTrue(shown.filterIsInstance<TextView>().first { it.text == "1D" }.isSelected)
        week.performClick()
        assertEquals("1W", range)

        val chart = shown.filterIsInstance<LineChart>().single()
        assertEquals(2, chart.data.dataSets.single().entries.size)
        val now = SystemClock.uptimeMillis()
        chart.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, chart.width - 1f, 10f, 0))
        chart.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, chart.width - 1f, 10f, 0))
        assertEquals(last, point)
    }
}
