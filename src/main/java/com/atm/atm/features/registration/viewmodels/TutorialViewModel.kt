/*
 * View model for the tutorial card stack that adds no behaviour of its own and only hands the
 * event publisher repository to BaseCardStackViewModel.
 */
package com.atm.atm.features.registration.viewmodels

import com.atm.atm.shared.ui.base.BaseCardStackViewModel
import analytics.EventPublisherRepository

class TutorialViewModel(
    eventPublisherRepository: EventPublisherRepository,
) : BaseCardStackViewModel(
    eventPublisherRepository = eventPublisherRepository,
) {

    companion object
}
