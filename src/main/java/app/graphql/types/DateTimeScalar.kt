package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType

/**
 * ISO 8601 date-time scalar, mapped to java.util.Date.
 */
class DateTimeScalar {
    companion object {
        /**
         * The name must match the schema's scalar, and its values map to java.util.Date.
         */
        val dateTimeType: CustomScalarType = CustomScalarType(
        "ISO8601DateTime", "java.util.Date")
        }
    }
