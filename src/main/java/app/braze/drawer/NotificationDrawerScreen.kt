/*
 * Shows a notification as a drawer pinned to the bottom of a dimmed full-screen backdrop, filled
 * from a NotificationDrawerContentModel. A tap on the backdrop calls onGotItClick, and the drawer
 * panel absorbs its own taps so they do not close it. The panel has a text column beside either a
 * looping Lottie animation or a circular image, then a row with an optional dismiss button and a
 * main CTA button. Each callback defaults to a no-op, so callers pass only the ones they handle.
 */
package app.braze.drawer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.SecondaryTextStyles
import app.theme.TextStyleCatalog
import app.ui.atom.ATMButton
import app.ui.atom.ButtonColors
import app.ui.atom.MarkdownText
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import compose.template.FullScreenTemplate
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.braze.fragments.NotificationDrawerContentModel

/**
 * Every callback runs directly from a click handler, and nothing else in this function reads or
 * changes state.
 */
@Composable
fun NotificationDrawerScreen(
    contentModel: NotificationDrawerContentModel,
    onCloseClick: () -> Unit = {},
    onGotItClick: () -> Unit = {},
    onDismissClick: () -> Unit = {},
    onCtaClick: () -> Unit = {}
) {
    // The whole dimmed backdrop is clickable, so a tap anywhere outside the drawer counts as "got
    // it".
    FullScreenTemplate(
        modifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null, // no ripple!
            onClick = onGotItClick
        ),
        backgroundColor = AppColors.instance.shadowHeavy
    ) {
        Column {
            // The weighted spacer takes up all free height, which pushes the drawer panel to the
            // bottom of the screen.
            Spacer(modifier = Modifier.weight(1f))
            Column(
                modifier = Modifier
                    .background(Color.Black)
                    // swallow clicks on the drawer so they don't reach the background
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {}
                    )
            ) {
                // Top section: the text column on the left and a 100dp visual on the right, inside
                // 24dp of padding.
                Row(
                    modifier = Modifier.padding(24.dp)
                ) {
                    // The weight lets the text take the width that remains after the 16dp gap and
                    // the 100dp visual.
                    Column(
                        modifier = Modifier.weight(1f)
                    ) {
                        MarkdownText(
                            modifier = Modifier.wrapContentWidth(),
                            markdownText = contentModel.title,
                            textAppearance = R.style.Headline3,
                            backgroundColor = R.color.white
                        )
                        Spacer(modifier = Modifier.size(16.dp))
                        // The description is capped at 60% of the screen height, so on an
                        // 800dp-tall screen it grows no taller than 480dp.
                        MarkdownText(
                            modifier = Modifier
                                .fillMaxWidth().heightIn(
                                    min = 0.dp,
                                    max = (LocalConfiguration.current.screenHeightDp * 0.6).dp
                                ),
                            markdownText = contentModel.description,
                            textAppearance = R.style.Body1,
                            backgroundColor = R.color.white,
                        )
                    }
                    Spacer(modifier = Modifier.size(16.dp))
                    // An animation asset path takes priority, and the image fields are read only
                    // when it is null.
                    if(contentModel.lottieAssetPath != null) {
                        val composition by rememberLottieComposition(LottieCompositionSpec.Asset(contentModel.lottieAssetPath!!))
                        // Int.MAX_VALUE iterations makes the animation keep looping for as long as
                        // it is shown.
                        LottieAnimation(
                            composition = composition,
                            modifier = Modifier.size(100.dp),
                            iterations = Int.MAX_VALUE,
                            contentScale = ContentScale.Crop
                        )
                    } else {
                        // check if we have url or resId
                        val image = contentModel.imageUrl ?: contentModel.imageResId
                        // The same drawable resource is used as the placeholder while loading, as
                        // the fallback when both imageUrl and imageResId are null, and as the
                        // error image when loading fails.
                        AsyncImage(
                            model = image,
                            contentDescription = "Partner Logo",
                            modifier = Modifier.clip(CircleShape).size(100.dp),
                            placeholder = painterResource(id = 2131231403),
                            fallback = painterResource(id = 2131231403),
                            error = painterResource(id = 2131231403)
                        )
                    }
                }
                // The side padding applies only when a dismiss button exists. Without one, the CTA
                // button runs edge to edge with no horizontal inset.
                Row(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth().padding(
                            horizontal = if (contentModel.dismissCta != null) 24.dp else 0.dp
                        )
                ) {
                    // The dismiss button is drawn only when dismissCta is non-null. Both buttons
                    // use weight 1f, so with a dismiss button they split the row equally around
                    // the 16dp gap.
                    contentModel.dismissCta?.let { dismissCta ->
                        ATMButton(
                            modifier = Modifier
                                .border(1.dp, AppColors.instance.outline, CircleShape)
                                .height(40.dp)
                                .weight(1f)
                                .align(Alignment.CenterVertically),
                            onClick = onDismissClick,
                            enabled = true,
                            colors = ButtonColors.OUTLINED,
                            content = {
                                Text(
                                    text = dismissCta,
                                    color = AppColors.instance.secondaryText,
                                    style = SecondaryTextStyles.instance.hint
                                )
                            }
                        )
                        // This gap sits inside the let block, so it disappears together with the
                        // dismiss button.
                        Spacer(modifier = Modifier.size(16.dp))
                    }
                    // A null cta shows an empty label.
                    ATMButton(
                        modifier = Modifier.weight(1f),
                        onClick = onCtaClick,
                        enabled = true,
                        content = {
                            Text(
                                text = contentModel.cta ?: "",
                                style = TextStyleCatalog(AppColors.instance.primaryText).labelMedium
                            )
                        }
                    )
                }
                // Bottom spacing below the button row, so the buttons do not touch the screen
                // edge.
                Spacer(modifier = Modifier.size(16.dp))
            }
        }
    }
}
