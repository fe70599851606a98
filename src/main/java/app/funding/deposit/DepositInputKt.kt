/*
 * Composable deposit form that edits a shared DepositChoice state through a currency text field
 * and two rows of toggle buttons. The typed text lives in a remembered local state. Each
 * recomposition parses it and writes any differing amount back into choice, keeping the subtype.
 * Preset buttons set the text and the amount together, the custom button clears both, and the
 * frequency buttons swap the subtype but keep the amount. onAmountEntered fires only from the
 * field's done action.
 */
package app.funding.deposit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.funding.deposit.DepositChoice.OneTimeDeposit
import app.funding.deposit.DepositChoice.WeeklyDeposit
import app.ui.buttons.SelectableButton
import com.atm.atm.prod.R
import compose.molecule.CurrencyInputField
import app.common.PhoneNumberFormatter

@Composable
fun DepositInput(
    modifier: Modifier = Modifier,
    choice: MutableState<DepositChoice> = mutableStateOf(WeeklyDeposit(5.0)),
    hint: MutableState<String?> = mutableStateOf(null),
    suppressCallback: State<Boolean> = mutableStateOf(false),
    onAmountEntered: () -> Unit = {}
) {
    // Seeded once from the incoming amount, or from 5.0 when that amount is null, and then kept
    // across recompositions regardless of later changes to choice.
    val amountText = remember { mutableStateOf<String?>(PhoneNumberFormatter.formatInput(choice.value.amount ?: 5.0)) }

    // Keep the selected choice's amount in sync with the typed text
    if (amountText.value != null &&
        PhoneNumberFormatter.parseAmount(amountText.value!!) != choice.value.amount) {
        // This write happens during composition, so it triggers another recomposition. On that
        // pass the parsed value equals the stored amount and the condition is false, so the loop
        // stops.
        choice.value = choice.value.withAmount(PhoneNumberFormatter.parseAmount(amountText.value!!))
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The text and hint states are passed in whole, so edits in the field recompose this form.
        // onDone calls back only for non-blank text while suppressCallback is false.
        CurrencyInputField(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(top = 16.dp, bottom = 24.dp),
            text = amountText,
            textAfter = hint,
            onDone = {
                if (amountText.value?.isNotBlank() == true && !suppressCallback.value)
                    onAmountEntered()
            })
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Highlighted only when the amount is exactly 5.0. The click updates the text and the
            // amount together so that the sync check above sees them agree.
            SelectableButton(
                modifier = Modifier.weight(1f),
                filled = choice.value.amount == 5.0,
                text = stringResource(id = R.string.five_dollars),
                onClick = {
                    amountText.value = "$5.00"
                    choice.value = choice.value.withAmount(5.0)
                })
            Spacer(modifier = Modifier.size(16.dp))
            SelectableButton(
                modifier = Modifier.weight(1f),
                filled = choice.value.amount == 10.0,
                text = stringResource(id = R.string.ten_dollars),
                onClick = {
                    amountText.value = "$10.00"
                    choice.value = choice.value.withAmount(10.0)
                })
            Spacer(modifier = Modifier.size(16.dp))
            // Highlighted for any amount other than 5.0 or 10.0, including null. Clicking it
            // empties the text and sets the amount to null.
            SelectableButton(
                modifier = Modifier.weight(1f),
                filled = choice.value.amount != 5.0 && choice.value.amount != 10.0,
                text = stringResource(id = R.string.custom),
                onClick = {
                    amountText.value = ""
                    choice.value = choice.value.withAmount(null)
                })
        }
        Spacer(modifier = Modifier.size(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The frequency buttons replace the subclass and carry the current amount over
            // unchanged.
            SelectableButton(
                modifier = Modifier.weight(1f),
                filled = choice.value is WeeklyDeposit,
                text = stringResource(id = R.string.weekly),
                onClick = { choice.value = WeeklyDeposit(choice.value.amount) })
            Spacer(modifier = Modifier.size(16.dp))
            SelectableButton(
                modifier = Modifier.weight(1f),
                filled = choice.value is OneTimeDeposit,
                text = stringResource(id = R.string.one_time),
                onClick = { choice.value = OneTimeDeposit(choice.value.amount) })
        }
    }
}
