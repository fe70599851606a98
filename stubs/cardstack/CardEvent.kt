// Stand-in for the CardStackView library's swipe direction (com.yuyakaido.android:card-stack-view is
// not served); the app names it cardstack.CardEvent.
package cardstack

enum class CardEvent {
    Left, Right, Top, Bottom;

    companion object {
        /** The directions a card of the identity stack may leave in. */
        @JvmField
        val ENABLED_DIRECTIONS: List<CardEvent> = listOf(Top, Bottom)
    }
}
