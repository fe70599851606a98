/*
 * Immutable holder of four float inset values, read back through getters.
 */
package app.ui.dimens;

final class Insets {
    private final float end;
    private final float start;
    private final float bottom;
    private final float top;

    /**
     * Parameter order is end, start, bottom, top, not top first; positional calls must follow it,
     * since swapping two floats compiles without error.
     */
    public Insets(
        float end,
        float start,
        float bottom,
        float top
    ) {
        this.end = end;
        this.start = start;
        this.bottom = bottom;
        this.top = top;
    }

    public final float getEnd() {
        return this.end;
    }

    public final float getStart() {
        return this.start;
    }

    public final float getBottom() {
        return this.bottom;
    }

    public final float getTop() {
        return this.top;
    }
}
