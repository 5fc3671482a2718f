/*
 * Single callback receiving a new width and height as ints.
 */
package app.adapter2;

public interface ColumnSizeListener {
  void onSizeChanged(final int newWidth, final int newHeight);
}
