/*
 * Immutable value that holds an isExpand flag and a pixel amount. It is compared by value: equals,
 * hashCode and toString all use both fields.
 */
package app.tutorial.tooltip;

public final class SpotlightManipulationMetaData {
    private final boolean isExpand;
    private final int amountInPx;

    public SpotlightManipulationMetaData(boolean isExpand, int amountInPx) {
        this.isExpand = isExpand;
        this.amountInPx = amountInPx;
    }

    public final int getAmountInPx() {
        return this.amountInPx;
    }

    public final boolean isExpand() {
        return this.isExpand;
    }

    @Override
    public String toString() {

        return "SpotlightManipulationMetaData(isExpand=" + this.isExpand + ", amountInPx=" + this.amountInPx + ")";
    }

    @Override
    public int hashCode() {
        // The hash is the flag as 0 or 1, times 31, plus the amount. For example, isExpand true
        // with 12 px gives 31 + 12 = 43, and false with 12 px gives 12.
        int result = this.isExpand ? 1 : 0;

        result = result * 31 + this.amountInPx;
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SpotlightManipulationMetaData)) {
            return false;
        } else {
            SpotlightManipulationMetaData metaData = (SpotlightManipulationMetaData) other;
            // Two instances are equal only when both the flag and the pixel amount match. A null
            // argument fails the instanceof test and returns false.
            return this.isExpand == metaData.isExpand && this.amountInPx == metaData.amountInPx;
        }
    }
}
