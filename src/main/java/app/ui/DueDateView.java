/*
 * Presenter contract that shows a Date and reports whether one is set.
 */
package app.ui;

import app.presenter.Presenter;

import java.util.Date;

public interface DueDateView extends Presenter {

    void showDate(Date time);

    boolean hasDate();
}
