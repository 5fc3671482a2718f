/*
 * Chooses which asset presenter to build from a single flag. When isDetailView is true the result
 * is an AssetMainPropertiesPresenter built from assetResponse; otherwise it is an
 * AssetPropertiesPresenter built from data. Both receive the same context, interactors, analytics,
 * three converters and agents-groups use case in the same order, so only the response object and
 * the concrete class differ.
 */
package asset.factory

import analytics.Analytics
import android.content.Context
import com.talnero.helpdesk.domain.asset.interactor.AssetInteractor
import com.talnero.helpdesk.domain.asset.model.AssetMainPropertiesResponse
import com.talnero.helpdesk.domain.asset.model.AssetPropertiesResponse
import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import asset.presenter.AssetDetailPresenter
import converter.AssetCITypePropertiesConverter
import converter.AssetMainPropertiesConverter
import converter.AssetVendorDetailConverter
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase
import presenter.AssetMainPropertiesPresenter
import asset.presenter.AssetPropertiesPresenter

object AssetPresenterFactory {

    /**
     * Precondition: the response that matches the flag must be non-null, while the other one is
     * ignored and may be null. The !! assertions throw NullPointerException otherwise. For
     * example, isDetailView false with data null fails even when assetResponse is set.
     */
    fun createAssetPresenter(
        context: Context,
        userInteractor: UserInteractor,
        assetInteractor: AssetInteractor,
        fsCommonInteractor: FSCommonInteractor,
        analytics: Analytics,
        mainPropertiesConverter: AssetMainPropertiesConverter,
        ciTypePropertiesConverter: AssetCITypePropertiesConverter,
        vendorDetailConverter: AssetVendorDetailConverter,
        isDetailView: Boolean,
        assetResponse: AssetMainPropertiesResponse?,
        data: AssetPropertiesResponse?,
        agentsGroupsRelationUseCase: AgentsGroupsRelationUseCase
    ): AssetDetailPresenter = if (isDetailView) {
        AssetMainPropertiesPresenter(
            context,
            userInteractor,
            assetInteractor,
            fsCommonInteractor,
            analytics,
            mainPropertiesConverter,
            ciTypePropertiesConverter,
            vendorDetailConverter,
            assetResponse!!,
            agentsGroupsRelationUseCase
        )
    } else {
        AssetPropertiesPresenter(
            context,
            userInteractor,
            assetInteractor,
            fsCommonInteractor,
            analytics,
            mainPropertiesConverter,
            ciTypePropertiesConverter,
            vendorDetailConverter,
            data!!,
            agentsGroupsRelationUseCase
        )
    }
}
