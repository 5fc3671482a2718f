/*
 * Maps a CMDB request to an associated-CI list item, copying the request id and, when an item is
 * present, its display id, name, business impact, user name and asset id; convert defers this to a
 * Single.
 */
package app.asset.converter;

import asset.model.AssociatedCIListItemViewModel;

import com.talnero.helpdesk.domain.asset.model.CmdbRequest;
import com.talnero.helpdesk.domain.asset.model.CmdbRequestItem;

import app.presenter.Converter;

import io.reactivex.Single;

public class CmdbRequestConverter implements Converter<CmdbRequest, AssociatedCIListItemViewModel> {

    private AssociatedCIListItemViewModel toRequestModel(CmdbRequest request) {
        AssociatedCIListItemViewModel model = new AssociatedCIListItemViewModel();

        model.setRequestId(request.getId());

        // Without an item only the request id is set, and the other fields keep the view model's
        // defaults.
        if (request.getItem() != null) {
            CmdbRequestItem item = request.getItem();
            model.setItemDisplayId(item.getDisplayId());
            model.setName(item.getName());
            model.setDisplayImpact(item.getBusinessImpact());

            // "-" is shown when the item has no user or the user has no name.
            String userName = "-";
            if (item.getUser() != null && item.getUser().getName() != null) {
                userName = item.getUser().getName();
            }
            model.setDisplayUsedBy(userName);

            model.setAssetId(request.getItem().getId());
        }
        return model;
    }

    private AssociatedCIListItemViewModel buildRequest(CmdbRequest request) {
        return toRequestModel(request);
    }

    @Override
    public Single<AssociatedCIListItemViewModel> convert(CmdbRequest payload) {
        return Single.fromCallable(() -> buildRequest(payload));
    }
}
