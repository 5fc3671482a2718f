/*
 * Pairs a requester's more-info view models with their header view model, which is the shape
 * RequesterDetailActionImp emits.
 */
package com.talnero.helpdesk.data.customers.model;

import fsgoclient.MoreInfoViewModel;
import fsgoclient.RequesterHeaderViewModel;

import java.util.List;

public class RequesterDetailModel {
    private List<MoreInfoViewModel> moreInfoViewModels;

    private RequesterHeaderViewModel requesterHeaderViewModel;

    /**
     * Leaves both fields null until the setters are called.
     */
    public RequesterDetailModel() {

    }

    /**
     * The header may be null when no header callback came before the success callback. The list is
     * kept by reference, not copied.
     */
    public RequesterDetailModel(List<MoreInfoViewModel> moreInfoViewModels, RequesterHeaderViewModel requesterHeaderViewModel) {
        this.moreInfoViewModels = moreInfoViewModels;
        this.requesterHeaderViewModel = requesterHeaderViewModel;
    }

    public List<MoreInfoViewModel> getMoreInfoViewModels() {
        return moreInfoViewModels;
    }

    public void setMoreInfoViewModels(List<MoreInfoViewModel> moreInfoViewModels) {
        this.moreInfoViewModels = moreInfoViewModels;
    }

    public RequesterHeaderViewModel getRequesterHeaderViewModel() {
        return requesterHeaderViewModel;
    }

    public void setRequesterHeaderViewModel(RequesterHeaderViewModel requesterHeaderViewModel) {
        this.requesterHeaderViewModel = requesterHeaderViewModel;
    }
}
