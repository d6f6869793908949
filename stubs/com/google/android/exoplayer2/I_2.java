// Short (minified) name for a library consumer that ignores what it gets, kept as the app's code
// names it (BaseViewModel's default onNext). The int that the minified code passes is not used.
package com.google.android.exoplayer2;

import io.reactivex.functions.Consumer;

public final class I_2 implements Consumer<Object> {
    public I_2(int unused) {
    }

    @Override
    public void accept(Object value) {
    }
}
