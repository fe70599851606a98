/*
 * Flattens a throwable and its chain of causes into entries, outermost first, and serializes them
 * as a values array. Each entry splits the throwable's class name into module and type and keeps
 * the message and a stack trace payload. The visited set ends the walk when a cause repeats, so a
 * cyclic chain terminates instead of looping forever.
 */
package app.core;

import android.util.Pair;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

public class ThrowableChain implements JsonSerializable {
    private final Deque<ThrowableEntry> causes = new ArrayDeque<>();

    public ThrowableChain(Throwable throwable) {
        final HashSet<Throwable> visited = new HashSet<>();
        Throwable current = throwable;
        // Stops at a null cause or at a throwable already seen: for A caused by B caused by A, the
        // entries are A then B.
        while (current != null && !visited.contains(current)) {
            causes.add(new ThrowableEntry(current));
            visited.add(current);
            current = current.getCause();
        }
    }

    @Override
    public JSONObject toJson() throws JSONException {
        final JSONObject result = new JSONObject();

        // Entries serialize in insertion order, so the outermost throwable comes first.
        result.put("values", JsonUtils.toJsonArray(causes));

        return result;
    }

    static class ThrowableEntry implements JsonSerializable {

        /**
         * The optional module, or package, which the exception type lives in.
         */
        private final String module;


        public ThrowableEntry(Throwable throwable) {
            final Pair<String, String> module_and_type = JsonUtils.splitClassName(throwable.getClass().getName());
            this.module = module_and_type.first;
            this.type = module_and_type.second;
            this.value = throwable.getMessage();
            this.stacktrace = new ExceptionPayload(throwable);
        }

        /**
         * Required:
         * Identifier of the throwable type.
         */
        private final String type;


        /**
         * Required:
         * Human readable display value.
         */
        private final String value;



        /**
         * The stack trace that is recorded for the exception.
         */
        private final ExceptionPayload stacktrace;


        @Override
        public JSONObject toJson() throws JSONException {
            final JSONObject result = new JSONObject()
                    .put("type", type)
                    .put("value", value)
                    .put("stacktrace", stacktrace.toJson());

            // Only module is dropped when blank; a null message still goes to put, which in
            // org.json removes the value key.
            if (!JsonUtils.isBlank(module)) {
                result.put("module", module);
            }
            return result;
        }
    }
}
