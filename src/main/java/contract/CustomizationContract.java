package contract;

import androidx.annotation.Nullable;

import com.talnero.helpdesk.domain.common.model.GenericListItemFieldCustomizationSetting;

import app.presenter.Presenter;

/**
 * The display-fields screen's presenter: loads each module's list fields and saves a changed one.
 */
public interface CustomizationContract extends Presenter {
    void loadAllModules();

    void saveCustomDisplaySetting(@Nullable GenericListItemFieldCustomizationSetting customizationSetting);
}
