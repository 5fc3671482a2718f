/*
 * Loads the maintenance windows that match the current form values and hands them to the view as a
 * selection. When the view reports its form fields through onItems, the "change_window" field is
 * removed, the rest go to the change interactor, each returned holder is converted by the
 * converter, and all results are gathered into one list for showWindows. On failure the view
 * receives null instead of a list.
 */
package app.search2

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import android.content.Context
import app.callbacks.ListCallback
import app.change.di.ChangeWindowConverter
import app.form.ChangeWindowViewModel
import app.presenter.BaseAccountPresenter
import app.presenter.ErrorView
import app.presenter.Schedulers
import maintenance.MaintenanceWindowView
import com.talnero.helpdesk.data.change.model.ChangeWindowHolder
import com.talnero.helpdesk.domain.change.interactor.ChangeInteractor
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import talnero.libraries.common.business.data.model.form.FormFieldDomainModel

class ChangeWindowPresenter(
    private val context: Context,
    userInteractor: UserInteractor,
    private val changeInteractor: ChangeInteractor,
    private val converter: ChangeWindowConverter
) : BaseAccountPresenter<MaintenanceWindowView>(userInteractor), ListCallback {

    /**
     * Used from flatMapSingle, so every holder's conversion must succeed for the gathered list to
     * be emitted.
     */
    private fun toChangeWindow(holder: ChangeWindowHolder): SingleSource<ChangeWindowViewModel> {
        return converter.convertToSingle(holder)
    }

    /**
     * The throwable is not inspected; any failure simply clears the view's selection with null.
     */
    private fun showWindowError(e: Throwable) {
        view.setSelectedItems(null)
    }

    private fun showWindows(windows: List<ChangeWindowViewModel>) {
        view.setSelectedItems(windows)
    }

    override fun onItems(formFields: List<*>?) {
        // A null formFields list stays null and is passed on as null rather than as an empty list.
        val savedFields: List<FormFieldDomainModel>? = (formFields as List<FormFieldDomainModel>?)?.filter { field -> field.name != "change_window" }

        val disposable: Disposable = (changeInteractor.getMatchingChangeMaintenanceWindows(null, savedFields, true) as Single<List<ChangeWindowHolder>>)
            .toObservable()
            .flatMapIterable { changeWindowsHolder -> changeWindowsHolder }
            .flatMapSingle { holder -> this.toChangeWindow(holder) }
            .toList()
            .compose(Schedulers.completableSchedulers())
            .subscribe({ windows -> this.showWindows(windows!!) }, { e -> this.showWindowError(e!!) })

        // Added to the base presenter's disposables so the request is disposed along with the
        // presenter.
        disposables.add(disposable)
    }

    override fun attachView(view: ErrorView?) {
        super.attachView(view)
    }
}
