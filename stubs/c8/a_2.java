// Short (minified) name for RxJava's internal Functions helper, kept as the app's code names it:
// d is the consumer that does nothing.
package c8;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public final class a_2 {
    public static final Consumer<Object> d = Functions.emptyConsumer();

    private a_2() {
    }
}
