package com.atm.atm.features.settings.viewmodels

/**
 * [SettingsPrompt] is a sealed class of settings prompt states.
 *
 */
sealed class SettingsPrompt {
    /**
     * Only MessagePrompt and TogglePrompt carry data. The objects are single instances, so checks
     * against them can use `==` or `is` alike.
     */
    object DefaultPrompt : SettingsPrompt()
    object OffPrompt : SettingsPrompt()

    /**
     * [MessagePrompt] is a subclass of [SettingsPrompt] that carries an optional message.
     *
     * @property message The message, may be `null`.
     *
     */
    class MessagePrompt(val message: String?) : SettingsPrompt()
    object PendingPrompt : SettingsPrompt()
    object BlockedPrompt : SettingsPrompt()
    object GrantedPrompt : SettingsPrompt()
    object DeniedPrompt : SettingsPrompt()

    /**
     * [TogglePrompt] is a subclass of [SettingsPrompt] that carries a boolean flag.
     *
     * @property enabled The flag value.
     *
     */
    class TogglePrompt(val enabled: Boolean) : SettingsPrompt()
    object UnknownPrompt : SettingsPrompt()
    object ReadyPrompt : SettingsPrompt()
}
