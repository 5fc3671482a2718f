/*
 * An editable web view that keeps its text cursor in sight inside an enclosing ScrollView and
 * shares touch gestures with that scroll view. When the cursor moves, it adds up its own position
 * through each ancestor up to the registered scroll view. That converts the cursor point into the
 * scroll view's content space, and it scrolls if the point sits near or past the visible edges.
 * Touch moves that are more horizontal than vertical stay inside the web view, while vertical ones
 * let ancestors take them. setParentScrollView must be called before any cursor scrolling happens.
 */
package com.talnero.helpdesk.ui.common.view;

import app.user.navigation.ViewUtils;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.view.MotionEventCompat;

public class FSTouchyEditableWebView extends FSEditableWebView {
    private int scrollMargin = 0;
    private float lastTouchX;
    private float lastTouchY;
    private ScrollView parentScrollView;

    public FSTouchyEditableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScrollMargin();
    }

    private void initScrollMargin() {
        setVerticalScrollBarEnabled(false);
        // A 20dp margin, for example 60 px at density 3, truncated to whole pixels.
        scrollMargin = (int) ViewUtils.dpToPx(20.0F, getContext());
    }
    
    private void scrollToCursor(int x, int y) {
        if (parentScrollView != null) {
            Point point = computeOffset(parentScrollView);
            int finalX = x + point.x;
            int finalY = y + point.y;

            Rect drawingRect = new Rect();
            parentScrollView.getDrawingRect(drawingRect);

            // Example: with a visible rect of 0..800, a margin of 60 and finalY 770, the test 800
            // <= 830 holds, so it scrolls. At finalY 400 neither edge is within 60 px and nothing
            // moves. smoothScrollTo brings the cursor point toward the top-left.
            if (drawingRect.top >= finalY - scrollMargin || drawingRect.bottom <= finalY + scrollMargin) {
                parentScrollView.smoothScrollTo(finalX, finalY);
            }
        }
    }

    /**
     * Recursively adds each view's left and top within its parent. For example, this view at top
     * 100 in a layout at top 40 inside the scroll view gives y = 140. The scroll view must be an
     * ancestor, because each step casts the next parent to ViewGroup.
     */
    private void accumulateOffset(final ViewGroup stopBefore, final ViewParent viewParent, View child, Point point) {
        ViewGroup parent = (ViewGroup) viewParent;
        point.x += child.getLeft();
        point.y += child.getTop();
        if (parent.equals(stopBefore)) return;
        else accumulateOffset(stopBefore, parent.getParent(), parent, point);
    }

    private Point computeOffset(final ScrollView parentScrollView) {
        Point point = new Point();
        accumulateOffset(parentScrollView, getParent(), this, point);
        return point;
    }

    @Override
    protected void onCursorPositionChanged(int x, int y) {
        super.onCursorPositionChanged(x, y);
        scrollToCursor(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Multi-touch events are consumed here and never reach the web view's own handling.
        if (ev.getPointerCount() > 1) {
            //A multi-touch event
            return true;
        }
        switch (MotionEventCompat.getActionMasked(ev)) {
            case MotionEvent.ACTION_DOWN: {
                lastTouchX = ev.getX();
                lastTouchY = ev.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final float x = ev.getX();
                final float y = ev.getY();

                float dx = x - lastTouchX;
                float dy = y - lastTouchY;

                // Equal deltas count as vertical, which leaves interception allowed.
                if (Math.abs(dx) - Math.abs(dy) > 0) {
                    //Horizontal scroll event
                    requestDisallowInterceptTouchEvent(true);
                } else {
                    //Vertical scroll event
                    requestDisallowInterceptTouchEvent(false);
                }

                // Updating on every move makes dx and dy per-event deltas rather than distances
                // from the initial press.
                lastTouchX = ev.getX();
                lastTouchY = ev.getY();
                break;
            }
        }
        return super.onTouchEvent(ev);
    }

    public void setParentScrollView(@NonNull ScrollView parentScrollView) {
        this.parentScrollView = parentScrollView;
    }
}
