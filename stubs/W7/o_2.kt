// Short (minified) name for io.reactivex.Single, kept as the app's code names it.
package W7

typealias o_2<T> = io.reactivex.Single<T>
