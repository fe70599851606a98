package app.image.target

import w6.i_2

/**
 * A unit of work that delivers a load result to its target.
 */
interface LoadAction {

    fun run()

    interface ActionFactory {

        /**
         * Creates the action that hands [result] to [target].
         */
        fun create(target: ImageTarget, result: i_2): LoadAction

        // @JvmField exposes DEFAULT_FACTORY to Java as a plain static field.
        companion object {

            /** Default factory; its actions hand the result straight to the target. */
            @JvmField
            val DEFAULT_FACTORY: ActionFactory = ResultCallback.ResultCallbackFactory()
        }
    }
}
