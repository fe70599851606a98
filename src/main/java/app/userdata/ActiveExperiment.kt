/*
 * Holds one experiment assignment: a test name, an optional variant and optional JSON details. Two
 * instances are equal only when all three fields match.
 */
package app.userdata

import app.data.graphql.ActiveExperimentFragment
import com.google.gson.JsonObject

class ActiveExperiment (val testName: String, val variant: String?, val details: JsonObject?) {
    /**
     * Copies the name and variant from the GraphQL fragment; details default to null.
     */
    constructor(data: ActiveExperimentFragment, details: JsonObject? = null): this(data.testName, data.variant, details)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActiveExperiment) return false
        if (testName != other.testName) return false
        if (variant != other.variant) return false
        if (details != other.details) return false
        return true
    }

    /**
     * Combines the fields with a multiplier of 31, and a null counts as 0, which keeps it
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = testName.hashCode()
        result = 31 * result + (variant?.hashCode() ?: 0)
        result = 31 * result + (details?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "$testName / $variant / $details"
}
