/*
 * Darkens a pressed view and restores the confirm button's starting blue on release; returning
 * false leaves the event unconsumed, so the view's own click handling still runs.
 */
package com.evvavio.sdk.ui;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/**
 * 确认按钮按下时变色
 */
final class ConfirmTouchHighlighter implements View.OnTouchListener {
    ConfirmTouchHighlighter(GameExitDialog dialog) {
        super();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            v.setBackgroundColor(Color.parseColor("#5E9AE2"));
        } else if (e.getAction() == MotionEvent.ACTION_UP) {
            v.setBackgroundColor(Color.parseColor("#6BABF7"));
        }
        return false;
    }
}
