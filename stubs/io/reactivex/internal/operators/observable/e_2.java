// Short (minified) name for RxJava's ObservableDoOnLifecycle, kept as the app's code names it: runs
// onSubscribe when a subscriber comes and onDispose when it is disposed.
package io.reactivex.internal.operators.observable;

import W7.f_2;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class e_2<T> extends f_2<T> {
    private final Observable<T> source;

    public e_2(ObservableSource<T> source, Consumer<? super Disposable> onSubscribe, Action onDispose) {
        this.source = Observable.wrap(source).doOnLifecycle(onSubscribe, onDispose);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
