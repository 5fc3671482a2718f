package app.ui;

import app.presenter.Presenter;

public interface ConfirmationView extends Presenter {

    void editMergedTicketNote();

    void setOptionEnabled(String key, boolean enabled);

    void updateStatus(String label, boolean isError);

    void editPrimaryTicketNote();

    void confirmMerge();
}
