// Short (minified) name for RxJava's CompositeDisposable, kept as the app's code names it:
// c adds, k removes (and disposes), e clears. The int that the minified code passes is not used.
package Y7;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class a_2 {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public a_2(int unused) {
    }

    public boolean c(Disposable disposable) {
        return disposables.add(disposable);
    }

    public boolean k(Disposable disposable) {
        return disposables.remove(disposable);
    }

    public void e() {
        disposables.clear();
    }
}
