/*
 * Three string fields that Gson maps under keys equal to their names.
 */
package app.plaid.models

import com.google.gson.annotations.SerializedName

data class PlaidUser(
  @SerializedName("legalName") val legalName: String,
  @SerializedName("phoneNumber") val phoneNumber: String,
  @SerializedName("emailAddress") val emailAddress: String
)
