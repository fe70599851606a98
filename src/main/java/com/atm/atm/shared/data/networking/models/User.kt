/*
 * Holds a user's profile as a mutable Parcelable record, built either from placeholder values or
 * from a GraphQL user fragment. Derived getters map the gender text to a Braze enum, format an
 * 11-digit phone, pick the newest primary address and flag missing profile fields. writeToParcel
 * and UserCreator must keep the same field order, including a presence flag and then a count
 * before the address list.
 */
package com.atm.atm.shared.data.networking.models

import android.os.Parcel
import android.os.Parcelable
import com.braze.enums.Gender
import com.atm.atm.features.invest.models.Address
import app.data.graphql.UserFragment
import app.userdata.parseDateOfBirth
import java.util.Date
import java.util.UUID

data class User(
    var id: String,
    var email: String,
    var phone: String,
    var dob: Date?,
    var firstName: String?,
    var lastName: String?,
    var token: String?,
    var confirmationSentAt: Date?,
    var emailConfirmedAt: Date?,
    var phoneConfirmedAt: Date?,
    var registrationCompletedAt: Date?,
    var gender: String?,
    var userAddresses: List<Address>?
) : Parcelable {
    /**
     * Placeholder user with a random UUID id, empty email and phone, gender "" and all four
     * timestamps set to the current time.
     */
    constructor() : this(
        UUID.randomUUID().toString(),
        "",
        "",
        null,
        null,
        null,
        null,
        Date(),
        Date(),
        Date(),
        Date(),
        "",
        listOf()
    )

    /**
     * A null fragment gives empty id, email and phone and null for the other fields. Addresses are
     * built only when the fragment has an id; if it has an id but no addresses, userAddresses is
     * null.
     */
    constructor(fragment: UserFragment?) : this(
        fragment?.id ?: "",
        fragment?.email ?: "",
        fragment?.phone ?: "",
        parseDateOfBirth(fragment?.dob.toString()),
        fragment?.firstName,
        fragment?.lastName,
        fragment?.token,
        fragment?.confirmationSentAt,
        fragment?.emailConfirmedAt,
        fragment?.phoneConfirmedAt,
        fragment?.registrationCompletedAt,
        fragment?.gender,
        if (fragment != null && fragment.id != null) {
            // Every address is tagged with the owning user's id.
            fragment.addresses?.map { Address(fragment.id, it.addressFragment) }
        } else listOf()
    )

    val genderEnum: Gender
        get() {
            // Matching is exact and case-sensitive, so "Male" or a null gender falls through to
            // PREFER_NOT_TO_SAY.
            return when (gender) {
                "male" -> Gender.MALE
                "female" -> Gender.FEMALE
                "non-binary" -> Gender.OTHER
                else -> Gender.PREFER_NOT_TO_SAY
            }
        }

    fun getFormattedPhone(): String {
        // Only 11-character numbers are formatted, e.g. "15551234567" becomes "+1 (555) 123-4567";
        // any other length gives "".
        if (phone.length != 11) return ""
        return "+" +
                phone[0] + " (" +
                phone[1] + phone[2] + phone[3] +
                ") " +
                phone[4] + phone[5] + phone[6] + "-" +
                phone[7] + phone[8] + phone[9] + phone[10]
    }

    val primaryAddress: Address?
    get() {
        val allAddresses = userAddresses ?: return null
        // A null isPrimary counts as not primary.
        val primaryAddresses = allAddresses.filter { it.isPrimary == true }
        // Sorting puts the newest updatedAt first, so the result is the latest primary address, or
        // null when there is none.
        return primaryAddresses.sortedWith(
            AddressDateComparator()
        ).firstOrNull()
    }

    /**
     * An empty gender string counts as present; only null marks it missing.
     */
    val isProfileIncomplete: Boolean
        get() = firstName == null || lastName == null || dob == null || gender == null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(id)
            writeString(email)
            writeString(phone)
            writeSerializable(dob)
            writeString(firstName)
            writeString(lastName)
            writeString(token)
            writeSerializable(confirmationSentAt)
            writeSerializable(emailConfirmedAt)
            writeSerializable(phoneConfirmedAt)
            writeSerializable(registrationCompletedAt)
            writeString(gender)
            // A flag of 0 means a null list, and 1 is followed by the size and then each address,
            // so the reader can tell null from empty.
            if (userAddresses == null) {
                writeInt(0)
            } else {
                writeInt(1)
                userAddresses?.size?.let { writeInt(it) }
                userAddresses?.forEach {
                    it.writeToParcel(this, flags)
                }
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = UserCreator()
    }

    class UserCreator : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User = parcel.run {
            // Reads must follow writeToParcel's order exactly; the first three strings are
            // asserted non-null.
            User(
                readString()!!,
                readString()!!,
                readString()!!,
                readSerializable() as Date?,
                readString(),
                readString(),
                readString(),
                readSerializable() as Date?,
                readSerializable() as Date?,
                readSerializable() as Date?,
                readSerializable() as Date?,
                readString(),
                if (readInt() == 0) null else MutableList(readInt()) {
                    // Each address is read in turn from the same parcel, after the flag and the
                    // size.
                    Address.CREATOR.createFromParcel(parcel)
                }
            )
        }
        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }

    // Orders addresses by most recent update first.
    class AddressDateComparator : Comparator<Any> {
        override fun compare(a: Any?, b: Any?): Int {
            // Swapping a and b sorts in descending order; for example, times 100 and 200 put 200
            // first, and a null updatedAt sorts last.
            return compareValues((b as Address).updatedAt?.time, (a as Address).updatedAt?.time)
        }
    }
}
