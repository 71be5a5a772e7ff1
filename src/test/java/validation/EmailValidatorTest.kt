/*
 * Checks EmailValidator's e-mail check, name pattern and strong-password rule against accepted and
 * rejected samples.
 */
package validation

import org.junit.Assert.assertEquals
import org.junit.Test

/** The sign-up, log-in and password-reset field rules. */
class EmailValidatorTest {
    @Test
    fun emailAndNameRules() {
        val validator = EmailValidator.getInstance()
        assertEquals(
            listOf(true, true, false, false, false),
            listOf("ann@example.com", "a.b+c@mail.example.org", "ann@example", "ann example@x.com", "@example.com").map { validator.isValid(it) }
        )
        assertEquals(
            listOf(true, true, false, false),
            listOf("Anne-Marie", "O'Neil", "Ann3", "").map { EmailValidator.namePattern().matches(it) }
        )
    }

    @Test
    fun strongPasswordRule() {
        val validator = EmailValidator.getInstance()
        // Each rejected sample lacks one character class of the accepted one: an upper-case
        // letter, a lower-case letter, a symbol or a digit.
        assertEquals(
            listOf(true, false, false, false, false),
            listOf("Pool#2024", "pool#2024", "POOL#2024", "Pool2024", "Pool#pool").map { validator.isStrongPassword(it) }
        )
        // Only agreement is tested: isStrongPassword and passwordPattern must give the same answer
        // for the four-character Ab1!.
        assertEquals(validator.isStrongPassword("Ab1!"), EmailValidator.passwordPattern().matches("Ab1!"))
    }
}
