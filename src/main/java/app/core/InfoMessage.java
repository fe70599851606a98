/*
 * A breadcrumb fixed at INFO level whose getType reports "info".
 */
package app.core;

public class InfoMessage extends Breadcrumb {
    public InfoMessage(final String message) {
        super(message, LogLevel.INFO);
    }

    @Override
    String getType() {
        return "info";
    }
}
