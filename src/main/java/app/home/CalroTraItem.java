/*
 * Enum of six keys, grouped as account strength and GALREDOR card values.
 */
package app.home;

public enum CalroTraItem {
    ACCOUNT_STRENGTH_COMPLETED_TASKS,
    ACCOUNT_STRENGTH_TOTAL_TASKS,
    ACCOUNT_STRENGTH_CARD_HEADER_COPY,
    GALREDOR_CARD_HEADER_COPY,
    GALREDOR_CARD_BODY_COPY,
    GALREDOR_AMOUNT,
}
