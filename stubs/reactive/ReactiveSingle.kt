// Made-up name for RxJava's io.reactivex.Observable, kept as the app's code names it.
package reactive

typealias ReactiveSingle<T> = io.reactivex.Observable<T>
