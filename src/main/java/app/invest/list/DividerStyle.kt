/*
 * Pairs a line color resource with a background resource for each divider look, and the companion
 * maps trend names onto those fixed objects.
 */
package app.invest.list

import com.atm.atm.prod.R

sealed class DividerStyle(
    val lineColor: Int,
    val backgroundColor: Int
) {
    /**
     * Primary, Secondary, Tertiary and Accent pass drawable resources as backgroundColor, while
     * Muted, Subtle and Strong pass color resources.
     */
    object Primary : DividerStyle(R.color.primaryLine, R.drawable.primaryBackground)
    object Secondary : DividerStyle(R.color.secondaryLine, R.drawable.secondaryBackground)
    object Tertiary : DividerStyle(R.color.tertiaryLine, R.drawable.tertiaryBackground)
    object Muted : DividerStyle(R.color.mutedLine, R.color.mutedBackground)
    object Subtle : DividerStyle(R.color.subtleLine, R.color.subtleBackground)
    object Strong : DividerStyle(R.color.strongLine, R.color.strongBackground)
    object Accent : DividerStyle(R.color.accentLine, R.drawable.accentBackground)

    /** The trend names the invest graphs use: market open or closed, rising or falling. */
    companion object {
        /**
         * Each alias is resolved on every read, sometimes through another alias, and all of them
         * land on one of four objects: Down goes to PositiveFalling and then to Secondary,
         * Declining and Neutral reach Muted, and Light reaches Tertiary.
         */
        val PositiveRising: DividerStyle get() = Primary
        val PositiveFalling: DividerStyle get() = Secondary
        val NegativeRising: DividerStyle get() = Tertiary
        val NegativeFalling: DividerStyle get() = Muted
        val Down: DividerStyle get() = PositiveFalling
        val Declining: DividerStyle get() = NegativeFalling
        val Light: DividerStyle get() = NegativeRising
        val Neutral: DividerStyle get() = NegativeFalling
        /** The stock detail's chart styles: rising or falling, and held (market closed) or not. */
        val Positive: DividerStyle get() = PositiveRising
        val Negative: DividerStyle get() = PositiveFalling
        val PositiveHeld: DividerStyle get() = NegativeRising
        val NegativeHeld: DividerStyle get() = NegativeFalling
    }
}
