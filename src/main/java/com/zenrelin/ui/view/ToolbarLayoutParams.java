/*
 * Frame layout parameters that also record which toolbar container side a child belongs to.
 */
package com.zenrelin.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class ToolbarLayoutParams extends FrameLayout.LayoutParams {
    /**
     * None of the three constructors sets this field, so it stays null until a caller assigns it.
     */
    public ToolbarView.ToolbarContainerSide toolbarSide;

    public ToolbarLayoutParams(int i, int i2) {
        super(i, i2);
    }

    public ToolbarLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ToolbarLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }
}
