package com.atm.atm.shared.data.repository

import graphql.adapter.AttributeMapper
import com.atm.atm.shared.data.networking.models.User
import app.userdata.UserData
import app.graphql.input.UpdateUserInput
import app.graphql.UpdateUserMutation
import app.util2.checkResponseErrors

class UserRepository {
    /**
     * Applies one kind of user change and returns the user data fetched afterwards. Password and
     * phone changes return their own helper's result instead.
     */
    suspend fun updateUser(userUpdate: UserUpdate): UserData {
        when(userUpdate) {
            is UserUpdate.PasswordVerifyUpdate -> return verifyPassword(userUpdate.verifyPassword)
            is UserUpdate.PasswordUpdate -> return updatePassword(userUpdate.newPassword, userUpdate.newPasswordConfirmation)
            is UserUpdate.PhoneUpdate -> return updateUserPhone(userUpdate.countryCallingCode, userUpdate.phoneNumber)
            else -> {}
        }

        // Any other subtype yields null here, so no mutation is sent and the method only fetches
        // user data.
        val updateInput = when(userUpdate) {
            is UserUpdate.FirstNameUpdate -> UpdateUserInput(firstName = AttributeMapper.apply(userUpdate.firstName))
            is UserUpdate.LastNameUpdate -> UpdateUserInput(lastName = AttributeMapper.apply(userUpdate.lastName))
            is UserUpdate.EmailUpdate -> UpdateUserInput(email = AttributeMapper.apply(userUpdate.email))
            is UserUpdate.GenderUpdate -> UpdateUserInput(gender = AttributeMapper.apply(userUpdate.gender))
            is UserUpdate.DobUpdate -> UpdateUserInput(dob = AttributeMapper.apply(userUpdate.dob))
            is UserUpdate.PersonalInfoUpdate -> UpdateUserInput(
                firstName = AttributeMapper.apply(userUpdate.firstName),
                lastName = AttributeMapper.apply(userUpdate.lastName),
                dob = AttributeMapper.apply(userUpdate.dob),
                gender = AttributeMapper.apply(userUpdate.gender)
            )
            else -> null
        }
        if (updateInput != null) {
            val response = apolloClient().mutation(UpdateUserMutation(updateInput)).execute()
            val responseData = checkResponseErrors(response).data
            // A missing payload or error list counts as no errors, and each message is mapped by
            // exact text.
            val errors = responseData?.updateUser?.errors?.map { it.errorFragment.toUserException() } ?: emptyList()
            val updatedUser = User(responseData?.updateUser?.user?.userFragment)
            // Only persist the user when the update returned a token and no errors
            if (responseData?.updateUser?.user?.userFragment?.token != null && errors.isEmpty()) saveUser(updatedUser)
        }

        // Mutation errors only decide whether the user is saved; they are not thrown, so callers
        // see the refetched data either way.
        return fetchUserData()
    }
}
