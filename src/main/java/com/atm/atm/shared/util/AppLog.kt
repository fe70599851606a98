package com.atm.atm.shared.util

/**
 * Logging entry points; every call is a no-op that returns 0.
 */
class AppLog {
    companion object {
        /**
         * throwable defaults to null, so callers may pass only tag and message.
         */
        fun debug(tag: String, message: String, throwable: Throwable? = null): Int {
            return 0
        }

        fun warn(tag: String, message: String, throwable: Throwable? = null): Int {
            return 0
        }

        // The other names that callers log under; each goes to debug or warn.
        fun log(tag: String, message: String?): Int = debug(tag, message.toString())

        fun d(tag: String, message: String?): Int = debug(tag, message.toString())

        fun error(tag: String, message: String?): Int = warn(tag, message.toString())

        fun e(tag: String, message: String?): Int = warn(tag, message.toString())

        /** Callers reach the same entry points as AppLog.logger.x and AppLog.instance.x. */
        val logger: Companion get() = this
        val instance: Companion get() = this
    }
}
