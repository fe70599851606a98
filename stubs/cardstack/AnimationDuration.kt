// Stand-in for the CardStackView library's animation durations (not served).
package cardstack

enum class AnimationDuration(val duration: Int) {
    Fast(100), Normal(200), Slow(500)
}
