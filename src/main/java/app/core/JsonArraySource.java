/*
 * Implemented by types that can render themselves as a JSON array.
 */
package app.core;

import org.json.JSONArray;

public interface JsonArraySource {
    JSONArray toJsonArray();
}
