package app.vault.items

import fragments.DataVaultResponseFragment
import java.util.Date

data class UserAlteFenQuestionResponse(
    val createdAt: Date?,
    val updatedAt: Date?,
    val value: String?,
){
    /**
     * A null fragment yields a response with all three fields null.
     */
    constructor(
        response: DataVaultResponseFragment?
    ) : this(
        createdAt = response?.createdAt,
        updatedAt = response?.updatedAt,
        value = response?.value
    )
}
