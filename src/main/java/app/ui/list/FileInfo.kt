/*
 * Pairs a statement's display name with its file key, copied from a StatementFragment by the
 * secondary constructor.
 */
package app.ui.list

import app.data.graphql.StatementFragment

class FileInfo(
    val displayName: String,
    val fileKey: String,
) {
    constructor(data: StatementFragment) : this(
            displayName = data.displayName,
            fileKey = data.fileKey
    )
}
