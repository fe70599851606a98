/*
 * Draws a round, tappable dashboard navigation button whose size follows the screen width. The
 * circle holds either a looping Lottie animation or a static image, with a caption of up to two
 * lines below it and an optional round badge in the top right. Tapping reports the model's button
 * type and deeplink through onAction. The layout-position callback is attached to the outer Box
 * only when one is given. The badge is drawn after the column in the same Box, so it sits on top
 * of the circle.
 */
package app.dashboard.header

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.dashboard.content.MainNavContentModel
import app.dashboard.content.TabCategory
import app.theme.AppColors
import app.theme.TextStyleCatalog
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun MainNavButton(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    contentModel: MainNavContentModel,
    header: String?,
    onAction: (TabCategory, String) -> Unit = { _, _ -> },
    onGloballyPositioned: ((LayoutCoordinates) -> Unit)? = null,
) {
    // The width is 14.5% of the screen width in dp, so a 400 dp wide screen gives 58 dp. The same
    // value sizes the circle below, which makes it a square.
    val buttonWidth = (LocalConfiguration.current.screenWidthDp * 0.145f).dp
    val baseModifier = modifier.then(Modifier.width(buttonWidth).wrapContentHeight())
    // With no callback, the bare Modifier leaves the chain unchanged, so no position listener is
    // registered.
    val currentModifier = baseModifier.then(
        if (onGloballyPositioned != null) {
            Modifier.onGloballyPositioned { onGloballyPositioned(it) }
        } else Modifier
    )

    Box(
        modifier = currentModifier
    ) {
        Column(
            modifier = Modifier
                .width(buttonWidth)
                .wrapContentHeight()
                .clickable {
                    // The whole column, circle and caption together, is the click target, and it
                    // passes the model's values through unchanged.
                    onAction(contentModel.mainNavButtonType, contentModel.deeplink)
                },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Surface(
                modifier = Modifier.size(buttonWidth),
                shape = CircleShape,
                color = AppColors.navButtonBackground,
                elevation = 10.dp
            ) {
                // Copying the property into a local val lets the null check smart-cast it for the
                // asset spec.
                val lottieAssetFile = contentModel.lottieAssetFile
                // The Lottie asset wins whenever it is set, and imageResId is read only when there
                // is no asset.
                if (lottieAssetFile != null) {
                    // The composition loads asynchronously and stays null until it is ready, so
                    // the circle shows only its background colour at first.
                    val composition by rememberLottieComposition(
                        spec = LottieCompositionSpec.Asset(
                            lottieAssetFile
                        )
                    )
                    LottieAnimation(
                        composition = composition,
                        modifier = contentModifier,
                        iterations = LottieConstants.IterateForever
                    )
                } else {
                    Image(
                        painter = painterResource(id = contentModel.imageResId),
                        contentDescription = "Dashboard Image",
                        modifier = contentModifier
                    )
                }
            }
            Spacer(modifier = Modifier.size(4.dp))

            // Captions longer than two lines are cut off with an ellipsis.
            Text(
                text = contentModel.copy,
                modifier = Modifier.testTag("dashboard_button_header_text"),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = app.theme.TextStyleCatalog(textColor = AppColors.deepGreen).overlineLarge
            )
        }
        // A null header hides the badge entirely. An empty header, or one containing digits, still
        // draws the bare 14 dp coloured dot without text.
        if (header != null) {
            Row {
                // The weighted spacer takes all free width in the Row, pushing the badge to the
                // right edge of the button.
                Spacer(modifier = Modifier.weight(1f))
                // The badge is at least 14 dp in each direction and widens with its text. clip
                // comes before background so that the colour is painted in the circle shape.
                Box(
                    modifier = Modifier
                        .wrapContentWidth()
                        .defaultMinSize(minWidth = 14.dp, minHeight = 14.dp)
                        .clip(CircleShape)
                        .background(AppColors.badgeBackground)
                ) {
                    // The badge text is only shown when the header contains no digits
                    if (header.isNotEmpty() && header.count { it.isDigit() } == 0) {
                        Text(
                            text = header,
                            modifier = Modifier.padding(start = 4.dp, end = 4.dp),
                            textAlign = TextAlign.Center,
                            style = app.theme.TextStyleCatalog(textColor = AppColors.unsetTint2).captionLarge
                        )
                    }
                }
            }
        }
    }
}
