/*
 * Draws a Compose tutorial overlay while both isTutorialVisible and tutorialEnabled are true. The
 * caller owns every state value and is told what happens through callbacks. A BottomInfo step
 * shows a scrim with a card pinned to the bottom, which holds the header, the body, an optional
 * image and up to two text actions. A Tooltip step draws a scrim with a rounded hole around the
 * spotlight and places caller content in a Popup below or above that hole. Each step id reports
 * onTutorialStepSeen once for this composable's lifetime, while onTutorialStepShowed fires on
 * every composition of a rendered step. When the overlay is hidden, onTutorialVisibilityChanged
 * runs instead.
 */
@file:Suppress("DEPRECATION_ERROR")

package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.zIndex
import app.tutorial.tooltip.SpotlightPosition
import app.tutorial.tooltip.TutorialStep
import app.tutorial.tooltip.TutorialStepType
import impression.AppColors
import impression.BodyTextStyles
import impression.HeadlineTextStyles

@Composable
fun TutorialScreen(
    isTutorialVisible: MutableState<Boolean> = mutableStateOf(false),
    tutorialEnabled: MutableState<Boolean> = mutableStateOf(false),
    safeAreaTop: Int = 0,
    tutorialStep: MutableState<TutorialStep?> = mutableStateOf(null),
    spotlightPosition: MutableState<SpotlightPosition?> = mutableStateOf(null),
    spotlightPositionRect: MutableState<SpotlightPosition?> = mutableStateOf(null),
    onTutorialStepClicked: (stepId: String) -> Unit = {},
    onTutorialSpotlightPositioned: (SpotlightPosition) -> Unit = {},
    onTutorialLeftButtonClicked: (stepId: String?) -> Unit = {},
    onTutorialRightButtonClicked: (stepId: String?) -> Unit = {},
    onTutorialStepShowed: (stepId: String?) -> Unit = {},
    onTutorialStepSeen: (stepId: String?) -> Unit = {},
    onTutorialVisibilityChanged: () -> Unit = {},
    tooltipContent: @Composable BoxScope.() -> Unit,
) {
    // Remembered across recompositions, so it keeps the ids already reported through
    // onTutorialStepSeen. The list is changed in place, so adding an id only records it and does
    // not replace the state value.
    val stepsSeen = remember { mutableStateOf(mutableListOf<String>()) }

    val density = LocalDensity.current
    // Base gap between the spotlight and the tooltip, in pixels. For example, at density 2 it is
    // 8f, and it becomes 8 after toInt in the tooltip branch.
    val tooltipOffset = with(density) { 4.dp.toPx() }
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp

    // Both flags must be true. Otherwise nothing is drawn and the else branch calls
    // onTutorialVisibilityChanged on each such composition.
    if (isTutorialVisible.value && tutorialEnabled.value) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // The step is read once here. Its type picks the branch, and any other type, or a null
            // step, draws an empty full-size Box.
            val step = tutorialStep.value
            val stepId = step?.id
            when (step?.type) {
                is TutorialStepType.BottomInfo -> {
                    // The seen callback fires only the first time a non-null id appears. Returning
                    // to the same id later, while this composable stays in composition, does not
                    // report it again.
                    if (!stepsSeen.value.contains(stepId) && stepId != null) {
                        stepsSeen.value.add(stepId)
                        onTutorialStepSeen(stepId)
                    }
                    // This runs during composition, so it fires on every recomposition of this
                    // branch, not just once per step.
                    onTutorialStepShowed(stepId)

                    // Overlay
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(AppColors.scrim)
                    ) {
                        // Consumes taps so nothing behind the overlay reacts
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(screenHeight)
                                .align(Alignment.BottomCenter)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {}
                        )

                        // The card sits at the bottom with 42dp side margins. Its bottom margin
                        // adds safeAreaTop to 42, so safeAreaTop 24 gives 66.dp.
                        Box(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(start = 42.dp, end = 42.dp, bottom = (safeAreaTop + 42).dp)
                        ) {
                            // The optional image row comes first, directly above the card. Its
                            // zIndex of 1 draws it over the card if imageInfo.modifier makes the
                            // two overlap.
                            Column {
                                // Image
                                step.imageDecorationMetaData?.let { imageInfo ->
                                    Row(
                                        modifier = Modifier.zIndex(1f)
                                    ) {
                                        // The weighted spacer takes the free width, which pushes
                                        // the image to the right end of the row.
                                        Spacer(modifier = Modifier.weight(1f))
                                        Image(
                                            painter = painterResource(imageInfo.imageResId),
                                            contentDescription = "image",
                                            modifier = Modifier.then(imageInfo.modifier),
                                            alignment = Alignment.TopEnd
                                        )
                                    }
                                }

                                // The card is clipped to 8dp rounded corners before its surface
                                // background is drawn, so the background follows the rounded
                                // shape.
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                        .clip(RoundedCornerShape(8.dp))
                                        .background(AppColors.surface)
                                ) {
                                    // This reads tutorialStep.value again rather than step. Within
                                    // one composition both hold the same value.
                                    tutorialStep.value?.let { currentStep ->
                                        Column(
                                            modifier = Modifier
                                                .wrapContentSize()
                                                .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 12.dp)
                                        ) {
                                            Text(
                                                text = currentStep.header,
                                                style = HeadlineTextStyles(AppColors.primary).headlineMedium
                                            )
                                            Text(
                                                text = currentStep.body,
                                                style = BodyTextStyles(AppColors.primary).body
                                            )
                                            Spacer(modifier = Modifier.height(4.dp))

                                            // CTAS
                                            Row {
                                                // The left action appears only when leftCta and its
                                                // label are both non-null. The click passes the
                                                // stepId captured at composition, not a value read
                                                // at click time.
                                                currentStep.leftCta?.label?.let { label ->
                                                    Text(
                                                        text = label,
                                                        style = BodyTextStyles(AppColors.accent).caption,
                                                        modifier = Modifier.clickable(
                                                            interactionSource = remember { MutableInteractionSource() },
                                                            indication = rememberRipple(bounded = true)
                                                        ) {
                                                            onTutorialLeftButtonClicked(stepId)
                                                        }
                                                    )
                                                }

                                                // This spacer pushes the right action to the
                                                // trailing edge even when there is no left action.
                                                Spacer(modifier = Modifier.weight(1f))

                                                // The right action follows the same rule as the left
                                                // one and reports its click through
                                                // onTutorialRightButtonClicked.
                                                currentStep.rightCta?.label?.let { label ->
                                                    Text(
                                                        text = label,
                                                        style = BodyTextStyles(AppColors.accent).caption,
                                                        modifier = Modifier.clickable(
                                                            interactionSource = remember { MutableInteractionSource() },
                                                            indication = rememberRipple(bounded = true)
                                                        ) {
                                                            onTutorialRightButtonClicked(stepId)
                                                        }
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                is TutorialStepType.Tooltip -> {
                    val spotlight = spotlightPosition.value
                    // Despite its name, this value is the corner radius of the cut-out, not a
                    // position. It falls back to 8.dp when no spotlight exists.
                    val offset = spotlight?.roundedCornerDp ?: 8.dp

                    // Without a spotlight, nothing is drawn and no seen or showed callback fires.
                    // Once a position arrives, the step renders normally.
                    if (spotlight != null) {
                        if (!stepsSeen.value.contains(stepId) && stepId != null) {
                            stepsSeen.value.add(stepId)
                            onTutorialStepSeen(stepId)
                        }
                        onTutorialStepShowed(stepId)

                        // Both the rectangle and the positioned callback are produced on every
                        // composition of this branch. The callback receives the same spotlight
                        // object that is read here.
                        val spotlightRect = spotlight.toRect()
                        onTutorialSpotlightPositioned(spotlight)

                        // Overlay with a rounded cut-out around the spotlight
                        Canvas(
                            modifier = Modifier
                                .fillMaxSize()
                                .pointerInput(Unit) {
                                    // pointerInput is keyed on Unit, so this detector is never
                                    // restarted. It stays current by reading spotlightPositionRect
                                    // and tutorialStep at tap time. A tap counts only if it lands
                                    // inside spotlightPositionRect, which can differ from the
                                    // drawn spotlight, and only if the current step has an id.
                                    detectTapGestures(onTap = { tapOffset ->
                                        val tooltipRect = spotlightPositionRect.value?.toRect()
                                        if (tooltipRect != null && tooltipRect.contains(tapOffset)) {
                                            tutorialStep.value?.id?.let { clickedStepId ->
                                                onTutorialStepClicked(clickedStepId)
                                            }
                                        }
                                    })
                                }
                        ) {
                            // The rounded rect uses the same radius on both axes, converted from
                            // dp to pixels inside the draw scope.
                            val path = Path()
                            path.addRoundRect(
                                RoundRect(spotlightRect, CornerRadius(offset.toPx(), offset.toPx()))
                            )
                            // ClipOp.Difference limits drawing to everything outside the path. The
                            // scrim therefore covers the whole canvas except the rounded hole.
                            clipPath(path, clipOp = ClipOp.Difference) {
                                drawRect(brush = SolidColor(AppColors.scrim))
                            }
                        }

                        // This is half the screen height in pixels, compared against
                        // spotlight.topStartCorner.y. Example: screenHeightDp 800 at density 2 gives
                        // 1600px, so the midpoint is 800. A spotlight exactly on the midpoint
                        // counts as the upper half.
                        val midPoint = with(LocalDensity.current) {
                            LocalConfiguration.current.screenHeightDp.dp.roundToPx()
                        } / 2
                        // topStartCorner.y is compared directly against a pixel midpoint, so it is
                        // treated as pixels here.
                        val isInUpperHalf = spotlight.topStartCorner.y <= midPoint
                        // The result is the base gap plus or minus amountInPx. isExpand true adds
                        // the amount and anything else subtracts it, and missing metadata counts
                        // as 0. With a base of 8 and an amount of 10, the upper half gives 18 when
                        // expanding and -2 otherwise. The lower half negates the whole result,
                        // giving 2 and -18. Without metadata, the result is 8 or -8.
                        val finalTooltipOffset = if (isInUpperHalf) {
                            tooltipOffset.toInt() + (spotlight.yManipulationMetaData?.amountInPx ?: 0) *
                                (if (spotlight.yManipulationMetaData?.isExpand == true) 1 else -1)
                        } else {
                            -(tooltipOffset.toInt() - (spotlight.yManipulationMetaData?.amountInPx ?: 0) *
                                (if (spotlight.yManipulationMetaData?.isExpand == true) 1 else -1))
                        }
                        // The offset is vertical only. It is added to the computed position, so
                        // positive values move the popup down.
                        val popupOffset = IntOffset(0, finalTooltipOffset)

                        Popup(
                            popupPositionProvider = object : PopupPositionProvider {
                                // anchorBounds is not used. The popup is placed from the spotlight
                                // coordinates and the window size alone.
                                override fun calculatePosition(
                                    anchorBounds: IntRect,
                                    windowSize: IntSize,
                                    layoutDirection: LayoutDirection,
                                    popupContentSize: IntSize
                                ): IntOffset {
                                    // Centered horizontally, below the spotlight in the upper half, above it otherwise
                                    val position = spotlight.topStartCorner.copy(
                                        x = (windowSize.width - popupContentSize.width) / 2,
                                        y = if (isInUpperHalf) {
                                            // Upper half: the popup starts at the spotlight's
                                            // bottom edge. With top y 300 and height 100, y is 400
                                            // before the offset.
                                            spotlight.topStartCorner.y + spotlight.getHeight().toInt()
                                        } else {
                                            // Lower half: the popup's bottom sits on the
                                            // spotlight's top edge. With top y 1200 and a popup
                                            // height 250, y is 950 before the offset.
                                            spotlight.topStartCorner.y - popupContentSize.height
                                        }
                                    )
                                    // x centers the popup horizontally. With a window width of
                                    // 1080 and a popup width of 800, x is 140. The vertical offset
                                    // is then added on top.
                                    return position + popupOffset
                                }
                            }
                        ) {
                            // The caller's tooltip content runs in this Box's BoxScope, which is
                            // where tooltipContent gets its receiver.
                            Box {
                                tooltipContent()
                            }
                        }
                    }
                }

                else -> {}
            }
        }
    } else {
        // This runs on every composition in which the overlay is not shown, not only when the
        // flags change.
        onTutorialVisibilityChanged()
    }
}
