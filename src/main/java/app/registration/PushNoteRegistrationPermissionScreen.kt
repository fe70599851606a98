/*
 * A composable permission prompt that stacks a headline, an explanatory blurb, a looping Lottie
 * animation and two buttons in one centred column over a full-screen template. It keeps no state
 * of its own; both taps go straight to the lambdas the caller passes in. Two equal weighted
 * spacers share the free height, which keeps the animation between the text block and the buttons
 * at every screen size.
 */
package app.registration

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.config.LottieAssets
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.atom.ATMButton
import app.ui.atom.ButtonColors
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.atm.atm.prod.R
import compose.template.FullScreenTemplate

/**
 * Both lambdas default to empty, so with no arguments the buttons render but a tap does nothing.
 */
@Composable
fun PushNoteRegistrationPermissionScreen(
    allowButtonLambda: () -> Unit = {},
    skipButtonLambda: () -> Unit = {}
) {
    // The composition loads from the asset asynchronously and its value is null until loading
    // finishes, so the animation area stays blank at first and fills in on recomposition.
    val lottieComp by rememberLottieComposition(LottieCompositionSpec.Asset(LottieAssets.homeIcon))
    val defColors = AppColors
    FullScreenTemplate(
        modifier = Modifier.background(defColors.primaryText),
    ) {
        // The bar paddings keep text and buttons clear of the status and navigation bars, while
        // the background set on the template still fills behind them.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .statusBarsPadding()
                .navigationBarsPadding(),
        ) {
            Spacer(modifier = Modifier.height(50.dp))
            Text(
                text = stringResource(id = R.string.earn_more_exclamation),
                color = defColors.unsetTint2,
                modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                style = AppTypography.TextStyles.headline,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(id = R.string.push_note_perms_blurb),

                color = defColors.unsetTint2,
                modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                style = AppTypography.TextStyles.labelLarge,
                textAlign = TextAlign.Center
            )
            // Together with the spacer below the animation, this gets equal weight, so the
            // leftover height is split evenly; with 200dp free, each spacer gets 100dp.
            Spacer(modifier = Modifier.weight(1f))

            LottieAnimation(
                composition = lottieComp,
                modifier = Modifier.Companion.height(240.dp),
                iterations = LottieConstants.IterateForever
            )

            Spacer(modifier = Modifier.weight(1f))
            // This button takes the outlined colour set, while the skip button below falls back to
            // whatever default ATMButton uses.
            ATMButton(
                onClick = allowButtonLambda,
                colors = ButtonColors.OutlinedButtonColors.OUTLINED,
                content = app.registration.allowButtonLambda
            )
            Spacer(modifier = Modifier.height(12.dp))
            // UI tests can find this button by the "btn_login" tag, and its 12dp bottom padding
            // adds to the 12dp spacer above it.
            ATMButton(
                modifier = Modifier
                    .padding(bottom = 12.dp)
                    .testTag("btn_login"),
                onClick = skipButtonLambda,
                content = app.registration.skipButtonLambda
            )
        }
    }
}
