/*
 * Writes a SkipContainerInput into an object the caller has already opened: an optional
 * clientMutationId first, then containerId.
 */
package app.adapters

import app.graphql.input.SkipContainerInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.PresentAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Write-only adapter for SkipContainerInput; fromJson always throws.
 */
object ContainerInputAdapter : Adapter<SkipContainerInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SkipContainerInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SkipContainerInput) {
        // Absent omits the key; Present(null) writes "clientMutationId": null.
        if (value.clientMutationId is Optional.Present) {
            writer.name("clientMutationId")
            PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.clientMutationId)
        }
        // containerId is written unconditionally through StringAdapter, which takes a non-null
        // String, so the pairs always end with it. With clientMutationId Absent and containerId
        // "c1", the only output is "containerId": "c1".
        writer.name("containerId")
        StringAdapter.toJson(writer, customScalarAdapters, value.containerId)
    }
}
