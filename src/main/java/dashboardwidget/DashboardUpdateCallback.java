package dashboardwidget;

import app.presenter.ErrorView;
import dashboard.DashboardSummaryViewModel;

/**
 * The dashboard widget update work (DWUpdateWorker) as its presenter drives it: each call redraws
 * every placed widget.
 */
public interface DashboardUpdateCallback extends ErrorView {

    void onAccountSwitched();

    void onLoadingStarted();

    void onLoadingFinished();

    void showWidgetError(String lastSynced);

    void showDashboardSummary(DashboardSummaryViewModel dashboardSummaryViewModel, String lastUpdateTime);

    void showWidgetMessage(String title, String message, String lastSynced);

    void stopUpdates(Object reason);
}
