/*
 * Closed set of two stateless singleton UI states, Empty and Ready.
 */
package state

sealed class UiState {
    object Empty : UiState()
    object Ready : UiState()
}
