/*
 * Holds fixed regular expressions for the sign-up and log-in fields behind one shared instance.
 * The instance methods only hand their input to the companion's patterns, so the patterns can also
 * be used without an instance.
 */
package validation

/**
 * The sign-up and log-in field rules: an e-mail address, a name, and a strong password (at least
 * one lower-case letter, one upper-case letter, one digit and one character that is neither).
 * Length limits are checked by the screens themselves.
 */
class EmailValidator private constructor() {

    fun isValid(email: String): Boolean = emailPattern().matches(email)

    fun isStrongPassword(password: String): Boolean = passwordPattern().matches(password)

    companion object {
        private val instance = EmailValidator()
        // The local part allows letters, digits and ._%+-. Each domain label starts and ends with
        // a letter or digit. The address must end in a top-level part of at least two letters.
        private val EMAIL = Regex("[A-Za-z0-9._%+\\-]+@[A-Za-z0-9](?:[A-Za-z0-9\\-]*[A-Za-z0-9])?(?:\\.[A-Za-z0-9](?:[A-Za-z0-9\\-]*[A-Za-z0-9])?)*\\.[A-Za-z]{2,}")
        private val NAME = Regex("[\\p{L}]+(?:[ '\\-.][\\p{L}]+)*\\.?")
        // The symbol lookahead also excludes whitespace, so a space never counts as the special
        // character: "Abc1 x" fails.
        private val PASSWORD = Regex("(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[^A-Za-z\\d\\s]).+")

        @JvmStatic
        fun getInstance(): EmailValidator = instance

        @JvmStatic
        fun emailPattern(): Regex = EMAIL

        @JvmStatic
        fun namePattern(): Regex = NAME

        @JvmStatic
        fun passwordPattern(): Regex = PASSWORD
    }
}
