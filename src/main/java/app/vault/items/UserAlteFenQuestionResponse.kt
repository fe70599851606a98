/*
 * Holds a response's timestamps and value; a null fragment gives null for all three fields through
 * the safe calls.
 */
package app.vault.items

import app.data.graphql.AlteFenResponseFragment
import java.util.Date

data class UserAlteFenQuestionResponse(
    val createdAt: Date?,
    val updatedAt: Date?,
    val value: String?,
){
    constructor(
        response: AlteFenResponseFragment?
    ) : this(
        createdAt = response?.createdAt,
        updatedAt = response?.updatedAt,
        value = response?.value
    )
}
