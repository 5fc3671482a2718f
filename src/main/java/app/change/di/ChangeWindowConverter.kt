/*
 * Turns a ChangeWindowHolder into the view model for a maintenance window, with its start and end
 * times reformatted to the user's 12- or 24-hour preference. The preference is read once at
 * construction, so a later change to that user setting does not reach an existing converter. The
 * work runs lazily inside Single.fromCallable, so a failed non-null assertion on the window, its
 * id or its name arrives as an error from the Single rather than as a throw at call time.
 */
package app.change.di

import android.content.Context
import app.form.ChangeWindowViewModel
import app.presenter.Converter
import app.remoteconfig.DateParser
import com.talnero.helpdesk.data.change.model.ChangeWindowHolder
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import io.reactivex.Single

class ChangeWindowConverter(
    private val context: Context,
    userInteractor: UserInteractor
) : Converter<Any?, ChangeWindowViewModel> {

    private val use24HourFormat: Boolean = userInteractor.isUser24HrFormat()

    private fun createWindowModel(
        changeWindowHolder: ChangeWindowHolder
    ): ChangeWindowViewModel {
        val maintenanceWindow = changeWindowHolder.changeWindow!!
        val pattern = if (use24HourFormat)
            "EEE, MMM d yyyy 'at' HH:mm"
        else
            "EEE, MMM d yyyy 'at' hh:mm a"
        return ChangeWindowViewModel(
            id = maintenanceWindow.id!!,
            name = maintenanceWindow.name!!,
            startTimeDispStr = DateParser.format(
                DateParser.parse(maintenanceWindow.startTime),
                pattern
            ),
            endTimeDispStr = DateParser.format(
                DateParser.parse(maintenanceWindow.endTime),
                pattern
            ),
            locked = maintenanceWindow.locked
        )
    }

    fun convertToSingle(v: ChangeWindowHolder): Single<ChangeWindowViewModel> =
        Single.fromCallable { createWindowModel(v) }

    override fun convert(o: Any?): Single<ChangeWindowViewModel> =
        convertToSingle(o as ChangeWindowHolder)
}
