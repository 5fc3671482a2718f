package app.ui;

import app.presenter.Presenter;

public interface ConfirmationView extends Presenter {

    void editMergedTicketNote();

    void setOptionEnabled(String key, boolean enabled);

    void setPrimaryTicketNote(String note, boolean notifyRequester);

    void editPrimaryTicketNote();

    void confirmMerge();
}
