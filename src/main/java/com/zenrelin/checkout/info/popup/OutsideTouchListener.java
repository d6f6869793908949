/*
 * Consumes only touch events whose masked action is ACTION_OUTSIDE and returns false for every
 * other event, so those go on to normal handling.
 */
package com.zenrelin.checkout.info.popup;

import android.view.MotionEvent;
import android.view.View;

public final class OutsideTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return motionEvent.getActionMasked() == MotionEvent.ACTION_OUTSIDE;
    }
}
