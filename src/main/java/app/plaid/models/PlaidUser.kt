package app.plaid.models

import serialization.SerializedKey

/**
 * Serialized keys equal the property names; renaming a property leaves its key unchanged.
 */
data class PlaidUser(
  @SerializedKey("legalName") val legalName: String,
  @SerializedKey("phoneNumber") val phoneNumber: String,
  @SerializedKey("emailAddress") val emailAddress: String
)
