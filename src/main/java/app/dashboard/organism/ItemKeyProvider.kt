package app.dashboard.organism

import app.home.InternalItem

class ItemKeyProvider(
    private val items: List<InternalItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = itemKey(index)

    /**
     * An index outside items throws here before null is returned.
     */
    private fun itemKey(index: Int): Any? {
        // Reads the item only to check the index; no value is provided
        items[index]
        return null
    }
}
