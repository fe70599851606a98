/*
 * Tracks whether a small probe box lies fully on screen and reports each visible phase to an
 * optional listener. Each layout pass measures the probe's root position and updates the
 * remembered visibility state, which recomposes the box content. When a visible phase starts, that
 * content logs an impression and records a served impression. When the phase ends, it adds the
 * elapsed seconds to a running total and records again. dpToPx converts the screen size for the
 * bounds check, and elapsedSeconds rounds each visible span.
 */
package impression

import app.offers.model.ImpressionAnalyticsModel
import android.content.res.Resources
import android.util.TypedValue
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import offers.OfferClickListener

@Composable
fun TrackImpression(
    modifier: Modifier = Modifier,
    impressionAnalyticsModel: ImpressionAnalyticsModel,
    listener: OfferClickListener? = null,
    minSize: Int = 5,
    isEnabled: Boolean = false
) {
    val displayConfiguration = LocalConfiguration.current
    val startTime = remember { mutableStateOf(0L) }
    val endTime = remember { mutableStateOf(0L) }
    // Accumulates seconds over every visible phase and is never reset, so each end record carries
    // the running sum rather than the last span.
    val totalScreenTime = remember { mutableStateOf(0.0f) }
    // true while the next visible phase has not been reported yet
    val impressionSent = remember { mutableStateOf(true) }
    val isVisible = remember { mutableStateOf(false) }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // tinted background only when the debug flag is set
        val debugColor = if (isEnabled) {
            if (isVisible.value) Color.Green else Color.Red
        } else {
            Color.Transparent
        }
        Box(
            modifier = Modifier
                .size(minSize.dp)
                .background(color = debugColor)
                .onGloballyPositioned { coordinate ->
                    val width = coordinate.size.width
                    val height = coordinate.size.height
                    val position = coordinate.positionInRoot()
                    val x = position.x
                    val y = position.y
                    // Configuration reports the screen size in dp while positionInRoot and size
                    // are in pixels, so both bounds are converted before comparing.
                    val maxWidth = displayConfiguration.screenWidthDp.dpToPx()
                    val maxHeight = displayConfiguration.screenHeightDp.dpToPx()
                    // visible only when fully inside the screen bounds
                    isVisible.value = x >= 0 && y >= 0 && (x + width) <= maxWidth && (y + height) <= maxHeight
                }
        ) {
            // Reading isVisible here makes the content recompose whenever the layout callback
            // flips it, and that recomposition drives the start and end branches.
            if (isVisible.value) {
                if (impressionSent.value) {
                    // Marks the start of this phase; the end branch measures its span from this
                    // value.
                    startTime.value = System.currentTimeMillis()
                    listener?.logImpression(impressionAnalyticsModel)
                    impressionAnalyticsModel.servedImpressionId?.let { id ->
                        listener?.recordServedImpression(
                            servedImpressionId = id,
                            totalScreenTime = totalScreenTime.value,
                            visible = isVisible.value,
                            lastUpdated = startTime.value
                        )
                    }
                    impressionSent.value = false
                }
            } else {
                // An end is recorded only after a start has been reported, so a probe that begins
                // offscreen records nothing.
                if (!impressionSent.value && startTime.value != 0L) {
                    endTime.value = System.currentTimeMillis()
                    // For example, start 1000 and end 3456 give 2.456 s, which is added as 2.46.
                    totalScreenTime.value = totalScreenTime.value + elapsedSeconds(startTime.value, endTime.value)
                    impressionAnalyticsModel.servedImpressionId?.let { id ->
                        listener?.recordServedImpression(
                            servedImpressionId = id,
                            totalScreenTime = totalScreenTime.value,
                            visible = isVisible.value,
                            lastUpdated = endTime.value
                        )
                    }
                    // Re-arms the start branch so the next visible phase logs a fresh impression.
                    impressionSent.value = true
                }
            }
        }
    }
}

fun Number.dpToPx(): Float {
    // Multiplies by the system display density, so 360 dp at density 3 gives 1080 px.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    )
}

// seconds between the two timestamps, rounded to two decimals
fun elapsedSeconds(startTime: Long, endTime: Long): Float {
    val elapsedTime = (endTime - startTime) / 1000f
    // Scales by 100, rounds to an integer and divides back: 2.456 becomes 245.6, then 246, then
    // 2.46.
    return ((elapsedTime * 100.0).roundToInt() / 100.0).toFloat()
}
