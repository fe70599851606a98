/*
 * Immutable value holder for five boolean flags used for home placements, set once in the
 * constructor and read through getters. equals, hashCode and toString all cover the same five
 * fields, so two instances with the same flags are equal and hash alike.
 */
package app.dashboard.factories;

public final class HomePlacementsUserData {
    private final boolean hasJoinedCashAdvanceWaitList;
    private final boolean includeInvestFirstStock;
    private final boolean includeInvestment;
    private final boolean isCalroTraEnabled;
    private final boolean isLocationRestoreEnabled;

    /**
     * The parameter order differs from the field declaration order. Callers must pass
     * includeInvestment first and hasJoinedCashAdvanceWaitList last, and since all five are
     * booleans, a swapped argument still compiles.
     */
    public HomePlacementsUserData(boolean includeInvestment, boolean includeInvestFirstStock, boolean isLocationRestoreEnabled, boolean isCalroTraEnabled, boolean hasJoinedCashAdvanceWaitList) {
        this.includeInvestment = includeInvestment;
        this.includeInvestFirstStock = includeInvestFirstStock;
        this.isLocationRestoreEnabled = isLocationRestoreEnabled;
        this.isCalroTraEnabled = isCalroTraEnabled;
        this.hasJoinedCashAdvanceWaitList = hasJoinedCashAdvanceWaitList;
    }

    public final boolean getHasJoinedCashAdvanceWaitList() {
        return this.hasJoinedCashAdvanceWaitList;
    }

    public final boolean getIncludeInvestFirstStock() {
        return this.includeInvestFirstStock;
    }

    public final boolean getIncludeInvestment() {
        return this.includeInvestment;
    }

    public final boolean getIsCalroTraEnabled() {
        return this.isCalroTraEnabled;
    }

    public final boolean getIsLocationRestoreEnabled() {
        return this.isLocationRestoreEnabled;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so instanceof admits only this exact type, and equality stays
        // symmetric.
        if (!(other instanceof HomePlacementsUserData)) {
            return false;
        }
        HomePlacementsUserData otherData = (HomePlacementsUserData) other;
        return this.includeInvestment == otherData.includeInvestment && this.includeInvestFirstStock == otherData.includeInvestFirstStock && this.isLocationRestoreEnabled == otherData.isLocationRestoreEnabled && this.isCalroTraEnabled == otherData.isCalroTraEnabled && this.hasJoinedCashAdvanceWaitList == otherData.hasJoinedCashAdvanceWaitList;
    }

    @Override
    public int hashCode() {
        int includeInvestmentHashCode = this.includeInvestment ? 1 : 0;
        int includeInvestFirstStockHashCode = this.includeInvestFirstStock ? 1 : 0;
        int isLocationRestoreEnabledHashCode = this.isLocationRestoreEnabled ? 1 : 0;
        int isCalroTraEnabledHashCode = this.isCalroTraEnabled ? 1 : 0;
        int hasJoinedCashAdvanceWaitListHashCode = this.hasJoinedCashAdvanceWaitList ? 1 : 0;
        // Folds the five 0-or-1 values as base-31 digits, includeInvestment first. With all flags
        // true the result is 954305; with only includeInvestment true it is 31^4 = 923521. Because
        // each digit is 0 or 1, all 32 flag combinations give distinct hashes.
        return (((includeInvestmentHashCode * 31 + includeInvestFirstStockHashCode) * 31 + isLocationRestoreEnabledHashCode) * 31 + isCalroTraEnabledHashCode) * 31 + hasJoinedCashAdvanceWaitListHashCode;
    }

    @Override
    public String toString() {
        return "HomePlacementsUserData(includeInvestment=" + this.includeInvestment + ", includeInvestFirstStock=" + this.includeInvestFirstStock + ", isLocationRestoreEnabled=" + this.isLocationRestoreEnabled + ", isCalroTraEnabled=" + this.isCalroTraEnabled + ", hasJoinedCashAdvanceWaitList=" + this.hasJoinedCashAdvanceWaitList + ")";
    }
}
