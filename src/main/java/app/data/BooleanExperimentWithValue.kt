/*
 * Mutable pair of an experiment's on/off flag and optional integer value.
 */
package app.data

data class BooleanExperimentWithValue(
    var isExperimentEnabled: Boolean,
    var experimentValue: Int?
)
