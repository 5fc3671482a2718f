/*
 * Maps one Change into the ChangeListViewModel used as a list row, wrapped in a Single so the work
 * runs on subscription. buildItem fills the row from the change's getters. It adds a requester
 * display name, a relative updated-time text, a priority colour resource, and a workspace UI model
 * from the injected helper.
 */
package app.change.di;

import change.ChangeListViewModel;

import android.content.Context;

import com.talnero.helpdesk.domain.change.model.Change;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import app.presenter.Converter;

import app.formfield.FormFieldMapper;
import app.formfield.WorkspacePresentationUtil;

import app.content.WorkspaceUiModel;

import datetime.ZonedDateTimeUtilsKt;

import io.reactivex.Single;

public class ChangeItemMapper implements Converter {
    private Context context;
    private UserInteractor interactor;
    private WorkspacePresentationUtil workspaceResolver;

    public ChangeItemMapper(Context context, UserInteractor interactor, WorkspacePresentationUtil resolver) {
        this.context = context;
        this.interactor = interactor;
        this.workspaceResolver = resolver;
    }
    
    private ChangeListViewModel buildItem(Change change) {
        // A missing requester or update time becomes an empty string rather than null, so the row
        // always gets text for both.
        String requesterName = change.getRequester() != null
            ? change.getRequester().getDisplayName(context)
            : "";
        // The update time is converted to epoch milliseconds before the relative text is computed
        // from it.
        String relativeUpdatedText = change.getUpdatedAt() != null
            ? FormFieldMapper.getRelativeTimeText(ZonedDateTimeUtilsKt.toEpochMillis(change.getUpdatedAt()))
            : "";
        // The workspace model is looked up again on every mapping, since nothing is cached here.
        WorkspaceUiModel workspaceModel = workspaceResolver.getWorkspaceUiModel(change.getWorkspaceId());
        
        return new ChangeListViewModel(
            change.getId(),
            change.getDisplayId(),
            change.getHumanDisplayId(),
            FormFieldMapper.getPriorityColorRes(change.getPriority()),
            change.getStatusName(),
            change.getSubject(),
            requesterName,
            relativeUpdatedText,
            change.getGroupName(),
            change.getPriorityName(),
            change.getImpactName(),
            change.getOwnerName(),
            change.getChangeTypeName(),
            change.getRiskType(),
            change.getApprovalStatusName(),
            workspaceModel
        );
    }

    private ChangeListViewModel toItem(Change change) {
        return buildItem(change);
    }

    public Single mapToSingle(Change change) {
        // fromCallable defers buildItem until subscription. A null change, or an exception from a
        // getter, arrives as an onError signal.
        return Single.fromCallable(() -> toItem(change));
    }
    
    @Override
    public Single convert(Object source) {
        // Sources that are not a Change fail with ClassCastException at call time.
        return mapToSingle((Change) source);
    }
}
