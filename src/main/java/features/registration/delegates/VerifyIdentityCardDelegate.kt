/*
 * Renders and drives the identity-verification form in a RecyclerView: the delegate inflates the
 * card layout and binds each VerifyIdentityCardListItem to a holder. The holder fills first name,
 * last name, birth date and gender from item.user and wires the buttons to the item's callbacks.
 * It also registers itself as the PickerSelectionCallback for both the birth-date picker and the
 * gender picker. Picker events report back through the stored onRetry callback. Continue sends the
 * fields to item.onContinue only once every input validates.
 */
package features.registration.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapter.delegate.ListItem
import adapter.delegate.ViewTypeDelegate
import app.common.PhoneNumberFormatter
import app.ui.binding.VerifyIdentityCardBinding
import app.verification.VerifyIdentityCardListItem
import com.atm.atm.features.registration.activities.RegistrationActivity
import com.atm.atm.prod.R
import state.PickerSelectionCallback
import state.UiState
import java.text.SimpleDateFormat
import java.util.Locale

class VerifyIdentityCardDelegate : ViewTypeDelegate {
    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val view = VerifyIdentityCardBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return VerifyIdentityCardViewHolder(view)
    }

    /**
     * Both casts assume this delegate is registered only for VerifyIdentityCardListItem with its
     * own holder; any other pair throws ClassCastException.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int) {
        (holder as VerifyIdentityCardViewHolder).bind(item as VerifyIdentityCardListItem)
    }

    class VerifyIdentityCardViewHolder(val binding: VerifyIdentityCardBinding) : RecyclerView.ViewHolder(binding.root), PickerSelectionCallback {

        private var onNext: (() -> Unit)? = null
        /**
         * Holds item.onBirthdayPickerClosed from the latest bind, because the picker callbacks
         * below receive no item and must still reach it.
         */
        private var onRetry: (() -> Unit)? = null

        fun bind(item: VerifyIdentityCardListItem) {
            onNext = item.onBirthdayInputClicked
            onRetry = item.onBirthdayPickerClosed

            binding.flBack.setOnClickListener {
                this.onBackClicked(it)
            }

            binding.tvINeedHelp.setOnClickListener {
                item.onHelp()
            }

            binding.btnContinue.setOnClickListener {
                this.submitDetails(item, it)
            }

            binding.inputFirstName.configure(
                item.user?.firstName,
                binding.root.resources.getString(R.string.legal_first_name_asterisk),
                binding.root.resources.getString(R.string.enter_legal_first_name),
                true
            ) {
                // Do nothing...
            }
            binding.inputLastName.configure(
                item.user?.lastName,
                binding.root.resources.getString(R.string.legal_last_name_asterisk),
                binding.root.resources.getString(R.string.enter_legal_last_name),
                true
            ) {
                // Do nothing...
            }
            // The stored birth date is shown through PhoneNumberFormatter.formatDate. A click
            // reports to the item, reveals the picker and registers this holder as its callback.
            binding.inputDob.configure(
                item.user?.dob?.let { PhoneNumberFormatter.formatDate(it) },
                binding.root.resources.getString(R.string.date_of_birth_asterisk),
                binding.root.resources.getString(R.string.enter_birth_date),
                true,
                {
                    item.onBirthdayInputClicked()
                    binding.birthdatePicker.visibility = View.VISIBLE
                    binding.birthdatePicker.setup(this, true)
                },
                {
                    item.onBirthdayInfoClicked()
                }
            )
            binding.inputGender.setup(
                binding.root.resources.getString(R.string.gender_asterisk),
                binding.root.resources.getString(R.string.select_gender),
                this) {
                item.onGenderInfoClicked()
            }

            // Key actions on each input: move on to the next input while it is empty...
            binding.inputFirstName.setOnKeyListener {
                if (binding.inputLastName.getText().isNullOrEmpty()) {
                    binding.inputLastName.requestInputFocus()
                } else {
                    binding.inputFirstName.hideKeyboard()
                }
            }

            binding.inputLastName.setOnKeyListener {
                binding.inputLastName.hideKeyboard()
                // The keyboard is always hidden first; focus moves to the birth date only while it
                // is still empty.
                if (binding.inputDob.inputText.isNullOrEmpty()) {
                    binding.inputDob.focusInput()
                }
            }
        }

        /**
         * Assumes the root view's context is a RegistrationActivity; any other context makes the
         * cast throw.
         */
        private fun onBackClicked(view: View) {
            (binding.root.context as RegistrationActivity).onBackPressed()
        }

        /**
         * Parses the shown text as US-English "MMMM d, yyyy", e.g. "March 5, 1990", then passes
         * its epoch millis to formatDate. Unparsable text yields null instead of throwing.
         */
        private fun formatBirthdate(s: String): String? {
            val date = runCatching { SimpleDateFormat("MMMM d, yyyy", Locale.US).parse(s) }.getOrNull()
            return date?.time?.let { PhoneNumberFormatter.formatDate(it) }
        }

        private fun submitDetails(item: VerifyIdentityCardListItem, view: View) {
            if (isFormValid()) {
                item.onContinue(
                    binding.inputFirstName.getText(),
                    binding.inputLastName.getText(),
                    binding.inputDob.inputText?.let { formatBirthdate(it) },
                    binding.inputGender.getSelectedText()
                )
            }
        }

        fun isFormValid(): Boolean {
            // Building the list first runs all four validate calls, so later fields are still
            // validated after an earlier one fails. For example, empty first name and gender give
            // [false, true, true, false], so none finds a false and the result is false.
            return listOf(
                binding.inputFirstName.validate(),
                binding.inputLastName.validate(),
                binding.inputDob.validate(),
                binding.inputGender.validate()
            ).none { !it }
        }

        override fun onClear() {
            onRetry?.invoke()
            // Hides the picker that a click on the date field made visible.
            binding.birthdatePicker.visibility = View.GONE
        }

        override fun onItemSelected(state: UiState?, itemSelected: String) {
            // Empty is treated as a finished date pick: the picker is reported closed and the
            // chosen text is written into the date field. Ready moves focus on to the gender
            // picker, and any other state is ignored.
            if (state == UiState.Empty) {
                onRetry?.invoke()
                binding.inputDob.setText(itemSelected)
            } else if (state == UiState.Ready) {
                binding.inputGender.requestPickerFocus()
            }
        }

        override fun showUnderageError() {
            onRetry?.invoke()
            // After the picker rejects an underage date, the date input is validated again once
            // the picker is reported closed.
            binding.inputDob.validate()
        }

        override fun onCancel() {
           // Cancelling only reports the picker closed and leaves the date field and picker
           // visibility untouched.
           onRetry?.invoke()
        }
    }
}
