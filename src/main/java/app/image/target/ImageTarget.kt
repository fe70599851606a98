package app.image.target

import android.graphics.drawable.Drawable
import app.drawable.a_2

/**
 * A target that also exposes the drawable it currently shows.
 */
interface ImageTarget : a_2 {

    /**
     * May return null. LoadRequest passes the value on without a check.
     */
    fun getDrawable(): Drawable?
}
