/*
 * Holds a survey portal state that expires and can be switched off, and can be passed between
 * Android components through a Parcel. A new state always starts enabled. The copy constructor
 * takes from the current state any value left null. The parcel creator rebuilds the state through
 * the three-argument constructor, reading fields in the order writeToParcel writes them.
 */
package com.atm.sdk.shared.data.db.models

import android.os.Parcel
import android.os.Parcelable
import app.ui.util.nowSeconds

class SurveyPortalState : Parcelable {
    val stateId: String
    val expiresAt: Long
    private val enabled: Boolean

    constructor(expiresAt: Long) {
        this.expiresAt = expiresAt
        stateId = "id_survey_portal_state"
        enabled = true
    }

    constructor(currentState: SurveyPortalState, expiresAt: Long? = null, enabled: Boolean? = null) {
        this.expiresAt = expiresAt ?: currentState.expiresAt
        stateId = "id_survey_portal_state"
        this.enabled = enabled ?: currentState.enabled
    }

    /**
     * Compared with nowSeconds(), so expiresAt must be in the same unit; if expiresAt equals the
     * current value, the state already counts as expired.
     */
    fun isExpired(): Boolean = expiresAt <= nowSeconds()

    fun isEnabled(): Boolean = enabled

    constructor(id: String, expiresAt: Long, enabled: Boolean) {
        stateId = id
        this.expiresAt = expiresAt
        this.enabled = enabled
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(stateId)
        parcel.writeLong(expiresAt)
        parcel.writeInt(if (enabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SurveyPortalState> {
        override fun createFromParcel(parcel: Parcel): SurveyPortalState {
            // The int is read back as enabled when it is non-zero; a null id string makes the !!
            // throw.
            return SurveyPortalState(parcel.readString()!!, parcel.readLong(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<SurveyPortalState?> {
            return arrayOfNulls(size)
        }
    }
}
