package state

/**
 * Receives what a picker (the date picker, the list picker dialog) reports: the picked value, a
 * cancel, the picker closing, and a birth date under the age limit.
 */
interface PickerSelectionCallback {
    fun onItemSelected(uiState: UiState?, itemSelected: String)

    fun onCancel() {}

    fun onClear() {}

    fun showUnderageError() {}

    fun onPickerOpened() {}

    fun onPickerDismissed() {}
}
