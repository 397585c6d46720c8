/*
 * Turns touches into clicks on release: most views show green while pressed and black afterwards,
 * while the btn_weight and btn_pin views keep their own background and only click.
 */
package com.renrevia.sierrajuices

import android.graphics.Color
import android.view.MotionEvent
import android.view.View

class TouchListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // These two views keep their own background; all others are highlighted while pressed
        if (v.id == R.id.btn_weight || v.id == R.id.btn_pin) {
            if (event.action == MotionEvent.ACTION_UP) {
                v.performClick()
            }
        } else {
            if (event.action == MotionEvent.ACTION_DOWN) {
                v.setBackgroundColor(Color.GREEN)
            } else if (event.action == MotionEvent.ACTION_UP) {
                v.setBackgroundColor(Color.BLACK)
                v.performClick()
            }
        }
        // Returning true consumes every event, including moves and cancels, so the view's own
        // touch handling never runs.
        return true
    }
}
