/*
 * Lays out a full-screen phone number entry step on a yellow background: a back control, a
 * headline, a phone input field, a bottom "next" button, and a primary button whose loading ring
 * follows isLoading. The caller owns all state as MutableState holders and reads any changes from
 * them. The input field is bound to phoneInput. Tapping the bottom button passes phoneNumber.value
 * to onSubmit. showPhoneNumberEntry forwards a caller's states and callbacks to the screen under
 * different parameter names.
 */
package app.registration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.HeadlineTitleLabelTypography
import app.ui.atom.ATMButton
import app.ui.atom.NavType
import app.ui.atom.TopNav
import app.ui.dimens.ButtonComposables
import app.ui.dimens.rememberButtonStyle
import app.stock.ui.InfoModalListener
import compose.molecule.PhoneNumberInputField
import compose.template.FullScreenTemplate
import com.atm.atm.prod.R

@Composable
fun PhoneNumberEntryScreen(
    isLoading: MutableState<Boolean> = mutableStateOf(false),
    phoneNumber: MutableState<String> = mutableStateOf("not set"),
    phoneInput: MutableState<String?> = mutableStateOf(null),
    onBackClick: () -> Unit = {},
    onSubmit: (String) -> Unit = {},
    infoListener: InfoModalListener? = null
) {
    val noOp = {}
    // Reading isLoading.value here subscribes this composable to the loading state, so each change
    // recomposes the screen and gives both this style and PrimaryButton the new flag.
    val buttonStyle = rememberButtonStyle(
        isLoading.value,
        noOp,
        0f,
        75.dp
    )

    // systemBarsPadding insets the whole template so its content stays clear of the status and
    // navigation bars.
    FullScreenTemplate(
        modifier = Modifier.systemBarsPadding(),
        backgroundColor = AppColors.highlightYellow,
        content = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The back icon sits at the start with a 24dp inset, and tapping it invokes
                // onBackClick unchanged.
                TopNav(
                    modifier = Modifier
                        .padding(start = 24.dp),
                    navType = NavType.Icon.Back,
                    Alignment.CenterStart,
                    onBackClick
                )

                Text(
                    text = stringResource(R.string.enter_your_phone),
                    modifier = Modifier
                        .padding(start = 24.dp, end = 24.dp, bottom = 20.dp),
                    style = HeadlineTitleLabelTypography(AppColors.deepGreen).headlineSmall,
                )

                // The field reads and writes phoneInput, while the submit action below reads
                // phoneNumber, so the two states are separate holders. infoListener may be null.
                PhoneNumberInputField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                    text = phoneInput,
                    callback = infoListener
                )
                // The weighted spacer takes all leftover column height, which pushes the next
                // button and the bottom margin to the bottom of the screen.
                Spacer(modifier = Modifier.weight(1f))
                /* Bottom Continue Button */
                ATMButton(
                    content = { buttonLambda.invoke(this) },
                    onClick = { onSubmit.invoke(phoneNumber.value) },
                    enabled = true,
                )

                // Keeps a fixed 24dp gap between the next button and the bottom edge.
                Spacer(modifier = Modifier.height(24.dp))
            }
            ButtonComposables.PrimaryButton(
                isLoading.value,
                buttonStyle,
                Modifier.align(Alignment.TopCenter),
                loadingRingColor = AppColors.tertiaryText,
                buttonColor = AppColors.unsetTint3
            )
        },
    )
}

/**
 * The phone number entry screen under the names PhoneNumberEntryFragment gives its states and
 * callbacks.
 */
@Composable
fun showPhoneNumberEntry(
    referralLoadingState: MutableState<Boolean>,
    numberState: MutableState<String>,
    referrerNameState: MutableState<String?>,
    onCloseClicked: () -> Unit,
    onPhoneNumberChanged: (String) -> Unit,
    listener: InfoModalListener?
) = PhoneNumberEntryScreen(
    isLoading = referralLoadingState,
    phoneNumber = numberState,
    phoneInput = referrerNameState,
    onBackClick = onCloseClicked,
    onSubmit = onPhoneNumberChanged,
    infoListener = listener
)
