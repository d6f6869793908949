// Short (minified) name for RxAndroid's main-thread scheduler holder, kept as the app's UI module
// names it: a is the scheduler on the main thread.
package xg;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a_2 {
    public static final Scheduler a = AndroidSchedulers.mainThread();

    private a_2() {
    }
}
