// Short (minified) name for androidx.lifecycle.MutableLiveData, kept as the app's code names it.
package androidx.lifecycle;

public class P_2<T> extends MutableLiveData<T> {
}
