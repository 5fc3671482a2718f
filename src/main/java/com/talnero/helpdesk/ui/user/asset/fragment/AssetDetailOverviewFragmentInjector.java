/*
 * Writes the given presenter straight into the fragment's package-visible presenter field,
 * replacing any earlier value.
 */
package com.talnero.helpdesk.ui.user.asset.fragment;

import contract.AssetDetailOverviewPresenter;

public abstract class AssetDetailOverviewFragmentInjector {
    public static void injectPresenter(AssetDetailOverviewFragment fragment,
                                       AssetDetailOverviewPresenter presenter) {
        fragment.presenter = presenter;
    }
}
