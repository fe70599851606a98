package app.offers.rewards

/**
 * The filter and sort options of the rewards portal's dropdown.
 */
enum class ListFilterState {
    ALL,
    DATE,
    BRAND,
    AMOUNT,
}
