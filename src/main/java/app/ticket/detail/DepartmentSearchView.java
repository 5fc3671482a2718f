/*
 * Screen contract: shows section options, reacts to account switches, reports errors.
 */
package app.ticket.detail;

import app.presenter.ErrorView;

import java.util.List;

public interface DepartmentSearchView extends ErrorView {
    void showOptions(List sectionOptions);

    void onAccountSwitched();
}
