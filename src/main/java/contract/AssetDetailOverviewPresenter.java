package contract;

import app.presenter.Presenter;
import asset.model.AssetDetailViewModel;
import com.talnero.helpdesk.domain.asset.model.AssetPropertiesResponse;

/**
 * The overview tab of an asset: its properties, workspace and the result of an edit.
 */
public interface AssetDetailOverviewPresenter extends Presenter {

    void loadProperties();

    void showWorkspaceValue(AssetPropertiesResponse assetPropertiesResponse);

    AssetDetailViewModel buildViewModel(AssetPropertiesResponse properties);

    void showErrorState(boolean hasError);
}
