/*
 * Hands result's a() value straight to the target: to a() for an o result, to c() for an e_2, and
 * to nothing for any other type.
 */
package app.image.target

import w6.e_2
import w6.i_2
import w6.o

class ResultCallback(private val target: ImageTarget, private val result: i_2) : LoadAction {
    override fun run() {
        if (result is o) {
            target.a(result.a())
        } else if (result is e_2) {
            target.c(result.a())
        }
    }

    class ResultCallbackFactory : LoadAction.ActionFactory {
        override fun create(target: ImageTarget, result: i_2): LoadAction {
            return ResultCallback(target, result)
        }

        /**
         * All factory instances compare equal, because each one builds identical callbacks.
         */
        override fun equals(other: Any?): Boolean {
            return other is ResultCallbackFactory
        }

        override fun hashCode(): Int {
            return this::class.hashCode()
        }
    }
}
