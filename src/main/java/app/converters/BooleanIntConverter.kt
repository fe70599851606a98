/*
 * Converts a nullable Boolean to a Room integer column and back: true is 1 and false is 0, and any
 * other integer reads back as null.
 */
package app.converters

class BooleanIntConverter {
    @androidx.room.TypeConverter
    fun booleanToInteger(b: Boolean?): Int? = when {
        b == true -> 1
        b == false -> 0
        else -> null
    }

    @androidx.room.TypeConverter
    fun integerToBoolean(i: Int?): Boolean? = when (i) {
        0 -> false
        1 -> true
        else -> null
    }
}
