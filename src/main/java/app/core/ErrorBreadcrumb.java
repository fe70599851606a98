/*
 * Breadcrumb fixed at ERROR level whose serialized type reads error instead of default.
 */
package app.core;

public class ErrorBreadcrumb extends Breadcrumb {
    /**
     * Creates a new breadcrumb
     */
    public ErrorBreadcrumb(String category) {
        super(category, LogLevel.ERROR);
    }

    @Override
    String getType() {
        return "error";
    }
}
