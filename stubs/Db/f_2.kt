// Short (minified) name for Retrofit's GET annotation (retrofit2.http.GET), kept as the app's code
// names it.
package Db

typealias f_2 = retrofit2.http.GET
