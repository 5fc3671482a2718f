package app.asset.converter;

import app.formfield.WorkspacePresentationUtil;
import app.presenter.Converter;

import asset.model.AssetListItemViewModel;

import com.talnero.helpdesk.domain.asset.model.CIItem;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import java.util.Arrays;
import java.util.List;

public class CiItemConverter implements Converter {

    private UserInteractor userInteractor;
    private WorkspacePresentationUtil workspaceNameResolver;

    public CiItemConverter(UserInteractor userInteractor, WorkspacePresentationUtil workspaceNameResolver) {
        this.userInteractor = userInteractor;
        this.workspaceNameResolver = workspaceNameResolver;
    }

    private AssetListItemViewModel createItem(CIItem ciItem) {
        String humanDisplayIdOnly = null;
        // The display id has the form "<prefix>-<number>"; keep only the last part
        if (ciItem.getHumanDisplayId() != null) {
            List listIds = Arrays.asList(ciItem.getHumanDisplayId().split("-"));
            humanDisplayIdOnly = (String) listIds.get(listIds.size() - 1);
        }
        // The suffix goes in as the short id and the full display id is passed as well. The
        // workspace name is looked up from the workspace id each time an item is converted.
        return new AssetListItemViewModel(ciItem.getId(), ciItem.getName(), ciItem.getCiTypeName(), humanDisplayIdOnly, ciItem.getHumanDisplayId(), ciItem.getCiTypeName(), ciItem.getUsedBy(), ciItem.getDescription(), ciItem.getAssetTag(), ciItem.getBusinessImpact(), ciItem.getLocationName(), ciItem.getDepartmentName(), ciItem.getAgentName(), ciItem.getManagedByEmail(), ciItem.getGroupName(), ciItem.getAssignedOn(), workspaceNameResolver.getWorkspaceName(ciItem.getWorkspaceId()));
    }

    private AssetListItemViewModel toItem(CIItem ciItem) {
        return createItem(ciItem);
    }

    @Override
    public io.reactivex.Single convert(final Object model) {
        // Any model that is not a CIItem fails here with a ClassCastException.
        return convertItem((CIItem) model);
    }

    public io.reactivex.Single convertItem(final CIItem item) {
        return io.reactivex.Single.fromCallable(() -> toItem(item));
    }
}
