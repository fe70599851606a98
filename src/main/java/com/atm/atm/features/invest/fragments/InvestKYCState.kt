/*
 * Models the KYC flow's states: idle, loading, failed, and a review state carrying the collected
 * content.
 */
package com.atm.atm.features.invest.fragments

import com.atm.atm.features.invest.models.KYCContentModel

sealed class InvestKYCState {
    object Idle: InvestKYCState()
    object Loading: InvestKYCState()
    class Review(val kycContent: KYCContentModel): InvestKYCState()
    object Failed: InvestKYCState()
}
