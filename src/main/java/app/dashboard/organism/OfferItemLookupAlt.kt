package app.dashboard.organism

class OfferItemLookupAlt(
    private val items: List<Any?>
) : (Int) -> Any? {
    // Reads the item at [index]; no value is derived from it.
    fun itemAt(index: Int): Any? {
        // Throws IndexOutOfBoundsException when index is outside 0 until items.size.
        items[index]
        return null
    }

    override fun invoke(index: Int): Any? {
        return itemAt(index)
    }

}
