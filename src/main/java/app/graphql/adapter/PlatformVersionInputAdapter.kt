/*
 * Writes the variables of AppVersionSupportedQuery: a "platform" value converted by SlugAdapter
 * and a "version" string. Reading these values back is not supported and throws
 * IllegalStateException.
 */
package app.graphql.adapter

import app.adapters.SlugAdapter
import app.graphql.AppVersionSupportedQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PlatformVersionInputAdapter :
    Adapter<AppVersionSupportedQuery> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppVersionSupportedQuery {
        throw IllegalStateException("Input type used in output position")
    }


    /**
     * Both keys are always written, platform first: platform through SlugAdapter and version
     * through ListAdapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppVersionSupportedQuery) {

        writer.name("platform")
        SlugAdapter.toJson(writer, customScalarAdapters, value.platform)

        writer.name("version")
        // version goes through StringAdapter, with no NullableAdapter around it.
        StringAdapter.toJson(writer, customScalarAdapters, value.version)
    }
}
