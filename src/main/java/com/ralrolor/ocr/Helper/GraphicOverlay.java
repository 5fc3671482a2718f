/*
 * Keeps a list of Graphic objects and draws each one over this view's area in onDraw, in the order
 * they were added. clear and addGraphic change the list under a shared lock and then call
 * postInvalidate, so they can be called off the UI thread. When imageWidth and imageHeight are
 * both non-zero, onDraw first sets the scale factors to canvas size divided by image size.
 */
package com.ralrolor.ocr.Helper;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class GraphicOverlay extends View {
  /**
   * Guards graphics between clear, addGraphic and the iteration in onDraw.
   */
  private final Object lock = new Object();
  private int imageWidth;
  private int imageHeight;
  private float widthScaleFactor = 1.0f;
  private float heightScaleFactor = 1.0f;
  private int overlayScale = 1;

  ArrayList<Graphic> graphics = new ArrayList<Graphic>();

  public static abstract class Graphic {
    private GraphicOverlay overlay;

    public Graphic(GraphicOverlay overlay) {
      this.overlay = overlay;
    }

    public abstract void draw(Canvas canvas);

    /**
     * Lets a graphic ask its owning overlay to redraw, from any thread.
     */
    public void invalidate() {
      overlay.postInvalidate();
    }
  }

  public GraphicOverlay(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void getLocationInWindow(int[] location) {
    super.getLocationInWindow(location);
  }

  public void clear() {
    synchronized (lock) {
      graphics.clear();
    }
    postInvalidate();
  }

  public void addGraphic(Graphic graphic) {
    synchronized (lock) {
      graphics.add(graphic);
    }
    postInvalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    synchronized (lock) {
      // A zero dimension keeps the last factors, which start at 1.0, and avoids dividing by zero.
      // For example, a 1080-pixel-wide canvas over a 540-pixel-wide image gives a widthScaleFactor
      // of 2.0.
      if ((imageWidth != 0) && (imageHeight != 0)) {
        widthScaleFactor = (float) canvas.getWidth() / (float) imageWidth;
        heightScaleFactor = (float) canvas.getHeight() / (float) imageHeight;
      }

      for (Graphic graphic : graphics) {
        graphic.draw(canvas);
      }
    }
  }
}
