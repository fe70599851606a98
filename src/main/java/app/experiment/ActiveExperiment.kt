/*
 * Holds an experiment's test name and optional variant, copied from a fragment.
 */
package app.experiment

import app.graphql2.ActiveExperimentFragment

data class ActiveExperiment(
    val testName: String,
    val variant: String?
) {
    constructor(data: ActiveExperimentFragment) : this(data.testName, data.variant)
}
