package listeners

/**
 * Listens to the offers screens' search header: the text typed, the field taking focus, the search
 * closing and the bar's cancel (back).
 */
interface HeaderBarListener {
    fun onSearchTermChanged(searchTerm: String)

    fun onSearchClicked() {}

    fun onSearchClosed()

    fun goBack() {}
}
