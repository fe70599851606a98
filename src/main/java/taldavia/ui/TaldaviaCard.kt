/*
 * Draws a fixed-height promotional card. A text column on the left shows the formatted amount in a
 * prompt, a no-purchase line and a rounded "get started" pill. A looping Lottie animation sits on
 * the right. The caller's onClick is attached to both the outer Box and the inner Row, each with
 * its own ripple and interaction source. The file-wide suppression applies to every call below.
 */
@file:Suppress("DEPRECATION_ERROR")

package taldavia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.PhoneNumberFormatter
import app.config.LottieAssets
import app.theme.AppColors
import app.theme.LabelTypography
import app.theme.TextStyleCatalog
import app.theme.TitleBodyTypography
import com.atm.atm.prod.R
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun TaldaviaCard(amount: Double, onClick: () -> Unit = {}) {
    // Padding is applied before clickable, so the 24dp horizontal margins are outside the tappable
    // area.
    Box(
        modifier = Modifier.padding(horizontal = 24.dp).clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = rememberRipple(),
            onClick = onClick,
        ),
    ) {
        // The 107dp height matches the animation size, so the animation fills the card vertically.
        Card(
            modifier = Modifier.height(107.dp).fillMaxWidth(),
            shape = RoundedCornerShape(CornerSize(8.dp)),
            backgroundColor = AppColors.cardBackground,
            elevation = 10.dp,
        ) {
            // This nested clickable covers the whole card content. Taps on the card are handled
            // here first, so this Row's ripple is the one shown.
            Row(
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(),
                    onClick = onClick,
                ),
            ) {
                // weight(1f) gives the text column all the width left after the 107dp animation.
                Column(modifier = Modifier.weight(1f).padding(start = 16.dp, top = 14.dp, bottom = 12.dp)) {
                    // The amount is formatted first and then passed as the format argument of the
                    // string resource.
                    Text(
                        stringResource(R.string.enter_to_win_x, PhoneNumberFormatter.formatAmount(amount)),
                        style = TitleBodyTypography(AppColors.deepGreen).titleLarge,
                    )
                    Spacer(modifier = Modifier.size(6.dp))
                    Text(
                        stringResource(R.string.no_purchase_required),
                        style = TextStyleCatalog(AppColors.deepGreen).bodyMedium,
                    )
                    Spacer(modifier = Modifier.size(8.dp))
                    // Clip comes before background so the fill is circular, and padding comes
                    // after so it insets the text inside the pill.
                    Text(
                        stringResource(R.string.get_started),
                        modifier = Modifier.clip(CircleShape).background(AppColors.pillBackground)
                            .padding(horizontal = 8.dp, vertical = 2.dp),
                        style = LabelTypography(AppColors.unsetTint2).bodySmall,
                    )
                }
                // The composition loads from the asset file, and the delegate re-reads it once
                // loading finishes.
                val composition by rememberLottieComposition(LottieCompositionSpec.Asset(LottieAssets.antTicket))
                // IterateForever keeps the animation looping for as long as the card is shown.
                LottieAnimation(composition, modifier = Modifier.size(107.dp).padding(end = 8.dp), iterations = LottieConstants.IterateForever)
            }
        }
    }
}
