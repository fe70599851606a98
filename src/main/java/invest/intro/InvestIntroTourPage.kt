/*
 * Renders one page of an investing intro tour from a content model: a header, a markdown blurb,
 * then one visual, then an optional button and footer. The visual is chosen by precedence: graphs
 * if the model has graph metadata, else a Lottie animation from an asset path, else an image
 * resource. Pie, line and bar graphs are sized from the screen's dp dimensions. Bar graphs report
 * zoom-line end points through a callback into a shared state map. Once a bar graph signals it has
 * finished, the outer column's drawBehind paints those lines behind the page content.
 */
@file:Suppress("DEPRECATION_ERROR")

package invest.intro

import app.theme.AppColors
import app.theme.AppTypography
import app.theme.TextStyleCatalog
import android.view.Gravity
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.atom.MarkdownText
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.pelsario.invest.views.PieGraphView
import com.atm.atm.prod.R
import graphs.HorizontalBarGraph
import graphs.PieGraphSectionLegend
import graphs.StackedBarGraph

/**
 * Stateless apart from the remembered zoom-line state below. Everything shown comes from
 * contentModel, and onClick is invoked only from the "new to investing" text.
 */
@Composable
fun InvestIntroTourPage(
    contentModel: InvestIntroTourPageContentModel,
    onClick: (() -> Unit)? = null,
) {
    // Gates the zoom-line drawing. It starts false and is set true only by a bar graph's
    // onFinished; nothing here resets it. Because drawBehind reads this state, flipping it
    // triggers a redraw.
    var barSelected by remember { mutableStateOf(false) }
    // Keyed by zoomLineId, each value is a (start, end) pair. Offset.Zero marks an end that has
    // not been reported yet. A snapshot state map is used so writes from onPointPressed invalidate
    // the drawBehind block.
    val zoomLines = remember { mutableStateMapOf<String, Pair<Offset, Offset>>() }
    // Status bar inset, added to the y of both ends of each zoom line when drawing
    val statusBarTop = with(LocalDensity.current) { WindowInsets.statusBars.getTop(this) }

    // Screen width and height come from the configuration as whole dp values. They drive all graph
    // sizes below.
    val config = LocalConfiguration.current
    val screenWidth = config.screenWidthDp
    val screenHeight = config.screenHeightDp


    // Leaves a 24dp margin on each side; the pie is square at half that width. For example, a
    // 360dp screen gives pieWidth 312 and pieHeight 156. The pie view and both legend columns are
    // then 156dp wide, and the bar graph box is 312dp wide.
    val pieWidth = screenWidth.minus(48)
    val pieHeight = pieWidth.div(2)

    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .drawBehind {
                // Nothing is drawn until a bar graph has finished, so partly reported points never
                // show.
                if (!barSelected) return@drawBehind

                zoomLines.forEach { (_, offsets) ->
                    val (start, end) = offsets
                    // A line is drawn only once both ends are non-zero. A real point exactly at
                    // (0, 0) would also be treated as unreported and skipped.
                    if (start == Offset.Zero || end == Offset.Zero) return@forEach

                    // Both ends are pushed down by the status bar inset plus 16dp, and the stroke
                    // is 4px. For example, at density 3 with a 63px inset, a point at y=200 is
                    // drawn at y=200+48+63=311.
                    drawLine(
                        color = AppColors.zoomLine,
                        start = start + Offset(0f, 16.dp.toPx() + statusBarTop),
                        end = end + Offset(0f, statusBarTop + 16.dp.toPx()),
                        strokeWidth = 4f
                    )
                }
            },
        horizontalAlignment = Alignment.Start
    ) {
        // Zero-sized, so it adds no space before the header.
        Spacer(modifier = Modifier.size(0.dp))
        Text(text = contentModel.headerCopy, style = AppTypography.TextStyles.headline, modifier = Modifier.padding(start = 24.dp))
        Spacer(modifier = Modifier.size(16.dp))
        // The blurb is rendered as markdown, padded 24dp on each side with 16dp below it before
        // the weighted gap.
        MarkdownText(
            Modifier.padding(start = 24.dp, end = 24.dp, bottom = 16.dp),
            R.style.Body1,
            R.color.transparent,
            contentModel.blurbCopy,
            Gravity.START
        )
        // Pairs with the weighted spacer after the visual. Together with the image's weight of 1
        // they split leftover height 0.1 : 1 : 0.1. For example, 120dp of free space gives 10, 100
        // and 10dp.
        Spacer(modifier = Modifier.weight(0.1f))

        // A non-null list wins even when it is empty. In that case neither the Lottie animation
        // nor the image is shown.
        if (contentModel.graphsMetaDatas != null) {
            contentModel.graphsMetaDatas.forEach { graph ->
                when (graph.graphType) {
                    // Each pie graph is a centred column holding the pie view, its name and a
                    // legend.
                    GraphType.Pie -> {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            Column(verticalArrangement = Arrangement.Center) {
                                // The classic view is configured only in factory, which runs once,
                                // and update does nothing. A later recomposition with different
                                // sections therefore does not change the pie that is already
                                // shown.
                                AndroidView(
                                    factory = {
                                        PieGraphView(it).apply {
                                            showSections(true, graph.graphSections.map { section -> section.pieGraphSection })
                                        }
                                    },
                                    update = {},
                                    modifier = Modifier.size(pieHeight.dp)
                                )
                                // The graph name sits under the pie, indented 16dp.
                                Text(
                                    text = graph.graphName,
                                    style = TextStyleCatalog(AppColors.graphName).bodyLarge,
                                    textAlign = TextAlign.Center,
                                    modifier = Modifier
                                        .wrapContentSize()
                                        .padding(start = 16.dp)
                                )
                                Spacer(modifier = Modifier.size(8.dp))
                                // The legend column has the same width as the pie's diameter, so
                                // the rows line up under it.
                                LazyColumn(
                                    modifier = Modifier
                                        .wrapContentHeight()
                                        .width(pieHeight.dp)
                                ) {
                                    // Each section gets one legend row with 16dp bottom padding;
                                    // the Line case below uses 10dp instead.
                                    items(graph.graphSections) { graphSection ->
                                        PieGraphSectionLegend(
                                            null,
                                            graphSection.sectionColor,
                                            Modifier
                                                .wrapContentSize()
                                                .align(Alignment.CenterHorizontally)
                                                .padding(start = 8.dp, bottom = 16.dp),
                                            graphSection.sectionName,
                                            TextStyleCatalog().captionLarge,
                                            1,
                                            16.dp,
                                            graphSection.legendAdditionalEndPadding
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // Despite the name, the Line case draws a StackedBarGraph, sized to 21% of the
                    // screen in each direction.
                    GraphType.Line -> {
                        // For example, a 360x640dp screen gives 75.6 and 134.4. The graph receives
                        // these truncated to 75 and 134, while the enclosing Box uses the
                        // unrounded 134.4dp height.
                        val graphWidth = screenWidth.times(.21f)
                        val graphHeight = screenHeight.times(.21f)
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            Column(verticalArrangement = Arrangement.Center) {
                                // The Box has a fixed height with bottom-centre alignment, so a
                                // shorter graph sits on the box's floor.
                                Box(
                                    modifier = Modifier
                                        .height(graphHeight.dp)
                                        .wrapContentWidth(),
                                    contentAlignment = Alignment.BottomCenter
                                ) {
                                    StackedBarGraph(
                                        barHeight = graphHeight.toInt(),
                                        barWidth = graphWidth.toInt(),
                                        graphName = graph.graphName,
                                        graphSections = graph.graphSections
                                    )
                                }
                                Spacer(modifier = Modifier.size(24.dp))
                                // This legend also reuses the pie's diameter as its width, rather
                                // than the bar graph's width.
                                LazyColumn(
                                    modifier = Modifier
                                        .wrapContentHeight()
                                        .width(pieHeight.dp)
                                ) {
                                    items(graph.graphSections) { graphSection ->
                                        PieGraphSectionLegend(
                                            null,
                                            graphSection.sectionColor,
                                            Modifier
                                                .wrapContentSize()
                                                .align(Alignment.CenterHorizontally)
                                                .padding(start = 8.dp, bottom = 10.dp),
                                            graphSection.sectionName,
                                            TextStyleCatalog().captionLarge,
                                            1,
                                            16.dp,
                                            graphSection.legendAdditionalEndPadding
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // Bar graphs span the full pie width and are the only graphs that feed the
                    // zoom-line overlay.
                    GraphType.Bar -> {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Box(
                                modifier = Modifier
                                    .width(pieWidth.dp)
                                    .wrapContentHeight(),
                                contentAlignment = Alignment.CenterStart
                            ) {
                                // onPointPressed stores one end of a zoom line per call, and
                                // onFinished turns the overlay on. Several bar graphs share the
                                // same map and flag. An id that appears in more than one graph
                                // therefore has its ends overwritten by whichever call arrives
                                // last.
                                HorizontalBarGraph(
                                    44,
                                    pieWidth,
                                    graph.graphName,
                                    TextAlign.Center,
                                    TextStyleCatalog().bodyMedium,
                                    graph.graphSections,
                                    graph.isLegendAboveBarGraph,
                                    onPointPressed = { zoomLine, offset ->
                                        val current = zoomLines[zoomLine.zoomLineId]
                                        zoomLines[zoomLine.zoomLineId] = if (zoomLine.isLineStartPosition) {
                                            // Replaces only the end being reported and keeps the
                                            // other one. For example, a first start at (40, 100)
                                            // stores ((40, 100), Zero), which stays undrawn until
                                            // the end arrives.
                                            offset to (current?.second ?: Offset.Zero)
                                        } else {
                                            (current?.first ?: Offset.Zero) to offset
                                        }
                                    },
                                    onFinished = {
                                        barSelected = true
                                    }
                                )
                            }
                            // Adds a fixed 50dp below each bar graph before the next graph or the
                            // bottom spacer.
                            Spacer(modifier = Modifier.size(50.dp))
                        }
                    }

                    else -> {}
                }
            }
        } else if (contentModel.lottieAssetPath != null) {
            // The composition loads from the app's assets and is null until it is ready, so
            // nothing is drawn until then. It then loops forever.
            val composition by rememberLottieComposition(LottieCompositionSpec.Asset(contentModel.lottieAssetPath))
            LottieAnimation(
                composition = composition,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .align(Alignment.CenterHorizontally),
                iterations = LottieConstants.IterateForever
            )
        } else if (contentModel.imageResId != null) {
            // With weight 1, the image takes most of the column's leftover height. The content
            // description is the fixed string shown, whatever the resource is.
            Image(
                painter = painterResource(id = contentModel.imageResId),
                contentDescription = "Dropdown arrow",
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .align(Alignment.CenterHorizontally)
            )
        }
        // Balances the weighted spacer above the visual.
        Spacer(modifier = Modifier.weight(0.1f))
        // The model's lambda only decides whether the text appears; tapping it calls the onClick
        // parameter instead. If onClick is null, the ripple still shows but nothing else happens.
        contentModel.onNewToInvestingClick?.let {
            Text(
                text = stringResource(id = R.string.new_to_investing_button_copy),
                style = TextStyleCatalog(AppColors.buttonText).bodyMedium,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, end = 24.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = rememberRipple(bounded = true)
                    ) { onClick?.invoke() }
            )
        }
        // The footer is optional markdown, padded 24dp on each side and placed last in the column.
        contentModel.footerCopy?.let {
            MarkdownText(
                Modifier.padding(start = 24.dp, end = 24.dp),
                R.style.Body1,
                R.color.transparent,
                it,
                Gravity.START
            )
        }
    }
}
