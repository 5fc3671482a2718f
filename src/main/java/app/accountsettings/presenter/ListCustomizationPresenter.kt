/*
 * Loads and saves per-module list field customization for a view that must be a
 * UserCustomizationView. loadAllModules pushes each visible module's stored setting to the view in
 * turn. saveCustomDisplaySetting persists an edited setting through the settings interactor and
 * then tells the view which module changed. The customizationSetting field holds whichever setting
 * was loaded last.
 */
package app.accountsettings.presenter

import account.ModuleType2
import android.content.Context
import app.presenter.BaseAccountPresenter
import app.presenter.BaseAccountPresenter.ErrorDisplay
import app.presenter.ErrorView
import app.presenter.Schedulers
import com.talnero.helpdesk.domain.common.model.GenericListItemFieldCustomizationSetting
import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import contract.CustomizationContract
import user.view.UserCustomizationView

class ListCustomizationPresenter
    constructor(
        private val context: Context,
        private val settingsInteractor: SettingsInteractor,
        userInteractor: UserInteractor,
    ) : BaseAccountPresenter<ErrorView>(userInteractor),
        CustomizationContract {
        private var customizationSetting: GenericListItemFieldCustomizationSetting? = null

        fun bindView(fieldCustomizationView: UserCustomizationView) {
            // This calls the base attachView directly. Because the attachView override below
            // routes into bindView, this super call is what keeps the two methods from calling
            // each other endlessly.
            super.attachView(fieldCustomizationView)
        }

        override fun attachView(view: ErrorView) {
            // A view that is not a UserCustomizationView fails this cast.
            bindView(view as UserCustomizationView)
        }

        override fun loadAllModules() {
            // Tickets are always loaded, while changes and assets load only with view access in at
            // least one workspace. Example: with change access but no CI access, the view receives
            // the ticket setting and then the change setting.
            loadCustomizedSetting(ModuleType2.TICKETS.type)
            if (userInteractor.canViewChangesForAtleastOneWorkspace()) {
                loadCustomizedSetting(ModuleType2.CHANGES.type)
            }
            if (userInteractor.canViewCiForAtleastOneWorkspace()) {
                loadCustomizedSetting(ModuleType2.ASSETS.type)
            }
        }

        private fun loadCustomizedSetting(module: String) {
            // This needs an attached view and a non-null setting, because the cast and the !!
            // throw otherwise.
            customizationSetting = settingsInteractor.getCustomizedListViewSetting(module)
            val customizationView = view as UserCustomizationView
            customizationView.showFieldSettings(customizationSetting!!)
        }

        override fun saveCustomDisplaySetting(customizationSetting: GenericListItemFieldCustomizationSetting?) {
            // The parameter shadows the field, so saving leaves the field unchanged. With no view
            // or a null setting, nothing is saved.
            if (view == null || customizationSetting == null) return
            val disposable =
                settingsInteractor.saveCustomDisplayFieldsSetting(customizationSetting)
                    .compose(Schedulers.observableSchedulers())
                    .subscribe(
                        { setModuleFromSetting(customizationSetting) },
                        { handleErrorResult(it) },
                    )
            disposables.add(disposable)
        }

        private fun setModuleFromSetting(customizationSetting: GenericListItemFieldCustomizationSetting) {
            // valueOf looks up a ModuleType2 constant by its exact name and throws
            // IllegalArgumentException when no constant has that name.
            notifyModuleCustomized(ModuleType2.valueOf(customizationSetting.module))
        }

        // The error is shown only while a view is attached.
        private fun handleErrorResult(error: Throwable) {
            if (view != null) {
                handleError(error, ErrorDisplay.Message)
            }
        }

        fun notifyModuleCustomized(moduleBeingCustomized: ModuleType2) {
            (view as UserCustomizationView?)?.showDelegatee(moduleBeingCustomized)
        }
    }
