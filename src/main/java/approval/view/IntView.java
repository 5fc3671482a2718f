package approval.view;

import app.presenter.Presenter;

/**
 * Redraws one dashboard widget after a resize; the int is the widget id.
 */
public interface IntView extends Presenter {
    void resizeWidget(int widgetId);
}
