package app.survey

/**
 * How a button question shows its choices: as buttons, or as toggles.
 */
enum class ButtonStyle {
    BUTTON,
    TOGGLE,
}
