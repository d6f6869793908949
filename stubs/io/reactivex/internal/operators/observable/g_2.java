// Short (minified) name for RxJava's single-source observable operators that the minifier merged
// into one class told apart by the int the code passes: 0 is ObservableDistinctUntilChanged, any
// other kind ObservableHide. Kept as the app's code names it; hands on to RxJava's operators.
package io.reactivex.internal.operators.observable;

import W7.f_2;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public final class g_2<T> extends f_2<T> {
    private final Observable<T> source;

    public g_2(ObservableSource<T> source, int kind) {
        Observable<T> upstream = Observable.wrap(source);
        this.source = kind == 0 ? upstream.distinctUntilChanged() : upstream.hide();
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
