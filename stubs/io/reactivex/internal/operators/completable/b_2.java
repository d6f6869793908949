// Short (minified) name for RxJava's empty Completable (b is its instance, complete()), kept as the
// app's code names it; n is delay.
package io.reactivex.internal.operators.completable;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import java.util.concurrent.TimeUnit;

public final class b_2 extends a_2 {
    public static final b_2 b = new b_2(Completable.complete());

    private final CompletableSource source;

    private b_2(CompletableSource source) {
        this.source = source;
    }

    /** delay */
    public b_2 n(long time, TimeUnit unit) {
        return new b_2(Completable.wrap(source).delay(time, unit));
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(observer);
    }
}
