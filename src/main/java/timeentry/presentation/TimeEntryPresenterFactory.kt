/*
 * Chooses the presenter for a time entry screen: a form presenter that adds a new entry, or an
 * edit presenter bound to an existing entry id. Each branch receives only the fields and save use
 * cases that fit it, and the result is returned as a ContentView.
 */
package timeentry.presentation

import android.content.Context

import com.talnero.helpdesk.domain.user.interactor.UserInteractor

import account.ModuleType2

import app.di.user.TimeEntryFormMapper

import talnero.libraries.timeentry.domain.usecase.AddTimeEntryUseCase
import talnero.libraries.timeentry.domain.usecase.EditTimeEntryUseCase
import talnero.libraries.timeentry.domain.usecase.GetTimeEntryEditFieldsUseCase
import talnero.libraries.timeentry.domain.usecase.GetTimeEntryFieldsUseCase

import timeentry.edit.BaseTimeEntryPresenter
import timeentry.edit.TimeEntryEditPresenter
import timeentry.edit.TimeEntryFormPresenter

import view.ContentView

object TimeEntryPresenterFactory {

    /**
     * When isNewTimeEntry is true, timeEntryId and the edit use cases are ignored; when it is
     * false, timeEntryId must be non-null.
     */
    fun createPresenter(
        userInteractor: UserInteractor,
        context: Context,
        getTimeEntryFieldsUseCase: GetTimeEntryFieldsUseCase,
        getTimeEntryEditFieldsUseCase: GetTimeEntryEditFieldsUseCase,
        addTimeEntryUseCase: AddTimeEntryUseCase,
        editTimeEntryUseCase: EditTimeEntryUseCase,
        timeEntryFormUIMapper: TimeEntryFormMapper,
        module: ModuleType2,
        moduleId: String,
        isNewTimeEntry: Boolean,
        timeEntryId: String?,
    ): ContentView {
        val basePresenter: BaseTimeEntryPresenter

        if (isNewTimeEntry) {
            basePresenter = TimeEntryFormPresenter(
                module, moduleId, userInteractor, context, getTimeEntryFieldsUseCase, addTimeEntryUseCase, timeEntryFormUIMapper
            )
        } else {
            basePresenter = TimeEntryEditPresenter(
                module,
                moduleId,
                timeEntryId!!,
                userInteractor,
                context,
                getTimeEntryEditFieldsUseCase,
                editTimeEntryUseCase,
                timeEntryFormUIMapper
            )
        }

        // Both presenters are held as BaseTimeEntryPresenter, which the return type lets the
        // caller use as a ContentView.
        return basePresenter
    }
}
