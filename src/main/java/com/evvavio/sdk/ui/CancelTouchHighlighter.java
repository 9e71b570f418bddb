/*
 * Darkens a pressed view and restores the cancel button's starting grey on release; returning
 * false leaves the event unconsumed, so the view's own click handling still runs.
 */
package com.evvavio.sdk.ui;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/**
 * 取消按钮按下时变色
 */
final class CancelTouchHighlighter implements View.OnTouchListener {
    CancelTouchHighlighter(GameExitDialog dialog) {
        super();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            v.setBackgroundColor(Color.parseColor("#B5B5B5"));
        } else if (e.getAction() == MotionEvent.ACTION_UP) {
            v.setBackgroundColor(Color.parseColor("#CCCCCC"));
        }
        return false;
    }
}
