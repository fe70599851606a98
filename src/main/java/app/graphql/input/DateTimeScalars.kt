package app.graphql.input

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Binds the ISO8601DateTime scalar to java.util.Date, named by a class-name string.
 */
class DateTimeScalars {
    companion object {
        /**
         * A timestamp in ISO 8601 standard format.
         */
        val dateTimeType = CustomScalarType("ISO8601DateTime", "java.util.Date")
    }
}
