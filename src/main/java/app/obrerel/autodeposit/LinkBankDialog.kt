/*
 * Renders a full card that asks the user to link a primary bank. One column stacks a header bar, a
 * headline and subheadline, a centred illustration, a lock-icon footer note and a link button. The
 * screen keeps no state of its own. The caller supplies onDismiss, which both header icons call,
 * and onLink, which only the bottom button calls. Both callbacks default to no-ops, so the card
 * still renders with nothing wired up.
 */
package app.obrerel.autodeposit

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import compose.template.CardBaseScreen

import com.atm.atm.prod.R

import app.ui.atom.ATMButton
import app.ui.atom.NavType

import app.theme.AppColors
import app.theme.AppTypography
import app.theme.SecondaryTextStyles

import compose.molecule.TopNavBar

/** Card screen asking the user to link a primary bank; both header icons dismiss it. */
@Composable
fun LinkBankDialog(
    onDismiss: () -> Unit = {},
    onLink: () -> Unit = {},
) {
    CardBaseScreen {
        // Status and navigation bar insets pad the column so the top bar and the bottom button
        // stay clear of the system bars.
        Column(modifier = Modifier.statusBarsPadding().navigationBarsPadding()) {
            // Arguments are positional: two 12 dp values, then the back icon and its action, then
            // the close icon and its action, with the same callback passed both times.
            TopNavBar(
                12.dp,
                12.dp,
                NavType.Icon.Back,
                onDismiss,
                NavType.Icon.Close,
                onDismiss,
            )
            Text(
                text = stringResource(R.string.link_your_primary_bank),
                modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 16.dp),
                color = AppColors.text,
                style = AppTypography.TextStyles.headline,
            )
            Text(
                text = stringResource(R.string.connect_your_bank_to_fund_your_portfolio),
                modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                color = AppColors.text,
                style = AppTypography.TextStyles.subheadline,
            )
            // This spacer and the one after the illustration each have weight 1, so they split any
            // free column height equally and the image sits midway between the subheadline and the
            // footer row.
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(2131231392),
                contentDescription = stringResource(R.string.ant_debit_card_content_desc),
                modifier = Modifier
                    .padding(start = 28.dp, top = 16.dp, end = 28.dp, bottom = 16.dp)
                    .align(Alignment.CenterHorizontally),
                contentScale = ContentScale.FillWidth,
            )
            Spacer(modifier = Modifier.weight(1f))
            // The 48 dp side padding narrows the footer row. Inside it the lock icon is fixed at
            // 24 dp and vertically centred, and the text starts 16 dp after it.
            Row(
                modifier = Modifier
                    .padding(start = 48.dp, end = 48.dp, bottom = 16.dp)
                    .align(Alignment.CenterHorizontally),
            ) {
                Image(
                    painter = painterResource(2131231272),
                    contentDescription = stringResource(R.string.lock_content_desc),
                    modifier = Modifier.size(24.dp).align(Alignment.CenterVertically),
                    contentScale = ContentScale.FillWidth,
                )
                Text(
                    text = stringResource(R.string.self_funding_link_bank_footer_blurb),
                    modifier = Modifier.padding(start = 16.dp),
                    color = AppColors.text,
                    style = SecondaryTextStyles.subtitle,
                )
            }
            ATMButton(onClick = onLink) {
                Text(text = stringResource(R.string.link_bank))
            }
            // As the last item in the column, this keeps 16 dp between the button and the bottom
            // of the card.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
