package com.zenrelin.login

import android.annotation.SuppressLint
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * Hands a tap on a link in the text view to its clickable span; a tap elsewhere in the text goes
 * on to the view.
 */
class LinkTouchListener(private val view: TextView) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val text = view.text as? Spanned ?: return false
        val layout = view.layout ?: return false
        val line = layout.getLineForVertical(event.y.toInt() - view.totalPaddingTop + view.scrollY)
        val offset = layout.getOffsetForHorizontal(line, event.x - view.totalPaddingLeft + view.scrollX)
        val span = text.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull() ?: return false
        if (event.action == MotionEvent.ACTION_UP) span.onClick(view)
        return true
    }
}
