// Stand-in. Short name for a Play services connection callback, kept as TaggedWrapper names it;
// only the members it uses.
package com.google.android.gms.common.api;

public interface i {
    void a(int code);

    void C(Object result);
}
