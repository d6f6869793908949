// Short (minified) name for a LiveData fed by an RxJava source (as androidx.lifecycle's
// LiveDataReactiveStreams makes), kept as the app's code names it: it follows the source while it
// has active observers and posts each item.
package androidx.lifecycle;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class Y_2<T> extends LiveData<T> {
    private final Observable<T> source;
    private Disposable subscription;

    public Y_2(Observable<T> source) {
        this.source = source;
    }

    @Override
    protected void onActive() {
        subscription = source.subscribe(this::postValue, error -> { });
    }

    @Override
    protected void onInactive() {
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
    }
}
