package app.theme;

import i0.r0_2;
import i0.t0_2;
import u2.h_2;

/**
 * Every value is built once, when the class is initialized, and each getter returns that same
 * object on every call.
 */
public final class Dimensions {
    public static final Dimensions instance = new Dimensions();
    private static final t0_2 searchPadding;

    private static final t0_2 bannerPadding;

    private static final t0_2 listItemPadding;

    private static final t0_2 rowPadding;

    private static final o0.f_2 smallShape;

    private static final o0.f_2 largeShape;

    private Dimensions() {
    }

    public final o0.f_2 getLargeShape() {
        return largeShape;
    }

    public final t0_2 getListItemPadding() {
        return listItemPadding;
    }

    public final t0_2 getSearchPadding() {
        return searchPadding;
    }

    static {

        // searchPadding is built from 16, 4, 16, 4 in argument order.
        float searchInset = (float) 4;

        t0_2 padding = r0_2.d(
                h_2.f((float) 16),
                h_2.f((float) 4),
                h_2.f((float) 16),
                h_2.f(searchInset));
        searchPadding = padding;

        // Banner padding uses inset at 10, and inset is then reassigned to 16 for rowPadding. Keep
        // that reassignment below this use. listInset (12) feeds banner padding and both repeated
        // values of listItemPadding, so changing it affects both.
        float inset = (float) 10;
        float listInset = (float) 12;
        padding = r0_2.d(
                h_2.f((float) 16),
                h_2.f(inset),
                h_2.f((float) 16),
                h_2.f(listInset));
        bannerPadding = padding;

        padding = r0_2.d(
                h_2.f((float) 16),
                h_2.f(listInset),
                h_2.f((float) 16),
                h_2.f(listInset));
        listItemPadding = padding;

        inset = (float) 16;

        padding = r0_2.d(
                h_2.f(inset),
                h_2.f(inset),
                h_2.f(inset),
                h_2.f(inset));
        rowPadding = padding;

        // smallShape is built from 8 and largeShape from 25.
        smallShape = o0.g_2.c(h_2.f((float) 8));
        largeShape = o0.g_2.c(h_2.f((float) 25));
    }
}
