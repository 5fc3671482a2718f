/*
 * Callback that receives a page number as its position value.
 */
package app.list.scroll;

public interface OnPositionListener {
    void onPosition(int page);

}
