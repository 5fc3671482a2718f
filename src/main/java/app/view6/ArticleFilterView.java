package app.view6;

import app.presenter.Presenter;

import approval.model.CabItemViewModel;

public interface ArticleFilterView extends Presenter {

    void loadCabs();
    void selectCab(CabItemViewModel cab);
    /**
     * Receives whether the CAB member selection sent its approval request.
     */
    void onCabApprovalResult(boolean success);
}
