/*
 * Logging contract with a call per severity, both plain and with a Throwable, plus logWithLevel,
 * which takes any LogLevel. withContext returns a Logger, so a LogContext can be attached before
 * logging, and getConfig exposes an EventLogger.
 */
package app.core;

public interface Logger {
    EventLogger getConfig();

    void log(final String tag);

    void logWithTag(final String tag, final String tagLevel);

    void debug(final String tag, final String message);
    void info(final String tag, final String message);
    void errorWithThrowable(final String tag, final String message, final Throwable throwable);
    Logger withContext(final LogContext context);
    void logException(final String tag, final Throwable throwable);

    void warn(final String tag, final String message);

    void warnWithThrowable(final String tag, final String message, final Throwable throwable);

    void fatal(final String tag, final String message);

    void logWithLevel(final String tag, final String message, final Throwable throwable, final LogLevel level);

    void fatalWithThrowable(final String tag, final String message, final Throwable throwable);
}
