package id

/**
 * A screen's answers to its host's action button, to a modal's close and to its feedback toast.
 * Each has nothing to do until a screen overrides it.
 */
interface ActionButtonListener {
    fun onActionButtonClicked() {}

    fun popFragmentBackStack() {}

    fun showFeedbackToast() {}
}
