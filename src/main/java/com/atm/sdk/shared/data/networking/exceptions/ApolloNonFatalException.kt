/*
 * Apollo exception that carries only a message and is kept through code shrinking.
 */
package com.atm.sdk.shared.data.networking.exceptions

import androidx.annotation.Keep
import com.apollographql.apollo3.exception.ApolloException

@Keep
class ApolloNonFatalException(message: String) : ApolloException(message)
