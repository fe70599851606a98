/*
 * Six tab category constants, whose ordinal values follow this declaration order.
 */
package app.dashboard.content;

public enum TabCategory {
    EARN_MONEY,
    YOUR_MATCHES,
    REWARDS,
    SURVEYS,
    GAMING,
    INVEST
}
