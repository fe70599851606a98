package helpers

/**
 * Helper a screen keeps for its input work and stops when the screen goes away. The screens of this
 * version hand it no work, so stopping has nothing to end.
 */
class InputHelper {
    fun stopAll() {}
}
