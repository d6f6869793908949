// Short (minified) name for RxJava's ObservableElementAtSingle at index 0 (Observable.firstOrError),
// kept as the app's code names it: a Single of the first item, or NoSuchElementException when the
// source completes empty.
package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class v_2<T> extends Single<T> {
    private final Single<T> first;

    public v_2(ObservableSource<T> source) {
        first = Observable.wrap(source).firstOrError();
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        first.subscribe(observer);
    }
}
