package app.ui.util

class LogFacade {

    companion object {

        // Logging is disabled: nothing is written and 0 is returned.
        fun d(
            tag: String,
            message: String,
            throwable: Throwable? = null,
        ): Int {
            return 0
        }

        /**
         * Also disabled: it writes nothing and returns 0.
         */
        fun w(
            tag: String,
            message: String,
            throwable: Throwable? = null,
        ): Int {
            return 0
        }
    }
}
