/*
 * Chooses the form presenter for a task screen. A new task gets a TaskFormPresenter and an
 * existing task gets an EditTaskFormPresenter, and both are returned as TaskFormListener. Both
 * receive the same interactors, module data, account id, context and field builder. Only the edit
 * presenter also takes the task id.
 */
package factory

import app.task.contract.TaskFormListener
import android.content.Context
import app.di.TaskFormFieldBuilder
import app.task.form.TaskFormPresenter
import app.task.form.EditTaskFormPresenter
import account.ModuleType2
import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor
import com.talnero.helpdesk.domain.task.interactor.TaskInteractor
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase

object TaskUseCaseFactory {

    /**
     * Precondition: when isNewTask is false, taskId must be non-null, because it is unwrapped with
     * !! and a null throws NullPointerException. For a new task, taskId is ignored. accountId
     * stays nullable for both presenters.
     */
    fun create(
        userInteractor: UserInteractor,
        fsCommonInteractor: FSCommonInteractor,
        agentsGroupsRelationUseCase: AgentsGroupsRelationUseCase,
        context: Context,
        taskInteractor: TaskInteractor,
        taskFormFieldConverter: TaskFormFieldBuilder,
        module: ModuleType2,
        moduleDisplayId: String,
        isNewTask: Boolean,
        taskId: String?,
        accountId: String?
    ): TaskFormListener {
        // The presenters take their arguments in a different order from this function's
        // parameters: module and moduleDisplayId come before accountId and context. Keep that
        // order in mind when adding parameters.
        return if (isNewTask) {
            //Add Task
            TaskFormPresenter(
                userInteractor,
                fsCommonInteractor,
                agentsGroupsRelationUseCase,
                module,
                moduleDisplayId,
                accountId,
                context,
                taskInteractor,
                taskFormFieldConverter
            )
        } else {
            //Edit Task
            EditTaskFormPresenter(
                userInteractor,
                fsCommonInteractor,
                agentsGroupsRelationUseCase,
                module,
                moduleDisplayId,
                taskId!!,
                accountId,
                context,
                taskInteractor,
                taskFormFieldConverter
            )
        }
    }
}
