/*
 * Lets a type expose a ViewGroup container and replace it.
 */
package com.zenrelin.ui.ext;

import android.view.ViewGroup;

public interface ContainerHolder {
    ViewGroup getContainer();

    void setContainer(ViewGroup viewGroup);
}
