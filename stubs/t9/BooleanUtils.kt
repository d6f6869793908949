// Stand-in for the short-named org.apache.commons.lang3.BooleanUtils: only isTrue, as the settings call it.
package t9

object BooleanUtils {
    @JvmStatic
    fun isTrue(value: Boolean?) = value == true
}
