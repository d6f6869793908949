// Short (minified) name for RxJava's ObservableCreate, kept as the app's code names it: emits what
// the given source sends to its g_2 emitter. The int that the minified code passes is not used.
package io.reactivex.internal.operators.observable;

import W7.f_2;
import W7.g_2;
import io.reactivex.Observable;
import io.reactivex.Observer;

public final class d_2<T> extends f_2<T> {
    public interface Source<T> {
        void subscribe(g_2<T> emitter) throws Exception;
    }

    private final Observable<T> created;

    public d_2(int unused, Source<T> source) {
        created = Observable.create(emitter -> source.subscribe(new g_2<>(emitter)));
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        created.subscribe(observer);
    }
}
