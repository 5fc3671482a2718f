package approval.view;

import app.presenter.Presenter;

/**
 * The dashboard widget's events as DashboardWidget passes them on; every int argument is the
 * widget id read from the click intent.
 */
public interface ApprovalView extends Presenter {

    void onRefreshClicked(int widgetId);

    void onWidgetDisabled();

    void onLoginClicked(int widgetId);

    void onOnHoldClicked(int widgetId);

    void onOpenClicked(int widgetId);

    void onNextClicked(int widgetId);

    void onOverdueClicked(int widgetId);

    void onWidgetOptionsChanged(int widgetId);

    void onWidgetUpdate();

    void onUserLoggedIn();

    void onCurrentUserRemoved();

    void onPreviousClicked(int widgetId);

    void onUserLoggedOut();

    void onTodoClicked(int widgetId);

    void onWidgetEnabled();

    void onDueTodayClicked(int widgetId);

    void onUnassignedClicked(int widgetId);

    void onUserSwitched();
}
