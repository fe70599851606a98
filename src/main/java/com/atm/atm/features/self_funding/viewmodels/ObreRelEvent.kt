/*
 * Defines the outcome values the deposit view model posts to the UI, two of them carrying an
 * enabled flag.
 */
package com.atm.atm.features.self_funding.viewmodels

sealed class ObreRelEvent {
    sealed class Outcome : ObreRelEvent() {
        class ToggleStatus(val enabled: Boolean) : Outcome()
        class RecurringDepositStatus(val enabled: Boolean) : Outcome()
        object Reset : Outcome()

        object AccountLoaded: Outcome()
        object Proceed : Outcome()
        object BankAccountRequired: Outcome()
    }
}
