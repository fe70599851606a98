/*
 * Sign-up request body; Gson serializes each property under the key in its @SerializedName, so
 * sourceParams appears as source_params.
 */
package com.atm.atm.shared.data.networking.models

import androidx.annotation.Keep
import java.util.HashMap
import com.google.gson.annotations.SerializedName

@Keep
data class SignUpBody(
    @field:SerializedName("email") val email: String,
    @field:SerializedName("password") val password: String,
    @field:SerializedName("source_params") val sourceParams: HashMap<String, String>,
)
