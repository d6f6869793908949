package com.zenrelin.checkout.info.popup;

import android.view.MotionEvent;
import android.view.View;

public final class OutsideTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int noFlags = AutocompletePredictionsListPopupWindow.NO_FLAGS;
        // 4 is MotionEvent.ACTION_OUTSIDE
        return motionEvent.getActionMasked() == 4;
    }
}
