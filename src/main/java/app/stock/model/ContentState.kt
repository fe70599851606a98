/*
 * Two singleton states mark content as either idle or ready.
 */
package app.stock.model

sealed class ContentState {
    object IdleState : ContentState()
    object ReadyState : ContentState()
}
