/*
 * Builds a TaskItemConverter from the given dependencies with its boolean argument fixed to true.
 * FlaggedDateFormatterFactory differs only in passing false. The class is abstract and is used
 * only through its companion create function.
 */
package factory

import android.content.Context
import app.di.TaskItemConverter
import app.formfield.WorkspacePresentationUtil
import app.di6.RelativeTimeFormatter
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava

abstract class DateFormatterFactory {

    companion object {
        fun create(
            context: Context,
            userInteractor: UserInteractor,
            commonDateUIUtils: RelativeTimeFormatter,
            formatDateUseCase: FormatDateUseCaseJava,
            workspacePresentationUtil: WorkspacePresentationUtil
        ): TaskItemConverter {
            // Each call constructs a new converter; nothing is cached or shared between calls.
            return TaskItemConverter(
                context,
                true,
                userInteractor,
                commonDateUIUtils,
                formatDateUseCase,
                workspacePresentationUtil
            )
        }
    }
}
