/*
 * Gathers a user's answers for an investment identity check: name, birthday, address, last four
 * SSN digits, employment status and disclosure flags. It is filled from a GraphQL user fragment,
 * or rebuilt from an earlier model merged with the current User profile and SSN digits. It travels
 * between Android components as a Parcelable. Nullable fields are parceled behind an int presence
 * flag and the nested Address through Address's own parcel methods, so KYCContentModelCreator must
 * read in exactly the write order.
 */
package com.atm.atm.features.invest.models

import android.os.Parcel
import android.os.Parcelable
import app.data.graphql.InvestmentKYCUserDataFragment
import app.graphql.input.EmploymentStatus
import app.userdata.parseDateOfBirth
import com.atm.atm.shared.data.networking.models.User
import java.util.Date

class KYCContentModel(
  val userId: String? = null,
  val clientId: Int? = null,
  var firstName: String = "",
  var lastName: String = "",
  var birthday: Date? = null,
  var address: Address? = Address(),
  val last4Ssn: String = "",
  var employmentStatus: EmploymentStatus? = EmploymentStatus.UNKNOWN__,
  var isSeniorExec: Boolean = false,
  var isWorksForBrokerage: Boolean = false,
  var isSeniorForeign: Boolean = false,
  var isNoneOfTheAbove: Boolean = true,
  var countryOfCitizenship: String = "United States of America", // Default as US
  var directorOfString: String? = null,
  var politicallyExposedNamed: String? = null,
  var investmentAccountId: String? = null,
) : Parcelable {

  /**
   * Accepts both the full country name used as the default and the short code "US"; any other
   * spelling counts as non-US.
   */
  val isUsCitizen get() = countryOfCitizenship == "United States of America" || countryOfCitizenship == "US"

  /**
   * The disclosure flags are derived from text. A non-empty directorOf sets isSeniorExec, a
   * non-empty politicallyExposedNames sets isSeniorForeign, and isNoneOfTheAbove holds only when
   * both are null or empty, whatever broker says. A missing dob is parsed as an empty string,
   * address is the primary address or null, and investmentAccountId is the first account's id.
   */
  constructor(data: InvestmentKYCUserDataFragment) : this(
    userId = data.id,
    clientId = data.targetCashPercentage,
    firstName = data.firstName.orEmpty(),
    lastName = data.lastName.orEmpty(),
    birthday = parseDateOfBirth(data.dob?.toString() ?: ""),
    address = primaryAddress(data.id, data.addresses),
    last4Ssn = data.ssn.orEmpty(),
    employmentStatus = data.employmentStatus,
    isSeniorExec = !data.directorOf.isNullOrEmpty(),
    isWorksForBrokerage = data.broker ?: false,
    isSeniorForeign = !data.politicallyExposedNames.isNullOrEmpty(),
    isNoneOfTheAbove = data.directorOf.isNullOrEmpty() && data.politicallyExposedNames.isNullOrEmpty(),
    directorOfString = data.directorOf,
    politicallyExposedNamed = data.politicallyExposedNames,
    investmentAccountId = data.investmentAccounts?.firstOrNull()?.id,
  )

  /**
   * Takes the identity fields from user, so a null user leaves userId null and the names empty.
   * The answers come from model, and a null address becomes a fresh empty Address; an address
   * that names no user is the user's.
   */
  constructor(
    model: KYCContentModel,
    user: User?,
    ssnLast4: String,
    clientId: Int?
  ) : this (
    userId = user?.id,
    clientId = clientId,
    firstName = user?.firstName.orEmpty(),
    lastName = user?.lastName.orEmpty(),
    birthday = user?.dob,
    address = (model.address ?: Address()).apply { if (userId.isEmpty()) userId = user?.id.orEmpty() },
    last4Ssn = ssnLast4,
    employmentStatus = model.employmentStatus,
    isSeniorExec = model.isSeniorExec,
    isWorksForBrokerage = model.isWorksForBrokerage,
    isSeniorForeign = model.isSeniorForeign,
    isNoneOfTheAbove = model.isNoneOfTheAbove,
    countryOfCitizenship = model.countryOfCitizenship,
    directorOfString = model.directorOfString,
    politicallyExposedNamed = model.politicallyExposedNamed,
    investmentAccountId = model.investmentAccountId,
  )

  /**
   * One labelled line per field, each starting with a newline, with the address shown through
   * Address.toString.
   */
  override fun toString(): String = "\nUser Id: $userId" +
    "\nFirst Name: $firstName" +
    "\nLast Name: $lastName" +
    "\nBirthday: $birthday" +
    "\nAddress: $address" +
    "\nSSN: $last4Ssn" +
    "\nEmployment Status: $employmentStatus" +
    "\nSenior Exec: $isSeniorExec" +
    "\nWork for Brokerage: $isWorksForBrokerage" +
    "\nSenior Foreign: $isSeniorForeign" +
    "\nNone Of the Above: $isNoneOfTheAbove" +
    "\nCountry of Citizenship: $countryOfCitizenship" +
    "\nDirector of String: $directorOfString" +
    "\nPolitically Exposed Named: $politicallyExposedNamed" +
    "\nInvestment Account Id: $investmentAccountId"

  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    writeString(userId)
    // Nullable values: presence flag, followed by the value only when present
    writeInt(clientId.let { if (it == null) 0 else 1 } )
    clientId?.let { writeInt(it) }
    writeString(firstName)
    writeString(lastName)
    writeSerializable(birthday)
    writeInt(address.let { if (it == null) 0 else 1 } )
    // The nested Address writes its own fields inline, right after its presence flag, and the
    // reader hands the same parcel to Address.createFromParcel.
    address?.writeToParcel(parcel, flags)
    writeString(last4Ssn)
    writeInt(employmentStatus.let { if (it == null) 0 else 1 } )
    // Stored by enum name and read back with valueOf, so the name must still exist in
    // EmploymentStatus when the parcel is read.
    employmentStatus?.let { writeString(it.name) }
    writeInt(if (isSeniorExec) 1 else 0)
    writeInt(if (isWorksForBrokerage) 1 else 0)
    writeInt(if (isSeniorForeign) 1 else 0)
    writeInt(if (isNoneOfTheAbove) 1 else 0)
    writeString(countryOfCitizenship)
    writeString(directorOfString)
    writeString(politicallyExposedNamed)
    writeString(investmentAccountId)
  }

  override fun describeContents() = 0

  companion object {
    private fun primaryAddress(
      id: String?,
      addresses: Iterable<InvestmentKYCUserDataFragment.Address?>?,
    ): Address?{
      // A missing user id or address list gives null. Among several primary addresses the first
      // one wins, and the built Address takes the user id as its userId.
      id ?: return null
      addresses ?: return null
      // None when no address is marked primary, as for a new user without addresses.
      return addresses.firstOrNull { it?.addressFragment?.primary == true }?.addressFragment?.let {
        Address(id, it)
      }
    }

    @JvmField
    val CREATOR: Parcelable.Creator<KYCContentModel> = KYCContentModelCreator()
  }

  class KYCContentModelCreator : Parcelable.Creator<KYCContentModel> {
    override fun createFromParcel(parcel: Parcel): KYCContentModel {
        // Mirrors writeToParcel field for field; the !! reads match fields that are non-nullable
        // and so are always written as strings.
        return KYCContentModel(
          userId = parcel.readString(),
          clientId = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
          firstName = parcel.readString()!!,
          lastName = parcel.readString()!!,
          birthday = parcel.readSerializable() as Date?,
          address = parcel.readInt().let { if (it == 0) null else Address.createFromParcel(parcel) },
          last4Ssn = parcel.readString()!!,
          employmentStatus = parcel.readInt().let { if (it == 0) null else EmploymentStatus.valueOf(parcel.readString()!!) },
          isSeniorExec = parcel.readInt() != 0,
          isWorksForBrokerage = parcel.readInt() != 0,
          isSeniorForeign = parcel.readInt() != 0,
          isNoneOfTheAbove = parcel.readInt() != 0,
          countryOfCitizenship = parcel.readString()!!,
          directorOfString = parcel.readString(),
          politicallyExposedNamed = parcel.readString(),
          investmentAccountId = parcel.readString()
        )
    }

    /**
     * Returns an all-null array of the requested size for Android to fill.
     */
    override fun newArray(size: Int): Array<KYCContentModel?> {
        return arrayOfNulls(size)
    }
  }
}
