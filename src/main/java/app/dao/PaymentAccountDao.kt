/*
 * Declares the contract for clearing stored payment account data.
 */
package app.dao

interface PaymentAccountDao {
    fun deleteAll()
}
