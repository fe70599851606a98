/*
 * Shows a full-screen holdings explanation built from a nullable content model, and shows nothing
 * inside the template until that model is non-null. The screen stacks a header, a markdown blurb
 * and one graph per metadata entry, then an optional footer and a two-button stack. Each graph's
 * type picks its layout: a pie drawn by a wrapped Android view, a stacked bar with a legend, or a
 * horizontal bar. Horizontal bar graphs report zoom-line endpoints into a shared state map and can
 * flip a `selected` flag. Once the flag is set, the outer column's draw phase connects every fully
 * reported pair of endpoints with a line.
 */
package app.invest.holdings

import android.view.Gravity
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
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.SecondaryTextStyles
import app.theme.TextStyleCatalog
import app.ui.atom.ButtonColors
import app.ui.atom.MarkdownText
import app.ui.atom.NavType
import compose.molecule.TopNavBar
import compose.molecule.TwoButtonStack
import com.pelsario.invest.views.PieGraphView
import com.atm.atm.prod.R
import compose.template.FullScreenTemplate
import graphs.HorizontalBarGraph
import graphs.PieGraphSectionLegend
import graphs.StackedBarGraph
import invest.intro.GraphType

/**
 * `onFirstClick` serves both the close icon in the nav bar and the first button of the stack;
 * `onSecondClick` only reaches the second button.
 */
@Composable
fun PortfolioHoldingsScreen(
	content: MutableState<PortfolioHoldingsContentModel?> = mutableStateOf(null),
	onFirstClick: () -> Unit = {},
	onSecondClick: () -> Unit = {}
) {
	// Only the horizontal bar graph's last callback sets this, and nothing here sets it back to
	// false, so connector lines keep drawing after the first trigger.
	var selected by remember { mutableStateOf(false) }
	// Top status-bar inset in pixels; it is added to the y of both endpoints before each connector
	// line is drawn.
	val statusBarHeight = WindowInsets.statusBars.getTop(LocalDensity.current)
	// Start and end points of the zoom lines reported by the stacked bar graphs, keyed by line id
	val sectionPositions = remember { mutableStateMapOf<String, Pair<Offset, Offset>>() }
	val screenWidth =
		LocalConfiguration.current.screenWidthDp
	val screenHeight =
		LocalConfiguration.current.screenHeightDp
	// Width in dp shared by the pie view and both legend columns: the screen width less 24dp on
	// each side, halved with integer division, e.g. 360 gives (360 - 48) / 2 = 156.
	val halfWidth = (screenWidth - 48) / 2
	FullScreenTemplate(
		Modifier.statusBarsPadding(),
		AppColors.translucentTint
	) {
		// Reading the state here recomposes the screen whenever the model is replaced; a null
		// model leaves the template empty.
		val value = content.value
		if (value != null) {
			Column(
				modifier = Modifier
					.wrapContentHeight()
					.fillMaxWidth()
					.drawBehind {
						// `selected` and the map are read inside the draw lambda, so changes to
						// them redraw the lines without rebuilding the column's children.
						if (selected) {
							// Only lines whose both ends have been reported are drawn
							for ((_, points) in sectionPositions) {
								// `Offset.Zero` marks an end that has not been reported yet, so a
								// real endpoint at exactly (0, 0) would also keep its line hidden.
								if (points.first != Offset.Zero && points.second != Offset.Zero) {
									// The last argument is the stroke width in pixels.
									drawLine(
										AppColors.connectorLine,
										points.first + Offset(0f, statusBarHeight.toFloat()),
										points.second + Offset(0f, statusBarHeight.toFloat()),
										4f
									)
								}
							}
						}
					}) {
				Spacer(
					modifier = Modifier.size(16.dp)
				)
				TopNavBar(
					12.dp,
					12.dp,
					startNav = NavType.Icon.Close,
					startAction = onFirstClick
				)
				Text(
					text = value.headerCopy,
					modifier = Modifier.padding(start = 24.dp, end = 24.dp),
					style = AppTypography
						.TextStyles
						.headline
				)

				Spacer(
					modifier = Modifier.size(28.dp)
				)
				MarkdownText(
					Modifier.padding(
						start = 24.dp,
						end = 24.dp,
						bottom = 16.dp
					),
					R.style.Body1,
					R.color.white,
					value.blurbCopy,
					Gravity.START
				)

				// A null graph list skips every graph; otherwise graphs appear in list order, and
				// types other than the three handled render nothing.
				value
					.graphsMetaDatas
					?.let { graphs ->
						graphs
							.withIndex()
							.forEach { indexedGraph ->
								val graph = indexedGraph.value
								when (graph.graphType) {
									GraphType.Pie -> {
										Row(
											modifier = Modifier
												.fillMaxWidth()
												.wrapContentHeight(),
											horizontalArrangement = Arrangement.Center
										) {
											Column(
												verticalArrangement = Arrangement.Center
											) {
												// Sections are passed only when the factory creates
												// the view; the `update` block is empty, so later
												// changes to `graphSections` do not reach an
												// existing view.
												AndroidView(
													factory = { ctx ->
														PieGraphView(
															ctx
														).apply {
															showSections(
																true,
																graph
																	.graphSections
																	.map { model ->
																		model
																			.pieGraphSection
																	}
															)
														}
													},
													modifier = Modifier
														.size(halfWidth.dp),
													update = {}
												)
												Text(
													text = graph.graphName,
													modifier = Modifier
														.wrapContentSize()
														.padding(start = 16.dp),
													textAlign = TextAlign.Center,
													style = TextStyleCatalog(AppColors.graphTitle).labelMedium
												)
												Spacer(
													modifier = Modifier.size(8.dp)
												)
												LazyColumn(
													modifier = Modifier
														.wrapContentHeight()
														.width(halfWidth.dp)
												) {
													// One legend row per section, in the same order the
													// sections were given to the graph.
													items(graph.graphSections) { graphSection ->
														PieGraphSectionLegend(
															null,
															graphSection.sectionColor,
															Modifier
																.wrapContentSize()
																.align(Alignment.CenterHorizontally)
																.padding(start = 8.dp, bottom = 16.dp),
															graphSection.sectionName,
															SecondaryTextStyles.hint,
															1,
															16.dp,
															graphSection.legendAdditionalEndPadding
														)
													}
												}
											}
										}
									}

									GraphType.Line -> {
										// Both sides are 21% of the screen size in dp, e.g. a
										// 400dp-wide screen gives 84dp. `toInt()` truncates
										// fractions before the values are passed to the graph.
										val graphWidth = screenWidth * 0.21f
										val graphHeight = screenHeight * 0.21f
										Row(
											modifier = Modifier
												.fillMaxWidth()
												.wrapContentHeight(),
											horizontalArrangement = Arrangement.Center
										) {
											Column(
												verticalArrangement = Arrangement.Center
											) {
												Box(
													modifier = Modifier
														.height(graphHeight.dp)
														.wrapContentWidth(),
													contentAlignment = Alignment.BottomCenter
												) {
													StackedBarGraph(
														graphHeight.toInt(),
														graphWidth.toInt(),
														graph.graphName,
														graph.graphSections
													)
												}
												Spacer(
													modifier = Modifier.size(24.dp)
												)
												LazyColumn(
													modifier = Modifier
														.wrapContentHeight()
														.width(halfWidth.dp)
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
															SecondaryTextStyles.hint,
															1,
															16.dp,
															graphSection.legendAdditionalEndPadding
														)
													}
												}
											}
										}
									}

									GraphType.Bar -> {
										// Full screen width less 24dp on each side, e.g. 360 gives
										// 312dp; the same number is passed to the graph as its
										// width.
										val barWidth = screenWidth - 48
										Column(
											modifier = Modifier
												.fillMaxWidth()
												.wrapContentHeight(),
											horizontalAlignment = Alignment.CenterHorizontally
										) {
											Box(
												modifier = Modifier
													.width(barWidth.dp)
													.wrapContentHeight(),
												contentAlignment = Alignment.CenterStart
											) {
												HorizontalBarGraph(
													44,
													barWidth,
													graph.graphName,
													TextAlign.Center,
													TextStyleCatalog().labelMedium,
													graph.graphSections,
													graph.isLegendAboveBarGraph,
													true,
													{ metaData, offset ->
														val existing = sectionPositions[metaData.zoomLineId]
														sectionPositions[metaData.zoomLineId] =
															if (metaData.isLineStartPosition)
																Pair(offset, existing?.second ?: Offset.Zero)
															else
																Pair(existing?.first ?: Offset.Zero, offset)
													},
													{ selected = true }
												)
											}
											// The index counts every graph, not just bars, so a
											// bar gets 50dp below it whenever any graph follows
											// it; pie and stacked graphs never add this gap.
											if (indexedGraph.index < graphs.size - 1)
												Spacer(
													modifier = Modifier.size(
														50.dp
													)
												)
										}
									}

									else -> {}
								}
							}
					}
				// The footer is drawn only when present, with top padding to separate it from the
				// graphs.
				value.footerCopy?.let {
					MarkdownText(
						Modifier.padding(
							start = 24.dp,
							top = 24.dp,
							end = 24.dp
						), R.style.Body1, R.color.white,
						it,
						Gravity.START
					)

				}
				// Takes up whatever vertical space the column has left, pushing the button stack
				// toward the bottom.
				Spacer(
					modifier = Modifier.weight(1f)
				)
				// The first button shows `buttonCtaCopy` and calls `onFirstClick`. The second
				// button's content comes from `PortfolioHoldingsSingletons.faqComposable` and it
				// calls `onSecondClick`; there is no gap between the two.
				TwoButtonStack(
					Modifier,
					true,
					ButtonColors.DefaultButtonColors.DEFAULT,
					onFirstClick,
					{
						Text(
							text = value.buttonCtaCopy,
							color = AppColors.translucentTint,
							style = SecondaryTextStyles.button
						)
					},
					secondEnabled = true,
					secondOnClick = onSecondClick,
					secondButtonContent = PortfolioHoldingsSingletons.faqComposable,
					spacing = 0.dp
				)
			}
		}
	}
}
