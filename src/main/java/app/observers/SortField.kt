/*
 * Defines three sort choices and converts each one to and from its display string.
 */
package app.observers

sealed class SortField {
    object Date2 : SortField()
    object Brand : SortField()
    object Amount : SortField()

    override fun toString(): String {
        /**
         * Date2 prints as "Date", the key that parse accepts, so parse(field.toString()) returns
         * the same object for every case.
         */
        return when (this) {
            is Date2 -> "Date"
            is Brand -> "Brand"
            is Amount -> "Amount"
        }
    }

    companion object {
        fun parse(string: String): SortField {
            // Matching is case-sensitive, so any other text, such as "date", falls back to Date2.
            return when (string) {
                "Date" -> Date2
                "Brand" -> Brand
                "Amount" -> Amount
                else -> Date2
            }
        }

        fun all(): List<SortField> {
            return listOf(Date2, Brand, Amount)
        }
    }
}
