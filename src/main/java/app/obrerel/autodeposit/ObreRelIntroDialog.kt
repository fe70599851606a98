/*
 * Lays out an introductory card: a header with only a close icon, a headline and blurb, a
 * size-capped illustration, then a second image, a centred footer note and a get-started button
 * pushed to the bottom. Like the link-bank card it holds no state. onDismiss is reached only
 * through the close icon and onGetStarted only through the button, and both default to no-ops.
 * Unlike that card, this column adds no system-bar inset padding.
 */
package app.obrerel.autodeposit

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import compose.template.CardBaseScreen

import com.atm.atm.prod.R

import app.ui.atom.ATMButton
import app.ui.atom.NavType

import app.theme.AppColors
import app.theme.AppTypography
import app.theme.SecondaryTextStyles

import compose.molecule.TopNavBar

/** Card screen introducing self funding; the close icon dismisses it. */
@Composable
fun ObreRelIntroDialog(
    onDismiss: () -> Unit = {},
    onGetStarted: () -> Unit = {},
) {
    CardBaseScreen {
        Column {
            // Only the end icon and end action are passed, by name, so the start slot takes
            // whatever TopNavBar uses by default.
            TopNavBar(
                12.dp,
                12.dp,
                endNav = NavType.Icon.Close,
                endAction = onDismiss,
            )
            Text(
                text = stringResource(R.string.grow_your_portfolio),
                modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 16.dp),
                color = AppColors.text,
                style = AppTypography.TextStyles.headline,
            )
            Text(
                text = stringResource(R.string.grow_your_portfolio_blurb),
                modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                color = AppColors.text,
                style = AppTypography.TextStyles.subheadline,
            )
            Image(
                painter = painterResource(2131231410),
                contentDescription = stringResource(R.string.ant_magnet_money_content_desc),
                modifier = Modifier
                    .sizeIn(0.dp, 0.dp, 400.dp, 262.dp)
                    .padding(start = 24.dp, top = 32.dp, end = 24.dp, bottom = 16.dp)
                    .align(Alignment.CenterHorizontally),
                contentScale = ContentScale.FillWidth,
            )
            // This is the only weighted item in the column, so all free height gathers here and
            // pushes the second image, the footer text and the button toward the bottom.
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(2131231465),
                contentDescription = stringResource(R.string.bank_to_atm_content_desc),
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .align(Alignment.CenterHorizontally),
                contentScale = ContentScale.FillWidth,
            )
            // Centre alignment lines this note up under the horizontally centred image above it.
            Text(
                text = stringResource(R.string.grow_your_portfolio_footer_blurb),
                modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 16.dp),
                color = AppColors.text,
                textAlign = TextAlign.Center,
                style = SecondaryTextStyles.subtitle,
            )
            ATMButton(onClick = onGetStarted) {
                Text(text = stringResource(R.string.get_started))
            }
            // Keeps 16 dp between the button and the bottom of the card.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
