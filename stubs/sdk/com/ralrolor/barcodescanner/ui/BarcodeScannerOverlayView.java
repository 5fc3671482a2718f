// Stand-in for the vendor barcode scanner's overlay (com.ralrolor.barcodescanner.ui), which is not
// served on Maven Central and not in the tree. It places the view finder, a centred square two
// thirds of the view's shorter side; the scanner accepts only barcodes inside the view finder that
// cross its middle line.
package com.ralrolor.barcodescanner.ui;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class BarcodeScannerOverlayView extends View {
    public BarcodeScannerOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Point getScreenResolution() {
        return new Point(getWidth(), getHeight());
    }

    public Rect getViewFinderRect() {
        int side = Math.min(getWidth(), getHeight()) * 2 / 3;
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }

    public int getViewFinderMiddleY() {
        return getViewFinderRect().centerY();
    }
}
