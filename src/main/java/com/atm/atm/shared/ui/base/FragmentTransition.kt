/*
 * Fixed set of transition choices that openFragment passes to the host's navigateAndPop, so a when
 * over it can be exhaustive.
 */
package com.atm.atm.shared.ui.base

sealed class FragmentTransition {
    object SlideInBottomShort : FragmentTransition()

    object Fade : FragmentTransition()

    object SlideInBottom : FragmentTransition()

    object None : FragmentTransition()

    object SlideFromLeft : FragmentTransition()

    object SlideFromRight : FragmentTransition()
}
