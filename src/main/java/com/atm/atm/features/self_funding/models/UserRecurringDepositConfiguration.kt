/*
 * Holds one user's recurring deposit setup, built from a GraphQL fragment or rebuilt from a
 * Parcel. writeToParcel and createFromParcel must keep the same field order. Nullable numbers and
 * the interval carry a 0/1 presence flag, while strings and dates rely on Parcel's own null
 * handling.
 */
package com.atm.atm.features.self_funding.models

import android.os.Parcel
import android.os.Parcelable
import app.data.graphql.UserRecurringDepositConfigurationFragment
import app.graphql.input.DepositInterval
import java.util.Date

class UserRecurringDepositConfiguration(
    val id: String,
    val amount: Double?,
    val bankAccountId: String?,
    val createdAt: Date?,
    val deactivatedAt: Date?,
    val deletedAt: Date?,
    val depositInterval: DepositInterval?,
    val scheduledAt: Date?,
    val updatedAt: Date?,
    val userId: String?
) : Parcelable {
    /**
     * A null fragment id becomes an empty id, so id is never null. createFromParcel's readString()!!
     * depends on that.
     */
    constructor(data: UserRecurringDepositConfigurationFragment) :
            this(
                data.id ?: "",
                data.amount,
                data.bankAccountId,
                data.createdAt,
                data.deactivatedAt,
                data.deletedAt,
                data.depositInterval,
                data.scheduledAt,
                data.updatedAt,
                data.userId
            )

    override fun describeContents() = 0

    /**
     * Puts each field on its own line with a leading newline. Null fields print as "null".
     */
    override fun toString(): String {
        return "\nid: $id" +
                "\namount: $amount" +
                "\nbankAccountId: $bankAccountId" +
                "\ncreatedAt: $createdAt" +
                "\ndeactivatedAt: $deactivatedAt" +
                "\ndeletedAt: $deletedAt" +
                "\ndepositInterval: $depositInterval" +
                "\nscheduledAt: $scheduledAt" +
                "\nupdatedAt: $updatedAt" +
                "\nuserId: $userId" +
                ""
    }

    /**
     * Order here is the read order in createFromParcel, so adding or moving a field means changing
     * both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // Uses a flag because a primitive double cannot hold null.
        if (amount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(amount)
        }
        out.writeString(bankAccountId)
        // Each Date goes through writeSerializable, which also accepts null, and comes back
        // through a cast to Date?.
        out.writeSerializable(createdAt)
        out.writeSerializable(deactivatedAt)
        out.writeSerializable(deletedAt)
        if (depositInterval == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The interval travels as its enum name, and valueOf throws when reading a name that
            // is not one of its constants.
            out.writeString(depositInterval.name)
        }
        out.writeSerializable(scheduledAt)
        out.writeSerializable(updatedAt)
        out.writeString(userId)
    }

    companion object CREATOR : Parcelable.Creator<UserRecurringDepositConfiguration> {
        override fun createFromParcel(parcel: Parcel) = UserRecurringDepositConfiguration(
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            parcel.readSerializable() as Date?,
            parcel.readSerializable() as Date?,
            parcel.readSerializable() as Date?,
            if (parcel.readInt() == 0) null else DepositInterval.valueOf(parcel.readString()!!),
            parcel.readSerializable() as Date?,
            parcel.readSerializable() as Date?,
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<UserRecurringDepositConfiguration>(size)
    }

    /**
     * Only WEEKLY maps to "weekly". Every other interval, and null, gives "one_time".
     */
    val depositIntervalLabel: String
        get() = when (depositInterval) {
            DepositInterval.WEEKLY -> "weekly"
            else -> "one_time"
        }
}
