/*
 * Two extensions on f8.a_2. The second routes through the first with the same scheduler, then
 * applies w() and asserts a non-null result.
 */
package app.rx

import rr.d_2
import rr.f_2
import sp.c_2
import sp.n_2
import sp.o

fun f8.a_2.toCompletableOn(scheduler: n_2 = nq.a_2.c()): c_2 {
    return d_2.a(this.k(), f_2.d(scheduler))
}

fun f8.a_2.toMaybeOn(scheduler: n_2 = nq.a_2.c()): o {
    return toCompletableOn(scheduler = scheduler).w()!!
}
