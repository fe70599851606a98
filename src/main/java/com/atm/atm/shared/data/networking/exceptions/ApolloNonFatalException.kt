/*
 * An ApolloException subtype that carries only a message and is kept from code shrinking.
 */
package com.atm.atm.shared.data.networking.exceptions

import androidx.annotation.Keep
import com.apollographql.apollo3.exception.ApolloException

@Keep
class ApolloNonFatalException(
    message: String,
) : ApolloException(message)
