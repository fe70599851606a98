/*
 * Groups the kinds of info modal into one sealed, parcelable hierarchy. Eighteen objects carry no
 * data and each selects a fixed modal. Three classes carry the one value their modal needs: a
 * Braze message or an in-app rating. @Parcelize generates each subtype's Parcelable code from its
 * constructor properties, so the objects write no fields and the classes write their single
 * property.
 */
package com.atm.atm.features.dashboard.fragments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Which info modal InfoModalFragment shows; parcelable so that it travels in
 * ATMInfoModalContentModel.
 */
sealed class ATMInfoModalType : Parcelable {
    /**
     * Each object has a single instance, so a when can match it with an is check or by equality.
     */
    @Parcelize object MobileNumberInfoModal : ATMInfoModalType()
    @Parcelize object GenderInfoModal : ATMInfoModalType()
    @Parcelize object BirthdayInfoModal : ATMInfoModalType()
    @Parcelize object NewUserIntroModal : ATMInfoModalType()
    @Parcelize object WalletWelcomeModal : ATMInfoModalType()
    @Parcelize object PendingTransactionsModal : ATMInfoModalType()
    @Parcelize object PendingDepositsModal : ATMInfoModalType()
    @Parcelize object PendingRewardModal : ATMInfoModalType()
    @Parcelize object AccountSettingsFieldLocked : ATMInfoModalType()
    @Parcelize object AccountCreationInfoTakenModal : ATMInfoModalType()
    @Parcelize object PoliticallyExposedPersonModal : ATMInfoModalType()
    @Parcelize object ShareFinishedModal : ATMInfoModalType()
    @Parcelize object ReferralRewardCompletedModal : ATMInfoModalType()
    @Parcelize object SSNSecurityAndPrivacy : ATMInfoModalType()
    @Parcelize object LorneNiaRestore : ATMInfoModalType()
    @Parcelize object PushNotePermission : ATMInfoModalType()
    @Parcelize object AppUpdateNeeded : ATMInfoModalType()
    @Parcelize object SurveyReturn : ATMInfoModalType()

    /** A message sent through Braze; [message] carries its deep link or text. */
    @Parcelize class BrazeComm(val message: String?) : ATMInfoModalType()

    /**
     * This class and PositiveInAppRating both hold only an Int, so code must tell them apart by
     * subtype rather than by the rating value.
     */
    @Parcelize class NegativeInAppRating(val rating: Int) : ATMInfoModalType()

    @Parcelize class PositiveInAppRating(val rating: Int) : ATMInfoModalType()
}
