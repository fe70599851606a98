/*
 * Holds a card's style, orientation, index (default 1) and optional label, with a large portrait
 * default.
 */
package app.offers.model

data class CardConfig(
    val cardStyle: CardStyle,
    val orientation: Orientation,
    val index: Int = 1,
    val label: String? = null) {

    companion object {
        /**
         * Built once when the companion loads, so every caller shares one instance.
         */
        val DEFAULT: CardConfig = createDefault()

        fun createDefault(): CardConfig {
            return CardConfig(cardStyle = CardStyle.Large,
                              orientation = Orientation.Portrait)

        }
    }

    override fun toString() = "${cardStyle} / $orientation / $index / $label"
}
