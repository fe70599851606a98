/*
 * Records log calls as breadcrumbs in a bounded in-memory trail and, for error calls, sends a
 * report that carries that trail. Each method normalizes its tag, checks its level against the
 * enabledLevels string, and enqueues a breadcrumb. captureEvent and captureFatal also build an
 * ErrorEvent from the device info source and the shared queue and pass it to ErrorReportSender.
 * The queue is shared by every call on one instance, so a report receives the latest ten
 * breadcrumbs of all levels.
 */
package app.core;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

public class EventLogger implements Logger {


    /**
     * Holds at most ten breadcrumbs, oldest at the head, because enqueue evicts from the head.
     */
    private final ConcurrentLinkedQueue<Breadcrumb> events;
    private final DeviceInfoSource config;
    private final String tag;
    /**
     * Level names are searched by substring, for example "INFO,WARN,ERROR". A null or empty value
     * turns off all recording and reporting.
     */
    private final String enabledLevels;
    public EventLogger(DeviceInfoSource config, String tag,String enabledLevels) {
        this.events = new ConcurrentLinkedQueue<Breadcrumb>();
        this.config = config;
        this.tag = tag;
        this.enabledLevels = enabledLevels;
    }

    /**
     * Synchronized so the size check, the eviction and the add happen as one step. Without it, two
     * threads could both see nine entries and both add, leaving eleven.
     */
    private synchronized void enqueue(Breadcrumb breadcrumb) {
        if (events.size() >= 10) {
            events.poll();
        }
        events.add(breadcrumb);
    }

    @Override
    public void logWithTag(String tag, String message) {


        if (!isLevelEnabled(LogLevel.INFO)) return;

        // Tag normalization: " Net Call " becomes "net.call". Each whitespace character becomes
        // its own dot, so "a  b" gives "a..b".
        Breadcrumb breadcrumb = new InfoMessage(tag.trim().toLowerCase(Locale.ROOT).replaceAll("\\s", "."))
                .setMessage(message);

        enqueue(breadcrumb);




    }

    @Override
    public void debug(String tag, String message) {

        if (!isLevelEnabled(LogLevel.DEBUG)) return;
        // Messages that begin with "JSONObject" are dropped without a breadcrumb.
        // warnWithThrowable and the debug capture methods apply the same filter.
        if(message != null && message.startsWith("JSONObject")) {
            return;
        }
        Breadcrumb breadcrumb = new DebugBreadcrumb(tag.trim().toLowerCase(Locale.ROOT).replaceAll("\\s", "."))
                .setMessage(message);

        enqueue(breadcrumb);

    }



    @Override
    public void errorWithThrowable(String tag, String message, Throwable throwable) {
        // captureEvent checks only isEnabled, so any non-empty level string lets this send a
        // report, even if ERROR is not listed.
        captureEvent(tag, message,throwable, LogLevel.ERROR,null);
    }

    @Override
    public void logException(String tag, Throwable throwable) {

        if (!isLevelEnabled(LogLevel.WARN)) return;
        // Keeps only the throwable's toString, not its stack trace.
        Breadcrumb breadcrumb = new Breadcrumb(tag.trim().toLowerCase(Locale.ROOT).replaceAll("\\s", "."),LogLevel.WARN)
                .setMessage(throwable.toString());
        enqueue(breadcrumb);

    }

    @Override
    public void warn(String tag, String message) {
        if (!isLevelEnabled(LogLevel.WARN)) return;

        Breadcrumb breadcrumb = new Breadcrumb(tag.trim().toLowerCase(Locale.ROOT).replaceAll("\\s", "."),LogLevel.WARN)
                .setMessage(message);

        enqueue(breadcrumb);
    }

    @Override
    public void warnWithThrowable(String tag, String message, Throwable throwable) {
        // This is gated on WARN and is recorded as a warning breadcrumb.
        if (!isLevelEnabled(LogLevel.WARN)) return;
        if(message != null &&  message.startsWith("JSONObject")) {
            return;
        }
        Breadcrumb breadcrumb = new Breadcrumb(tag.trim().toLowerCase(Locale.ROOT).replaceAll("\\s", "."),LogLevel.WARN)
                .setMessage(message + " - " + throwable.toString());

        enqueue(breadcrumb);
    }

    @Override
    public void fatal(String tag, String message) {
        // Reported at ERROR level with no throwable. captureFatal is the path that uses FATAL.
        captureEvent(tag, message,null, LogLevel.ERROR,null);
    }

    @Override
    public void fatalWithThrowable(String tag, String message, Throwable throwable) {
        // Sends an ERROR-level event with the throwable, as fatal does without one.
        captureEvent(tag, message,throwable, LogLevel.ERROR,null);
    }


    /**
     * The breadcrumb is enqueued before the ErrorEvent is built, so the queue handed to the event
     * already holds this call. The breadcrumb text gets " - " plus the throwable, while
     * MessageData gets the bare message. extraTags goes unchanged to both addData and addTags.
     */
    void captureEvent(String tag, String message,Throwable throwable, LogLevel level,Map<String,String> extraTags) {
        if(!isEnabled()) return ;

        StringBuilder messageString = new StringBuilder(message);
        if (throwable != null){
            messageString.append(" - ").append(throwable.toString());
        }

        Breadcrumb breadcrumb = new ErrorBreadcrumb(tag.trim().toLowerCase(Locale.ROOT).replaceAll("\\s","."))
                .setMessage(messageString.toString())
                .addData(extraTags);

        enqueue(breadcrumb);

        ErrorEvent event = new ErrorEvent(config, level, events, new MessageData(message), throwable).addTags(extraTags);

        ErrorReportSender.sendErrorReport(event);

    }

    void captureDebugException(String tag, String message, Throwable throwable, Map<String,String> extraTags) {
        if (!isLevelEnabled(LogLevel.DEBUG)) return;
        if(message != null &&  message.startsWith("JSONObject")) {
            return;
        }
        Breadcrumb breadcrumb = new DebugBreadcrumb(tag.trim().toLowerCase(Locale.ROOT).replaceAll("\\s", "."))
                .setMessage(message + " - " + throwable.toString()).addData(extraTags);

        enqueue(breadcrumb);
    }

    void captureDebugMessage(String tag, String message, Map<String,String> extraTags) {
        if (!isLevelEnabled(LogLevel.DEBUG)) return;
        if(message != null &&  message.startsWith("JSONObject")) {
            return;
        }
        Breadcrumb breadcrumb = new DebugBreadcrumb(tag.trim().toLowerCase(Locale.ROOT).replaceAll("\\s", "."))
                .setMessage(message).addData(extraTags);

        enqueue(breadcrumb);
    }


    void captureWarningException(String tag, Throwable throwable,Map<String,String> extraTags) {

        if (!isLevelEnabled(LogLevel.WARN)) return;

        enqueue(new Breadcrumb(tag.trim().toLowerCase(Locale.ROOT).replaceAll("\\s","."), LogLevel.WARN)
                .setMessage(throwable.toString()).addData(extraTags));
    }

    /**
     * Uses the logger's own tag field rather than a per-call tag. It checks isEnabled instead of
     * INFO, so it records even when INFO is not listed.
     */
    void captureBreadcrumb(String message,Map<String,String> extraTags) {
        if (!isEnabled()) return;
        enqueue(new InfoMessage(normalizeName(tag))
                .setMessage(message).addData(extraTags));

    }

    void captureWarningWithException(String tag,String message, Throwable throwable,Map<String,String> extraTags) {
        if (!isLevelEnabled(LogLevel.WARN)) return;


        Breadcrumb breadcrumb = new Breadcrumb(tag.trim().toLowerCase(Locale.ROOT).replaceAll("\\s","."),LogLevel.WARN)
                .setMessage(message + " - " + throwable.toString())
                .addData(extraTags);

        enqueue(breadcrumb);
    }
    void captureInfoMessage(String tag,String message,Map<String,String> extraTags) {
        if (!isLevelEnabled(LogLevel.INFO)) return;

        Breadcrumb breadcrumb = new InfoMessage(tag.trim().toLowerCase(Locale.ROOT).replaceAll("\\s","."))
                .setMessage(message)
                .addData(extraTags);
        enqueue(breadcrumb);
    }

    public void captureWarning(String tag,String message,Map<String,String> extraTags) {
        if (!isLevelEnabled(LogLevel.WARN)) return;

        Breadcrumb breadcrumb = new Breadcrumb(tag.trim().toLowerCase(Locale.ROOT).replaceAll("\\s","."),LogLevel.WARN)
                .setMessage(message)
                .addData(extraTags);

        enqueue(breadcrumb);
    }

    /**
     * Works like captureEvent, but at FATAL and without a throwable. It too checks only isEnabled.
     */
    void captureFatal(String tag,String message,Map<String,String> extraTags) {

        if(!isEnabled()) return ;
        LogLevel fatal = LogLevel.FATAL;
        Breadcrumb breadcrumb = new Breadcrumb(tag.trim().toLowerCase(Locale.ROOT).replaceAll("\\s","."),fatal)
                .setMessage(message)
                .addData(extraTags);

        enqueue(breadcrumb);

        ErrorEvent event = new ErrorEvent(config, fatal, events, new MessageData(message), null).addTags(extraTags);

        ErrorReportSender.sendErrorReport(event);
    }



    @Override
    public void log(String message) {
        if(!isEnabled()) return ;
        Breadcrumb breadcrumb = new InfoMessage(normalizeName(tag))
                .setMessage(message);

        enqueue(breadcrumb);
    }


    /**
     * With enabledLevels set to "WARN,ERROR", WARN passes and INFO fails. Any level whose name
     * occurs anywhere in the string passes, whatever the separators.
     */
    private boolean isLevelEnabled(LogLevel level){


        return !ErrorReportSender.isBlank(enabledLevels) && enabledLevels.contains(level.toString());
    }

    private static String normalizeName(String name){
        return name.trim().toLowerCase(Locale.ROOT).replaceAll("\\s",".");
    }

    private boolean isEnabled() {
        return !ErrorReportSender.isBlank(enabledLevels);
    }


    @Override
    public EventLogger getConfig() {
        return this;
    }

    @Override
    public void info(String context, String message) {
        captureInfoMessage(context, message, null);
    }

    @Override
    public Logger withContext(LogContext context) {
        return new ScopedLogger(this, context);
    }

    @Override
    public void logWithLevel(String context, String message, Throwable throwable, LogLevel level) {
        // Any level passed here, DEBUG or INFO included, sends a report.
        captureEvent(context,message,throwable,level,null);
    }

    public DeviceInfoSource getDeviceInfoSource() {
        return config;
    }
}
