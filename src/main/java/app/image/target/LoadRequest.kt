/*
 * Wraps the target's current drawable and several values from result into one b_2 and hands it to
 * the target. Which target method receives it depends on result's runtime type.
 */
package app.image.target

import p6.b_2
import w6.e_2
import w6.i_2
import w6.o

class LoadRequest(
    private val target: ImageTarget,
    private val result: i_2,
    val requestId: Int,
    private val fromCache: Boolean
) : LoadAction {

    override fun run() {
        // The fifth argument is false only when result is an o whose d() does not return false.
        val drawable = b_2(
            target.getDrawable(),
            result.a(),
            result.b().J(),
            requestId,
            result !is o || result.d() == false,
            fromCache
        )
        if (result is o) {
            target.a(drawable)
        } else if (result is e_2) {
            target.c(drawable)
        }
    }

    fun isFromCache(): Boolean {
        return fromCache
    }
}
