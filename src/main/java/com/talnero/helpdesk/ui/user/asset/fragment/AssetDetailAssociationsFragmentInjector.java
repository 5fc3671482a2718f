/*
 * Static setters that give an AssetDetailAssociationsFragment its presenter and user interactor by
 * writing its package-visible fields directly.
 */
package com.talnero.helpdesk.ui.user.asset.fragment;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import contract.AssetDetailAssociationsPresenter;

public abstract class AssetDetailAssociationsFragmentInjector {
    public static void injectPresenter(AssetDetailAssociationsFragment fragment,
                                       AssetDetailAssociationsPresenter presenter) {
        fragment.presenter = presenter;
    }

    /**
     * Overwrites any interactor already set, and a null argument is stored as given.
     */
    public static void injectInteractor(AssetDetailAssociationsFragment fragment,
                                        UserInteractor interactor) {
        fragment.userInteractor = interactor;
    }
}
