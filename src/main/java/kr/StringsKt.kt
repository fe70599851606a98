/*
 * Exposes a flat set of static string helpers on h_2 whose bodies pass every argument, in the same
 * order, to the same-named function on q_2, r_2, t_2, j_2, o or p_2, and return its result
 * unchanged. Each forwarder sits in the companion and carries @JvmStatic, so Java callers can call
 * it as h_2.A(...) as well as through the companion. The one exception is a, the only forwarder
 * backed by code shown here, which hands its Appendable, element and transform to appendElement.
 * No forwarder keeps any state, so call order between them does not matter.
 */
package kr

import java.io.IOException
import kotlin.jvm.internal.k0_2

// Static entry points that forward to the individual string helper classes.
class h_2 : t_2() {

    /**
     * Because the forwarders sit in the companion, callers need no h_2 instance to use them, even
     * though the class itself extends t_2.
     */
    companion object {

        /**
         * The argument list of each forwarder must stay aligned with its target's. Reordering
         * same-typed parameters here, such as ch and ch2, would still compile but silently swap
         * the values the callee receives.
         */
        @JvmStatic
        fun A(text: String, ch: Char, ch2: Char, flag: Boolean, mask: Int, marker: Any?): String =
            q_2.A(text, ch, ch2, flag, mask, marker)

        /**
         * text, value and extra are all Strings, so a swapped pair would compile unnoticed; keep
         * the order identical to q_2.B.
         */
        @JvmStatic
        fun B(text: String, value: String, extra: String, flag: Boolean, mask: Int, marker: Any?): String =
            q_2.B(text, value, extra, flag, mask, marker)

        @JvmStatic
        fun B0(text: CharSequence, ch: Char, flag: Boolean, mask: Int, marker: Any?): Boolean =
            r_2.B0(text, ch, flag, mask, marker)

        @JvmStatic
        fun C(text: String, value: String, number: Int, flag: Boolean): Boolean =
            q_2.C(text, value, number, flag)

        @JvmStatic
        fun D(text: String, value: String, flag: Boolean): Boolean =
            q_2.D(text, value, flag)

        @JvmStatic
        fun E(text: String, value: String, number: Int, flag: Boolean, mask: Int, marker: Any?): Boolean =
            q_2.E(text, value, number, flag, mask, marker)

        @JvmStatic
        fun F(text: String, value: String, flag: Boolean, mask: Int, marker: Any?): Boolean =
            q_2.F(text, value, flag, mask, marker)

        @JvmStatic
        fun G0(text: String, ch: Char, value: String, mask: Int, marker: Any?): String =
            r_2.G0(text, ch, value, mask, marker)

        @JvmStatic
        fun H0(text: String, value: String, extra: String, mask: Int, marker: Any?): String =
            r_2.H0(text, value, extra, mask, marker)

        @JvmStatic
        fun I(text: CharSequence, other: CharSequence, flag: Boolean): Boolean =
            r_2.I(text, other, flag)

        @JvmStatic
        fun I0(text: String, ch: Char, value: String): String =
            r_2.I0(text, ch, value)

        @JvmStatic
        fun J(text: CharSequence, ch: Char, flag: Boolean, mask: Int, marker: Any?): Boolean =
            r_2.J(text, ch, flag, mask, marker)

        @JvmStatic
        fun J0(text: String, ch: Char, value: String, mask: Int, marker: Any?): String =
            r_2.J0(text, ch, value, mask, marker)

        @JvmStatic
        fun K(text: CharSequence, other: CharSequence, flag: Boolean, mask: Int, marker: Any?): Boolean =
            r_2.K(text, other, flag, mask, marker)

        @JvmStatic
        fun M0(text: String, ch: Char, value: String, mask: Int, marker: Any?): String =
            r_2.M0(text, ch, value, mask, marker)

        @JvmStatic
        fun N(text: CharSequence, ch: Char, flag: Boolean, mask: Int, marker: Any?): Boolean =
            r_2.N(text, ch, flag, mask, marker)

        @JvmStatic
        fun N0(text: String, value: String, extra: String, mask: Int, marker: Any?): String =
            r_2.N0(text, value, extra, mask, marker)

        @JvmStatic
        fun O(text: CharSequence, other: CharSequence, flag: Boolean, mask: Int, marker: Any?): Boolean =
            r_2.O(text, other, flag, mask, marker)

        @JvmStatic
        fun P0(text: String, ch: Char, value: String, mask: Int, marker: Any?): String =
            r_2.P0(text, ch, value, mask, marker)

        /**
         * The result is the fully qualified hr.f_2 type from another package, passed back exactly
         * as received.
         */
        @JvmStatic
        fun Q(text: CharSequence): hr.f_2 =
            r_2.Q(text)

        @JvmStatic
        fun Q0(text: CharSequence): CharSequence =
            r_2.Q0(text)

        @JvmStatic
        fun R(text: CharSequence): Int =
            r_2.R(text)

        /**
         * The spread operator passes the received chars on as r_2.R0's own vararg, so callers may
         * supply any number of characters, including none.
         */
        @JvmStatic
        fun R0(text: String, vararg chars: Char): String =
            r_2.R0(text, *chars)

        @JvmStatic
        fun S0(text: CharSequence): CharSequence =
            r_2.S0(text)

        @JvmStatic
        fun T0(text: String, vararg chars: Char): String =
            r_2.T0(text, *chars)

        @JvmStatic
        fun U0(text: String, vararg chars: Char): String =
            r_2.U0(text, *chars)

        /**
         * Results typed List<*> carry no element type for callers, so they must check or cast the
         * elements themselves; the same holds for v0 and w0.
         */
        @JvmStatic
        fun V0(text: CharSequence, number: Int): List<*> =
            t_2.V0(text, number)

        @JvmStatic
        fun W(text: CharSequence, ch: Char, number: Int, flag: Boolean, mask: Int, marker: Any?): Int =
            r_2.W(text, ch, number, flag, mask, marker)

        @JvmStatic
        fun X(text: CharSequence, value: String, number: Int, flag: Boolean, mask: Int, marker: Any?): Int =
            r_2.X(text, value, number, flag, mask, marker)

        @JvmStatic
        fun X0(text: String, number: Int): String =
            t_2.X0(text, number)

        @JvmStatic
        fun Y0(text: CharSequence): Char =
            t_2.Y0(text)

        @JvmStatic
        fun Z0(text: CharSequence): CharSequence =
            t_2.Z0(text)

        @JvmStatic
        @Throws(IOException::class)
        fun a(appendable: Appendable, element: Any?, transform: ((Any?) -> CharSequence)?) {
            // With T inferred as Any?, a non-null transform always wins. Without one, "ab" is
            // appended as is, a Char is appended directly and 42 becomes "42". A null element
            // matches CharSequence?, and Appendable.append(null) writes the four characters null.
            appendable.appendElement(element, transform)
        }

        @JvmStatic
        fun a1(text: String, number: Int): String =
            t_2.a1(text, number)

        @JvmStatic
        fun b0(text: CharSequence, ch: Char, number: Int, flag: Boolean, mask: Int, marker: Any?): Int =
            r_2.b0(text, ch, number, flag, mask, marker)

        @JvmStatic
        fun b1(text: String, number: Int): String =
            t_2.b1(text, number)

        @JvmStatic
        fun c0(text: CharSequence, value: String, number: Int, flag: Boolean, mask: Int, marker: Any?): Int =
            r_2.c0(text, value, number, flag, mask, marker)

        @JvmStatic
        fun f(text: String): String =
            j_2.f(text)

        @JvmStatic
        fun h(text: String, value: String, mask: Int, marker: Any?): String =
            j_2.h(text, value, mask, marker)

        @JvmStatic
        fun h0(text: String, number: Int, ch: Char): String =
            r_2.h0(text, number, ch)

        /**
         * i, j and l hand back the callee's nullable result untouched; a null is not replaced by
         * any default here.
         */
        @JvmStatic
        fun i(text: String): Double? =
            o.i(text)

        @JvmStatic
        fun j(text: String): Int? =
            p_2.j(text)

        @JvmStatic
        fun l(text: String): Long? =
            p_2.l(text)

        @JvmStatic
        fun n(chars: CharArray): String =
            q_2.n(chars)

        @JvmStatic
        fun n0(text: String, other: CharSequence): String =
            r_2.n0(text, other)

        @JvmStatic
        fun o(chars: CharArray, number: Int, number2: Int): String =
            q_2.o(chars, number, number2)

        @JvmStatic
        fun o0(text: String, other: CharSequence): String =
            r_2.o0(text, other)

        @JvmStatic
        fun p(text: String, value: String, flag: Boolean): Boolean =
            q_2.p(text, value, flag)

        @JvmStatic
        fun p0(text: String, other: CharSequence): String =
            r_2.p0(text, other)

        @JvmStatic
        fun q(text: String, value: String, flag: Boolean, mask: Int, marker: Any?): Boolean =
            q_2.q(text, value, flag, mask, marker)

        @JvmStatic
        fun r(text: String, value: String, flag: Boolean): Boolean =
            q_2.r(text, value, flag)

        @JvmStatic
        fun s(text: String, value: String, flag: Boolean, mask: Int, marker: Any?): Boolean =
            q_2.s(text, value, flag, mask, marker)

        /**
         * The receiver type k0_2 comes from the kotlin.jvm.internal import, and the comparator is
         * returned star-projected, so its element type is not checked at this point.
         */
        @JvmStatic
        fun t(receiver: k0_2): Comparator<*> =
            q_2.t(receiver)

        @JvmStatic
        fun u(text: CharSequence): Boolean =
            q_2.u(text)

        @JvmStatic
        fun v0(text: CharSequence, chars: CharArray, flag: Boolean, number: Int, mask: Int, marker: Any?): List<*> =
            r_2.v0(text, chars, flag, number, mask, marker)

        /**
         * Eight parameters, including the three Ints number, number2 and number3, travel by
         * position; mixing them up would still compile.
         */
        @JvmStatic
        fun w(
            text: String,
            number: Int,
            value: String,
            number2: Int,
            number3: Int,
            flag: Boolean,
            mask: Int,
            marker: Any?
        ): Boolean =
            q_2.w(text, number, value, number2, number3, flag, mask, marker)

        /**
         * values is forwarded as the same Array<String> reference rather than spread as a vararg.
         */
        @JvmStatic
        fun w0(text: CharSequence, values: Array<String>, flag: Boolean, number: Int, mask: Int, marker: Any?): List<*> =
            r_2.w0(text, values, flag, number, mask, marker)

        /**
         * Like every forwarder here, x adds no checks of its own, so empty text or an out-of-range
         * number reaches q_2.x unchanged.
         */
        @JvmStatic
        fun x(text: CharSequence, number: Int): String =
            q_2.x(text, number)
    }
}
