// Short (minified) name for io.reactivex.schedulers.Schedulers, kept as the app's code names it:
// b is the computation scheduler, c the I/O scheduler.
package fh;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a_2 {
    public static final Scheduler b = Schedulers.computation();
    public static final Scheduler c = Schedulers.io();

    private a_2() {
    }
}
