/*
 * Callback hooks for a drawable's animation start, end and repeat, each defaulting to no-op.
 */
package app.drawable

import android.graphics.drawable.Drawable

interface AnimationCallback {
    fun onAnimationStart(drawable: Drawable?): Unit {}
    fun onAnimationEnd(drawable: Drawable?): Unit {}
    fun onAnimationRepeat(drawable: Drawable?): Unit {}
}
