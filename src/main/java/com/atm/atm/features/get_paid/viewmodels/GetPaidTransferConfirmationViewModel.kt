/*
 * Callers read a Boolean holder through getConfirmationState, and scheduleConfirmation builds a
 * chain from Unit with a three-second argument whose consumer calls b(true) on that holder.
 */
package com.atm.atm.features.get_paid.viewmodels

import android.content.res.Resources

import androidx.lifecycle.ViewModel
import androidx.lifecycle.p_2

import java.util.concurrent.TimeUnit

import l.a.o_2
import l.a.v.d

class GetPaidTransferConfirmationViewModel(resources: Resources) : ViewModel() {

    private val disposables = l.a.u.b()
    private val confirmationState = p_2<Boolean>()

    fun getConfirmationState(): p_2<Boolean> {
        return confirmationState
    }

    fun scheduleConfirmation() {
        // The consumer ignores the Unit value and writes only true, and IgnoreErrorConsumer is
        // passed for errors.
        disposables.b(o_2.a(Unit)
                .a(3L, TimeUnit.SECONDS)
                .a(l.a.t.b.a.a())
                .b(l.a.z.a.b())
                .a(d<Unit> { getConfirmationState().b(true)
                }, IgnoreErrorConsumer))


    }

}
