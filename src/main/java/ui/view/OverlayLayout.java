/*
 * FrameLayout that keeps at most one child per integer type in a HashMap: replaceView swaps in a
 * view made by a ViewCreator, and positionView moves the view registered for a type.
 */
package ui.view;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

public class OverlayLayout extends FrameLayout {

    private final HashMap views;

    public void replaceView(int type, ViewCreator viewCreator) {
        View view = (View) this.views.get(type);
        if (view != null) {
            removeView(view);
        }
        // A null creator only removes the old child and adds nothing new.
        if (viewCreator == null) {
            return;
        }
        View createView = viewCreator.createView(getContext(), this);
        if (createView != null) {
            this.views.put(type, createView);
            addView(createView);
        }
    }

    public void positionView(int type, PointF[] points) {
        View view = (View) this.views.get(type);
        if (view == null) {
            return;
        }
        view.clearAnimation();
        // Only type 1 is moved; views of other types just have their animation cleared.
        if (type == 1) {
            // Centers the view on the first point.
            PointF pointF = points[0];
            // Integer halving then truncation: point (100.7, 80) with a 41 by 20 view gives
            // translation (80, 70).
            float width = (int) (pointF.x - (view.getWidth() / 2));
            float height = (int) (pointF.y - (view.getHeight() / 2));
            view.setTranslationX(width);
            view.setTranslationY(height);
        }
    }

    public OverlayLayout(Context context) {
        super(context);
        this.views = new HashMap();
    }
}
