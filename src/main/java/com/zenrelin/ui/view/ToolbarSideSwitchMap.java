/*
 * Builds a lookup table for switching on ToolbarContainerSide.
 */
package com.zenrelin.ui.view;

// Maps ToolbarContainerSide ordinals to switch case numbers.
public abstract class ToolbarSideSwitchMap {
    public static final int[] $SwitchMap$com$ziip$ui$view$ToolbarView$ToolbarContainerSide;

    static {
        // The array has one slot per constant. Slots other than the first two keep the value 0.
        int[] iArr = new int[ToolbarView.ToolbarContainerSide.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ziip$ui$view$ToolbarView$ToolbarContainerSide = iArr;
    }
}
