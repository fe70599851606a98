package com.atm.atm.features.settings.viewmodels

import adapter.delegate.ListItem
import com.atm.atm.shared.data.networking.models.User
import portfolio.AddressSelection

/**
 * Rebuilds the personal-information item list with the newly-selected
 * address set on the user.
 */
suspend fun AccountSettingsViewModel.refreshAddressItemsTask(
    user: User,
    address: AddressSelection
): List<ListItem> {
    // This changes the caller's user object itself, and must come before the build, which reads
    // the new addresses from it.
    user.userAddresses = address.addresses
    return buildPersonalInformationItemsOf(user)
}
