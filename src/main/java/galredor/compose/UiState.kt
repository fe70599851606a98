/*
 * Two-state sealed hierarchy made of the singleton objects Idle and Active.
 */
package galredor.compose

sealed class UiState {
    object Idle: UiState()
    object Active: UiState()
}
