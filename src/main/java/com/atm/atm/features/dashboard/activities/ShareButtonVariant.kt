/*
 * Two singleton variants form a closed set, so an exhaustive `when` needs no `else`.
 */
package com.atm.atm.features.dashboard.activities

sealed class ShareButtonVariant {
    object Default : ShareButtonVariant()

    object Alternate : ShareButtonVariant()
}
