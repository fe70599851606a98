package com.atm.atm.shared.data.networking.models

import androidx.annotation.Keep
import java.util.HashMap
import un.c_2

@Keep
data class SignUpBody(
    @field:c_2("email") val email: String,
    @field:c_2("password") val password: String,
    @field:c_2("source_params") val sourceParams: HashMap<String, String>,
)
