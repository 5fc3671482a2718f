package com.talnero.helpdesk.ui.user.servicecatalog.fragment;

import app.common.FragmentHelper;
import app.servicecatalog.presenter.ServiceCatalogAdditionalItemPresenter;

/**
 * Writes injected dependencies straight into the fragment's package-visible fields. They must be
 * set before the fragment uses them.
 */
public abstract class ServiceCatalogAdditionalItemFragmentInjector {
    public static void injectFragmentHelper(ServiceCatalogAdditionalItemFragment fragment, FragmentHelper fragmentHelper) {
        fragment.fragmentHelper = fragmentHelper;
    }

    public static void injectPresenter(ServiceCatalogAdditionalItemFragment fragment,
                                       ServiceCatalogAdditionalItemPresenter presenter) {
        fragment.presenter = presenter;
    }
}
