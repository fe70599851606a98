package app.ui.dimens;

import u2.h_2;

/**
 * Single shared holder of default sizes.
 */
public final class Dimens {
    public static final Dimens INSTANCE = new Dimens();
    /**
     * Both sizes are computed once, when the class is first loaded.
     */
    private static final float defaultHeight = h_2.f(80);
    private static final float defaultWidth = h_2.f(56);

    private Dimens() {
    }

    public final float getDefaultHeight() {
        return defaultHeight;
    }

    public final float getDefaultWidth() {
        return defaultWidth;
    }
}
