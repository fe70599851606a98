/*
 * Converts UserFragment to and from a flat JSON object of thirteen optional fields. fromJson
 * matches keys against RESPONSE_KEYS, stores each match in a local and builds the fragment once
 * the loop ends; toJson writes the same thirteen keys in the same order, nulls included. Strings
 * use NullableStringAdapter, and the four timestamps use the Date adapter registered for
 * DateTimeScalars.dateTimeType. dob is kept as an untyped value, and addresses is an optional list
 * of OwnerTypenameAdapter objects.
 */
package app.data.graphql

import app.graphql.input.DateTimeScalars
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.util.Date

object UserAdapter : Adapter<UserFragment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
      UserFragment {
    // Every local starts null and none is forced with !!, so a key missing from the JSON gives
    // null in the fragment rather than an error.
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
    var addresses: List<UserFragment.AddressWrapper>? = null

    // Branch numbers must equal positions in RESPONSE_KEYS: for "email", selectName returns 2, the
    // third entry, and the value goes into email.
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> userId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> token = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> phone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // All four timestamps are read and written with the adapter looked up for
        // DateTimeScalars.dateTimeType, so both directions stay in step.
        4 -> confirmationSentAt = NullableAdapter(customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType)).fromJson(reader,
            customScalarAdapters)
        5 -> emailConfirmedAt = NullableAdapter(customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType)).fromJson(reader,
            customScalarAdapters)
        6 -> phoneConfirmedAt = NullableAdapter(customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType)).fromJson(reader,
            customScalarAdapters)
        7 -> registrationCompletedAt = NullableAdapter(customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType)).fromJson(reader,
            customScalarAdapters)
        // NullableAnyAdapter keeps whatever JSON value dob holds, such as a string, number, list
        // or map, without turning it into a date.
        8 -> dob = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        9 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        10 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        11 -> gender = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The list may be null; elements go through OwnerTypenameAdapter.
        12 -> addresses = NullableAdapter(ListAdapter(ObjectAdapter(OwnerTypenameAdapter,
            true))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The JSON key "id" is held in the local userId and passed to the id parameter, and toJson
    // writes it back under "id".
    return UserFragment(
        id = userId,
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

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserFragment
  ) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("token")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.token)

    writer.name("email")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)

    writer.name("phone")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.phone)

    // customScalarAdapters must hold an adapter for DateTimeScalars.dateTimeType or the lookup
    // fails, and a null date is written as JSON null without that adapter being used.
    writer.name("confirmationSentAt")
    NullableAdapter(customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType)).toJson(writer, customScalarAdapters,
        value.confirmationSentAt)

    writer.name("emailConfirmedAt")
    NullableAdapter(customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType)).toJson(writer, customScalarAdapters,
        value.emailConfirmedAt)

    writer.name("phoneConfirmedAt")
    NullableAdapter(customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType)).toJson(writer, customScalarAdapters,
        value.phoneConfirmedAt)

    writer.name("registrationCompletedAt")
    NullableAdapter(customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType)).toJson(writer, customScalarAdapters,
        value.registrationCompletedAt)

    writer.name("dob")
    // dob goes back out unconverted, so a value read as a map or list is written as the same
    // structure.
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.dob)

    writer.name("firstName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)

    writer.name("lastName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)

    writer.name("gender")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.gender)

    writer.name("addresses")
    // A null list is written as JSON null; otherwise ObjectAdapter wraps each element in an object
    // and OwnerTypenameAdapter fills it.
    NullableAdapter(ListAdapter(ObjectAdapter(OwnerTypenameAdapter,
        true))).toJson(writer, customScalarAdapters, value.addresses)
  }

  /**
   * To add a field, append its key here and add a branch with the matching number, or values end
   * up in the wrong locals.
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
