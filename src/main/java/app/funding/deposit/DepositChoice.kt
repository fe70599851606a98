/*
 * Models a deposit as an optional amount plus a frequency, with one subclass per frequency.
 * withAmount and the frequency checks use an exhaustive when over the two subclasses, so adding a
 * subclass forces both to be updated. toParams joins amountText and frequencyName into a flat
 * string map.
 */
package app.funding.deposit

import app.common.PhoneNumberFormatter

sealed class DepositChoice(val amount: Double?) {
    /**
     * A null amount falls back to 0.0, so the text becomes "0.0".
     */
    fun amountText() = (amount ?: 0.0).toString()
    fun frequencyName(): String {
        return when (this) {
            is WeeklyDeposit -> "weekly"
            is OneTimeDeposit -> "one_time"
        }
    }
    fun toParams(): Map<String, String> {
        return mapOf("amount" to amountText(), "frequency" to frequencyName())
    }
    /**
     * Keeps the frequency subclass and replaces only the amount, which may be null.
     */
    fun withAmount(newAmount: Double?): DepositChoice {
        return when (this) {
            is WeeklyDeposit -> WeeklyDeposit(newAmount)
            is OneTimeDeposit -> OneTimeDeposit(newAmount)
        }
    }
    /**
     * Gives null when no amount is set instead of formatting a default.
     */
    fun formattedAmount(): String? {
        return amount?.let { PhoneNumberFormatter.formatInput(it) }
    }
    class WeeklyDeposit(amount: Double?) : DepositChoice(amount)
    class OneTimeDeposit(amount: Double?) : DepositChoice(amount)
}
