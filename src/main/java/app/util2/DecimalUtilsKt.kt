/*
 * Rounds a Float half-up to a set number of decimal places and returns it as text.
 */
package app.util2

import java.math.BigDecimal

fun Float.formatDecimal(decimalPlacement: Int) =
    BigDecimal(this.toDouble())
        .setScale(decimalPlacement, BigDecimal.ROUND_HALF_UP)
        .toString()
