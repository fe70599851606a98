/*
 * Breadcrumb fixed at INFO level whose serialized type reads debug instead of default.
 */
package app.core;

public class DebugBreadcrumb extends Breadcrumb {
    /**
     * Creates a new breadcrumb
     */
    public DebugBreadcrumb(String category) {
        super(category, LogLevel.INFO);
    }

    @Override
    String getType() {
        return "debug";
    }
}
