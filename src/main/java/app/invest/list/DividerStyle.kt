package app.invest.list

import com.atm.atm.prod.R.color as AppIntegers
import com.atm.atm.prod.R.drawable as DrawableRes

sealed class DividerStyle(
    val lineColor: Int,
    val backgroundColor: Int
) {
    /**
     * backgroundColor comes from DrawableRes for some styles but from AppIntegers for Muted,
     * Subtle and Strong.
     */
    object Primary : DividerStyle(AppIntegers.primaryLine, DrawableRes.primaryBackground)
    object Secondary : DividerStyle(AppIntegers.secondaryLine, DrawableRes.secondaryBackground)
    object Tertiary : DividerStyle(AppIntegers.tertiaryLine, DrawableRes.tertiaryBackground)
    object Muted : DividerStyle(AppIntegers.mutedLine, AppIntegers.mutedBackground)
    object Subtle : DividerStyle(AppIntegers.subtleLine, AppIntegers.subtleBackground)
    object Strong : DividerStyle(AppIntegers.strongLine, AppIntegers.strongBackground)
    object Accent : DividerStyle(AppIntegers.accentLine, DrawableRes.accentBackground)

    /** The trend names the invest graphs use: market open or closed, rising or falling. */
    companion object {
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
