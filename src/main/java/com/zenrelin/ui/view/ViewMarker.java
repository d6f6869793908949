/*
 * Declares no methods; implementing it only tags a type.
 */
package com.zenrelin.ui.view;

public interface ViewMarker {
}
