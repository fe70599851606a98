/*
 * Renders the confirmation screen for a one-time or weekly deposit from state holders the caller
 * passes in, and reports taps back through callbacks. The function never writes to any of its
 * state: selectedAccount, depositChoice and weeklyDeposit feed the summary rows, and isProcessing
 * only enables or disables the confirm button. Compose recomposes the screen when any of these
 * values change. The headline and the button label use the same three-way choice, and the footer
 * forwards the terms link string to onLinkClick.
 */
package app.obrerel.autodeposit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.atm.atm.features.banklink.models.BankAccount
import com.atm.atm.prod.R
import com.atm.atm.shared.util.spanClickableText
import app.common.PhoneNumberFormatter
import compose.molecule.TopNavBar
import compose.template.CardBaseScreen
import app.funding.deposit.DepositChoice
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.SecondaryTextStyles
import app.theme.AppTypography.TextStyles
import app.ui.atom.ATMButton
import app.ui.atom.NavType.Icon
import app.ui.atom.TwoItemRow
import java.util.Date

/**
 * Every parameter has a default, so the screen renders with no arguments: a weekly deposit of 5.0,
 * no selected account (an empty From row), no existing weekly deposit and the button enabled.
 */
@Composable
fun DepositConfirmScreen(
    onNavigationClick: () -> Unit = {},
    isProcessing: State<Boolean> = mutableStateOf(false),
    selectedAccount: MutableState<BankAccount?> = mutableStateOf(null),
    depositChoice: MutableState<DepositChoice> = mutableStateOf(DepositChoice.WeeklyDeposit(5.0)),
    weeklyDeposit: MutableState<DepositChoice.WeeklyDeposit?> = mutableStateOf(null),
    onLinkClick: (String) -> Unit = {},
    onConfirm: () -> Unit = {}
) {
    // The font family is built again on each recomposition and is shared by both footer spans so
    // the plain and link text match.
    val fontFamily = FontFamily(Font(R.font.inter_regular, FontWeight.Normal))

    CardBaseScreen() {
        Column(modifier = Modifier.statusBarsPadding().navigationBarsPadding()) {
            // Both the back and the menu icon call onNavigationClick, so the caller cannot tell
            // which one was tapped.
            TopNavBar(
                12.dp,
                12.dp,
                startNav = Icon.Back,
                startAction = onNavigationClick,
                endNav = Icon.Menu,
                endAction = onNavigationClick
            )

            // Order matters because OneTimeDeposit is checked first, so a non-null weeklyDeposit
            // never turns a one-time deposit into an update. For example, a WeeklyDeposit choice
            // with weeklyDeposit set shows update_auto_deposit, and the same choice with
            // weeklyDeposit null shows confirm_auto_deposit.
            val title = when {
                depositChoice.value is DepositChoice.OneTimeDeposit -> stringResource(R.string.confirm_deposit)
                weeklyDeposit.value != null -> stringResource(R.string.update_auto_deposit)
                else -> stringResource(R.string.confirm_auto_deposit)
            }
            Text(
                text = title,
                modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                color = AppColors.textPrimary,
                style = AppTypography.TextStyles.headline
            )

            // With no selected account, orEmpty turns the null branchCode into blank text instead
            // of the string "null".
            TwoItemRow(text1 = stringResource(R.string.from), text2 = selectedAccount.value?.branchCode.orEmpty())
            TwoItemRow(text1 = stringResource(R.string.to_cap), text2 = stringResource(R.string.atm_investment_account))
            // A new Date() is taken on each recomposition, so the row shows the current moment
            // rather than a stored transfer date.
            TwoItemRow(text1 = stringResource(R.string.transfer_date), text2 = PhoneNumberFormatter.format(Date()))
            // Any choice that is not a WeeklyDeposit, including OneTimeDeposit, shows the one-time
            // label.
            TwoItemRow(text1 = stringResource(R.string.frequency), text2 = if (depositChoice.value is DepositChoice.WeeklyDeposit) {
                stringResource(R.string.weekly_on_mondays)
            } else stringResource(R.string.one_time))
            // A null from formattedAmount shows as an empty total rather than failing.
            TwoItemRow(text1 = stringResource(R.string.total), text2 = depositChoice.value.formattedAmount().orEmpty(), selected = true)

            // The weighted spacer takes all leftover column height, which pushes the footer and
            // the button to the bottom of the screen.
            Spacer(Modifier.weight(1f))

            Column(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                Text(
                    text = stringResource(R.string.deposit_confirm_footer_blurb_part_1),
                    color = AppColors.textSecondary,
                    style = TextStyles.bodySmall
                )

                // The onClick lambda passes whatever string spanClickableText gives it straight to
                // onLinkClick, so the caller decides how to open the terms link.
                spanClickableText(
                    modifier = Modifier.padding(bottom = 16.dp).wrapContentWidth().align(Alignment.CenterHorizontally),
                    baseStyle = SpanStyle(
                        color = AppColors.textSecondary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = fontFamily
                    ),
                    preText = stringResource(R.string.deposit_confirm_footer_blurb_part_2),
                    clickableText = stringResource(R.string.terms_and_conditions),
                    clickStyle = SpanStyle(
                        color = AppColors.link,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = fontFamily,
                        textDecoration = TextDecoration.Underline
                    ),
                    tag = stringResource(R.string.terms_and_conditions_tag),
                    link = stringResource(R.string.terms_of_service_link),
                    onClick = { link -> onLinkClick(link) }
                )
            }

            // The label repeats the title logic in the same order, so keep the two in step. The
            // button is disabled while isProcessing is true.
            ATMButton(
                content = {
                    val buttonText = when {
                        depositChoice.value is DepositChoice.OneTimeDeposit -> stringResource(R.string.confirm_deposit)
                        weeklyDeposit.value != null -> stringResource(R.string.update_auto_deposit)
                        else -> stringResource(R.string.confirm_auto_deposit)
                    }
                    Text(
                        text = buttonText,
                        color = AppColors.darkSurface,
                        style = SecondaryTextStyles.subtitle
                    )
                },
                onClick = onConfirm,
                enabled = !isProcessing.value
            )

            // Fixed gap under the button so it does not sit against the navigation bar padding.
            Spacer(Modifier.height(16.dp))
        }
    }
}
