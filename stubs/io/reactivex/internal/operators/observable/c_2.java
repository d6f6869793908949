// Short (minified) name for RxJava's ObservableDistinctUntilChanged on the items themselves, kept
// as the app's code names it: hands on to distinctUntilChanged with the given comparer.
package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.BiPredicate;

public final class c_2<T> extends Observable<T> {
    private final ObservableSource<T> source;
    private final BiPredicate<? super T, ? super T> comparer;

    public c_2(ObservableSource<T> source, BiPredicate<? super T, ? super T> comparer) {
        this.source = source;
        this.comparer = comparer;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Observable.wrap(source).distinctUntilChanged(comparer).subscribe(observer);
    }
}
