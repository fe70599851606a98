package com.atm.atm.features.settings.viewmodels

import adapter.delegate.ListItem
import com.atm.atm.shared.data.networking.models.User

/** Builds the personal information list. */
suspend fun AccountSettingsViewModel.initPersonalInformationItemsTask(user: User?): List<ListItem> =
    buildPersonalInformationItemsOf(user)
