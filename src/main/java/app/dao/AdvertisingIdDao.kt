/*
 * Declares the contract for clearing stored advertising id data.
 */
package app.dao

interface AdvertisingIdDao {
    fun deleteAll()
}
