package com.atm.atm.features.get_paid.viewmodels

import l.a.v.d

// Swallows errors of the delayed confirmation.
internal object IgnoreErrorConsumer : d<Throwable> {
    /**
     * Nothing is logged or rethrown, so the state is left unchanged.
     */
    override fun a(throwable: Throwable) {}
}
