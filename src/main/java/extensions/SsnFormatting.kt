package extensions

/**
 * A social security number as shown: nine digits in groups, "123456789" gives "123-45-6789";
 * any other text is shown as it is.
 */
fun String?.format(): String {
    val digits = this?.filter { it.isDigit() }.orEmpty()
    return if (digits.length == 9) "${digits.take(3)}-${digits.substring(3, 5)}-${digits.takeLast(4)}" else this.orEmpty()
}
