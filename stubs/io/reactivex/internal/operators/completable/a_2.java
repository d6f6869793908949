// Short (minified) name for RxJava's Completable, kept as the app's code names it: C subscribes
// with an action run on completion.
package io.reactivex.internal.operators.completable;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.internal.observers.CallbackCompletableObserver;

public abstract class a_2 extends Completable {
    public final CallbackCompletableObserver C(Action onComplete) {
        CallbackCompletableObserver observer = new CallbackCompletableObserver(onComplete);
        subscribe(observer);
        return observer;
    }
}
