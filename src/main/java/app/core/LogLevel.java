/*
 * Severity levels ordered from most to least severe and printed in lowercase, e.g. WARN as "warn".
 */
package app.core;

import java.util.Locale;

public enum LogLevel {
    FATAL, ERROR, WARN, INFO, DEBUG;

    @Override
    public String toString() {
        return name().toLowerCase(Locale.ROOT);
    }
}
