/*
 * Exception carrying only a message, marked @Keep so shrinkers retain it.
 */
package com.pelsario.shared.ui.lists.base

import androidx.annotation.Keep

@Keep
class DelegatedRecylerAdapterException: Exception {
    constructor(message: String) : super(message)
}
