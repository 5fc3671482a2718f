/*
 * Maps a single CIItem to an AssetListItemViewModel for asset lists, wrapped in a deferred Single.
 * convert casts its input, and convertItem defers toItem through Single.fromCallable. createItem
 * copies the item's fields, derives a short prefix from the display id and looks up the workspace
 * UI model through the injected resolver.
 */
package app.asset.converter;

import app.content.WorkspaceUiModel;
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
        AssetListItemViewModel model = null;
        // A null item yields a null model, which RxJava 2's fromCallable delivers as an onError
        // instead of a value.
        if (ciItem != null) {
            // A missing name becomes an empty string, so the view model never receives a null
            // name.
            String name = ciItem.getName() != null ? ciItem.getName() : "";
            String prefix = null;
            if (ciItem.getHumanDisplayId() != null) {
                // The prefix is the last dash-separated part of the display id: "ABC-12" splits
                // into ["ABC", "12"] and gives "12", while an id with no dash is used whole.
                List<String> strings = Arrays.asList(ciItem.getHumanDisplayId().split("-"));
                String orderId = strings.get(strings.size() - 1);
                prefix = orderId;
            }
            // The resolver is queried once per converted item, using the item's workspace id.
            WorkspaceUiModel workspaceUiModel = workspaceNameResolver.getWorkspaceUiModel(ciItem.getWorkspaceId());
            // The third constructor argument is always null here, and the full display id is
            // passed alongside the derived prefix.
            model = new AssetListItemViewModel(ciItem.getId(), name, null, prefix, ciItem.getHumanDisplayId(), ciItem.getCiTypeName(),
                    ciItem.getUsedBy(), ciItem.getDescription(), ciItem.getAssetTag(), ciItem.getBusinessImpact(), ciItem.getLocationName(),
                    ciItem.getDepartmentName(), ciItem.getAgentName(), ciItem.getManagedByEmail(), ciItem.getGroupName(),
                    ciItem.getAssignedOn(), workspaceUiModel);
        }
        return model;
    }

    private AssetListItemViewModel toItem(CIItem ciItem) {
        return createItem(ciItem);
    }

    @Override
    public io.reactivex.Single convert(final Object model) {
        return convertItem((CIItem) model);
    }

    public io.reactivex.Single convertItem(final CIItem item) {
        // Each subscription runs the mapping again; nothing is cached between subscriptions.
        return io.reactivex.Single.fromCallable(() -> toItem(item));
    }
}
