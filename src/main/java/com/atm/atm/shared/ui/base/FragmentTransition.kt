package com.atm.atm.shared.ui.base

/**
 * Sealed, so a when over the six transitions needs no else branch.
 */
sealed class FragmentTransition {
    object Variant1 : FragmentTransition()

    object Variant2 : FragmentTransition()

    object Variant3 : FragmentTransition()

    object Variant4 : FragmentTransition()

    object Variant5 : FragmentTransition()

    object Variant6 : FragmentTransition()
}
