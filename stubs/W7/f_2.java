// Short (minified) name for io.reactivex.Observable, kept as the app's code names it. An f_2 is an
// Observable; its short-named operators hand on to RxJava's and give an f_2 back.
package W7;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;

public abstract class f_2<T> extends Observable<T> {

    /** Wraps any observable source as an f_2. */
    public static <T> f_2<T> wrap(final ObservableSource<T> source) {
        if (source instanceof f_2) {
            return (f_2<T>) source;
        }
        return new f_2<T>() {
            @Override
            protected void subscribeActual(Observer<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }

    /** just */
    public static <T> f_2<T> g(T item) {
        return wrap(Observable.just(item));
    }

    /** subscribeOn */
    public final f_2<T> m(Scheduler scheduler) {
        return wrap(subscribeOn(scheduler));
    }

    /** share: one upstream subscription for all subscribers while any is subscribed */
    public final f_2<T> i() {
        return wrap(share());
    }

    /** observeOn */
    public final f_2<T> h(Scheduler scheduler) {
        return wrap(observeOn(scheduler));
    }
}
