// Stand-in. Short name for gson's ObjectConstructor, kept as TaggedWrapper names it; only the
// members it uses.
package com.google.gson.internal;

public interface j_2 {
    Object x();
}
