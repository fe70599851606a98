package app.graphql.adapter

import app.graphql.UpdatePhoneNumberMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

// region Model Adapters

internal object UpdatePhoneAdapter : b_2<UpdatePhoneNumberMutation.Data> {
  private val RESPONSE_NAMES = listOf("updatePhone")

  override fun a(reader: f_2, customScalarAdapters: p_2): UpdatePhoneNumberMutation.Data {
    var updatePhone: UpdatePhoneNumberMutation.UpdatePhone? = null
    while(true) {
      when(reader.h1(RESPONSE_NAMES)) {
        // A repeated "updatePhone" key overwrites the earlier value.
        0 -> updatePhone = d_2.d(ErrorsAdapter).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // "updatePhone" is required. When the response lacks it, this throws NullPointerException
    // instead of returning Data.
    return UpdatePhoneNumberMutation.Data(updatePhone!!)
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, `value`: UpdatePhoneNumberMutation.Data) {
    writer.r0("updatePhone")
    d_2.d(ErrorsAdapter).b(writer, customScalarAdapters, value.updatePhone)
  }
}

// endregion
