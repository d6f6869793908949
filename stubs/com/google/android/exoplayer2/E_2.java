// Short (minified) name for ExoPlayerLibraryInfo: b is the registered modules.
package com.google.android.exoplayer2;

public final class E_2 {
    public static String b = ExoPlayerLibraryInfo.registeredModules();

    private E_2() {
    }
}
