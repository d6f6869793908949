/*
 * A callback that receives a page change as a single int.
 */
package com.zenrelin.ui.fragments;

public interface PageChangeListener {
    void onPageChanged(int i);
}
