package contract;

import app.presenter.ErrorView;

/**
 * The filter settings sheet: a loading state and the "visible to" choice.
 */
public interface FilterView extends ErrorView {
    void showLoading();

    void hideLoading();

    void setAgentPickerVisible(boolean visible);
}
