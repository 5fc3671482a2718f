/*
 * Display callbacks for a user customization screen on top of AccountView: field settings to show,
 * a delegatee view for a ModuleType2, and a progress indicator.
 */
package user.view;

import com.talnero.helpdesk.domain.common.model.GenericListItemFieldCustomizationSetting;

import account.ModuleType2;
import app.presenter.AccountView;

public interface UserCustomizationView extends AccountView {

    void showFieldSettings(GenericListItemFieldCustomizationSetting fieldSettings);

    void showDelegatee(ModuleType2 type);

    void showProgress();
}
