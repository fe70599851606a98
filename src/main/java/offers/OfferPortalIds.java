/*
 * Holds one int constant, assigned once in a static initializer.
 */
package offers;

// Resource id.
public final class OfferPortalIds {
    public static final int rootLayout;

    static {
        rootLayout = 2130903040;
    }
}
