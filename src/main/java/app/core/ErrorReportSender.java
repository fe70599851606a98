/*
 * Serializes error events to JSON and posts them to a fixed reporting endpoint, and provides
 * helpers that the payload classes share. toJsonArray and mapToJson call each other to convert
 * nested maps, collections and self-serializing objects into org.json values, using toString for
 * anything else. sendErrorReport converts an event with its own toJson and hands the result to
 * postJson. postJson wraps it in an HttpRequest and sends it through HttpClient with a logging
 * callback. isForeignClass decides whether a stack-frame class belongs to the running app by
 * matching it against the process's package.
 */
package app.core;

import android.app.Application;
import android.os.Build;
import android.util.Log;
import android.util.Pair;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ErrorReportSender {
    /**
     * The checks run in a fixed order, so a Map that is also JsonSerializable goes through
     * mapToJson rather than its own toJson. Only the five listed boxed types are stored as numbers
     * or booleans. A Short 5 or a String falls through to toString and is stored as the text "5".
     */
    static <T> JSONArray toJsonArray(Collection<T> arr) throws JSONException {
        JSONArray a = new JSONArray();
        for (T t : arr) {
            if (t instanceof Map<?, ?>) {
                a.put(mapToJson((Map<?, ?>) t));
            } else if (t instanceof Collection<?>) {
                a.put(toJsonArray((Collection<?>) t));
            } else if (t instanceof JsonSerializable) {
                a.put(((JsonSerializable) t).toJson());
            } else if (t instanceof JsonArraySource) {
                a.put(((JsonArraySource) t).toJsonArray());
            } else if (t instanceof JSONObject
                    || t instanceof JSONArray) {
                a.put(t);
            } else if (t instanceof Integer) {
                a.put((int) t);
            } else if (t instanceof Long) {
                a.put((long) t);
            } else if (t instanceof Boolean) {
                a.put((boolean) t);
            } else if (t instanceof Float) {
                a.put((float) t);
            } else if (t instanceof Double) {
                a.put((double) t);
            } else {
                a.put(t.toString());
            }
        }
        return a;
    }
    /**
     * Any Exception from building or sending the payload is caught and dropped, so a failed report
     * does not propagate to the logger that asked for it.
     */
    static void sendErrorReport(ErrorEvent event){


        try {

            JSONObject payload = event.toJson();

            final HashMap<String, String> headers = new HashMap<>(2);
            headers.put("Content-Type", "application/json");
            final Map<String, String> params = Collections.emptyMap();


            // Gzip is off and async is on, so the outcome is reported to NetworkLogCallback, which
            // only logs it.
            postJson("https://prod.reporting.example/v1/frontend-error/sentry", payload, params, headers, false, true);


        }catch (Exception ignore){

        }
    }





    /**
     * Logs the full body at debug level before sending. An exception thrown while starting the
     * request is logged and not rethrown.
     */
    private static void postJson(final String urlWithoutQuery, final JSONObject body, final Map<String, String> params,
                                 final Map<String, String> headers, final boolean enableGzip,
                                 final boolean async
    ) {
        Log.d("SdkSentry","HTTP POST " + urlWithoutQuery + " with JSON body " + body);
        HttpRequest httpRequest = new HttpRequest("POST", urlWithoutQuery, headers, params, body.toString());
        if (enableGzip) {
            httpRequest.enableGzip();
        }
        try {
            if (!async) {
                HttpClient.request(httpRequest);
            } else {
                HttpClient.requestAsync(httpRequest, new NetworkLogCallback());
            }

        } catch (Exception exception){
            Log.e("SdkSentry","Exception while making network request." ,exception);
        }
    }
    /**
     * Keys are turned into strings with toString, so an Integer key 1 and a String key "1" become
     * the same JSON name, and the entry iterated later wins. Unlike toJsonArray, only List values
     * become arrays here, so a Set value is stored as its toString text.
     */
    static JSONObject mapToJson(Map<?, ?> map) throws JSONException {
        JSONObject payload = new JSONObject();
        for (Map.Entry<?, ?> e : map.entrySet()) {
            String key = e.getKey().toString();
            Object value = e.getValue();
            if (value instanceof Map<?, ?>) {
                payload.put(key, mapToJson((Map<?, ?>) value));
            } else if (value instanceof List<?>) {
                payload.put(key, toJsonArray((List<?>) value));
            } else if (value instanceof JsonSerializable) {
                payload.put(key, ((JsonSerializable) value).toJson());
            } else if (value instanceof JsonArraySource) {
                payload.put(key, ((JsonArraySource) value).toJsonArray());
            } else if (value instanceof JSONObject
                    || value instanceof JSONArray) {
                payload.put(key, value);
            } else if (value instanceof Integer) {
                payload.put(key, (int) value);
            } else if (value instanceof Long) {
                payload.put(key, (long) value);
            } else if (value instanceof Boolean) {
                payload.put(key, (boolean) value);
            } else if (value instanceof Float) {
                payload.put(key, (float) value);
            } else if (value instanceof Double) {
                payload.put(key, (double) value);
            } else {
                payload.put(key, value.toString());

            }
        }
        return payload;
    }
    /**
     * Whitespace is not blank: " " returns false. Only null and "" return true.
     */
    static boolean isBlank(String s) {
        return s == null || s.isEmpty();
    }

    // True for framework classes and for classes outside the running process's base package
    public static boolean isForeignClass(String className) {
        // This is a prefix match, so javax.* and androidx.* classes also count as framework
        // classes.
        if (className.startsWith("java") || className.startsWith("android")) {
            return true;
        }

        String processName = null;
        // Application.getProcessName exists from API 28. Older releases read the name from
        // ActivityThread by reflection. If that fails, the base becomes a name such as "PID4312",
        // which only class names containing that text match.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                Class<?> activityThreadClz = Class.forName("android.app.ActivityThread");
                Method method = activityThreadClz.getDeclaredMethod("currentProcessName");
                processName = (String) method.invoke(null);
            } catch (Exception e) {
                processName = "PID" + android.os.Process.myPid();
            }
        }

        String basePackageName = null;
        if (processName != null) {
            // Strips a secondary-process suffix: "my.app:sync" gives the base "my.app". The length
            // check matters because ":" on its own splits to an empty array.
            final String[] split = processName.split(":");
            if (split.length >= 1) {
                basePackageName = split[0];
            }
        }

        if (basePackageName != null) {
            // This is a substring test, not a prefix test: with base "my.app", both "my.app.Util"
            // and "lib.my.app.Util" count as in-app.
            return !className.contains(basePackageName);
        }

        // Reached when no process name could be read, in which case the class counts as in-app.
        return false;
    }



    /**
     * Splits at the last dot: "a.b.C" gives ("a.b", "C"), and a name with no dot gives ("", name).
     * A nested class keeps its $ suffix in the class part.
     */
    static Pair<String, String> splitClassName(String className) {
        String[] components = className.split("\\.");
        String cls = components[components.length - 1];
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < components.length - 1; i++) {
            if (i > 0) {
                b.append('.');
            }
            b.append(components[i]);
        }
        return new Pair<>(b.toString(), cls);
    }

    static boolean isEmptyMap(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
