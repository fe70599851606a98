/*
 * Enum of the six tabs a bottom navigation bar can select.
 */
package app.home;

public enum NavTab {
    HOME,
    REWARDS,
    INVEST,
    SURVEYS,
    WALLET,
    GAMING,
}
