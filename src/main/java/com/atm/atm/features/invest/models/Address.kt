/*
 * Holds one postal address of a user, made empty, from a GraphQL address fragment, or as a copy of
 * another Address. formattedAddress and streetLine render it for display. differsFrom compares
 * only the postal parts, while equals and hashCode cover every field. writeToParcel and the
 * CREATOR companion must write and read the fields in the same order, which lets KYCContentModel
 * nest an Address inside its own parcel.
 */
package com.atm.atm.features.invest.models

import android.os.Parcel
import android.os.Parcelable
import app.data.graphql.AddressFragment
import util.dropTokens
import util.formatState
import java.util.Date

class Address(
  var id: String,
  var userId: String,
  val streetNumber: String? = null,
  val streetName: String? = null,
  var unit: String? = null,
  val city: String? = null,
  val state: String? = null,
  val zipCode: String? = null,
  val createdAt: Date? = null,
  val deletedAt: Date? = null,
  var isPrimary: Boolean? = null,
  var updatedAt: Date? = null,
) : Parcelable {

  val formattedAddress : String
    get() {
      // The placeholder is returned when any of these four parts is null; zipCode is not checked.
      // An empty unit counts as absent. For example, streetNumber "12", streetName "Main St", city
      // "Springfield" and zipCode "12345" give two lines: the street, then city, the formatState
      // result of state, and the zip code.
      return if (streetNumber == null || streetName == null || city == null || state == null) {
        "Address not set"
      } else if (unit.isNullOrEmpty()) {
        "$streetNumber $streetName\n" +
          "$city, ${state.formatState()}, $zipCode"
      } else {
        "$streetNumber $streetName\n" +
          "$unit\n" +
          "$city, ${state.formatState()}, $zipCode"
      }
    }

  val streetLine : String
      get() { return (streetNumber + " " + streetName).trim() }

  /**
   * Empty id and userId with every other field null; KYCContentModel uses this as its default
   * address and fills in userId later.
   */
  constructor() : this("", "")

  /**
   * address1 is split at its first space-separated token. For "12 Main St", streetNumber is "12"
   * and streetName is what dropTokens(1, " ") leaves. split always yields at least one element, so
   * first() does not throw on an empty line.
   */
  constructor(userId: String, data: AddressFragment) : this (
    id = data.id,
    userId = userId,
    streetNumber = data.address1?.split(" ")?.first(),
    streetName = data.address1?.dropTokens(1, " "),
    unit = data.address2,
    city = data.locality,
    state = data.administrativeArea,
    zipCode = data.postalCode,
    createdAt = data.createdAt,
    deletedAt = data.deletedAt,
    isPrimary = data.primary,
    updatedAt = data.updatedAt
  )

  /**
   * Field-by-field copy; the Date objects are shared with data, not duplicated.
   */
  constructor(data: Address) : this (
    id = data.id,
    userId = data.userId,
    streetNumber = data.streetNumber,
    streetName = data.streetName,
    unit = data.unit,
    city = data.city,
    state = data.state,
    zipCode = data.zipCode,
    createdAt = data.createdAt,
    deletedAt = data.deletedAt,
    isPrimary = data.isPrimary,
    updatedAt = data.updatedAt
  )

  /**
   * Unlike equals, this ignores id, userId, the timestamps and isPrimary, so two records for the
   * same place with different ids do not differ.
   */
  fun differsFrom(other: Address): Boolean {
    return streetNumber != other.streetNumber ||
      streetName != other.streetName ||
      unit != other.unit ||
      city != other.city ||
      state != other.state ||
      zipCode != other.zipCode
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    writeString(id)
    writeString(userId)
    writeString(streetNumber)
    writeString(streetName)
    writeString(unit)
    writeString(city)
    writeString(state)
    writeString(zipCode)
    writeSerializable(createdAt)
    writeSerializable(deletedAt)
    // Presence flag, followed by the value only when present
    writeInt(isPrimary.let { if (it == null) 0 else 1 } )
    // A null value writes a single 0. true writes 1 then 1, and false writes 1 then 0, matching
    // the reader in createFromParcel.
    isPrimary?.let { writeInt(if (it) 1 else 0) }
    writeSerializable(updatedAt)
  }

  override fun describeContents() = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Address) return false

    if (id != other.id) return false
    if (userId != other.userId) return false
    if (streetNumber != other.streetNumber) return false
    if (streetName != other.streetName) return false
    if (unit != other.unit) return false
    if (city != other.city) return false
    if (state != other.state) return false
    if (zipCode != other.zipCode) return false
    if (createdAt != other.createdAt) return false
    if (deletedAt != other.deletedAt) return false
    if (isPrimary != other.isPrimary) return false
    if (updatedAt != other.updatedAt) return false

    return true
  }

  /**
   * Uses the same twelve fields as equals, so equal objects hash equally. id, userId, unit,
   * isPrimary and updatedAt are var, and changing any of them changes the hash.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + userId.hashCode()
    result = 31 * result + (streetNumber?.hashCode() ?: 0)
    result = 31 * result + (streetName?.hashCode() ?: 0)
    result = 31 * result + (unit?.hashCode() ?: 0)
    result = 31 * result + (city?.hashCode() ?: 0)
    result = 31 * result + (state?.hashCode() ?: 0)
    result = 31 * result + (zipCode?.hashCode() ?: 0)
    result = 31 * result + (createdAt?.hashCode() ?: 0)
    result = 31 * result + (deletedAt?.hashCode() ?: 0)
    result = 31 * result + (isPrimary?.hashCode() ?: 0)
    result = 31 * result + (updatedAt?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "Address(id=$id, userId=$userId, streetNumber=$streetNumber, streetName=$streetName, unit=$unit, city=$city, state=$state, zipCode=$zipCode, createdAt=$createdAt, deletedAt=$deletedAt, isPrimary=$isPrimary, updatedAt=$updatedAt)"
  }

  /**
   * Named CREATOR so Android finds it as the Parcelable creator; KYCContentModel also calls
   * createFromParcel on it directly.
   */
  companion object CREATOR : Parcelable.Creator<Address> {
    override fun createFromParcel(parcel: Parcel): Address {
      // Reads in exactly the order writeToParcel writes. id and userId use !! because the writer
      // always stores them as non-null strings.
      return Address(
        id = parcel.readString()!!,
        userId = parcel.readString()!!,
        streetNumber = parcel.readString(),
        streetName = parcel.readString(),
        unit = parcel.readString(),
        city = parcel.readString(),
        state = parcel.readString(),
        zipCode = parcel.readString(),
        createdAt = parcel.readSerializable() as Date?,
        deletedAt = parcel.readSerializable() as Date?,
        isPrimary = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        updatedAt = parcel.readSerializable() as Date?,
      )
    }

    override fun newArray(size: Int): Array<Address?> {
      return arrayOfNulls(size)
    }
  }
}
