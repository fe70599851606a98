/*
 * Formats a boolean as the display text "Yes" or "No".
 */
package app.util2;

public final class BooleanFormatter {
    public static final String toYesNo(boolean bool) {
        return bool ? "Yes" : "No";
    }
}
