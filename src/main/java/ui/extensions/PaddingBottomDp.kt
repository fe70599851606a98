package ui.extensions

import android.view.View
import app.config2.LayoutConfig

// The bottom twin of setPaddingTopDp: bottom padding becomes the bottom system inset that applyInsetMargins stored
// (LayoutConfig.density) plus the offset. The other sides keep their values.
fun View.setPaddingBottomDp(paddingBottomDp: Int = 0) {
    setPaddingOrDefault(paddingBottom = LayoutConfig.density + paddingBottomDp)
}
