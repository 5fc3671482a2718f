package app.asset.converter;

import asset.model.AssetListItemViewModel;

import com.talnero.helpdesk.domain.asset.model.CIItem;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import app.content.WorkspaceUiModel;
import app.formfield.WorkspacePresentationUtil;

import app.presenter.Converter;

import io.reactivex.Single;

import java.util.Arrays;
import java.util.List;

/**
 * Maps one CI item to a list row model. Display text is copied from the item, and the workspace is
 * resolved through the lookup.
 */
public class CIItemConverter implements Converter<CIItem, AssetListItemViewModel> {

    private UserInteractor userInteractor;
    private WorkspacePresentationUtil workspaceLookup;

    public CIItemConverter(UserInteractor userInteractor, WorkspacePresentationUtil workspaceLookup) {
        this.userInteractor = userInteractor;
        this.workspaceLookup = workspaceLookup;
    }

    private AssetListItemViewModel mapItem(CIItem ciItem) {
        AssetListItemViewModel model = null;
        if (ciItem != null) {
            // Only a null name is replaced by an empty string. Every other nullable field is
            // passed on as is.
            String name = ciItem.getName() != null ? ciItem.getName() : "";
            String prefix = null;
            // The prefix is the text after the last hyphen: "CI-12" gives "12" and an id without a
            // hyphen is used whole. split drops trailing empty parts, so "CI-" gives "CI".
            if (ciItem.getHumanDisplayId() != null) {
                List<String> strings = Arrays.asList(ciItem.getHumanDisplayId().split("-"));
                String orderId = strings.get(strings.size() - 1);
                prefix = orderId;
            }
            WorkspaceUiModel workspaceUiModel = workspaceLookup.getWorkspaceUiModel(ciItem.getWorkspaceId());
            model = new AssetListItemViewModel(ciItem.getId(), name, null, prefix, ciItem.getHumanDisplayId(), ciItem.getCiTypeName(),
                    ciItem.getUsedBy(), ciItem.getDescription(), ciItem.getAssetTag(), ciItem.getBusinessImpact(), ciItem.getLocationName(),
                    ciItem.getDepartmentName(), ciItem.getAgentName(), ciItem.getManagedByEmail(), ciItem.getGroupName(),
                    ciItem.getAssignedOn(), workspaceUiModel);
        }
        return model;
    }

    private AssetListItemViewModel mapItemLazy(CIItem ciItem) {
        return mapItem(ciItem);
    }

    @Override
    public Single<AssetListItemViewModel> convert(CIItem ciItem) {
        return Single.fromCallable(() -> mapItemLazy(ciItem));
    }
}
