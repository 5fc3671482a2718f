package app.view2;

import java.util.List;

import asset.model.AssetListItemViewModel;
import app.presenter.AccountView;

public interface AssetSelectionView extends AccountView {
    /**
     * Selection is shown one item at a time, while the available items come as a raw List.
     */
    void showSelected(AssetListItemViewModel item);
    void showAvailable(List items);
    void clearSelection();
    void showNoSelection();
    void showSelectedCount(int count);
    void showMaxSelected(int max);
}
