package assetview;

/**
 * The asset detail screen: loading, error and empty states.
 */
public interface AssetDetailView extends app.view2.AssetLoadingView {

    void showLoading();

    void showError(String message);

    void hideLoading();

    void showEmpty();
}
