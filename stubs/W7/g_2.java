// Short (minified) name for io.reactivex.ObservableEmitter, kept as the app's code names it:
// b() tells whether the subscriber has gone, f(value) emits a value.
package W7;

import io.reactivex.ObservableEmitter;

public final class g_2<T> {
    private final ObservableEmitter<T> emitter;

    public g_2(ObservableEmitter<T> emitter) {
        this.emitter = emitter;
    }

    public boolean b() {
        return emitter.isDisposed();
    }

    public void f(T value) {
        emitter.onNext(value);
    }
}
