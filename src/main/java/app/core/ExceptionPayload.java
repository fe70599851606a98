/*
 * Converts a throwable's stack trace into a JSON object holding a frames array, with each frame
 * flagged by whether its class belongs to the app. The constructor copies the trace into
 * StackFrameInfo objects, and toJson serializes them through ErrorReportSender.toJsonArray.
 */
package app.core;

import java.util.ArrayDeque;
import java.util.Deque;

import org.json.JSONException;
import org.json.JSONObject;

public class ExceptionPayload implements JsonSerializable {
    final Deque<StackFrameInfo> frames;

    public ExceptionPayload(Throwable t) {
        frames = new ArrayDeque<>();
        StackTraceElement[] stackTrace = t.getStackTrace();
        for (int i = 0; i < stackTrace.length; i++) {
            // push adds at the head, which reverses the order. The trace [thrower, caller, main]
            // is stored and serialized as [main, caller, thrower], outermost call first.
            frames.push(new StackFrameInfo(stackTrace[i]));
        }
    }

    @Override
    public JSONObject toJson() throws JSONException {
        return new JSONObject()
                .put("frames", ErrorReportSender.toJsonArray(frames));
    }

    static class StackFrameInfo implements JsonSerializable {
        private final String methodName;
        private final String className;
        private final String fileName;
        private final String absPath;
        private final int lineNumber;
        private final boolean inApp;

        public StackFrameInfo(StackTraceElement el) {
            methodName = el.getMethodName();
            className = el.getClassName();
            // Both file fields hold getFileName, which is null for frames without source
            // information, and org.json leaves out a key whose value is null.
            absPath = el.getFileName();
            fileName = absPath;
            lineNumber = el.getLineNumber();
            inApp = !ErrorReportSender.isForeignClass(className);
        }

        @Override
        public JSONObject toJson() throws JSONException {
            return new JSONObject()
                    .put("function", methodName)
                    .put("module", className)
                    .put("filename", fileName)
                    .put("abs_path", absPath)
                    .put("lineno", lineNumber)
                    .put("in_app", inApp);
        }
    }
}
