package com.atm.atm.features.dashboard.activities

/**
 * Sealed, so a when over Default and Alternate needs no else branch.
 */
sealed class ATMInfoModalType2 {
    object Default : ATMInfoModalType2()

    object Alternate : ATMInfoModalType2()
}
