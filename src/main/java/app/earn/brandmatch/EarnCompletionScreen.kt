/*
 * Shows the reward confirmation for a finished data-sharing flow. It takes the earned amount from
 * the AddDataResponse.CompleteAddData state and passes button taps back through two callbacks. A
 * full-screen column stacks a congratulation block, a credit notice and two buttons, with
 * equal-weight spacers centering the block. The amount is shown in a TickerView hosted through
 * AndroidView. TickerViewFactory builds that view once, showing a formatted zero, and the update
 * lambda then sets the real amount with animation, so the figure scrolls from zero up to the
 * value.
 */
package app.earn.brandmatch

import android.content.Context
import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import app.theme.AppColors
import app.theme.HeadlineTitleLabelTypography
import app.theme.TextStyleCatalog
import app.theme.TitleBodyTypography
import app.ticker.TickerCharacterLists
import app.ui.atom.ButtonColors
import app.common.PhoneNumberFormatter
import com.atm.atm.features.earn.viewmodels.AddDataResponse
import com.atm.atm.prod.R
import app.ui.util.dpToPxFloat
import com.robinhood.ticker.TickerView
import compose.molecule.TwoButtonStack

@Composable
fun EarnCompletionScreen(
    state: AddDataResponse.CompleteAddData,
    onSeeRewards: () -> Unit = {},
    onClose: () -> Unit = {},
) {
    // Fills the whole screen with the primaryText color as the background, and every text drawn on
    // it uses unsetTint2.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.instance.primaryText),
        verticalArrangement = Arrangement.Top,
    ) {
        Spacer(modifier = Modifier.size(16.dp))

        // This spacer and the one after the amount block both have weight 1f, so the leftover
        // height is split evenly and the block sits midway between the top inset and the credit
        // notice.
        Spacer(modifier = Modifier.weight(1f))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.congratulations),
                style = HeadlineTitleLabelTypography(textColor = AppColors.instance.unsetTint2).headlineSmall,
            )

            Text(
                text = stringResource(R.string.you_just_earned).uppercase(),
                modifier = Modifier.padding(top = 16.dp),
                style = TextStyleCatalog(textColor = AppColors.instance.unsetTint2).bodyMedium,
            )

            // The factory runs once, when the view is first created. The trailing update lambda
            // runs after it and again on recomposition, so a new state.amount re-animates the
            // existing ticker instead of rebuilding it.
            AndroidView(
                factory = TickerViewFactory,
                modifier = Modifier
                    .wrapContentWidth()
                    .height(66.dp),
            ) {
                // Passing true animates the change, scrolling from the zero set by the factory, or
                // from the previous amount, to state.amount. Both values go through the same
                // PhoneNumberFormatter call, so their text formats match.
                it.setText(PhoneNumberFormatter.instance.format(state.amount, true), true)
            }

            Text(
                text = stringResource(R.string.for_sharing_your_data).uppercase(),
                modifier = Modifier.padding(top = 16.dp),
                style = TextStyleCatalog(textColor = AppColors.instance.unsetTint2).bodyMedium,
            )
        }

        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = stringResource(R.string.your_account_with_be_credited_shortly),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 24.dp, end = 24.dp),
            textAlign = TextAlign.Center,
            style = TitleBodyTypography(textColor = AppColors.instance.unsetTint2).bodyLarge,
        )

        Spacer(modifier = Modifier.size(16.dp))

        // Both buttons are always enabled. The first uses the outlined colors and fires
        // onSeeRewards, the second fires onClose, and their labels come from
        // EarnCompletionLambdas.
        TwoButtonStack(
            modifier = Modifier,
            firstEnabled = true,
            firstColors = ButtonColors.OutlinedButtonColors.OUTLINED,
            firstOnClick = onSeeRewards,
            firstButtonContent = EarnCompletionLambdas.seeRewardsLambda,
            secondEnabled = true,
            secondOnClick = onClose,
            secondButtonContent = EarnCompletionLambdas.closeLambda,
        )
    }
}

// Builds the animated amount ticker, starting at zero.
private object TickerViewFactory : Function1<Context, TickerView> {
    override fun invoke(context: Context): TickerView {
        val tickerView = TickerView(context)

        with(tickerView) {
            // Gives the ticker the character sequence it scrolls through, taken from
            // TickerCharacterLists.numberList().
            setCharacterLists(TickerCharacterLists.numberList())
            // Converts 56 dp to pixels with the view's resources, so the glyph size follows screen
            // density.
            setTextSize(dpToPxFloat(56f, resources))
            setTextColor(Color.WHITE)
            // Waits 500 ms before each text change starts animating.
            setAnimationDelay(500)
            setTypeface(ResourcesCompat.getFont(context, R.font.montserrat_bold))
            // Sets the first text before any amount is known, so the first update has a value to
            // animate away from.
            setText(PhoneNumberFormatter.instance.format(0.0, true), true)
        }

        return tickerView
    }
}
