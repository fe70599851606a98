/*
 * Holds a copy of a group of breadcrumbs and renders them as {"values": [...]} through
 * ErrorReportSender.toJsonArray.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONException;
import org.json.JSONObject;

public class LogBatch implements JsonSerializable {
    private final Collection<Breadcrumb> entries;

    public LogBatch(Collection<Breadcrumb> breadcrumbs) {
        // Copying into a new list means later changes to the caller's collection do not change the
        // batch.
        this.entries = new ArrayList<>();
        this.entries.addAll(breadcrumbs);
    }

    @Override
    public JSONObject toJson() throws JSONException {
        return new JSONObject()
                .put("values", ErrorReportSender.toJsonArray(this.entries));
    }

    public boolean isEmpty() {
        return this.entries.isEmpty();
    }
}
