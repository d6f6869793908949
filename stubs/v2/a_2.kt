// Short (minified) name for androidx.viewbinding.ViewBinding, kept as the app's adapters name it.
package v2

typealias a_2 = androidx.viewbinding.ViewBinding
