package approval.view;

import app.presenter.Presenter;

/**
 * Draws the collapsed items of one dashboard widget: the widget id and the page number to show.
 */
public interface IntPairView extends Presenter {
    void drawCollapsedItems(int widgetId, int pageNumber);
}
