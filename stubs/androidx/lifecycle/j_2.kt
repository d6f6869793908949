// Short (minified) name for androidx.lifecycle.Transformations, kept as the app's code names it:
// n is map, f is distinctUntilChanged.
package androidx.lifecycle

object j_2 {
    @JvmStatic
    fun <X, Y> n(source: LiveData<X>, transform: (X) -> Y): LiveData<Y> = Transformations.map(source) { transform(it) }

    @JvmStatic
    fun <X> f(source: LiveData<X>): LiveData<X> = Transformations.distinctUntilChanged(source)
}
