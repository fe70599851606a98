package app.ui.atom

import org.junit.Assert.assertSame
import org.junit.Test

/** On the JVM's own class loader, which no Robolectric test shares: the first touch of ButtonColors here is the one below. */
class ButtonColorsTest {
    /** TwoButtonStack's default (EarnEmptyScreen) touches the filled colours first; ATMButton's default must still be set after. */
    @Test
    fun theFilledColoursTouchedFirstLeaveTheButtonsDefaultSet() {
        assertSame(ButtonColors.DefaultButtonColors, ButtonColors.DefaultButtonColors.DEFAULT)
        assertSame(ButtonColors.DefaultButtonColors, ButtonColors.DEFAULT)
        assertSame(ButtonColors.OutlinedButtonColors, ButtonColors.OUTLINED)
    }
}
