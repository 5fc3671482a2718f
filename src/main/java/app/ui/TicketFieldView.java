package app.ui;

import app.presenter.Presenter;

public interface TicketFieldView extends Presenter {

    /**
     * Clear the errors.
     */
    void clearErrors();

    /**
     * Hide the required state.
     */
    void hideRequired();

    /**
     * Set the readonly state.
     */
    void setReadOnly(boolean view);

    /**
     * Set the value.
     */
    void setValue(String value);


    /**
     * Show the required state.
     */
    void showRequired();
}
