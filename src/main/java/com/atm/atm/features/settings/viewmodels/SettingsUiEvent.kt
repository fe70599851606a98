package com.atm.atm.features.settings.viewmodels

import com.atm.atm.features.invest.models.Address

/**
 * UI events of the settings screens.
 *
 */
sealed class SettingsUiEvent {
    /**
     * Events without data are objects, so each is one shared instance and compares by identity.
     * The payload events below are plain classes, so two with equal fields are not equal.
     */
    object LoadingState : SettingsUiEvent()

    object SuccessState : SettingsUiEvent()

    object FailureState : SettingsUiEvent()

    object EmptyState : SettingsUiEvent()

    object RefreshingState : SettingsUiEvent()

    object CancelledState : SettingsUiEvent()

    object DismissedState : SettingsUiEvent()

    object RetryState : SettingsUiEvent()

    object IdleState : SettingsUiEvent()

    object SavedState : SettingsUiEvent()

    object ClearedState : SettingsUiEvent()

    object OpenedState : SettingsUiEvent()

    object ClosedState : SettingsUiEvent()

    object StartedState : SettingsUiEvent()

    object StoppedState : SettingsUiEvent()

    object PausedState : SettingsUiEvent()

    object ResumedState : SettingsUiEvent()

    object SelectedState : SettingsUiEvent()

    object DeselectedState : SettingsUiEvent()

    object ConfirmedState : SettingsUiEvent()

    object RejectedState : SettingsUiEvent()

    /**
     * [DocumentOpenedEvent] carries a document's file name and URL.
     *
     * @property fileName The name of the file.
     * @property documentUrl The URL of the document.
     *
     */
    class DocumentOpenedEvent(
        val fileName: String,
        val documentUrl: String
    ) : SettingsUiEvent()

    /**
     * Adding or removing any subclass breaks every exhaustive `when` over SettingsUiEvent until a
     * branch is added for it.
     */
    object ResetState : SettingsUiEvent()

    /**
     * [AddressSelectedEvent] carries an [Address].
     *
     * @property address The address.
     *
     */
    class AddressSelectedEvent(
        val address: Address
    ) : SettingsUiEvent()

    /**
     * [NamedEvent] carries an optional text value.
     *
     * @property value The text value, may be `null`.
     *
     */
    class NamedEvent(
        val value: String?
    ) : SettingsUiEvent()

    /**
     * Only the document, address and named events carry data. All other entries, including these
     * form states, hold none.
     */
    object SubmittedState : SettingsUiEvent()

    object ValidatedState : SettingsUiEvent()

    object InvalidState : SettingsUiEvent()

    object UpdatedState : SettingsUiEvent()

    object DeletedState : SettingsUiEvent()

    object CreatedState : SettingsUiEvent()

    object ArchivedState : SettingsUiEvent()

    /**
     * [DocumentSelectedEvent] carries a document URL.
     *
     * @property documentUrl The URL of the document.
     *
     */
    class DocumentSelectedEvent(
        val documentUrl: String
    ) : SettingsUiEvent()

    object ShownState : SettingsUiEvent()

    object HiddenState : SettingsUiEvent()

    object ExpandedState : SettingsUiEvent()

    object CollapsedState : SettingsUiEvent()
}
