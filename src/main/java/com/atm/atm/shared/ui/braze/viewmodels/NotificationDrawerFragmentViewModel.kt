/*
 * Adds no members of its own; it only passes the given EventPublisherRepository to the
 * EventPublisherViewModel base constructor.
 */
package com.atm.atm.shared.ui.braze.viewmodels

import com.atm.atm.shared.ui.base.EventPublisherViewModel
import analytics.EventPublisherRepository

class NotificationDrawerFragmentViewModel constructor(
    eventPublisherRepository: EventPublisherRepository,
) : EventPublisherViewModel(eventPublisherRepository)
