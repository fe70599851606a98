/*
 * Renders a scrollable promotion screen inside a yellow full-screen template. A 320 dp looping
 * Lottie animation forms the header, with a close nav bar and a formatted amount headline layered
 * over it. Below the header come body text built from the amount and end date, three full-width
 * offer buttons, footer text and a rules button. The only state kept here is the scroll position
 * and the loaded animation, and every click is passed out through a callback that defaults to
 * doing nothing.
 */
package app.taldavia

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.atom.AppButton
import app.ui.atom.NavType
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import app.common.PhoneNumberFormatter as AmountFormatter
import app.config.LottieAssets
import compose.molecule.TopNavBar
import compose.template.FullScreenTemplate
import app.theme.AppColors
import app.theme.DisplayHeadlineTypography
import app.theme.TitleBodyTypography

/**
 * Taldavia screen.
 *
 * Scrollable screen with a Lottie header that carries the NavBar and the
 * amount headline, followed by body text, offer buttons, a footer text
 * and the official rules button.
 */
@Composable
fun TaldaviaScreen(
    amount: Double,
    endDate: String,
    onBackClick: () -> Unit = {},
    onSurveysClick: () -> Unit = {},
    onGamesClick: () -> Unit = {},
    onPartnerOfferClick: () -> Unit = {},
    onOfficialRulesClick: () -> Unit = {},
) {
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp

    // The single Column inside the template scrolls as a whole. Its scroll state is remembered, so
    // the position survives recomposition, and the header therefore scrolls away with the rest of
    // the content rather than staying pinned.
    FullScreenTemplate(
        backgroundColor = AppColors.highlightYellow,
    ) {
        // Scrollable content
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        ) {
            // 1. Lottie header
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(320.dp),
            ) {
                // The composition is remembered across recompositions, so the asset is not
                // reloaded on each one. The delegate re-reads the state, so the animation appears
                // as soon as loading finishes.
                val composition by rememberLottieComposition(LottieCompositionSpec.Asset(LottieAssets.antFortune))
                // Box stacks its children in order, so the animation is drawn first and the header
                // Column below is painted over it. Crop fills the full width and the fixed 320 dp
                // height, cutting off any overflow.
                LottieAnimation(
                    composition = composition,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(320.dp),
                    iterations = LottieConstants.IterateForever,
                    contentScale = ContentScale.Crop,
                )

                // 2. Header content on top of the animation
                Column(
                    modifier = Modifier.statusBarsPadding(),
                ) {
                    // Only the overlay Column takes status bar padding, so the animation still
                    // extends behind the status bar while the nav bar and headline start below it,
                    // offset a further 16 dp.
                    Spacer(modifier = Modifier.size(16.dp))

                    // 3. NavBar
                    TopNavBar(
                        12.dp,
                        12.dp,
                        NavType.Icon.Close,
                        onBackClick,
                        null,
                        null,
                    )

                    // 4. Amount headline
                    Text(
                        text = stringResource(
                            com.atm.atm.prod.R.string.atm_x_taldavia,
                            AmountFormatter.formatAmount(amount),
                        ),
                        style = DisplayHeadlineTypography(AppColors.unsetTint2).headlineM,
                        modifier = Modifier.padding(start = 24.dp),
                    )
                }
            }

            // The body text formats the amount the same way as the headline, so both show the same
            // value. It passes endDate to the string unchanged.
            Spacer(modifier = Modifier.size(32.dp))

            // 5. Body text
            Text(
                text = stringResource(
                    com.atm.atm.prod.R.string.atm_taldavia_body,
                    AmountFormatter.formatAmount(amount),
                    endDate,
                ),
                style = TitleBodyTypography().titleL,
                modifier = Modifier.padding(start = 24.dp, end = 24.dp),
            )

            // The three offer buttons share identical settings apart from their callback and
            // label, and they are separated by 8 dp gaps.
            Spacer(modifier = Modifier.size(30.dp))

            // 6. Offer section (CTAs)
            AppButton(
                onClick = onSurveysClick,
                fullWidth = true,
                trailingIcon = false,
            ) {
                Text(text = stringResource(com.atm.atm.prod.R.string.take_surveys))
            }
            Spacer(modifier = Modifier.size(8.dp))
            AppButton(
                onClick = onGamesClick,
                fullWidth = true,
                trailingIcon = false,
            ) {
                Text(text = stringResource(com.atm.atm.prod.R.string.play_games))
            }
            Spacer(modifier = Modifier.size(8.dp))
            AppButton(
                onClick = onPartnerOfferClick,
                fullWidth = true,
                trailingIcon = false,
            ) {
                Text(text = stringResource(com.atm.atm.prod.R.string.partner_offers))
            }

            Spacer(modifier = Modifier.size(32.dp))

            // 7. Footer text
            Text(
                text = stringResource(com.atm.atm.prod.R.string.atm_taldavia_footer),
                style = TitleBodyTypography().titleL,
                modifier = Modifier.padding(start = 24.dp, end = 24.dp),
            )

            // This is the only button that sets trailingIcon to true, which sets it apart from the
            // three offer buttons above.
            Spacer(modifier = Modifier.size(32.dp))

            // 8. Official rules button
            AppButton(
                onClick = onOfficialRulesClick,
                fullWidth = true,
                trailingIcon = true,
            ) {
                Text(text = stringResource(com.atm.atm.prod.R.string.official_rules))
            }

            // The trailing 16 dp spacer keeps the last button from sitting flush against the
            // bottom edge when the list is scrolled to its end.
            Spacer(modifier = Modifier.size(16.dp))
        }
    }
}
