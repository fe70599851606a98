/*
 * Keeps addresses and load errors, and picks the newest primary address: entries with isPrimary
 * true are sorted newest first and the first is returned, or null if there is none.
 */
package portfolio

import com.atm.atm.features.invest.models.Address

class AddressSelection(val addresses: MutableList<Address> = mutableListOf(), val errors: List<Exception> = listOf())
{
    // Most recently updated primary address
    fun findLatestAddress(): Address? {
        return addresses.filter {
            it.isPrimary == true
        }.sortedWith(DateComparator()).firstOrNull()
    }

    // Orders addresses by update time, newest first
    class DateComparator : java.util.Comparator<Address> {
        override fun compare(o1: Address?, o2: Address?): Int {
            // Passing the arguments in swapped order gives descending order, and a null date sorts
            // last because compareValues ranks null lowest.
            return compareValues(o2?.updatedAt?.time,o1?.updatedAt?.time)
        }
    }
}
