package validation

/**
 * The outcome of a validation rule: a ValidResult or an InvalidResult, each with the value checked,
 * the tags of the rules it stands for and an optional message.
 */
abstract class ValidationResult {
    open fun errorMessage(): String? = null

    open fun successMessage(): String? = null

    companion object {
        val Valid: ValidationResult get() = ValidationSuccess
    }
}

open class ValidResult(
    val value: Any? = null,
    val tags: List<String?> = emptyList(),
    val message: CharSequence? = null
) : ValidationResult() {
    override fun successMessage(): String? = message?.toString()
}

open class InvalidResult(
    val value: Any? = null,
    val tags: List<String?> = emptyList(),
    val message: CharSequence? = null
) : ValidationResult() {
    override fun errorMessage(): String? = message?.toString()
}

typealias ValidationPassed = ValidResult

object ValidationSuccess : ValidResult()

class ValidationError(message: String?, val code: Int = 0) : InvalidResult(message = message)

/**
 * A named check. The block gets the value both as its receiver and as its argument.
 */
class ValidationRule<in T>(val tag: String, val validate: T.(T?) -> ValidationResult)

/**
 * The same result, also standing for the rule named by tag.
 */
fun ValidationResult.extend(tag: String): ValidationResult = when (this) {
    is InvalidResult -> InvalidResult(value, tags + tag, message)
    is ValidResult -> ValidResult(value, tags + tag, message)
    else -> this
}
