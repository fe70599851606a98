/*
 * Checks the text helpers used for sign-up and applications: name trimming and capitals, one
 * birthday form, country codes and yes/no.
 */
package formatting

import org.junit.Assert.assertEquals
import org.junit.Test

class FormattingTest {

    @Test
    fun registrationSendsNamesAndTheBirthdayInTheFormsTheApiStores() {
        assertEquals("Ada", formatName("  ada "))
        assertEquals("2000-01-05", formatBirthday("Jan 5, 2000"))
        // A birthday in any other form is passed on as it is.
        assertEquals("5/1/2000", formatBirthday("5/1/2000"))
    }

    @Test
    fun theApplicationSendsTheCountryOfCitizenshipAsItsThreeLetterCode() {
        assertEquals("USA", "United States of America".format())
        assertEquals("USA", "US".format())
        assertEquals("MEX", "Mexico".format())
        // An unknown country name comes back unchanged.
        assertEquals("Atlantis", "Atlantis".format())
        assertEquals("Yes", toYesNo(true))
    }
}
