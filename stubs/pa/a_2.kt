// Short (minified) names for Firebase Dynamic Links' DynamicLink.AndroidParameters (a_2) and
// DynamicLink.IosParameters (c_2), kept as the app's code names them.
package pa

typealias a_2 = dynamiclink.AndroidParameters

typealias c_2 = dynamiclink.IosParameters
