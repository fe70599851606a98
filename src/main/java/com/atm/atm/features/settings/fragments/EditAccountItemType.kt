/*
 * Defines the account fields an edit screen can target as subtypes of one sealed Parcelable type,
 * so a choice can be put in a Bundle or Intent and rebuilt on the other side. The classes carry
 * their values as nullable strings. Each writes them in a fixed order that its CREATOR reads back
 * in the same order. The objects write a single int that carries no data; their creators read and
 * discard it, then return the singleton. toString gives each type a display title.
 */
package com.atm.atm.features.settings.fragments

import android.os.Parcel
import android.os.Parcelable

/**
 * label is non-null only for Email, and only when its address is non-null; every other subtype
 * passes null.
 */
sealed class EditAccountItemType(val label: String?) :
    Parcelable {

    class FirstName(val firstName: String?) :
        EditAccountItemType(label = null) {

        override fun describeContents() = 0

        override fun writeToParcel(output: Parcel, flags: Int) {
            // Written as one string. A null name comes back as null from readString, so the round
            // trip keeps nulls.
            output.writeString(firstName)
        }

        @Suppress("unused")
        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<FirstName> {
                override fun createFromParcel(p0: Parcel): FirstName {
                    return FirstName(p0.readString())
                }

                override fun newArray(p0: Int): Array<FirstName?> {
                    return arrayOfNulls(p0)
                }
            }

        }

    }

    class LastName(val lastName: String?) :
        EditAccountItemType(label = null) {

        override fun describeContents() = 0

        override fun writeToParcel(output: Parcel, flags: Int) {
            output.writeString(lastName)
        }

        @Suppress("unused")
        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<LastName> {
                override fun createFromParcel(p0: Parcel): LastName {
                    return LastName(p0.readString())
                }

                override fun newArray(p0: Int): Array<LastName?> {
                    return arrayOfNulls(p0)
                }
            }

        }

    }

    object PhoneNumber : EditAccountItemType(label = null), Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(output: Parcel, flags: Int) {
            // The int carries no data. createFromParcel reads exactly one int back, so any values
            // written after this one in the same parcel stay aligned.
            output.writeInt(1)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhoneNumber> {
            override fun createFromParcel(parcel: Parcel): PhoneNumber {
                parcel.readInt()
                // Returns the existing singleton instead of a copy. The equality branches in
                // toString and any == checks therefore still match after unparceling.
                return PhoneNumber
            }

            override fun newArray(size: Int): Array<PhoneNumber?> {
                return arrayOfNulls(size)
            }
        }

    }

    class VerifyPhoneNumber(val phoneNumber: String?, val code: String?) :
        EditAccountItemType(label = null) {

        override fun describeContents() = 0

        override fun writeToParcel(output: Parcel, flags: Int) {
            // The order is phone number first, then code. It must match the two readString calls
            // in createFromParcel.
            output.writeString(phoneNumber)
            output.writeString(code)
        }

        @Suppress("unused")
        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<VerifyPhoneNumber> {
                override fun createFromParcel(p0: Parcel): VerifyPhoneNumber {
                    // Kotlin evaluates arguments left to right, so the first string read becomes
                    // phoneNumber and the second becomes code.
                    return VerifyPhoneNumber(p0.readString(), p0.readString())
                }

                override fun newArray(p0: Int): Array<VerifyPhoneNumber?> {
                    return arrayOfNulls(p0)
                }
            }

        }

    }

    class Email(val address: String?) : EditAccountItemType(label = address) {

        override fun describeContents() = 0

        override fun writeToParcel(output: Parcel, flags: Int) {
            output.writeString(address)
        }

        @Suppress("unused")
        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Email> {
                override fun createFromParcel(p0: Parcel): Email {
                    return Email(p0.readString())
                }

                override fun newArray(p0: Int): Array<Email?> {
                    return arrayOfNulls(p0)
                }
            }

        }

    }

    object VerifyPassword : EditAccountItemType(label = null), Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(output: Parcel, flags: Int) {
            // Paired with the single readInt in this object's creator. Removing either side would
            // shift every later read from the same parcel.
            output.writeInt(1)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<VerifyPassword> {
            override fun createFromParcel(parcel: Parcel): VerifyPassword {
                parcel.readInt()
                return VerifyPassword
            }

            override fun newArray(size: Int): Array<VerifyPassword?> {
                return arrayOfNulls(size)
            }
        }

    }

    object UpdatePassword : EditAccountItemType(label = null), Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(output: Parcel, flags: Int) {
            output.writeInt(1)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpdatePassword> {
            override fun createFromParcel(parcel: Parcel): UpdatePassword {
                parcel.readInt()
                return UpdatePassword
            }

            override fun newArray(size: Int): Array<UpdatePassword?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Classes match with is, and objects match by equality. VerifyPassword and UpdatePassword both
     * give "Password", so the title alone cannot tell those two steps apart. Every subtype
     * declared here has its own branch.
     */
    override fun toString(): String {
        return when (this) {
            is FirstName -> "First Name"
            is LastName -> "Last Name"
            PhoneNumber -> "Phone Number"
            is VerifyPhoneNumber -> "Verify Phone Number"
            is Email -> "Email"
            VerifyPassword, UpdatePassword -> "Password"
            else -> ""
        }
    }

}
