/*
 * Pairs a statement's display name with its file key; both are required.
 */
package app.data.graphql

public data class StatementFragment(
    public val displayName: String,
    public val fileKey: String,
)
