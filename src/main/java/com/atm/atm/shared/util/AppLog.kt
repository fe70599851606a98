package com.atm.atm.shared.util

/**
 * Logging entry points; both calls are no-ops that return 0.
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
    }
}
