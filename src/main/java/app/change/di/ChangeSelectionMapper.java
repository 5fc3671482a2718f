/*
 * Turns a set of allowed change actions into show flags for delete, pick up, restore and move,
 * built when the Single is subscribed.
 */
package app.change.di;

import change.ChangeBulkActionViewModel;

import com.talnero.helpdesk.domain.change.model.ChangeAction;

import io.reactivex.Single;

import java.util.Set;

/**
 * Maps the bulk actions that the change list allows to the flags that show them.
 */
public class ChangeSelectionMapper {

    public Single<ChangeBulkActionViewModel> map(Set<ChangeAction> actions) {
        return Single.fromCallable(() -> {
            // Actions outside these four are ignored, and an empty set hides every bulk action.
            ChangeBulkActionViewModel viewModel = new ChangeBulkActionViewModel();
            viewModel.setShowDeleteAction(actions.contains(ChangeAction.DELETE));
            viewModel.setShowPickUpAction(actions.contains(ChangeAction.PICK_UP));
            viewModel.setShowRestoreAction(actions.contains(ChangeAction.RESTORE));
            viewModel.setShowMoveAction(actions.contains(ChangeAction.MOVE));
            return viewModel;
        });
    }
}
