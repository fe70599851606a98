package app.data.graphql

import app.graphql.input.DateTimeScalars
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import java.util.Date

object UserAdapter : b_2<UserFragment> {
  override fun a(reader: f_2, customScalarAdapters: p_2) :
      UserFragment {
    // Every field is nullable and none uses !!, so a missing key leaves null instead of throwing.
    var userId: String? = null
    var token: String? = null
    var email: String? = null
    var phone: String? = null
    var confirmationSentAt: Date? = null
    var emailConfirmedAt: Date? = null
    var phoneConfirmedAt: Date? = null
    var registrationCompletedAt: Date? = null
    var dob: Any? = null
    var firstName: String? = null
    var lastName: String? = null
    var gender: String? = null
    var addresses: List<Any?>? = null

    while (true) {
      when (reader.h1(RESPONSE_KEYS)) {
        // The response key is "id" but the property is userId; the writer maps it back to "id".
        0 -> userId = d_2.i.a(reader, customScalarAdapters)
        1 -> token = d_2.i.a(reader, customScalarAdapters)
        2 -> email = d_2.i.a(reader, customScalarAdapters)
        3 -> phone = d_2.i.a(reader, customScalarAdapters)
        // All four timestamps are read and written with the adapter looked up for
        // DateTimeScalars.type, so both directions stay in step.
        4 -> confirmationSentAt = d_2.b(customScalarAdapters.h<Date>(DateTimeScalars.type)).a(reader,
            customScalarAdapters)
        5 -> emailConfirmedAt = d_2.b(customScalarAdapters.h<Date>(DateTimeScalars.type)).a(reader,
            customScalarAdapters)
        6 -> phoneConfirmedAt = d_2.b(customScalarAdapters.h<Date>(DateTimeScalars.type)).a(reader,
            customScalarAdapters)
        7 -> registrationCompletedAt = d_2.b(customScalarAdapters.h<Date>(DateTimeScalars.type)).a(reader,
            customScalarAdapters)
        // dob is kept as Any? rather than a Date, unlike the other timestamps.
        8 -> dob = d_2.m.a(reader, customScalarAdapters)
        9 -> firstName = d_2.i.a(reader, customScalarAdapters)
        10 -> lastName = d_2.i.a(reader, customScalarAdapters)
        11 -> gender = d_2.i.a(reader, customScalarAdapters)
        // Both the list and each element may be null; elements go through OwnerTypenameAdapter.
        12 -> addresses = d_2.b(d_2.a(d_2.c(OwnerTypenameAdapter,
            true))).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return UserFragment(
        userId = userId,
        token = token,
        email = email,
        phone = phone,
        confirmationSentAt = confirmationSentAt,
        emailConfirmedAt = emailConfirmedAt,
        phoneConfirmedAt = phoneConfirmedAt,
        registrationCompletedAt = registrationCompletedAt,
        dob = dob,
        firstName = firstName,
        lastName = lastName,
        gender = gender,
        addresses = addresses
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: UserFragment
  ) {
    // Every key is written even when its value is null.
    writer.r0("id")
    d_2.i.b(writer, customScalarAdapters, value.userId)

    writer.r0("token")
    d_2.i.b(writer, customScalarAdapters, value.token)

    writer.r0("email")
    d_2.i.b(writer, customScalarAdapters, value.email)

    writer.r0("phone")
    d_2.i.b(writer, customScalarAdapters, value.phone)

    writer.r0("confirmationSentAt")
    d_2.b(customScalarAdapters.h<Date>(DateTimeScalars.type)).b(writer, customScalarAdapters,
        value.confirmationSentAt)

    writer.r0("emailConfirmedAt")
    d_2.b(customScalarAdapters.h<Date>(DateTimeScalars.type)).b(writer, customScalarAdapters,
        value.emailConfirmedAt)

    writer.r0("phoneConfirmedAt")
    d_2.b(customScalarAdapters.h<Date>(DateTimeScalars.type)).b(writer, customScalarAdapters,
        value.phoneConfirmedAt)

    writer.r0("registrationCompletedAt")
    d_2.b(customScalarAdapters.h<Date>(DateTimeScalars.type)).b(writer, customScalarAdapters,
        value.registrationCompletedAt)

    writer.r0("dob")
    d_2.m.b(writer, customScalarAdapters, value.dob)

    writer.r0("firstName")
    d_2.i.b(writer, customScalarAdapters, value.firstName)

    writer.r0("lastName")
    d_2.i.b(writer, customScalarAdapters, value.lastName)

    writer.r0("gender")
    d_2.i.b(writer, customScalarAdapters, value.gender)

    writer.r0("addresses")
    d_2.b(d_2.a(d_2.c(OwnerTypenameAdapter,
        true))).b(writer, customScalarAdapters, value.addresses)
  }

  /**
   * Order must match the numbered cases in the read loop; the first key "id" is case 0.
   */
  private val RESPONSE_KEYS = listOf(
      "id",
      "token",
      "email",
      "phone",
      "confirmationSentAt",
      "emailConfirmedAt",
      "phoneConfirmedAt",
      "registrationCompletedAt",
      "dob",
      "firstName",
      "lastName",
      "gender",
      "addresses",
  )
}
