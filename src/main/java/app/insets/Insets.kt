package app.insets

/**
 Stores the sizes of the insets to be observed.
 */
interface Insets {

    /** Gives the left inset. */
    val left: Int

    /** Gives the top inset. */
    val top: Int

    /** Gives the right inset. */
    val right: Int

    /** Gives the bottom inset. */
    val bottom: Int

    /**
     * All zeros, so it serves as the fold seed for coerceAtLeast.
     */
    companion object {
        /**
         Gives an empty Insets object.
         */
        val empty: Insets = FixedInsets()
    }
}
