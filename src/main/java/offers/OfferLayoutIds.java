/*
 * Four int constants, each set once in the static initializer when the class first loads, so they
 * are not compile-time constants.
 */
package offers;

// Resource ids.
public final class OfferLayoutIds {
    public static final int header;

    public static final int body;

    public static final int footer;

    public static final int divider;

    static {
        header = 2131427340;
        body = 2131427341;
        footer = 2131427346;
        divider = 2131427347;
    }
}
