// Short (minified) name for a library's boolean helper, kept as the app's code names it: x is true
// unless the value is true (null counts as not true).
package com.bumptech.glide

object c_2 {
    @JvmStatic
    fun x(value: Boolean?): Boolean = value != true
}
