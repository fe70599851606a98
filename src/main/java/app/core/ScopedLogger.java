/*
 * Wraps an event logger with a fixed log context, so every logging call forwards to that event
 * logger along with the scope turned into a map by toMap, which runs again on each call.
 * withContext never changes this instance; it returns a new ScopedLogger over the same event
 * logger.
 */
package app.core;

/**
 * A logger that applies a context to an existing logger.
 */
public class ScopedLogger implements Logger {
    private final EventLogger logger;
    private final LogContext scope;

    ScopedLogger(Logger logger, LogContext context) {
        // A Logger that is not an EventLogger throws ClassCastException here; the stored target is
        // what that logger's getConfig returns, not the logger passed in.
        this.logger = ((EventLogger) logger).getConfig();
        this.scope = new LogContext(context);
    }

    @Override
    public void warnWithThrowable(String tag, String message, Throwable throwable) {
        logger.captureWarningWithException(tag, message, throwable, scope.toMap());
    }

    @Override
    public void errorWithThrowable(String tag, String message, Throwable throwable) {
        logger.captureEvent(tag, message, throwable, LogLevel.ERROR, scope.toMap());
    }

    @Override
    public void fatalWithThrowable(String tag, String message, Throwable throwable) {
        // Fatal with a throwable is captured at ERROR level, exactly like errorWithThrowable.
        logger.captureEvent(tag, message, throwable, LogLevel.ERROR, scope.toMap());
    }

    @Override
    public void logWithLevel(String tag, String message, Throwable throwable, LogLevel level) {
        logger.captureEvent(tag, message, throwable, level, scope.toMap());
    }

    @Override
    public Logger withContext(LogContext context) {
        // Builds a fresh context by merging the current scope first and the added context second.
        final LogContext ctx = new LogContext();
        ctx.merge(scope);
        ctx.merge(context);
        return new ScopedLogger(this.logger, ctx);
    }

    @Override
    public void debug(String tag, String msg) {
        logger.captureDebugMessage(tag, msg, scope.toMap());
    }

    @Override
    public void info(String tag, String msg) {
        logger.captureInfoMessage(tag, msg, scope.toMap());
    }

    @Override
    public void log(String msg) {
        logger.captureBreadcrumb(msg, scope.toMap());
    }

    @Override
    public void logException(String msg, Throwable throwable) {
        logger.captureWarningException(msg, throwable, scope.toMap());
    }

    @Override
    public void warn(String tag, String msg) {
        logger.captureWarning(tag, msg, scope.toMap());
    }

    @Override
    public void verbose(String tag, String msg) {
        logger.captureVerbose(tag, msg, scope.toMap());
    }

    @Override
    public void fatal(String tag, String msg) {
        // Plain fatal passes a null throwable at ERROR level.
        logger.captureEvent(tag, msg, null, LogLevel.ERROR, scope.toMap());
    }

    @Override
    public EventLogger getConfig() {
        return logger;
    }
}
