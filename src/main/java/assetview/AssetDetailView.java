package assetview;

/**
 * The asset detail screen: loading, error and empty states.
 */
public interface AssetDetailView {

    void showLoading();

    void showError(String message);

    void hideLoading();

    void showEmpty();
}
