/*
 * A scroll container whose scrolling can be turned off at run time with setScrollEnabled. While it
 * is off, it neither intercepts nor handles touch events, so they stay with its children.
 */
package com.talnero.helpdesk.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView whose own scrolling can be switched off, so that a child (the Flutter
 * approval chain) scrolls instead.
 */
public class LockableNestedScrollView extends NestedScrollView {
    private boolean scrollEnabled = true;

    public LockableNestedScrollView(Context context) {
        super(context);
    }

    public LockableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    public boolean isScrollEnabled() {
        return scrollEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits: while disabled the parent class never sees the event and cannot
        // start a drag, and returning false from onTouchEvent leaves the event unconsumed.
        return scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollEnabled && super.onTouchEvent(ev);
    }
}
