package com.atm.atm.shared.util

import android.content.Context
import android.view.inputmethod.InputMethodManager

/** Shows the soft keyboard if it is hidden, hides it if it is shown; nothing without a context. */
@Suppress("DEPRECATION")
fun Context?.toggleKeyboard() {
    val imm = this?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
}
