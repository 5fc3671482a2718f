/*
 * Turns a Task into a TaskListItemViewModel row inside a Single, so that the work runs when the
 * Single is subscribed to. The task's taskable type picks the module, and that module sets the
 * row's icon. Status text and status color come from comparing the closed, due or updated time
 * with the current clock. The names shown are the owner or the user, chosen by the ownerFirst
 * flag, with a string resource as fallback. Workspace details come from WorkspacePresentationUtil,
 * and the creation date is formatted through FormatDateUseCaseJava.
 */
package app.di;

import account.ModuleType2;

import android.content.Context;

import io.reactivex.Single;

import app.formfield.ModuleTypeMapper;
import app.formfield.WorkspacePresentationUtil;

import app.presenter.Converter;

import task.list.model.TaskListItemViewModel;

import app.di6.RelativeTimeFormatter;

import com.talnero.helpdesk.domain.task.model.Task;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;

import datetime.ZonedDateTimeUtilsKt;

import talnero.libraries.common.business.domain.date.model.FSDate;
import talnero.libraries.common.business.domain.date.model.FSFormat;

import java.time.ZonedDateTime;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Turns Task items into list rows. Tasks whose taskable type has no ModuleType2 give a null row.
 */
public class TaskItemConverter implements Converter {

    private Context context;

    /**
     * When true, the row's user info shows only the owner. When false, it shows the user and falls
     * back to the owner.
     */
    private boolean ownerFirst;

    private FormatDateUseCaseJava formatDateUseCase;

    private RelativeTimeFormatter relativeTimeFormatter;

    private UserInteractor userInteractor;

    private WorkspacePresentationUtil workspaceResolver;

    public TaskItemConverter(
            Context context,
            boolean ownerFirst,
            UserInteractor userInteractor,
            RelativeTimeFormatter relativeTimeFormatter,
            FormatDateUseCaseJava formatDateUseCase,
            WorkspacePresentationUtil workspaceResolver
    ) {
        this.context = context;
        this.ownerFirst = ownerFirst;
        this.formatDateUseCase = formatDateUseCase;
        this.relativeTimeFormatter = relativeTimeFormatter;
        this.userInteractor = userInteractor;
        this.workspaceResolver = workspaceResolver;
    }

    public Single<TaskListItemViewModel> convertTask(Task task) {
        // buildItem runs only when the Single is executed, and the result may be null.
        return Single.fromCallable(() -> buildItem(task));
    }

    /**
     * Returns null when the taskable type does not map to a ModuleType2, so callers must handle a
     * null row.
     */
    private TaskListItemViewModel buildItem(Task task) {
        // This lookup alone decides whether a row is built. Every field below is filled only for a
        // mapped module type.
        ModuleType2 moduleType = ModuleTypeMapper.toModuleKey(task.getTaskableType());
        TaskListItemViewModel viewModel = null;
        if (moduleType != null) {
            viewModel = new TaskListItemViewModel();
            viewModel.setId(task.getId());
            viewModel.setDisplayId(task.getDisplayId());
            viewModel.setModule(moduleType);
            viewModel.setModuleDisplayId(task.getTaskableId());
            viewModel.setModuleDisplayName(task.getTaskableDisplayId());
            viewModel.setStatus(task.getStatus());
            viewModel.setParentStatusId(task.getParentStatusId());
            viewModel.setPinned(task.isStatusOlaTimer());
            // The icon depends only on the module. TICKETS and CHANGES each have their own icon,
            // and every other module shares the default.
            viewModel.setIcon(getIconRes(moduleType));
            viewModel.setStatusName(task.getStatusName());
            viewModel.setTitle(task.getTitle());
            viewModel.setUserInfo(getAssigneeName(task));
            // resolveStatusText also sets the status color on this view model as a side effect, so
            // the model must exist before the call.
            viewModel.setDateInfo(resolveStatusText(task, viewModel));
            viewModel.setCreatedAt(formatCreatedAt(task.getCreatedAt()));
            viewModel.setCreatedBy(getRequesterName(task));
            // Workspace details are looked up by the task's workspace id at conversion time.
            viewModel.setDetails(workspaceResolver.getWorkspaceUiModel(task.getWorkspaceId()));
        }
        return viewModel;
    }

    // Status "3" shows the time since closing; other statuses the time relative to the due date.
    private String resolveStatusText(Task task, TaskListItemViewModel viewModel) {
        long epochTime;
        String dateInfo;
        if ("3".equals(task.getStatus())) {
            epochTime = ZonedDateTimeUtilsKt.toEpochMillis(task.getClosedAt() != null ? task.getClosedAt() : task.getUpdatedAt());
            // The current time is taken inline here, and the closed row always gets this single
            // color whatever the elapsed time.
            dateInfo = context.getString(2131887354, relativeTimeFormatter.formatElapsedTime(epochTime, Calendar.getInstance().getTimeInMillis()));
            viewModel.setStatusColor(2130968975);
        } else {
            epochTime = ZonedDateTimeUtilsKt.toEpochMillis(task.getDueDate() != null ? task.getDueDate() : task.getUpdatedAt());
            // The current time is read once, so the formatted text and the overdue comparison
            // below use the same instant.
            final long currentTime = Calendar.getInstance().getTimeInMillis();
            final String time = relativeTimeFormatter.formatElapsedTime(epochTime, currentTime);
            // A due time equal to now counts as past due. For example, a due time of 1,000 ms with
            // a current time of 1,000 ms takes this branch.
            if (currentTime >= epochTime) {
                dateInfo = context.getString(2131887356, time);
                viewModel.setStatusColor(2130968972);
            } else {
                dateInfo = context.getString(2131887355, time);
                // Due within the next 24 hours gets its own color
                if (epochTime - currentTime < TimeUnit.HOURS.toMillis(24)) {
                    viewModel.setStatusColor(2130968976);
                } else {
                    viewModel.setStatusColor(2130968967);
                }
            }
        }
        return dateInfo;
    }

    private String formatCreatedAt(ZonedDateTime createdDate) {
        // Wraps the ZonedDateTime in FSDate.FSZonedDateTime so the shared use case can format it
        // with the fixed EEE_dd_MMM_yyyy_h_mm_a pattern.
        return formatDateUseCase.formatDate(new FSDate.FSZonedDateTime(createdDate), FSFormat.EEE_dd_MMM_yyyy_h_mm_a);
    }

    private int getIconRes(ModuleType2 module) {
        int iconRes;
        switch (module) {
            case TICKETS:
                iconRes = 2131231350;
                break;
            case CHANGES:
                iconRes = 2131231124;
                break;
            default:
                iconRes = 2131231341;
        }
        return iconRes;
    }

    private String getRequesterName(Task task) {
        // The created-by field falls back to an empty string, not to the string resource used for
        // user info.
        return task.getUser() != null ? task.getUser().getName() : "";
    }

    private String getAssigneeName(Task task) {
        if (ownerFirst) {
            return task.getOwner() != null ? task.getOwner().getName() : context.getString(2131886562);
        }
        // Precedence with ownerFirst false: the user's name first, then the owner's name, then the
        // fallback resource string.
        return task.getUser() != null ? task.getUser().getName() : (task.getOwner() != null ? task.getOwner().getName() : context.getString(2131886562));
    }

    @Override
    public Single convert(Object item) {
        // Casts without checking, so any item that is not a Task throws ClassCastException.
        return convertTask((Task) item);
    }
}
