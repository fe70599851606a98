/*
 * A ViewModel that only passes its EventPublisherRepository to EventPublisherViewModel.
 */
package com.atm.atm.features.taldavia.viewmodels

import analytics.EventPublisherRepository
import com.atm.atm.shared.ui.base.EventPublisherViewModel

class TaldaviaViewModel(
    private val eventPublisherRepository: EventPublisherRepository
) : EventPublisherViewModel(eventPublisherRepository)
