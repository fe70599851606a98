/*
 * Updates the phone number through a GraphQL mutation. On errors it returns them with no user;
 * otherwise it returns freshly fetched user data, not the mutation's own payload.
 */
package com.atm.atm.shared.data.repository

import app.graphql.UpdatePhoneNumberMutation
import app.graphql.input.Phone
import app.graphql.input.UpdatePhoneInput
import app.userdata.UserData
import app.util2.checkResponseErrors
import com.apollographql.apollo3.api.Optional
import java.util.Collections
import java.util.UUID

internal suspend fun UserRepository.updatePhoneNumberCoroutine(
    countryCode: String,
    number: String
): UserData {
    val phone = Phone(
        code = countryCode.filter { it != '+' }.toInt(),
        number = number
    )
    val input = UpdatePhoneInput(
        clientMutationId = Optional.presentIfNotNull(UUID.randomUUID().toString()),
        phone = phone,
    )
    val response = apolloClient.mutation(UpdatePhoneNumberMutation(input)).execute().checkResponseErrors()
    val userPayload = response.data?.updatePhone
    val errors = userPayload?.errors?.map { error -> error.errorFragment.toUserException() } ?: Collections.emptyList()
    if (errors.isNotEmpty()) {
        return UserData(user = null, errors = errors)
    } else {
        return fetchUserData()
    }
}
