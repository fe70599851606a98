package app.offers.rewards

/**
 * Every index maps to null, whatever the list holds.
 */
class ListItemLookup(private val items: List<Any?>) : (Int) -> Any? {
    // Reads the item so a bad index fails, but reports no content type.
    override fun invoke(index: Int): Any? {
        // An index outside 0 until items.size throws IndexOutOfBoundsException.
        items[index]
        return null
    }
}
