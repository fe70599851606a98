/*
 * Holds one process-wide exception callback that only this object can replace; by default it
 * prints a fixed message and the stack trace.
 */
package app.crash

object GlobalExceptionHandler {

    private val defaultHandler: (Throwable) -> Unit =
        DefaultExceptionHandler::handle

    var handler: ((Throwable) -> Unit) = defaultHandler
        private set

    private object DefaultExceptionHandler {

        fun handle(throwable: Throwable) {
            println("Apollo: unhandled exception")
            throwable.printStackTrace()
        }
    }
}
