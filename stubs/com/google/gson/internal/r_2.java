// Stand-in. Short name for gson's UnsafeAllocator: hands on to it, kept as TaggedWrapper names it;
// only the members it uses.
package com.google.gson.internal;

public final class r_2 {
    public static final r_2 a = new r_2();

    public Object a(Class<?> type) throws Exception {
        return UnsafeAllocator.INSTANCE.newInstance(type);
    }
}
