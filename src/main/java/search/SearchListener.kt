package search

/**
 * Told what the user types into a search field, and when the field is cleared.
 */
interface SearchListener {
    fun onSearchTextChanged(searchQuery: String?)

    fun onSearchCleared()
}
